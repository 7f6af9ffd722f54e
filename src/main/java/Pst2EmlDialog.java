/*
 * Builds a modal settings dialog for an export: the user picks an output format, a file naming
 * pattern, a destination folder, a temp folder and, optionally, a list of date ranges. The choices
 * stay in package-visible fields and components after the dialog closes, and applyflag records
 * whether OK finished. The output combo's listener decides which other controls are enabled and
 * may preset the destination path. The Date Filter checkbox enables the range editor and empties
 * it on every toggle. Pressing OK turns each table row into a whole-day range in fromList and
 * toList, sets applyflag and disposes the dialog.
 */
import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * All widgets sit in containers with null layouts, so every position and size comes from its
 * setBounds call. Moving a widget means editing its coordinates, and the dialog is not resizable.
 */
public class Pst2EmlDialog extends JDialog {

	final JPanel contentPanel = new JPanel();
	JTextField DestinationtextField;
	JTextField temppathtextField;
	/**
	 * Starts false and becomes true only at the end of the OK handler, after the filter check
	 * passes. Cancel, the window close box, or an empty table with the filter on all leave it
	 * false.
	 */
	boolean applyflag = false;
	JTextField fromtextField;
	JTextField TotextField;
	JTable table;
	JCheckBox dateCheckbox;
	JComboBox<String> comboBox;
	JButton destinationbrowseButton;
	/**
	 * fromList and toList are parallel lists, where index i in both holds the start and end of the
	 * range built from table row i. They are filled only by the OK handler, and only when the date
	 * filter is selected.
	 */
	ArrayList<Date> fromList = new ArrayList<Date>();
	ArrayList<Date> toList = new ArrayList<Date>();
	/**
	 * Text of the last range accepted by the add button, formatted with df. Each click overwrites
	 * it, whether or not the row is added.
	 */
	String from, to;
	/**
	 * Shared day format used for the To text field and the table cells. OK parses those cells with
	 * a pattern that starts the same way, so changing this pattern means changing df2 in the OK
	 * handler too.
	 */
	SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
	String messageboxtitle = "Mailbox Export Tool";
	/**
	 * Its item order is relied on by index in the selection listener below, so inserting or
	 * reordering items changes which branch each option takes.
	 */
	JComboBox<String> saveoptioncomboBox;
	JButton tempBrowseButton;

	/**
	 * Standalone launch with no parent frame and the platform's system look and feel. Any
	 * exception during setup is printed and the dialog is not shown.
	 */
	public static void main(String[] args) {
		try {
			JFrame parent = null;
			boolean modal = false;
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			Pst2EmlDialog dialog = new Pst2EmlDialog(parent, modal);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Pst2EmlDialog(JFrame parent, boolean modal) {
		// super is passed true, so the dialog is modal whatever the modal argument holds. Showing
		// it blocks the caller until dispose runs.
		super(parent, true);
		setResizable(false);
		setTitle(" v19.0");
		setBounds(100, 100, 454, 541);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(null);
		{
			JPanel buttonPane = new JPanel();
			// Bottom strip for the buttons. Its background image label is added after the buttons,
			// and Swing paints later-added children beneath earlier ones, so the image stays
			// behind them.
			buttonPane.setBounds(0, 468, 454, 55);
			contentPanel.add(buttonPane);
			buttonPane.setLayout(null);

			{
				final JButton okButton = new JButton("");
				okButton.setContentAreaFilled(false);
				okButton.setFocusPainted(false);
				// Swaps between the hover and normal images as the pointer enters and leaves,
				// since the button draws no content area of its own.
				okButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseEntered(MouseEvent e) {
						okButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/apply-btn-hvr.png")));
					}

					@Override
					public void mouseExited(MouseEvent e) {
						okButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/apply-btn.png")));
					}
				});
				okButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/apply-btn.png")));
				okButton.setOpaque(false);
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Each cell holds only a day, so the handler appends a time before
						// parsing. The From cell gets 00:00 and the To cell gets 23:59, so each
						// range covers both end days in full.
						SimpleDateFormat df2 = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
						// Cleared first so that pressing OK again never keeps ranges from an
						// earlier press. With the filter off, both lists stay empty.
						fromList.clear();
						toList.clear();
						if (dateCheckbox.isSelected()) {
							// With the filter on, an empty table stops here with an error. The
							// dialog stays open and applyflag remains false.
							if (table.getModel().getRowCount() < 1) {
								JOptionPane.showMessageDialog(Pst2EmlDialog.this, "Please Add date in the table",
										messageboxtitle, JOptionPane.ERROR_MESSAGE,
										new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
								return;
							}
							for (int i = 0; i < table.getModel().getRowCount(); i++) {
								try {
									Date frmdate = df2.parse(table.getValueAt(i, 0).toString() + " 00:00");
									fromList.add(frmdate);

									Date todate = df2.parse(table.getValueAt(i, 1).toString() + " 23:59");
									toList.add(todate);
								} catch (ParseException e1) {
									e1.printStackTrace();
								}

							}

							for (int i = 0; i < fromList.size(); i++) {

								System.out.println("From::" + fromList.get(i));
								System.out.println("To::" + toList.get(i));

							}
						}
						applyflag = true;
						dispose();
					}
				});
				okButton.setBounds(127, 9, 78, 30);
				okButton.setActionCommand("OK");
				buttonPane.add(okButton);
				// Makes Enter anywhere in the dialog trigger OK.
				getRootPane().setDefaultButton(okButton);
			}
			{
				final JButton cancelButton = new JButton("");
				cancelButton.setContentAreaFilled(false);
				cancelButton.setFocusPainted(false);
				cancelButton.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseEntered(MouseEvent e) {
						cancelButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/cancel-btn-hvr.png")));
					}

					@Override
					public void mouseExited(MouseEvent e) {
						cancelButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/cancel-btn.png")));
					}
				});
				cancelButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/cancel-btn.png")));
				cancelButton.setOpaque(false);
				cancelButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Closes without touching applyflag or the lists, so the state left behind
						// reads as not applied.
						dispose();
					}
				});
				cancelButton.setBounds(224, 9, 78, 30);
				cancelButton.setActionCommand("Cancel");
				buttonPane.add(cancelButton);
			}

			JLabel lblNewLabel_3 = new JLabel("");
			lblNewLabel_3.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/2nd-bottom.png")));
			lblNewLabel_3.setBounds(0, -3, 454, 55);
			buttonPane.add(lblNewLabel_3);
		}

		JPanel panel = new JPanel();
		panel.setBackground(Color.WHITE);
		panel.setBounds(10, 342, 434, 56);
		panel.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Select folder path to save files",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		contentPanel.add(panel);
		panel.setLayout(null);

		DestinationtextField = new JTextField();
		DestinationtextField.setBackground(Color.WHITE);
		DestinationtextField.setBounds(10, 23, 347, 20);
		panel.add(DestinationtextField);
		DestinationtextField.setColumns(10);

		destinationbrowseButton = new JButton();
		destinationbrowseButton.setBorderPainted(false);
		destinationbrowseButton.setContentAreaFilled(false);
		destinationbrowseButton.setFocusPainted(false);
		destinationbrowseButton.setBackground(Color.WHITE);
		destinationbrowseButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				destinationbrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows-hvr.png")));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				destinationbrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
			}
		});
		// Opens a directories-only chooser starting at the user's Desktop. A chosen folder that
		// does not exist shows an error and leaves the field unchanged. Otherwise the field takes
		// its absolute path.
		destinationbrowseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser(System.getProperty("user.home") + File.separator + "Desktop");
				fileChooser.setDialogTitle("Specify a file to save");

				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				int userSelection = fileChooser.showSaveDialog(Pst2EmlDialog.this);

				if (userSelection == JFileChooser.APPROVE_OPTION) {
					File fileToSave = fileChooser.getSelectedFile();
					if (!fileToSave.exists()) {
						JOptionPane.showMessageDialog(Pst2EmlDialog.this, "Folder doesn't exists!!", messageboxtitle,
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					DestinationtextField.setText(fileToSave.getAbsolutePath());
					DestinationtextField.setEditable(false);

				}
			}
		});
		destinationbrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
		destinationbrowseButton.setBounds(367, 23, 45, 21);
		// Default destination before any choice is made. The field is read-only, so only the
		// browse button and the output-option listener can change it.
		DestinationtextField.setText(System.getProperty("user.home") + File.separator + "Desktop");
		DestinationtextField.setEditable(false);
		panel.add(destinationbrowseButton);

		JPanel panel_1 = new JPanel();
		panel_1.setBackground(Color.WHITE);
		panel_1.setBounds(10, 404, 434, 56);
		panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Select temp path ",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		contentPanel.add(panel_1);
		panel_1.setLayout(null);

		temppathtextField = new JTextField();
		// Temp path defaults to the JVM temp directory and, being read-only, changes only through
		// the temp browse button.
		temppathtextField.setText(System.getProperty("java.io.tmpdir"));
		temppathtextField.setEditable(false);
		temppathtextField.setBackground(Color.WHITE);
		temppathtextField.setBounds(10, 19, 348, 20);
		panel_1.add(temppathtextField);
		temppathtextField.setColumns(10);

		tempBrowseButton = new JButton("");
		tempBrowseButton.setBorderPainted(false);
		tempBrowseButton.setContentAreaFilled(false);
		tempBrowseButton.setFocusPainted(false);
		tempBrowseButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				tempBrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows-hvr.png")));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				tempBrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
			}
		});
		tempBrowseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
		tempBrowseButton.setBackground(Color.WHITE);
		// Same chooser flow as the destination browse button, but it writes to the temp path
		// field.
		tempBrowseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser(System.getProperty("user.home") + File.separator + "Desktop");
				fileChooser.setDialogTitle("Specify a file to save");

				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				int userSelection = fileChooser.showSaveDialog(Pst2EmlDialog.this);

				if (userSelection == JFileChooser.APPROVE_OPTION) {
					File fileToSave = fileChooser.getSelectedFile();
					if (!fileToSave.exists()) {
						JOptionPane.showMessageDialog(Pst2EmlDialog.this, "Folder doesn't exists!!", messageboxtitle,
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					temppathtextField.setText(fileToSave.getAbsolutePath());
					temppathtextField.setEditable(false);

				}

			}
		});
		tempBrowseButton.setBounds(368, 19, 45, 21);
		panel_1.add(tempBrowseButton);

		// Naming Convention
		JPanel panel_2 = new JPanel();
		panel_2.setBackground(Color.WHITE);
		panel_2.setBounds(10, 121, 434, 49);
		contentPanel.add(panel_2);
		panel_2.setLayout(null);

		JLabel NameConventionLabel = new JLabel("Naming Convention :");
		NameConventionLabel.setBounds(10, 15, 141, 20);
		panel_2.add(NameConventionLabel);

		comboBox = new JComboBox<String>();
		comboBox.setBackground(Color.WHITE);
		comboBox.addItem("Subject");
		comboBox.addItem("Subject_Date(DD-MM-YYYY)");
		comboBox.addItem("Date(YYYY-MM-DD)_Subject");
		comboBox.addItem("From_Subject_Date(YYYY-MM-DD)");
		comboBox.addItem("Date(DD-MM-YYYY)_From_Subject");
		comboBox.setBounds(161, 15, 268, 27);
		panel_2.add(comboBox);

		JPanel panel_4 = new JPanel();
		panel_4.setBackground(Color.WHITE);
		panel_4.setBounds(10, 181, 434, 155);
		// The title made only of spaces leaves a gap in the etched border, and the Date Filter
		// checkbox placed at the panel's top edge sits in that gap.
		panel_4.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "                             ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		contentPanel.add(panel_4);
		panel_4.setLayout(null);

		JDateChooser fromdateChooser = new JDateChooser();
		fromdateChooser.getCalendarButton().setHorizontalTextPosition(SwingConstants.CENTER);
		fromdateChooser.getCalendarButton().setBorderPainted(false);
		fromdateChooser.getCalendarButton().setFocusPainted(false);
		fromdateChooser.getCalendarButton().setContentAreaFilled(false);

		fromdateChooser.setBackground(Color.WHITE);
		fromdateChooser.setOpaque(false);
		fromdateChooser.getCalendarButton().setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/clnd.png")));
		fromdateChooser.getCalendarButton().setBackground(Color.WHITE);
		fromdateChooser.getJCalendar().setPreferredSize(new Dimension(250, 200));
		fromdateChooser.setPreferredSize(new Dimension(250, 250));
		fromdateChooser.getCalendarButton().setBounds(-1, 0, 30, 20);
		// When the picked date changes, the chosen day is copied into the read-only From field as
		// dd-MMM-yyyy. Other property changes on the editor are ignored.
		fromdateChooser.getDateEditor().addPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent e) {
				if ("date".equals(e.getPropertyName())) {
					fromtextField.setText(new SimpleDateFormat("dd-MMM-yyyy").format(e.getNewValue()));

				}
			}
		});
		fromdateChooser.setBounds(184, 26, 30, 20);
		panel_4.add(fromdateChooser);
		// With a null layout the chooser no longer arranges its children, so the calendar button's
		// own bounds decide where it draws inside the chooser's 30 by 20 area.
		fromdateChooser.setLayout(null);
		// Both choosers, both text fields, the table and the add and delete buttons start
		// disabled. Only the Date Filter checkbox turns them on.
		fromdateChooser.setEnabled(false);

		fromtextField = new JTextField();
		fromtextField.setBackground(Color.WHITE);
		fromtextField.setEditable(false);
		fromtextField.setBounds(74, 26, 109, 20);
		panel_4.add(fromtextField);
		fromtextField.setColumns(10);
		fromtextField.setEnabled(false);

		JLabel lblNewLabel_1 = new JLabel("From :");
		lblNewLabel_1.setBounds(16, 26, 55, 20);
		panel_4.add(lblNewLabel_1);

		TotextField = new JTextField();
		TotextField.setBackground(Color.WHITE);
		TotextField.setEditable(false);
		TotextField.setBounds(272, 26, 109, 20);
		panel_4.add(TotextField);
		TotextField.setColumns(10);
		TotextField.setEnabled(false);

		JDateChooser todateChooser = new JDateChooser();
		todateChooser.getCalendarButton().setHorizontalTextPosition(SwingConstants.CENTER);
		todateChooser.getCalendarButton().setBorderPainted(false);
		todateChooser.setBackground(Color.WHITE);
		todateChooser.getCalendarButton().setContentAreaFilled(false);
		todateChooser.getCalendarButton().setFocusPainted(false);
		todateChooser.getCalendarButton().setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/clnd.png")));
		todateChooser.getCalendarButton().setBackground(Color.WHITE);
		todateChooser.getJCalendar().setPreferredSize(new Dimension(250, 200));
		todateChooser.setPreferredSize(new Dimension(250, 250));
		todateChooser.getCalendarButton().setBounds(0, 0, 30, 20);
		// Mirrors the From chooser, formatting the picked day into the To field with the shared
		// df.
		todateChooser.getDateEditor().addPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent e) {
				if ("date".equals(e.getPropertyName())) {
					TotextField.setText(df.format(e.getNewValue()));

				}
			}
		});
		todateChooser.setBounds(381, 26, 30, 20);
		panel_4.add(todateChooser);
		todateChooser.setLayout(null);
		todateChooser.setEnabled(false);

		JLabel lblNewLabel_2 = new JLabel("To :");
		lblNewLabel_2.setBackground(Color.WHITE);
		lblNewLabel_2.setBounds(226, 26, 40, 20);
		panel_4.add(lblNewLabel_2);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(20, 61, 312, 83);
		panel_4.add(scrollPane);
		// The table starts with no rows and two columns, From and To. The add button appends rows
		// of two formatted strings.
		Object[][] data = new Object[][] {};
		String[] cols = new String[] { "From", "To" };
		DefaultTableModel model = new DefaultTableModel(data, cols) {

		};
		table = new JTable(model);
		table.setFillsViewportHeight(true);
		table.setEnabled(false);
		table.setShowGrid(false);

		table.setFont(new Font("Tahoma", Font.PLAIN, 9));
		table.getTableHeader().setReorderingAllowed(false);
		scrollPane.setViewportView(table);

		final JButton addDateButton = new JButton("");
		addDateButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				addDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/add-btn-hvr.png")));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				addDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/add-btn.png")));
			}
		});
		addDateButton.setContentAreaFilled(false);
		addDateButton.setFocusPainted(false);
		addDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/add-btn.png")));
		addDateButton.setBackground(Color.WHITE);
		addDateButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				Date currentDate = new Date();
				// Nothing happens, and no message is shown, until both days have been picked.
				if (fromtextField.getText().isEmpty() || TotextField.getText().isEmpty()) {
					return;
				}
				// from and to use the same "dd-MMM-yyyy" pattern as the cells, so the comparison
				// below and the later df2 parse both match this text.
				from = df.format(fromdateChooser.getDate());
				to = df.format(todateChooser.getDate());
				boolean flag = true;
				// Only a To date strictly later than the From date is accepted. Equal dates fail
				// this test and fall through to the invalid-date message.
				if (todateChooser.getDate().after(fromdateChooser.getDate())) {
					// Duplicate check on the formatted day strings: a row counts as a duplicate
					// only if both cells match. Two ranges that merely overlap are both allowed.
					for (int i = 0; i < table.getRowCount(); i++) {
						// Appending an empty string turns each cell value into a String, so equals
						// compares text.
						String tempFrom = table.getModel().getValueAt(i, 0) + "";
						String tempTo = table.getModel().getValueAt(i, 1) + "";
						if (from.equals(tempFrom) && to.equals(tempTo)) {
							flag = false;
						}
					}

					if (flag) {
						((DefaultTableModel) table.getModel()).addRow(new Object[] { from, to });
					} else {
						JOptionPane.showMessageDialog(Pst2EmlDialog.this, "Duplicate date cannot be added in the table",
								messageboxtitle, JOptionPane.YES_NO_CANCEL_OPTION,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
					}

				} else {
					JOptionPane.showMessageDialog(Pst2EmlDialog.this, "Invalid Date, Please add valid date",
							messageboxtitle, JOptionPane.YES_NO_CANCEL_OPTION,
							new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
				}

			}
		});
		addDateButton.setBounds(342, 75, 73, 28);
		addDateButton.setEnabled(false);
		panel_4.add(addDateButton);

		JButton deleteDateButton = new JButton("");
		deleteDateButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				deleteDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/delete-btn-hvr.png")));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				deleteDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/delete-btn.png")));
			}
		});
		deleteDateButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/delete-btn.png")));
		deleteDateButton.setFocusPainted(false);
		deleteDateButton.setContentAreaFilled(false);
		deleteDateButton.setBackground(Color.WHITE);
		deleteDateButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				DefaultTableModel model = (DefaultTableModel) table.getModel();
				// getSelectedRows returns indices in ascending order, and each removal shifts
				// later rows up by one. Subtracting i corrects for this. For selected rows 1 and
				// 3, row 1 goes first, and the old row 3 is then at 2, which is 3 minus 1.
				int[] rows = table.getSelectedRows();
				for (int i = 0; i < rows.length; i++) {
					model.removeRow(rows[i] - i);
				}

			}
		});
		deleteDateButton.setBounds(342, 109, 73, 28);
		deleteDateButton.setEnabled(false);
		panel_4.add(deleteDateButton);

		dateCheckbox = new JCheckBox(" Date Filter :");

		// Runs on every change of the checkbox, including changes made in code by the
		// output-option listener. It always empties the table and both day fields, then enables or
		// disables the whole range editor to match the checkbox.
		dateCheckbox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				DefaultTableModel model = (DefaultTableModel) table.getModel();
				model.setRowCount(0);
				fromtextField.setText("");
				TotextField.setText("");

				if (dateCheckbox.isSelected()) {
					addDateButton.setEnabled(true);
					deleteDateButton.setEnabled(true);
					table.setEnabled(true);
					fromtextField.setEnabled(true);
					TotextField.setEnabled(true);
					fromdateChooser.setEnabled(true);
					todateChooser.setEnabled(true);
				} else {
					addDateButton.setEnabled(false);
					deleteDateButton.setEnabled(false);
					table.setEnabled(false);
					fromtextField.setEnabled(false);
					TotextField.setEnabled(false);
					fromdateChooser.setEnabled(false);
					todateChooser.setEnabled(false);
				}
			}
		});
		dateCheckbox.setBackground(Color.WHITE);
		dateCheckbox.setBounds(10, 0, 136, 20);
		panel_4.add(dateCheckbox);

		// Output Option
		final JPanel panel_3 = new JPanel();
		panel_3.setBackground(Color.WHITE);
		panel_3.setBounds(9, 63, 435, 49);
		panel_3.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		contentPanel.add(panel_3);
		panel_3.setLayout(null);

		JLabel lblNewLabel_4 = new JLabel("Choose Output Option :");
		lblNewLabel_4.setBounds(6, 11, 157, 27);
		panel_3.add(lblNewLabel_4);

		saveoptioncomboBox = new JComboBox<String>();
		saveoptioncomboBox.addItem("Save as EML");
		saveoptioncomboBox.addItem("Save as EMLX");
		saveoptioncomboBox.addItem("Save as MSG");
		saveoptioncomboBox.addItem("Save as HTML");
		saveoptioncomboBox.addItem("Save as MHTML");
		saveoptioncomboBox.addItem("Save as PDF");
		saveoptioncomboBox.addItem("Save as TXT");
		saveoptioncomboBox.addItem("Save to Gmail");
		saveoptioncomboBox.addItem("Save to Yahoo");
		saveoptioncomboBox.addItem("Save to Hotmail");
		saveoptioncomboBox.addItem("Save to IMAP");
		saveoptioncomboBox.addItem("Save to ThunderBird");
		saveoptioncomboBox.addItem("Save to Zimbra");
		saveoptioncomboBox.addItem("Save as ICS");
		saveoptioncomboBox.addItem("Save as VCARD");
		// JComboBox fires this for both the deselected and the selected item. The branches depend
		// only on the current index, so running twice gives the same state.
		saveoptioncomboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {

				// Index 13 is Save as ICS and index 14 is Save as VCARD. Both turn off the naming
				// pattern and the date filter.
				if (saveoptioncomboBox.getSelectedIndex() == 13) {

					comboBox.setEnabled(false);
					// Clearing the checkbox fires its listener, which also empties the range table
					// and the From and To fields.
					dateCheckbox.setSelected(false);
					dateCheckbox.setEnabled(false);
					destinationbrowseButton.setEnabled(true);
					tempBrowseButton.setEnabled(true);

				} else if (saveoptioncomboBox.getSelectedIndex() == 14) {
					comboBox.setEnabled(false);
					dateCheckbox.setSelected(false);
					dateCheckbox.setEnabled(false);
					destinationbrowseButton.setEnabled(true);
					tempBrowseButton.setEnabled(true);
				} else if (saveoptioncomboBox.getSelectedIndex() == 11) {
					dateCheckbox.setEnabled(true);
					try {
						// Any OS name without windows in it uses the path under the user's home
						// Library folder.
						String OS = System.getProperty("os.name").toLowerCase();
						comboBox.setEnabled(false);

						String profilesPath = null;
						if (OS.contains("windows")) {
							profilesPath = System.getenv("APPDATA") + File.separator + "Thunderbird" + File.separator + "Profiles";
						} else {
							profilesPath = System.getProperty("user.home") + File.separator + "Library" + File.separator + "Thunderbird" + File.separator + "Profiles";
						}
						String defaultfolder = "";
						if (new File(profilesPath).exists()) {
							// Profile folders are scanned in listing order, and the first folder
							// whose name ends in .default wins. A folder named abc.default gives
							// the extension default, while abc.default-release gives
							// default-release and is skipped.
							for (final File fl : new File(profilesPath).listFiles()) {
								if (fl != null && fl.isDirectory()) {
									String filename = fl.getName();

									// When the name has no dot, lastIndexOf returns -1, so the
									// substring starts at 0 and the whole name is compared.
									String extension = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
									if ("default".equals(extension)) {
										defaultfolder = fl.getName();
										profilesPath = profilesPath + File.separator + defaultfolder + File.separator + "Mail" + File.separator + "Local Folders";
										DestinationtextField.setText(profilesPath);
										break;
									}
									// Runs for each directory that does not match, so the field
									// ends up empty unless a later directory matches and breaks
									// out of the loop.
									DestinationtextField.setText("");

								}
							}
						} else {
							DestinationtextField.setText("");
						}

					} catch (Exception ep) {
						DestinationtextField.setText("");
					}

					destinationbrowseButton.setEnabled(false);
					tempBrowseButton.setEnabled(false);
				} else if (saveoptioncomboBox.getSelectedIndex() == 12) {
					dateCheckbox.setEnabled(true);
					comboBox.setEnabled(false);
					DestinationtextField.setText(System.getProperty("user.home") + File.separator + "Desktop");
					destinationbrowseButton.setEnabled(true);
					tempBrowseButton.setEnabled(true);
				} else if (saveoptioncomboBox.getSelectedIndex() == 7 || saveoptioncomboBox.getSelectedIndex() == 8 || saveoptioncomboBox.getSelectedIndex() == 9 || saveoptioncomboBox.getSelectedIndex() == 10) {
					dateCheckbox.setEnabled(true);
					comboBox.setEnabled(false);
					DestinationtextField.setText(System.getProperty("user.home") + File.separator + "Desktop");
					destinationbrowseButton.setEnabled(false);
					tempBrowseButton.setEnabled(false);
				} else {
					dateCheckbox.setEnabled(true);
					comboBox.setEnabled(true);
					DestinationtextField.setText(System.getProperty("user.home") + File.separator + "Desktop");
					destinationbrowseButton.setEnabled(true);
					tempBrowseButton.setEnabled(true);
				}

			}
		});

		saveoptioncomboBox.setBounds(167, 14, 262, 27);
		panel_3.add(saveoptioncomboBox);

		ButtonGroup buttonGroup = new ButtonGroup();

		// Header image across the top of the dialog. It is added last, which places it beneath any
		// earlier component it overlaps.
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/2nd-top.png")));
		lblNewLabel.setBounds(0, 0, 454, 55);
		contentPanel.add(lblNewLabel);

	}
}
