/*
 * Drives each rename rule through the real window: it sets the static controls, drops files from a
 * temporary folder via WindowHelper and checks the resulting names, the table and the log. Besides
 * the plain rules it covers folder drops, a length that is not a number, a bad regex, a bad delete
 * range, a target name already in use, and a drop refused while a run is still waiting.
 */
package main_p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Files and folders dropped on the window are renamed by the picked rule. */
public class RenameTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private NewJFrame frame;

	@Before
	public void setUp() throws Exception {
		frame = WindowHelper.open();
	}

	@After
	public void tearDown() throws Exception {
		WindowHelper.closeAll();
	}

	/**
	 * Writes the content as UTF-8, so the hash cases see exactly these bytes.
	 */
	private File file(File dir, String name, String content) throws Exception {
		File file = new File(dir, name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private String[] names(File dir) {
		String[] names = dir.list();
		Arrays.sort(names);
		return names;
	}

	@Test
	public void dropRenamesEachFileByRandomNameAndListsThePairs() throws Exception {
		File a = file(tmp.getRoot(), "a.txt", "a");
		File b = file(tmp.getRoot(), "b.txt", "b");
		String log = WindowHelper.drop(frame, a, b);

		assertFalse(a.exists());
		assertFalse(b.exists());
		for (String name : names(tmp.getRoot())) {
			// These are the window's defaults: six characters from 0-9a-z, with the extension
			// kept.
			assertTrue(name, name.matches("[0-9a-z]{6}\\.txt"));
		}
		// One row per dropped file, in drop order, holding the old path and the new one.
		assertEquals(2, NewJFrame.jTable1.getRowCount());
		for (int row = 0; row < 2; row++) {
			String before = NewJFrame.jTable1.getValueAt(row, 0).toString();
			String after = NewJFrame.jTable1.getValueAt(row, 1).toString();
			assertEquals(row == 0 ? a.toString() : b.toString(), before);
			assertTrue(new File(after).exists());
			assertTrue(log, log.contains(before + "を" + after + "にリネームしました"));
		}
	}

	@Test
	public void randomLengthThatIsNotANumberIsLoggedAndSixAreUsed() throws Exception {
		// With a length that is not a number and the 0-9 charset, the run logs the exception and
		// falls back to six digits.
		NewJFrame.jTextField2.setText("x");
		NewJFrame.jRadioButton3.setSelected(true);
		String log = WindowHelper.drop(frame, file(tmp.getRoot(), "a.txt", "a"));

		assertTrue(log, log.contains("NumberFormatException"));
		assertTrue(names(tmp.getRoot())[0].matches("[0-9]{6}\\.txt"));
	}

	@Test
	public void folderDropRenamesItsFilesOrWithCheckBox2TheFolderItself() throws Exception {
		File dir = tmp.newFolder("folderQ");
		file(dir, "fileQ.txt", "f");
		new File(dir, "subQ").mkdir();
		NewJFrame.jRadioButton24.setSelected(true);
		NewJFrame.jTextField5.setText("x");

		WindowHelper.drop(frame, dir);
		// Without jCheckBox2 only the files inside are renamed; the subfolder keeps its name.
		assertEquals(Arrays.asList("fileQ_x.txt", "subQ"), Arrays.asList(names(dir)));

		// The second drop renames the folder itself and leaves its contents, already renamed,
		// untouched.
		NewJFrame.jCheckBox2.setSelected(true);
		WindowHelper.drop(frame, dir);
		assertFalse(dir.exists());
		assertEquals(Arrays.asList("fileQ_x.txt", "subQ"), Arrays.asList(names(new File(tmp.getRoot(), "folderQ_x"))));
	}

	@Test
	public void eachRuleGivesItsName() throws Exception {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// Each case holds a rule, the original name and a regex the new name must match; a plain
		// dot in an expected name also matches itself.
		Object[][] cases = {
			{NewJFrame.jRadioButton16, "r16.txt", "r16.md"},
			{NewJFrame.jRadioButton17, "keyQQ.txt", "keyZZ.txt"},
			{NewJFrame.jRadioButton18, "keyQ12.txt", "keyZZ.txt"},
			{NewJFrame.jRadioButton19, "r19.txt", "r19_[0-9a-z]{6}\\.txt"},
			{NewJFrame.jRadioButton20, "r20.txt", "1.txt"},
			{NewJFrame.jRadioButton21, "r21.txt", "r21_1.txt"},
			{NewJFrame.jRadioButton22, "r22.txt", "1_r22.txt"},
			{NewJFrame.jRadioButton23, "r23.txt", "pre_r23.txt"},
			{NewJFrame.jRadioButton24, "r24.txt", "r24_pre.txt"},
			{NewJFrame.jRadioButton24, "noext", "noext_pre"},
			{NewJFrame.jRadioButton25, "upq.txt", "UPQ.txt"},
			{NewJFrame.jRadioButton26, "LOWQ.txt", "lowq.txt"},
			{NewJFrame.jRadioButton27, "アイウ.txt", "あいう.txt"},
			{NewJFrame.jRadioButton28, "かきく.txt", "カキク.txt"},
			{NewJFrame.jRadioButton29, "ＡＢＣ.txt", "ABC.txt"},
			{NewJFrame.jRadioButton30, "XYZ.txt", "ＸＹＺ.txt"},
			{NewJFrame.jRadioButton31, "あいう.txt", "aiu.txt"},
			{NewJFrame.jRadioButton32, "kana.txt", "かな.txt"},
			{NewJFrame.jRadioButton33, "h33.txt", "900150983cd24fb0d6963f7d28e17f72.txt"},
			{NewJFrame.jRadioButton34, "h34.txt", "h34_a9993e364706816aba3e25717850c26c9cd0d89d.txt"},
			{NewJFrame.jRadioButton35, "d35.txt", "d35_20200102.txt"},
			{NewJFrame.jRadioButton35, "t.txt", "t_20200102.txt"},
			{NewJFrame.jRadioButton36, "d36.txt", today + "_d36.txt"},
			{NewJFrame.jRadioButton38, "abcdef.txt", "adef.txt"},
		};
		NewJFrame.jTextField6.setText("md");
		NewJFrame.jTextField5.setText("pre");
		NewJFrame.jTextField4.setText("ZZ");
		// The delete range 1 to 3 removes characters 1 and 2, so abcdef.txt loses bc and becomes
		// adef.txt.
		NewJFrame.jTextField7.setText("1");
		NewJFrame.jTextField8.setText("3");
		for (Object[] c : cases) {
			JRadioButton rule = (JRadioButton) c[0];
			rule.setSelected(true);
			// Only the plain replace case uses QQ; for the regex case Q[0-9]+ turns keyQ12 into
			// keyZZ.
			NewJFrame.jTextField3.setText(rule == NewJFrame.jRadioButton17 ? "QQ" : "Q[0-9]+");
			(rule == NewJFrame.jRadioButton34 ? NewJFrame.jRadioButton43 : NewJFrame.jRadioButton42).setSelected(true);
			(rule == NewJFrame.jRadioButton36 ? NewJFrame.jRadioButton41 : NewJFrame.jRadioButton39).setSelected(true);
			// The folder holds the name and a dot, and only the name may change.
			File dir = tmp.newFolder(c[1] + ".d");
			// Every file holds abc, so the hash rules always give the same hex name.
			File f = file(dir, (String) c[1], "abc");
			// A fixed modified time gives the file-date rule a known yyyyMMdd value, while the
			// current-date rule is compared with today.
			f.setLastModified(new SimpleDateFormat("yyyyMMddHH").parse("2020010212").getTime());

			WindowHelper.drop(frame, f);
			String name = names(dir)[0];
			assertTrue(c[1] + " gave " + name, name.matches((String) c[2]));
		}
	}

	@Test
	public void badRegexOrDeleteRangeIsLoggedAndTheRunEnds() throws Exception {
		// The first case is an invalid regex for the regex rule; the second is a delete range
		// whose start lies past its end.
		String[][] cases = {{"[", "0", "1"}, {"", "9", "3"}};
		for (String[] c : cases) {
			(c[0].isEmpty() ? NewJFrame.jRadioButton38 : NewJFrame.jRadioButton18).setSelected(true);
			NewJFrame.jTextField3.setText(c[0]);
			NewJFrame.jTextField7.setText(c[1]);
			NewJFrame.jTextField8.setText(c[2]);
			File f = file(tmp.getRoot(), "abc.txt", "a");
			String log = WindowHelper.drop(frame, f);
			assertTrue(log, log.contains(c[0].isEmpty() ? "StringIndexOutOfBoundsException" : "PatternSyntaxException"));
			// The failing rule ends the run before any rename, so the file keeps its name.
			assertTrue(f.exists());
		}
	}

	@Test
	public void anExistingNameIsNotReplaced() throws Exception {
		File one = file(tmp.getRoot(), "1.txt", "one");
		File b = file(tmp.getRoot(), "b.txt", "b");
		// Serial naming gives a single dropped file the name 1.txt, which already exists here.
		NewJFrame.jRadioButton20.setSelected(true);
		String log = WindowHelper.drop(frame, b);

		assertTrue(log, log.contains(b + "を" + one + "にリネームできませんでした"));
		assertTrue(b.exists());
		// The existing file must keep its own content rather than be overwritten.
		assertEquals("one", new String(Files.readAllBytes(one.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void dropWhileTheWorkerWaitsIsRefused() throws Exception {
		NewJFrame.jCheckBox1.setSelected(true);
		NewJFrame.jTextField1.setText("800");
		File a = file(tmp.getRoot(), "a.txt", "a");
		File b = file(tmp.getRoot(), "b.txt", "b");
		long start = System.currentTimeMillis();
		int from = WindowHelper.log().length();
		// The first drop's worker is caught during its wait, so the second drop arrives while
		// end_flag is still false.
		WindowHelper.dropOnly(frame, a);
		while (!WindowHelper.log().contains("wait開始")) {
			Thread.sleep(10);
		}
		WindowHelper.dropOnly(frame, b);

		assertTrue(WindowHelper.log().contains("スレッドが既に開始してるので開始できません。終了してから開始してください。"));
		WindowHelper.waitLog(from);
		// The run must have lasted the whole wait, and only the first file is renamed.
		assertTrue(System.currentTimeMillis() - start >= 800);
		assertFalse(a.exists());
		assertTrue(b.exists());
	}
}
