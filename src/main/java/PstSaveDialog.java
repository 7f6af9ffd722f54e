/*
 * Builds a modal Swing dialog that collects mbox export settings: a destination folder and a temp
 * folder, single or multiple mbox output, an optional size split with an amount and a unit, and a
 * folder-hierarchy option. Each input control is kept in a package-visible field, so its value can
 * still be read after the dialog is disposed. The apply button sets applyflag before disposing,
 * while cancel or closing the window leaves it false. Listeners on the radio buttons and the split
 * checkbox switch the dependent controls on and off, so only options valid for the chosen mode can
 * be changed.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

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
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Because the dialog is modal, setVisible(true) blocks its caller until dispose() runs in the
 * apply or cancel handler, and the fields can be read after that.
 */
public class PstSaveDialog extends JDialog {

	JTextField DestinationtextField;
	JTextField temptextField;
	JCheckBox heirarchyCheckBox;
	JSpinner spinner;
	JComboBox<String> splitcomboBox;
	JCheckBox chckbxMboxSplit;
	/**
	 * Stays false unless the apply button was pressed, which is how closing with apply is told
	 * apart from cancel or the window's close box.
	 */
	boolean applyflag=false;
	JRadioButton singlemboxfileButton;
	JRadioButton MultiplemboxfileButton;

	String messageboxtitle="Acme Mail Tool";
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the dialog on the event dispatch thread, and sets the look and feel first so that
		// the components created in the constructor pick it up.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					JFrame parent=null;
					boolean modal=false;
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

					PstSaveDialog dialog = new PstSaveDialog(parent, modal);
					dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
					dialog.setLocationRelativeTo(parent);
					dialog.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public PstSaveDialog(JFrame parent, boolean modal) 
	{
		// Passing true makes the dialog modal.
		super(parent, true);
		setResizable(false);
		setTitle("v19.0");
		getContentPane().setBackground(Color.WHITE);
		setBounds(100, 100, 450, 356);
		// Null layout, so every component below is positioned by its own setBounds call.
		getContentPane().setLayout(null);


		JPanel panel_2 = new JPanel();
		panel_2.setBackground(Color.WHITE);
		panel_2.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2.setBounds(8, 191, 434, 78);
		getContentPane().add(panel_2);
		panel_2.setLayout(null);


		JLabel lblNewLabel = new JLabel("Destination Path :");
		lblNewLabel.setBounds(10, 15, 119, 21);
		panel_2.add(lblNewLabel);

		JLabel label_1 = new JLabel("Temp Path :");
		label_1.setBounds(10, 47, 102, 20);
		panel_2.add(label_1);


		DestinationtextField = new JTextField();
		DestinationtextField.setBackground(Color.WHITE);
		DestinationtextField.setEditable(false);
		DestinationtextField.setBounds(130, 16, 246, 20);
		panel_2.add(DestinationtextField);
		// Starts at the Desktop folder under the user's home directory; the field is read-only, so
		// only the browse button can change it.
		DestinationtextField.setText(System.getProperty("user.home")+File.separator+"Desktop");
		DestinationtextField.setColumns(10);

		temptextField = new JTextField();
		temptextField.setBackground(Color.WHITE);
		temptextField.setEditable(false);
		temptextField.setBounds(130, 47, 246, 20);
		panel_2.add(temptextField);
		// Starts at the JVM temp directory and, like the destination field, changes only through
		// its browse button.
		temptextField.setText(System.getProperty("java.io.tmpdir"));
		temptextField.setColumns(10);


		final JButton browseButton = new JButton(""); // Destination browse button
		browseButton.setContentAreaFilled(false);
		browseButton.setBorderPainted(false);
		// Swaps between the normal and hover icons as the pointer enters and leaves the button.
		browseButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				browseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows-hvr.png")));
			}
			@Override
			public void mouseExited(MouseEvent e) {
				browseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
			}
		});
		browseButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/brows.png")));
		browseButton.setFocusPainted(false);
		browseButton.setBackground(Color.WHITE);
		browseButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// The chooser opens at the Desktop and allows only directories to be selected.
				JFileChooser fc=new JFileChooser(System.getProperty("user.home")+File.separator+"Desktop");
				fc.setDialogTitle("Specify a file to save");
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

				int userSelection = fc.showSaveDialog(PstSaveDialog.this);

				if (userSelection == JFileChooser.APPROVE_OPTION)
				{
					File fileToSave = fc.getSelectedFile();
					// A save dialog lets the user type a name that doesn't exist yet; that case
					// shows an error and keeps the previous path.
					if(!fileToSave.exists())
					{
						JOptionPane.showMessageDialog(PstSaveDialog.this, "Folder doesn't exists!!", messageboxtitle,
								JOptionPane.ERROR_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					DestinationtextField.setText(fileToSave.getAbsolutePath());
					DestinationtextField.setEditable(false);
				}
			}
		});
		browseButton.setBounds(384, 15, 38, 21);
		panel_2.add(browseButton);

		final JButton tempBrowseButton = new JButton(); // temp browse button
		tempBrowseButton.setContentAreaFilled(false);
		tempBrowseButton.setBorderPainted(false);
		tempBrowseButton.setBackground(Color.WHITE);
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
		tempBrowseButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Works the same way as the destination browse handler, but writes the chosen
				// folder into the temp field.
				JFileChooser fc=new JFileChooser(System.getProperty("user.home")+File.separator+"Desktop");
				fc.setDialogTitle("Specify a file to save");
				fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

				int userSelection = fc.showSaveDialog(PstSaveDialog.this);

				if (userSelection == JFileChooser.APPROVE_OPTION)
				{
					File fileToSave = fc.getSelectedFile();
					if(!fileToSave.exists())
					{
						JOptionPane.showMessageDialog(PstSaveDialog.this, "Folder doesn't exists!!", messageboxtitle,
								JOptionPane.ERROR_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					temptextField.setText(fileToSave.getAbsolutePath());
					temptextField.setEditable(false);
				}
			}
		});
		tempBrowseButton.setBounds(384, 48, 39, 20);
		panel_2.add(tempBrowseButton);



		JPanel panel_1 = new JPanel();
		panel_1.setBackground(Color.WHITE);
		panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_1.setBounds(8, 61, 434, 124);
		getContentPane().add(panel_1);
		panel_1.setLayout(null);

		// The group makes the two radio buttons mutually exclusive; single mode is selected at
		// startup.
		ButtonGroup buttongrp=new ButtonGroup();
		singlemboxfileButton = new JRadioButton("Single Mbox File");
		singlemboxfileButton.setBackground(Color.WHITE);
		singlemboxfileButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0) 
			{
				// Single mode allows splitting, and turns off and clears hierarchy, which applies
				// only to multiple files. It doesn't enable the spinner or unit box, since those
				// follow the split checkbox, and multiple mode has already cleared it.
				if(singlemboxfileButton.isSelected())
				{
					chckbxMboxSplit.setEnabled(true);
					heirarchyCheckBox.setEnabled(false);
					heirarchyCheckBox.setSelected(false);
				}
			}
		});
		singlemboxfileButton.setBounds(10, 9, 153, 23);
		singlemboxfileButton.setSelected(true);
		buttongrp.add(singlemboxfileButton);
		panel_1.add(singlemboxfileButton);

		MultiplemboxfileButton = new JRadioButton("Multiple Mbox File");
		MultiplemboxfileButton.setBackground(Color.WHITE);
		MultiplemboxfileButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Multiple mode clears and disables splitting, disables its amount and unit, and
				// enables hierarchy without selecting it.
				if(MultiplemboxfileButton.isSelected())
				{
					chckbxMboxSplit.setEnabled(false);
					chckbxMboxSplit.setSelected(false);
					splitcomboBox.setEnabled(false);
					spinner.setEnabled(false);
					splitcomboBox.setEnabled(false);
					heirarchyCheckBox.setEnabled(true);
				}
			}
		});
		MultiplemboxfileButton.setBounds(243, 9, 163, 23);
		buttongrp.add(MultiplemboxfileButton);
		panel_1.add(MultiplemboxfileButton);


		heirarchyCheckBox = new JCheckBox("Maintain Hierarchy");
		heirarchyCheckBox.setBackground(Color.WHITE);
		heirarchyCheckBox.setBounds(243, 63, 163, 23);
		// Starts disabled to match the single-file default.
		heirarchyCheckBox.setEnabled(false);
		panel_1.add(heirarchyCheckBox);




		final JPanel panel = new JPanel();
		panel.setBackground(Color.WHITE);
		panel.setBounds(10, 54, 172, 64);
		panel_1.add(panel);
		panel.setLayout(null);
		// The title made of spaces leaves a gap in the top edge of the border, where the split
		// checkbox is drawn at y 0.
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "                            ", TitledBorder.LEADING, 
				TitledBorder.TOP, null, new Color(0, 0, 0)));

		splitcomboBox=new JComboBox<String>();
		splitcomboBox.setBounds(82, 28, 73, 27);
		splitcomboBox.addItem("MB");
		splitcomboBox.addItem("GB");
		// MB is the first item added, so it starts selected, which matches the spinner's initial
		// MB range of 500 to 900.
		splitcomboBox.setSelectedItem(0);
		splitcomboBox.setEnabled(false);
		panel.add(splitcomboBox);
		// The listener is added after the items, so filling the box fires no event. It reads
		// spinner, which is assigned below, but only in response to a user change made after
		// construction.
		splitcomboBox.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent arg0)
			{
				// Each unit gets its own range. MB runs 500 to 900 in steps of 100, so 500 goes up
				// to 600 and so on until 900. GB runs 1 to 2 in steps of 1. The value is reset to
				// the minimum, so switching units never leaves a value out of range.
				if(splitcomboBox.getSelectedIndex()==0)
				{
					spinner.setEditor(new JSpinner.NumberEditor(spinner));
					SpinnerModel sm=new SpinnerNumberModel(500, 500, 900, 100);
					spinner.setModel(sm);
					spinner.setValue(500);
					// The DefaultEditor's text field can't be edited, so the amount changes only
					// through the arrows, within the model's bounds.
					spinner.setEditor(new JSpinner.DefaultEditor(spinner));
				}
				else if(splitcomboBox.getSelectedIndex()==1)
				{
					spinner.setEditor(new JSpinner.NumberEditor(spinner));
					SpinnerModel sm=new SpinnerNumberModel(1, 1, 2, 1);
					spinner.setModel(sm);
					spinner.setValue(1);
					spinner.setEditor(new JSpinner.DefaultEditor(spinner));
				}
			}
		});

		spinner = new JSpinner();
		spinner.setBackground(Color.WHITE);
		// Disabled until the split checkbox is ticked.
		spinner.setEnabled(false);
		SpinnerModel sm=new SpinnerNumberModel(500, 500, 900, 100);
		spinner.setModel(sm);
		spinner.setValue(500);
		spinner.setBounds(26, 28, 49, 26);
		spinner.setEditor(new JSpinner.DefaultEditor(spinner));
		panel.add(spinner);


		chckbxMboxSplit = new JCheckBox("Mbox Split :");
		chckbxMboxSplit.setBackground(Color.WHITE);
		chckbxMboxSplit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// The amount and unit are enabled only while splitting is selected.
				if(chckbxMboxSplit.isSelected())
				{
					spinner.setEnabled(true);
					splitcomboBox.setEnabled(true);
				}
				else
				{
					spinner.setEnabled(false);
					splitcomboBox.setEnabled(false);
				}
			}
		});
		chckbxMboxSplit.setBounds(6, 0, 118, 23);
		panel.add(chckbxMboxSplit);





		final JButton OkButton = new JButton("");
		OkButton.setFocusPainted(false);
		OkButton.setContentAreaFilled(false);
		OkButton.setBackground(Color.LIGHT_GRAY);
		OkButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				OkButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/apply-btn-hvr.png")));
			}
			@Override
			public void mouseExited(MouseEvent e) {
				OkButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/apply-btn.png")));
			}
		});

		OkButton.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/apply-btn.png")));
		OkButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e)
			{

				// Must be set before dispose(), because dispose() ends the modal wait and the
				// caller then reads this flag.
				applyflag=true;
				System.out.println("sa"+applyflag);

				dispose();
			}
		});
		OkButton.setBounds(125, 293, 78, 29);
		getContentPane().add(OkButton);

		JButton cancelButton = new JButton("");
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
		cancelButton.setContentAreaFilled(false);
		cancelButton.setFocusPainted(false);
		cancelButton.setBackground(Color.WHITE);
		cancelButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Closes without setting applyflag, so the caller sees that the settings weren't
				// applied.
				dispose();
			}
		});

		cancelButton.setBounds(227, 293, 78, 30);
		getContentPane().add(cancelButton);



		JLabel lblNewLabel_1 = new JLabel("");
		lblNewLabel_1.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/2nd-top.png")));
		lblNewLabel_1.setBounds(0, 0, 450, 55);
		// The banner images are added after the buttons; with a null layout, components added
		// earlier are painted on top, so the buttons at y 293 appear over the bottom image at y
		// 280.
		getContentPane().add(lblNewLabel_1);

		JLabel lblNewLabel_2 = new JLabel("");
		lblNewLabel_2.setIcon(new ImageIcon(Pst2EmlDialog.class.getResource("/2nd-bottom.png")));
		lblNewLabel_2.setBounds(0, 280, 450, 55);
		getContentPane().add(lblNewLabel_2);





	}
}
