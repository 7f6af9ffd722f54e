/*
 * Exports the contents of PST files, read through Aspose.Email, to a chosen target: per-item files
 * (EML, EMLX, MSG, HTML, MHT, PDF or TXT), a tree of mbox files, or folders on an IMAP account.
 * Each public save method starts a worker Thread and returns at once. In Multi mode a worker walks
 * the PST rows selected in pst2Mbox.table; in Single mode it exports the one PST at the root of
 * the tree view, limited to the folder paths held in pst2Mbox.pstfolderlist. Workers recurse from
 * the PST root folder and share state through pst2Mbox: the progress bar and folder label,
 * foldersavecount, and the stop flag they poll to cancel. For file output the worker class sets
 * only the output folder suffix and the message texts; savedisplayFolderContents mirrors the
 * folder tree on disk, and savemessageChildNodes picks the actual format from the dialog's
 * saveoptioncomboBox. When a worker finishes it restores the controls, logs and shows a summary,
 * and returns the window to its first card through backtoPage.
 */
import com.aspose.email.EmlSaveOptions;
import com.aspose.email.FolderInfo;
import com.aspose.email.HtmlSaveOptions;
import com.aspose.email.ImapClient;
import com.aspose.email.MailConversionOptions;
import com.aspose.email.MailMessage;
import com.aspose.email.MailMessageSaveType;
import com.aspose.email.MapiAttachment;
import com.aspose.email.MapiAttachmentCollection;
import com.aspose.email.MapiCalendar;
import com.aspose.email.MapiContact;
import com.aspose.email.MapiDistributionList;
import com.aspose.email.MapiMessage;
import com.aspose.email.MboxrdStorageWriter;
import com.aspose.email.MessageInfo;
import com.aspose.email.MessageInfoCollection;
import com.aspose.email.MhtSaveOptions;
import com.aspose.email.PersonalStorage;
import com.aspose.email.SaveOptions;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.awt.CardLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.jsoup.Jsoup;
import org.w3c.tidy.Tidy;

/**
 * The inner Thread classes are non-static, so each worker reaches the window through pst2Mbox and
 * calls the shared helpers of this class (folder recursion, naming, PDF and text writers)
 * directly, without passing them around.
 */
class SaveClass {

	/**
	 * Main window whose controls, settings dialog (pst2Mbox.dialog), logger and shared fields
	 * stop, demo, foldersavecount, pstfolderlist and outputFormat are read and written by the
	 * workers while they run off the caller's thread.
	 */
	Pst2Mbox pst2Mbox;
	FolderInfo spfolcontacts;
	FolderInfo spfolcalender;
	/**
	 * IMAP connection, set only by the two-argument constructor; saveImaps hands it to the worker,
	 * so with the one-argument constructor the worker receives null.
	 */
	ImapClient client;

	/**
	 * Used for the file and mbox exports, which do not touch the IMAP client.
	 */
	SaveClass(Pst2Mbox pst2) {
		pst2Mbox = pst2;
	}

	/**
	 * Used for IMAP export; cl is the object the worker creates folders on, appends messages to
	 * and, after a connection failure, reconnects through createConnection.
	 */
	SaveClass(Pst2Mbox pst2,ImapClient cl) {
		pst2Mbox = pst2;
		client=cl;
	}

	/**
	 * Starts the EML-named worker and returns without waiting. selectedRows are the table row
	 * indices used in Multi mode; selectedRowscount is stored by the worker, but its loop is
	 * bounded by selectedRows.length.
	 */
	void saveEml(int[] selectedRows, int selectedRowscount) {
		SaveEmlThread ob = new SaveEmlThread(selectedRows, selectedRowscount);
		ob.start();
	}

	/**
	 * Starts the EMLX-named worker; like the other save methods it does not wait, so the caller
	 * regains control while the thread updates the window.
	 */
	void saveEmlx(int[] selectedRows, int selectedRowscount) {
		SaveEmlxThread ob = new SaveEmlxThread(selectedRows, selectedRowscount);
		ob.start();
	}

	/**
	 * Starts the MSG-named worker. The per-item file format comes from saveoptioncomboBox, not
	 * from which worker is started.
	 */
	void saveMsg(int[] selectedRows, int selectedRowscount) {
		SavemsgThread ob = new SavemsgThread(selectedRows, selectedRowscount);
		ob.start();
	}

	/**
	 * Starts the HTML-named worker; its output root folder gets the _Pst2Html_Format suffix.
	 */
	void saveHtml(int[] selectedRows, int selectedRowscount) {
		SaveHtmlThread ob = new SaveHtmlThread(selectedRows, selectedRowscount);
		ob.start();
	}

	/**
	 * Starts the MHT-named worker; its output root folder gets the _Pst2Mht_Format suffix.
	 */
	void saveMht(int[] selectedRows, int selectedRowscount) {
		SaveMhtThread ob = new SaveMhtThread(selectedRows, selectedRowscount);
		ob.start();
	}

	/**
	 * Starts the PDF-named worker; its output root folder gets the _Pst2Pdf_Format suffix.
	 */
	void savePdf(int[] selectedRows, int selectedRowscount) {
		SavePdfThread ob = new SavePdfThread(selectedRows, selectedRowscount);
		ob.start();
	}

	/**
	 * Starts the TXT-named worker; its output root folder gets the _Pst2Txt_Format suffix.
	 */
	void saveTxt(int[] selectedRows, int selectedRowscount) {
		SaveTxtThread ob = new SaveTxtThread(selectedRows, selectedRowscount);
		ob.start();
	}

	/**
	 * Starts the IMAP worker with the client stored by the two-argument constructor.
	 */
	void saveImaps(int[] selectedRows, int selectedRowscount) {
		SaveImapThread ob = new SaveImapThread(selectedRows, selectedRowscount,client);
		ob.start();
	}
	
	/**
	 * Starts the mbox-tree worker. Its constructor runs here, on the caller's thread, and creates
	 * the timestamped export folder before the thread begins.
	 */
	void SaveThunderBird(int[] selectedRows, int selectedRowscount) {
		SaveThunBirdThread ob = new SaveThunBirdThread(selectedRows, selectedRowscount);
		ob.start();
	}

	/**
	 * Resets the window after an export. The tree gets a placeholder root, pstfolderlist is
	 * emptied so a later Single export starts with no folders chosen, the table preview is
	 * disabled, tree preview is re-enabled only in Single mode, and the card panel returns to the
	 * card named below.
	 */
	void backtoPage() {
		pst2Mbox.tree.setModel(new DefaultTreeModel(new DefaultMutableTreeNode("Root Folder") {
		}));
		pst2Mbox.pstfolderlist.clear();
		pst2Mbox.tablepreviewButton.setEnabled(false);
		if (pst2Mbox.SingleRadioButton.isSelected())
			pst2Mbox.treepreviewButton.setEnabled(true);
		// The cast requires cardpanel to use a CardLayout; the named card is then brought to the
		// front.
		CardLayout cardLayout = (CardLayout) pst2Mbox.cardpanel.getLayout();
		cardLayout.show(pst2Mbox.cardpanel, "name_1397143164409877");
		pst2Mbox.MultiRadioButton.setEnabled(true);
	}

	/**
	 * Hides the progress controls, enables the choices again and goes back to the first card, as
	 * the end of a Single-mode export does, when the PST could not be opened.
	 */
	void endFailedExport() {
		pst2Mbox.progressBar.setVisible(false);
		pst2Mbox.FolderNameLabel.setVisible(false);
		pst2Mbox.stopButton.setVisible(false);
		pst2Mbox.comboBox.setEnabled(true);
		pst2Mbox.panel.setEnabled(true);
		pst2Mbox.MultiRadioButton.setEnabled(true);
		pst2Mbox.SingleRadioButton.setEnabled(true);
		// Cleared so the next export does not inherit a stop request from this one; the workers
		// poll this flag in their PST, folder and item loops.
		pst2Mbox.stop = false;
		backtoPage();
	}

	/**
	 * Writes PSTs as a tree of mbox files in which a folder's subfolders sit in a sibling
	 * directory named after it plus .sbd. Output goes under Destination/MailExport_<time>.sbd,
	 * with one <pstname>.sbd level per PST and an empty file of the same name (without .sbd)
	 * beside each directory.
	 */
	class SaveThunBirdThread extends Thread {
		/**
		 * Table row indices of the PSTs to export in Multi mode; Single mode ignores them.
		 */
		int[] selRows;
		int selRowscount;
		/**
		 * Counts PST rows processed in Multi mode, including rows whose file was missing or failed
		 * to open.
		 */
		int pstsavecount = 0;
		/**
		 * Top export directory MailExport_<time>.sbd, relative to the destination folder.
		 */
		String userfolder;
		String time;
		/**
		 * Name of the empty file created beside userfolder.
		 */
		String userfile;

		public SaveThunBirdThread(int[] selectedRows, int selectedRowscount) {
			selRows = selectedRows;
			selRowscount = selectedRowscount;
			Calendar calendar = Calendar.getInstance();
			// The time part uses hyphens, so the value can be part of a directory name. Two
			// exports started in the same second get the same names and share the folder.
			DateFormat df = new SimpleDateFormat("dd-MM-yy HH-mm-ss");
			time = df.format(calendar.getTime());
			userfolder = "MailExport_" + time + ".sbd";
			userfile = "MailExport_" + time;
			// mkdirs also creates any missing parent folders of the destination; its result is not
			// checked.
			File thunfilechkdir = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + userfolder);
			thunfilechkdir.mkdirs();
			File thunuserfile = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + userfile);
			// The sibling file is created once; an IOException is only logged and the export still
			// starts.
			if (!thunuserfile.exists()) {
				try {
					thunuserfile.createNewFile();
				} catch (IOException e) {
					pst2Mbox.logger.info("ThunderBird file not created " + e.getMessage());
				}
			}
		}
		/**
		 * Multi mode exports each selected table row in turn and stops early when stop is set;
		 * Single mode exports the PST shown in the tree, limited inside
		 * savedisplayFolderIntoThunder to the chosen folders. Both modes end in backtoPage, except
		 * a Single-mode open failure, which ends in endFailedExport.
		 */
		@Override
		public void run() {
			String fileName = "";
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				// Shows the progress controls and disables the mode and format choices so they
				// stay fixed while the worker keeps reading them.
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				for (int i = 0; i < selRows.length; i++) {
					// Checked once per PST; a stop request ends the loop and falls through to the
					// summary.
					if (!pst2Mbox.stop) {
						// Column 0 of the table holds the PST's full path.
						String PstFilename = pst2Mbox.table.getValueAt(selRows[i], 0).toString();
						pst2Mbox.FolderNameLabel.setVisible(true);
						pst2Mbox.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
						// Derives the per-PST directory: for a path ending in archive.pst,
						// lastWord is archive.pst, index is 7 and fileName becomes userfolder,
						// separator, archive.sbd. The name must contain a dot; with none, index is
						// -1 and substring throws.
						String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
						int index = lastWord.lastIndexOf(".");
						fileName = userfolder + File.separator + lastWord.substring(0, index) + ".sbd";

						try {
							// Creates the PST's .sbd directory and its empty sibling file; an
							// IOException from createNewFile is ignored.
							File filecrch = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName);
							filecrch.mkdirs();
							File file = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + userfolder
									+ File.separator + lastWord.substring(0, index));
							file.createNewFile();

						} catch (IOException e) {
						}

						// A missing PST is only logged, yet still counted in pstsavecount below.
						File pstfilecheck = new File(PstFilename);
						if (pstfilecheck.exists()) {
							pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
							try {
								// Any exception while opening or exporting the PST is logged with
								// the not-found wording, and the loop moves on to the next row.
								PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderIntoThunder(folderInfo, pst, fileName);
							} catch (Exception ep) {
								pst2Mbox.logger.info(
										"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
							}
						} else {
							pst2Mbox.logger.info(
									"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
											+ "-------------------!!*****!!----------------------");
						}
						pstsavecount++;
					} else
						break;
				}

				// Restores the controls before the summary dialog, which is modal and blocks this
				// thread until dismissed. pstsavecount is the number of rows attempted.
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;
				pst2Mbox.logger.info("Pst files successfully saved on" + pst2Mbox.dialog.DestinationtextField.getText() + File.separator + userfolder
						+ System.lineSeparator() + "Total no. of pst files save into ThunderBird = " + pstsavecount + System.lineSeparator()
						+ "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame,
						"Pst files successfully saved on" + pst2Mbox.dialog.DestinationtextField.getText() + File.separator + userfolder,
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			} else if (pst2Mbox.SingleRadioButton.isSelected()) {
				// Single mode locks the panel as well as the mode and format choices.
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.panel.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				// In Single mode the tree root's text is the PST path; it is parsed into fileName
				// the same way as a table row.
				String PstFilename = pst2Mbox.tree.getModel().getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
				int index = lastWord.lastIndexOf(".");
				fileName = userfolder + File.separator + lastWord.substring(0, index) + ".sbd";
				try {
					File filecrch = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName);
					filecrch.mkdirs();
					File file = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + userfolder + File.separator
							+ lastWord.substring(0, index));
					file.createNewFile();

				} catch (IOException e) {
				}

				File pstfilecheck = new File(PstFilename);
				if (pstfilecheck.exists()) {
					pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
					try {
						PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
						FolderInfo folderInfo = pst.getRootFolder();
						savedisplayFolderIntoThunder(folderInfo, pst, fileName);
					} catch (Exception ep) {
						pst2Mbox.logger.info(
								"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
						// On an open failure the user is told, then endFailedExport resets the
						// controls and calls backtoPage; the return skips the success dialog and
						// the second backtoPage below.
						JOptionPane.showMessageDialog(pst2Mbox.frame, "File not found!!", pst2Mbox.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						endFailedExport();
						return;
					}
				} else {
					// A missing file is only logged here, and the success dialog below is still
					// shown.
					pst2Mbox.logger.info("File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
							+ "-------------------!!*****!!----------------------");
				}

				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.panel.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;
				// foldersavecount is the shared counter advanced by savedisplayFolderIntoThunder;
				// this worker does not reset it before exporting.
				pst2Mbox.logger.info("Pst files successfully saved on" + pst2Mbox.dialog.DestinationtextField.getText() + File.separator + userfolder
						+ System.lineSeparator() + "Total no. of pst folders save into ThunderBird = " + pst2Mbox.foldersavecount
						+ System.lineSeparator() + "Location = " + pst2Mbox.dialog.DestinationtextField.getText() + System.lineSeparator()
						+ "-------------------!!*****!!----------------------");

				JOptionPane.showMessageDialog(pst2Mbox.frame,
						"Pst files successfully saved on" + pst2Mbox.dialog.DestinationtextField.getText() + File.separator + userfolder,
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			}
			backtoPage();
		}

		/**
		 * Recursive per-folder step. It converts the folder's path to the local separator form,
		 * builds the matching chain of .sbd directories and mbox files, writes the folder's items
		 * into the deepest mbox file, then recurses into each subfolder with the same fileName.
		 */
		private void savedisplayFolderIntoThunder(FolderInfo folderInfo, PersonalStorage pst, String fileName) {
			// Progress restarts at zero for every folder, so the bar shows progress within the
			// current folder.
			pst2Mbox.progressBar.setValue(0);
			pst2Mbox.FolderNameLabel.setVisible(true);

			// The folder label is updated here only in Single mode; Multi mode keeps the PST name
			// set by run.
			if (pst2Mbox.SingleRadioButton.isSelected()) {
				pst2Mbox.FolderNameLabel.setText("Folder Saving :" + folderInfo.getDisplayName());
			}
			MessageInfoCollection coll = folderInfo.getContents();
			String folderPathstr = folderInfo.retrieveFullPath();
			// The doubled separator is read twice: as replacement text here and as a regex in
			// split below. On Windows both reduce to a single backslash, so the path is unchanged;
			// on Unix each backslash becomes //, and splitting on // gives the same parts. Either
			// way a path A\B yields parts [A, B]. In Single mode pstfolderlist entries are
			// compared with this converted form.
			folderPathstr = folderPathstr.replaceAll(Matcher.quoteReplacement("\\"), File.separator + File.separator);
			// Multi mode exports any folder with at least one item; empty folders get no files but
			// are still descended into.
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				if (coll.size() > 0) {

					String[] parts = folderPathstr.split(File.separator + File.separator);
					String folpath = "";
					String fullpath = "";
					// Builds one level per part. For parts [A, B]: i=0 makes directory A.sbd and
					// file A; i=1 makes A.sbd/B.sbd and file A.sbd/B. substring(length - 4) drops
					// .sbd to name each file, and fullpath ends as the last one, A.sbd/B, the
					// folder's own mbox file.
					for (int i = 0; i < parts.length; i++) {
						if (i == 0) {
							folpath = parts[i] + ".sbd";
						} else if (i == parts.length - 1) {
							folpath = folpath + File.separator + parts[i] + ".sbd";
							folpath.substring(0, folpath.length() - 1);
						} else {
							folpath = folpath + File.separator + parts[i] + ".sbd";
						}
						File filechk = new File(
								pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + folpath);

						// mkdirs creates every missing level, so parents need not have been
						// exported; for an existing directory it just returns false.
						filechk.mkdirs();
						try {
							File file = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator
									+ folpath.substring(0, folpath.length() - 4));
							file.createNewFile();

						} catch (IOException e) {

						}
						fullpath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + folpath.substring(0, folpath.length() - 4);

					}

					try {
						pst2Mbox.logger.info("Folder saving : " + folderPathstr);
						// The folder's items are written to fullpath, replacing the empty file
						// just created. An IOException from opening it is logged, and the folder
						// is still counted below.
						savemessageThunderChildNodes(coll, fullpath, pst);
					} catch (IOException e) {
						pst2Mbox.logger.info("ThunderBird Mbox file not created " + e.getMessage());
					}
					pst2Mbox.foldersavecount++;

				}

			} else if (pst2Mbox.SingleRadioButton.isSelected()) {
				// Single mode exports the folder once per pstfolderlist entry equal to its
				// converted path, so a duplicate entry rewrites the same mbox file; a stop request
				// ends the scan.
				for (String selfolder : pst2Mbox.pstfolderlist) {
					if (!pst2Mbox.stop) {

						if (selfolder.equals(folderPathstr)) {
							if (coll.size() > 0) {
								String[] parts = folderPathstr.split(File.separator + File.separator);
								String folpath = "";
								String fullpath = "";
								for (int i = 0; i < parts.length; i++) {
									if (i == 0) {
										folpath = parts[i] + ".sbd";
									} else if (i == parts.length - 1) {
										folpath = folpath + File.separator + parts[i] + ".sbd";
										folpath.substring(0, folpath.length() - 1);
									} else {
										folpath = folpath + File.separator + parts[i] + ".sbd";
									}
									File filechk = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + folpath);

									filechk.mkdirs();
									try {
										File file = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator
												+ folpath.substring(0, folpath.length() - 4));
										file.createNewFile();

									} catch (IOException e) {

									}
									fullpath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + folpath.substring(0, folpath.length() - 4);

								}
								try {
									pst2Mbox.logger.info("Folder saving : " + folderPathstr);
									savemessageThunderChildNodes(coll, fullpath, pst);
								} catch (IOException e) {
									pst2Mbox.logger.info("ThunderBird Mbox file not created " + e.getMessage());
								}
								pst2Mbox.foldersavecount++;
							}
						}
					} else
						break;
				}
			}
			// Subfolders are visited whether or not this folder was exported, so a chosen
			// subfolder under an unchosen parent is still found. This loop does not check stop
			// itself; the item loop does.
			if (folderInfo.hasSubFolders()) {

				for (int i = 0; i < folderInfo.getSubFolders().size(); i++) {
					FolderInfo subfolderInfo = folderInfo.getSubFolders().get_Item(i);
					savedisplayFolderIntoThunder(subfolderInfo, pst, fileName);
				}
			}

		}

		/**
		 * Writes one folder's message items into a single mbox file. The file is opened with
		 * FileOutputStream, truncating anything there, and each item is written through a
		 * temporary file and a fresh MboxrdStorageWriter on that same stream. Contacts,
		 * appointments and distribution lists are skipped. With the date filter on, an item is
		 * written only if its delivery time lies strictly between some fromList[j] and toList[j].
		 */
		private void savemessageThunderChildNodes(MessageInfoCollection coll, String path, PersonalStorage pst) throws IOException {
			File filechk = new File(path);
			boolean datevalidflag = false;
			FileOutputStream writeStream = new FileOutputStream(filechk);
			try {
				MboxrdStorageWriter writer;
				// Counts items appended to the mbox; filtered and failed items are not included.
				int mailsaved = 0;
				pst2Mbox.progressBar.setValue(0);
				int collsize = coll.size();
				for (int i = 0; i < collsize; i++) {
					// Stop is checked before each item; with demo set the loop ends at index 25,
					// so at most 25 items of a folder are looked at.
					if ((i == 25 && pst2Mbox.demo) || pst2Mbox.stop)
						break;
					// The writer wraps the shared stream and is disposed after its item in the
					// finally blocks below.
					writer = new MboxrdStorageWriter(writeStream, false);
					MapiMessage mapi = null;
					try {
						MessageInfo messageInfo = coll.get_Item(i);
						// Message classes are compared exactly, so only these three class names
						// are skipped; any other class, including longer names built on them, is
						// treated as mail.
						if (!messageInfo.getMessageClass().equals("IPM.DistList")) {
							if (!messageInfo.getMessageClass().equals("IPM.Contact")) {
								if (!messageInfo.getMessageClass().equals("IPM.Appointment")) {
									mapi = pst.extractMessage(messageInfo);

									if (mapi != null) {
										MailMessage msg;
										if (pst2Mbox.dialog.dateCheckbox.isSelected()) {
											// With the date filter on, an item with no delivery
											// time is not written.
											if (mapi.getDeliveryTime() != null) {
												Date fileDate = mapi.getDeliveryTime();

												for (int j = 0; j < pst2Mbox.dialog.fromList.size(); j++) {
													if (mapi.getDeliveryTime() != null) {
														// after and before are strict, so an item delivered
														// exactly at a range bound does not match that
														// range; the first matching range ends the scan.
														if (fileDate.after(pst2Mbox.dialog.fromList.get(j))
																&& fileDate.before(pst2Mbox.dialog.toList.get(j))) {
															datevalidflag = true;
															break;
														} else {
															datevalidflag = false;
														}
													}
												}
												if (datevalidflag) {
													// The temporary copy is written in EML format
													// despite its .msg name and reloaded as a
													// MailMessage, the type writeMessage takes. Any copy
													// left by the previous item is deleted first.
													File tmpfilechk = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator+ "temp1.msg");
													if (tmpfilechk.exists()) {
														tmpfilechk.delete();
													}
													try {
														mapi.save(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "temp1.msg",EmlSaveOptions.getDefaultEml());
														msg = MailMessage.load(pst2Mbox.dialog.temppathtextField.getText()+ File.separator+ "temp1.msg");
														// Out parameter of writeMessage; its contents are
														// not read afterwards.
														String[] fromMarker = new String[1];
														writer.writeMessage(msg, fromMarker);
														mailsaved++;
													} catch (Exception ep) {
														pst2Mbox.logger.warning(	"ThunderBird Error : "+ ep.getMessage());
													} finally {
														if (writer != null) {

															writer.dispose();

														}
													}
													// Integer percentage of the folder by position: with
													// collsize 40, the item at i=9 gives 10*100/40 = 25.
													// Filtered items do not move the bar.
													int value = (((i + 1) * 100) / (collsize));
													pst2Mbox.progressBar.setValue(value);
												}
											}

										} else {
											File tmpfilechk = new File(pst2Mbox.dialog.temppathtextField.getText()+ File.separator+ "temp1.msg");
											if (tmpfilechk.exists()) {
												tmpfilechk.delete();
											}
											try {
												// Same conversion without the date check; exceptions
												// in this branch are dropped without a log entry.
												mapi.save(	pst2Mbox.dialog.temppathtextField.getText()+ File.separator + "temp1.msg",EmlSaveOptions.getDefaultEml());
												msg = MailMessage.load(pst2Mbox.dialog.temppathtextField.getText()+ File.separator +"temp1.msg");
												String[] fromMarker = new String[1];
												writer.writeMessage(msg, fromMarker);
												mailsaved++;
											} catch (Exception ep) {
											} finally {
												if (writer != null) {
													writer.dispose();
												}
											}
											int value = (((i + 1) * 100) / (collsize));
											pst2Mbox.progressBar.setValue(value);
										}
									}
								}
							}
						}
					} catch (Exception ep) {
						pst2Mbox.logger.info("Mail Error : " + ep.getMessage());
					} catch (OutOfMemoryError ep) {
						// An OutOfMemoryError on one item is logged and the loop continues; the
						// MapiMessage is disposed in finally either way.
						pst2Mbox.logger.info("Out of memory error :::" + ep.getMessage());
					} finally {
						if (mapi != null) {
							mapi.dispose();

						}
					}
				}
				// Reports written items against the folder's total, e.g. 18/20 when two items were
				// filtered out or failed.
				pst2Mbox.logger.info("Items Saved : " + (mailsaved) + "/" + (collsize) + System.lineSeparator());
			} catch (Exception ep) {
				pst2Mbox.logger.info("ThunderBird Mbox does not created " + ep.getMessage());
			} finally {
				// The stream is closed even when the loop or a writer throws; other exceptions
				// from the loop are logged by the catch above.
				if (writeStream != null) {
					writeStream.close();
				}
			}
		}
	}

	/**
	 * Uploads PSTs to an IMAP account: it creates a top folder named by the start time, one folder
	 * per PST below it, and under that the PST's folder paths, appending each mail item as a
	 * message. A connection failure the user does not recover from sets netconn, which ends the
	 * item, folder and PST loops.
	 */
	class SaveImapThread extends Thread {
		int[] selRows;
		int selRowscount;
		int pstsavecount = 0;
		/**
		 * Same object as SaveClass.client, passed in by saveImaps; inside this class it shadows
		 * the outer field.
		 */
		ImapClient client;
		/**
		 * Items appended in the current folder. saveImapMails resets it per folder and
		 * appendmailFunc advances it on success; it also drives the progress bar and the demo
		 * limit.
		 */
		int mailsaved = 0;
		/**
		 * True after a connection failure that was not recovered; checked before PSTs, subfolders
		 * and appended items.
		 */
		boolean netconn = false;
		String userfolder;
		String foldersName;
		int per = 0;
		String time;
		/**
		 * Account name for the log; emptied if reading it or creating the top folder throws.
		 */
		String username = "";
		public SaveImapThread(int[] selectedRows, int selectedRowscount, ImapClient client) {
			selRows = selectedRows;
			selRowscount = selectedRowscount;
			this.client = client;
			Calendar calendar = Calendar.getInstance();
			// The value becomes the top IMAP folder name, so it keeps the colons and space of this
			// pattern; it contains no / and so stays one folder level.
			DateFormat df = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
			time = df.format(calendar.getTime());
			userfolder = time;
		}

		/**
		 * Multi mode exports the selected rows into uniquely named PST folders under userfolder;
		 * Single mode exports the tree's PST into userfolder/<name> without checking for an
		 * existing folder. Both show a summary worded by outputFormat and end in backtoPage, apart
		 * from a Single-mode open failure.
		 */
		@Override
		public void run() {
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				try {
					// Both calls share one try, so if createFolder fails the logged username is
					// blanked too; the export still continues, and saveImapMails tries to create
					// the top folder again as part of each path.
					username=client.getUsername();
					client.createFolder(userfolder);
				} catch (Exception ep) {
					username="";
				}
				for (int i = 0; (i < selRows.length); i++) {
					// A stop request or an unrecovered connection failure ends the loop before the
					// next PST.
					if (!pst2Mbox.stop && !netconn) {
						String PstFilename = pst2Mbox.table.getValueAt(selRows[i], 0).toString();
						pst2Mbox.FolderNameLabel.setVisible(true);
						pst2Mbox.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
						String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
						int index = lastWord.lastIndexOf(".");
						// Uses / as the folder delimiter. If userfolder/archive exists, archive1,
						// archive2 and so on are tried until a free name is found, so two PSTs
						// with the same base name land in separate folders.
						String fileName = userfolder + "/" + lastWord.substring(0, index);
						long count=0;
						while(client.existFolder(fileName)){
							count++;
							fileName = userfolder + "/" + lastWord.substring(0, index)+count;
						}
						// As in the other workers, a missing PST is logged and still counted
						// below.
						File pstfilecheck = new File(PstFilename);
						if (pstfilecheck.exists()) {
							pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
							try {
								PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderintoImaps(folderInfo, pst, fileName, client);
							} catch (Exception ep) {
								pst2Mbox.logger.info(
										"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
							}
						} else {
							pst2Mbox.logger.info(
									"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
											+ "-------------------!!*****!!----------------------");
						}
						pstsavecount++;
					} else
						break;
				}
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;
				// The summary wording depends on outputFormat 7 to 10; any other value shows no
				// dialog. getUsername may throw, and the empty catch then skips the dialog.
				try {
					if (pst2Mbox.outputFormat==7){
						pst2Mbox.logger.info("Pst files successfully saved on Gmail Account :"+username + System.lineSeparator() + "Total no. of pst files save into Gmail Account= "
								+ pstsavecount + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame,
								"Pst files successfully saved on Gmail Account :" +client.getUsername(), pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
					}
					else if(pst2Mbox.outputFormat==8){
						pst2Mbox.logger.info("Pst files successfully saved on Yahoo Account :"+username + System.lineSeparator() + "Total no. of pst files save into Yahoo Account= "
								+ pstsavecount + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame,
								"Pst files successfully saved on Yahoo Account :" +client.getUsername(), pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
					}
					else if(pst2Mbox.outputFormat==9){
						pst2Mbox.logger.info("Pst files successfully saved on Hotmail Account :"+username + System.lineSeparator() + "Total no. of pst files save into Hotmail Account= "
								+ pstsavecount + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame,
								"Pst files successfully saved on Hotmail Account :" +client.getUsername(), pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
					} else if(pst2Mbox.outputFormat==10){
						pst2Mbox.logger.info("Pst files successfully saved on Imap Account :"+username + System.lineSeparator() + "Total no. of pst files save into Imap Account= "
								+ pstsavecount + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame,
								"Pst files successfully saved on Imap Account :" +client.getUsername(), pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
					}
				} catch (Exception e) {
				}
			} else if (pst2Mbox.SingleRadioButton.isSelected()) {
				// Single mode locks the panel as well as the mode and format choices.
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.panel.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				String PstFilename = pst2Mbox.tree.getModel().getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
				int index = lastWord.lastIndexOf(".");
				// No existence check here, so a folder of the same name already on the account is
				// reused and messages are appended to it.
				String fileName = userfolder + "/" + lastWord.substring(0, index);
				File pstfilecheck = new File(PstFilename);
				if (pstfilecheck.exists()) {
					pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
					try {
						PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
						FolderInfo folderInfo = pst.getRootFolder();
						savedisplayFolderintoImaps(folderInfo, pst, fileName, client);
					} catch (Exception ep) {
						pst2Mbox.logger.info(
								"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
						// endFailedExport already resets the window and calls backtoPage, so the
						// return keeps the summary and the final backtoPage from running.
						JOptionPane.showMessageDialog(pst2Mbox.frame, "File not found!!", pst2Mbox.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						endFailedExport();
						return;
					}
				} else {
					pst2Mbox.logger.info(
							"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
									+ "-------------------!!*****!!----------------------");
				}
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.panel.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;
				try {
					if (pst2Mbox.outputFormat==7){
						pst2Mbox.logger.info("Pst files successfully saved on Gmail Account :"+username + System.lineSeparator() + "Total no. of pst folders save into Gmail Account = "
								+ pst2Mbox.foldersavecount + System.lineSeparator()  + "-------------------!!*****!!----------------------");
					    JOptionPane.showMessageDialog(pst2Mbox.frame,
								"Pst files successfully saved on Gmail Account :" +client.getUsername(), pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
					} else if(pst2Mbox.outputFormat==8){
						pst2Mbox.logger.info("Pst files successfully saved on Yahoo Account :"+username + System.lineSeparator() + "Total no. of pst folders save into Gmail Account = "
								+ pst2Mbox.foldersavecount + System.lineSeparator()  + "-------------------!!*****!!----------------------");
					    JOptionPane.showMessageDialog(pst2Mbox.frame,
								"Pst files successfully saved on Yahoo Account :" +client.getUsername(), pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
					}
					else if(pst2Mbox.outputFormat==9){
						pst2Mbox.logger.info("Pst files successfully saved on Hotmail Account :"+username + System.lineSeparator() + "Total no. of pst folders save into Gmail Account = "
								+ pst2Mbox.foldersavecount + System.lineSeparator()  + "-------------------!!*****!!----------------------");
					    JOptionPane.showMessageDialog(pst2Mbox.frame,
								"Pst files successfully saved on Hotmail Account :" +client.getUsername(), pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
					} else if(pst2Mbox.outputFormat==10){
						pst2Mbox.logger.info("Pst files successfully saved on Imap Account :"+username + System.lineSeparator() + "Total no. of pst folders save into Gmail Account = "
								+ pst2Mbox.foldersavecount + System.lineSeparator()  + "-------------------!!*****!!----------------------");
					    JOptionPane.showMessageDialog(pst2Mbox.frame,
								"Pst files successfully saved on Imap Account :" +client.getUsername(), pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
					}
				} catch (Exception e) {
				}

			}
			backtoPage();

		}

		/**
		 * Per-folder recursion for IMAP. The PST path is turned into a /-separated IMAP path;
		 * Single mode exports the folder once for each pstfolderlist entry equal to that form,
		 * Multi mode exports any folder with items, and subfolders are then visited until stop or
		 * netconn is set.
		 */
		@SuppressWarnings("unused")
		private void savedisplayFolderintoImaps(FolderInfo folderInfo, PersonalStorage pst, String fileName, ImapClient client) {
			// Passed by value, so each saveImapMails call starts its date test with false.
			boolean datevalidflag = false;
			MessageInfoCollection coll = folderInfo.getContents();
			String folderPathstr = folderInfo.retrieveFullPath();
			// Unlike the file exports, backslashes become / on every platform, so in Single mode
			// pstfolderlist entries must use / to match.
			folderPathstr = folderPathstr.replaceAll(Matcher.quoteReplacement("\\"), "/");
				if (pst2Mbox.SingleRadioButton.isSelected()) {
					for (String selfolder : pst2Mbox.pstfolderlist) {
						if (selfolder.equals(folderPathstr)) {
							int collsize = coll.size();
							if (collsize > 0) {
								// The label is updated only for a chosen folder that has items.
								pst2Mbox.FolderNameLabel.setVisible(true);
								pst2Mbox.FolderNameLabel.setText("Folder Saving :" + folderInfo.getDisplayName());
								pst2Mbox.logger.info("Folder saving : " + folderPathstr);
								saveImapMails(fileName, coll, folderPathstr, pst, datevalidflag, collsize);
							}
						}
					}
			} else if (pst2Mbox.MultiRadioButton.isSelected()) {
					int collsize = coll.size();
					if (coll.size() > 0) {
						pst2Mbox.logger.info("Folder saving : " + folderPathstr);
						saveImapMails(fileName, coll, folderPathstr, pst, datevalidflag, collsize);
					}
				}
			if (folderInfo.hasSubFolders()) {
					for (int i = 0; (i < folderInfo.getSubFolders().size()) && (!netconn && !pst2Mbox.stop); i++) {
						FolderInfo subfolderInfo = folderInfo.getSubFolders().get_Item(i);
						savedisplayFolderintoImaps(subfolderInfo, pst, fileName, client);
					}
				}
		}

		/**
		 * Creates the folder path on the server level by level, then appends the folder's mail
		 * items to it. For fileName <time>/archive and folderPathstr Top/Inbox, path is
		 * <time>/archive/Top/Inbox and createFolder runs for <time>, <time>/archive,
		 * <time>/archive/Top and the full path; exceptions, such as for an existing folder, are
		 * ignored.
		 */
		private void saveImapMails(String fileName, MessageInfoCollection coll, String folderPathstr, PersonalStorage pst, boolean datevalidflag,
				int collsize) {
			String path = fileName + "/" + folderPathstr;
			String[] splitpath = path.split(Matcher.quoteReplacement("/"));
			String folpath = "";

			for (int i = 0; i < splitpath.length; i++) {
				if (i == 0) {
					folpath = splitpath[i];
				} else if (i == splitpath.length - 1) {
					folpath = folpath + "/" + splitpath[i];
					folpath.substring(0, folpath.length() - 1);
				} else {
					folpath = folpath + "/" + splitpath[i];
				}
				try {
					client.createFolder(folpath);
				} catch (Exception e) {
				}
			}
			// Reset per folder, so the log line and the progress bar describe this folder alone.
			mailsaved = 0;
			pst2Mbox.progressBar.setValue(0);
			for (MessageInfo msgInfo : coll){ 
				// Here the demo limit counts messages actually appended, whereas the file exports
				// stop at index 25 whether or not items were written.
				if (pst2Mbox.stop||(mailsaved == 25 && pst2Mbox.demo)) break;
				try {
					if (!msgInfo.getMessageClass().equals("IPM.DistList")) {
						if (!msgInfo.getMessageClass().equals("IPM.Contact")) {
							if (!msgInfo.getMessageClass().equals("IPM.Appointment")) {
								MapiMessage msg = pst.extractMessage(msgInfo);
								MailMessage eml = null;
								Date fileDate = msg.getDeliveryTime();
								if (pst2Mbox.dialog.dateCheckbox.isSelected()) {
									// An item passes when its delivery time lies strictly inside
									// some from/to range; the first matching range ends the scan.
									for (int j = 0; j < pst2Mbox.dialog.fromList.size(); j++) {
										if (msg.getDeliveryTime() != null) {
											if (fileDate.after(pst2Mbox.dialog.fromList.get(j))
													&& fileDate.before(pst2Mbox.dialog.toList.get(j))) {
												datevalidflag = true;
												break;
											} else {
												datevalidflag = false;
											}
										}
									}
									if (datevalidflag) {
										// The item goes through temp.eml in the temporary folder
										// because appendMessage takes a MailMessage; the previous
										// copy is deleted first.
										File tmpfilechk = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "temp.eml");
										if (tmpfilechk.exists()) {
											tmpfilechk.delete();
										}
										msg.save(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "temp.eml",EmlSaveOptions.getDefaultEml());
										eml = MailMessage.load(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "temp.eml");
										if (eml != null){ 
											// If an earlier append left netconn set, the loop ends
											// before this item is sent.
											if(netconn)
												break;
											appendmailFunc(eml, path);
									   }
							       }

								} else {
									File tmpfilechk = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "temp.eml");
									if (tmpfilechk.exists()) {
										tmpfilechk.delete();
									}
									msg.save(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "temp.eml",EmlSaveOptions.getDefaultEml());
									eml = MailMessage.load(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "temp.eml");
									if (eml != null) {
										if(netconn)
											break;
										appendmailFunc(eml, path);
									}
								}
							}
						}
					}
			 	// Progress follows appended items: 30 appended out of 120 gives 25. Items skipped
			 	// by class or date leave it unchanged.
			 	int value = ((mailsaved) * 100) / ((collsize));
				pst2Mbox.progressBar.setValue(value);
				} catch (OutOfMemoryError error) {
					// Errors on one item are logged and the loop moves on to the next.
					pst2Mbox.logger.warning("Memory Error :"+error.getMessage());
				} catch (Exception ep) {
					pst2Mbox.logger.warning("Temp eml file not created : Error :"+ep.getMessage());
				}
				// Runs once per item whatever its outcome, so after an IMAP export foldersavecount
				// grows by items, not folders.
				pst2Mbox.foldersavecount++;
			}
			pst2Mbox.logger.info("Items Saved : " + (mailsaved) + "/" + (collsize) + System.lineSeparator());
		}
		
		/**
		 * Appends one message to the IMAP folder fileName and counts it. On an exception whose
		 * message is exactly ConnectFailure or Operation has been canceled, it asks Retry or
		 * Abort; Retry keeps calling createConnection until it succeeds or the user stops
		 * retrying, then appends once more. Other exceptions are only logged.
		 */
		void appendmailFunc(final MailMessage message,String fileName) {
			try {
				client.appendMessage(fileName, message);
				mailsaved++;
			} catch (Exception ex) {
				pst2Mbox.logger.info(ex.getMessage());
				if ((ex.getMessage().equals("ConnectFailure")) || (ex.getMessage().equals("Operation has been canceled"))) {
					// Set before asking, so an unanswered or closed prompt leaves the export
					// marked as disconnected.
					netconn = true;
					int ret = JOptionPane.showOptionDialog(pst2Mbox.frame, "Internet Connection Failure. Do you want to ?",
							pst2Mbox.messageboxtitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
							new String[] { "Retry", "Abort" }, new ImageIcon(Pst2Mbox.class.getResource("/about-icon-2.png")));
					// Retry is the first option and comes back as YES_OPTION; Abort, or closing
					// the dialog, returns a different value and leaves netconn true.
					if (ret == JOptionPane.YES_OPTION) {
						while (ret == JOptionPane.YES_OPTION) {
							try {
									client.createConnection();
									netconn = false;
									// A successful reconnect clears netconn and ends the loop by
									// setting ret to a value other than YES_OPTION.
									ret = JOptionPane.NO_OPTION;
							} catch (Exception ep) {
								ret = JOptionPane.showOptionDialog(pst2Mbox.frame,
											"Internet Connection Failure. Do you want to ?", pst2Mbox.messageboxtitle, JOptionPane.OK_CANCEL_OPTION,
											JOptionPane.INFORMATION_MESSAGE, null, new String[] { "Retry", "Abort" },
											new ImageIcon(Pst2Mbox.class.getResource("/about-icon-2.png")));

								}

							}
						// Runs after the retry loop whether it ended by reconnecting or by Abort;
						// an exception here leaves this method and is logged by the catch in
						// saveImapMails.
						client.appendMessage(fileName, message);
						mailsaved++;
						} else {
							// Abort at the first prompt: nothing is sent, and netconn makes the
							// callers' loops stop.
							netconn = true;
					}
				}
			}
		}
	}

	/**
	 * Worker for the Txt export choice. It names the output root <pstname>_Pst2Txt_Format and
	 * words the summary; the format written per item still comes from saveoptioncomboBox in
	 * savemessageChildNodes.
	 */
	class SaveTxtThread extends Thread {
		int[] selRows;
		int selRowscount;
		/**
		 * Counts rows attempted in Multi mode, including missing or unreadable files.
		 */
		int pstsavecount = 0;

		public SaveTxtThread(int[] selectedRows, int selectedRowscount) {
			selRows = selectedRows;
			selRowscount = selectedRowscount;
		}

		/**
		 * Multi mode runs savedisplayFolderContents for each selected row until stop is set;
		 * Single mode runs it once for the tree's PST. Both end by restoring the controls, logging
		 * a summary and calling backtoPage.
		 */
		@Override
		public void run() {
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				for (int i = 0; i < selRows.length; i++) {
					if (!pst2Mbox.stop) {
						String PstFilename = pst2Mbox.table.getValueAt(selRows[i], 0).toString();
						pst2Mbox.FolderNameLabel.setVisible(true);
						pst2Mbox.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
						String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
						int index = lastWord.lastIndexOf(".");
						// For archive.pst this gives archive_Pst2Txt_Format;
						// savedisplayFolderContents may append _1, _2 and so on if that folder
						// already holds the same path.
						String fileName = lastWord.substring(0, index) + "_Pst2Txt_Format";
						File pstfilecheck = new File(PstFilename);

						if (pstfilecheck.exists()) {
							pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
							try {
								PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderContents(folderInfo, pst, fileName);
							} catch (Exception ep) {
								pst2Mbox.logger.info(
										"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
							}
						} else {
							pst2Mbox.logger.info(
									"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
											+ "-------------------!!*****!!----------------------");
						}

						pstsavecount++;
					} else
						break;
				}
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;
				pst2Mbox.logger.info(
						"Total no. of pst files save into Txt= " + pstsavecount + System.lineSeparator() + "Location = " + pst2Mbox.dialog.DestinationtextField.getText()
								+ System.lineSeparator() + "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame, "Txt files successfully saved on " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));

			} else {
				// Single mode is taken whenever Multi is not selected, whereas the mbox and IMAP
				// workers test SingleRadioButton explicitly.
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.panel.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				String PstFilename = pst2Mbox.tree.getModel().getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
				int index = lastWord.lastIndexOf(".");
				String fileName = lastWord.substring(0, index) + "_Pst2Txt_Format";
				File pstfilecheck = new File(PstFilename);
				if (pstfilecheck.exists()) {
					pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
					try {
						PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
						FolderInfo folderInfo = pst.getRootFolder();
						savedisplayFolderContents(folderInfo, pst, fileName);
					} catch (Exception ep) {
						pst2Mbox.logger.info(
								"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame, "File not found!!", pst2Mbox.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						endFailedExport();
						return;
					}
				} else {
					pst2Mbox.logger.info(
							"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
									+ "-------------------!!*****!!----------------------");
				}


				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.panel.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;

				// foldersavecount is advanced only by the Single-mode branch of
				// savedisplayFolderContents.
				pst2Mbox.logger.info(
						"Total no. of pst folders save into Txt = " + pst2Mbox.foldersavecount + System.lineSeparator() + "Location = "
								+ pst2Mbox.dialog.DestinationtextField.getText() + System.lineSeparator() + "-------------------!!*****!!----------------------");

				JOptionPane.showMessageDialog(pst2Mbox.frame, "Txt Files Successfully Saved On " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			}
			backtoPage();
		}
	}

	/**
	 * Worker for the Pdf export choice; its output root is <pstname>_Pst2Pdf_Format, and the
	 * per-item format still comes from saveoptioncomboBox.
	 */
	class SavePdfThread extends Thread {
		int[] selRows;
		int selRowscount;
		int pstsavecount = 0;

		public SavePdfThread(int[] selectedRows, int selectedRowscount) {
			selRows = selectedRows;
			selRowscount = selectedRowscount;
		}

		/**
		 * Same two-mode flow as SaveTxtThread.run, with Pdf folder names and messages.
		 */
		@Override
		public void run() {
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				for (int i = 0; i < selRows.length; i++) {
					if (!pst2Mbox.stop) {
						String PstFilename = pst2Mbox.table.getValueAt(selRows[i], 0).toString();
						pst2Mbox.FolderNameLabel.setVisible(true);
						pst2Mbox.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
						String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
						int index = lastWord.lastIndexOf(".");
						// For archive.pst this gives archive_Pst2Pdf_Format inside the destination
						// folder.
						String fileName = lastWord.substring(0, index) + "_Pst2Pdf_Format";
						File pstfilecheck = new File(PstFilename);
						if (pstfilecheck.exists()) {
							pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
							try {
								PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderContents(folderInfo, pst, fileName);
							} catch (Exception ep) {
								pst2Mbox.logger.info(
										"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
							}
						} else {
							pst2Mbox.logger.info(
									"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
											+ "-------------------!!*****!!----------------------");
						}

						pstsavecount++;
					} else
						break;
				}
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;
				pst2Mbox.logger.info(
						"Total no. of pst files save into Pdf= " + pstsavecount + System.lineSeparator() + "Location = " + pst2Mbox.dialog.DestinationtextField.getText()
								+ System.lineSeparator() + "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame, "Pdf files successfully saved on " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			} else {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.panel.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				String PstFilename = pst2Mbox.tree.getModel().getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
				int index = lastWord.lastIndexOf(".");
				String fileName = lastWord.substring(0, index) + "_Pst2Pdf_Format";
				File pstfilecheck = new File(PstFilename);
				if (pstfilecheck.exists()) {
					pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
					try {
						PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
						FolderInfo folderInfo = pst.getRootFolder();
						savedisplayFolderContents(folderInfo, pst, fileName);
					} catch (Exception ep) {
						pst2Mbox.logger.info(
								"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame, "File not found!!", pst2Mbox.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						endFailedExport();
						return;
					}
				} else {
					pst2Mbox.logger.info(
							"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
									+ "-------------------!!*****!!----------------------");
				}

				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.panel.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;
				pst2Mbox.logger.info(
						"Total no. of pst folders save into Pdf = " + pst2Mbox.foldersavecount + System.lineSeparator() + "Location = "
								+ pst2Mbox.dialog.DestinationtextField.getText() + System.lineSeparator() + "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame, "Pdf Files Successfully Saved On " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			}
			backtoPage();
		}
	}

	/**
	 * Worker for the Mht export choice; its output root is <pstname>_Pst2Mht_Format.
	 */
	class SaveMhtThread extends Thread {
		int[] selRows;
		int selRowscount;
		int pstsavecount = 0;

		public SaveMhtThread(int[] selectedRows, int selectedRowscount) {
			selRows = selectedRows;
			selRowscount = selectedRowscount;
		}

		/**
		 * Same two-mode flow as SaveTxtThread.run, with Mht folder names and messages.
		 */
		@Override
		public void run() {
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				for (int i = 0; i < selRows.length; i++) {
					if (!pst2Mbox.stop) {
						String PstFilename = pst2Mbox.table.getValueAt(selRows[i], 0).toString();

						pst2Mbox.FolderNameLabel.setVisible(true);
						pst2Mbox.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
						String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
						int index = lastWord.lastIndexOf(".");
						String fileName = lastWord.substring(0, index) + "_Pst2Mht_Format";
						File pstfilecheck = new File(PstFilename);
						if (pstfilecheck.exists()) {
							pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
							try {
								PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderContents(folderInfo, pst, fileName);
							} catch (Exception ep) {
								pst2Mbox.logger.info(
										"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
							}
						}

						else {
							pst2Mbox.logger.info(
									"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
											+ "-------------------!!*****!!----------------------");
						}
						pstsavecount++;
					} else
						break;
				}
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;

				pst2Mbox.logger.info(
						"Total no. of pst files save into Mht= " + pstsavecount + System.lineSeparator() + "Location = " + pst2Mbox.dialog.DestinationtextField.getText()
								+ System.lineSeparator() + "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame, "Mht files successfully saved on " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			} else {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.panel.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				String PstFilename = pst2Mbox.tree.getModel().getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
				int index = lastWord.lastIndexOf(".");
				String fileName = lastWord.substring(0, index) + "_Pst2Mht_Format";
				File pstfilecheck = new File(PstFilename);
				if (pstfilecheck.exists()) {
					pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
					try {
						PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
						FolderInfo folderInfo = pst.getRootFolder();
						savedisplayFolderContents(folderInfo, pst, fileName);
					} catch (Exception ep) {
						pst2Mbox.logger.info(
								"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame, "File not found!!", pst2Mbox.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						endFailedExport();
						return;
					}
				} else {
					pst2Mbox.logger.info(
							"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
									+ "-------------------!!*****!!----------------------");
				}

				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.panel.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;

				pst2Mbox.logger.info(
						"Total no. of pst folders save into Mht = " + pst2Mbox.foldersavecount + System.lineSeparator() + "Location = "
								+ pst2Mbox.dialog.DestinationtextField.getText() + System.lineSeparator() + "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame, "Mht Files Successfully Saved On " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			}
			backtoPage();
		}
	}

	/**
	 * Worker for the Html export choice; its output root is <pstname>_Pst2Html_Format.
	 */
	class SaveHtmlThread extends Thread {
		int[] selRows;
		int selRowscount;
		int pstsavecount = 0;

		public SaveHtmlThread(int[] selectedRows, int selectedRowscount) {
			selRows = selectedRows;
			selRowscount = selectedRowscount;
		}

		/**
		 * Same two-mode flow as SaveTxtThread.run, with Html folder names and messages.
		 */
		@Override
		public void run() {
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				for (int i = 0; i < selRows.length; i++) {
					if (!pst2Mbox.stop) {
						String PstFilename = pst2Mbox.table.getValueAt(selRows[i], 0).toString();
						pst2Mbox.FolderNameLabel.setVisible(true);
						pst2Mbox.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
						String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
						int index = lastWord.lastIndexOf(".");
						String fileName = lastWord.substring(0, index) + "_Pst2Html_Format";
						File pstfilecheck = new File(PstFilename);

						if (pstfilecheck.exists()) {
							pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
							try {
								PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderContents(folderInfo, pst, fileName);
							} catch (Exception ep) {
								pst2Mbox.logger.info(
										"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
							}
						}

						else {
							pst2Mbox.logger.info(
									"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
											+ "-------------------!!*****!!----------------------");
						}
						pstsavecount++;
					} else
						break;
				}
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;

				pst2Mbox.logger.info(
						"Total no. of pst files save into Html Format= " + pstsavecount + System.lineSeparator() + "Location = " + pst2Mbox.dialog.DestinationtextField.getText()
								+ System.lineSeparator() + "-------------------!!*****!!----------------------");

				JOptionPane.showMessageDialog(pst2Mbox.frame, "Html files successfully saved on " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			} else {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.panel.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				String PstFilename = pst2Mbox.tree.getModel().getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
				int index = lastWord.lastIndexOf(".");
				String fileName = lastWord.substring(0, index) + "_Pst2Html_Format";
				File pstfilecheck = new File(PstFilename);
				if (pstfilecheck.exists()) {
					pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
					try {
						PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
						FolderInfo folderInfo = pst.getRootFolder();
						savedisplayFolderContents(folderInfo, pst, fileName);
					} catch (Exception ep) {
						pst2Mbox.logger.info(
								"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame, "File not found!!", pst2Mbox.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						endFailedExport();
						return;
					}
				} else {
					pst2Mbox.logger.info(
							"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
									+ "-------------------!!*****!!----------------------");
				}

				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.panel.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;

				pst2Mbox.logger.info(
						"Total no. of pst folders save into Html Format= " + pst2Mbox.foldersavecount + System.lineSeparator() + "Location = "
								+ pst2Mbox.dialog.DestinationtextField.getText() + System.lineSeparator() + "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame, "Html Files Successfully Saved On " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			}
			backtoPage();
		}
	}

	/**
	 * Worker for the Eml export choice; its output root is <pstname>_Pst2Eml_Format.
	 */
	class SaveEmlThread extends Thread {
		int[] selRows;
		int selRowscount;
		int pstsavecount = 0;

		SaveEmlThread(int[] selectedRows, int selectedRowscount) {
			selRows = selectedRows;
			selRowscount = selectedRowscount;
		}

		/**
		 * Same two-mode flow as SaveTxtThread.run, with Eml folder names and messages.
		 */
		@Override
		public void run() {
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				for (int i = 0; (i < selRows.length); i++) {

					if (!pst2Mbox.stop) {
						String PstFilename = pst2Mbox.table.getValueAt(selRows[i], 0).toString();
						pst2Mbox.FolderNameLabel.setVisible(true);
						pst2Mbox.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
						String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
						int index = lastWord.lastIndexOf(".");
						String fileName = lastWord.substring(0, index) + "_Pst2Eml_Format";
						File pstfilecheck = new File(PstFilename);
						if (pstfilecheck.exists()) {
							pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
							try {
								PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderContents(folderInfo, pst, fileName);
							} catch (Exception ep) {
								pst2Mbox.logger.info(
										"File not found : " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
							}
						} else {
							pst2Mbox.logger.info(
									"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
											+ "-------------------!!*****!!----------------------");
						}
						pstsavecount++;
					} else
						break;
				}
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;

				pst2Mbox.logger.info(
						"Total no. of pst files save into Eml format= " + pstsavecount + System.lineSeparator() + "Location = " + pst2Mbox.dialog.DestinationtextField.getText()
								+ System.lineSeparator() + "-------------------!!*****!!----------------------");

				JOptionPane.showMessageDialog(pst2Mbox.frame, "Eml files successfully saved on " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			} else {

				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.panel.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				String PstFilename = pst2Mbox.tree.getModel().getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
				int index = lastWord.lastIndexOf(".");
				String fileName = lastWord.substring(0, index) + "_Pst2Eml_Format";
				File pstfilecheck = new File(PstFilename);
				if (pstfilecheck.exists()) {
					pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
					try {
						PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
						FolderInfo folderInfo = pst.getRootFolder();
						savedisplayFolderContents(folderInfo, pst, fileName);
					} catch (Exception ep) {
						pst2Mbox.logger.info(
								"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame, "File not found!!", pst2Mbox.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						endFailedExport();
						return;
					}
				} else {
					pst2Mbox.logger.info(
							"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
									+ "-------------------!!*****!!----------------------");
				}

				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.panel.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;

				pst2Mbox.logger.info(
						"Total no. of pst folders save into Eml format= " + pst2Mbox.foldersavecount + System.lineSeparator() + "Location = "
								+ pst2Mbox.dialog.DestinationtextField.getText() + System.lineSeparator() + "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame, "Eml Files Successfully Saved On " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			}
			backtoPage();
		}
	}

	/**
	 * Worker for the Emlx export choice; its output root is <pstname>_Pst2Emlx_Format.
	 */
	class SaveEmlxThread extends Thread {
		int[] selRows;
		int selRowscount;
		int pstsavecount = 0;

		SaveEmlxThread(int[] selectedRows, int selectedRowscount) {
			selRows = selectedRows;
			selRowscount = selectedRowscount;
		}

		/**
		 * Same two-mode flow as SaveTxtThread.run, with Emlx folder names; the Multi-mode dialog
		 * text reads Eml.
		 */
		@Override
		public void run() {
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				for (int i = 0; i < selRows.length; i++) {
					if (!pst2Mbox.stop) {
						String PstFilename = pst2Mbox.table.getValueAt(selRows[i], 0).toString();
						pst2Mbox.FolderNameLabel.setVisible(true);
						pst2Mbox.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
						String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
						int index = lastWord.lastIndexOf(".");
						String fileName = lastWord.substring(0, index) + "_Pst2Emlx_Format";
						File pstfilecheck = new File(PstFilename);
						if (pstfilecheck.exists()) {
							pst2Mbox.logger.info("Pst File Saving :" + PstFilename + System.lineSeparator());
							try {
								PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderContents(folderInfo, pst, fileName);
							} catch (Exception ep) {
								pst2Mbox.logger.info(
										"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
							}
						} else {
							pst2Mbox.logger.info(
									"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
											+ "-------------------!!*****!!----------------------");
						}
						pstsavecount++;
					} else
						break;
				}
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stop = false;
				pst2Mbox.logger.info(
						"Total no. of pst files save into Emlx Format= " + pstsavecount + System.lineSeparator() + "Location = " + pst2Mbox.dialog.DestinationtextField.getText()
								+ System.lineSeparator() + "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame, "Eml Files Successfully Saved On " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			} else {
				// Unlike the other file workers, Single mode here leaves the panel enabled during
				// the export.
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				// The PST path is read from pst2Mbox.model rather than tree.getModel(), then
				// parsed the same way.
				String PstFilename = pst2Mbox.model.getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
				int index = lastWord.lastIndexOf(".");
				String fileName = lastWord.substring(0, index) + "_Pst2Emlx_Format";
				File pstfilecheck = new File(PstFilename);
				if (pstfilecheck.exists()) {
					pst2Mbox.logger.info("Pst File Saving :" + PstFilename + System.lineSeparator());
					try {
						PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
						FolderInfo folderInfo = pst.getRootFolder();
						savedisplayFolderContents(folderInfo, pst, fileName);
					} catch (Exception ep) {
						pst2Mbox.logger.info(
								"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame, "File not found!!", pst2Mbox.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						endFailedExport();
						return;
					}
				} else {
					pst2Mbox.logger.info(
							"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
									+ "-------------------!!*****!!----------------------");
				}


				pst2Mbox.stop = false;
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);

				pst2Mbox.logger.info(
						"Total no. of pst folders save into Emlx Format= " + pst2Mbox.foldersavecount + System.lineSeparator() + "Location = "
								+ pst2Mbox.dialog.DestinationtextField.getText() + System.lineSeparator() + "-------------------!!*****!!----------------------");

				JOptionPane.showMessageDialog(pst2Mbox.frame, "Emlx Files Successfully Saved On " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			}
			backtoPage();
		}
	}

	/**
	 * Worker for the Msg export choice; its output root is <pstname>_Pst2Msg_Format.
	 */
	class SavemsgThread extends Thread {
		int[] selRows;
		int selRowscount;
		int pstsavecount = 0;

		SavemsgThread(int[] selectedRows, int selectedRowscount) {
			selRows = selectedRows;
			selRowscount = selectedRowscount;
		}

		/**
		 * Same two-mode flow as SaveTxtThread.run, with Msg folder names and messages.
		 */
		@Override
		public void run() {
			if (pst2Mbox.MultiRadioButton.isSelected()) {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				for (int i = 0; i < selRows.length; i++) {
					if (!pst2Mbox.stop) {
						String PstFilename = pst2Mbox.table.getValueAt(selRows[i], 0).toString();
						pst2Mbox.FolderNameLabel.setVisible(true);
						pst2Mbox.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
						String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
						int index = lastWord.lastIndexOf(".");
						String fileName = lastWord.substring(0, index) + "_Pst2Msg_Format";
						File pstfilecheck = new File(PstFilename);
						if (pstfilecheck.exists()) {
							pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
							try {
								PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderContents(folderInfo, pst, fileName);
							} catch (Exception ep) {
								pst2Mbox.logger.info(
										"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
							}
						} else {
							pst2Mbox.logger.info(
									"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
											+ "-------------------!!*****!!----------------------");
						}
						pstsavecount++;
					} else
						break;
				}
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.stop = false;
				pst2Mbox.logger.info(
						"Total no. of pst files save into Msg= " + pstsavecount + System.lineSeparator() + "Location = " + pst2Mbox.dialog.DestinationtextField.getText()
								+ System.lineSeparator() + "-------------------!!*****!!----------------------");
				JOptionPane.showMessageDialog(pst2Mbox.frame, "Msg Files Successfully Saved On " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			} else {
				pst2Mbox.stopButton.setVisible(true);
				pst2Mbox.progressBar.setValue(0);
				pst2Mbox.progressBar.setVisible(true);
				pst2Mbox.progressBar.setStringPainted(false);
				pst2Mbox.comboBox.setEnabled(false);
				pst2Mbox.MultiRadioButton.setEnabled(false);
				pst2Mbox.SingleRadioButton.setEnabled(false);
				// As in SaveEmlxThread, the root comes from pst2Mbox.model and the panel stays
				// enabled during the export.
				String PstFilename = pst2Mbox.model.getRoot().toString();
				String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
				int index = lastWord.lastIndexOf(".");
				String fileName = lastWord.substring(0, index) + "_Pst2Msg_Format";
				File pstfilecheck = new File(PstFilename);
				if (pstfilecheck.exists()) {
					pst2Mbox.logger.info("Pst File Saving : " + PstFilename + System.lineSeparator());
					try {
						PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
						FolderInfo folderInfo = pst.getRootFolder();
						savedisplayFolderContents(folderInfo, pst, fileName);
					} catch (Exception ep) {
						pst2Mbox.logger.info(
								"File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
						JOptionPane.showMessageDialog(pst2Mbox.frame, "File not found!!", pst2Mbox.messageboxtitle, JOptionPane.ERROR_MESSAGE,
								new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
						endFailedExport();
						return;
					}
				} else {
					pst2Mbox.logger.info(
							"File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator()
									+ "-------------------!!*****!!----------------------");
				}

				pst2Mbox.stop = false;
				pst2Mbox.MultiRadioButton.setEnabled(true);
				pst2Mbox.SingleRadioButton.setEnabled(true);
				pst2Mbox.comboBox.setEnabled(true);
				pst2Mbox.stopButton.setVisible(false);
				pst2Mbox.progressBar.setVisible(false);
				pst2Mbox.FolderNameLabel.setVisible(false);

				pst2Mbox.logger.info(
						"Total no. of pst folders save into Msg = " + pst2Mbox.foldersavecount + System.lineSeparator() + "Location = "
								+ pst2Mbox.dialog.DestinationtextField.getText() + System.lineSeparator() + "-------------------!!*****!!----------------------");

				JOptionPane.showMessageDialog(pst2Mbox.frame, "Msg Files Successfully Saved On " + pst2Mbox.dialog.DestinationtextField.getText(),
						pst2Mbox.messageboxtitle, JOptionPane.INFORMATION_MESSAGE,
						new ImageIcon(Pst2Mbox.class.getResource("/check.png")));

			}
			backtoPage();
		}
	}

	/**
	 * Recursive per-folder step of the file exports. For a folder with items it creates
	 * Destination/fileName/<folder path> and has savemessageChildNodes write the items there. In
	 * Single mode only folders whose converted path equals a pstfolderlist entry are written;
	 * Multi mode writes any folder with items. Subfolders follow until stop is set.
	 */
	private void savedisplayFolderContents(FolderInfo folderInfo, PersonalStorage pst, String fileName) {
		MessageInfoCollection coll = folderInfo.getContents();
		String folderPathstr = folderInfo.retrieveFullPath();
		// Same doubled-separator conversion as the mbox export: on Windows the path keeps its
		// backslashes; on Unix each becomes //, which java.io.File reduces to one separator.
		folderPathstr = folderPathstr.replaceAll(Matcher.quoteReplacement("\\"), File.separator + File.separator); 
		long count = 0;
		if (pst2Mbox.SingleRadioButton.isSelected()) {
			for (String selfolder : pst2Mbox.pstfolderlist) {
				if (selfolder.equals(folderPathstr)) {
					// The label shows the matched folder even when it is empty and gets no files.
					pst2Mbox.FolderNameLabel.setVisible(true);
					pst2Mbox.FolderNameLabel.setText("Folder Saving :" + folderInfo.getDisplayName());
					if (coll.size() > 0) {
						pst2Mbox.logger.info("Folder Saving : " + folderPathstr + System.lineSeparator());
						File filechk = new File(
								pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + folderPathstr);
						// If this folder already exists under the root, the first free suffix is
						// used: with archive_Pst2Eml_Format/Top/Inbox taken,
						// archive_Pst2Eml_Format_1 is tried, then _2. fileName keeps the suffix
						// for this folder's items and its subfolders, but the caller's value is
						// unchanged, so sibling folders make their own check.
						if (filechk.exists()) {
							while (filechk.exists()) {
								count++;
								filechk = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + "_" + count
										+ File.separator + folderPathstr);
							}
							fileName = fileName + "_" + count;
						}
						filechk.mkdirs();
						savemessageChildNodes(coll, fileName, folderPathstr, pst);
						// Advanced only in Single mode; Multi-mode summaries report the PST count
						// instead.
						pst2Mbox.foldersavecount++;
					}
				}
			}
		} else {
			if (coll.size() > 0) {
				pst2Mbox.logger.info("Folder Saving : " + folderPathstr + System.lineSeparator());
				File filechk = new File(
						pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + folderPathstr);
				if (filechk.exists()) {
					while (filechk.exists()) {
						count++;
						filechk = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + "_" + count
								+ File.separator + folderPathstr);
					}
					fileName = fileName + "_" + count;
				}
				filechk.mkdirs();
				savemessageChildNodes(coll, fileName, folderPathstr, pst);
			}
		}
		// The stop flag is checked before each subfolder, so a stop request leaves the rest of the
		// tree unvisited.
		if (folderInfo.hasSubFolders()) {
			for (int i = 0; i < folderInfo.getSubFolders().size(); i++) {
				if (!pst2Mbox.stop) {
					FolderInfo subfolderInfo = folderInfo.getSubFolders().get_Item(i);
					savedisplayFolderContents(subfolderInfo, pst, fileName);
				} else
					break;
			}
		}
	}

	/**
	 * Writes a folder's items as files, choosing the format from saveoptioncomboBox: 0 EML, 1
	 * EMLX, 2 MSG, 3 HTML, 4 MHT, 5 PDF, 6 TXT; any other index writes nothing. Files go to
	 * Destination/fileName/path and are named namingconvention(item) plus the item's index, so
	 * equal names in one folder stay distinct, e.g. Report3.eml and Report7.eml. Each branch stops
	 * on stop or the demo limit, disposes each extracted item and moves the progress bar.
	 */
	private void savemessageChildNodes(MessageInfoCollection coll, String fileName, String path, PersonalStorage pst) {
		boolean datevalidflag = false;
		int collsize = coll.size();
		// EML choice: contacts become .vcf, appointments .ics and distribution lists .msg; other
		// items are saved as .eml, subject to the date filter.
		if (pst2Mbox.dialog.saveoptioncomboBox.getSelectedIndex() == 0) {
			int mailsaved = 0;
			for (int i = 0; (i < collsize); i++) {
				// With demo set, iteration stops at index 25, so at most 25 items per folder are
				// handled.
				if ((i == 25 && pst2Mbox.demo) || pst2Mbox.stop)
					break;
				MapiMessage mapi = null;
				try {
					MessageInfo msgInfo = coll.get(i);
					mapi = pst.extractMessage(msgInfo);
					// Classes are matched exactly; items of any other class take the mail path.
					if (msgInfo.getMessageClass().equals("IPM.Contact")) {
						// toMapiMessageItem is cast to the type implied by the class checked
						// above; a ClassCastException would be caught and logged by the catch
						// below.
						MapiContact contact = (MapiContact) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
								+ ".vcf";
						contact.save(savepath);
					} else if (msgInfo.getMessageClass().equals("IPM.Appointment")) {
						MapiCalendar calendar = (MapiCalendar) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
								+ ".ics";
						calendar.save(savepath);
					} else if (msgInfo.getMessageClass().equals("IPM.DistList")) {
						MapiDistributionList dlist = (MapiDistributionList) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
								+ ".msg";
						dlist.save(savepath);
					} else {
						Date fileDate = mapi.getDeliveryTime();
						if (pst2Mbox.dialog.dateCheckbox.isSelected()) {
							for (int j = 0; j < pst2Mbox.dialog.fromList.size(); j++) {
								if (mapi.getDeliveryTime() != null) {
									// Strict test: an item delivered exactly at a from or to bound
									// does not match that range; the first matching range ends the
									// loop.
									if (fileDate.after(pst2Mbox.dialog.fromList.get(j)) && fileDate.before(pst2Mbox.dialog.toList.get(j))) {
										datevalidflag = true;
										break;
									} else {
										datevalidflag = false;
									}
								}
							}
							if (datevalidflag == true) {
								String namingconv = namingconvention(mapi);
								String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
										+ ".eml";
								mapi.save(savepath, EmlSaveOptions.getDefaultEml());
							}

						} else {
							String namingconv = namingconvention(mapi);
							String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
									+ ".eml";
							mapi.save(savepath, EmlSaveOptions.getDefaultEml());
						}
					}
					// Counted whenever no exception occurred, so items held back by the date
					// filter are included in the total logged below.
					mailsaved++;
				} catch (OutOfMemoryError error) {
					pst2Mbox.logger.info(error.getMessage());
				} catch (Exception ep) {
					pst2Mbox.logger.info("Eml Error ::" + ep.getMessage());
				}
				// Disposed after each item whether or not saving threw, since the catches above
				// let the loop reach this line.
				if (mapi != null)
					mapi.dispose();
				// Uses the index before this item, so the bar lags by one: for 4 items it shows 0,
				// 25, 50 and 75 and does not reach 100 in this loop.
				int value = ((i) * 100) / ((collsize));
				pst2Mbox.progressBar.setValue(value);
			}
			pst2Mbox.logger.info("Items Saved : " + (mailsaved) + "/" + (collsize) + System.lineSeparator());
		} else if (pst2Mbox.dialog.saveoptioncomboBox.getSelectedIndex() == 1) {
			// EMLX choice: the same contact, appointment and list handling as EML; mail is
			// converted to a MailMessage and saved with the Emlx save type.
			int mailsaved = 0;
			for (int i = 0; (i < collsize); i++) {
				if ((i == 25 && pst2Mbox.demo) || pst2Mbox.stop)
					break;
				MapiMessage mapi = null;
				try {
					MessageInfo msgInfo = coll.get(i);
					mapi = pst.extractMessage(msgInfo);
					if (msgInfo.getMessageClass().equals("IPM.Contact")) {
						MapiContact contact = (MapiContact) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
								+ ".vcf";
						contact.save(savepath);
					} else if (msgInfo.getMessageClass().equals("IPM.Appointment")) {
						MapiCalendar calendar = (MapiCalendar) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
								+ ".ics";
						calendar.save(savepath);
					} else if (msgInfo.getMessageClass().equals("IPM.DistList")) {
						MapiDistributionList dlist = (MapiDistributionList) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
								+ ".msg";
						dlist.save(savepath);
					} else {
						MailMessage eml = null;
						MailConversionOptions op = new MailConversionOptions();
						// Conversion happens before the date check, so filtered items are
						// converted too but not written.
						eml = mapi.toMailMessage(op);
						EmlSaveOptions options = new EmlSaveOptions(MailMessageSaveType.getEmlxFormat());
						Date fileDate = mapi.getDeliveryTime();
						if (pst2Mbox.dialog.dateCheckbox.isSelected()) {
							for (int j = 0; j < pst2Mbox.dialog.fromList.size(); j++) {
								if (mapi.getDeliveryTime() != null) {
									if (fileDate.after(pst2Mbox.dialog.fromList.get(j)) && fileDate.before(pst2Mbox.dialog.toList.get(j))) {
										datevalidflag = true;
										break;
									} else {
										datevalidflag = false;
									}
								}
							}
							if (datevalidflag == true) {
								String namingconv = namingconvention(mapi);
								eml.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
														+ ".emlx", options);
							}
						} else {
							String namingconv = namingconvention(mapi);
							eml.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
													+ ".emlx", options);
						}
					}
					mailsaved++;
				} catch (OutOfMemoryError error) {
					pst2Mbox.logger.info(error.getMessage());
				} catch (Exception ep) {
					pst2Mbox.logger.info(ep.getMessage());
				}
				if (mapi != null)
					mapi.dispose();
				int value = ((i) * 100) / ((collsize));
				pst2Mbox.progressBar.setValue(value);
			}
			pst2Mbox.logger.info("Items Saved : " + (mailsaved) + "/" + (collsize) + System.lineSeparator());
		}

		else if (pst2Mbox.dialog.saveoptioncomboBox.getSelectedIndex() == 2) {
			// MSG choice: no class split; each item reached, contacts and lists included, is saved
			// as Unicode MSG, subject to the date filter.
			int mailsaved = 0;
			for (int i = 0; i < collsize; i++) {
				if ((i == 25 && pst2Mbox.demo) || pst2Mbox.stop)
					break;
				MapiMessage mapi = null;
				try {
					MessageInfo msgInfo = coll.get(i);
					mapi = pst.extractMessage(msgInfo);
					Date fileDate = mapi.getDeliveryTime();
					if (pst2Mbox.dialog.dateCheckbox.isSelected()) {
						for (int j = 0; j < pst2Mbox.dialog.fromList.size(); j++) {
							if (mapi.getDeliveryTime() != null) {
								if (fileDate.after(pst2Mbox.dialog.fromList.get(j)) && fileDate.before(pst2Mbox.dialog.toList.get(j))) {
									datevalidflag = true;
									break;
								} else {
									datevalidflag = false;
								}
							}
						}
						if (datevalidflag == true) {
							String namingconv = namingconvention(mapi);
							mapi.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
									+ ".msg", EmlSaveOptions.getDefaultMsgUnicode());
						}
					} else {
						String namingconv = namingconvention(mapi);
						mapi.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
								+ ".msg", EmlSaveOptions.getDefaultMsgUnicode());
					}
					mailsaved++;
				} catch (OutOfMemoryError error) {
					pst2Mbox.logger.info(error.getMessage());
				} catch (Exception ep) {
					pst2Mbox.logger.info(ep.getMessage());
				}
				if (mapi != null)
					mapi.dispose();
				int value = ((i) * 100) / ((collsize));
				pst2Mbox.progressBar.setValue(value);
			}
			pst2Mbox.logger.info("Items Saved : " + (mailsaved) + "/" + (collsize) + System.lineSeparator());
		}

		else if (pst2Mbox.dialog.saveoptioncomboBox.getSelectedIndex() == 3) {
			// HTML choice: contacts and appointments are rendered to HTML by SaveCalConClass and
			// copied from the temporary folder, distribution lists are written by hand, and mail
			// goes through HtmlSaveOptions with attachments saved beside it.
			int mailsaved = 0;
			for (int i = 0; (i < collsize); i++) {
				if ((i == 25 && pst2Mbox.demo) || pst2Mbox.stop)
					break;
				MapiMessage mapi = null;
				try {
					MessageInfo msgInfo = coll.get(i);
					mapi = pst.extractMessage(msgInfo);
					if (msgInfo.getMessageClass().equals("IPM.Contact")) {
						MapiContact contact = (MapiContact) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						// Attachments go to a folder named <name>_Contacts <i>; they are saved
						// only when mkdirs creates that folder, so a folder that already exists
						// gets no attachments.
						if (contact.getAttachments().size() > 0) {
							String attachsavepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv
									+ "_Contacts " + i;
							File filecreChk = new File(attachsavepath);
							if (filecreChk.mkdirs())
								saveContactAttachments(contact, attachsavepath);
						}
						SaveCalConClass savecon = new SaveCalConClass(pst2Mbox, contact);
						savecon.makecontact();
						// The rendered page is read from contact.html in the temporary folder as
						// UTF-16; when that file is absent nothing is written for the contact.
						File tempfile = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "contact.html");
						if (tempfile.exists()) {
							@SuppressWarnings("resource")
							BufferedReader br = new BufferedReader(
									new InputStreamReader(new FileInputStream(tempfile.getAbsolutePath()), "UTF-16"));
							String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
									+ ".html";
							OutputStream fw = new FileOutputStream(savepath);
							Writer writer = new OutputStreamWriter(fw, "UTF-16");
							// Copies character by character, decoding and re-encoding UTF-16, so
							// the output keeps that encoding.
							int ch = br.read();
							while (ch != -1) {
								writer.write(ch);
								ch = br.read();
							}
							if (writer != null)
								writer.close();
							if (fw != null)
								fw.close();
						}
					} else if (msgInfo.getMessageClass().equals("IPM.Appointment")) {
						MapiCalendar calendar = (MapiCalendar) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						if (calendar.getAttachments().size() > 0) {
							// Appointments reuse the _Contacts folder suffix for their
							// attachments.
							String attachsavepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv
									+ "_Contacts " + i;
							File filecreChk = new File(attachsavepath);
							if (filecreChk.mkdirs())
								saveCalendarAttachments(calendar, attachsavepath);
						}
						SaveCalConClass savecal = new SaveCalConClass(pst2Mbox, calendar);
						savecal.makecalendar();
						File tempfile = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "calendar.html");
						if (tempfile.exists()) {
							@SuppressWarnings("resource")
							BufferedReader br = new BufferedReader(
									new InputStreamReader(new FileInputStream(tempfile.getAbsolutePath()), "UTF-16"));
							String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
									+ ".html";
							OutputStream fw = new FileOutputStream(savepath);
							Writer writer = new OutputStreamWriter(fw, "UTF-16");
							int ch = br.read();
							while (ch != -1) {
								writer.write(ch);
								ch = br.read();
							}
							if (writer != null)
								writer.close();
							if (fw != null)
								fw.close();
						}
					} else if (msgInfo.getMessageClass().equals("IPM.DistList")) {
						MapiDistributionList dlist = (MapiDistributionList) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
								+ ".html";
						OutputStream fw = new FileOutputStream(savepath);
						Writer writer = new OutputStreamWriter(fw, "UTF-16");
						// Members are written one line each with display name, address type and
						// address.
						writer.write("<html><body><b><br>");
						writer.write("Distribution List Name : " + dlist.getDisplayName() + "<br>");
						for (int k = 0; k < dlist.getMembers().size(); k++) {
							writer.write("Name : " + dlist.getMembers().get(k).getDisplayName() + " Type : " + dlist.getMembers().get(k).getAddressType() + " EmailID : "
									+ dlist.getMembers().get(k).getEmailAddress() + "<br>");
						}
						if (writer != null)
							writer.close();
						if (fw != null)
							fw.close();
					} else {
						// HTML for mail: resources are not embedded, and attachments are saved
						// separately under <name>Attachments_<i> when that folder is newly
						// created.
						HtmlSaveOptions options = SaveOptions.getDefaultHtml();
						options.setEmbedResources(false);
						options.setHtmlFormatOptions(3);
						String namingconv = namingconvention(mapi);
						if (mapi.getAttachments().size() > 0) {
							String attachsavepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv
									+ "Attachments_" + i;
							File filecreChk = new File(attachsavepath);
							if (filecreChk.mkdirs())
								saveaHtmlAttachments(mapi, attachsavepath);
						}
						Date fileDate = mapi.getDeliveryTime();
						if (pst2Mbox.dialog.dateCheckbox.isSelected()) {
							for (int j = 0; j < pst2Mbox.dialog.fromList.size(); j++) {
								if (mapi.getDeliveryTime() != null) {
									if (fileDate.after(pst2Mbox.dialog.fromList.get(j)) && fileDate.before(pst2Mbox.dialog.toList.get(j))) {
										datevalidflag = true;
										break;
									} else {
										datevalidflag = false;
									}
								}
							}
							if (datevalidflag == true) {
								mapi.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
										+ ".html", options);
							}
						} else {
							mapi.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
									+ ".html", options);
						}
					}
					mailsaved++;
				} catch (OutOfMemoryError error) {
					pst2Mbox.logger.info(error.getMessage());
				} catch (Exception ep) {
					pst2Mbox.logger.info(ep.getMessage());
				}
				if (mapi != null)
					mapi.dispose();
				int value = ((i) * 100) / ((collsize));
				pst2Mbox.progressBar.setValue(value);
			}
			pst2Mbox.logger.info("Items Saved : " + (mailsaved) + "/" + (collsize) + System.lineSeparator());
		}

		else if (pst2Mbox.dialog.saveoptioncomboBox.getSelectedIndex() == 4) {
			// MHT choice: contacts and appointments are converted to MailMessage and saved with
			// MhtSaveOptions; distribution lists have no case here and go through the mail branch
			// as MHT.
			int mailsaved = 0;
			for (int i = 0; (i < collsize); i++) {
				if ((i == 25 && pst2Mbox.demo) || pst2Mbox.stop)
					break;
				MapiMessage mapi = null;
				try {
					MessageInfo msgInfo = coll.get(i);
					mapi = pst.extractMessage(msgInfo);
					if (msgInfo.getMessageClass().equals("IPM.Contact")) {
						MailConversionOptions op = new MailConversionOptions();
						MailMessage eml = mapi.toMailMessage(op);
						MhtSaveOptions mhtSaveOptions = new MhtSaveOptions();
						mhtSaveOptions.setCheckBodyContentEncoding(true);
						mhtSaveOptions.setPreserveOriginalBoundaries(true);
						mhtSaveOptions.setMhtFormatOptions(2049);
						mhtSaveOptions.setRenderedContactFields(511);
						String namingconv = namingconvention(mapi);
						eml.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i + ".mht", mhtSaveOptions);
					} else if (msgInfo.getMessageClass().equals("IPM.Appointment")) {
						MailConversionOptions op = new MailConversionOptions();
						MailMessage eml = mapi.toMailMessage(op);
						MhtSaveOptions mhtSaveOptions = new MhtSaveOptions();
						mhtSaveOptions.setCheckBodyContentEncoding(true);
						mhtSaveOptions.setPreserveOriginalBoundaries(true);
						mhtSaveOptions.setMhtFormatOptions(513);
						mhtSaveOptions.setRenderedContactFields(511);

						String namingconv = namingconvention(mapi);

						eml.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i + ".mht", mhtSaveOptions);
					} else {
						Date fileDate = mapi.getDeliveryTime();
						if (pst2Mbox.dialog.dateCheckbox.isSelected()) {
							for (int j = 0; j < pst2Mbox.dialog.fromList.size(); j++) {
								if (mapi.getDeliveryTime() != null) {
									if (fileDate.after(pst2Mbox.dialog.fromList.get(j)) && fileDate.before(pst2Mbox.dialog.toList.get(j))) {
										datevalidflag = true;
										break;
									} else {
										datevalidflag = false;
									}
								}
							}
							if (datevalidflag == true) {
								String namingconv = namingconvention(mapi);
								mapi.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i + ".mht", EmlSaveOptions.getDefaultMhtml());
							}
						} else {
							String namingconv = namingconvention(mapi);
							mapi.save(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i + ".mht", EmlSaveOptions.getDefaultMhtml());
						}
					}
					mailsaved++;
				} catch (OutOfMemoryError error) {
					pst2Mbox.logger.info(error.getMessage());
				} catch (Exception ep) {
					pst2Mbox.logger.info(ep.getMessage());
				}
				if (mapi != null)
					mapi.dispose();
				int value = ((i) * 100) / ((collsize));
				pst2Mbox.progressBar.setValue(value);
			}
			pst2Mbox.logger.info("Items Saved : " + (mailsaved) + "/" + (collsize) + System.lineSeparator());
		}

		else if (pst2Mbox.dialog.saveoptioncomboBox.getSelectedIndex() == 5) {
			// PDF choice: contacts and appointments are rendered to HTML and converted by
			// contcaldlistPstCreation, distribution lists are laid out directly with iText, and
			// mail is exported to HTML in the temporary folder and turned into a PDF by
			// pdfcreation.
			int mailsaved = 0;
			for (int i = 0; (i < collsize); i++) {
				if ((i == 25 && pst2Mbox.demo) || pst2Mbox.stop)
					break;
				MapiMessage mapi = null;
				try {
					MessageInfo msgInfo = coll.get(i);
					mapi = pst.extractMessage(msgInfo);
					if (msgInfo.getMessageClass().equals("IPM.Contact")) {
						MapiContact contact = (MapiContact) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						if (contact.getAttachments().size() > 0) {
							String attachsavepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + "_Contacts " + i;
							File filecreChk = new File(attachsavepath);
							if (filecreChk.mkdirs())
								saveContactAttachments(contact, attachsavepath);
						}
						SaveCalConClass savecon = new SaveCalConClass(pst2Mbox, contact);
						savecon.makecontact();
						File tempfile = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "contact.html");
						if (tempfile.exists()) {
							contcaldlistPstCreation(tempfile, fileName, path, namingconv, i);

						}
					} else if (msgInfo.getMessageClass().equals("IPM.Appointment")) {
						MapiCalendar calendar = (MapiCalendar) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						if (calendar.getAttachments().size() > 0) {
							String attachsavepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + "_Contacts " + i;
							File filecreChk = new File(attachsavepath);
							if (filecreChk.mkdirs())
								saveCalendarAttachments(calendar, attachsavepath);
						}
						SaveCalConClass savecal = new SaveCalConClass(pst2Mbox, calendar);
						savecal.makecalendar();
						File tempfile = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "calendar.html");
						if (tempfile.exists()) {

							contcaldlistPstCreation(tempfile, fileName, path, namingconv, i);
						}
					} else if (msgInfo.getMessageClass().equals("IPM.DistList")) {

						MapiDistributionList dlist = (MapiDistributionList) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						// A4 document holding one paragraph for the list name and one per member.
						Document document = new Document(PageSize.A4);
						PdfWriter pdfWriter = PdfWriter.getInstance(document,new FileOutputStream(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i + ".pdf"));
						document.open();
						Paragraph paragraph = new Paragraph();
						paragraph.add("Distribution List Name : " + dlist.getDisplayName());
						document.add(paragraph);
						for (int k = 0; k < dlist.getMembers().size(); k++) {
							Paragraph paragraph2 = new Paragraph();
							paragraph2.add("Name : " + dlist.getMembers().get(k).getDisplayName() + " | Type : " + dlist.getMembers().get(k).getAddressType() + " | EmailID : " + dlist.getMembers().get(k).getEmailAddress());
							document.add(paragraph2);
						}
						document.close();
						pdfWriter.close();
					} else {
						Date fileDate = mapi.getDeliveryTime();
						if (pst2Mbox.dialog.dateCheckbox.isSelected()) {
							for (int j = 0; j < pst2Mbox.dialog.fromList.size(); j++) {
								if (mapi.getDeliveryTime() != null) {
									if (fileDate.after(pst2Mbox.dialog.fromList.get(j)) && fileDate.before(pst2Mbox.dialog.toList.get(j))) {
										datevalidflag = true;
										break;
									} else {
										datevalidflag = false;
									}
								}
							}
							if (datevalidflag == true) {
								String namingconv = namingconvention(mapi);
								// The previous item's temporary files are removed so that
								// pdfcreation, which reads PdfHtmlTemp.html by that fixed name,
								// picks up this item's HTML.
								File tempfilechk = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "PdfHtmlTemp.html");
								File tempemlfilechk = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "TestEmlFile1.eml");
								if (tempfilechk.exists()) {
									tempfilechk.delete();
								}
								if (tempemlfilechk.exists()) {
									tempemlfilechk.delete();
								}
								
								mapi.save(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "PdfHtmlTemp.html", SaveOptions.getDefaultHtml());
								mapi.save(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "TestEmlFile1.eml", SaveOptions.getDefaultEml());
								pdfcreation(mapi, fileName, path, namingconv, i);
							}
						} else {
							String namingconv = namingconvention(mapi);
							File tempfilechk = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "PdfHtmlTemp.html");
							File tempemlfilechk = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "TestEmlFile1.eml");
							if (tempfilechk.exists()) {
								tempfilechk.delete();
							}
							if (tempemlfilechk.exists()) {
								tempemlfilechk.delete();
							}
							mapi.save(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "PdfHtmlTemp.html", SaveOptions.getDefaultHtml());
							mapi.save(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "TestEmlFile1.eml", SaveOptions.getDefaultEml());
							pdfcreation(mapi, fileName, path, namingconv, i);
						}
					}
					mailsaved++;
				} catch (OutOfMemoryError error) {
					pst2Mbox.logger.info(error.getMessage());
				} catch (Exception ep) {
					pst2Mbox.logger.info(ep.getMessage());
				}
				if (mapi != null)
					mapi.dispose();
				int value = ((i) * 100) / ((collsize));
				pst2Mbox.progressBar.setValue(value);
			}
			pst2Mbox.logger.info("Items Saved : " + (mailsaved) + "/" + (collsize) + System.lineSeparator());
		}

		else if (pst2Mbox.dialog.saveoptioncomboBox.getSelectedIndex() == 6) {
			// TXT choice: contacts and appointments go through concalTxtSave, distribution lists
			// are written as UTF-16 text, and mail is written by Txtcreation.
			int mailsaved = 0;
			for (int i = 0; (i < collsize); i++) {
				if ((i == 25 && pst2Mbox.demo) || pst2Mbox.stop)
					break;
				MapiMessage mapi = null;
				try {
					MessageInfo msgInfo = coll.get(i);
					mapi = pst.extractMessage(msgInfo);
					if (msgInfo.getMessageClass().equals("IPM.Contact")) {
						MapiContact contact = (MapiContact) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						if (contact.getAttachments().size() > 0) {
							String attachsavepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv
									+ "_Contacts " + i;
							File filecreChk = new File(attachsavepath);
							if (filecreChk.mkdirs())
								saveContactAttachments(contact, attachsavepath);
						}
						SaveCalConClass savecon = new SaveCalConClass(pst2Mbox, contact);
						savecon.makecontact();
						File tempfile = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "contact.html");
						if (tempfile.exists()) {
							concalTxtSave(tempfile, fileName, path, namingconv, i);
						}
					} else if (msgInfo.getMessageClass().equals("IPM.Appointment")) {
						MapiCalendar calendar = (MapiCalendar) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						if (calendar.getAttachments().size() > 0) {
							String attachsavepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv
									+ "_Contacts " + i;
							File filecreChk = new File(attachsavepath);
							if (filecreChk.mkdirs())
								saveCalendarAttachments(calendar, attachsavepath);
						}
						SaveCalConClass savecal = new SaveCalConClass(pst2Mbox, calendar);
						savecal.makecalendar();
						File tempfile = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "calendar.html");
						if (tempfile.exists()) {
							concalTxtSave(tempfile, fileName, path, namingconv, i);
						}
					} else if (msgInfo.getMessageClass().equals("IPM.DistList")) {
						MapiDistributionList dlist = (MapiDistributionList) mapi.toMapiMessageItem();
						String namingconv = namingconvention(mapi);
						String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i
								+ ".txt";
						OutputStream fw = new FileOutputStream(savepath);
						// UTF-16 text with one member per line, fields separated by |.
						Writer writer = new OutputStreamWriter(fw, "UTF-16");
						writer.write("Distribution List Name : " + dlist.getDisplayName() + System.lineSeparator());
						for (int k = 0; k < dlist.getMembers().size(); k++) {
							writer.write("Name : " + dlist.getMembers().get(k).getDisplayName() + "| Type : " + dlist.getMembers().get(k).getAddressType() + "| EmailID : "
									+ dlist.getMembers().get(k).getEmailAddress() + System.lineSeparator());
						}
						writer.close();
						fw.close();
					} else {
						Date fileDate = mapi.getDeliveryTime();
						if (pst2Mbox.dialog.dateCheckbox.isSelected()) {
							for (int j = 0; j < pst2Mbox.dialog.fromList.size(); j++) {
								if (mapi.getDeliveryTime() != null) {
									if (fileDate.after(pst2Mbox.dialog.fromList.get(j)) && fileDate.before(pst2Mbox.dialog.toList.get(j))) {
										datevalidflag = true;
										break;
									} else {
										datevalidflag = false;
									}
								}
							}
							if (datevalidflag == true) {
								String namingconv = namingconvention(mapi);
								Txtcreation(mapi, fileName, path, namingconv, i);
							}
						} else {
							String namingconv = namingconvention(mapi);
							Txtcreation(mapi, fileName, path, namingconv, i);
						}
					}
					mailsaved++;
				} catch (OutOfMemoryError error) {
					pst2Mbox.logger.info(error.getMessage());
				} catch (Exception ep) {
					pst2Mbox.logger.info(ep.getMessage());
				}
				if (mapi != null)
					mapi.dispose();
				int value = ((i) * 100) / ((collsize));
				pst2Mbox.progressBar.setValue(value);
			}
			pst2Mbox.logger.info("Items Saved : " + (mailsaved) + "/" + (collsize) + System.lineSeparator());
		}
	}

	/**
	 * Saves each attachment as <index>_<base name>, so two attachments with the same name do not
	 * overwrite each other; a null file name yields a name ending in null.
	 */
	private void saveaHtmlAttachments(MapiMessage mapi, String attachsavepath) {
		for (int i = 0; i < mapi.getAttachments().size(); i++) {
			MapiAttachment att = mapi.getAttachments().get(i);
			att.save(attachsavepath + File.separator + i + "_" + attachmentBaseName(att.getFileName()));

		}
	}

	/**
	 * Keeps only the last path segment of an attachment name, splitting on / or \ whatever the
	 * platform, so the file is written directly into the target folder. For docs\report.pdf it
	 * returns report.pdf; a name with neither separator is returned whole, since max(-1, -1) + 1
	 * is 0. The segments . and .. become _ and __, and a null name is returned as null.
	 */
	private String attachmentBaseName(String name) {
		if (name == null) {
			return name;
		}
		String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
		if (base.equals(".") || base.equals("..")) {
			base = base.replace('.', '_');
		}
		return base;
	}

	/**
	 * Turns a rendered contact or calendar page (UTF-16 HTML) into UTF-16 text. On each line, <br>
	 * tags, matched case-insensitively and with any attributes, are swapped for the marker br2n
	 * before Jsoup extracts the text, and the marker then becomes a line separator: Name<br/>Ann
	 * gives Namebr2nAnn, then Name, newline, Ann. Any br2n already in the text also becomes a line
	 * break, and source lines are joined with nothing between them.
	 */
	private void concalTxtSave(File tempfile, String fileName, String path, String namingconv, int i) throws IOException {
		BufferedReader br = new BufferedReader(
				new InputStreamReader(new FileInputStream(tempfile.getAbsolutePath()), "UTF-16"));
		String savepath = pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i + ".txt";
		OutputStream fw = new FileOutputStream(savepath);
		Writer writer = new OutputStreamWriter(fw, "UTF-16");
		String read = br.readLine();
		while (read != null) {
			String plainText = Jsoup.parse(read.replaceAll("(?i)<br[^>]*>", "br2n")).text();
			plainText = plainText.replaceAll("br2n", System.lineSeparator());
			writer.write(plainText);
			read = br.readLine();
		}
		writer.close();
		fw.close();
	}

	/**
	 * Same index-prefixed naming as saveaHtmlAttachments, for a contact's attachments.
	 */
	private void saveContactAttachments(MapiContact contact, String attachsavepath) {
		for (int i = 0; i < contact.getAttachments().size(); i++) {
			MapiAttachment att = contact.getAttachments().get(i);
			att.save(attachsavepath + File.separator + i + "_" + attachmentBaseName(att.getFileName()));

		}
	}

	/**
	 * Same index-prefixed naming as saveaHtmlAttachments, for an appointment's attachments.
	 */
	private void saveCalendarAttachments(MapiCalendar calendar, String attachsavepath) {
		for (int i = 0; i < calendar.getAttachments().size(); i++) {
			MapiAttachment att = calendar.getAttachments().get(i);
			att.save(attachsavepath + File.separator + i + "_" + attachmentBaseName(att.getFileName()));

		}
	}

	/**
	 * Writes a mail item as text: first its attachments, into an Attachments folder shared by all
	 * items of the folder, then a .txt with From, To, Subject and Date lines, a rule line and the
	 * HTML body as is. The text file is written with FileWriter and so the platform default
	 * charset, unlike the UTF-16 files of the contact and list paths.
	 */
	void Txtcreation(MapiMessage mapi, String fileName, String path, String namingconv, int i) throws IOException {
		MapiAttachmentCollection attachments = mapi.getAttachments();
		if (attachments != null && attachments.size() > 0) {
			File attachmentsDir = new File(
					pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + "Attachments");
			attachmentsDir.mkdirs();

			// Checks stop between attachments. Names come from the display name; a taken name gets
			// a counter prefix, so a second report.pdf becomes 1report.pdf and a third
			// 2report.pdf.
			for (int k = 0; k < attachments.size() && !pst2Mbox.stop; k++) {
				MapiAttachment attachment = attachments.get_Item(k);
				String attachmentName = attachmentBaseName(attachment.getDisplayName());
				String attachmentDestination = attachmentsDir + File.separator + attachmentName;
				File attachmentfilechk = new File(attachmentDestination);
				long count = 0;
				if (attachmentfilechk.exists()) {
					while (attachmentfilechk.exists()) {
						count++;
						attachmentfilechk = new File(attachmentsDir + File.separator + count + attachmentName);
					}
				}
				// A failed attachment is logged and the text file is still written.
				try {
				attachment.save(attachmentfilechk.getAbsolutePath());
				} catch(Exception ep) {
					pst2Mbox.logger.info("Attachment file doesn't save: "+ ep.getMessage());
				}
			}
		}

		MailConversionOptions op = new MailConversionOptions();
		MailMessage eml = mapi.toMailMessage(op);
		String Fromtag = "";
		String Totag = "";
		String Subjecttag = "";
		String Datetag = "";
		String Body = "";

		if (eml.getFrom() != null) {
			// Only the sender's address is written, not the display name.
			Fromtag = eml.getFrom().getAddress();
		} else {
			Fromtag = "";
		}
		if (eml.getTo() != null) {
			Totag = eml.getTo() + "";
		} else {
			Totag = "";
		}
		if (eml.getSubject() != null) {
			Subjecttag = eml.getSubject();

		} else {
			Subjecttag = "";
		}

		if (eml.getDate() != null) {
			Datetag = eml.getDate() + "";

		} else {
			Datetag = "";
		}
		// The HTML body text is written without conversion to plain text; a missing body leaves
		// that section empty.
		if (eml.getHtmlBodyText() != null) {
			Body = eml.getHtmlBodyText();
		} else {
			Body = "";
		}

		FileWriter fw = null;
		try {
			fw = new FileWriter(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i + ".txt");
			fw.write("From :" + Fromtag);
			fw.write(System.lineSeparator());
			fw.write("To :" + Totag);
			fw.write(System.lineSeparator());
			fw.write("Subject :" + Subjecttag);
			fw.write(System.lineSeparator());
			fw.write("Date :" + Datetag);
			fw.write(System.lineSeparator());
			fw.write("-----------------------------------------------*******************************-------------------------------------------");
			fw.write(Body);
			fw.write(System.lineSeparator());
		} catch (Exception ep) {
			pst2Mbox.logger.info("Txt file not created " + ep.getMessage());
		} finally {
			// Close errors are ignored once the content has been written.
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {

				}
			}
		}
	}

	/**
	 * Converts a rendered contact or calendar page to PDF in two steps: JTidy rewrites the UTF-16
	 * HTML as XHTML into Test1.xhtml in the temporary folder, then iText's XMLWorker renders that
	 * file onto A4 pages at Destination/fileName/path/<name><i>.pdf. Test1.xhtml is overwritten on
	 * each call, so calls must not overlap. A missing file in the first step is only printed;
	 * errors in the second are logged after the document and writer are closed.
	 */
	void contcaldlistPstCreation(File tempfile, String fileName, String path, String namingconv, int i)
			throws UnsupportedEncodingException {
		if (tempfile.exists()) {
			FileOutputStream fos = null;
			InputStreamReader is = null;
			try {
				fos = new FileOutputStream(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "Test1.xhtml");
				is = new InputStreamReader(new FileInputStream(tempfile), "UTF-16");
				Tidy tidy = new Tidy();
				// XMLWorker parses XHTML, so Tidy is set to clean the markup and emit XHTML.
				tidy.setMakeClean(true);
				tidy.setXHTML(true);
				tidy.parse(is, fos);

			} catch (FileNotFoundException e) {
				System.out.println("Xhtml file not found");
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						fos = null;
					}
					fos = null;
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						is = null;
					}
					is = null;
				}
			}

			InputStream in = null;
			Document document = null;
			PdfWriter pdfWriter = null;
			try {
				document = new Document(PageSize.A4);
				pdfWriter = PdfWriter.getInstance(document,
						new FileOutputStream(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i + ".pdf"));
				document.open();
				@SuppressWarnings("deprecation")
				XMLWorkerHelper worker = XMLWorkerHelper.getInstance();
				in = new FileInputStream(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "Test1.xhtml");
				worker.parseXHtml(pdfWriter, document, in);
				document.close();
				pdfWriter.close();
				System.out.println("Done. try");
			} catch (Exception e) {
                if(document!=null){
				document.close();
                }
                if(pdfWriter!=null){
				pdfWriter.close();
                }
				pst2Mbox.logger.info("pdf not created :Error -"+e.getMessage()
				+ System.lineSeparator());
			}
		}
	}

	/**
	 * Builds a mail item's PDF: a From/To/Date/Subject paragraph from pdfheader, then the HTML
	 * body the caller saved as PdfHtmlTemp.html, tidied into Test1.xhtml and rendered by
	 * XMLWorker. Attachments go to the shared Attachments folder with the same counter-prefixed
	 * names as in Txtcreation. If rendering throws, the plain-text body is added instead, so the
	 * PDF still holds the header and the text.
	 */
	void pdfcreation(MapiMessage message, String fileName, String path, String namingconv, int i) throws FileNotFoundException, DocumentException {
		String header = pdfheader(message);
		MapiAttachmentCollection attachments = message.getAttachments();
		if (attachments != null && attachments.size() > 0)
		{
			File attachmentsDir = new File(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + "Attachments");
			attachmentsDir.mkdirs();
			for (int k = 0; k < attachments.size() && !pst2Mbox.stop; k++) {
				MapiAttachment attachment = attachments.get_Item(k);
				String attachmentName = attachmentBaseName(attachment.getDisplayName());
				String attachmentDestination = attachmentsDir + File.separator + attachmentName;
				File attachmentfilechk = new File(attachmentDestination);
				long count = 0;
				if (attachmentfilechk.exists()) {
					while (attachmentfilechk.exists()) {
						count++;
						attachmentfilechk = new File(attachmentsDir + File.separator + count + attachmentName);
					}
				}
				try {
				attachment.save(attachmentfilechk.getAbsolutePath());
				} catch(Exception ep) {
					pst2Mbox.logger.info("Attachment file doesn't save: "+ ep.getMessage());
				}
			}
		}
		// Reads the caller's PdfHtmlTemp.html; Tidy writes the XHTML over the same Test1.xhtml
		// used by contcaldlistPstCreation.
		File file = new File(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "PdfHtmlTemp.html");
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			fos = new FileOutputStream(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "Test1.xhtml");
			is = new FileInputStream(file);
			Tidy tidy = new Tidy();
			tidy.setMakeClean(true);
			tidy.setXHTML(true);
			tidy.parse(is, fos);

		} catch (FileNotFoundException e) {
			System.out.println("Xhtml file not found");
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					fos = null;
				}
				fos = null;
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					is = null;
				}
				is = null;
			}
		}
		InputStream in = null;
		Document document = null;
		PdfWriter pdfWriter = null;
		try {

			document = new Document(PageSize.A4);
			pdfWriter = PdfWriter.getInstance(document,
					new FileOutputStream(pst2Mbox.dialog.DestinationtextField.getText() + File.separator + fileName + File.separator + path + File.separator + namingconv + i + ".pdf"));
			document.open();
			document.add(new Paragraph(header));
			document.add(new Paragraph(""));
			@SuppressWarnings("deprecation")
			XMLWorkerHelper worker = XMLWorkerHelper.getInstance();
			in = new FileInputStream(pst2Mbox.dialog.temppathtextField.getText() + File.separator + "Test1.xhtml");
			worker.parseXHtml(pdfWriter, document, in);
			System.out.println("Done. try");

		} catch (Exception e) {
			System.out.println("catch. ");
			// Fallback: the body text is added after whatever XMLWorker had already placed; a null
			// body adds nothing.
			MailConversionOptions op = new MailConversionOptions();
			MailMessage eml = message.toMailMessage(op);
			String body = eml.getBody();
			if (body != null) {
				document.add(new Paragraph(body));
			}

		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			// The document is closed before the writer here, the same order used in
			// contcaldlistPstCreation.
			if (document != null) {
				document.close();
			}
			if (pdfWriter != null) {
				pdfWriter.close();
			}
		}
	}

	/**
	 * Builds the header text from the converted MailMessage. From and To are read inside try
	 * blocks, so a missing value becomes an empty field, while a null subject or date is
	 * concatenated as the text null.
	 */
	private String pdfheader(MapiMessage mapi) {
		MailConversionOptions op = new MailConversionOptions();
		MailMessage message = mapi.toMailMessage(op);
		String header = null;
		String frm;
		try {
			frm = message.getFrom().toString();
		} catch (Exception ep) {
			frm = "";
		}
		String to;
		try {
			to = message.getTo().toString();
		} catch (Exception ep) {
			to = "";
		}
		String sub;
		try {
			sub = message.getSubject();
		} catch (Exception ep) {
			sub = "";
		}
		String dstr;
		try {
			Date d = message.getDate();
			dstr = d + "";
		} catch (Exception ep) {
			dstr = "";
		}
		header = "From : " + frm + System.lineSeparator() + "To : " + to + System.lineSeparator() + "Date : " + dstr
				+ System.lineSeparator() + "Subject :" + sub + System.lineSeparator();
		return header;
	}

	/**
	 * Builds the base file name from the naming choice in dialog.comboBox: 0 subject, 1 subject
	 * then date, 2 date then subject, 3 sender, date and subject, 4 sender and subject. The sender
	 * address is cut to 20 characters and the subject to 40, both after removing \ / : * ? " < >
	 * |, and the date uses dd-MM-yyyy. For choice 0 and subject Q3: plan? the result is Q3 plan.
	 * Callers append the item index and extension.
	 */
	String namingconvention(MapiMessage msg) {
		String filename = null;
		String frm;
		try {
			frm = msg.getSenderEmailAddress();
		} catch (Exception ep) {
			frm = "";
		}
		if (frm != null) {
			frm = frm.replaceAll("[\\\\/:*?\"<>|]", "");
		} else
			frm = "";
		if (frm.length() > 20) {
			frm = frm.substring(0, 20);
		}
		String sub;
		try {
			sub = msg.getSubject();
		} catch (Exception ep) {
			sub = "";
		}
		if (sub != null) {
			sub = sub.replaceAll("[\\\\/:*?\"<>|]", "");
		} else {
			sub = "";
		}
		if (sub.length() > 40) {
			sub = sub.substring(0, 40);
		}

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		String dstr;
		try {
			Date d = msg.getDeliveryTime();
			// A missing delivery time makes format throw, which leaves the date part empty.
			dstr = formatter.format(d);
		} catch (Exception ep) {
			dstr = "";
		}
		// With an index outside 0 to 4, filename stays null and the replaceAll below throws; the
		// callers' per-item catch then logs it and the item is not saved.
		if (pst2Mbox.dialog.comboBox.getSelectedIndex() == 0) {
			filename = sub;
		} else if (pst2Mbox.dialog.comboBox.getSelectedIndex() == 1) {
			filename = sub + dstr;
		} else if (pst2Mbox.dialog.comboBox.getSelectedIndex() == 2) {
			filename = dstr + sub;
		} else if (pst2Mbox.dialog.comboBox.getSelectedIndex() == 3) {
			filename = frm + dstr + sub;
		} else if (pst2Mbox.dialog.comboBox.getSelectedIndex() == 4) {
			filename = frm + sub;
		}
		// Second pass over the joined name that also removes CR and LF, which the first pass kept.
		filename = filename.replaceAll("[\\r\\n/:*?\"<>|]", "");
		return filename;
	}

}
