/*
 * Exports PST files as per-item files for a Zimbra import. The constructor creates one timestamped
 * output folder, which is shared by the whole run. run disables the controls and picks the PSTs:
 * every selected table row in multi mode, or the tree root in single mode. It then hands each PST
 * to savePst, restores the UI, logs and returns to the previous page. savePst opens the PST under
 * its own uniquely named subfolder, and saveFolder walks its folders depth-first. mainApp.stop is
 * polled at each PST, folder and item.
 */
import com.aspose.email.EmlSaveOptions;
import com.aspose.email.FolderInfo;
import com.aspose.email.MapiCalendar;
import com.aspose.email.MapiContact;
import com.aspose.email.MapiMessage;
import com.aspose.email.MessageInfo;
import com.aspose.email.MessageInfoCollection;
import com.aspose.email.PersonalStorage;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Saves the checked PSTs' folders for a Zimbra import: a timestamped folder under the chosen
 * destination, a folder per PST, a folder per PST folder, and in it a file per item (mails as EML,
 * contacts as VCF, appointments as ICS), within the demo limit and until the stop flag is set.
 */
public class ZimbraSaveThread extends Thread {
	Pst2Mbox mainApp;
	int[] selRows;
	int selRowscount;
	int pstsavecount = 0;
	String userfolder;

	public ZimbraSaveThread(Pst2Mbox mainApp, int[] selectedRows, int selectedRowscount) {
		this.mainApp = mainApp;
		selRows = selectedRows;
		selRowscount = selectedRowscount;
		// The pattern has no colons, so its output can be part of a folder name.
		DateFormat df = new SimpleDateFormat("dd-MM-yy HH-mm-ss");
		String time = df.format(Calendar.getInstance().getTime());
		userfolder = mainApp.dialog.DestinationtextField.getText() + File.separator + "SysInfo_" + time + "_Zimbra_Format";
		new File(userfolder).mkdirs();
	}

	public void run() {
		mainApp.stopButton.setVisible(true);
		mainApp.progressBar.setValue(0);
		mainApp.progressBar.setVisible(true);
		mainApp.progressBar.setStringPainted(false);
		mainApp.comboBox.setEnabled(false);
		mainApp.MultiRadioButton.setEnabled(false);
		mainApp.SingleRadioButton.setEnabled(false);
		if (mainApp.MultiRadioButton.isSelected()) {
			// The stop flag is checked only before each PST; one already under way is stopped
			// inside saveFolder.
			for (int i = 0; (i < selRowscount) && (!mainApp.stop); i++) {
				String PstFilename = mainApp.table.getValueAt(selRows[i], 0).toString();
				mainApp.FolderNameLabel.setVisible(true);
				mainApp.FolderNameLabel.setText("Pst File Saving :" + PstFilename);
				savePst(PstFilename);
				// savePst returns normally for a missing or unreadable PST, so those are counted
				// too.
				pstsavecount++;
			}
		} else if (mainApp.SingleRadioButton.isSelected()) {
			savePst(mainApp.tree.getModel().getRoot().toString());
			pstsavecount++;
		}
		mainApp.stopButton.setVisible(false);
		mainApp.progressBar.setVisible(false);
		mainApp.FolderNameLabel.setVisible(false);
		mainApp.comboBox.setEnabled(true);
		mainApp.MultiRadioButton.setEnabled(true);
		mainApp.SingleRadioButton.setEnabled(true);
		// The flag is cleared so the next run does not stop at once.
		mainApp.stop = false;
		mainApp.logger.info("Zimbra files successfully saved on " + userfolder + System.lineSeparator() + "Total no. of pst files save into Zimbra= "
				+ pstsavecount + System.lineSeparator() + "-------------------!!*****!!----------------------");
		JOptionPane.showMessageDialog(mainApp.frame, "Zimbra files successfully saved on " + userfolder, mainApp.messageboxtitle,
				JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
		new SaveClass1(mainApp).backtoPage();
	}

	private void savePst(String PstFilename) {
		File pstfilecheck = new File(PstFilename);
		if (!pstfilecheck.exists()) {
			mainApp.logger.info("File not found: Location: " + pstfilecheck.getAbsolutePath() + System.lineSeparator() + "-------------------!!*****!!----------------------");
			return;
		}
		// Keeps the file name after the last separator and drops its extension, so "box.pst" gives
		// the base "box".
		String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator) + 1);
		int index = lastWord.lastIndexOf(".");
		String userfile = userfolder + File.separator + (index < 0 ? lastWord : lastWord.substring(0, index));
		// If "box" exists this tries "box1", then "box2", and so on; each try appends the count to
		// the base name, not to the previous try.
		for (long count = 1; new File(userfile).exists(); count++)
			userfile = userfolder + File.separator + (index < 0 ? lastWord : lastWord.substring(0, index)) + count;
		new File(userfile).mkdirs();
		mainApp.logger.info(PstFilename + " Pst File Saving into Zimbra Format" + System.lineSeparator());
		try {
			PersonalStorage pst = PersonalStorage.fromFile(PstFilename);
			saveFolder(pst.getRootFolder(), pst, userfile);
		} catch (Exception ep) {
			mainApp.logger.info("File not found: " + ep.getMessage() + System.lineSeparator() + "-------------------!!*****!!----------------------");
		}
	}

	/**
	 * Saves one folder's items, then its subfolders. In single mode only the folders whose path is
	 * in pstfolderlist are written.
	 */
	private void saveFolder(FolderInfo folderInfo, PersonalStorage pst, String userfile) {
		int mailsaved = 0;
		MessageInfoCollection coll = folderInfo.getContents();
		// In a replacement string a backslash escapes the next character, so where File.separator
		// is a backslash the doubled separator writes only one. The result is matched against
		// pstfolderlist and used as a relative path.
		String folderPathstr = folderInfo.retrieveFullPath().replaceAll(Matcher.quoteReplacement("\\"), File.separator + File.separator);
		int collsize = coll.size();
		// Empty folders, and in single mode any folder not in the list, write nothing, but their
		// subfolders are still visited below.
		if (collsize > 0 && (mainApp.MultiRadioButton.isSelected() || mainApp.pstfolderlist.contains(folderPathstr))) {
			mainApp.FolderNameLabel.setText("Folder Saving :" + folderInfo.getDisplayName());
			String fullpath = userfile + File.separator + folderPathstr;
			new File(fullpath).mkdirs();
			// In demo mode the i == 25 test ends the loop after items 0 to 24.
			for (int i = 0; i < collsize && !(i == 25 && mainApp.demo) && !mainApp.stop; i++) {
				try {
					MessageInfo msgInfo = coll.get(i);
					MapiMessage mapi = pst.extractMessage(msgInfo);
					String sub = mapi.getSubject() == null ? "" : mapi.getSubject().replaceAll("[\\\\/:*?\"<>|]", "");
					// The index keeps equal subjects apart: "Re: Plan" as item 3 becomes "Re
					// Plan3".
					String savepath = fullpath + File.separator + (sub.length() > 40 ? sub.substring(0, 40) : sub) + i;
					// The test is exact equality, so any other message class is saved as EML.
					if (msgInfo.getMessageClass().equals("IPM.Contact"))
						((MapiContact) mapi.toMapiMessageItem()).save(savepath + ".vcf");
					else if (msgInfo.getMessageClass().equals("IPM.Appointment"))
						((MapiCalendar) mapi.toMapiMessageItem()).save(savepath + ".ics");
					else
						mapi.save(savepath + ".eml", EmlSaveOptions.getDefaultEml());
					mailsaved++;
				} catch (Exception ep) {
					// A failed item is logged and skipped, and the progress bar still advances.
					mainApp.logger.info(ep.getMessage());
				}
				// Progress is per folder, for example 50 after item index 4 of 10.
				mainApp.progressBar.setValue((i + 1) * 100 / collsize);
			}
			mainApp.foldersavecount++;
		}
		// Logged for every folder, so a folder that was skipped shows, say, "0/12".
		mainApp.logger.info("Items Saved : " + mailsaved + "/" + collsize + System.lineSeparator());
		for (int i = 0; folderInfo.hasSubFolders() && i < folderInfo.getSubFolders().size() && !mainApp.stop; i++)
			saveFolder(folderInfo.getSubFolders().get_Item(i), pst, userfile);
	}
}
