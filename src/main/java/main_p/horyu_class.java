/*
 * Applies the renames that a held run left in NewJFrame.jTable1, one row at a time, as a worker
 * thread. Column 0 of each row is taken as the current path and column 1 as the new one. It shares
 * main_roop_flag and end_flag with the other threads, so a run can be stopped, and new drops are
 * refused until it ends.
 */
package main_p;

import java.io.File;

class horyu_class extends Thread {
    
    public void start(){
        super.start();
    }
    
    public void run(){
       NewJFrame.main_roop_flag = true;
       NewJFrame.end_flag = false;
       mes_class mes = new mes_class();
       mes.mes_sub("保留を実行します。");
       // The row count is read once, so rows added during the run are not processed.
       int count = NewJFrame.jTable1.getRowCount();   		
               for(int row=0; row<=count-1; row++){
                   //スレッド中止チェック
                    if(NewJFrame.main_roop_flag != true){
                        break;
                    }
                    String before_path = NewJFrame.jTable1.getValueAt(row, 0).toString();
                    String after_path = NewJFrame.jTable1.getValueAt(row, 1).toString();
                    File fOld = new File(before_path);
                    File fNew = new File(after_path);
                        // A row whose source no longer exists is skipped without a message.
                        if ( fOld.exists() ) {

		            // An existing target other than the file itself is never replaced, and a
		            // failed rename is reported as such.
                            if((!fNew.exists() || fNew.equals(fOld)) && fOld.renameTo(fNew)){
		            mes.mes_sub(before_path+"を"+after_path+"にリネームしました");
                            }else{
		            mes.mes_sub(before_path+"を"+after_path+"にリネームできませんでした");
                            }

                                    // The stop flag is checked both before and after wait_sub, so
                                    // a stop that arrives during that call ends the loop before
                                    // the next row.
                                    if(NewJFrame.main_roop_flag != true){
                                        break;
                                    }                             
		            wait_class wait = new wait_class();
		            wait.wait_sub();

                                    if(NewJFrame.main_roop_flag != true){
                                        break;
                                    }

                        }

               }
            
	
        mes.mes_sub("終了しました");
        NewJFrame.end_flag = true;
    } 
}
