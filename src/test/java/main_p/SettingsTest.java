/*
 * Checks saving and loading of the settings XML through the window's buttons, at startup and on
 * close. user.home is pointed at a temporary folder for each test and restored afterwards, so the
 * XML lands there and each test starts with no saved file.
 */
package main_p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Settings saved to and read from the XML file in user.home, through the window. */
public class SettingsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private String home;
	private File xml;

	@Before
	public void setUp() throws Exception {
		home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.getRoot().toString());
		xml = new File(tmp.getRoot(), ".example_author/takinou_rename.xml");
	}

	@After
	public void tearDown() throws Exception {
		WindowHelper.closeAll();
		System.setProperty("user.home", home);
	}

	/**
	 * Reads the XML file directly, the way main does, to check the saved keys.
	 */
	private Properties saved() throws Exception {
		Properties prop = new Properties();
		try (InputStream is = new FileInputStream(xml)) {
			prop.loadFromXML(is);
		}
		return prop;
	}

	@Test
	public void saveThenLoadThroughTheButtons() throws Exception {
		WindowHelper.open();
		SwingUtilities.invokeAndWait(() -> {
			NewJFrame.jTextField1.setText("250");
			// No file exists yet, so loading changes nothing and the typed 250 stays.
			NewJFrame.jButton5.doClick();
		});
		assertEquals("250", NewJFrame.jTextField1.getText());

		SwingUtilities.invokeAndWait(() -> {
			NewJFrame.jTextField5.setText("abc");
			NewJFrame.jCheckBox1.setSelected(true);
			NewJFrame.jRadioButton11.setSelected(true);
			NewJFrame.jButton4.doClick();
		});
		Properties prop = saved();
		assertEquals("250", prop.getProperty("wait数値"));
		assertEquals("abc", prop.getProperty("付加文字"));
		assertEquals("1", prop.getProperty("wait有効"));
		// The Metal button is saved as the full look-and-feel class name that main later applies.
		assertEquals("javax.swing.plaf.metal.MetalLookAndFeel", prop.getProperty("look_feel_name"));

		SwingUtilities.invokeAndWait(() -> {
			NewJFrame.jTextField1.setText("9");
			NewJFrame.jTextField5.setText("def");
			NewJFrame.jCheckBox1.setSelected(false);
			NewJFrame.jRadioButton8.setSelected(true);
			// Loading restores every saved value and selects Metal again over the Motif change.
			NewJFrame.jButton5.doClick();
		});
		assertEquals("250", NewJFrame.jTextField1.getText());
		assertEquals("abc", NewJFrame.jTextField5.getText());
		assertTrue(NewJFrame.jCheckBox1.isSelected());
		assertTrue(NewJFrame.jRadioButton11.isSelected());
	}

	private void saveAndStart(boolean readAtStart) throws Exception {
		WindowHelper.open();
		SwingUtilities.invokeAndWait(() -> {
			NewJFrame.jTextField5.setText("saved");
			NewJFrame.jCheckBox7.setSelected(readAtStart);
			NewJFrame.jRadioButton11.setSelected(true);
			NewJFrame.jButton4.doClick();
		});
		WindowHelper.closeAll();
		// Resetting to Nimbus makes the look and feel set by main show up in the check.
		UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
		NewJFrame.main(new String[0]);
		// main queues the window with invokeLater; an empty invokeAndWait returns only after that
		// queued task has run.
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	public void startSetsTheSavedLookAndFeelAndReadsOnlyWhenAsked() throws Exception {
		saveAndStart(true);
		assertEquals("javax.swing.plaf.metal.MetalLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
		assertEquals("saved", NewJFrame.jTextField5.getText());
		assertTrue(NewJFrame.jRadioButton11.isSelected());

		WindowHelper.closeAll();
		saveAndStart(false);
		// With the auto-read flag saved as off, the new window keeps its empty default text.
		assertEquals("", NewJFrame.jTextField5.getText());
	}

	@Test
	public void closingSavesOnlyWithCheckBox22() throws Exception {
		for (boolean save : new boolean[] {false, true}) {
			final NewJFrame frame = WindowHelper.open();
			SwingUtilities.invokeAndWait(() -> {
				NewJFrame.jCheckBox22.setSelected(save);
				// DISPOSE_ON_CLOSE replaces EXIT_ON_CLOSE so the closing event does not end the
				// test JVM.
				frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			});
			// The file appears only on the pass with jCheckBox22 selected; the first pass starts
			// with no file.
			assertEquals(save, xml.exists());
		}
	}
}
