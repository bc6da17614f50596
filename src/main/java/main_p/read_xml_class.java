/*
 * Restores the form's settings from takinou_rename.xml under the user's home directory, the file
 * that write_xml_class writes. Text fields take the stored strings as they are. Integer flags
 * select one of the look-and-feel radio buttons and set or clear the checkboxes. If the file does
 * not exist, nothing is loaded.
 */
package main_p;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class read_xml_class {
	public static void read_xml() {
	String pro_path = System.getProperty("user.home") + "/.example_author/takinou_rename.xml";
	File file = new File(pro_path);
	if (file.exists()) {
		try {
			Properties prop = new Properties();
			// メモリ上にプロパティーを保持するPropertiesオブジェクトを生成
			InputStream is = new FileInputStream(pro_path);
			// StreamからPropertiesオブジェクトへテキストを格納
			prop.loadFromXML(is);

			// データ入力
			NewJFrame.jTextField1.setText(prop.getProperty("wait数値"));
			NewJFrame.jTextField6.setText(prop.getProperty("拡張子"));
			NewJFrame.jTextField5.setText(prop.getProperty("付加文字"));
			NewJFrame.jTextField3.setText(prop.getProperty("置き換え前"));
			NewJFrame.jTextField4.setText(prop.getProperty("置き換え後"));
			NewJFrame.jTextField12.setText(prop.getProperty("カスタムlook_feel_name"));
			// A missing or non-numeric flag throws NumberFormatException, which ends loading
			// silently, so every setting after it keeps its current value. A look_feel outside 1
			// to 8, such as the 0 that write_xml stores when no radio button is checked, leaves
			// all radio buttons unchanged.
			int look_feel_select=Integer.parseInt(prop.getProperty("look_feel"));
			if(look_feel_select==1){
				NewJFrame.jRadioButton7.setSelected(true);
			}
			if(look_feel_select==2){
				NewJFrame.jRadioButton8.setSelected(true);
			}
			if(look_feel_select==3){
				NewJFrame.jRadioButton9.setSelected(true);
			}
			if(look_feel_select==4){
				NewJFrame.jRadioButton10.setSelected(true);
			}
			if(look_feel_select==5){
				NewJFrame.jRadioButton11.setSelected(true);
			}
			if(look_feel_select==6){
				NewJFrame.jRadioButton12.setSelected(true);
			}
			if(look_feel_select==7){
				NewJFrame.jRadioButton13.setSelected(true);
			}
			if(look_feel_select==8){
				NewJFrame.jRadioButton14.setSelected(true);
			}
			int wait_check=Integer.parseInt(prop.getProperty("wait有効"));
			// Only 1 and 0 change a checkbox; any other number leaves it as it was, and the same
			// holds for each flag below.
			if(wait_check==1){
				NewJFrame.jCheckBox1.setSelected(true);
			}
			if(wait_check==0){
				NewJFrame.jCheckBox1.setSelected(false);
			}
			int dir_rename=Integer.parseInt(prop.getProperty("ディレクトリをリネーム"));
			if(dir_rename==1){
				NewJFrame.jCheckBox2.setSelected(true);
			}
			if(dir_rename==0){
				NewJFrame.jCheckBox2.setSelected(false);
			}
			int xml_read_enable=Integer.parseInt(prop.getProperty("起動時xml自動読み込み"));
			if(xml_read_enable==1){
				NewJFrame.jCheckBox7.setSelected(true);
			}
			if(xml_read_enable==0){
				NewJFrame.jCheckBox7.setSelected(false);
			}
			int close_save=Integer.parseInt(prop.getProperty("閉じる時に設定保存"));
			if(close_save==1){
				NewJFrame.jCheckBox22.setSelected(true);
			}
			if(close_save==0){
				NewJFrame.jCheckBox22.setSelected(false);
			}
			int horyu=Integer.parseInt(prop.getProperty("保留"));
			if(horyu==1){
				NewJFrame.jCheckBox3.setSelected(true);
			}
			if(horyu==0){
				NewJFrame.jCheckBox3.setSelected(false);
			}
		}
		catch (NumberFormatException e) {
		} catch (IOException e) {
			// Unlike number errors, read failures are shown in the log.
			mes_class ins2= new mes_class();
			ins2.mes_sub(e.toString());
		}
	}
	}

}
