/*
 * Builds the main window and publishes every control, the log area and the result table through
 * public static fields, so other classes read the chosen rule and options straight from the
 * widgets. A drop anywhere on the frame, the table or the log goes to one shared d_and_d_class
 * handler. The buttons either clear main_roop_flag or start the undo, held-rename, save and load
 * actions. main reads the saved settings XML under user.home first and applies its look and feel
 * before any component exists, then builds the window on the event dispatch thread and loads the
 * settings into it when the saved auto-read flag is 1.
 */
package main_p;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Main window: files and folders dropped on it are renamed by a henkan_class worker with the rule
 * picked here. The other classes read its controls through these public static fields.
 */
public class NewJFrame extends javax.swing.JFrame {
    /** The dropped files, read by henkan_class. */
    public static List list;
    public static henkan_class thread;
    /** true while no worker runs, so d_and_d_class accepts a drop. */
    public static boolean end_flag = true;
    /** Cleared by the stop button; the running worker stops before its next file. */
    public static boolean main_roop_flag = true;

    /**
     * Each new NewJFrame reassigns these statics, so they point at the controls of the window
     * built last; an earlier window keeps its widgets but is no longer reached through these
     * fields.
     */
    public static JTextArea jTextArea1;
    public static JTable jTable1;
    public static JTextField jTextField1, jTextField2, jTextField3, jTextField4, jTextField5,
            jTextField6, jTextField7, jTextField8, jTextField12;
    public static JCheckBox jCheckBox1, jCheckBox2, jCheckBox3, jCheckBox7, jCheckBox22;
    public static JRadioButton jRadioButton1, jRadioButton2, jRadioButton3, jRadioButton4, jRadioButton5;
    public static JRadioButton jRadioButton7, jRadioButton8, jRadioButton9, jRadioButton10,
            jRadioButton11, jRadioButton12, jRadioButton13, jRadioButton14;
    /**
     * These are the rename rules; all share buttonGroup1, so only one can be on at a time.
     */
    public static JRadioButton jRadioButton15, jRadioButton16, jRadioButton17, jRadioButton18,
            jRadioButton19, jRadioButton20, jRadioButton21, jRadioButton22, jRadioButton23,
            jRadioButton24, jRadioButton25, jRadioButton26, jRadioButton27, jRadioButton28,
            jRadioButton29, jRadioButton30, jRadioButton31, jRadioButton32, jRadioButton33,
            jRadioButton34, jRadioButton35, jRadioButton36, jRadioButton38;
    public static JRadioButton jRadioButton39, jRadioButton41, jRadioButton42, jRadioButton43;
    public static JButton jButton1, jButton2, jButton3, jButton4, jButton5;

    public NewJFrame() {
        initComponents();
    }

    /**
     * The static fields get their widgets here, so nothing may read them before a frame has been
     * built; controls are stacked at the top and the table and log sit side by side below.
     */
    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("多機能リネーム君Java");
        // JFrame hands windowClosing to its listeners before it runs EXIT_ON_CLOSE, so the
        // optional save finishes before the exit.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        JPanel jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jButton1 = button(jPanel1, "中止", this::jButton1ActionPerformed);
        jButton2 = button(jPanel1, "戻す", this::jButton2ActionPerformed);
        jButton3 = button(jPanel1, "保留を実行", this::jButton3ActionPerformed);
        jButton4 = button(jPanel1, "設定保存", this::jButton4ActionPerformed);
        jButton5 = button(jPanel1, "設定読み込み", this::jButton5ActionPerformed);
        jCheckBox1 = check(jPanel1, "リネーム毎にwait");
        jCheckBox2 = check(jPanel1, "フォルダ名自体をリネーム");
        jCheckBox3 = check(jPanel1, "保留");
        jCheckBox7 = check(jPanel1, "起動時xml自動読み込み");
        jCheckBox22 = check(jPanel1, "閉じる時に設定保存");

        // Zero rows with four columns lets GridLayout add rows as needed: the 23 rule buttons fill
        // six rows, the last holding three.
        JPanel jPanel2 = new JPanel(new GridLayout(0, 4));
        ButtonGroup buttonGroup1 = new ButtonGroup();
        jRadioButton15 = radio(jPanel2, buttonGroup1, "ランダムな名前");
        jRadioButton16 = radio(jPanel2, buttonGroup1, "拡張子を変更");
        jRadioButton17 = radio(jPanel2, buttonGroup1, "置き換え");
        jRadioButton18 = radio(jPanel2, buttonGroup1, "正規表現で置き換え");
        jRadioButton19 = radio(jPanel2, buttonGroup1, "名前の後にランダム文字");
        jRadioButton20 = radio(jPanel2, buttonGroup1, "連番の名前");
        jRadioButton21 = radio(jPanel2, buttonGroup1, "名前の後に連番");
        jRadioButton22 = radio(jPanel2, buttonGroup1, "名前の前に連番");
        jRadioButton23 = radio(jPanel2, buttonGroup1, "名前の前に文字を付加");
        jRadioButton24 = radio(jPanel2, buttonGroup1, "名前の後に文字を付加");
        jRadioButton25 = radio(jPanel2, buttonGroup1, "大文字に");
        jRadioButton26 = radio(jPanel2, buttonGroup1, "小文字に");
        jRadioButton27 = radio(jPanel2, buttonGroup1, "カタカナをひらがなに");
        jRadioButton28 = radio(jPanel2, buttonGroup1, "ひらがなをカタカナに");
        jRadioButton29 = radio(jPanel2, buttonGroup1, "全角を半角に");
        jRadioButton30 = radio(jPanel2, buttonGroup1, "半角を全角に");
        jRadioButton31 = radio(jPanel2, buttonGroup1, "ひらがなをローマ字に");
        jRadioButton32 = radio(jPanel2, buttonGroup1, "ローマ字をひらがなに");
        jRadioButton33 = radio(jPanel2, buttonGroup1, "ハッシュ値の名前");
        jRadioButton34 = radio(jPanel2, buttonGroup1, "名前の後にハッシュ値");
        jRadioButton35 = radio(jPanel2, buttonGroup1, "名前の後に日付");
        jRadioButton36 = radio(jPanel2, buttonGroup1, "名前の前に日付");
        jRadioButton38 = radio(jPanel2, buttonGroup1, "文字を削除(開始位置から終了位置まで)");
        // Random name is the rule in force until another is picked or loaded.
        jRadioButton15.setSelected(true);

        // field adds a label and a text field, so each row of four cells holds two settings and
        // the nine fields take five rows; these defaults are what a run uses when no settings are
        // loaded.
        JPanel jPanel3 = new JPanel(new GridLayout(0, 4));
        jTextField1 = field(jPanel3, "wait(ミリ秒)", "1000");
        jTextField2 = field(jPanel3, "ランダムな名前の文字数", "6");
        jTextField3 = field(jPanel3, "置き換え前(正規表現)", "");
        jTextField4 = field(jPanel3, "置き換え後", "");
        jTextField5 = field(jPanel3, "付加する文字", "");
        jTextField6 = field(jPanel3, "新しい拡張子", "txt");
        jTextField7 = field(jPanel3, "削除の開始位置", "0");
        jTextField8 = field(jPanel3, "削除の終了位置", "1");
        jTextField12 = field(jPanel3, "カスタムlook and feel", "");

        JPanel jPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel4.add(new JLabel("ランダムな名前の文字:"));
        // Three separate groups share one row, so the random-name charset, the date source and the
        // hash algorithm are each picked on their own, each with a default selection.
        ButtonGroup buttonGroup2 = new ButtonGroup();
        jRadioButton1 = radio(jPanel4, buttonGroup2, "0-9a-z");
        jRadioButton2 = radio(jPanel4, buttonGroup2, "0-9a-zA-Z");
        jRadioButton3 = radio(jPanel4, buttonGroup2, "0-9");
        jRadioButton4 = radio(jPanel4, buttonGroup2, "a-z");
        jRadioButton5 = radio(jPanel4, buttonGroup2, "A-Z");
        jRadioButton1.setSelected(true);
        jPanel4.add(new JLabel("  日付:"));
        ButtonGroup buttonGroup3 = new ButtonGroup();
        jRadioButton39 = radio(jPanel4, buttonGroup3, "ファイルの更新日時");
        jRadioButton41 = radio(jPanel4, buttonGroup3, "現在の日時");
        jRadioButton39.setSelected(true);
        jPanel4.add(new JLabel("  ハッシュ:"));
        ButtonGroup buttonGroup4 = new ButtonGroup();
        jRadioButton42 = radio(jPanel4, buttonGroup4, "MD5");
        jRadioButton43 = radio(jPanel4, buttonGroup4, "SHA-1");
        jRadioButton42.setSelected(true);

        // No button in this group starts selected; main applies the saved choice only at program
        // start, as the label says.
        JPanel jPanel5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel5.add(new JLabel("look and feel(次回起動時):"));
        ButtonGroup buttonGroup5 = new ButtonGroup();
        jRadioButton7 = radio(jPanel5, buttonGroup5, "システム");
        jRadioButton8 = radio(jPanel5, buttonGroup5, "Motif");
        jRadioButton9 = radio(jPanel5, buttonGroup5, "Windows");
        jRadioButton10 = radio(jPanel5, buttonGroup5, "Windowsクラシック");
        jRadioButton11 = radio(jPanel5, buttonGroup5, "Metal");
        jRadioButton12 = radio(jPanel5, buttonGroup5, "GTK");
        jRadioButton13 = radio(jPanel5, buttonGroup5, "Mac");
        jRadioButton14 = radio(jPanel5, buttonGroup5, "カスタム");

        JPanel jPanel6 = new JPanel();
        jPanel6.setLayout(new BoxLayout(jPanel6, BoxLayout.Y_AXIS));
        jPanel6.add(jPanel1);
        jPanel6.add(jPanel2);
        jPanel6.add(jPanel3);
        jPanel6.add(jPanel4);
        jPanel6.add(jPanel5);

        jTable1 = new JTable(new DefaultTableModel(new Object[] {"変更前", "変更後"}, 0));
        // This stretches the table over its whole scroll area, so a drop on an empty table still
        // reaches jTable1's handler.
        jTable1.setFillsViewportHeight(true);
        jTextArea1 = new JTextArea();
        jTextArea1.setEditable(false);
        JPanel jPanel7 = new JPanel(new GridLayout(1, 2));
        jPanel7.add(new JScrollPane(jTable1));
        jPanel7.add(new JScrollPane(jTextArea1));
        jPanel7.setPreferredSize(new Dimension(900, 250));

        // ウィンドウのどこにドロップしてもリネームが始まる
        d_and_d_class d_and_d = new d_and_d_class();
        // JTable and JTextArea come with their own Swing TransferHandlers, so theirs are replaced
        // as well; otherwise a drop on them would not reach d_and_d_class.
        setTransferHandler(d_and_d);
        jTextArea1.setTransferHandler(d_and_d);
        jTable1.setTransferHandler(d_and_d);

        // The controls keep their height in NORTH while the table and log in CENTER take any extra
        // space when the window grows.
        getContentPane().add(jPanel6, BorderLayout.NORTH);
        getContentPane().add(jPanel7, BorderLayout.CENTER);
        pack();
    }

    /**
     * Returning the widget lets the caller keep it in a static field; check, radio and field
     * follow the same pattern.
     */
    private static JButton button(JPanel panel, String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        panel.add(button);
        return button;
    }

    private static JCheckBox check(JPanel panel, String text) {
        JCheckBox check = new JCheckBox(text);
        panel.add(check);
        return check;
    }

    private static JRadioButton radio(JPanel panel, ButtonGroup group, String text) {
        JRadioButton radio = new JRadioButton(text);
        // Adding to the group is what makes the buttons exclusive; the panel only places it.
        group.add(radio);
        panel.add(radio);
        return radio;
    }

    private static JTextField field(JPanel panel, String label, String text) {
        JTextField field = new JTextField(text);
        // The right-aligned label goes in first so it sits in the cell just before its field.
        panel.add(new JLabel(label, JLabel.RIGHT));
        panel.add(field);
        return field;
    }

    //中止
    private void jButton1ActionPerformed(ActionEvent evt) {
        // Only the flag changes; the click returns at once and the worker ends its run on its own
        // thread, still logging its final line.
        main_roop_flag = false;
    }

    //戻す
    private void jButton2ActionPerformed(ActionEvent evt) {
        // start() runs the undo apart from the event thread, so its outcome shows up later in the
        // log.
        new modoru_class().start();
    }

    //保留を実行
    private void jButton3ActionPerformed(ActionEvent evt) {
        // Runs the renames held in the table, also started apart from the event thread.
        new horyu_class().start();
    }

    //設定保存
    private void jButton4ActionPerformed(ActionEvent evt) {
        new write_xml_class().write_xml();
    }

    //設定読み込み
    private void jButton5ActionPerformed(ActionEvent evt) {
        read_xml_class.read_xml();
    }

    private void formWindowClosing(WindowEvent evt) {
        // The box is read at close time, so its state at that moment decides; with it cleared
        // nothing is written.
        if (jCheckBox22.isSelected()) {
            new write_xml_class().write_xml();
        }
    }

    public static void main(String args[]) {
        // 保存したlook and feelを設定し、起動時xml自動読み込みが1なら設定を読み込む
        final Properties prop = new Properties();
        // A missing or unreadable file lands in the empty catch and leaves prop empty, which means
        // Nimbus and no auto-read below.
        try (InputStream is = new FileInputStream(System.getProperty("user.home") + "/.example_author/takinou_rename.xml")) {
            prop.loadFromXML(is);
        } catch (IOException ex) {
        }
        // The look and feel has to be set before any component is created, which is why this comes
        // before the window is built.
        try {
            // The saved value is a look-and-feel class name; Nimbus is used when the key is
            // absent.
            UIManager.setLookAndFeel(prop.getProperty("look_feel_name", "javax.swing.plaf.nimbus.NimbusLookAndFeel"));
        } catch (Exception ex) {
            // A bad class name is only printed, and the current look and feel stays.
            System.out.println(ex.toString());
        }
        // Swing components are built on the event dispatch thread; prop is final so the Runnable
        // can read it.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new NewJFrame().setVisible(true);
                // The constant goes first so a missing key, which gives null, simply counts as
                // off.
                if ("1".equals(prop.getProperty("起動時xml自動読み込み"))) {
                    // Reading comes after the frame exists because it fills the static controls
                    // the constructor has just assigned.
                    read_xml_class.read_xml();
                }
            }
        });
    }
}
