package main_p;

import java.awt.Frame;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

/** Opens the real window, drops files on it through its own TransferHandler and clicks its buttons. */
class WindowHelper {

	static NewJFrame open() throws Exception {
		final NewJFrame[] frame = new NewJFrame[1];
		SwingUtilities.invokeAndWait(() -> {
			frame[0] = new NewJFrame();
			frame[0].setVisible(true);
		});
		return frame[0];
	}

	static void closeAll() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Also disposes windows made by main, not only those from open().
			for (Frame frame : Frame.getFrames()) {
				frame.dispose();
			}
		});
	}

	/** Drops the files as Swing does, on the event dispatch thread, and returns at once. */
	static void dropOnly(final NewJFrame frame, final File... files) throws Exception {
		// Offers only the file-list flavor, as a file drop from the desktop does.
		final Transferable t = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] {DataFlavor.javaFileListFlavor};
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) {
				return Arrays.asList(files);
			}
		};
		// Calls the frame's own handler directly; it returns once the run is started, so files may
		// still be pending.
		SwingUtilities.invokeAndWait(() -> frame.getTransferHandler()
				.importData(new TransferHandler.TransferSupport(frame, t)));
	}

	/** Drops the files and returns what the run logged, once it has ended. */
	static String drop(NewJFrame frame, File... files) throws Exception {
		// Only log text after this point belongs to this run.
		int from = log().length();
		dropOnly(frame, files);
		return waitLog(from);
	}

	/** Clicks the button and returns what the run it started logged, once it has ended. */
	static String click(final AbstractButton button) throws Exception {
		int from = log().length();
		SwingUtilities.invokeAndWait(button::doClick);
		return waitLog(from);
	}

	static String log() {
		return NewJFrame.jTextArea1.getText();
	}

	/** Waits until the log after from holds the worker's last line and end_flag is set again. */
	static String waitLog(int from) throws Exception {
		// 300 polls 50 ms apart: gives up after at least 15 seconds.
		for (int i = 0; i < 300; i++) {
			String text = log().substring(from);
			// end_flag must be set again too, or the next drop would be refused.
			if ((text.contains("終了しました") || text.contains("保留しました")) && NewJFrame.end_flag) {
				return text;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the run did not end: " + log().substring(from));
	}
}
