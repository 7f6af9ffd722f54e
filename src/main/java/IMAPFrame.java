/*
 * Shows a login dialog for any IMAP server, where the user types address, password, host and port,
 * with the port prefilled as 993. The login button checks that address, password and host are
 * filled and that the address passes isValid, then starts a Connection thread that builds an
 * ImapClient from the four fields and lists all folders to prove the login. Success stores the
 * client in mf.client, sets mf.authframeflag true and disposes the dialog; a failed login or a
 * confirmed close sets the flag false. The shared Pst2Mbox instance mf supplies the message box
 * title and, for unrecognised errors, the logger.
 */
import com.aspose.email.ImapClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class IMAPFrame extends JDialog {
	private final JPanel contentPanel = new JPanel();
	private JTextField emailTF;
	private JPasswordField passTF;
	private JTextField imapHostTF;
	private JTextField imapPortTF;
	/**
	 * Shared owner: receives client and authframeflag, and supplies messageboxtitle and logger.
	 */
	Pst2Mbox mf;
	JLabel loadinglabel;
	JButton btnLogIn;

	/**
	 * Create the dialog.
	 */
	public IMAPFrame(JFrame parent, boolean modal, Pst2Mbox pst2Mbox) {
		super(parent, modal);
		setResizable(false);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent windowEvent) {

				// Declining keeps the dialog open; confirming records that no login happened, then
				// disposes.
				if (JOptionPane.showConfirmDialog(IMAPFrame.this, "Do you want to close?", mf.messageboxtitle,
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/about-icon-2.png"))) == JOptionPane.YES_OPTION) {
					mf.authframeflag = false;
					IMAPFrame.this.dispose();
				}
			}
		});
		setTitle("v19.0");
		mf = pst2Mbox;
		setBounds(100, 100, 472, 393);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(null);

		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel.setBackground(Color.WHITE);
		panel.setBounds(14, 62, 440, 125);
		contentPanel.add(panel);
		panel.setLayout(null);

		JLabel lblEmailAddress = new JLabel("Email Address");
		lblEmailAddress.setBounds(10, 28, 92, 17);
		panel.add(lblEmailAddress);
		lblEmailAddress.setFont(new Font("Dialog", Font.BOLD, 12));

		emailTF = new JTextField();
		emailTF.setBounds(112, 22, 315, 27);
		panel.add(emailTF);
		emailTF.setText("");
		emailTF.setFont(new Font("Dialog", Font.PLAIN, 11));
		emailTF.setColumns(10);

		JLabel label_1 = new JLabel("Password");
		label_1.setBounds(10, 79, 92, 17);
		panel.add(label_1);
		label_1.setFont(new Font("Dialog", Font.BOLD, 12));

		passTF = new JPasswordField();
		passTF.setFont(new Font("Dialog", Font.PLAIN, 11));
		passTF.setBounds(112, 72, 315, 27);
		panel.add(passTF);
		passTF.setText("");

		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_1.setBackground(Color.WHITE);
		panel_1.setBounds(14, 198, 440, 98);
		contentPanel.add(panel_1);
		panel_1.setLayout(null);

		JLabel lblImap = new JLabel("IMAP Host");
		lblImap.setBounds(10, 17, 80, 17);
		panel_1.add(lblImap);
		lblImap.setFont(new Font("Dialog", Font.BOLD, 12));

		imapHostTF = new JTextField();
		imapHostTF.setBounds(114, 11, 216, 27);
		panel_1.add(imapHostTF);
		imapHostTF.setFont(new Font("Dialog", Font.PLAIN, 11));
		imapHostTF.setColumns(10);

		JLabel lblPort = new JLabel("Port");
		lblPort.setBounds(10, 56, 80, 17);
		panel_1.add(lblPort);
		lblPort.setFont(new Font("Dialog", Font.BOLD, 12));

		imapPortTF = new JTextField();
		// Prefilled with the standard IMAP-over-SSL port; the text is parsed only when a login
		// starts, not while typing.
		imapPortTF.setText("993");
		imapPortTF.setBounds(114, 51, 93, 27);
		panel_1.add(imapPortTF);
		imapPortTF.setFont(new Font("Dialog", Font.PLAIN, 11));
		imapPortTF.setColumns(10);

		btnLogIn = new JButton("");
		btnLogIn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// The port is not among the required fields, so an empty or non-numeric port
				// passes these checks and is only rejected when Connection parses it.
				if (emailTF.getText().isEmpty() || passTF.getText().isEmpty() || imapHostTF.getText().isEmpty()) {
					JOptionPane.showMessageDialog(IMAPFrame.this, "Please fill all fields", mf.messageboxtitle,
							JOptionPane.OK_OPTION,
							new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
				} else if (!isValid(emailTF.getText())) {
					JOptionPane.showMessageDialog(IMAPFrame.this, "Please Enter Valid Email Address",
							mf.messageboxtitle, JOptionPane.OK_OPTION,
							new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
				} else {
					Connection ob = new Connection();
					ob.start();
				}
			}
		});
		// The button starts with the hover icon and, having no mouse listener, keeps it.
		btnLogIn.setIcon(new ImageIcon(AuthenticationFrame.class.getResource("/login-hvr.png")));
		btnLogIn.setFont(new Font("Calibri", Font.BOLD, 14));
		btnLogIn.setBounds(173, 313, 132, 30);
		contentPanel.add(btnLogIn);

		loadinglabel = new JLabel("");
		loadinglabel.setVisible(false);
		loadinglabel.setIcon(new ImageIcon(IMAPFrame.class.getResource("/loading.gif")));
		loadinglabel.setBounds(121, 307, 47, 40);
		contentPanel.add(loadinglabel);

		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setIcon(new ImageIcon(IMAPFrame.class.getResource("/topbar(imap).png")));
		lblNewLabel.setBounds(0, 0, 471, 50);
		contentPanel.add(lblNewLabel);
		init();
	}

	/**
	 * Empty, so the call at the end of the constructor changes nothing; host and port come from
	 * the user instead of a provider code.
	 */
	public void init() {
	}

	/**
	 * Performs one login attempt per press; the login button stays disabled until the attempt
	 * ends.
	 */
	class Connection extends Thread {
		public void run() {
			loadinglabel.setVisible(true);
			btnLogIn.setEnabled(false);
			try {
				ImapClient client = new ImapClient();
				client.setHost(imapHostTF.getText());
				// A non-numeric or empty port makes parseInt throw NumberFormatException, which
				// the catch below handles as an unrecognised error: it is logged and shown as
				// invalid credentials.
				client.setPort(Integer.parseInt(imapPortTF.getText()));
				client.setUsername(emailTF.getText());
				client.setPassword(passTF.getText());
				// Listing every folder forces the connect and login, so any failure throws here
				// before mf is touched.
				client.listFolders("*");
				client.setTimeout(Integer.MAX_VALUE);
				mf.client = client;
				mf.authframeflag = true;
				dispose();

			}

			catch (Exception ex) {
				loadinglabel.setVisible(false);
				btnLogIn.setEnabled(true);
				// The two listed texts are reported as a connection problem; every other error
				// takes the logging branch.
				if (ex.getMessage().equals("ConnectFailure") || ex.getMessage().equals("Operation has been canceled")) {
					JOptionPane.showMessageDialog(IMAPFrame.this, "Connection Failure,please check for connection!!",
							mf.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
							new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
					mf.authframeflag = false;
				} else {
					// Records the library's own message, which the user-facing notice below does
					// not show.
					mf.logger.info("Imap Client Error :" + ex.getMessage());
					JOptionPane.showMessageDialog(IMAPFrame.this, "Invalid Credentials", mf.messageboxtitle,
							JOptionPane.INFORMATION_MESSAGE,
							new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
					mf.authframeflag = false;
				}

			}
			// Runs after both paths; after a failure it repeats the reset done in the catch block.
			loadinglabel.setVisible(false);
			btnLogIn.setEnabled(true);
		}

	}

	/**
	 * Uses the same pattern as the provider dialog: dot-separated local runs, one or more dotted
	 * domain labels and a final label of 2 to 7 letters.
	 */
	public boolean isValid(String email) {
		String emailRegex = "^[a-zA-Z0-9_+&*-]+(?:\\." + "[a-zA-Z0-9_+&*-]+)*@" + "(?:[a-zA-Z0-9-]+\\.)+[a-z"
				+ "A-Z]{2,7}$";
		Pattern pat = Pattern.compile(emailRegex);
		if (email == null)
			return false;
		return pat.matcher(email).matches();
	}
}
