package main_p;

import java.io.File;

/**
 * Worker thread that reverses a finished rename by renaming each table row's second column back to
 * its first, then sets end_flag.
 */
class modoru_class extends Thread {

	@Override
	public void start() {
		super.start();
	}

	@Override
	public void run() {
		// Clearing main_roop_flag elsewhere stops the loop before the next row; end_flag stays
		// false until this run finishes.
		NewJFrame.main_roop_flag=true;
		NewJFrame.end_flag=false;
		mes_class ins2= new mes_class();
		ins2.mes_sub("戻します。");
		// The row count is read once, so rows added while this runs are not processed.
		int count = NewJFrame.jTable1.getRowCount();
		for(int row=0; row<=count-1&&NewJFrame.main_roop_flag==true; row++) {
			String before_path=NewJFrame.jTable1.getValueAt(row, 0).toString();
			String after_path=NewJFrame.jTable1.getValueAt(row, 1).toString();
			// リネーム後のパスを元のパスに戻す
			File fOld=new File(before_path);
			File fNew=new File(after_path);
			// Rows whose renamed file no longer exists are skipped silently; a file that took the
			// original name meanwhile is never replaced, and a failed rename is reported as such.
			if(fNew.exists()==true){
				if((!fOld.exists() || fOld.equals(fNew)) && fNew.renameTo(fOld)){
				ins2.mes_sub(after_path+"を"+before_path+"にリネームしました");
				}else{
				ins2.mes_sub(after_path+"を"+before_path+"にリネームできませんでした");
				}
				// The stop flag is checked both before and after the wait so a stop request does
				// not sit through the sleep.
				if(NewJFrame.main_roop_flag==false) {
					break;
				}
				wait_class ins5 = new wait_class();
				ins5.wait_sub();
				if(NewJFrame.main_roop_flag==false) {
					break;
				}
			}
		}
		ins2.mes_sub("終了しました");
		NewJFrame.end_flag=true;
	}
}
