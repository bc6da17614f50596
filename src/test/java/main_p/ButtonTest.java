/*
 * Checks the stop, undo and run-held buttons against real files in a temporary folder, using the
 * append rule with text x so a renamed file gets _x before its extension. Each test drops files
 * through WindowHelper, waits for the run's final log line and compares the sorted folder listing.
 */
package main_p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The stop, undo and run-held buttons of the window. */
public class ButtonTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private NewJFrame frame;
	private File a, b, c;

	@Before
	public void setUp() throws Exception {
		frame = WindowHelper.open();
		NewJFrame.jRadioButton24.setSelected(true);
		NewJFrame.jTextField5.setText("x");
		a = tmp.newFile("a.txt");
		b = tmp.newFile("b.txt");
		c = tmp.newFile("c.txt");
	}

	@After
	public void tearDown() throws Exception {
		WindowHelper.closeAll();
	}

	/**
	 * Sorted so the listing compares as one string whatever order the file system returns.
	 */
	private String names() {
		String[] names = tmp.getRoot().list();
		Arrays.sort(names);
		return Arrays.toString(names);
	}

	@Test
	public void heldRenamesRunFromTheTable() throws Exception {
		NewJFrame.jCheckBox3.setSelected(true);
		NewJFrame.jCheckBox2.setSelected(true);
		String log = WindowHelper.drop(frame, a, b, tmp.newFolder("d"));
		assertTrue(log, log.contains("保留しました"));
		assertEquals("[a.txt, b.txt, c.txt, d]", names());
		assertEquals(3, NewJFrame.jTable1.getRowCount());

		// A folder named b_x.txt takes b's target name; c was never dropped, and d has no
		// extension so it becomes d_x.
		File taken = tmp.newFolder("b_x.txt", "keep");
		log = WindowHelper.click(NewJFrame.jButton3);
		assertEquals("[a_x.txt, b.txt, b_x.txt, c.txt, d_x]", names());
		assertTrue(log, log.contains(b + "を" + taken.getParent() + "にリネームできませんでした"));
	}

	@Test
	public void undoRenamesBackAndPassesOverGoneFiles() throws Exception {
		WindowHelper.drop(frame, a, b, c);
		// b's renamed copy is gone and a new c.txt blocks c_x.txt from going back, so only a
		// returns cleanly.
		assertTrue(new File(tmp.getRoot(), "b_x.txt").delete());
		assertTrue(c.createNewFile());

		String log = WindowHelper.click(NewJFrame.jButton2);
		assertEquals("[a.txt, c.txt, c_x.txt]", names());
		assertTrue(log, log.contains("c_x.txtを" + c + "にリネームできませんでした"));
		assertTrue(log, log.endsWith("終了しました"));
	}

	@Test
	public void stopEndsTheRunBeforeTheNextFile() throws Exception {
		NewJFrame.jCheckBox1.setSelected(true);
		NewJFrame.jTextField1.setText("1000");
		int from = WindowHelper.log().length();
		// dropOnly returns at once, so the stop can be clicked while the worker waits after its
		// first rename.
		WindowHelper.dropOnly(frame, a, b, c);
		while (!WindowHelper.log().contains("wait開始")) {
			Thread.sleep(10);
		}
		SwingUtilities.invokeAndWait(NewJFrame.jButton1::doClick);

		String log = WindowHelper.waitLog(from);
		assertEquals("[a_x.txt, b.txt, c.txt]", names());
		assertTrue(log, log.endsWith("終了しました"));
	}
}
