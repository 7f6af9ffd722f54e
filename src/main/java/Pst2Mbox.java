/*
 * Desktop Swing tool that collects PST files in a table, shows one file's folders as a checkbox
 * tree, and exports messages to mbox files with Aspose.Email; other target formats are handed to
 * SaveClass, SaveClass1 and related classes. Worker threads do the slow work. AddFilesThread and
 * AddFolderThread fill the table, AddTreeThread opens a PersonalStorage and builds tree nodes
 * through getTree and search, and three save threads walk the folder tree recursively. Each save
 * thread converts every item to a temporary EML file, loads it back as a MailMessage and appends
 * it with an MboxrdStorageWriter. The Save handler turns checked tree paths into pstfolderlist
 * entries, which the single-PST walks compare with each folder's converted retrieveFullPath().
 * Shared fields link the parts: a visible progress bar marks a running job, stop asks for
 * cancellation, the text of model's root names the previewed PST, and singlewriteStream,
 * singlefile and fileCount track the current mbox part.
 */
import com.aspose.email.EmlSaveOptions;
import com.aspose.email.FolderInfo;
import com.aspose.email.ImapClient;
import com.aspose.email.License;
import com.aspose.email.MailMessage;
import com.aspose.email.MapiMessage;
import com.aspose.email.MboxrdStorageWriter;
import com.aspose.email.MessageInfo;
import com.aspose.email.MessageInfoCollection;
import com.aspose.email.PersonalStorage;

import it.cnr.imaa.essi.lablib.gui.checkboxtree.CheckboxTree;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.regex.Matcher;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class Pst2Mbox 
{
	JFrame frame;
	/**
	 * Besides showing progress, its visibility works as the busy flag: the add, remove, preview
	 * and save handlers refuse to start while it is visible, and each worker hides it when done.
	 */
	JProgressBar progressBar;
	JButton stopButton, addFolderButton,addFilesButton,removeButton , removeallButton;
	/**
	 * Model of the checkbox tree. AddTreeThread sets its root to a node whose text is the absolute
	 * path of the previewed PST. The Save handler and the save threads read that text back, to
	 * strip it from checked paths and to reopen the file.
	 */
	DefaultTreeModel model;
	/**
	 * Root node of the current tree; getTree inserts top-level folder nodes under it, and search
	 * starts from it.
	 */
	DefaultMutableTreeNode root;
	DefaultMutableTreeNode lastNode2;
	/**
	 * Node last matched by search or last inserted at top level by getTree; getTree appends each
	 * child folder node to it, so search has to run just before the append.
	 */
	DefaultMutableTreeNode lastNode;
	JButton SaveButton;
	String value="";
	JTable table;
	JLabel FolderNameLabel;
	/**
	 * Binary size units (1 KB = 1024 bytes, 1 MB = 1,048,576 bytes and so on) that bytes2String
	 * uses to pick a unit.
	 */
	double SPACE_KB=1024 , SPACE_MB=1024*SPACE_KB, SPACE_GB=1024*SPACE_MB, SPACE_TB=1024*SPACE_GB;
	/**
	 * PST files found by the folder scan. The Add Folder handler clears it before each scan,
	 * trace1 and trace add to it, and AddFolderThread receives this same list as its filelist.
	 */
	ArrayList<File> list=new ArrayList<File>();
	/**
	 * Checked folder paths relative to the PST root, with the HTML bold prefix removed and
	 * backslashes rewritten by the same replacement the save walks apply to retrieveFullPath(), so
	 * an entry equals the converted path of the folder it names. The preview buttons, backtoPage
	 * and the Save handler clear it.
	 */
	ArrayList<String> pstfolderlist = new ArrayList<String>();
	/**
	 * Cancel flag raised by the Stop button and the close paths. Workers poll it between files,
	 * folders and items, so a request takes effect after the current item; each worker clears it
	 * when it finishes.
	 */
	boolean stop=false;
	JButton treepreviewButton ;
	CheckboxTree tree;
	JPanel cardpanel;
	JScrollPane scrollPane_1, scrollPane;
	JButton tablepreviewButton;
	/**
	 * Part number in the names of mbox part files. It is only ever increased, never reset, so
	 * numbering carries on across exports within one session.
	 */
	int fileCount=0;
	/**
	 * Stream of the mbox part being appended to by the single-file and multiple-PST exports; the
	 * split logic closes it and replaces it with the next part's stream.
	 */
	FileOutputStream singlewriteStream;
	/**
	 * File behind singlewriteStream; the split logic compares its length on disk with the size
	 * limit.
	 */
	File singlefile;
	JRadioButton SingleRadioButton, MultiRadioButton;
	/**
	 * Options from the last PstSaveDialog (destination, temp folder, hierarchy, split). The save
	 * threads read its fields while they run, so it must be set before any save thread starts.
	 */
	PstSaveDialog pstsavedialog ;
	JPanel panel;
	Pst2EmlDialog dialog;
	JComboBox<String> comboBox;
	static Pst2Mbox window;
	String messageboxtitle ="Sample Mail Converter" ;
	String logfilepath = System.getProperty("user.home")+ File.separator +"Documents" + File.separator + messageboxtitle + ".log";
	Logger logger;
	/**
	 * Number of folders exported in the current run; the Save handler resets it and the completion
	 * log reports it.
	 */
	int foldersavecount ;
	JPanel panel_1;
	private JLabel lblNewLabel_1;
	private JLabel lblNewLabel_2;
	/**
	 * Index of the chosen server export option, stored before the login dialog opens.
	 */
	int outputFormat;
	/**
	 * Read after the login dialog closes; the server export starts with client only when this is
	 * true.
	 */
	boolean authframeflag=false;
	ImapClient client;
	/**
	 * When true, each mbox export loop stops at item index 25, so at most 25 items per folder are
	 * written, and the buy button is shown.
	 */
	boolean demo;
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) 
	{ 
		// Builds and shows the window on the event thread. The look and feel is set before any
		// component exists so that every component picks it up. Any exception during start-up is
		// swallowed, and then no window appears.
		EventQueue.invokeLater(new Runnable() 
		{
			public void run()
			{
				try 
				{
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					// The demo flag is fixed here, so this entry point starts in demo mode.
					boolean demo=true; 
					window = new Pst2Mbox(demo);
					window.frame.setFont(new Font("System", Font.PLAIN, 14));
					window.frame.setTitle("v19.0");
					// Replaces the EXIT_ON_CLOSE set in initialize, so closing the window goes
					// only through the confirmation in the windowClosing listener.
					window.frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
					window.frame.setVisible(true);

				} 
			catch (Exception e) 
			{
			}
		}
			}); 
	}
	
	/**
	 * Create the application.
	 */
	public Pst2Mbox(boolean demo) 
	{
		  this.demo=demo;
		  if(this.demo == true)
		  {
			  // Shown before initialize runs, while frame is still null, so this dialog has no
			  // owner window.
			  JOptionPane.showMessageDialog(frame,"Demo version will export only 25 items per folder. Click on buy to purchase full version.", messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
		        		new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
		  }
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	@SuppressWarnings("serial")
	private void initialize() 
	{
			//Builder for defining the frame
			frame = new JFrame();
			frame.setTitle("v19.0");
			frame.setIconImage(Toolkit.getDefaultToolkit().getImage(Pst2Mbox.class.getResource("/mainIcon.png")));
			// Close confirmation for the window. On Yes it logs, raises stop, opens the product
			// page in demo mode and exits the JVM; browser failures are ignored so that the exit
			// still happens.
			frame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent windowEvent)
				{
					int confirm = JOptionPane.showConfirmDialog(frame, "Are you sure you want to close this application?", messageboxtitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
							new ImageIcon(Pst2Mbox.class.getResource("/about-icon-2.png")));
				    // Any answer but Yes, including closing the dialog, leaves the application running.
				    if (confirm == JOptionPane.YES_OPTION) 
					{
						logger.info("Application has been closed by user");
						stop = true;
						if(demo)
						{
							URI uri;
							try 
							{
								uri = new URI("https://www.vendor.example/product.php");
								Desktop.getDesktop().browse(uri);
							} 
							catch (URISyntaxException | IOException e1) 
							{
							}
						}
						System.exit(0);
					}
				}
			});
			frame.getContentPane().setBackground(Color.WHITE);
			frame.setAutoRequestFocus(false);
			frame.setResizable(false);
			// The negative origin is overridden further down by setLocationRelativeTo(null),
			// which centres the 766x558 frame.
			frame.setBounds(-3, -19, 766, 558); 
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// Null layout: every component below is placed by setBounds, which is why the frame is
			// made non-resizable above.
			frame.getContentPane().setLayout(null);
			frame.setLocationRelativeTo(null);
			// The logger has to exist before the licence step below, whose failure path logs
			// through it, and before any close handler can run.
			logFile();
			try 
			{
				// Licence set-up. The bundled resource bytes go through ency.decrypt, the
				// resulting text is written to Email.txt in the temp directory, that path is given
				// to License.setLicense, and the file is then deleted. The buffer is sized from
				// available() and filled by a single read. Any failure, including a missing
				// resource, is only logged, and the window still opens.
				InputStream is = Pst2Mbox.class.getResourceAsStream("/data.txt");
				byte[] buff = new byte[is.available()];
				is.read(buff);
				ency td = new ency();
				String decrpt = td.decrypt(buff);
				OutputStream outStream = new FileOutputStream(System.getProperty("java.io.tmpdir") +File.separator+"Email.txt");
				byte[] dataBytes =decrpt.getBytes();
				outStream.write(dataBytes);
				is.close();
				outStream.flush();
				outStream.close();
				File file=new File(System.getProperty("java.io.tmpdir") +File.separator+"Email.txt");
				if (file.exists()) 
				{
					License lic = new License();
			        lic.setLicense(file.getPath());
			        file.delete();
				}
				// This second check deletes the temp file if the delete above left it in place.
				file=new File(System.getProperty("java.io.tmpdir") +File.separator+"Email.txt");
				if (file.exists()) 
				{
					file.delete();
				}
		    } 
			catch (Exception e1)
			{
				logger.info("Emailtxt Error");
			}
			lblNewLabel_1 = new JLabel();
			lblNewLabel_1.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/topbar.png")));
			lblNewLabel_1.setBounds(-1, 0, 767, 72);
			frame.getContentPane().add(lblNewLabel_1);
			
			panel_1 = new JPanel();
			panel_1.setOpaque(false);
			panel_1.setBackground(Color.WHITE);
			panel_1.setBounds(619, 78, 135, 273);
			frame.getContentPane().add(panel_1);
			// One-column grid, so the six side buttons stack in the order they are added.
			panel_1.setLayout(new GridLayout(0, 1, 0, 0));
			
			addFilesButton = new JButton("");
			addFilesButton.setBorderPainted(false);
			addFilesButton.setContentAreaFilled(false);
			addFilesButton.setFocusPainted(false);
			// Hover handlers swap between the normal icon and its -hvr variant; every image button
			// below follows the same pattern.
			addFilesButton.addMouseListener(new MouseAdapter() 
			{
			        public void mouseEntered(MouseEvent arg0) 
			        {
			        	addFilesButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/add-file-btn-hvr.png")));
			        }

			         public void mouseExited(MouseEvent e) 
			         {
			        	 addFilesButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/add-file-btn.png")));
			         }
			});
			addFilesButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/add-file-btn.png")));
			addFilesButton.setOpaque(false);
			panel_1.add(addFilesButton);
			addFilesButton.setBackground(Color.LIGHT_GRAY);
			addFilesButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent arg0)
				{
					// A visible progress bar means a worker is running, so adding is refused until
					// the bar is hidden.
					if(progressBar.isVisible())
					{
						JOptionPane.showMessageDialog(frame,"Please stop the running process",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
					        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					// Finds the card that CardLayout is showing, which is the only visible child
					// of cardpanel, and identifies it by the name set on its scroll pane
					// (tablescroll or treescroll).
					JScrollPane card = null;
					for(Component comp : cardpanel.getComponents()) 
					{
					      if(comp.isVisible()==true)
						  {
							  card= (JScrollPane) comp;
							  System.out.println(card.getName());
						  }
					}
					if(card.getName().equals("tablescroll"))
					{
						// Opens in the Desktop folder under the user's home, allows several files,
						// and lists only .pst files.
						JFileChooser chooser = new JFileChooser(System.getProperty("user.home")+ File.separator +"Desktop");	
						chooser.setMultiSelectionEnabled(true);
						chooser.setAcceptAllFileFilterUsed(false);
						chooser.setFileFilter(new FileNameExtensionFilter("Pst File", "pst"));	        	
			            int ret = chooser.showOpenDialog(frame);
			    		if (ret == JFileChooser.APPROVE_OPTION)
			    		{
				    		// Only the first selected file is checked for existence; all selected
				    		// files are then passed to the thread.
				    		File check = new File(chooser.getSelectedFile()+"");
				    		if(!check.exists())
				    		{
				    			JOptionPane.showMessageDialog(frame,"   File doesn't exists!!",messageboxtitle, JOptionPane.ERROR_MESSAGE,
				    					new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
				    			return;
				    		}
				    		File[] files = chooser.getSelectedFiles();
				    		// The bar is shown before the thread starts, so a second click is
				    		// refused at once.
				    		progressBar.setVisible(true); 
							progressBar.setMaximum(100);
				    		AddFilesThread addobj = new AddFilesThread(files);
				    		addobj.start();
			    		}
			    	}
					else
					{
						JOptionPane.showMessageDialog(frame, "Please switch to table view ",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
				}
			}
					
					
					);
			
			
			addFolderButton = new JButton("");
			addFolderButton.setBorderPainted(false);
			addFolderButton.setContentAreaFilled(false);
			addFolderButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/add-folder-btn.png")));
			addFolderButton.setFocusPainted(false);
			addFolderButton.setOpaque(false);
			panel_1.add(addFolderButton);
			addFolderButton.addMouseListener(new MouseAdapter() 
			{
		        public void mouseEntered(MouseEvent arg0) 
		        {
		        	addFolderButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/add-folder-btn-hvr.png")));
		        }

		         public void mouseExited(MouseEvent e) {
		        	 addFolderButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/add-folder-btn.png")));
		         }
			});
			addFolderButton.setBackground(Color.LIGHT_GRAY);
			addFolderButton.addActionListener(new ActionListener() 
			{
				
				public void actionPerformed(ActionEvent arg0)
				{
					if(progressBar.isVisible())
					{
						JOptionPane.showMessageDialog(frame,"Please stop the running process",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
					        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					JScrollPane card = null;
					for(Component comp : cardpanel.getComponents()) 
					{
					      if(comp.isVisible()==true)
						  {
							  card= (JScrollPane) comp;
						  }
					}
					if(card.getName().equals("tablescroll"))
					{
						// The scan result list is a shared field that gets reused, so it is
						// emptied before each new scan.
						list.clear();
						JFileChooser chooser = new JFileChooser(System.getProperty("user.home")+ File.separator +"Desktop");	
						// Only directories can be picked; the thread then searches the chosen
						// directory and every level below it.
						chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
						chooser.setMultiSelectionEnabled(false);
						chooser.setAcceptAllFileFilterUsed(true);
						
						int ret = chooser.showOpenDialog(frame);
						if (ret == JFileChooser.APPROVE_OPTION)
						{
							File check = new File(chooser.getSelectedFile()+"");
							if(!check.exists())
							{
								 JOptionPane.showMessageDialog(frame, "Folder doesn't exists!!",messageboxtitle, JOptionPane.ERROR_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
								return;
							}
							File folder = chooser.getSelectedFile();
							AddFolderThread addFolderobj = new AddFolderThread(list, folder);
							addFolderobj.start();
						}
					}
					else
					{
						JOptionPane.showMessageDialog(frame, "Please switch to table view ",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
				}
			}
					);

			removeButton = new JButton("");
			removeButton.setBorderPainted(false);
			removeButton.setContentAreaFilled(false);
			removeButton.addMouseListener(new MouseAdapter() 
			{
			        public void mouseEntered(MouseEvent arg0) 
			        {
			        	removeButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/remove-file-btn-hvr.png")));
			        }

			         public void mouseExited(MouseEvent e) 
			         {
			        	 removeButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/remove-file-btn.png")));
			         }
			});
			removeButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/remove-file-btn.png")));
			removeButton.setFocusPainted(false);
			removeButton.setOpaque(false);
			panel_1.add(removeButton);
			removeButton.setBackground(Color.LIGHT_GRAY);
			removeButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					if(progressBar.isVisible())
					{
						JOptionPane.showMessageDialog(frame,"Please stop the running process",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
					        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					DefaultTableModel tablemodel = (DefaultTableModel) table.getModel();
					if(tablemodel.getRowCount() <1)
					{
						JOptionPane.showMessageDialog(frame,"Please add files to remove",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					int[] selectedRows = table.getSelectedRows();
					if(selectedRows.length<1)
					{
						JOptionPane.showMessageDialog(frame,"Please Select files to remove",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					JScrollPane card = null;
					for(Component comp : cardpanel.getComponents()) 
					{
					      if(comp.isVisible()==true)
						  {
							  card= (JScrollPane) comp;
						  }
					}
					if(card.getName().equals("tablescroll"))
					{
						// Rows are removed from the highest selected index down, because each
						// removal shifts later rows up. For selected rows {1, 3}, removing row 1
						// first would move the old row 3 to index 2, and the second call would
						// remove the wrong row.
						for (int i = selectedRows.length - 1; i >= 0; i--)
						{
							tablemodel.removeRow(selectedRows[i]);
						} 
					}
					else
					{
						JOptionPane.showMessageDialog(frame, "Please switch to table View ",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
				}
			});


			
			removeallButton = new JButton();
			removeallButton.setBorderPainted(false);
			removeallButton.setContentAreaFilled(false);
			removeallButton.addMouseListener(new MouseAdapter() 
			{
			        public void mouseEntered(MouseEvent arg0) 
			        {
			        	removeallButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/remove-all-btn-hvr.png")));
			        }

			         public void mouseExited(MouseEvent e) 
			         {
			        	 removeallButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/remove-all-btn.png")));
			         }
			});
			removeallButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/remove-all-btn.png")));
			removeallButton.setFocusPainted(false);
			removeallButton.setOpaque(false);
			panel_1.add(removeallButton);
			removeallButton.setBackground(Color.LIGHT_GRAY);
			removeallButton.addActionListener(new ActionListener() 
			{
				
				public void actionPerformed(ActionEvent arg0) 
				{
					if(progressBar.isVisible())
					{
						JOptionPane.showMessageDialog(frame,"Please stop the running process",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
					        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					DefaultTableModel tablemodel = (DefaultTableModel) table.getModel();
					if(tablemodel.getRowCount() <1)
					{
						JOptionPane.showMessageDialog(frame,"Please add files to remove",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					JScrollPane card = null;
					for(Component comp : cardpanel.getComponents()) 
					{
					      if(comp.isVisible()==true)
						  {
							  card= (JScrollPane) comp;
						  }
					}
					 if (card.getName().equals("tablescroll"))
			            {
			                // Rows are removed from the last one down, so every index stays valid.
			                int Rows = table.getModel().getRowCount();
			                for(int i = Rows -1 ; i >=0; i--)
			                {
			                	tablemodel.removeRow(i);
			                }	
			            }
					 else
					 {
						 JOptionPane.showMessageDialog(frame, "Please switch to table view ",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
				        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
							return;
					 }
				}
			});

			tablepreviewButton = new JButton();
			tablepreviewButton.setBorderPainted(false);
			tablepreviewButton.setContentAreaFilled(false);
			tablepreviewButton.addMouseListener(new MouseAdapter() 
			{
			        public void mouseEntered(MouseEvent arg0) 
			        {
			        	tablepreviewButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/previous-btn-hvr.png")));
			        }

			         public void mouseExited(MouseEvent e) 
			         {
			        	 tablepreviewButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/previous-btn.png")));
			         }
			});
			tablepreviewButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/previous-btn.png")));
			tablepreviewButton.setFocusPainted(false);
			tablepreviewButton.setOpaque(false);
			panel_1.add(tablepreviewButton);
			tablepreviewButton.setBackground(Color.LIGHT_GRAY);
			tablepreviewButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					if(progressBar.isVisible())
					{
						JOptionPane.showMessageDialog(frame,"Please wait for completing the process",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
					        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					// Discards the previewed tree and its checked paths, shows the table card, and
					// re-enables multiple mode, which the tree preview had disabled.
					tree.setModel(new DefaultTreeModel(
							new DefaultMutableTreeNode("Root Folder") {	}));
					pstfolderlist.clear();
					tablepreviewButton.setEnabled(false);
					treepreviewButton.setEnabled(true);
					CardLayout cardLayout = (CardLayout) cardpanel.getLayout();	
					// The card names used here must match the names given to cardpanel.add for the
					// table and tree scroll panes.
					cardLayout.show(cardpanel, "name_1397143164409877");
					MultiRadioButton.setEnabled(true);
				}
			});
			// Starts disabled because the table card is the one shown first.
			tablepreviewButton.setEnabled(false);
			
			treepreviewButton = new JButton();
			treepreviewButton.setBorderPainted(false);
			treepreviewButton.setContentAreaFilled(false);
			treepreviewButton.addMouseListener(new MouseAdapter() 
			{
			        public void mouseEntered(MouseEvent arg0) 
			        {
			        	treepreviewButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/next-btn-hvr.png")));
			        }

			         public void mouseExited(MouseEvent e) 
			         {
			        	 treepreviewButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/next-btn.png")));
			         }
			});
			treepreviewButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/next-btn.png")));
			treepreviewButton.setFocusPainted(false);
			treepreviewButton.setOpaque(false);
			panel_1.add(treepreviewButton);
			treepreviewButton.setBackground(Color.LIGHT_GRAY);
			treepreviewButton.addActionListener(new ActionListener() 
			{
				
				public void actionPerformed(ActionEvent arg0) 
				{
					if(progressBar.isVisible())
					{
						JOptionPane.showMessageDialog(frame,"Please wait for completing the process",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
					        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					// The tree is reset before the checks, so even a refused request clears the
					// previous preview.
					tree.setModel(new DefaultTreeModel(
							new DefaultMutableTreeNode("Root Folder") {}));
					pstfolderlist.clear();
					if(table.getModel().getRowCount()<1)
					{
						JOptionPane.showMessageDialog(frame, "Please add pst files",messageboxtitle, JOptionPane.WARNING_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					if(table.getSelectedRowCount()==0)
					{
						JOptionPane.showMessageDialog(frame, "Please select pst file from table",messageboxtitle, JOptionPane.WARNING_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					// getSelectedRow gives the lowest selected index. Only that one file is
					// previewed, and the loop below acts on that row alone.
					int rowselectedPosition = table.getSelectedRow();
					// Multiple mode is disabled while a tree is shown, because the tree holds a
					// single PST.
					MultiRadioButton.setEnabled(false);
					treepreviewButton.setEnabled(false);
					tablepreviewButton.setEnabled(true);
					for(int i=0;i<table.getRowCount();i++)
					{
						if(i==rowselectedPosition)
						{
							String filePathstring = table.getValueAt(i, 0).toString();
							File Path = new File(filePathstring);
							CardLayout cardLayout = (CardLayout) cardpanel.getLayout();	
							// Switches to the tree card before the thread fills it.
							cardLayout.show(cardpanel, "name_1397143232969467");
							AddTreeThread treeObj = new AddTreeThread(Path);
							treeObj.start();
						}
					}
				}
			});
			treepreviewButton.setEnabled(false);
			
			progressBar = new JProgressBar();
			progressBar.setFont(new Font("Dialog", Font.PLAIN, 12));
			progressBar.setBackground(Color.WHITE);
			progressBar.setStringPainted(true);
			progressBar.setForeground(new Color(0, 128, 0));
			progressBar.setBounds(17, 436, 569, 18);
			progressBar.setVisible(false);
			frame.getContentPane().add(progressBar);
			
			
			stopButton = new JButton("");
			stopButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/stop-btn.png")));
			stopButton.setOpaque(false);
			stopButton.setBackground(Color.LIGHT_GRAY);
			stopButton.addMouseListener(new MouseAdapter() 
			{
		        public void mouseEntered(MouseEvent arg0) 
		        {
		        	stopButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/stop-btn-hvr.png")));
		        }

		         public void mouseExited(MouseEvent e) 
		         {
		        	 stopButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/stop-btn.png")));
		         }
		});
			// Only raises the flag; the running worker notices it at its next check and resets the
			// UI itself.
			stopButton.addActionListener(new ActionListener()
					{

						public void actionPerformed(ActionEvent e) 
						{
							int result = JOptionPane.showConfirmDialog(frame,"Are you sure you want to stop the process?", messageboxtitle,
								        JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/about-icon-2.png")));
							if(result == JOptionPane.YES_OPTION)
							{
								stop=true;	
							}	
						} 
					}
					);
			stopButton.setContentAreaFilled(false);
			stopButton.setBounds(508, 498, 79, 30);
			stopButton.setVisible(false);
			frame.getContentPane().add(stopButton);
			
			JButton closeButton = new JButton("");
			closeButton.setOpaque(false);
			closeButton.setBackground(Color.LIGHT_GRAY);
			closeButton.addMouseListener(new MouseAdapter() 
			{
		        public void mouseEntered(MouseEvent arg0) 
		        {
		        	closeButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/close-btn-hvr.png")));
		        }
		         public void mouseExited(MouseEvent e) {
		        	 closeButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/close-btn.png")));
		         }
			});
			closeButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/close-btn.png")));
			// Same confirm, log, stop, demo page and exit sequence as the window-close listener.
			closeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) 
				{
					int result = JOptionPane.showConfirmDialog(frame,"Are you sure you want to close the application?", messageboxtitle,
					        JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/about-icon-2.png")));
					if(result == JOptionPane.YES_OPTION)
					{
						logger.info("Application has been closed by user");
						stop=true;	
						if(demo)
						{
							URI uri;
							try 
							{
								uri = new URI("https://www.vendor.example/product.php");
								Desktop.getDesktop().browse(uri);
							} 
							catch (URISyntaxException | IOException e1) 
							{
							}
						}
						System.exit(0);
					}
				}					
			});
			closeButton.setBounds(679, 498, 79, 30);
			frame.getContentPane().add(closeButton);

			SaveButton = new JButton("");
			SaveButton.addMouseListener(new MouseAdapter() 
			{
			        public void mouseEntered(MouseEvent arg0) 
			        {
			        	SaveButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/convert-btn-hvr.png")));
			        }
			         public void mouseExited(MouseEvent e) {
			        	 SaveButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/convert-btn.png")));
			         }
			});
			SaveButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/convert-btn.png")));
			SaveButton.setContentAreaFilled(false);
			SaveButton.setOpaque(false);
			SaveButton.setBackground(Color.LIGHT_GRAY);
			SaveButton.addActionListener(new ActionListener() 
			{
				
				public void actionPerformed(ActionEvent arg0) 
				{
					if(progressBar.isVisible())
					{
						JOptionPane.showMessageDialog(frame,"Please stop running process",messageboxtitle, JOptionPane.WARNING_MESSAGE,
					        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					// Each run starts with an empty folder list and a folder count of zero.
					pstfolderlist.clear();
					foldersavecount =0;
					if(table.getModel().getRowCount()<1)
					{
						JOptionPane.showMessageDialog(frame,"Please add pst files to continue the process",messageboxtitle, JOptionPane.WARNING_MESSAGE,
			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						return;
					}
					// comboBox index 0 is Save as MBOX and index 1 is Save as Other Formats.
					if(comboBox.getSelectedIndex()==0) 
					{
						if(MultiRadioButton.isSelected())
						{
							int[] selectedRows = table.getSelectedRows();
							int selectedRowscount = selectedRows.length;
							if(selectedRowscount ==0)
							{
									JOptionPane.showMessageDialog(frame, " Please select pst files to save",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
									return;
							}
							if(demo == true)
							{
								  JOptionPane.showMessageDialog(frame,"Demo version will export only 25 items per folder. Click on buy to purchase full version.", messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								        		new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
							}
							// In multiple mode the layout options are disabled:
							// SaveMultiplePstMboxThread exports each selected PST whole into its
							// own directory, and only the split settings apply.
							pstsavedialog = new PstSaveDialog(frame, true);
							pstsavedialog.singlemboxfileButton.setEnabled(false);
							pstsavedialog.MultiplemboxfileButton.setEnabled(false);
							pstsavedialog.heirarchyCheckBox.setEnabled(false);
							pstsavedialog.setLocationRelativeTo(frame);
							pstsavedialog.setVisible(true);
							// applyflag is read after the modal dialog closes; when it is false
							// the user cancelled, and nothing starts.
							if (pstsavedialog.applyflag) 
							{
								SaveMultiplePstMboxThread saveMultipleThread = new SaveMultiplePstMboxThread(selectedRowscount, selectedRows);
								saveMultipleThread.start();
							}
						}
						else if(SingleRadioButton.isSelected()) 
						{
								// Single mode: the checked tree paths become pstfolderlist
								// entries, which the save walk compares with each folder in turn.
								TreePath[] paths = tree.getCheckingPaths();
								pstfolderlist.clear();
								if(paths.length<1)
								{
									 JOptionPane.showMessageDialog(frame, "Please select folders from pst file",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
									 return;
								}
						       for (TreePath tp : paths) 
						       	{
						            String selectedPath = "";
						            // Joins the node texts of the path with backslashes, then
						            // drops the trailing backslash.
						            for (Object pathPart : tp.getPath()) 
						            {
						                selectedPath += pathPart + "\\";
						            }
						            selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
						            String root1 = null;
					            	try
					            	{
						             root1= model.getRoot().toString();
					            	}
					            	catch(Exception e)
					            	{
					            		
					            	}
					            	// Strips the root text and the backslash after it. Example:
					            	// root C:\m\a.pst has length 10, so C:\m\a.pst\<html><b>Inbox
					            	// becomes <html><b>Inbox and, after the prefix is removed,
					            	// Inbox. A path equal to the root (the root itself checked) is
					            	// skipped.
					            	int index = root1.length();
					            	if(!root1.equals(selectedPath)  && selectedPath.contains(File.separator))
					            	{
					            		 selectedPath = selectedPath.substring(index + 1, selectedPath.length());
						            	 selectedPath = selectedPath.replaceAll("<html><b>", "");
						            	 // Each backslash is replaced by File.separator written
						            	 // twice, read as a replacement string. On Windows that
						            	 // yields a single backslash again; on other systems each
						            	 // backslash becomes //. The save walks apply the same
						            	 // replacement to retrieveFullPath(), so both sides
						            	 // compare equal.
						            	 selectedPath = selectedPath.replaceAll(Matcher.quoteReplacement("\\"), File.separator + File.separator);
							             pstfolderlist.add(selectedPath); 
					            	}
						       	}
						       // Nothing is left here when no checked path lies below the root.
						       if(pstfolderlist.isEmpty())
						       {
						    	   JOptionPane.showMessageDialog(frame, "Please select folders from pst file",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
            			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						    	   return;
						       }
						       
						    if(demo == true)
							{
								  JOptionPane.showMessageDialog(frame,"Demo version will export only 25 items per folder. Click on buy to purchase full version.", messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								        		new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
							}
						    
							pstsavedialog = new PstSaveDialog(frame, true);
							pstsavedialog.setLocationRelativeTo(frame);
							pstsavedialog.setVisible(true);
							if(pstsavedialog.applyflag)
							{
								// One choice routes every checked folder into one shared mbox
								// stream, optionally split into parts. The other gives each
								// checked folder its own mbox file in its own directory.
								if (pstsavedialog.singlemboxfileButton.isSelected())
								{
									SaveSingleMboxThread singlemboxobj =  new SaveSingleMboxThread();
									singlemboxobj.start();
								} 
								else if (pstsavedialog.MultiplemboxfileButton.isSelected())
								{
									SaveMboxThread saveMboxobj = new SaveMboxThread();
									saveMboxobj.start();
								}
							}
						}
					}
					else if(comboBox.getSelectedIndex()==1)
					{
						// In single mode these stay null and 0, and the chosen saver works from
						// pstfolderlist instead.
						int[] selectedRows = null;
						int selectedRowscount = 0; 
						if(MultiRadioButton.isSelected())
						{
							selectedRows = table.getSelectedRows();
							selectedRowscount = selectedRows.length;
							if(selectedRowscount ==0)
							{
									JOptionPane.showMessageDialog(frame, "Please select pst files to save",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
									return;
							}
							
						}
						else if(SingleRadioButton.isSelected())
						{
								TreePath[] paths = tree.getCheckingPaths();
								for (TreePath tp : paths) 
								{
						            String selectedPath = "";
						            for (Object pathPart : tp.getPath()) 
						            {
						                selectedPath += pathPart + "\\";
						            }
						            selectedPath = selectedPath.substring(0, selectedPath.length() - 1);
						            String root1 = null;
					            	try
					            	{
						              root1= model.getRoot().toString();
					            	}
					            	catch(Exception ep)
					            	{
					            		JOptionPane.showMessageDialog(frame, "Please select pst file",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
	            			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
					            	}
					            	int index = root1.length();
					            	// Unlike the MBOX branch, a checked path is kept whenever it
					            	// differs from the root text, without the File.separator test.
					            	if(!root1.equals(selectedPath))
					            	{
					            		 selectedPath = selectedPath.substring(index + 1, selectedPath.length());
						            	 selectedPath = selectedPath.replaceAll("<html><b>", "");
						            	 selectedPath = selectedPath.replaceAll(Matcher.quoteReplacement("\\"), File.separator + File.separator);
							               pstfolderlist.add(selectedPath); 
					            	}
								}
								if(pstfolderlist.size()<1)
								{
									JOptionPane.showMessageDialog(frame, "Please select folders from pst file",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
		        			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
									return;
								}
						}
						if(demo == true)
						{
							  JOptionPane.showMessageDialog(frame,"Demo version will export only 25 items per folder. Click on buy to purchase full version.", messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
							        		new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						}
						// Pst2EmlDialog picks the target format. Its saveoptioncomboBox index
						// selects the SaveClass or SaveClass1 method below; indices 7 to 10 go
						// through saveImaps after a login dialog.
						dialog = new Pst2EmlDialog(frame, true);
						dialog.setLocationRelativeTo(frame);
						dialog.setVisible(true);
						if(dialog.applyflag)
						{
							if(dialog.saveoptioncomboBox.getSelectedIndex()==0) 
							{
								SaveClass sv = new SaveClass(Pst2Mbox.this);
								sv.saveEml(selectedRows, selectedRowscount);
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex()==1) 
							{
								SaveClass sv = new SaveClass(Pst2Mbox.this);
								sv.saveEmlx(selectedRows, selectedRowscount);
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==2) 
							{
								SaveClass sv = new SaveClass(Pst2Mbox.this);
								sv.saveMsg(selectedRows, selectedRowscount);
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==3) 
							{
								SaveClass sv = new SaveClass(Pst2Mbox.this);
								sv.saveHtml(selectedRows, selectedRowscount);
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==4) 
							{
								SaveClass sv = new SaveClass(Pst2Mbox.this);
								sv.saveMht(selectedRows, selectedRowscount);
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==5) 
							{
								SaveClass sv = new SaveClass(Pst2Mbox.this);
								sv.savePdf(selectedRows, selectedRowscount);
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==6) 
							{
								SaveClass sv = new SaveClass(Pst2Mbox.this);
								sv.saveTxt(selectedRows, selectedRowscount);
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==7) 
							{
								// Turns the doubled-separator form back into slash-separated
								// paths. On Windows the pattern matches one backslash and
								// elsewhere it matches //, so Inbox\Sub and Inbox//Sub both become
								// Inbox/Sub.
								for(int i=0;i<pstfolderlist.size();i++)
								{
									String newvalue = pstfolderlist.get(i);
									newvalue =newvalue.replaceAll(File.separator+File.separator, "/");
									pstfolderlist.set(i,newvalue);
								}
								outputFormat = dialog.saveoptioncomboBox.getSelectedIndex();
								// The modal dialog receives this object; authframeflag and client
								// are fields of this object and are read once the dialog has
								// closed.
								AuthenticationFrame obj = new AuthenticationFrame(frame, true, Pst2Mbox.this);
								obj.setLocationRelativeTo(frame);
								obj.setVisible(true);
								if(authframeflag)
								{
									SaveClass ob = new SaveClass(Pst2Mbox.this,client);
									ob.saveImaps(selectedRows, selectedRowscount);
								}
								
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==8) 
							{
								for(int i=0;i<pstfolderlist.size();i++)
								{
									String newvalue = pstfolderlist.get(i);
									newvalue =newvalue.replaceAll(File.separator+File.separator, "/");
									pstfolderlist.set(i,newvalue);
								}
								outputFormat = dialog.saveoptioncomboBox.getSelectedIndex();
								AuthenticationFrame obj = new AuthenticationFrame(frame, true, Pst2Mbox.this);
								obj.setLocationRelativeTo(frame);
								obj.setVisible(true);
								if(authframeflag)
								{
									SaveClass ob = new SaveClass(Pst2Mbox.this,client);
									ob.saveImaps(selectedRows, selectedRowscount);
								}
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==9) 
							{
								for(int i=0;i<pstfolderlist.size();i++)
								{
									String newvalue = pstfolderlist.get(i);
									newvalue =newvalue.replaceAll(File.separator+File.separator, "/");
									pstfolderlist.set(i,newvalue);
								}
								outputFormat = dialog.saveoptioncomboBox.getSelectedIndex();
								AuthenticationFrame obj = new AuthenticationFrame(frame, true, Pst2Mbox.this);
								obj.setLocationRelativeTo(frame);
								obj.setVisible(true);
								if(authframeflag)
								{
									SaveClass ob = new SaveClass(Pst2Mbox.this,client);
									ob.saveImaps(selectedRows, selectedRowscount);
								}
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==10) 
							{
								for(int i=0;i<pstfolderlist.size();i++)
								{
									String newvalue = pstfolderlist.get(i);
									newvalue =newvalue.replaceAll(File.separator+File.separator, "/");
									pstfolderlist.set(i,newvalue);
								}
								outputFormat = dialog.saveoptioncomboBox.getSelectedIndex();
								// Index 10 opens IMAPFrame instead of AuthenticationFrame but uses
								// the same flag and client handshake.
								IMAPFrame obj = new IMAPFrame(frame, true, Pst2Mbox.this);
								obj.setLocationRelativeTo(frame);
								obj.setVisible(true);
								if(authframeflag)
								{
									SaveClass ob = new SaveClass(Pst2Mbox.this,client);
									ob.saveImaps(selectedRows, selectedRowscount);
								}
							}
							
							
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==11) 
							{
								// Index 11 goes ahead only when the destination path entered in
								// the dialog already exists; otherwise a message is shown.
								File Thunderbirdchk = new File(dialog.DestinationtextField.getText());
								if(Thunderbirdchk.exists())
								{
									SaveClass ob = new SaveClass(Pst2Mbox.this,client);
									ob.SaveThunderBird(selectedRows, selectedRowscount);
								}
								else
								{
									JOptionPane.showMessageDialog(frame, "Mail folder is not found.Please install Thunderbird then try this option",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
		        			        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
								}
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==12) 
							{
								// Index 12 starts a thread object of its own instead of calling a
								// SaveClass method here.
								ZimbraSaveThread ob = new ZimbraSaveThread(Pst2Mbox.this,selectedRows, selectedRowscount);
								ob.start();
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==13) 
							{
								// Indices 13 and 14 go to SaveClass1, which does not receive the
								// client.
								SaveClass1 ob = new SaveClass1(Pst2Mbox.this);
								ob.saveIcs(selectedRows, selectedRowscount);
							}
							else if(dialog.saveoptioncomboBox.getSelectedIndex() ==14) 
							{
								SaveClass1 ob = new SaveClass1(Pst2Mbox.this);
								ob.saveVcf(selectedRows, selectedRowscount);
							}
						}
					}
				}
			}
					);
			SaveButton.setBounds(594, 498, 79, 30);
			frame.getContentPane().add(SaveButton);
			
			Object[][] data = {};
			String cols[] = {"File Path", "File Size"};
			// Read-only table: column 0 holds the File object and column 1 the size text from
			// bytes2String. The add threads compare column 0's toString with a file path to skip
			// duplicates.
			DefaultTableModel tablemodel = new DefaultTableModel(data, cols)
			{
				public boolean isCellEditable(int row, int column) 
				{
					return false;   
				}
				};
	
			FolderNameLabel = new JLabel("");
			FolderNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
			FolderNameLabel.setForeground(Color.RED);
			FolderNameLabel.setBounds(16, 461, 570, 18);
			frame.getContentPane().add(FolderNameLabel);

			// CardLayout panel holding the table view and the tree view; the handlers tell which
			// card is current by its scroll pane name.
			cardpanel = new JPanel();
			cardpanel.setBounds(10, 83, 585, 265);
			frame.getContentPane().add(cardpanel);
			CardLayout layout = new CardLayout();
			cardpanel.setLayout(layout);
			
			scrollPane = new JScrollPane();
			scrollPane.setName("tablescroll"); 
			cardpanel.add(scrollPane, "name_1397143164409877");
			
			table = new JTable(tablemodel);
			table.setBackground(Color.WHITE);
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			table.setFont(new Font("Dialog", Font.PLAIN, 12));
			table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			table.setFillsViewportHeight(true);
			table.getTableHeader().setReorderingAllowed(false);
			table.getTableHeader().setFont(new Font("Dialog", Font.BOLD, 12));
			TableColumnModel columnModel = table.getColumnModel();
		    columnModel.getColumn(0).setPreferredWidth(280);
		    columnModel.getColumn(1).setPreferredWidth(310);
			scrollPane.setViewportView(table);
			
			scrollPane_1 = new JScrollPane();
			scrollPane_1.setName("treescroll"); 
			cardpanel.add(scrollPane_1, "name_1397143232969467");

			// CheckboxTree supplies getCheckingPaths, which returns the checked paths the Save
			// handler reads. The tree starts with a placeholder root until a PST is previewed.
			tree = new CheckboxTree();
			tree.setModel(new DefaultTreeModel(
					new DefaultMutableTreeNode("Root Folder") {	}));
			scrollPane_1.setViewportView(tree);
			
			ButtonGroup bg = new ButtonGroup();
			
			panel = new JPanel();
			panel.setFont(new Font("Tahoma", Font.PLAIN, 12));
			panel.setOpaque(true);
			panel.setBackground(Color.WHITE);
			panel.setBorder(new TitledBorder(new CompoundBorder(null, new TitledBorder(UIManager.getBorder("TitledBorder.border"), "", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0))), "PST Modes", TitledBorder.CENTER, TitledBorder.TOP, null, new Color(0, 0, 0)));
			panel.setBounds(21, 366, 388, 64);
			frame.getContentPane().add(panel);
			panel.setLayout(null);
			
			MultiRadioButton = new JRadioButton("Multiple mode");
			MultiRadioButton.setFont(new Font("Dialog", Font.PLAIN, 12));
			MultiRadioButton.setBackground(Color.WHITE);
			MultiRadioButton.setBounds(38, 24, 153, 23);
			panel.add(MultiRadioButton);
			// Choosing multiple mode disables both preview buttons, since that mode works only on
			// the table selection.
			MultiRadioButton.addActionListener(new ActionListener() 
			{ 
				public void actionPerformed(ActionEvent e) 
				{
					if(MultiRadioButton.isSelected())
					{
						MultiRadioButton.setEnabled(true);
						treepreviewButton.setEnabled(false);	
						tablepreviewButton.setEnabled(false);
					}
				}
				}
					);
			MultiRadioButton.setSelected(true);
			bg.add(MultiRadioButton);

			
			SingleRadioButton = new JRadioButton("Single mode");
			SingleRadioButton.setFont(new Font("Dialog", Font.PLAIN, 12));
			SingleRadioButton.setBackground(Color.WHITE);
			SingleRadioButton.setBounds(231, 24, 142, 23);
			panel.add(SingleRadioButton);
			SingleRadioButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e) 
						{
							// Tree preview becomes available only while the table card is showing,
							// which is when the back button is disabled.
							if(SingleRadioButton.isSelected() && !tablepreviewButton.isEnabled())
							{
								treepreviewButton.setEnabled(true);
							}
						}
					}
					);
			bg.add(SingleRadioButton);
			
			// Item order matters, because the Save handler branches on index 0 and index 1.
			comboBox = new JComboBox<String>();
			comboBox.setFont(new Font("Dialog", Font.PLAIN, 12));
			comboBox.setBackground(Color.WHITE);
			comboBox.addItem("Save as MBOX");
			comboBox.addItem("Save as Other Formats");
			comboBox.setSelectedIndex(0);
			comboBox.setBounds(421, 391, 165, 27);
			frame.getContentPane().add(comboBox);
			
			JLabel lblNewLabel = new JLabel("");
			lblNewLabel.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/sidebar.png")));
			lblNewLabel.setBounds(606, 71, 161, 419);
			frame.getContentPane().add(lblNewLabel);
			
			JLabel lblNewLabel_3 = new JLabel("");
			lblNewLabel_3.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
			lblNewLabel_3.setBounds(10, 357, 586, 128);
			frame.getContentPane().add(lblNewLabel_3);
			
			JButton buyButton = new JButton("");
			buyButton.addMouseListener(new MouseAdapter() 
			{
			        public void mouseEntered(MouseEvent arg0) 
			        {
			        	buyButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/cart-btn-hvr.png")));
			        }
			         public void mouseExited(MouseEvent e) 
			         {
			        	 buyButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/cart-btn.png")));
			         }
			});
			buyButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/cart-btn.png")));
			buyButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) {
					URI uri;
					try 
					{
						uri = new URI("https://www.vendor.example/buy.php");
						Desktop.getDesktop().browse(uri);
					} 
					catch (URISyntaxException | IOException e1)
					{
					}
				}
			}
					);
			// The buy button is shown only in demo mode.
			if(demo)
			{
				buyButton.setVisible(true);
			}
			else
			{
				buyButton.setVisible(false);
			}
			buyButton.setOpaque(false);
			buyButton.setContentAreaFilled(false);
			buyButton.setFocusPainted(false);
			buyButton.setBounds(90, 496, 35, 35);
			frame.getContentPane().add(buyButton);
			
			JButton aboutButton = new JButton("");
			aboutButton.addMouseListener(new MouseAdapter() 
			{
			        public void mouseEntered(MouseEvent e) 
			        {
			        	aboutButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/about-btn-hvr.png")));
			        }

			         public void mouseExited(MouseEvent e) 
			         {
			        	 aboutButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/about-btn.png")));
			         }
			});
			aboutButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/about-btn.png")));
			aboutButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					if(demo)
					{
						AboutDialog ob = new AboutDialog(frame, true, "Demo");
						ob.setLocationRelativeTo(frame);
						ob.setVisible(true);
					}
					else
					{
						AboutDialog ob = new AboutDialog(frame, true, "Full");
						ob.setLocationRelativeTo(frame);
						ob.setVisible(true);
					}
			}
					}
					);
			aboutButton.setContentAreaFilled(false);
			aboutButton.setFocusPainted(false);
			aboutButton.setBounds(4, 496, 35, 35);
			frame.getContentPane().add(aboutButton);
			
			JButton helpButton = new JButton();
			helpButton.addMouseListener(new MouseAdapter() 
			{
			        public void mouseEntered(MouseEvent e) 
			        {
			        	helpButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/help-btn-hvr.png")));
			        }

			         public void mouseExited(MouseEvent e) 
			         {
			        	 helpButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/help-btn.png")));
			         }
			});
			helpButton.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/help-btn.png")));
			helpButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
			        URI uri;
					try 
			        {
						uri = new URI("https://www.vendor.example/guide.php");
			            Desktop.getDesktop().browse(uri);
			        } 
					catch (URISyntaxException | IOException e1)
			        {
			        }
			    }
			});
			helpButton.setContentAreaFilled(false);
			helpButton.setFocusPainted(false);
			helpButton.setBounds(47, 496, 35, 35);
			frame.getContentPane().add(helpButton);
			
			lblNewLabel_2 = new JLabel("");
			lblNewLabel_2.setIcon(new ImageIcon(Pst2Mbox.class.getResource("/bottom.png")));
			lblNewLabel_2.setBounds(-1, 488, 767, 48);
			frame.getContentPane().add(lblNewLabel_2);
	}
	public Logger logFile()
	{
		// The log file is <title>.log in Documents under the user's home. If FileHandler cannot
		// open that path, the IOException is caught and logging continues without the file.
		logger = Logger.getLogger("MyLog");  
		 FileHandler fh;  
		    try 
		    {    
		        fh = new FileHandler(logfilepath);  
		        logger.addHandler(fh);
		        SimpleFormatter formatter = new SimpleFormatter();  
		        fh.setFormatter(formatter);     
		        logger.info("My Log File");    
		    }
		    catch (SecurityException e) 
		    {  
		        logger.info("log file error :"+e.getMessage());
		    }
		    catch (IOException e)
		    {  
		    	logger.info("log file error :"+e.getMessage());
		    } 
		    return logger;
    }
	/**
	 * Builds the checkbox tree for one PST. The root node carries the file's absolute path, the
	 * PST root folder becomes its top child, and every subfolder is added below its parent.
	 * Folders that hold items are shown bold through an HTML prefix.
	 */
	class AddTreeThread extends Thread
	{
		File files;
		boolean flag = true;
		AddTreeThread(File files)
		{
			this.files =files;
		}
		public void run ()
		{
			String pstFileName = files.getPath();
			File pstfilechk = new File(pstFileName);
			if(pstfilechk.exists()) 
			{
			    // The model root is replaced before any node is added, because getTree and search
			    // work from root.
			    model = (DefaultTreeModel) tree.getModel();
				root = new DefaultMutableTreeNode(pstfilechk.getAbsolutePath());
				model.setRoot(root);
				try
				{
					PersonalStorage pst = PersonalStorage.fromFile(pstFileName);
					FolderInfo rootFolder = pst.getRootFolder();
					String folder="";
					// Folders with items get the <html><b> prefix; the Save handler strips it
					// again when turning checked paths into folder paths.
					if(rootFolder.getContentCount()>0)
					{
						folder = "<html><b>"+rootFolder.getDisplayName();
					}
					else
					{
						folder = rootFolder.getDisplayName();
					}
					getTree(folder);
					HashMap<String, String> paths = new HashMap<String, String>();
				    paths.put(rootFolder.getDisplayName(),folder);
				    HashMap<String, Integer> contents = new HashMap<String, Integer>();
				    contents.put(rootFolder.getDisplayName(),rootFolder.getContentCount());
				    // Counts must be gathered for every folder before any path is generated,
				    // because generateFolderPath looks up the count of each prefix of a path.
				    getFolderContentCount(rootFolder,contents);
				    // Walks parents before children, so each folder's parent node is already in
				    // the tree when getTree searches for it.
				    getFolderPaths(rootFolder,paths,contents);
				    // The tree is disabled and an indeterminate bar is shown while expandAllNodes
				    // opens every row.
				    tree.setEnabled(false);
				    progressBar.setVisible(true);
				    progressBar.setIndeterminate(true);
				    progressBar.setStringPainted(false);
				    FolderNameLabel.setVisible(true);
				    FolderNameLabel.setText("Loading....");
				    expandAllNodes(tree);
				    FolderNameLabel.setVisible(false);
				    FolderNameLabel.setText("");
				    progressBar.setIndeterminate(false);
				    progressBar.setStringPainted(true);
				    progressBar.setVisible(false);
				    tree.setEnabled(true);
				}
				catch(Exception ep)
				{
					// Any failure while opening or walking the PST ends here; the tree keeps the
					// nodes already added.
					logger.info("File not found: "+ep.getMessage()+System.lineSeparator()
		            		   + "-------------------!!*****!!----------------------");
					JOptionPane.showMessageDialog(frame,"File not found!!",messageboxtitle, JOptionPane.ERROR_MESSAGE,
		        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
					return;
				}
			}
			else
			{
            	logger.info("File not found: Location: "+pstfilechk.getAbsolutePath()+System.lineSeparator()+ "-------------------!!*****!!----------------------");
            	JOptionPane.showMessageDialog(frame,"File not found!!",messageboxtitle, JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	/**
	 * Fills contents with item counts keyed by retrieveFullPath(), depth first; the caller stores
	 * the root's own count under its display name.
	 */
	private void getFolderContentCount(FolderInfo folderInfo,HashMap<String, Integer> contents)
	{
		if (folderInfo.hasSubFolders())
		{
			for (FolderInfo subfolderInfo : folderInfo.getSubFolders()) 
			{
				contents.put(subfolderInfo.retrieveFullPath(), subfolderInfo.getContentCount());
				getFolderContentCount(subfolderInfo,contents);
			}
		}		
	}
	
	/**
	 * For each subfolder, stores the display path from generateFolderPath. That call also inserts
	 * the folder's tree node as a side effect.
	 */
	private void getFolderPaths(FolderInfo folderInfo,HashMap<String, String> paths,HashMap<String, Integer> contents)
	{
		if (folderInfo.hasSubFolders())
		{
			for (FolderInfo subfolderInfo : folderInfo.getSubFolders())
			{
				paths.put(subfolderInfo.retrieveFullPath(),
						generateFolderPath(subfolderInfo.retrieveFullPath(), contents));
				getFolderPaths(subfolderInfo,paths,contents);
			}
		}
	
	}
	/**
	 * Builds a folder's display path one part at a time, looking up in contents the prefix that
	 * ends at each part. A count of 0 appends the plain part and File.separator; any other count
	 * appends <html><b>, the part and a backslash. Example: Top\Inbox with Top=0 and Top\Inbox=3
	 * gives Top/<html><b>Inbox where the separator is /. The tree node is made from the
	 * separator-converted string, while the returned string keeps backslashes after bold parts.
	 */
	private String generateFolderPath(String fullPath, HashMap<String, Integer> contents)
	{
		String path = "";
		String[] parts = fullPath.split(Matcher.quoteReplacement("\\"));
		int i = 0;
		for (String part : parts)
		{
			String identifier = "";
			// Rebuilds the prefix parts[0..i] joined by backslashes, which is the key form used in
			// contents.
			for (int j = 0; j <= i; j++)
			{
				identifier += parts[j] + "\\";
			}
			identifier = identifier.substring(0, identifier.length() - 1);
			if (contents.get(identifier).toString().equals("0"))
			{
				path += part + System.getProperty("file.separator");
			} 
			else
			{
				path += "<html><b>" + part + "\\";
			}
			i++;
		}
		
		String folderPathstr = path.substring(0, path.length() - 1);
		folderPathstr = folderPathstr.replaceAll(Matcher.quoteReplacement("\\"), Matcher.quoteReplacement(File.separator));
		getTree(folderPathstr);
		return path.substring(0, path.length() - 1);
	}
	
	 /**
     * Adds a node for the last part of a separator-delimited folder path
     * under the node found for its parent part.
     *
     * @param folderName the folder path, parts separated by File.separator
     */
    public void getTree(String folderName) 
    {
    	DefaultMutableTreeNode node = null;
        if (folderName.contains(File.separator))
        {
            String[] parts = folderName.split(Matcher.quoteReplacement(File.separator));
            // Only the last two parts are used. search locates the node named by the parent part
            // and the new node is appended to it, so parent nodes have to be added first. search
            // compares node text: when two folders share a name, the match visited last wins, and
            // with no match lastNode keeps its earlier value.
            DefaultMutableTreeNode par = new DefaultMutableTreeNode(parts[parts.length - 2]);
            DefaultMutableTreeNode child = new DefaultMutableTreeNode(parts[parts.length - 1]);
            search(root, par);
            // Appended directly to the node rather than through model.insertNodeInto, so no model
            // event is fired for it.
            lastNode.add(child);
        } 
        else 
        {
        	node = new DefaultMutableTreeNode(folderName);
            // A path without a separator is a top-level folder: it is inserted under root through
            // the model and becomes lastNode.
            model.insertNodeInto(node, root, root.getChildCount());
            lastNode = node;
        }
    }
    /**
     * Adds tree nodes for a folder and, recursively, for all its subfolders, parents before
     * children. Backslashes in retrieveFullPath() are converted to File.separator before getTree
     * is called.
     */
    private void displayFolderContents(FolderInfo folderInfo,PersonalStorage pst) 
	{
		System.out.println("Folder: " + folderInfo.retrieveFullPath());
		String folderPathstr="";
		folderPathstr= folderInfo.retrieveFullPath();
		folderPathstr = folderPathstr.replaceAll("\\\\", File.separator + File.separator);
		getTree(folderPathstr);
		if (folderInfo.hasSubFolders()) 
		{
			for (int i = 0; i < folderInfo.getSubFolders().size(); i++)
			{
				FolderInfo subfolderInfo = folderInfo.getSubFolders().get_Item(i);
				displayFolderContents(subfolderInfo,pst);	
				folderPathstr= folderInfo.retrieveFullPath();
			}
		}
	}
	private void expandAllNodes(CheckboxTree tree) {
	    // The row count is read again after each expand, because expanding a node adds its
	    // children as rows. With a 350 ms pause per row, a tree of 40 rows takes at least 14
	    // seconds.
	    int j = tree.getRowCount();
	    int i = 0;
	    while (i < j) 
	    {
	    	try 
	    	{
				Thread.sleep(350);
			} 
	    	catch (InterruptedException e) 
			{
			}
	        tree.expandRow(i);
	        i += 1;
	        j = tree.getRowCount();
	    }
	}
	
	/**
	 * Depth-first over the subtree. A matching child is recorded but not descended into, a
	 * non-matching child is searched, and the loop keeps going after a match.
	 */
	public void search(TreeNode rootNode, DefaultMutableTreeNode searchNode)
	{
	    for(int i = 0; i<rootNode.getChildCount(); i++)
	    {
	        if(rootNode.getChildAt(i).toString().equals(
	        		searchNode.toString()))
	        {
	            lastNode = (DefaultMutableTreeNode)rootNode.getChildAt(i);
	        }
	        else
	        {
	            search(rootNode.getChildAt(i), searchNode);
	        }
	    }
	}
	
	/**
	 * Exports the checked folders of the previewed PST into one mbox file per folder, under a new
	 * directory named after the PST. It locks the mode controls, runs the recursive walk, then
	 * restores the controls, logs totals and returns to the table view.
	 */
	class SaveMboxThread extends Thread
	{
		
		public void run()
		{
			stopButton.setVisible(true);
			progressBar.setValue(0);
			progressBar.setVisible(true);
			progressBar.setStringPainted(false);
			comboBox.setEnabled(false);
			MultiRadioButton.setEnabled(false);
			SingleRadioButton.setEnabled(false);
				
			// The PST path is read from the text of the tree root, which AddTreeThread set.
			File pstfilechk = new File(model.getRoot().toString());
			if(pstfilechk.exists()) 
			{
				logger.info("Pst File Saving : "+pstfilechk.getAbsolutePath()+System.lineSeparator());
				try
				{
					PersonalStorage pst = PersonalStorage.fromFile(pstfilechk.getAbsolutePath());
					FolderInfo folderInfo = pst.getRootFolder();
					String PstFilename = model.getRoot().toString();
					// Directory base name: the file name after the last separator, without its
					// extension, plus _Pst2Mbox, so C:\m\box.pst gives box_Pst2Mbox. A name
					// without a dot makes substring throw, and the general catch below then ends
					// the run.
					String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator)+1);
					int index = lastWord.lastIndexOf(".");
					String fileName = lastWord.substring(0, index) + "_Pst2Mbox";
					
					try 
					{
							savedisplayFolderContents(folderInfo,pst,fileName);	
					} 
					catch (IOException e)
					{
						logger.info("File not found!!"+e.getMessage()+System.lineSeparator());
					}
				}
				catch(OutOfMemoryError ep)
				{
					// An OutOfMemoryError is logged, and the thread continues to the normal reset
					// and completion message.
					logger.info("Out of Memory Error : "+ep.getMessage()+System.lineSeparator() + "File path :"+pstfilechk.getAbsolutePath());
				}
				catch(Exception ep)
				{
					// Other failures, such as a PST that cannot be opened, reset the controls and
					// return without the completion message or backtoPage.
					stop=false;
					stopButton.setVisible(false);
					progressBar.setVisible(false);
					FolderNameLabel.setVisible(false);
					comboBox.setEnabled(true);
					MultiRadioButton.setEnabled(true);
					SingleRadioButton.setEnabled(true);
					logger.info("File not found: "+ep.getMessage()+System.lineSeparator()
	            		   + "-------------------!!*****!!----------------------");
					JOptionPane.showMessageDialog(frame,"File not found!!",messageboxtitle, JOptionPane.ERROR_MESSAGE,
		        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
					return;
				}
			}	
			else
			{
				logger.info("File not found: Location: "+pstfilechk.getAbsolutePath()+System.lineSeparator()
						   + "-------------------!!*****!!----------------------");
			}
			// Common end of the run: stop is cleared and the controls locked at the start are
			// re-enabled.
			stop=false;
			stopButton.setVisible(false);
			progressBar.setVisible(false);
			FolderNameLabel.setVisible(false);
			comboBox.setEnabled(true);
			MultiRadioButton.setEnabled(true);
			SingleRadioButton.setEnabled(true);
			logger.info("Total no. of pst folders save into mbox = "+foldersavecount+System.lineSeparator()
					+ "Location = "+ pstsavedialog.DestinationtextField.getText()+ System.lineSeparator()
					+ "-------------------!!*****!!----------------------");
			JOptionPane.showMessageDialog(frame, "Mbox files successfully saved On "+ pstsavedialog.DestinationtextField.getText(),
	    				messageboxtitle, JOptionPane.INFORMATION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			backtoPage();
		}
	}
	/**
	 * Returns the UI to the table card with a fresh placeholder tree, as the back button does, and
	 * offers tree preview again when single mode is selected.
	 */
	void backtoPage()
	{
		tree.setModel(new DefaultTreeModel(
				new DefaultMutableTreeNode("Root Folder") {	}));
		pstfolderlist.clear();
		tablepreviewButton.setEnabled(false);
		if(SingleRadioButton.isSelected())
		{
			treepreviewButton.setEnabled(true);
		}
		CardLayout cardLayout = (CardLayout) cardpanel.getLayout();	
		cardLayout.show(cardpanel, "name_1397143164409877");
		MultiRadioButton.setEnabled(true);
	}
	
	/**
	 * Recursive walk over the PST folders. A folder that has items and whose converted path equals
	 * an entry in pstfolderlist gets its own directory and mbox file. Subfolders are visited
	 * whether or not the folder matched, until stop is raised.
	 */
	private void savedisplayFolderContents(FolderInfo folderInfo, PersonalStorage pst,String fileName) throws IOException 
	{
		FolderNameLabel.setVisible(true);
		FolderNameLabel.setText("Folder Saving :"+folderInfo.getDisplayName());
		MessageInfoCollection coll = folderInfo.getContents();
		String folderPathstr = folderInfo.retrieveFullPath();
		// Converted the same way the Save handler converted the checked paths, so the equality
		// test below can match.
		folderPathstr = folderPathstr.replaceAll(Matcher.quoteReplacement("\\"), File.separator + File.separator);
		long count=0;
		// With hierarchy kept, the folder directory repeats the full folder path; without it, only
		// the folder's display name is used.
		if (pstsavedialog.heirarchyCheckBox.isSelected()) 
		{
			for (String selfolder : pstfolderlist) 
			{
				if(stop)
				{
					break;
				}
				if (selfolder.equals(folderPathstr)) 
				{
					if (coll.size() > 0) 
					{
						File filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName + File.separator + folderPathstr);
						// If the folder directory already exists, roots named fileName_1,
						// fileName_2 and so on are tried until one lacks it, and fileName itself
						// changes. Example: without hierarchy, a second folder named Inbox finds
						// box_Pst2Mbox/Inbox taken and goes to box_Pst2Mbox_1/Inbox. Because
						// fileName is passed to the subfolder calls, this folder's subfolders use
						// the numbered root; siblings keep the value their caller holds.
						if(filechk.exists())
						{
							while(filechk.exists())
							{
								count = count+1;
								filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName + "_"+count+ File.separator + folderPathstr);
							}
							fileName = fileName +"_"+count;
						}
						// mkdirs creates the whole chain, including the export root, on first use.
						filechk.mkdirs();
						logger.info("Folder saving : "+folderPathstr);
						savemessageChildNodes(coll, fileName, folderInfo.retrieveFullPath(),pst);
						foldersavecount++;
					}
				}
			}
		} 
		else
		{
			for (String selfolder : pstfolderlist) 
			{
				if(stop)
				{
					break;
				}
				if (selfolder.equals(folderPathstr))
				{
					if (coll.size() > 0)
					{
						File filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName + File.separator + folderInfo.getDisplayName());
						if(filechk.exists())
						{
							while(filechk.exists())
							{
								count = count+1;
								filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName + "_"+count+ File.separator + folderInfo.getDisplayName());
							}
							fileName = fileName + "_"+count;
						}
						filechk.mkdirs();
						logger.info("Folder saving : "+folderPathstr);
						savemessageChildNodes(coll, fileName, folderInfo.getDisplayName(),pst);
						foldersavecount++;
					}
				}
			}
		}
		if (folderInfo.hasSubFolders()) 
		{
			// Subfolders are visited in collection order, and the loop stops as soon as stop is
			// set.
			for (int i = 0; i < folderInfo.getSubFolders().size() && !stop; i++)
			{
				FolderInfo subfolderInfo = folderInfo.getSubFolders().get_Item(i);
				savedisplayFolderContents(subfolderInfo, pst,fileName);	
			}
		}
	}

	/**
	 * Writes one folder's items to a new mbox file: Pst2Mbox.mbox in the folder directory, or
	 * Pst2Mbox1.mbox, Pst2Mbox2.mbox and so on when that name is taken. Each item is extracted
	 * from the PST, saved in EML form to temp1.msg in the chosen temp folder, loaded back as a
	 * MailMessage and appended through a writer on the shared stream.
	 */
	private void savemessageChildNodes(MessageInfoCollection coll, String fileName, String path,PersonalStorage pst) throws IOException
	{
		long count=0;
		File filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator+"Pst2Mbox.mbox");
		if(filechk.exists())
		{
			while(filechk.exists())
			{
				count = count+1;
				filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator+"Pst2Mbox"+count+".mbox");
			}
		}
		FileOutputStream writeStream = new FileOutputStream(filechk);
		int mailsaved=0;
		int collsize = coll.size();
		try
		{
			for (int i = 0; i < collsize; i++) 
			{
				// A new writer is made over the same stream for every item and disposed in the
				// finally block, even when the demo or stop check breaks out of the loop.
				MboxrdStorageWriter writer = new MboxrdStorageWriter(writeStream, false);
				try
				{
					// Demo cut-off: items 0 to 24 are processed, so at most 25 items of a folder
					// are written.
					if(i==25 && demo == true)
					{
						break;
					}
					if(stop)
					{
						break;
					}
							
					MessageInfo messageInfo = coll.get_Item(i);
					// Distribution lists, contacts and appointments are skipped; they still
					// advance the progress bar but are not counted in mailsaved.
					if(!messageInfo.getMessageClass().equals("IPM.DistList") && !messageInfo.getMessageClass().equals("IPM.Contact") && !messageInfo.getMessageClass().equals("IPM.Appointment")) 
					{
						MapiMessage mapi = pst.extractMessage(messageInfo);
						// The temp file is overwritten for each item; EmlSaveOptions.getDefaultEml
						// writes EML content even though the file name ends in .msg.
						mapi.save(pstsavedialog.temptextField.getText() + File.separator + "temp1.msg",EmlSaveOptions.getDefaultEml());
						MailMessage msg = MailMessage.load(pstsavedialog.temptextField.getText() + File.separator + "temp1.msg");
						String[] fromMarker = new String[1];
						writer.writeMessage(msg, fromMarker);
						mailsaved++;
					}
				}
					catch(OutOfMemoryError ep)
					{
						// A failure on one item is logged, and the loop moves on to the next item.
						logger.info("Out of memory error:"+ep.getMessage()+"File Path:"+filechk.getAbsolutePath());
					}
					catch(Exception ep)
					{
						logger.info("Error:"+ep.getMessage()+"File Path:"+filechk.getAbsolutePath());
					}
					finally 
					{
						
						if (writer != null) 
						{
							writer.dispose();
						}
					}
				// Progress within this folder: after item index 2 of 8 the bar shows (3 × 100) / 8
				// = 37.
				int value = (((i+1) * 100) / collsize);
				progressBar.setValue(value);
			}
		}
		catch(Exception ep)
		{
			logger.info("Error : "+ep.getMessage()+"File Path:"+filechk.getAbsolutePath());
		}
		finally
		{
			// The stream is closed even when the loop ends early.
			if(writeStream !=null)
			{
				writeStream.close();
			}
		}
		logger.info("Items Saved : "+mailsaved+"/"+collsize +System.lineSeparator()); 
	 }
	/**
	 * Exports all checked folders of the previewed PST into one mbox stream, split into numbered
	 * parts when the dialog asks for it, under a new directory named <base>_Pst2Single_Mbox.
	 */
	class SaveSingleMboxThread extends Thread
	{

		public void run() 
		{
			stopButton.setVisible(true);
			progressBar.setValue(0);
			progressBar.setVisible(true);
			progressBar.setStringPainted(false);
			comboBox.setEnabled(false);
			MultiRadioButton.setEnabled(false);
			SingleRadioButton.setEnabled(false);
			File pstfilechk = new File(model.getRoot().toString());
			if(pstfilechk.exists()) 
			{
				logger.info("Pst File Saving : "+pstfilechk.getAbsolutePath()+System.lineSeparator());
				try
				{
				PersonalStorage pst = PersonalStorage.fromFile(pstfilechk.getAbsolutePath());
				FolderInfo folderInfo = pst.getRootFolder();
				String PstFilename = model.getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator)+1);
				int index = lastWord.lastIndexOf(".");
				String fileName = lastWord.substring(0, index) + "_Pst2Single_Mbox";
				long filechkcount=0;
				File filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName);
				// A taken directory name gets _1, _2 and so on appended until a free one is found;
				// if box_Pst2Single_Mbox and box_Pst2Single_Mbox_1 both exist, the export goes to
				// box_Pst2Single_Mbox_2.
				if(filechk.exists())
				{
					while(filechk.exists())
					{
						filechkcount = filechkcount+1;
						filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName + "_"+filechkcount );
					}
					fileName = fileName + "_"+filechkcount;
				}
				filechk.mkdirs();
				// Prefix for the part files. The part number fileCount, plus a _n suffix when that
				// name is taken, completes names such as Pst2SingleMbox_0.mbox.
				String FullDestinationPath = pstsavedialog.DestinationtextField.getText() + File.separator + fileName + File.separator + "Pst2SingleMbox_"; 
				singlefile =  new File(FullDestinationPath+fileCount+".mbox");
				long count=0;
				if(singlefile.exists())
				{
					while(singlefile.exists())
					{
						count = count+1;
						singlefile = new File(FullDestinationPath+fileCount+"_"+count+".mbox");
					}
				}
				else
				{
					singlefile = new File(FullDestinationPath+fileCount+".mbox"); 
				}
					try
					{
						// Opened here and shared with the recursive walk, which may close it and
						// open further parts; the close below applies to whichever part the field
						// holds at the end.
						singlewriteStream = new FileOutputStream(singlefile);
						saveSingleMboxdisplayFolderContents(folderInfo,pst,fileName,FullDestinationPath);
						if (singlewriteStream != null) 
						{
							singlewriteStream.close();
						}
					}
					catch(Exception e1)
					{
						logger.info("Pst Folder Exception : "+e1.getMessage());
					}
				}
				catch(OutOfMemoryError ep)
				{
					logger.info("Out of memory error:"+ep.getMessage()+"File Path:"+pstfilechk.getAbsolutePath());
				}
				catch(Exception ep)
				{
					stop=false;
					MultiRadioButton.setEnabled(true);
					SingleRadioButton.setEnabled(true);
					comboBox.setEnabled(true);
					stopButton.setVisible(false);
					progressBar.setVisible(false);
					FolderNameLabel.setVisible(false);
					logger.info("File not found: "+ep.getMessage()+System.lineSeparator()
		            		   + "-------------------!!*****!!----------------------");
					JOptionPane.showMessageDialog(frame,"File not found!!",messageboxtitle, JOptionPane.ERROR_MESSAGE,
		        			new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
					return;
				}
			}	
			else
			{
				logger.info("File not found: Location: "+pstfilechk.getAbsolutePath()+System.lineSeparator()
						   + "-------------------!!*****!!----------------------");
			}
			stop=false;
			MultiRadioButton.setEnabled(true);
			SingleRadioButton.setEnabled(true);
			comboBox.setEnabled(true);
			stopButton.setVisible(false);
			progressBar.setVisible(false);
			FolderNameLabel.setVisible(false);
			logger.info("Total no. of pst folders save into mbox file = "+foldersavecount+System.lineSeparator()
			+ "Location = "+ pstsavedialog.DestinationtextField.getText()+ System.lineSeparator()
			+ "-------------------!!*****!!----------------------");
			JOptionPane.showMessageDialog(frame, "Mbox files successfully saved on "+ pstsavedialog.DestinationtextField.getText(),
    				messageboxtitle, JOptionPane.INFORMATION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			backtoPage();
		}
	}
	/**
	 * Recursive walk: each folder whose converted path is in pstfolderlist has its items appended
	 * to the shared stream. Unlike the per-folder export, folders without items are also counted,
	 * and no directory is made per folder.
	 */
	private void saveSingleMboxdisplayFolderContents(FolderInfo folderInfo, PersonalStorage pst,String fileName,String FullDestinationPath) throws IOException 
	{
		MessageInfoCollection coll = folderInfo.getContents();
		String folderPathstr = folderInfo.retrieveFullPath();
		folderPathstr = folderPathstr.replaceAll(Matcher.quoteReplacement("\\"), File.separator + File.separator);
		
		for (String selfolder : pstfolderlist)
		{
			if(stop)
			{
				break;
			}
			if (selfolder.equals(folderPathstr)) 
			{
				FolderNameLabel.setVisible(true);
				FolderNameLabel.setText("Folder Saving :"+folderPathstr);
				logger.info("Folder saving : "+folderPathstr);
				savemessageSingleMboxChildNodes(coll, fileName,folderPathstr,pst,FullDestinationPath);
				foldersavecount++;
			}
		}
		if (folderInfo.hasSubFolders())
		{
			for (int i = 0; i < folderInfo.getSubFolders().size() && !stop; i++) 
			{
				FolderInfo subfolderInfo = folderInfo.getSubFolders().get_Item(i);
				saveSingleMboxdisplayFolderContents(subfolderInfo, pst,fileName,FullDestinationPath);
		    }
		}
	}
	
	/**
	 * Appends one folder's items to the shared stream. With splitting on, the limit comes from the
	 * spinner in decimal units: index 0 means megabytes (value × 1,000,000 bytes) and index 1
	 * gigabytes (value × 1,000,000,000, which needs the spinner value to be a Long).
	 */
	private void savemessageSingleMboxChildNodes(MessageInfoCollection coll, String fileName, String path,PersonalStorage pst,String FullDestinationPath) throws IOException 
	{
		int mailsaved=0;
		int collsize = coll.size();
		int value=0;
		if(pstsavedialog.chckbxMboxSplit.isSelected())
		{
			long currentsize;
			long maxsize = 0;
			if(pstsavedialog.splitcomboBox.getSelectedIndex() == 0)
			{
				Object o = pstsavedialog.spinner.getValue();
			    Number n = (Number)o;
			    maxsize = n.longValue()*1000000;
			}
			else if(pstsavedialog.splitcomboBox.getSelectedIndex() == 1)
			{
				maxsize = (Long)pstsavedialog.spinner.getValue()*1000000000;
			}
			File tempfile;
			for (int i = 0; i < collsize; i++)
			{
				if(i==25 && demo==true)
				{
					break;
				}
				if(stop)
				{
					break;
				}
				MboxrdStorageWriter writer = null;
				try
				{
					MessageInfo messageInfo = coll.get_Item(i);
					MapiMessage mapi = pst.extractMessage(messageInfo);
					if(!messageInfo.getMessageClass().equals("IPM.DistList") && !messageInfo.getMessageClass().equals("IPM.Contact") && !messageInfo.getMessageClass().equals("IPM.Appointment")) 
					{
						mapi.save(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp1.msg",EmlSaveOptions.getDefaultEml());
						tempfile = new File(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp1.msg");
						// Split test: the current part's size on disk plus the size of the item's
						// temp file. Example: a limit of 10 MB is 10,000,000; a part at 9,800,000
						// plus an item of 300,000 gives 10,100,000, which is not below the limit,
						// so the part is closed and the item starts the next part.
						currentsize = singlefile.length() + tempfile.length();
						if(currentsize< maxsize)
						{
							// Writer over the current part, disposed right after the item is
							// written.
							writer = new MboxrdStorageWriter(singlewriteStream, false);
							try
							{
								MailMessage msg = MailMessage.load(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp1.msg");
								String[] fromMarker = new String[1];
								writer.writeMessage(msg, fromMarker);
								mailsaved++;
							}
							catch(Exception ep)
							{
								logger.info("Mail Error : "+ep.getMessage());
							}
							finally 
							{
								if(writer != null) 
								{
									writer.dispose();
								}
							}
						}
						else
						{
							// Rollover: close the current part, raise fileCount and open the next
							// free name. The item that overflowed is written to the new part, so
							// an item larger than the limit is still written, alone in its part.
							singlewriteStream.flush();
				        	singlewriteStream.close();
				        	fileCount++;
				        	singlefile =  new File(FullDestinationPath+fileCount+".mbox"); 
				        	long count=0;
				        	if(singlefile.exists())
				        	{
								while(singlefile.exists())
								{
									count = count+1;
									singlefile = new File(FullDestinationPath+fileCount+"_"+count+".mbox");
								}
							}
							else
							{
								singlefile = new File(FullDestinationPath+fileCount+".mbox"); 
							}
				        	 singlewriteStream = new FileOutputStream(singlefile);
				        	 	writer = new MboxrdStorageWriter(singlewriteStream, false);
								try
								{
									MailMessage msg = MailMessage.load(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp1.msg");
									String[] fromMarker = new String[1];
									writer.writeMessage(msg, fromMarker);
									mailsaved++;
								}
								catch(Exception ep)
								{
									logger.info("Mail Error : "+ep.getMessage());
								}
								finally 
								{
									if(writer != null) 
									{
										writer.dispose();
									}
								}
				        	 
						}
					}
				}
				catch(Exception ep)
				{
					logger.info("Error:"+ep.getMessage());
				}
				catch(OutOfMemoryError ep)
				{
					logger.info("Out Of Memory Error : "+ep.getMessage());
				}
				// The bar restarts from 0 for each folder, since the fraction is taken over this
				// folder's items only.
				value = (((i+1) * 100) / collsize);
				progressBar.setValue(value);
			}
		}
		else
		{
			// Without splitting, every item goes to the current stream, and the collection size is
			// read again on each pass.
			for (int i = 0; i < coll.size(); i++) 
			{
				if(i==25 && demo ==true)
				{
					break;
				}
				if(stop)
				{
					break;
				}
				MboxrdStorageWriter writer = new MboxrdStorageWriter(singlewriteStream, false);
				try 
				{
					MessageInfo messageInfo = coll.get_Item(i);
					if(!messageInfo.getMessageClass().equals("IPM.DistList") && !messageInfo.getMessageClass().equals("IPM.Contact") && !messageInfo.getMessageClass().equals("IPM.Appointment")) 
					{
						MapiMessage mapi = pst.extractMessage(messageInfo);
						mapi.save(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp1.msg",EmlSaveOptions.getDefaultEml());
						try
						{
							MailMessage msg = MailMessage.load(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp1.msg");
							String[] fromMarker = new String[1];
							writer.writeMessage(msg, fromMarker);
							mailsaved++;
						}
						catch(Exception ep)
						{
							logger.info("Mail Error : "+ep.getMessage());
						}
						finally 
						{
							if(writer != null) 
							{
								writer.dispose();
							}
						}
					}
				} 
				catch(Exception ep)
				{
					logger.info("Error:"+ep.getMessage());
				}
				catch(OutOfMemoryError ep)
				{
					logger.info("Out of Error : "+ep.getMessage());
				}
				value = (((i+1) * 100) / coll.size());
				progressBar.setValue(value);
			}
		}

		logger.info("Items Saved : "+mailsaved+"/"+collsize +System.lineSeparator()); 
	}
	 
	/**
	 * Exports every folder of each selected PST, with no folder filter, into one mbox stream per
	 * file (split if requested), each under its own new directory. A file that cannot be opened is
	 * logged and skipped.
	 */
	class SaveMultiplePstMboxThread extends Thread
	{
		int selectedRowscount;
		int[] selectedRows;
		
		SaveMultiplePstMboxThread(int selectedRowscount, int[] selectedRows) 
		{
			this.selectedRowscount=selectedRowscount;
			this.selectedRows=selectedRows;
		}
		public void run()
		{
			comboBox.setEnabled(false);
			stopButton.setVisible(true);
			progressBar.setValue(0);
			progressBar.setVisible(true);
			progressBar.setStringPainted(false);
			MultiRadioButton.setEnabled(false);
			SingleRadioButton.setEnabled(false);
			int pstfilesavecount=0;
			// selectedRows holds the table row indexes captured when Save was pressed; stop ends
			// the loop before the next file.
			for(int i=0;i<selectedRowscount && !stop;i++)
			{
				String pstfilepath = table.getValueAt(selectedRows[i], 0).toString();
				FolderNameLabel.setVisible(true);
	    		FolderNameLabel.setText("Pst File Saving :"+pstfilepath);
	    		File pstfilechk = new File(pstfilepath);
				if(pstfilechk.exists()) 
				{
					logger.info("Pst File Saving : "+pstfilechk.getAbsolutePath()+System.lineSeparator());
					try
					{
					PersonalStorage pst = PersonalStorage.fromFile(pstfilechk.getAbsolutePath());
					FolderInfo folderInfo = pst.getRootFolder();
					String PstFilename = pstfilepath;
					String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator)+1);
					int index = lastWord.lastIndexOf(".");
					long filechkcount=0;
					// The file's position i in the selection is added to the directory name, so
					// two selected files with the same base name get different directories.
					String fileName = lastWord.substring(0, index) + "_MultiplePst2Single_Mbox_"+i;
					File filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName);
					if(filechk.exists())
					{
						while(filechk.exists())
						{
							filechkcount = filechkcount+1;
							filechk = new File(pstsavedialog.DestinationtextField.getText() + File.separator + fileName + "_"+filechkcount );
						}
						fileName = fileName + "_"+filechkcount;
					}
					filechk.mkdirs();
					// Part files are named MultiplePst2SingleMbox_<fileCount>.mbox. fileCount
					// continues from earlier files and runs, so parts are not numbered from 0 for
					// each PST.
					String FullDestinationPath = pstsavedialog.DestinationtextField.getText() + File.separator + fileName + File.separator + "MultiplePst2SingleMbox_"; 
					singlefile =  new File(FullDestinationPath+fileCount+".mbox"); 
					long count=0;
					if(singlefile.exists())
					{
						while(singlefile.exists())
						{
							count = count+1;
							singlefile = new File(FullDestinationPath+fileCount+"_"+count+".mbox");
						}
					}
					else
					{
						singlefile = new File(FullDestinationPath+fileCount+".mbox"); 
					}
						try
						{
							singlewriteStream = new FileOutputStream(singlefile);
							saveMultiplePstdisplayFolderContents(folderInfo,pst,fileName,FullDestinationPath);
							if (singlewriteStream != null) 
							{
								singlewriteStream.close();
							}
						}
						catch(Exception ep)
						{
							logger.info("Error:"+ep.getMessage());
						}
						// Counted once the PST has opened and the walk has run, even when the walk
						// ended in the exception caught above.
						pstfilesavecount++;
					}
					catch(Exception ep)
					{
						logger.info("File not found or file corrupted : "+ep.getMessage()+System.lineSeparator()
			            		   + "-------------------!!*****!!----------------------");
						continue;
					}
				}	
				else
				{
					logger.info("File not found: Location: "+pstfilechk.getAbsolutePath()+System.lineSeparator()
							   + "-------------------!!*****!!----------------------");
				}
			}
			// Controls are restored and stop is cleared before the completion message; the number
			// of files written appears only in the log.
			stopButton.setVisible(false);
			progressBar.setVisible(false);
			FolderNameLabel.setVisible(false);
			comboBox.setEnabled(true);
			MultiRadioButton.setEnabled(true);
			SingleRadioButton.setEnabled(true);
			stop=false;
			logger.info("Total no. of pst files save into mbox files= "+pstfilesavecount+System.lineSeparator()
			+ "Location = "+ pstsavedialog.DestinationtextField.getText()+ System.lineSeparator()
			+ "-------------------!!*****!!----------------------");
			JOptionPane.showMessageDialog(frame, "Mbox files successfully saved on "+ pstsavedialog.DestinationtextField.getText(),
    				messageboxtitle, JOptionPane.INFORMATION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			backtoPage();
		}
	}
	
	/**
	 * Writes this folder's items, then recurses into its subfolders while stop is not set, so
	 * every folder in the PST is included.
	 */
	private void saveMultiplePstdisplayFolderContents(FolderInfo folderInfo, PersonalStorage pst,String fileName,String FullDestinationPath) throws IOException 
	{
		MessageInfoCollection coll = folderInfo.getContents();
		String folderPathstr = folderInfo.retrieveFullPath();
		folderPathstr = folderPathstr.replaceAll(Matcher.quoteReplacement("\\"), File.separator + File.separator);
		FolderNameLabel.setText("Folder Saving :"+folderPathstr);
		logger.info("Folder saving : "+folderPathstr);
		saveMutiplePstMessageChildNodes(coll, fileName,folderPathstr,pst,FullDestinationPath);
		if (folderInfo.hasSubFolders()) 
		{
			for (int i = 0; i < folderInfo.getSubFolders().size() && !stop; i++) 
			{
				FolderInfo subfolderInfo = folderInfo.getSubFolders().get_Item(i);
				saveMultiplePstdisplayFolderContents(subfolderInfo, pst,fileName,FullDestinationPath);
		    }
		}
	}	
		
	/**
	 * Uses the same extraction, class filter, demo cut-off and split rule as
	 * savemessageSingleMboxChildNodes, with the temp file Mboxtemp2.msg.
	 */
	private void saveMutiplePstMessageChildNodes(MessageInfoCollection coll, String fileName, String path,PersonalStorage pst,String FullDestinationPath) throws IOException 
	{
		int mailsaved=0;
		int collsize = coll.size();
		if(pstsavedialog.chckbxMboxSplit.isSelected())
		{
			long currentsize;
			long maxsize = 0;
			int value = 0;
			if(pstsavedialog.splitcomboBox.getSelectedIndex() == 0)
			{
				Object o = pstsavedialog.spinner.getValue();
			    Number n = (Number)o;
			    maxsize = n.longValue()*1000000;
			}
			else if(pstsavedialog.splitcomboBox.getSelectedIndex() == 1)
			{
				maxsize = (Long)pstsavedialog.spinner.getValue()*1000000000;
			}
			File tempfile;
			for (int i = 0; i < collsize; i++)
			{
				if(i==25 && demo==true)
				{
					break;
				}
				if(stop)
				{
					break;
				}
				MboxrdStorageWriter writer = null;
				try 
				{
					MessageInfo messageInfo = coll.get_Item(i);
					if(!messageInfo.getMessageClass().equals("IPM.DistList") && !messageInfo.getMessageClass().equals("IPM.Contact") && !messageInfo.getMessageClass().equals("IPM.Appointment")) 
					{
						MapiMessage mapi = pst.extractMessage(messageInfo);
						mapi.save(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp2.msg",EmlSaveOptions.getDefaultEml());
						tempfile = new File(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp2.msg");
						currentsize = singlefile.length() + tempfile.length();
						if(currentsize< maxsize)
						{
							writer = new MboxrdStorageWriter(singlewriteStream, false);
							try
							{
								MailMessage msg = MailMessage.load(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp2.msg");
								String[] fromMarker = new String[1];
								writer.writeMessage(msg, fromMarker);
								mailsaved++;
							}
							catch(Exception ep)
							{
								logger.info("Error:"+ep.getMessage());
							}
							finally 
							{
								if(writer != null) 
								{
									writer.dispose();
								}
							}
						}
						else
						{
							singlewriteStream.flush();
				        	singlewriteStream.close();
				        	fileCount++;
				        	long count=0;
				        	singlefile =  new File(FullDestinationPath+fileCount+".mbox"); 
				        	if(singlefile.exists())
				        	{
								while(singlefile.exists())
								{
									count = count+1;
									singlefile = new File(FullDestinationPath+fileCount+"_"+count+".mbox");
								}
							}
							else
							{
								singlefile = new File(FullDestinationPath+fileCount+".mbox"); 
							}
				        	 singlewriteStream = new FileOutputStream(singlefile);
						   	 writer = new MboxrdStorageWriter(singlewriteStream, false);
								try
								{
									MailMessage msg = MailMessage.load(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp2.msg");
									String[] fromMarker = new String[1];
									writer.writeMessage(msg, fromMarker);
									mailsaved++;
								}
								catch(Exception ep)
								{
									logger.info("Error:"+ep.getMessage());
								}
								finally 
								{
									if(writer != null) 
									{
										writer.dispose();
									}
								}
				        	 
						}
					}
					// Progress is updated inside the try, so an item that throws leaves the bar
					// where it was.
					value = (((i+1) * 100) / collsize);
					progressBar.setValue(value);
				}
				catch(Exception ep)
				{
					logger.info("Error:"+ep.getMessage());
				}
				catch(OutOfMemoryError ep)
				{
					logger.info("Out of Error : "+ep.getMessage());
				}
			}
			logger.info("Items Saved : "+mailsaved+"/"+collsize +System.lineSeparator()); 
		}
		else
		{
			for (int i = 0; i < collsize; i++) 
			{
				if(i==25 && demo==true)
				{
					break;
				}
				if(stop)
				{
					break;
				}
				MboxrdStorageWriter writer = new MboxrdStorageWriter(singlewriteStream, false);
				try
				{
					MessageInfo messageInfo = coll.get_Item(i);
					if(!messageInfo.getMessageClass().equals("IPM.DistList") && !messageInfo.getMessageClass().equals("IPM.Contact") && !messageInfo.getMessageClass().equals("IPM.Appointment")) 
					{
						MapiMessage mapi = pst.extractMessage(messageInfo);
						mapi.save(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp2.msg",EmlSaveOptions.getDefaultEml());
						try
						{
							MailMessage msg = MailMessage.load(pstsavedialog.temptextField.getText() + File.separator + "Mboxtemp2.msg");
							String[] fromMarker = new String[1];
							writer.writeMessage(msg, fromMarker);
							mailsaved++;
						}
						catch(Exception ep)
						{
							logger.info("Error:"+ep.getMessage());
						}
						finally 
						{
							if(writer != null) 
							{
								writer.dispose();
							}
						}
					}
					int value = (((i+1) * 100) / coll.size());
					progressBar.setValue(value);
				}
				catch(Exception ep)
				{
					logger.info("Error:"+ep.getMessage());
				}
				catch(OutOfMemoryError ep)
				{
					logger.info("Out of Error : "+ep.getMessage());
				}
			}
			logger.info("Items Saved : "+mailsaved+"/"+collsize +System.lineSeparator()); 
		}
	}
	
	/**
	 * Adds chosen PST files to the table, skipping any whose path already appears in column 0, and
	 * updates the bar after each file.
	 */
	public class AddFilesThread extends Thread
	{
		File[] files;
		boolean flag = true;
		AddFilesThread(File[] files)
		{
			this.files =files;
		}
		public void run ()
		{
			
			progressBar.setVisible(false);
    		progressBar.setStringPainted(true);
    		progressBar.setValue(0);
			progressBar.setVisible(true);
			FolderNameLabel.setVisible(true);
			FolderNameLabel.setText("");
			stopButton.setVisible(true);
			// While adding runs, the add, remove and save buttons stay locked until the loop ends.
			addFilesButton.setEnabled(false);
			addFolderButton.setEnabled(false);
			removeButton.setEnabled(false);
			SaveButton.setEnabled(false);
			removeButton.setEnabled(false);
			
			DefaultTableModel tablemodel = (DefaultTableModel) table.getModel();
			long size = files.length;
			for(int i=0;i< size ;i++)
			{
				if(stop)
	    		{
	    			break ;
	    		}
				int count = table.getRowCount();
				for(int j=0;j<count;j++)
				{
					if(table.getValueAt(j,0).toString().equals(files[i].getPath()))
					{
						// flag becomes false when the path matches an existing row, and it is
						// reset to true after each file.
						flag = false;
					}
				}
				if(flag)
				{
					File file = new File(files[i].getPath());
					FolderNameLabel.setText(file.toString());
					long sizeInBytes = file.length();
			    	// The row holds the File itself and its size text.
			    	tablemodel.addRow(new Object[]{files[i],bytes2String(sizeInBytes)});
				}
				// Progress by file count: the 2nd of 3 files gives (2 × 100) / 3 = 66.
				int value = (int) (((i+1) * 100) / size);
				progressBar.setValue(value);
				flag = true;
    		}
			FolderNameLabel.setVisible(false);
			progressBar.setVisible(false);
			stopButton.setVisible(false);
			addFilesButton.setEnabled(true);
			addFolderButton.setEnabled(true);
			removeButton.setEnabled(true);
			SaveButton.setEnabled(true);
			removeallButton.setVisible(true);
			stop=false;
			JOptionPane.showMessageDialog(frame, "Adding prcocess has been completed",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
		}
	}
	/**
	 * Picks the largest binary unit not above the size and formats with at most two decimals.
	 * Example: 1,536,000 bytes is at least 1,048,576 but below 1 GB, so 1,536,000 / 1,048,576 ≈
	 * 1.4648 prints as 1.46 MB. DecimalFormat also groups digits, so 1023 bytes prints as 1,023
	 * Byte(s) in an English locale.
	 */
	private String bytes2String(long sizeInBytes) {

	    NumberFormat nf = new DecimalFormat();
	    nf.setMaximumFractionDigits(2);

	    try {

	      if (sizeInBytes < SPACE_KB) {
	        return nf.format(sizeInBytes) + " Byte(s)";
	      } else if (sizeInBytes < SPACE_MB) {
	        return nf.format(sizeInBytes / SPACE_KB) + " KB";
	      } else if (sizeInBytes < SPACE_GB) {
	        return nf.format(sizeInBytes / SPACE_MB) + " MB";
	      } else if (sizeInBytes < SPACE_TB) {
	        return nf.format(sizeInBytes / SPACE_GB) + " GB";
	      } else {
	        return nf.format(sizeInBytes / SPACE_TB) + " TB";
	      }
	    } 
	    catch (Exception e)
	    {
	      return sizeInBytes + " Byte(s)";
	    }

	  }
	/**
	 * Scans the chosen folder for PST files under an indeterminate bar, then adds each new file to
	 * the table with per-file progress.
	 */
	public class AddFolderThread extends Thread
	{
		ArrayList<File> filelist;
		boolean flag = true;
		File files;
		AddFolderThread(ArrayList<File> list , File files)
		{
			this.filelist = list;
			this.files = files;
		}
		public void run()
		{
			stopButton.setVisible(true);
			addFilesButton.setEnabled(false);
			addFolderButton.setEnabled(false);
			removeButton.setEnabled(false);
			SaveButton.setEnabled(false);
			removeallButton.setEnabled(false);
			FolderNameLabel.setVisible(true);
			FolderNameLabel.setText("Loading.....");
			progressBar.setVisible(true);
			progressBar.setIndeterminate(true);
    		progressBar.setStringPainted(false);
			// trace1 fills the shared list field, which is the same object as filelist; the scan
			// itself does not check stop.
			trace1(files);
			progressBar.setIndeterminate(false);
    		progressBar.setStringPainted(true);
			progressBar.setVisible(false);
			progressBar.setVisible(true);
			FolderNameLabel.setVisible(true);
			FolderNameLabel.setText("");
			int filesizecount = filelist.size();
			for(int i=0;i<filesizecount;i++)
			{
				int count = table.getRowCount();
				if(stop)
				{
					break;
				}
				for(int j=0;j<count;j++)
				{
					if(table.getValueAt(j,0).toString().equals(filelist.get(i).getPath()))
					{
						flag = false;
					}
				}
				File pstfile = new File(filelist.get(i).toString());
				long sizeInBytes = pstfile.length();			
				if(flag)
				{
					FolderNameLabel.setText(pstfile.getAbsolutePath());
					DefaultTableModel tablemodel = (DefaultTableModel) table.getModel();
			    	tablemodel.addRow(new Object[]{pstfile,bytes2String(sizeInBytes)});
			    }
				int value=(((i+1) * 100) / filesizecount);
				progressBar.setValue(value);
				flag = true;
			}
			FolderNameLabel.setVisible(false);
			progressBar.setVisible(false);
			stopButton.setVisible(false);
			addFilesButton.setEnabled(true);
			addFolderButton.setEnabled(true);
			removeButton.setEnabled(true);
			SaveButton.setEnabled(true);
			removeallButton.setEnabled(true);
			stop=false;
			JOptionPane.showMessageDialog(frame, "Adding prcocess has been completed",messageboxtitle, JOptionPane.INFORMATION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
		}
	}
	/**
	 * Iterative depth-first scan using a stack. A directory's children are reversed before being
	 * pushed, so they come off in listFiles order; the top-level entries are pushed as listed and
	 * so come off in reverse. A directory whose listFiles returns null, such as one that cannot be
	 * read, is skipped.
	 */
	public void trace1(File fd) 
	{

		if (fd.listFiles() != null) 
	    {
	    	File[] temp = fd.listFiles();
	    	Deque<File> stack = new ArrayDeque<File>();
	    	for(File f : temp) 
	    	{
	    		stack.push(f);
	    	}
	    	while(!stack.isEmpty())
	    	{
	    		File file = stack.pop();
	    		String filename = file.getName();
				// The extension is the text after the last dot, and the test is case-sensitive:
				// a.pst matches and A.PST does not. A name with no dot is compared whole, so a
				// file named pst matches.
				String extension = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
		    	if (!file.isDirectory() && "pst".equals(extension))
		    	{
		    		list.add(file);
		    	}
		    	if (file.isDirectory()) 
		    		{
		    			List<File> subFileList = new ArrayList<File>();
		    			if(file.listFiles() != null) 
		    			{
			    			for(File f: file.listFiles()) 
			    			{
			    				subFileList.add(f);  
			    			}
			    			Collections.reverse(subFileList);
			    			for(File fil : subFileList)
			    			{
			    				stack.push(fil);
			    			}
		    			}
		    		}
	    	}
	    }
	
	}
	/**
	 * Recursive scan of the same kind. It checks stop before each entry, matches on the extension
	 * without excluding directories, and recurses into each directory; any exception ends the scan
	 * with a console message.
	 */
	public void trace(File fd) 
	{
		try
		{
		    if (fd.listFiles() != null) 
		    {
		    	File[] temp = fd.listFiles();
		    	for (File file : temp) 
		    	{
		    		if (stop) 
	                {
	                    return;
	                }
		    		String filename = file.getName();
					String extension = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
			    	if ("pst".equals(extension))
			    	{
			    		list.add(file);
			    	}
			    	if (file.isDirectory()) 
			    		{
			    			// Rebuilds the child's path from its parent and name before recursing.
			    			String add = file.getParent() + File.separator	+ file.getName();
			    			trace(new File(add));
			    		}
		    	}
		    }
		}
		catch(Exception ep)
		{
			System.out.println("Drive Selected");
		}
	}
}
