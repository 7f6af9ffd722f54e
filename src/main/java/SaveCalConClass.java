/*
 * Writes one contact or one calendar item as a UTF-16 HTML summary file in the directory typed
 * into the converter's dialog text field. Each instance is built around one source object, chosen
 * by constructor, and only the matching method may be called: makecontact reads the contact field
 * and makecalendar reads the calendar field, while the other field stays null. Each call replaces
 * any earlier file of the same fixed name, contact.html or calendar.html, so a later item
 * overwrites an earlier one. Values are written as "Label : value<br>" lines inside one bold
 * paragraph, and rich-text notes or bodies are turned into plain text with Swing's RTFEditorKit
 * before writing.
 */
import com.aspose.email.MapiAttachment;
import com.aspose.email.MapiCalendar;
import com.aspose.email.MapiCalendarEventRecurrence;
import com.aspose.email.MapiCalendarTimeZone;
import com.aspose.email.MapiContact;
import com.aspose.email.MapiContactGender;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * Holds the shared converter plus exactly one source item; nothing here keeps state between calls
 * apart from those fields.
 */
public class SaveCalConClass {

	/**
	 * Set only by the contact constructor; it stays null on calendar instances.
	 */
	MapiContact contact;
	/**
	 * Gives the output directory through its dialog's text field and the logger used for rich-text
	 * errors. It is read at call time, not in the constructor, so the dialog must be set up before
	 * either make method runs.
	 */
	Pst2Mbox p;
	/**
	 * Set only by the calendar constructor; it stays null on contact instances.
	 */
	MapiCalendar calendar;

	/**
	 * Declares IOException even though the body only stores fields, so callers must still catch or
	 * declare it.
	 */
	public SaveCalConClass(Pst2Mbox converter, MapiContact contact) throws IOException {
		this.p = converter;
		this.contact = contact;
	}
	
	/**
	 * Unlike the contact constructor, this one declares no checked exception.
	 */
	public SaveCalConClass(Pst2Mbox converter, MapiCalendar calendar) {
		this.p = converter;
		this.calendar = calendar;
	}

	/**
	 * Writes the contact's sections in a fixed order: e-mail and fax entries, birthday and
	 * anniversary, name parts, job details, personal details, notes, home/other/work addresses,
	 * telephones, then attachment names. Each getter chain expects its group object, such as
	 * getEmail1(), to be non-null. IOException from file creation, writing or rich-text reading
	 * propagates to the caller.
	 */
	void makecontact() throws IOException {
		
		// Joins the text field's value with the platform separator, so a field holding "/tmp/out"
		// gives "/tmp/out/contact.html".
		String savepath = p.dialog.temppathtextField.getText()+File.separator+"contact.html";
		File file = new File(savepath);
		// The fixed file name means each contact replaces the last one's output. The result of
		// delete is ignored, and the stream opened next truncates the file in any case.
		if(file.exists()) {
			file.delete();
		}
		OutputStream fw = new FileOutputStream(file.getAbsolutePath());
		// Java's "UTF-16" encoder writes a big-endian byte-order mark first, then two or more
		// bytes per character, so readers must detect the mark.
		Writer writer = new OutputStreamWriter(fw, "UTF-16");
		// These opening tags are closed once, at the end of the method, so all later lines sit
		// inside one bold paragraph.
		writer.write("<html><body><p><b><br>");

		// Each field follows the same pattern: read it, skip it when null, otherwise write the
		// label and the raw value. An empty string is still written, giving a label with nothing
		// after it.
		String email1AddressType = contact.getElectronicAddresses().getEmail1().getAddressType();
		if (email1AddressType != null) {
			writer.write("Email1 Address Type : " + email1AddressType + "<br>");
		}
		String email1DisplayName = contact.getElectronicAddresses().getEmail1().getDisplayName();
		if (email1DisplayName != null) {
			writer.write("Email1 Display Name : " + email1DisplayName + "<br>");
		}
		String email1EmailAddress = contact.getElectronicAddresses().getEmail1().getEmailAddress();
		if (email1EmailAddress != null) {
			writer.write("Email1 Email Address : " + email1EmailAddress + "<br>");
		}
		String email1FaxNumber = contact.getElectronicAddresses().getEmail1().getFaxNumber();
		if (email1FaxNumber != null) {
			writer.write("Email1 Fax Number : " + email1FaxNumber + "<br>");
		}
		String email2AddressType = contact.getElectronicAddresses().getEmail2().getAddressType();
		if (email2AddressType != null) {
			writer.write("Email2 Address Type : " + email2AddressType + "<br>");
		}
		String email2DisplayName = contact.getElectronicAddresses().getEmail2().getDisplayName();
		if (email2DisplayName != null) {
			writer.write("Email2 Display Name : " + email2DisplayName + "<br>");
		}
		String email2EmailAddress = contact.getElectronicAddresses().getEmail2().getEmailAddress();
		if (email2EmailAddress != null) {
			writer.write("Email2 Email Address : " + email2EmailAddress + "<br>");
		}
		String email2FaxNumber = contact.getElectronicAddresses().getEmail2().getFaxNumber();
		if (email2FaxNumber != null) {
			writer.write("Email2 Fax Number : " + email2FaxNumber + "<br>");
		}
		String email3AddressType = contact.getElectronicAddresses().getEmail3().getAddressType();
		if (email3AddressType != null) {
			writer.write("Email3 Address Type : " + email3AddressType + "<br>");
		}
		String email3DisplayName = contact.getElectronicAddresses().getEmail3().getDisplayName();
		if (email3DisplayName != null) {
			writer.write("Email3 Display Name : " + email3DisplayName + "<br>");
		}
		String email3EmailAddress = contact.getElectronicAddresses().getEmail3().getEmailAddress();
		if (email3EmailAddress != null) {
			writer.write("Email3 Email Address : " + email3EmailAddress + "<br>");
		}
		String email3FaxNumber = contact.getElectronicAddresses().getEmail3().getFaxNumber();
		if (email3FaxNumber != null) {
			writer.write("Email3 Fax Number : " + email3FaxNumber + "<br>");
		}
		// The three fax entries print only their fax number, not the address type or display name
		// shown for the e-mail entries.
		String emailHomeFax = contact.getElectronicAddresses().getHomeFax().getFaxNumber();
		if (emailHomeFax != null) {
			writer.write("Email Home Fax : " + emailHomeFax + "<br>");
		}
		String emailPrimaryFax = contact.getElectronicAddresses().getPrimaryFax().getFaxNumber();
		if (emailPrimaryFax != null) {
			writer.write("Email Primary Fax : " + emailPrimaryFax + "<br>");
		}
		String emailBusinessFax = contact.getElectronicAddresses().getBusinessFax().getFaxNumber();
		if (emailBusinessFax != null) {
			writer.write("Email Business Fax : " + emailBusinessFax + "<br>");
		}

		// The day/month/year pattern drops the time and uses the JVM's default time zone. For
		// example, the fifth of March 1990 prints as "05/03/1990".
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		String Birthday = "";
		// An unset date formats with year 0001, so any text ending in "/0001", such as
		// "01/01/0001", is treated as missing. Birthday then stays empty and the check below
		// writes nothing.
		if (!f.format(contact.getEvents().getBirthday()).endsWith("/0001")) {
			Birthday = f.format(contact.getEvents().getBirthday());
		}
		if (!Birthday.isEmpty()) {
			writer.write("Birthday : " + Birthday + "<br>");
		}

		// The wedding anniversary uses the same year-0001 rule as the birthday.
		String WeddingAnniversary = "";
		if (!f.format(contact.getEvents().getWeddingAnniversary()).endsWith("/0001")) {
			WeddingAnniversary = f.format(contact.getEvents().getWeddingAnniversary());
		}
		if (!WeddingAnniversary.isEmpty()) {
			writer.write("Wedding Anniversary : " + WeddingAnniversary + "<br>");
		}

		String nameDisplay = contact.getNameInfo().getDisplayName();
		if (nameDisplay != null) {
			writer.write("Display Name : " + nameDisplay + "<br>");
		}
		String namePrefix = contact.getNameInfo().getDisplayNamePrefix();
		if (namePrefix != null) {
			writer.write("Display Name Prefix : " + namePrefix + "<br>");
		}
		String nameFirst = contact.getNameInfo().getGivenName();
		if (nameFirst != null) {
			writer.write("First Name : " + nameFirst + "<br>");
		}
		String namemiddle = contact.getNameInfo().getMiddleName();
		if (namemiddle != null) {
			writer.write("Middle Name : " + namemiddle + "<br>");
		}
		String nameSurname = contact.getNameInfo().getSurname();
		if (nameSurname != null) {
			writer.write("Surname : " + nameSurname + "<br>");
		}
		String nameNick = contact.getNameInfo().getNickname();
		if (nameNick != null) {
			writer.write("Nick Name : " + nameNick + "<br>");
		}
		String nameGen = contact.getNameInfo().getGeneration();
		if (nameGen != null) {
			writer.write("Generation : " + nameGen + "<br>");
		}

		String ProfInfocompanyName = contact.getProfessionalInfo().getCompanyName();
		if (ProfInfocompanyName != null) {
			writer.write("Company Name : " + ProfInfocompanyName + "<br>");
		}
		String ProfInfoassistent = contact.getProfessionalInfo().getAssistant();
		if (ProfInfoassistent != null) {
			writer.write("Assistant : " + ProfInfoassistent + "<br>");
		}
		String ProfInfodepartName = contact.getProfessionalInfo().getDepartmentName();
		if (ProfInfodepartName != null) {
			writer.write("Depart Name : " + ProfInfodepartName + "<br>");
		}
		String ProfInfomanagerName = contact.getProfessionalInfo().getManagerName();
		if (ProfInfomanagerName != null) {
			writer.write("Manager Name : " + ProfInfomanagerName + "<br>");
		}
		String ProfInfoofficelocation = contact.getProfessionalInfo().getOfficeLocation();
		if (ProfInfoofficelocation != null) {
			writer.write("Office Location : " + ProfInfoofficelocation + "<br>");
		}
		String ProfInfoprofession = contact.getProfessionalInfo().getProfession();
		if (ProfInfoprofession != null) {
			writer.write("Profession : " + ProfInfoprofession + "<br>");
		}
		String ProfInfoTitle = contact.getProfessionalInfo().getTitle();
		if (ProfInfoTitle != null) {
			writer.write("Title: " + ProfInfoTitle + "<br>");
		}

		String PInfoAccount = contact.getPersonalInfo().getAccount();
		if (PInfoAccount != null) {
			writer.write("Account : " + PInfoAccount + "<br>");
		}
		String PInfoBusinessHomePage = contact.getPersonalInfo().getBusinessHomePage();
		if (PInfoBusinessHomePage != null) {
			writer.write("Business Home Page : " + PInfoBusinessHomePage + "<br>");
		}
		String PInfoComputerNetworkName = contact.getPersonalInfo().getComputerNetworkName();
		if (PInfoComputerNetworkName != null) {
			writer.write("Computer Network Name : " + PInfoComputerNetworkName + "<br>");
		}
		String PInfoCustomerID = contact.getPersonalInfo().getCustomerId();
		if (PInfoCustomerID != null) {
			writer.write("Customer ID : " + PInfoCustomerID + "<br>");
		}
		String PInfoFreeBusinessLocation = contact.getPersonalInfo().getFreeBusyLocation();
		if (PInfoFreeBusinessLocation != null) {
			writer.write("Free Business Location : " + PInfoFreeBusinessLocation + "<br>");
		}
		String PInoFTPSite = contact.getPersonalInfo().getFtpSite();
		if (PInoFTPSite != null) {
			writer.write("FTP Site : " + PInoFTPSite + "<br>");
		}
		// Gender is an int code. Only the Female and Male constants produce a line, and any other
		// value writes nothing.
		int gen = contact.getPersonalInfo().getGender();
		if (gen == MapiContactGender.Female) {
			writer.write("Gender : Female" + "<br>");
		} else if (gen == MapiContactGender.Male) {
			writer.write("Gender : Male" + "<br>");
		}
		String PInfoGovernmentIDNumber = contact.getPersonalInfo().getGovernmentIdNumber();
		if (PInfoGovernmentIDNumber != null) {
			writer.write("Government ID Number : " + PInfoGovernmentIDNumber + "<br>");
		}
		String PInfoHobbies = contact.getPersonalInfo().getHobbies();
		if (PInfoHobbies != null) {
			writer.write("Hobbies : " + PInfoHobbies + "<br>");
		}
		String PInfoInstantMessagingAddress = contact.getPersonalInfo().getInstantMessagingAddress();
		if (PInfoInstantMessagingAddress != null) {
			writer.write("Instant Messaging Address : " + PInfoInstantMessagingAddress + "<br>");
		}
		String PInfoLanguage = contact.getPersonalInfo().getLanguage();
		if (PInfoLanguage != null) {
			writer.write("Language : " + PInfoLanguage + "<br>");
		}
		String PInfoLocation = contact.getPersonalInfo().getLocation();
		if (PInfoLocation != null) {
			writer.write("Location : " + PInfoLocation + "<br>");
		}
		String PInfoOrganizationalIDNumber = contact.getPersonalInfo().getOrganizationalIdNumber();
		if (PInfoOrganizationalIDNumber != null) {
			writer.write("Organizational ID Number : " + PInfoOrganizationalIDNumber + "<br>");
		}
		String PInfoPersonalHomePage = contact.getPersonalInfo().getPersonalHomePage();
		if (PInfoPersonalHomePage != null) {
			writer.write("Personal Home Page : " + PInfoPersonalHomePage + "<br>");
		}
		String PInfoReferredbyName = contact.getPersonalInfo().getReferredByName();
		if (PInfoReferredbyName != null) {
			writer.write("Referred by Name : " + PInfoReferredbyName + "<br>");
		}
		String PInfoSpouseName = contact.getPersonalInfo().getSpouseName();
		if (PInfoSpouseName != null) {
			writer.write("Spouse Name : " + PInfoSpouseName + "<br>");
		}
		// Notes are parsed as RTF. getBytes uses the platform default charset. read fills a Swing
		// Document starting at offset 0, and getText(0, length) extracts all of its plain text.
		String PInfoNotes = contact.getPersonalInfo().getNotes();
		if (PInfoNotes != null) {
			RTFEditorKit rtfParser = new RTFEditorKit();
			Document document = rtfParser.createDefaultDocument();
			try {
				rtfParser.read(new ByteArrayInputStream(PInfoNotes.getBytes()), document, 0);
				String text = document.getText(0, document.getLength());
				if (PInfoNotes != null) {
					writer.write("Notes : " + text + "<br>");
				}
			} catch (BadLocationException e) {
				// Only BadLocationException is caught. It is logged with its message, the notes
				// line is left out, and the address sections still follow. An IOException from
				// read is not caught here.
				p.logger.info("rtf error " + e.getMessage());
			}
		}

		// The home, other and work address blocks below each print the same seven parts in the
		// same order: street address, city, country, country code, postal code, post office box,
		// and state or province.
		String PhyAddressHome = contact.getPhysicalAddresses().getHomeAddress().getAddress();
		if (PhyAddressHome != null) {
			writer.write("Home Address : " + PhyAddressHome + "<br>");
		}
		String PhyAddressHomeCity = contact.getPhysicalAddresses().getHomeAddress().getCity();
		if (PhyAddressHomeCity != null) {
			writer.write("Home City : " + PhyAddressHomeCity + "<br>");
		}
		String PhyAddressHomeCountry = contact.getPhysicalAddresses().getHomeAddress().getCountry();
		if (PhyAddressHomeCountry != null) {
			writer.write("Home Country : " + PhyAddressHomeCountry + "<br>");
		}
		String PhyAddressHomeCountryCode = contact.getPhysicalAddresses().getHomeAddress().getCountryCode();
		if (PhyAddressHomeCountryCode != null) {
			writer.write("Home Country Code : " + PhyAddressHomeCountryCode + "<br>");
		}
		String PhyAddressHomePostalCode = contact.getPhysicalAddresses().getHomeAddress().getPostalCode();
		if (PhyAddressHomePostalCode != null) {
			writer.write("Home Postal Code : " + PhyAddressHomePostalCode + "<br>");
		}
		String PhyAddressHomePostOfficeBox = contact.getPhysicalAddresses().getHomeAddress().getPostOfficeBox();
		if (PhyAddressHomePostOfficeBox != null) {
			writer.write("Home Post Office Box : " + PhyAddressHomePostOfficeBox + "<br>");
		}
		String PhyAddressHomeStateorProvince = contact.getPhysicalAddresses().getHomeAddress().getStateOrProvince();
		if (PhyAddressHomeStateorProvince != null) {
			writer.write("Home State Or Province : " + PhyAddressHomeStateorProvince + "<br>");
		}

		String PhyAddressOther = contact.getPhysicalAddresses().getOtherAddress().getAddress();
		if (PhyAddressOther != null) {
			writer.write("Other Address : " + PhyAddressOther + "<br>");
		}
		String PhyAddressOtherCity = contact.getPhysicalAddresses().getOtherAddress().getCity();
		if (PhyAddressOtherCity != null) {
			writer.write("Other City : " + PhyAddressOtherCity + "<br>");
		}
		String PhyAddressOtherCountry = contact.getPhysicalAddresses().getOtherAddress().getCountry();
		if (PhyAddressOtherCountry != null) {
			writer.write("Other Country : " + PhyAddressOtherCountry + "<br>");
		}
		String PhyAddressOtherCountryCode = contact.getPhysicalAddresses().getOtherAddress().getCountryCode();
		if (PhyAddressOtherCountryCode != null) {
			writer.write("Other Country Code : " + PhyAddressOtherCountryCode + "<br>");
		}
		String PhyAddressOtherPostalCode = contact.getPhysicalAddresses().getOtherAddress().getPostalCode();
		if (PhyAddressOtherPostalCode != null) {
			writer.write("Other Postal Code : " + PhyAddressOtherPostalCode + "<br>");
		}
		String PhyAddressOtherPostOfficeBox = contact.getPhysicalAddresses().getOtherAddress().getPostOfficeBox();
		if (PhyAddressOtherPostOfficeBox != null) {
			writer.write("Other Post Office Box : " + PhyAddressOtherPostOfficeBox + "<br>");
		}
		String PhyAddressOtherStateorProvince = contact.getPhysicalAddresses().getOtherAddress().getStateOrProvince();
		if (PhyAddressOtherStateorProvince != null) {
			writer.write("Other State or Province : " + PhyAddressOtherStateorProvince + "<br>");
		}

		String PhyAddressWork = contact.getPhysicalAddresses().getWorkAddress().getAddress();
		if (PhyAddressWork != null) {
			writer.write("Work Address : " + PhyAddressWork + "<br>");
		}
		String PhyAddressWorkCity = contact.getPhysicalAddresses().getWorkAddress().getCity();
		if (PhyAddressWorkCity != null) {
			writer.write("Work City : " + PhyAddressWorkCity + "<br>");
		}
		String PhyAddressWorkCountry = contact.getPhysicalAddresses().getWorkAddress().getCountry();
		if (PhyAddressWorkCountry != null) {
			writer.write("Work Country : " + PhyAddressWorkCountry + "<br>");
		}
		String PhyAddressWorkCountryCode = contact.getPhysicalAddresses().getWorkAddress().getCountryCode();
		if (PhyAddressWorkCountryCode != null) {
			writer.write("Work Country Code : " + PhyAddressWorkCountryCode + "<br>");
		}
		String PhyAddressWorkPostalCode = contact.getPhysicalAddresses().getWorkAddress().getPostalCode();
		if (PhyAddressWorkPostalCode != null) {
			writer.write("Work Postal Code : " + PhyAddressWorkPostalCode + "<br>");
		}
		String PhyAddressWorkPostOfficeBox = contact.getPhysicalAddresses().getWorkAddress().getPostOfficeBox();
		if (PhyAddressWorkPostOfficeBox != null) {
			writer.write("Work Post Office Box : " + PhyAddressWorkPostOfficeBox + "<br>");
		}
		String PhyAddressWorkStateorProvince = contact.getPhysicalAddresses().getWorkAddress().getStateOrProvince();
		if (PhyAddressWorkStateorProvince != null) {
			writer.write("Work State or Province : " + PhyAddressWorkStateorProvince + "<br>");
		}

		// Telephone numbers follow the same null-skipping pattern, one line per number type.
		String AssistantTelephoneNumber = contact.getTelephones().getAssistantTelephoneNumber();
		if (AssistantTelephoneNumber != null) {
			writer.write("Assistant Telephone Number : " + AssistantTelephoneNumber + "<br>");
		}
		String Business2TelephoneNumber = contact.getTelephones().getBusiness2TelephoneNumber();
		if (Business2TelephoneNumber != null) {
			writer.write("Business2 Telephone Number : " + Business2TelephoneNumber + "<br>");
		}
		String BusinessTelephoneNumber = contact.getTelephones().getBusinessTelephoneNumber();
		if (BusinessTelephoneNumber != null) {
			writer.write("Business Telephone Number : " + BusinessTelephoneNumber + "<br>");
		}
		String CallbackTelephoneNumber = contact.getTelephones().getCallbackTelephoneNumber();
		if (CallbackTelephoneNumber != null) {
			writer.write("Callback Telephone Number : " + CallbackTelephoneNumber + "<br>");
		}
		String CarTelephoneNumber = contact.getTelephones().getCarTelephoneNumber();
		if (CarTelephoneNumber != null) {
			writer.write("Car Telephone Number : " + CarTelephoneNumber + "<br>");
		}
		String CompanyMainTelephoneNumber = contact.getTelephones().getCompanyMainTelephoneNumber();
		if (CompanyMainTelephoneNumber != null) {
			writer.write("Company Main Telephone Number : " + CompanyMainTelephoneNumber + "<br>");
		}
		String Home2TelephoneNumber = contact.getTelephones().getHome2TelephoneNumber();
		if (Home2TelephoneNumber != null) {
			writer.write("Home2 Telephone Number : " + Home2TelephoneNumber + "<br>");
		}
		String HomeTelephoneNumber = contact.getTelephones().getHomeTelephoneNumber();
		if (HomeTelephoneNumber != null) {
			writer.write("Home Telephone Number : " + HomeTelephoneNumber + "<br>");
		}
		String ISDNNumber = contact.getTelephones().getIsdnNumber();
		if (ISDNNumber != null) {
			writer.write("ISDN Number : " + ISDNNumber + "<br>");
		}
		String MobileTelephoneNumber = contact.getTelephones().getMobileTelephoneNumber();
		if (MobileTelephoneNumber != null) {
			writer.write("Mobile Telephone Number : " + MobileTelephoneNumber + "<br>");
		}
		String OtherTelephoneNumber = contact.getTelephones().getOtherTelephoneNumber();
		if (OtherTelephoneNumber != null) {
			writer.write("Other Telephone Number : " + OtherTelephoneNumber + "<br>");
		}
		String PagerTelephoneNumber = contact.getTelephones().getPagerTelephoneNumber();
		if (PagerTelephoneNumber != null) {
			writer.write("Pager Telephone Number : " + PagerTelephoneNumber + "<br>");
		}
		String PrimaryTelephoneNumber = contact.getTelephones().getPrimaryTelephoneNumber();
		if (PrimaryTelephoneNumber != null) {
			writer.write("Primary Telephone Number : " + PrimaryTelephoneNumber + "<br>");
		}
		String RadioTelephoneNumber = contact.getTelephones().getRadioTelephoneNumber();
		if (RadioTelephoneNumber != null) {
			writer.write("Radio Telephone Number : " + RadioTelephoneNumber + "<br>");
		}
		String TelexNumber = contact.getTelephones().getTelexNumber();
		if (TelexNumber != null) {
			writer.write("Telex Number : " + TelexNumber + "<br>");
		}
		String TTYTDDPhoneNumber = contact.getTelephones().getTtyTddPhoneNumber();
		if (TTYTDDPhoneNumber != null) {
			writer.write("TTY/TDD Phone Number : " + TTYTDDPhoneNumber + "<br>");
		}

		// The "Attachments :-" header is written again before every named attachment, and the
		// index counts from zero even past unnamed ones. For example, attachments a.pdf, no name,
		// b.txt give header, "(0) a.pdf", header, "(2) b.txt".
		for (int i = 0; i < contact.getAttachments().size(); i++) {
			String att = contact.getAttachments().get(i).getFileName();
			if (att != null) {
				writer.write("Attachments :- <br>");
				writer.write("(" + i + ") " + att + "<br>");
			}
		}

		// Every closing tag is followed by a <br>, including the one after </html>.
		writer.write("</b></p><br></body><br></html><br>");
		// OutputStreamWriter buffers encoded bytes, so flushing here is what pushes them into fw
		// before it is closed. Closing fw alone would lose the buffered tail.
		writer.flush();
		fw.close();
	}

	/**
	 * Writes the calendar item's sections in a fixed order: recurrence time zone, start and end
	 * dates, subject, location, busy status, first attendee, reminder, recurrence clip range,
	 * attachment names, then the body. The file is set up and replaced the same way as in
	 * makecontact.
	 */
	void makecalendar() throws IOException {
		// Uses the same text-field directory as contacts but the fixed name calendar.html, so each
		// calendar item overwrites the last.
		String savepath = p.dialog.temppathtextField.getText()+File.separator+"calendar.html";
		File file = new File(savepath);
		if(file.exists()) {
			file.delete();
		}
		OutputStream fw = new FileOutputStream(file.getAbsolutePath());
		Writer writer = new OutputStreamWriter(fw, "UTF-16");
		writer.write("<html><body><p><b><br>");

		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");

		// The recurrence is read once and reused for the clip range further down. A null
		// recurrence skips both the time-zone line and the clip lines.
		MapiCalendarEventRecurrence Mcer = calendar.getRecurrence();
		if (Mcer != null) {
			MapiCalendarTimeZone Tz = Mcer.getTimeZoneStruct();
			if (Tz != null) {
				String TimeZone = Tz.getKeyName();
				if (TimeZone != null) {
					writer.write("TimeZone : " + TimeZone + "<br>");
				}
			}
		}
		// format always returns a string, so these lines are written whenever the date exists.
		// Times are dropped, so a one-hour meeting shows the same day for start and end.
		String Startdate = f.format(calendar.getStartDate());
		if (Startdate != null) {
			writer.write("Appointment Start Date : " + Startdate + "<br>");
		}
		String Enddate = f.format(calendar.getEndDate());
		if (Enddate != null) {
			writer.write("Appointment End Date : " + Enddate + "<br>");
		}
		String Subject = calendar.getSubject();
		if (Subject != null) {
			writer.write("Subject : " + Subject + "<br>");
		}
		String Location = calendar.getLocation();
		if (Location != null) {
			writer.write("Location : " + Location + "<br>");
		}
		// Busy-status codes 0 to 3 map to Free, Tentative, Busy and Out of Office. Any other code
		// writes no status line, and the local string is used only inside the branches.
		int Status = calendar.getBusyStatus();
		String status="";
		if (Status == 0) {
			status = "Free";
			writer.write("Status : " + status + "<br>");
		}else if (Status == 1) {
			status = "Tentative";
			writer.write("Status : " + status + "<br>");
		}else if (Status == 2) {
			status = "Busy";
			writer.write("Status : " + status + "<br>");
		}else if (Status == 3) {
			status = "Out of Office";
			writer.write("Status : " + status + "<br>");
		}
		// The loop visits every recipient but writes only index 0, so at most one attendee
		// appears, and only if its address is non-null. With three attendees the output is one
		// line, "Attendee (0)  Email Id : ...", with two spaces from the concatenation.
		for (int i = 0; i < calendar.getAttendees().getAppointmentRecipients().size(); i++) {
			String Attendeesemailid = calendar.getAttendees().getAppointmentRecipients().get_Item(i).getEmailAddress();
			if (Attendeesemailid != null) {
				if(i == 0) {
				writer.write("Attendee (" + i + ") "+" Email Id : " + Attendeesemailid + "<br>");
				}
			}
		}

		// The reminder flag is always written as true or false. The minutes line comes from
		// getReminderDelta and appears only when the flag is true.
		boolean remaindarstatus = calendar.getReminderSet();
		writer.write("Remaindar Status : " + remaindarstatus + "<br>");
		if (remaindarstatus) {
			int remaindarduration = calendar.getReminderDelta();
			writer.write("Alarm minutes : " + remaindarduration + "<br>");
		}
		if (Mcer != null) {

			// Each clip date is checked for null before formatting, because formatting a null date
			// would throw instead of returning null.
			if (Mcer.getClipStart() != null) {
				String recurrenceclipstart = f.format(Mcer.getClipStart());
				if (recurrenceclipstart != null) {
					writer.write("Recurrence Clip Start : " + recurrenceclipstart + "<br>");
				}
			}

			if (Mcer.getClipEnd() != null) {
				String recurrenceclipend = f.format(Mcer.getClipEnd());
				if (recurrenceclipend != null) {
					// The clip end line ends with two breaks, which leaves a blank line before the
					// attachments.
					writer.write("Recurrence Clip End : " + recurrenceclipend + "<br>" + "<br>");
				}
			}
		}
		// Unlike the contact list, this count starts at 1, and names are not checked, so an
		// attachment with no file name prints as "null".
		int i=0;
		for (MapiAttachment att : calendar.getAttachments()) {
			i++;
			String Attachments = att.getFileName();
			writer.write("Attachment "+i+" : " + Attachments + "<br>");
		}

		// The RTF body takes priority. The flag is set as soon as RTF text exists, so the plain
		// body is used only when there is no RTF at all. If the RTF fails with
		// BadLocationException, neither body is written.
		boolean rtfbodyflag = false;
		String rtfBody = calendar.getBodyRtf();
		if (rtfBody != null) {
			rtfbodyflag = true;
			RTFEditorKit rtfParser = new RTFEditorKit();
			Document document = rtfParser.createDefaultDocument();
			try {
				// As with contact notes, the RTF string is turned into bytes in the platform
				// default charset before parsing, and the whole document text is written with no
				// label.
				rtfParser.read(new ByteArrayInputStream(rtfBody.getBytes()), document, 0);
				String text = document.getText(0, document.getLength());
				if (text != null) {
					writer.write(text + "<br>");
				}
			} catch (BadLocationException e) {
				p.logger.info("rtf error " + e.getMessage());
			}
		}
		if (rtfbodyflag == false) {
			String Body = calendar.getBody();
			if (Body != null) {
				writer.write(Body + "<br>");
			}
		}

		// The closing tags match the contact file, and the flush must come before closing fw so
		// the buffered UTF-16 bytes are written.
		writer.write("</b></p><br></body><br></html><br>");   
		writer.flush();
		fw.close();
	}
}
