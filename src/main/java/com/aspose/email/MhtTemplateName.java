package com.aspose.email;

/** 
 Provides information about template names within the MHT.
*/
public class MhtTemplateName
{
	/** 
	 Page header.
	*/
	public static final String PAGE_HEADER = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 From.
	*/
	public static final String FROM = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Sent.
	*/
	public static final String SENT = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 To.
	*/
	public static final String TO = "";

	/** 
	 CC.
	*/
	public static final String CC = "";

	/** 
	 BCC.
	*/
	public static final String BCC = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Subject
	*/
	public static final String SUBJECT = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Date and time.
	*/
	public static final String DATE_TIME = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Importance
	*/
	public static final String IMPORTANCE = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Attachments
	*/
	public static final String ATTACHMENTS = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Location
	*/
	public static final String LOCATION = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Start
	*/
	public static final String START = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 End
	*/
	public static final String END = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 ShowTimeAs
	*/
	public static final String SHOW_TIME_AS = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Recurrence
	*/
	public static final String RECURRENCE = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 RecurrencePattern
	*/
	public static final String RECURRENCE_PATTERN = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 Organizer
	*/
	public static final String ORGANIZER = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 RequiredAttendees
	*/
	public static final String REQUIRED_ATTENDEES = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 TAB Field
	*/
	public static final String TAB_FIELD = ResourceStringDecoder.decode(new byte[]{});

	/** 
	 <p>Contains information about template names for <b>Contact</b> message.</p>
	*/
	public static class Contact
	{
		/** 
		 Full name
		*/
		public static final String FULL_NAME = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Last name
		*/
		public static final String LAST_NAME = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Middle name
		*/
		public static final String MIDDLE_NAME = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 First name
		*/
		public static final String FIRST_NAME = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Job title
		*/
		public static final String JOB_TITLE = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Department
		*/
		public static final String DEPARTMENT = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Company
		*/
		public static final String COMPANY = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Business address
		*/
		public static final String BUSINESS_ADDRESS = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Home address
		*/
		public static final String HOME_ADDRESS = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Other address
		*/
		public static final String OTHER_ADDRESS = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Business
		*/
		public static final String BUSINESS = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Home
		*/
		public static final String HOME = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Mobile
		*/
		public static final String MOBILE = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 BUSINESS FAX
		*/
		public static final String BUSINESS_FAX = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Email
		*/
		public static final String EMAIL = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Email display as
		*/
		public static final String EMAIL_DISPLAY_AS = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Email 2
		*/
		public static final String EMAIL_2 = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Email 2 display as
		*/
		public static final String EMAIL_2_DISPLAY_AS = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Email 3
		*/
		public static final String EMAIL_3 = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Email 3 display as
		*/
		public static final String EMAIL_3_DISPLAY_AS = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Birthday
		*/
		public static final String BIRTHDAY = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Anniversary
		*/
		public static final String ANNIVERSARY = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Spouse / partner
		*/
		public static final String SPOUSE_PARTNER = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Personal home page
		*/
		public static final String PERSONAL_HOME_PAGE = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Business home page
		*/
		public static final String BUSINESS_HOME_PAGE = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Hobbies
		*/
		public static final String HOBBIES = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Profession
		*/
		public static final String PROFESSION = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Gender
		*/
		public static final String GENDER = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 User field 1
		*/
		public static final String USER_FIELD_1 = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 User field 2
		*/
		public static final String USER_FIELD_2 = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 User field 3
		*/
		public static final String USER_FIELD_3 = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 User field 4
		*/
		public static final String USER_FIELD_4 = ResourceStringDecoder.decode(new byte[]{});

	}

	/** 
	 <p>Contains information about template names for <b>Task</b> message.</p>
	*/
	public static class Task
	{
		/** 
		 Subject
		*/
		public static final String SUBJECT = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Start date
		*/
		public static final String START_DATE = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Due date
		*/
		public static final String DUE_DATE = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Priority
		*/
		public static final String PRIORITY = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Status
		*/
		public static final String STATUS = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 % Complete
		*/
		public static final String COMPLETE = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Total work
		*/
		public static final String TOTAL_WORK = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Actual work
		*/
		public static final String ACTUAL_WORK = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Owner
		*/
		public static final String OWNER = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Categories
		*/
		public static final String CATEGORIES = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Company
		*/
		public static final String COMPANY = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Mileage
		*/
		public static final String MILEAGE = ResourceStringDecoder.decode(new byte[]{});

		/** 
		 Billing information
		*/
		public static final String BILLING_INFORMATION = ResourceStringDecoder.decode(new byte[]{});

	}

}
