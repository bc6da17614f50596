/*
 * Logs a message both to standard output and to the shared text area jTextArea1, and only ever
 * touches that Swing component on the event dispatch thread. A caller on another thread blocks
 * until the append has finished, so one caller's messages show in the order it sent them.
 */
package main_p;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class mes_class {
	public void mes_sub(final String mes) {
		// コマンドプロンプトにメッセージ出力
		System.out.println(mes);
		// テキストエリアにメッセージ出力
		// EDTからの呼び出しのみそのまま。
		if (SwingUtilities.isEventDispatchThread() == true) {
			NewJFrame.jTextArea1.append(System.getProperty("line.separator"));
			NewJFrame.jTextArea1.append(mes);
			// Puts the caret after the newest message, so the text area's view follows each new
			// line.
			NewJFrame.jTextArea1.setCaretPosition(NewJFrame.jTextArea1.getText().length());
		}
		// EDTからの呼び出しでない場合はEDT上で実行して完了を待つ
		if (SwingUtilities.isEventDispatchThread() == false) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						NewJFrame.jTextArea1.append(System.getProperty("line.separator"));
						NewJFrame.jTextArea1.append(mes);
						NewJFrame.jTextArea1.setCaretPosition(NewJFrame.jTextArea1.getText().length());
					}
				});
			}	catch (InterruptedException ex) {
				// A failure to reach the event dispatch thread is itself logged through mes_sub,
				// from this same non-EDT thread.
				mes_class ins2= new mes_class();
				ins2.mes_sub(ex.toString());
			} catch (InvocationTargetException ex) {
				mes_class ins2= new mes_class();
				ins2.mes_sub(ex.toString());
			}
		}

	}
}
