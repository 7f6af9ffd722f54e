/*
 * Builds a fixed-size About dialog showing the program name with an icon, a fixed version and the
 * edition the caller passes in, plus an OK button that disposes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The About box: the program's name, version and edition ("Demo" or "Full").
 */
public class AboutDialog extends JDialog {

	public AboutDialog(JFrame parent, boolean modal, String edition) {
		super(parent, modal);
		setTitle("About");
		setResizable(false);
		// Closing from the title bar disposes the dialog, the same as pressing OK.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 360, 200);
		getContentPane().setLayout(new BorderLayout());

		// Zero rows with one column gives each added label its own row of equal height.
		JPanel contentPanel = new JPanel(new GridLayout(0, 1));
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(new EmptyBorder(10, 15, 10, 15));
		getContentPane().add(contentPanel, BorderLayout.CENTER);

		JLabel nameLabel = new JLabel("PST to MBOX Converter", new ImageIcon(AboutDialog.class.getResource("/about-icon-2.png")), JLabel.LEFT);
		nameLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		contentPanel.add(nameLabel);
		contentPanel.add(new JLabel("Version: v19.0"));
		contentPanel.add(new JLabel("Edition: " + edition));

		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPane.setBackground(Color.WHITE);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		buttonPane.add(okButton);
		// As the default button, OK also closes the dialog when Enter is pressed.
		getRootPane().setDefaultButton(okButton);
	}
}
