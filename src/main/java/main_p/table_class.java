/*
 * Clears and fills the two-column table jTable1, which pairs each path before renaming with its
 * path after renaming; modoru_class reads this table to undo the renames. Both methods run the
 * model change on the event dispatch thread and wait for it to finish, and they log an interrupt
 * or a failure of the change through mes_class.
 */
package main_p;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class table_class {
	public void teble_del() {
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					DefaultTableModel model
					= (DefaultTableModel) NewJFrame.jTable1.getModel();
					// A row count of zero drops every row at once.
					model.setRowCount(0);
				}
			});
		} catch (InterruptedException ex) {
			mes_class ins2= new mes_class();
			ins2.mes_sub(ex.toString());
		} catch (InvocationTargetException ex) {
			mes_class ins2= new mes_class();
			ins2.mes_sub(ex.toString());
		}
	}

	public void teble_add(final String before_path, final String after_path) {
		final Object[] row = {before_path, after_path};
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					DefaultTableModel model
					= (DefaultTableModel) NewJFrame.jTable1.getModel();
					model.addRow(row);

				}
			});
		} catch (InterruptedException ex) {
			mes_class ins2= new mes_class();
			ins2.mes_sub(ex.toString());
		} catch (InvocationTargetException ex) {
			mes_class ins2= new mes_class();
			ins2.mes_sub(ex.toString());
		}
	}
}
