/*
 * Saves the form's current settings to takinou_rename.xml in the .example_author folder under the
 * user's home, and creates the folder first if it is missing. The checked look-and-feel radio
 * button becomes a number plus a look-and-feel class name, with 0 and Nimbus when none is checked.
 * Each checkbox becomes "1" or "0", and the text fields are stored as typed. The result is written
 * as an XML properties file that replaces any earlier one.
 */
package main_p;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.UIManager;

public class write_xml_class {
	public void write_xml() {
	File file = new File(System.getProperty("user.home") + "/.example_author/");
	if (file.exists() == false) {
		file.mkdirs();
	}
	String pro_path = System.getProperty("user.home") + "/.example_author/takinou_rename.xml";
	Properties prop = new Properties();
	String look_feel_select="0";
	String look_feel_name="javax.swing.plaf.nimbus.NimbusLookAndFeel";
	// These are separate ifs, so if more than one button were selected, the last one in this order
	// would set both values.
	if(NewJFrame.jRadioButton7.isSelected()){
		look_feel_select="1";
		look_feel_name = UIManager.getSystemLookAndFeelClassName();
	}if(NewJFrame.jRadioButton8.isSelected()){
		look_feel_select="2";
		look_feel_name = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
	}if(NewJFrame.jRadioButton9.isSelected()){
		look_feel_select="3";
		look_feel_name = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
	}if(NewJFrame.jRadioButton10.isSelected()){
		look_feel_select="4";
		look_feel_name = "com.sun.java.swing.plaf.windows.WindowsClassicLookAndFeel";
	}if(NewJFrame.jRadioButton11.isSelected()){
		look_feel_select="5";
		look_feel_name = "javax.swing.plaf.metal.MetalLookAndFeel";
	}if(NewJFrame.jRadioButton12.isSelected()){
		look_feel_select="6";
		look_feel_name = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";
	}if(NewJFrame.jRadioButton13.isSelected()){
		look_feel_select="7";
		look_feel_name = "com.sun.java.swing.plaf.mac.MacLookAndFeel";
	}if(NewJFrame.jRadioButton14.isSelected()){
		look_feel_select="8";
		// Choice 8 stores whatever class name is typed in jTextField12, as it is.
		look_feel_name = NewJFrame.jTextField12.getText();
	}
	prop.setProperty("look_feel", look_feel_select);
	// NewJFrame.main reads this key at start to set the look and feel.
	prop.setProperty("look_feel_name", look_feel_name);
	prop.setProperty("カスタムlook_feel_name", NewJFrame.jTextField12.getText());
	prop.setProperty("wait数値", NewJFrame.jTextField1.getText());
	prop.setProperty("拡張子", NewJFrame.jTextField6.getText());
	prop.setProperty("付加文字", NewJFrame.jTextField5.getText());
	prop.setProperty("置き換え前", NewJFrame.jTextField3.getText());
	prop.setProperty("置き換え後", NewJFrame.jTextField4.getText());
	// Checkbox states are written as "1" or "0", the only values read_xml acts on.
	String start_xml_read="0";
	if(NewJFrame.jCheckBox7.isSelected()){
		start_xml_read="1";
	}
	prop.setProperty("起動時xml自動読み込み", start_xml_read);

	String dir_rename="0";
	if(NewJFrame.jCheckBox2.isSelected()){
		dir_rename="1";
	}
	prop.setProperty("ディレクトリをリネーム", dir_rename);

	String wait_enable="0";
	if(NewJFrame.jCheckBox1.isSelected()){
		wait_enable="1";
	}
	prop.setProperty("wait有効", wait_enable);

	String close_save="0";
	if(NewJFrame.jCheckBox22.isSelected()){
		close_save="1";
	}
	prop.setProperty("閉じる時に設定保存", close_save);

	String horyu="0";
	if(NewJFrame.jCheckBox3.isSelected()){
		horyu="1";
	}
	prop.setProperty("保留", horyu);

	// ファイルに保存する。
	try (OutputStream os = new FileOutputStream(pro_path)) {
		prop.storeToXML(os,"多機能リネーム君Java設定");
	} catch (FileNotFoundException e) {
		mes_class ins2= new mes_class();
		ins2.mes_sub(e.toString());
	} catch (IOException e) {
		mes_class ins2= new mes_class();
		ins2.mes_sub(e.toString());
	}
}

}
