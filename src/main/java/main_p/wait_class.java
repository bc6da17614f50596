package main_p;

public class wait_class {

	/**
	 * Sleeps only when jCheckBox1 is checked, for jTextField1's value in milliseconds; a
	 * non-numeric or negative value is logged and no wait happens.
	 */
	public void wait_sub() {
		if(NewJFrame.jCheckBox1.isSelected()){
			mes_class ins2 = new mes_class();
			ins2.mes_sub("wait開始");
			try {
				int wait_time = Integer.parseInt(NewJFrame.jTextField1.getText());
				Thread.sleep(wait_time);
			} catch (IllegalArgumentException e) {
				ins2.mes_sub(e.toString());
			} catch (InterruptedException e) {
				ins2.mes_sub(e.toString());
			}
		}
	}

}
