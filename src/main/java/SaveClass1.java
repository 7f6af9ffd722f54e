/*
 * Exports calendar appointments to ICS files and contacts to VCF files from Outlook PST files,
 * using Aspose.Email on a background thread per export. saveIcs and saveVcf each start a thread
 * whose constructor first creates a timestamped output folder under the destination path. In run,
 * the radio buttons pick the mode: in multi mode every selected table row names a PST file to
 * export whole, and in single mode the tree root names one PST whose folders are exported only
 * when listed in mainApp.pstfolderlist. Each opened PST is walked depth-first by the
 * savedisplayFolder methods, which mirror the PST folder path on disk and write one file per
 * matching item. The shared mainApp.stop flag is polled between files, folders and items, and is
 * reset when the export ends, after which backtoPage returns the window to its start card.
 */
import com.aspose.email.FolderInfo;
import com.aspose.email.MapiCalendar;
import com.aspose.email.MapiContact;
import com.aspose.email.MapiMessage;
import com.aspose.email.MessageInfo;
import com.aspose.email.MessageInfoCollection;
import com.aspose.email.PersonalStorage;

import java.awt.CardLayout;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class SaveClass1{
	
	/**
	 * Every widget, flag and counter used below is reached through this main window reference, so
	 * the threads share state with the UI rather than holding their own.
	 */
	SaveClass1(Pst2Mbox mainApp){
		this.mainApp=mainApp;
	}
	Pst2Mbox mainApp;
	FolderInfo spfolcontacts;
	FolderInfo spfolcalender;
	
	
	/**
	 * Called at the end of each export run: it replaces the tree with a single "Root Folder" node
	 * and clears pstfolderlist, so the next single-mode export starts with no selected folders.
	 */
	void backtoPage()
	{
		
    	mainApp.tree.setModel( new DefaultTreeModel(	new DefaultMutableTreeNode("Root Folder") {}	));
    	mainApp.pstfolderlist.clear();
    	mainApp.tablepreviewButton.setEnabled(false);
    	if(mainApp.SingleRadioButton.isSelected()){
    		// Tree preview is offered again only in single mode; table preview stays disabled
    		// until something re-enables it.
    		mainApp.treepreviewButton.setEnabled(true);
    	    } 
    	CardLayout cardLayout = (CardLayout) mainApp.cardpanel.getLayout();
	    // Switches the card panel to the card registered under this name by the main window's
	    // layout.
	    cardLayout.show(mainApp.cardpanel, "name_1397143164409877");
	    mainApp.MultiRadioButton.setEnabled(true);
	}
	/**
	 * Returns at once; all export work runs on the new thread. The row count is stored by the
	 * thread, but run iterates over selectedRows.length.
	 */
	void saveIcs(int[] selectedRows,int selectedRowscount){
		SaveIcsThread  ob = new SaveIcsThread(selectedRows, selectedRowscount);
		ob.start();		
	}



	/**
	 * Same hand-off as saveIcs, but for contacts written as VCF files.
	 */
	void saveVcf(int[] selectedRows,int selectedRowscount){
		SaveVcfThread  ob = new SaveVcfThread(selectedRows, selectedRowscount);
		ob.start();		
	}


	/* saveIcsthread*/	
	class SaveIcsThread extends Thread {
		
		/**
		 * View indices into mainApp.table; column 0 of each row is read as a PST file path.
		 */
		int[] selRows;
		int selRowscount;
		/**
		 * Counts loop iterations, so PST files that were missing or failed to open are still
		 * included in the logged total.
		 */
		int pstsavecount=0;
		
		String userfolder;
		String time;
		String userfile;
		/**
		 * Reassigned on every folder visit before that folder's "Items Saved" line is logged.
		 */
		int collsize=0;
		
		public SaveIcsThread(int[] selectedRows,int selectedRowscount){
			selRows = selectedRows;
			selRowscount = selectedRowscount;
						
			Calendar calendar = Calendar.getInstance();
        	// The pattern uses hyphens instead of colons for the time, so the result can be used
        	// in a folder name on Windows.
        	DateFormat  df  = new SimpleDateFormat("dd-MM-yy HH-mm-ss"); 
        	time = df.format(calendar.getTime());
        	
        	// Created on the calling thread before start, so each export run gets its own folder;
        	// two runs started within the same second share one.
        	userfolder=mainApp.dialog.DestinationtextField.getText()+File.separator+"SysInfo_"+time+"_ICS_Format";
			new File(userfolder).mkdirs();
		}

		public void run(){
		String userfile="";
		// If neither radio button is selected, nothing is exported but backtoPage still runs.
		if(mainApp.MultiRadioButton.isSelected()){
        	mainApp.stopButton.setVisible(true);
        	mainApp.progressBar.setValue(0);
	    	mainApp.progressBar.setVisible(true);
	    	mainApp.progressBar.setStringPainted(false);
	    	mainApp.comboBox.setEnabled(false);
	    	mainApp.MultiRadioButton.setEnabled(false);
	    	mainApp.SingleRadioButton.setEnabled(false);
	    	String PstFilename;
	    	String lastWord;
	    	int index;
	    	// The stop flag ends the loop between PST files; inside a file it is also checked per
	    	// folder and per item.
	    	for(int i=0;(i<selRows.length)&&(!mainApp.stop);i++){
	    		PstFilename=mainApp.table.getValueAt(selRows[i], 0).toString();
	    		
	    		mainApp.FolderNameLabel.setVisible(true);
	    		mainApp.FolderNameLabel.setText("Pst File Saving :"+PstFilename);
	    		
	    		// With a backslash separator, "C:\mail\Outlook.pst" gives lastWord "Outlook.pst",
	    		// index 7 and base name "Outlook"; a name with no dot makes index -1, and
	    		// substring then throws, which is not caught here.
	    		lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator)+1);
				index = lastWord.lastIndexOf(".");
				
				userfile=userfolder+File.separator+lastWord.substring(0, index);
				File filechk=new File(userfile);
				long count=0;
				// append a counter until the output folder name is unused
				while (filechk.exists()){
		        	count++;
		        	// The counter is appended to the already extended name, so if "Outlook" exists
		        	// the next tries are "Outlook1", then "Outlook12", then "Outlook123".
		        	userfile=userfile+count;
		        	filechk=new File(userfile);
		        }
		        
				// The per-PST folder is created before the existence check, so it exists even when
				// the PST file is missing.
				new File(userfile).mkdirs();
				
				File pstfilecheck = new File(PstFilename);
	    		if(pstfilecheck.exists()){
	    			mainApp.logger.info(PstFilename+" Pst File Saving into ICS Format"+System.lineSeparator());
					
						PersonalStorage pst = null;
						try{
							// Failures while opening or walking are logged and the loop moves on
							// to the next file; the finally block disposes the storage in both
							// cases, releasing the PST.
							pst = PersonalStorage.fromFile(PstFilename);
							FolderInfo folderInfo = pst.getRootFolder();
							savedisplayFolderIcs(folderInfo,pst,userfile);
						}catch(Exception ep){
							mainApp.logger.info("File not found: "+ep.getMessage()+System.lineSeparator()+"-------------------!!*****!!----------------------");
						}finally{
							if(pst!=null) pst.dispose();
						}
					
				}
				else{
					mainApp.logger.info("File not found: Location: "+pstfilecheck.getAbsolutePath()+System.lineSeparator()+"-------------------!!*****!!----------------------");
				}
			pstsavecount++;
	    	}
	    	mainApp.stopButton.setVisible(false);
	    	mainApp.progressBar.setVisible(false);
	    	mainApp.FolderNameLabel.setVisible(false);
			
	    	mainApp.comboBox.setEnabled(true);
	    	mainApp.MultiRadioButton.setEnabled(true);
	    	mainApp.SingleRadioButton.setEnabled(true);
	    	// Cleared here so a stop pressed during this run does not cancel the next export
	    	// immediately.
	    	mainApp.stop=false;
	    	 mainApp.logger.info("ICS files successfully saved on"+mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder+System.lineSeparator()+"Total no. of pst files save into ICS= "+pstsavecount+System.lineSeparator()+"-------------------!!*****!!----------------------");  
			// The dialog blocks this worker thread until it is dismissed, so backtoPage runs only
			// after the user closes it.
			JOptionPane.showMessageDialog(mainApp.frame, "ICS files successfully saved on"+mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder, mainApp.messageboxtitle,JOptionPane.INFORMATION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
		}
		else if(mainApp.SingleRadioButton.isSelected()){
			
			mainApp.stopButton.setVisible(true);
	    	mainApp.progressBar.setValue(0);
	    	mainApp.progressBar.setVisible(true);
	    	mainApp.progressBar.setStringPainted(false);
	    	mainApp.comboBox.setEnabled(false);
	    	mainApp.panel.setEnabled(false);
	    	mainApp.MultiRadioButton.setEnabled(false);
	    	mainApp.SingleRadioButton.setEnabled(false);
	    	// In single mode the tree root's text is taken to be the full path of the PST being
	    	// exported.
	    	String PstFilename = mainApp.tree.getModel().getRoot().toString();
	    	
	    	String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator)+1);
			int index = lastWord.lastIndexOf(".");
			// Unlike multi mode there is no uniqueness loop, so an existing folder of the same
			// name is reused.
			userfile=userfolder+File.separator+lastWord.substring(0, index);
			try{
				new File(mainApp.dialog.DestinationtextField.getText()+File.separator+userfile).mkdirs();
				new File(mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder+File.separator+lastWord.substring(0, index)).createNewFile();
			}
			catch(IOException e){}
			
			File pstfilecheck = new File(PstFilename);
    		if(pstfilecheck.exists()){
    			mainApp.logger.info(PstFilename+" Pst File Saving into ICS Format"+System.lineSeparator());
				
						PersonalStorage pst = null;
						try{
							pst = PersonalStorage.fromFile(PstFilename);
							FolderInfo folderInfo = pst.getRootFolder();
							savedisplayFolderIcs(folderInfo,pst,userfile);
						}catch(Exception ep){
							mainApp.logger.info("File not found: "+ep.getMessage()+System.lineSeparator()+"-------------------!!*****!!----------------------");
							 JOptionPane.showMessageDialog(mainApp.frame, "File not found!!", mainApp.messageboxtitle,JOptionPane.ERROR_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
							 new SaveClass(mainApp).endFailedExport();
		  					 return;
						}finally{
							if(pst!=null) pst.dispose();
						}
					
					
				}
				else{
					mainApp.logger.info("File not found: Location: "+pstfilecheck.getAbsolutePath()+System.lineSeparator()+"-------------------!!*****!!----------------------");
				}
			

	    	mainApp.progressBar.setVisible(false);
	    	mainApp.FolderNameLabel.setVisible(false);
	    	mainApp.stopButton.setVisible(false);
	    	
	    	mainApp.comboBox.setEnabled(true);
	    	mainApp.panel.setEnabled(true);
	    	mainApp.MultiRadioButton.setEnabled(true);
	    	mainApp.SingleRadioButton.setEnabled(true);
	    	mainApp.stop=false;
	    	// foldersavecount is incremented by the folder walk and is not reset anywhere in this
	    	// class, so the logged total depends on its value before this run.
	    	mainApp.logger.info("ICS files successfully saved on"+mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder+System.lineSeparator()+"Total no. of pst folders save into ICS= "+mainApp.foldersavecount+System.lineSeparator()+"Location = "+mainApp.dialog.DestinationtextField.getText()+System.lineSeparator()+"-------------------!!*****!!----------------------");
	    	JOptionPane.showMessageDialog(mainApp.frame, "Pst files successfully saved on"+mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder, mainApp.messageboxtitle,JOptionPane.INFORMATION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			
		}
		backtoPage();
			
		}
		/**
		 * Depth-first: handles this folder's own items, logs the saved count, then recurses into
		 * each subfolder with the same storage and output root.
		 */
		private void savedisplayFolderIcs(FolderInfo folderInfo,PersonalStorage pst,String userfile){
		int mailsaved=0;
		try{
			mainApp.progressBar.setValue(0);
			mainApp.FolderNameLabel.setVisible(true);
			if(mainApp.SingleRadioButton.isSelected()){
				mainApp.FolderNameLabel.setText("Folder Saving :"+folderInfo.getDisplayName());
			}
			// getContents lists every item in the folder; the loops below filter by message class.
			MessageInfoCollection coll = folderInfo.getContents();
			String folderPathstr = folderInfo.retrieveFullPath();
			// quoteReplacement of one backslash yields an escaped backslash, which as a regex
			// matches a single backslash; on Windows the doubled separator in the replacement
			// becomes one backslash, and elsewhere each backslash becomes "//", which File treats
			// as one separator.
			folderPathstr=folderPathstr.replaceAll(Matcher.quoteReplacement("\\"), File.separator+File.separator);
			mainApp.logger.info("Folder saving : "+folderPathstr);
			collsize=coll.size();
			// save appointments as ICS files
			if(mainApp.MultiRadioButton.isSelected()){
				// Empty folders get no directory on disk but are still counted in foldersavecount
				// below.
				if(collsize>0){
					
					// The output tree mirrors the PST folder path beneath the per-PST folder.
					String fullpath=userfile+File.separator+folderPathstr;
					new File(fullpath).mkdirs();
					// Every item is extracted, but only appointments are written; other items
					// still use up positions toward the item limit.
					for(int i=0;i<collsize;i++){
						// demo version stops after 25 items
						if(i==25&&mainApp.demo){
			    			break;
			    		}
						if(mainApp.stop){
							break;
						}
						MapiMessage mapi = null;
						try{
							MessageInfo msgInfo =coll.get(i);
							mapi = pst.extractMessage(msgInfo);
							// equals compares the whole class name, so a longer class that only
							// starts with "IPM.Appointment" is skipped.
							if(msgInfo.getMessageClass().equals("IPM.Appointment"))
				            {
				                MapiCalendar calendar=(MapiCalendar)mapi.toMapiMessageItem();
				                String sub=calendar.getSubject();
				                if(sub!=null){
				                	// Removes the characters \ / : * ? " < > | that Windows does
				                	// not allow in file names.
				                	sub=sub.replaceAll("[\\\\/:*?\"<>|]","");
					            }
				                else{
				                	sub="";
				                }
				                if(sub.length()>40){
				                	sub=sub.substring(0, 40);
				                }
				                // The item index is appended after the subject, capped at 40
				                // characters, so equal or empty subjects still give distinct
				                // names: subject "Team sync" at index 3 becomes "Team sync3.ics",
				                // and a null subject at index 3 becomes "3.ics".
				                String savepath=fullpath+File.separator+sub+i+".ics";
				                calendar.save(savepath);
				                mailsaved++;
				           
				            }	
						}catch(Exception ep){
							// A failure on one item is logged and the loop continues with the next
							// item; OutOfMemoryError is caught per item for the same reason.
							mainApp.logger.info(ep.getMessage());
						}catch(OutOfMemoryError error){
							mainApp.logger.info("Memory Error : "+error.getMessage());
							
						}
					}	 
				}
				// In multi mode every visited folder is counted, including the root and folders
				// with no appointments.
				mainApp.foldersavecount++;
			}
			else if(mainApp.SingleRadioButton.isSelected()){
				// A folder is exported only when its converted path exactly equals an entry in
				// pstfolderlist; a duplicate entry writes the same files again and counts the
				// folder twice.
				for (String selfolder : mainApp.pstfolderlist) {
					if(selfolder.equals(folderPathstr)){
						
						if(collsize>0){
							String fullpath=userfile+File.separator+folderPathstr;
							new File(fullpath).mkdirs();
							for(int i=0;i<collsize;i++){
								// demo version stops after 25 items
								if(i==25&&mainApp.demo){
					    			break;
					    		}
								if(mainApp.stop){
									break;
								}
								MapiMessage mapi = null;
								try{
									MessageInfo msgInfo =coll.get(i);
									mapi = pst.extractMessage(msgInfo);
									if(msgInfo.getMessageClass().equals("IPM.Appointment"))
						            {
						                MapiCalendar calendar=(MapiCalendar)mapi.toMapiMessageItem();
						                String sub=calendar.getSubject();
						                if(sub!=null){
						                	sub=sub.replaceAll("[\\\\/:*?\"<>|]","");
							            }
						                else{
						                	sub="";
						                }
						                if(sub.length()>40){
						                	sub=sub.substring(0, 40);
						                }
						                String savepath=fullpath+File.separator+sub+i+".ics";
						                calendar.save(savepath);
						                mailsaved++;
						           
						            }	
								}catch(Exception ep){
									mainApp.logger.info(ep.getMessage());
								}catch(OutOfMemoryError error){
									mainApp.logger.info("Memory Error : "+error.getMessage());
									
								}
							}
						}
						mainApp.foldersavecount++;
					}
				}
			}
			
		}catch(OutOfMemoryError error){
			 // Catches errors outside the per-item handlers, such as while listing contents; the
			 // log line and the subfolder recursion below still run.
			 mainApp.logger.info("Memory Error"+error.getMessage());
		}
		mainApp.logger.info("Items Saved : "+mailsaved+"/"+collsize+System.lineSeparator());
		if(folderInfo.hasSubFolders()){
			// The subfolder list is fetched on each iteration, and stop is checked before each
			// subfolder, so a stop prevents any further descent.
			for (int i=0;i<folderInfo.getSubFolders().size()&&(!mainApp.stop);i++){
				FolderInfo subfolderInfo = folderInfo.getSubFolders().get_Item(i);
				savedisplayFolderIcs(subfolderInfo,pst,userfile);
			}	
		}
	}
	
} 

	/* saveVcfthread*/	
		class SaveVcfThread extends Thread {
			
			int[] selRows;
			int selRowscount;
			int pstsavecount=0;
			
			String userfolder;
			String time;
			String userfile;
			int collsize=0;
			
			/**
			 * Mirrors SaveIcsThread step for step, but names the output folder with a
			 * "_Vcf_Format" suffix and keeps only contact items.
			 */
			public SaveVcfThread(int[] selectedRows,int selectedRowscount){
				selRows = selectedRows;
				selRowscount = selectedRowscount;
							
				Calendar calendar = Calendar.getInstance();
	        	DateFormat  df  = new SimpleDateFormat("dd-MM-yy HH-mm-ss"); 
	        	time = df.format(calendar.getTime());
	        	
	        	// A separate timestamped root from any ICS export, so the two formats never write
	        	// into the same folder.
	        	userfolder=mainApp.dialog.DestinationtextField.getText()+File.separator+"SysInfo_"+time+"_Vcf_Format";
				new File(userfolder).mkdirs();
			}
	
			public void run(){
			String userfile="";
			if(mainApp.MultiRadioButton.isSelected()){
	        	mainApp.stopButton.setVisible(true);
	        	mainApp.progressBar.setValue(0);
		    	mainApp.progressBar.setVisible(true);
		    	mainApp.progressBar.setStringPainted(false);
		    	mainApp.comboBox.setEnabled(false);
		    	mainApp.MultiRadioButton.setEnabled(false);
		    	mainApp.SingleRadioButton.setEnabled(false);
		    	String PstFilename;
		    	String lastWord;
		    	int index;
		    	// Only rows selected when the export started are processed, because the indices
		    	// were copied into the thread at construction.
		    	for(int i=0;(i<selRows.length)&&(!mainApp.stop);i++){
		    		 PstFilename=mainApp.table.getValueAt(selRows[i], 0).toString();
		    		
		    		mainApp.FolderNameLabel.setVisible(true);
		    		mainApp.FolderNameLabel.setText("Pst File Saving :"+PstFilename);
		    		
		    		lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator)+1);
					index = lastWord.lastIndexOf(".");
					
					userfile=userfolder+File.separator+lastWord.substring(0, index);
					File filechk=new File(userfile);
					long count=0;
					// append a counter until the output folder name is unused
					while (filechk.exists()){
			        	count++;
			        	userfile=userfile+count;
			        	filechk=new File(userfile);
			        }
			        
					new File(userfile).mkdirs();
					
					File pstfilecheck = new File(PstFilename);
		    		if(pstfilecheck.exists()){
		    			mainApp.logger.info(PstFilename+" Pst File Saving into VCF Format"+System.lineSeparator());
						
							PersonalStorage pst = null;
							try{
								pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderVcf(folderInfo,pst,userfile);
							}catch(Exception ep){
								// Open or walk failures in multi mode are logged only; no dialog
								// is shown, so the remaining files still run.
								mainApp.logger.info("File not found: "+ep.getMessage()+System.lineSeparator()+"-------------------!!*****!!----------------------");
							}finally{
								if(pst!=null) pst.dispose();
							}
						
					}
					else{
						mainApp.logger.info("File not found: Location: "+pstfilecheck.getAbsolutePath()+System.lineSeparator()+"-------------------!!*****!!----------------------");
					}
				pstsavecount++;
		    	}
		    	mainApp.stopButton.setVisible(false);
		    	mainApp.progressBar.setVisible(false);
		    	mainApp.FolderNameLabel.setVisible(false);
				
		    	mainApp.comboBox.setEnabled(true);
		    	mainApp.MultiRadioButton.setEnabled(true);
		    	mainApp.SingleRadioButton.setEnabled(true);
		    	mainApp.stop=false;
		    	 mainApp.logger.info("VCF files successfully saved on"+mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder+System.lineSeparator()+"Total no. of pst files save into VCF= "+pstsavecount+System.lineSeparator()+"-------------------!!*****!!----------------------");  
				JOptionPane.showMessageDialog(mainApp.frame, "VCF files successfully saved on"+mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder, mainApp.messageboxtitle,JOptionPane.INFORMATION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
			}
			else if(mainApp.SingleRadioButton.isSelected()){
				
				mainApp.stopButton.setVisible(true);
		    	mainApp.progressBar.setValue(0);
		    	mainApp.progressBar.setVisible(true);
		    	mainApp.progressBar.setStringPainted(false);
		    	mainApp.comboBox.setEnabled(false);
		    	mainApp.panel.setEnabled(false);
		    	mainApp.MultiRadioButton.setEnabled(false);
		    	mainApp.SingleRadioButton.setEnabled(false);
		    	String PstFilename = mainApp.tree.getModel().getRoot().toString();
		    	
		    	String lastWord = PstFilename.substring(PstFilename.lastIndexOf(File.separator)+1);
				int index = lastWord.lastIndexOf(".");
				userfile=userfolder+File.separator+lastWord.substring(0, index);
				try{
					new File(mainApp.dialog.DestinationtextField.getText()+File.separator+userfile).mkdirs();
					new File(mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder+File.separator+lastWord.substring(0, index)).createNewFile();
				}
				catch(IOException e){}
				
				File pstfilecheck = new File(PstFilename);
	    		if(pstfilecheck.exists()){
	    			mainApp.logger.info(PstFilename+" Pst File Saving into VCF Format"+System.lineSeparator());
					
							PersonalStorage pst = null;
							try{
								pst = PersonalStorage.fromFile(PstFilename);
								FolderInfo folderInfo = pst.getRootFolder();
								savedisplayFolderVcf(folderInfo,pst,userfile);
							}catch(Exception ep){
								mainApp.logger.info("File not found: "+ep.getMessage()+System.lineSeparator()+"-------------------!!*****!!----------------------");
								 JOptionPane.showMessageDialog(mainApp.frame, "File not found!!", mainApp.messageboxtitle,JOptionPane.ERROR_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/information-2.png")));
								 // Returning here skips the success log, the UI re-enabling below
								 // and backtoPage for this run.
								 new SaveClass(mainApp).endFailedExport();
			  					 return;
							}finally{
								if(pst!=null) pst.dispose();
							}
						
						
					}
					else{
						mainApp.logger.info("File not found: Location: "+pstfilecheck.getAbsolutePath()+System.lineSeparator()+"-------------------!!*****!!----------------------");
					}
				
	
		    	mainApp.progressBar.setVisible(false);
		    	mainApp.FolderNameLabel.setVisible(false);
		    	mainApp.stopButton.setVisible(false);
		    	
		    	mainApp.comboBox.setEnabled(true);
		    	mainApp.panel.setEnabled(true);
		    	mainApp.MultiRadioButton.setEnabled(true);
		    	mainApp.SingleRadioButton.setEnabled(true);
		    	mainApp.stop=false;
		    	mainApp.logger.info("VCF files successfully saved on"+mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder+System.lineSeparator()+"Total no. of pst folders save into VCF= "+mainApp.foldersavecount+System.lineSeparator()+"Location = "+mainApp.dialog.DestinationtextField.getText()+System.lineSeparator()+"-------------------!!*****!!----------------------");
		    	JOptionPane.showMessageDialog(mainApp.frame, "Pst files successfully saved on"+mainApp.dialog.DestinationtextField.getText()+File.separator+userfolder, mainApp.messageboxtitle,JOptionPane.INFORMATION_MESSAGE,new ImageIcon(Pst2Mbox.class.getResource("/check.png")));
				
			}
			backtoPage();
				
			}
			/**
			 * Same recursion as the ICS walk; only the message class test, the cast and the file
			 * extension differ.
			 */
			private void savedisplayFolderVcf(FolderInfo folderInfo,PersonalStorage pst,String userfile){
			int mailsaved=0;
			try{
				mainApp.progressBar.setValue(0);
				mainApp.FolderNameLabel.setVisible(true);
				if(mainApp.SingleRadioButton.isSelected()){
					mainApp.FolderNameLabel.setText("Folder Saving :"+folderInfo.getDisplayName());
				}
				MessageInfoCollection coll = folderInfo.getContents();
				String folderPathstr = folderInfo.retrieveFullPath();
				folderPathstr=folderPathstr.replaceAll(Matcher.quoteReplacement("\\"), File.separator+File.separator);
				mainApp.logger.info("Folder saving : "+folderPathstr);
				// collsize counts all items, so the logged "saved/total" ratio includes
				// non-contact items in the total.
				collsize=coll.size();
				// save contacts as VCF files
				if(mainApp.MultiRadioButton.isSelected()){
					if(collsize>0){
						
						String fullpath=userfile+File.separator+folderPathstr;
						new File(fullpath).mkdirs();
						for(int i=0;i<collsize;i++){
							// demo version stops after 25 items
							if(i==25&&mainApp.demo){
				    			break;
				    		}
							if(mainApp.stop){
								break;
							}
							MapiMessage mapi = null;
							try{
								MessageInfo msgInfo =coll.get(i);
								mapi = pst.extractMessage(msgInfo);
								// Only items whose class is exactly "IPM.Contact" are converted;
								// distribution lists or other classes are skipped without logging.
								if(msgInfo.getMessageClass().equals("IPM.Contact"))
					            {
					                MapiContact contact=(MapiContact)mapi.toMapiMessageItem();
					                // The contact's subject is used as the file-name base, after
					                // the same character filtering and 40-character cap as
					                // appointments.
					                String sub=contact.getSubject();
					                
					                if(sub!=null){
					                	sub=sub.replaceAll("[\\\\/:*?\"<>|]","");
						            }
					                else{
					                	sub="";
					                }
					                
					                if(sub.length()>40){
					                	sub=sub.substring(0, 40);
					                }
					                // With subject "Jane Roe" at index 12 the file is "Jane
					                // Roe12.vcf" in the mirrored folder path.
					                String savepath=fullpath+File.separator+sub+i+".vcf";
					                contact.save(savepath);
					                mailsaved++;
					           
					            }	
							}catch(Exception ep){
								mainApp.logger.info(ep.getMessage());
							}catch(OutOfMemoryError error){
								mainApp.logger.info("Memory Error : "+error.getMessage());
								
							}
						}	 
					}
					mainApp.foldersavecount++;
				}
				else if(mainApp.SingleRadioButton.isSelected()){
					// Relies on pstfolderlist holding paths in the same separator form produced by
					// the replaceAll above; any other form never matches.
					for (String selfolder : mainApp.pstfolderlist) {
						if(selfolder.equals(folderPathstr)){
							
							if(collsize>0){
								String fullpath=userfile+File.separator+folderPathstr;
								new File(fullpath).mkdirs();
								for(int i=0;i<collsize;i++){
									// demo version stops after 25 items
									if(i==25&&mainApp.demo){
						    			break;
						    		}
									if(mainApp.stop){
										break;
									}
									MapiMessage mapi = null;
									try{
										MessageInfo msgInfo =coll.get(i);
										mapi = pst.extractMessage(msgInfo);
										if(msgInfo.getMessageClass().equals("IPM.Contact"))
							            {
							                MapiContact contact=(MapiContact)mapi.toMapiMessageItem();
							                String sub=contact.getSubject();
							                if(sub!=null){
							                	sub=sub.replaceAll("[\\\\/:*?\"<>|]","");
								            }
							                else{
							                	sub="";
							                }
							                if(sub.length()>40){
							                	sub=sub.substring(0, 40);
							                }
							                String savepath=fullpath+File.separator+sub+i+".vcf";
							                contact.save(savepath);
							                mailsaved++;
							           
							            }	
									}catch(Exception ep){
										mainApp.logger.info(ep.getMessage());
									}catch(OutOfMemoryError error){
										mainApp.logger.info("Memory Error : "+error.getMessage());
										
									}
								}
							}
							mainApp.foldersavecount++;
						}
					}
				}
				
			}catch(OutOfMemoryError error){
				 mainApp.logger.info("Memory Error"+error.getMessage());
			}
			mainApp.logger.info("Items Saved : "+mailsaved+"/"+collsize+System.lineSeparator());
			// A stop set while this folder's items were being saved also prevents any descent into
			// its subfolders.
			if(folderInfo.hasSubFolders()){
				for (int i=0;i<folderInfo.getSubFolders().size()&&(!mainApp.stop);i++){
					FolderInfo subfolderInfo = folderInfo.getSubFolders().get_Item(i);
					savedisplayFolderVcf(subfolderInfo,pst,userfile);
				}	
			}
		}
			
	} 
		
	
}
