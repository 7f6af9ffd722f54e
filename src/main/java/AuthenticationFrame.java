/*
 * Shows a login dialog for a Gmail, Yahoo or Outlook mailbox, modal when the caller asks, with
 * init choosing the heading and banner from mf.outputFormat. The login button checks that both
 * fields are filled and that the address passes isValid, then starts a Connection thread. That
 * thread builds an ImapClient for the provider's IMAP host on port 993 and lists all folders to
 * prove the login works. On success the client goes into mf.client and mf.authframeflag is set
 * true before the dialog is disposed; a failed login or a confirmed close sets the flag false.
 */
import com.aspose.email.ImapClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class AuthenticationFrame extends JDialog {
	private final JPanel contentPanel = new JPanel();
	private JTextField userTF;
	private JPasswordField passTF;
	JLabel AccountType;
	JLabel loadingLabel;
	JButton btnLogIn;
	/**
	 * Owner shared in both directions: outputFormat and messageboxtitle are read from it, while
	 * client and authframeflag receive the login result.
	 */
	Pst2Mbox mf = null;
	JLabel lblNewLabel_1;


	/**
	 * Create the dialog.
	 */
	public AuthenticationFrame(JFrame parent, boolean modal, Pst2Mbox pst2Mbox) {
		super(parent, modal);
		setResizable(false);
		// The listener reads mf only when the window is closing, so registering it before mf is
		// assigned below works once the constructor has finished.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent windowEvent) {
				
				if (JOptionPane.showConfirmDialog(AuthenticationFrame.this, "Do you want to close?",								
						mf.messageboxtitle , JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,												new ImageIcon(Pst2Mbox.class.getResource("/about-icon-2.png"))) == JOptionPane.YES_OPTION) {
					// Declining the prompt keeps the dialog open; confirming records that no login
					// happened, then disposes.
					mf.authframeflag = false;
					AuthenticationFrame.this.dispose();
				}
			}
		});


		mf = pst2Mbox;
		setTitle("v19.0");		
		setBounds(100, 100, 448, 410);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		// With a null layout, each child is positioned only by its own setBounds rectangle.
		contentPanel.setLayout(null);

		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel.setBackground(Color.WHITE);
		panel.setBounds(28, 93, 393, 150);
		contentPanel.add(panel);
		panel.setLayout(null);

		userTF = new JTextField();
		userTF.setBounds(105, 17, 248, 30);
		panel.add(userTF);
		userTF.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {

			}
		});
		userTF.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {

			}
		});
		
		userTF.setFont(new Font("Calibri", Font.PLAIN, 13));
		userTF.setColumns(10);

		
		btnLogIn = new JButton("");
		// Swaps between the normal and hover icons as the pointer enters and leaves; the icon set
		// just below is the starting state.
		btnLogIn.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent event) {
				btnLogIn.setIcon(new ImageIcon(AuthenticationFrame.class.getResource("/login-hvr.png")));
			}
			@Override
			public void mouseExited(MouseEvent e) {
				btnLogIn.setIcon(new ImageIcon(AuthenticationFrame.class.getResource("/login.png")));
			}
		});
		
		
		
		btnLogIn.setIcon(new ImageIcon(AuthenticationFrame.class.getResource("/login.png")));
		btnLogIn.setFont(new Font("Calibri", Font.BOLD, 14));
		btnLogIn.setBounds(143, 109, 132, 30);
		panel.add(btnLogIn);

		passTF = new JPasswordField();
		passTF.setBounds(105, 58, 248, 30);
		panel.add(passTF);
		passTF.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {

			}
		});
		passTF.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			}
		});
		JLabel lblNewLabel = new JLabel("Email ID");
		lblNewLabel.setBounds(16, 23, 61, 17);
		panel.add(lblNewLabel);
		lblNewLabel.setFont(new Font("Dialog", Font.BOLD, 12));

		JLabel lblPassword = new JLabel("Password");
		lblPassword.setBounds(16, 65, 75, 17);
		panel.add(lblPassword);
		lblPassword.setFont(new Font("Dialog", Font.BOLD, 12));

		// Spinner shown only while a Connection thread runs, placed just left of the login button.
		loadingLabel = new JLabel("");
		loadingLabel.setVisible(false);
		loadingLabel.setIcon(new ImageIcon(AuthenticationFrame.class.getResource("/loading.gif")));
		loadingLabel.setBounds(86, 104, 47, 40);
		panel.add(loadingLabel);

		btnLogIn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Checks run in order: empty fields first, then address format, so a blank address
				// never reaches isValid. Only when both pass is a Connection started, so the
				// blocking login runs on its own thread rather than the event thread.
				if (userTF.getText().isEmpty() || passTF.getText().isEmpty()) {
					JOptionPane.showMessageDialog(AuthenticationFrame.this, "Please fill all fields",
							mf.messageboxtitle, JOptionPane.OK_OPTION,
							new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
				} else if (!isValid(userTF.getText())) {
					JOptionPane.showMessageDialog(AuthenticationFrame.this, "Please Enter Valid Email Address",
							mf.messageboxtitle, JOptionPane.OK_OPTION,
							new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
				} else {
					Connection ob = new Connection();
					ob.start();
				}
			}
		});

		JPanel panel_1 = new JPanel();
		panel_1.setFont(new Font("Tahoma", Font.BOLD, 12));
		panel_1.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "*note ", TitledBorder.LEADING,
				TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_1.setBackground(Color.WHITE);
		panel_1.setBounds(29, 254, 391, 116);
		contentPanel.add(panel_1);
		panel_1.setLayout(null);

		JLabel lblInCaseYou = new JLabel("In case you are having trouble . make sure you");
		lblInCaseYou.setBounds(47, 19, 326, 17);
		panel_1.add(lblInCaseYou);
		lblInCaseYou.setFont(new Font("Dialog", Font.PLAIN, 14));
		
		JLabel label_1 = new JLabel("1) Turn off  'Two Step Authentication'  ");
		label_1.setBounds(57, 47, 316, 20);
		panel_1.add(label_1);
		label_1.setFont(new Font("Dialog", Font.PLAIN, 14));

		JLabel label_2 = new JLabel("2) Turn on acess to 'Less Secured Apps'");
		label_2.setBounds(57, 78, 316, 20);
		panel_1.add(label_2);
		label_2.setFont(new Font("Dialog", Font.PLAIN, 14));
		
		AccountType = new JLabel("Sign in to your Gmail Account ");
		AccountType.setFont(new Font("Calibri", Font.BOLD, 14));
		AccountType.setBounds(17, 67, 274, 17);
		contentPanel.add(AccountType);
		
		lblNewLabel_1 = new JLabel("");
		lblNewLabel_1.setIcon(new ImageIcon(AuthenticationFrame.class.getResource("/topbar(gmail).png")));
		lblNewLabel_1.setBounds(0, 0, 451, 50);
		contentPanel.add(lblNewLabel_1);
		
		// init runs last because it replaces the Gmail heading and banner set just above when
		// another provider is selected.
		init();
	}

	
	/**
	 * Picks heading and banner from mf.outputFormat; any value other than the three listed leaves
	 * the Gmail defaults from the constructor in place.
	 */
	public void init()
	{
		// output formats: 7 = Gmail, 8 = Yahoo, 9 = Outlook
		if(mf.outputFormat == 7)
		{
			AccountType.setText("Sign in to your Gmail Account");
			lblNewLabel_1.setIcon(new ImageIcon(AuthenticationFrame.class.getResource("/topbar(gmail).png")));
		}
		else if(mf.outputFormat == 8)
		{
			AccountType.setText("Sign in to your Yahoo Account");
			lblNewLabel_1.setIcon(new ImageIcon(AuthenticationFrame.class.getResource("/topbar(yahoo).png")));
		}
		else if(mf.outputFormat == 9)
		{
			AccountType.setText("Sign in to your Outlook Account");
			lblNewLabel_1.setIcon(new ImageIcon(AuthenticationFrame.class.getResource("/topbar(outlook).png")));
		}
	}
	
	/**
	 * Performs one login attempt per button press; the button is disabled for the whole attempt,
	 * so a second press cannot start a parallel thread.
	 */
	class Connection extends Thread {
		public void run() {
			loadingLabel.setVisible(true);
			btnLogIn.setEnabled(false);			
			try {
				ImapClient client = new ImapClient();
				// Host follows the same three format codes as init; for any other code no host is
				// set before connecting.
				if(mf.outputFormat == 7)
					client.setHost("imap.gmail.com");			 
				else if(mf.outputFormat == 8)			 
					client.setHost("imap.mail.yahoo.com");			 
				else if(mf.outputFormat == 9)		
					client.setHost("imap-mail.outlook.com");	
				// 993 is the standard IMAP-over-SSL port, used for all three providers.
				client.setPort(993);
				client.setUsername(userTF.getText());
				client.setPassword(passTF.getText());
				System.out.println(client);
				// Listing every folder forces the client to connect and log in, so a bad host,
				// network or password surfaces here as an exception before anything on mf is
				// changed.
				client.listFolders("*");
				// The timeout is raised only after the login check succeeds, so the check itself
				// runs with whatever timeout the client already had.
				client.setTimeout(Integer.MAX_VALUE);
				mf.client = client;
				mf.authframeflag = true;
				dispose();

			}

			catch (Exception ex) {
				loadingLabel.setVisible(false);
				btnLogIn.setEnabled(true);
				// The exception text picks the message: these two strings are reported as a
				// connection problem, and any other text is reported as bad credentials.
				if (ex.getMessage().equals("ConnectFailure") || ex.getMessage().equals("Operation has been canceled")) {
					JOptionPane.showMessageDialog(AuthenticationFrame.this, "Connection failure,please check for the internet connection!!",mf.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,																						new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
					
					mf.authframeflag = false;
				} else {
					JOptionPane.showMessageDialog(AuthenticationFrame.this, "Invalid Credentials",mf.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,																						new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
					mf.authframeflag = false;
				}
		
			}
			// Runs after both the success and failure paths; after a failure it repeats the reset
			// already done in the catch block.
			loadingLabel.setVisible(false);
			btnLogIn.setEnabled(true);
		}

	}

	/**
	 * Accepts a local part of letters, digits and _+&*- in dot-separated runs, then an @, then one
	 * or more domain labels each followed by a dot, then a final label of 2 to 7 letters. A local
	 * part with two dots in a row fails because each dot must be followed by at least one allowed
	 * character, and a final label of one letter or containing a digit fails. The pattern is
	 * compiled again on every call.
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
