/*
 * Renames the files named in a drag-and-drop of files onto the window. importData takes the
 * dropped list only when NewJFrame.end_flag shows that no run is in progress. It stores the list
 * in the static NewJFrame.list and starts a new henkan_class thread, which reads that list and
 * does the renaming. The other methods give each plain file a random name and keep its extension;
 * importData does not call them. They stop early once NewJFrame.main_roop_flag is cleared.
 */
package main_p;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;
import java.util.Random;

import javax.swing.TransferHandler;

public class d_and_d_class extends TransferHandler {
    /**
     * Every transfer is accepted here without checking its flavor, so a drop that is not a file
     * list gets as far as getTransferData in importData, which throws, and the drop then returns
     * false.
     */
    public boolean canImport( TransferHandler.TransferSupport support ){
        return true;
    }

    public boolean importData( TransferHandler.TransferSupport support ){
        // end_flag is set false when a renaming or hold thread starts and true when it finishes,
        // so a second drop during a run only gets a message and starts no thread.
        if(NewJFrame.end_flag){
        Transferable t = support.getTransferable();
        
                        try {
                            
                                // The list is put in a shared static field rather than passed in,
                                // because the thread's run method reads it from NewJFrame.list.
                                NewJFrame.list = (List) t.getTransferData(DataFlavor.javaFileListFlavor);
                                
                                NewJFrame.thread = new henkan_class();
                                NewJFrame.thread.start();
                                                                
                                return true;
                        } catch ( Exception ex ) {
                            return false;
                        }

        }else{
            mes_class mes = new mes_class();
            mes.mes_sub("スレッドが既に開始してるので開始できません。終了してから開始してください。");
            
            
        }
                        
        return true;
    }



    
        /**
         * Handles only plain files in the array; folders are skipped, so nothing below the first
         * level is reached. The stop flag is checked before and after each rename, so a stop ends
         * the loop without touching another file.
         */
        public void dir_sub(File[] files){

        for (int i = 0; i<files.length; i++){
            String before_path = files[i].toString();

                    //ファイルか否かの判別
                    File file = files[i];
                    if (file.isFile() && file.exists()) {
                        if(NewJFrame.main_roop_flag != true){
                            return;
                        }
                        
                        chenge_fileme(before_path);
                        if(NewJFrame.main_roop_flag != true){
                            return;
                        }

                    }
            
        }


    }


    
        /**
         * Builds the target in the same folder as the source: with the default settings,
         * "/x/a.txt" becomes "/x/" plus six random characters plus ".txt".
         */
        public void chenge_fileme(String before_path){
            
                        if(NewJFrame.main_roop_flag != true){
                            return;
                        }
            
                        String after_path = before_path;
           
                        String ran_filename = get_random();
                        String fileName=new File(before_path).getName();
                        String ex = getSuffix(fileName);

                        // Only the name at the end of the path changes, and a name with no dot
                        // gets no extension.
                        after_path = after_path.substring(0, after_path.length() - fileName.length()) + ran_filename + (ex.isEmpty() ? "" : "."+ex);

                        // リネーム
                        File fOld = new File(before_path);
                        File fNew = new File(after_path);
                        // An existing target is never overwritten, and a failed rename is reported
                        // as such.
                        if (fOld.exists() && !fNew.exists() ) {
                            mes_class mes = new mes_class();
                            if(fOld.renameTo(fNew)){
                            mes.mes_sub(before_path+"を"+after_path+"にリネームしました");              
                            }else{
                            mes.mes_sub(before_path+"を"+after_path+"にリネームできませんでした");
                            }
                        }
            
    }

        
        //ランダム文字列を作り、返す
	public String get_random(){
    // The default length of 6 is kept only when jTextField2 cannot be parsed; the parse error is
    // also reported through mes_sub.
    int ketasu=6;

                    try{
                    ketasu = Integer.parseInt( NewJFrame.jTextField2.getText() );
                    }catch(NumberFormatException e){   
                    mes_class mes = new mes_class();
                    mes.mes_sub(e.toString()); 
                    }

                    // The radio buttons are checked in order and each match overwrites moji_list,
                    // so if several were selected the last one checked wins.
                    String moji_list = "0123456789abcdefghijklmnopqrstuvwxyz";
                    if(NewJFrame.jRadioButton2.isSelected()){
                        moji_list = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                    }
                    if(NewJFrame.jRadioButton3.isSelected()){
                        moji_list = "0123456789";
                    }
                    if(NewJFrame.jRadioButton4.isSelected()){
                        moji_list = "abcdefghijklmnopqrstuvwxyz";
                    }
                    if(NewJFrame.jRadioButton5.isSelected()){
                        moji_list = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                    }

                    int moji_len = moji_list.length();

                    String ran_moji="";
                    // A length of zero or a negative number makes the loop run no times and
                    // returns an empty string.
                    for(int count_moji = 0; count_moji<ketasu; count_moji++){
                        Random rnd = new Random();
                        // nextInt(moji_len) gives an index from 0 to moji_len - 1, so every
                        // character of moji_list can be picked, for example any of the ten digits
                        // when jRadioButton3 is selected.
                        int ran = rnd.nextInt(moji_len);
                        char t = moji_list.charAt(ran);

                        ran_moji += String.valueOf(t);
                    }
                    
		return ran_moji;
	}
        
        	//拡張子出す
	public static String getSuffix(String fileName) {
		// Returns the text after the last dot, or "" when there is no dot; it is given the name
		// alone, since a dot inside a folder name would count too.
		if (fileName == null)
			return null;
		int point = fileName.lastIndexOf(".");
		if (point != -1) {
			return fileName.substring(point + 1);
		}
		return "";
	}
}
