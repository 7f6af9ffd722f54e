/*
 * Reads and writes follow-up data on a MapiMessage: flag text, flag state, completion,
 * start/due/reminder dates, categories and voting buttons, all stored as plain or named MAPI
 * properties. The public methods validate their arguments, and most then work through shared
 * private helpers. Those helpers resolve named-property ids to tags, treating a result of 1 as
 * "not mapped", and create a mapping only when one is missing. When bit 8 of the message flags is
 * set, the flag and reminder values take a separate "recipients" path both when written and when
 * read back. getOptions is the reverse of setOptions.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

public class FollowUpManager
{
	/**
	 * The category list is mapped as a named property under this name. resolveCategoryPropertyId
	 * also searches for this name as text in the mapping's string data.
	 */
	private static final String categoryKeywordName = ResourceStringDecoder.decode(new byte[]{});
	/**
	 * Property set for the flag text, flag state, reminder and voting named properties.
	 * reminderPropertySetGuid is used only for the day-only start and due dates, and
	 * categoryPropertySetGuid only when a new category mapping is created.
	 */
	private static final PropertySetId commonPropertySetGuid = new PropertySetId(ResourceStringDecoder.decode(new byte[]{
		}));
	private static final PropertySetId reminderPropertySetGuid = new PropertySetId(ResourceStringDecoder.decode(new byte[]{
		}));
	private static final PropertySetId categoryPropertySetGuid = new PropertySetId(ResourceStringDecoder.decode(new byte[]{
		}));
	/**
	 * Builds options from the flag text alone and hands them to setOptions, which does the null
	 * checks. The message's bit-8 flag decides whether this text or the recipients text is
	 * written, so on a bit-8 message the request given here is not stored.
	 */
	public static void setFlag(MapiMessage Message, String flagRequest)
	{
		setOptions(Message, new FollowUpOptions(flagRequest));
	}

	/** 
	 Sets the follow up flag for a MAPI message.
	 
	 @param Message The message.
	 @param flagRequest The flag request.
	 @param startDate The start date.
	 @param dueDate The due date.
	*/
	public static void setFlag(MapiMessage Message, String flagRequest, java.util.Date startDate, java.util.Date dueDate) {
		setFlagWithTimes(Message, flagRequest, DateTime.fromJava(startDate), DateTime.fromJava(dueDate));
	}

	static void setFlagWithTimes(com.aspose.email.MapiMessage message, String flagRequest, DateTime startDate, DateTime dueDate)
	{
		// Each DateTime is cloned before it is stored in the options, so later changes to the
		// caller's values do not reach them.
		setOptions(message, new FollowUpOptions(flagRequest, startDate.Clone(), dueDate.Clone()));
	}

	/** 
	 Sets the flag for recipients.
	 
	 @param Message The message.
	 @param flagRequest The flag request.
	*/
	public static void setFlagForRecipients(MapiMessage Message, String flagRequest) {
		if (Message == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(flagRequest)) {
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// Recipient flags are only allowed when bit 8 of the message flags is already set;
		// otherwise InvalidOperationException is thrown.
		if ((Message.getFlags() & 8) != 8) {
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// Passes 8 as the flag value to store and false for completed, so the completion property
		// ends up as 2 (not completed).
		setFlagRequestProperties(Message, flagRequest, 8, false);
	}

	public static void setFlagForRecipients(com.aspose.email.MapiMessage Message, String flagRequest, java.util.Date reminderTime)
	{
        setRecipientFlagWithReminder(Message, flagRequest, com.aspose.email.system.DateTime.fromJava(reminderTime));
	}

	static void setRecipientFlagWithReminder(com.aspose.email.MapiMessage message, String flagRequest, DateTime reminderTime)
	{	
		// The flag and validation step runs first, so a bad argument throws before any reminder
		// property is written.
		setFlagForRecipients(message, flagRequest);
		setCompletedTime(message, reminderTime.Clone());
	}

	/** 
	 Marks an MAPI message as completed.
	 
	 @param Message The message.
	*/
	public static void markAsCompleted(MapiMessage Message) {
		if (Message == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// Completion value 1 is what getOptions reads back as completed; setFlagState writes 2 for
		// the not-completed case.
		Message.setPropertyLong(277872643L, 1L);
		Message.setPropertyDateTime(277938240L, DateTime.getUtcNow().Clone());
		// Sets the named reminder switch 34051 to false, which turns the reminder off once the
		// item is done.
		Message.setBooleanProperty(false, 34051, commonPropertySetGuid);
	}

	/** 
	 Clears flags for MAPI message.
	 
	 @param Message The message.
	*/
	public static void clearFlag(MapiMessage Message) {
		if (Message == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// Removes each flag-related value by named id where a mapping exists, or by plain tag.
		// Missing ones are skipped, so calling this on an unflagged message is a no-op. Category
		// and voting properties are not touched.
		removePropertyByTag(Message, 34096);
		removePropertyByTag(Message, 34240);
		removeProperty(Message, 237699075);
		removeProperty(Message, 237830402);
		removeProperty(Message, 277872643);
		removeProperty(Message, 278200323);
		removePropertyByTag(Message, 33028);
		removePropertyByTag(Message, 34070);
		removePropertyByTag(Message, 33029);
		removePropertyByTag(Message, 34071);
		removePropertyByTag(Message, 34051);
		removePropertyByTag(Message, 34050);
		removeProperty(Message, 3145792);
	}

	/** 
	 Adds a category to a message.
	 
	 @param Message The message.
	 @param categoryName Name of the category.
	*/
	public static void addCategory(MapiMessage Message, String categoryName)
	{
		addCategoryToItem(Message, categoryName);
	}

	static void addCategoryToItem(MapiMessageItemBase message, String categoryName)
	{
		if (message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// An empty category name is rejected, as is null.
		if (StringHelper.isNullOrEmpty	(categoryName))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}
	  
		long propId = message.getNamedPropertyTagByName(categoryKeywordName);
    
		// An existing mapping means a multi-valued list is already present. The name is appended
		// only when it is absent, so duplicates are never added, and the property is then set
		// again with the changed list.
		if (propId != 1)
		{
			if (!containsCategory(message, propId, categoryName))
			{
				message.getProperties().get_Item(propId).getMVEntries().addItem(categoryName);
				message.setProperty(new MapiProperty(propId, message.getProperties().get_Item(propId).getMVEntries()));
			}
		}
		else
		{
			// 4127 and 4126 are the two multi-valued string types that getCategories accepts. The
			// Unicode one is picked when the store allows it.
			int dataType = message.isStoreUnicodeOk() ? 4127 : 4126;
			List<String> values = new List<String>();
			values.addItem(categoryName);

			long[] resolvedPropId = {propId};

			// The tag lookup by name found nothing, so the raw named-property data is searched for
			// the keyword as well. This can still recover an id that exists there.
			resolveCategoryPropertyId(message, dataType, resolvedPropId);
			
			long nPropId = resolvedPropId[0];
			MapiProperty propToSet = null;

			if (nPropId != 1)
			{
				propToSet = new MapiProperty(nPropId, values);
			}
			else
			{
				// No id was found anywhere, so a fresh property id of the chosen type is allocated
				// and registered by name in the category property set before the property is set.
				nPropId = message.getNamedPropertyMapping().getNextAvailablePropertyId(dataType);
				propToSet = new MapiProperty(nPropId, values);

				message.getNamedPropertyMapping().addMappingByName(propToSet, categoryKeywordName, categoryPropertySetGuid);
			}

			message.setProperty(propToSet);
		}
	}

	/** 
	 Removes the category from the message.
	 
	 @param Message The message.
	 @param categoryName Name of the category.
	*/
	public static void removeCategory(MapiMessage Message, String categoryName) {
		if (Message == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(categoryName)) {
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}

		long propId = Message.getNamedPropertyTagByName(categoryKeywordName);

		// No category mapping or no matching entry means there is nothing to remove, and the
		// method returns silently.
		if (propId == 1) {
			return;
		}

		if (!containsCategory(Message, propId, categoryName)) {
			return;
		}

		// Removing the last remaining entry deletes the whole property instead of leaving an empty
		// list.
		if (Message.getProperties().get_Item(propId).getMVEntries().size() <= 1) {
			clearCategories(Message);
			return;
		}

		Message.getProperties().get_Item(propId).getMVEntries().removeItem(categoryName);
		Message.setProperty(new MapiProperty(propId, Message.getProperties().get_Item(propId).getMVEntries()));
	}

	/** 
	 Clears the categories from the message.
	 
	 @param Message The message.
	*/
	public static void clearCategories(MapiMessage Message) {
		if (Message == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		removePropertyByName(Message, categoryKeywordName);
	}

	/** 
	 Gets the list of the categories assigned to the message.
	 
	 @param Message The message.
	 @return the list of the categories assigned to the message.
	*/
	public static IList getCategories(MapiMessage Message)
	{
		if (Message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		IList categories = new ArrayList();
		long propId = Message.getNamedPropertyTagByName(categoryKeywordName);

		if (propId != 1)
		{
			MapiProperty prop = Message.getProperties().get_Item(propId);
			
			// A mapped property that is missing or has another data type yields an empty list, not
			// an exception.
			if (prop != null && (prop.getDataType() == 4127 || prop.getDataType() == 4126))
			{
				for (java.util.Iterator enumerator = prop.getMVEntries().iterator(); enumerator.hasNext(); )
				{
					categories.addItem((String)enumerator.next());
				}
			}
		}

		return categories;
	}

	/** 
	 Adds the voting button to the message.
	 
	 @param message The message.
	 @param buttonCaption The button's caption.
	*/
	public static void addVotingButton(MapiMessage message, String buttonCaption)
	{
		if (message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(buttonCaption))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}

		FollowUpOptions options = new FollowUpOptions();
		MapiProperty votingProperty = null;
		long propId = message.getNamedPropertyTagById(34080);

		// An existing voting property is parsed, its caption text is split, and the method returns
		// without change when the caption is already there. A property with null data is also left
		// alone.
		if (propId != 1)
		{
			votingProperty = message.getProperties().get_Item(propId);

			if (votingProperty.getData() == null)
			{
				return;
			}

			options.loadFromData(votingProperty.getData());
			String[] captions = StringHelper.split(options.getVotingButtons(), new char[]{} , (short)1);
			{ 
			   	String[] captionArray = captions;
			   	for (int index = 0; index < captionArray.length; ++index) {
				   	String caption = (String) captionArray[index];
				   	if (StringHelper.areEqual(caption, buttonCaption))
				   	{
				   		return;
				   	}
			   	}
			}

			// Joins the existing caption text and the new caption with the format template, then
			// re-serialises the whole options block into the same property id.
			options.setVotingButtons(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{options.getVotingButtons(), buttonCaption}));
			votingProperty = new MapiProperty(propId, options.toBytes());
			message.setProperty(votingProperty);
		}
		else
		{
			options.setVotingButtons(buttonCaption);
			// First button: a new property of type 258 is allocated and mapped by id 34080 in the
			// common property set. setOptions uses this same type and mapping for voting data.
			propId = message.getNamedPropertyMapping().getNextAvailablePropertyId(258);
			votingProperty = new MapiProperty(propId, options.toBytes());
			message.getNamedPropertyMapping().addMappingById(votingProperty, (long)34080, commonPropertySetGuid);
			message.setProperty(votingProperty);
		}
	}

	/** 
	 Clears the voting buttons captions.
	 
	 @param message The message.
	*/
	public static void clearVotingButtons(MapiMessage message)
	{
		if (message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// Deletes the whole voting property, so every caption goes at once.
		removePropertyByTag(message, 34080);
	}

	/** 
	 Removes the voting button from the message.
	 
	 @param message The message.
	 @param buttonCaption The button's caption.
	*/
	public static void removeVotingButton(MapiMessage message, String buttonCaption)
	{
		if (message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(buttonCaption))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}

		FollowUpOptions options = new FollowUpOptions();
		MapiProperty votingProperty = null;
		long propId = message.getNamedPropertyTagById(34080);

		if (propId == 1)
		{
			return;
		}

		votingProperty = message.getProperties().get_Item(propId);

		if (votingProperty.getData() == null)
		{
			return;
		}

		options.loadFromData(votingProperty.getData());

		String[] captions = StringHelper.split(options.getVotingButtons(), new char[]{} , (short)1);
		String newCaption = StringHelper.EMPTY;

		String[] captionArray = captions;
		// Rebuilds the caption text from every entry that differs from buttonCaption, so
		// duplicates of that caption are all dropped. The first kept caption uses one template and
		// later ones use another. For example, with captions A, B, A and buttonCaption A, only B
		// is kept.
		for (int index = 0; index < captionArray.length; ++index) {
		   	String caption = (String) captionArray[index];
		   	if (StringHelper.areEqual(caption, buttonCaption))
		   	{
		   		continue;
		   	}

		   	newCaption = StringHelper.format(StringHelper.areEqual(newCaption, StringHelper.EMPTY) ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), new Object[]{newCaption, caption});
		}

		// Nothing matched, so the text is unchanged and the property is not rewritten.
		if (StringHelper.areEqual(newCaption, options.getVotingButtons()))
		{
			return;
		}

		options.setVotingButtons(newCaption);
		votingProperty = new MapiProperty(propId, options.toBytes());
		message.setProperty(votingProperty);
	}

	/** 
	 Gets the voting buttons for the message.
	 
	 @param message The message.
	 @return the list of the voting buttons.
	*/
	public static IList getVotingButtons(MapiMessage message)
	{
		if (message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FollowUpOptions options = new FollowUpOptions();

		long propId = message.getNamedPropertyTagById(34080);

		if (propId != 1)
		{
			MapiProperty prop = message.getProperties().get_Item(propId);

			// A mapped property that is missing or has null data leaves the default options in
			// place, and their voting text is split instead.
			if (prop != null && prop.getData() != null)
			{
				options.loadFromData(prop.getData());
			}

			// Same lookup as getVotingButtonsArray, but the split captions are boxed into an
			// IList.
			return Array.boxing(StringHelper.split(options.getVotingButtons(), new char[]{}, (short)1));
		}

		return Array.boxing(new String[]{} );
	}

	/** 
	 Gets the voting buttons for the message.
	 
	 @param message The message.
	 @return the list of the voting buttons.
	*/
	public static String[] getVotingButtonsArray(MapiMessage message)
	{
		if (message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FollowUpOptions options = new FollowUpOptions();

		long propId = message.getNamedPropertyTagById(34080);

		if (propId != 1)
		{
			MapiProperty prop = message.getProperties().get_Item(propId);

			if (prop != null && prop.getData() != null)
			{
				options.loadFromData(prop.getData());
			}

			return StringHelper.split(options.getVotingButtons(), new char[]{}, (short)1);
		}

		return new String[]{} ;
	}

	/** 
	 Sets the flag options to MAPI message.
	 
	 @param message The message.
	 @param options The flag options.
	*/
	public static void setOptions(MapiMessage message, FollowUpOptions options)
	{
		if (message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (options == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// Builds the flag value from the options: 1 when a flag request is present and 8 when a
		// recipients flag request is present. For example, both present gives 9. A value of 0 is
		// not written by setFlagState.
		long flags = 0; 

		if (options.getFlagRequest() != null)
		{
			flags |= 1;
		}

		if (options.getRecipientsFlagRequest() != null)
		{
			flags |= 8;
		}

		// A bit-8 message stores the serialised options block plus the recipients flag text and
		// reminder. Start and due dates are left untouched on this path.
		if ((message.getFlags() & 8) == 8)
		{
			message.setProperty(options.buildProperty(flags));
			setFlagRequestProperties(message, options.getRecipientsFlagRequest(), flags, false);
			setCompletedTime(message, options.getRecipientsReminderDate().Clone());
		}
		else
		{
			// Other messages store the sender-side flag text with its completed state, the
			// day-only start and due dates, and the reminder.
			setFlagRequestProperties(message, options.getFlagRequest(), flags, options.isCompleted());
			setReminderDates(message, options.getStartDate().Clone(), options.getDueDate().Clone());
			setCompletedTime(message, options.getReminderDate().Clone());
		}

		// The category text is split and written as one new list, which replaces any existing
		// category list.
		if (!StringHelper.isNullOrEmpty(options.getCategories()))
		{
			int dataType = message.isStoreUnicodeOk() ? 4127 : 4126;
			List<String> values = new List<String>();

			for (String category : StringHelper.split(options.getCategories(), new char[]{} , (short)1))
			{
				values.addItem(category);
			}

			// The lookup starts from the named-property data directly rather than from
			// getNamedPropertyTagByName. If that search fails, a new mapping is created.
			long[] resolvedPropId = {0L};
			resolveCategoryPropertyId(message, dataType, resolvedPropId);
			long nPropId = resolvedPropId[0];
			MapiProperty propToSet = null;

			if (nPropId != 1)
			{
				propToSet = new MapiProperty(nPropId, values);
			}
			else
			{
				nPropId = message.getNamedPropertyMapping().getNextAvailablePropertyId(dataType);
				propToSet = new MapiProperty(nPropId, values);

				message.getNamedPropertyMapping().addMappingByName(propToSet, categoryKeywordName, categoryPropertySetGuid);
			}

			message.setProperty(propToSet);
		}

		// Voting data is written only when captions are present. An existing mapping is reused;
		// otherwise a type-258 property is mapped by id 34080.
		if (!StringHelper.isNullOrEmpty(options.getVotingButtons()))
		{
			long votingPropId = message.getNamedPropertyTagById(34080);
			MapiProperty votingProp = null;

			if (votingPropId != 1)
			{
				votingProp = new MapiProperty(votingPropId, options.toBytes());
			}
			else
			{
				votingPropId = message.getNamedPropertyMapping().getNextAvailablePropertyId(258);
				votingProp = new MapiProperty(votingPropId, options.toBytes());
				message.getNamedPropertyMapping().addMappingById(votingProp, (long)34080, commonPropertySetGuid);
			}

			message.setProperty(votingProp);
		}
	}

	/** 
	 Gets the flag options for MAPI message.
	 
	 @param message The message.
	 @return the flag options.
	*/
	public static FollowUpOptions getOptions(MapiMessage message)
	{
		if (message == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FollowUpOptions options = new FollowUpOptions();
		boolean reminderSet = false;

		// Each path reads only the named ids that its matching setOptions path writes. Ids with no
		// case in the switch are ignored.
		if ((message.getFlags() & 8) != 8)
		{
			for (com.aspose.email.MapiProperty mprop : message.getNamedProperties().getValues())
			{
			    MapiNamedProperty prop = (MapiNamedProperty)mprop;

				switch ((int)prop.propId)
				{
					case 33028:
						// Start date goes through loadStartDate while the due date uses
						// setDueDate; both come from the file-time value.
						options.loadStartDate(prop.getFileTimeValue().Clone());
						break;

					case 33029:
						options.setDueDate(prop.getFileTimeValue().Clone());
						break;

					case 34050:
						// The reminder is stored in UTC by setCompletedTime and converted back to
						// local time here.
						options.setReminderDate(prop.getFileTimeValue().toLocalTime().Clone());
						break;

					case 34051:
						reminderSet = prop.getBoolean();
						break;

					case 34096:
						options.setFlagRequest(prop.getString());
						break;

				}
			}

			if (message.getProperties().containsKey(277872643L))
			{
				// Only a stored value of 1 counts as completed. The 2 written by setFlagState
				// reads as not completed.
				options.setCompleted(message.getProperties().get_Item(277872643L).getInt32() == 1);
			}

			// When no reminder switch is found, or it is false, the reminder date is reset to
			// MinValue. This happens even if a date was read above, so MinValue means "no
			// reminder".
			if (!reminderSet)
			{
				options.setReminderDate(DateTime.MinValue.Clone());
			}
		}
		else
		{
			for (com.aspose.email.MapiProperty mprop : message.getNamedProperties().getValues())
			{
				MapiNamedProperty prop = (MapiNamedProperty)mprop;

				switch ((int)prop.propId)
				{
					case 34050:
						options.setRecipientsReminderDate(prop.getFileTimeValue().toLocalTime().Clone());
						break;

					case 34051:
						reminderSet = prop.getBoolean();
						break;

					case 34096:
						options.setRecipientsFlagRequest(prop.getString());
						break;
				}
			}

			if (!reminderSet)
			{
				options.setRecipientsReminderDate(DateTime.MinValue.Clone());
			}

			// On the recipients path, extra option data is loaded from the raw bytes of property
			// 237830402 when it is present.
			if (message.getProperties().containsKey(237830402L))
			{
				options.loadRecipientsData(message.getProperties().get_Item(237830402L).getData());
			}
		}

		long propId = message.getNamedPropertyTagByName(categoryKeywordName);

		if (propId != 1)
		{
			MapiProperty prop = message.getProperties().get_Item(propId);

			if (prop != null && (prop.getDataType() == 4127 || prop.getDataType() == 4126))
			{
				// Categories come back as one string built by joinCategories, the form setOptions
				// splits again.
				options.setCategories(joinCategories(prop.getMVEntries()));
			}
		}

		long votingPropId = message.getNamedPropertyTagById(34080);

		if (votingPropId != 1)
		{
			MapiProperty prop = message.getProperties().get_Item(votingPropId);

			if (prop != null && prop.getDataType() == 258)
			{
				// Loading the voting block can change options already filled above, so this step
				// stays last.
				options.loadFromData(prop.getData());
			}
		}

		return options;
	}

	private static String joinCategories(IList entries)
	{
		// Returns an empty string for an empty list. The first entry uses one template and later
		// entries another, each folding the text built so far.
		String result = StringHelper.EMPTY;

		for (int i = 0; i < entries.size(); i++)
		{
			result = StringHelper.format(i == 0 ? ResourceStringDecoder.decode(new byte[]{}) : ResourceStringDecoder.decode(new byte[]{}), new Object[]{result, entries.get_Item(i)});
		}

		return result;
	}

	// Looks the category keyword up in the named property string stream; 1 means no id was found.
	private static void resolveCategoryPropertyId(MapiMessageItemBase message, int dataType, long[] categoryPropId)
	{
		// Starts at 1 so every early return reports "not found" to the caller.
		categoryPropId[0] = 1;

		byte[] data = message.getNamedPropertyMapping().getProperties().get_Item((long)262402).getData();
		String categoryKeywords = CodePage.getDefault().decodeBytes(data);

		if (StringHelper.isNullOrEmpty(categoryKeywords))
		{
			return;
		}

		// The keyword's position in the decoded text becomes the value to match in the 8-byte
		// records. For example, index 10 gives searchValue 10*2-4 = 16.
		int index = StringHelper.indexOf(categoryKeywords, FollowUpManager.categoryKeywordName, 0, (short)2);

		if (index == 1)
		{
			return;
		}

		int searchValue = index * 2 - 4;

		data = message.getNamedPropertyMapping().getProperties().get_Item((long)196866).getData();
		int count = data.length / 8;

		// Each 8-byte record holds a 4-byte value at offset+0, a 2-byte field whose low bit must
		// be 1 at offset+4, and a 2-byte index at offset+6. The loop does not stop at a match, so
		// the last matching record wins.
		for (int i = 0; i < count; i++)
		{
			int offset = i * 8;

			long value = BitConverter.toUInt32(data, offset);
			int mask = (BitConverter.toUInt16(data, offset + 4) & 65535) & 1;
			value = value & 0xFFFFFFFFL;

			if (mask == 1 && (long)searchValue == value)
			{
				// The tag is built as ((index | 0x8000) << 16) | dataType. For example, index 5
				// with type 4127 gives 0x8005101F, which is 2147815455.
				categoryPropId[0] = (((long)(((BitConverter.toUInt16(data, offset + 6)) | (1 << 15)) << 16) | (int)(dataType)) & 0xFFFFFFFFL);
			}
		}
	}

	private static boolean containsCategory(MapiMessageItemBase message, long propId, String categoryName)
	{
		// Assumes a property exists at propId, since callers pass only ids that were found mapped.
		// Comparison uses StringHelper.areEqual on each entry.
		for (java.util.Iterator enumerator = message.getProperties().get_Item(propId).getMVEntries().iterator(); enumerator.hasNext(); )
		{
			
			String category = (String)enumerator.next();

			if (StringHelper.areEqual(category, categoryName))
			{
				return true;
			}
		}

		return false;
	}

	private static void removeProperty(MapiMessage message, long propId)
	{
		if (message.getProperties().containsKey(propId))
		{
			message.getProperties().remove(propId);
		}
	}

	/**
	 * The tag argument is a named-property id. It is resolved to a real tag first, and nothing
	 * happens when it is unmapped.
	 */
	private static void removePropertyByTag(MapiMessage message, long tag)
	{
		long index = message.getNamedPropertyTagById((int)tag);

		if (index != 1)
		{
			removeProperty(message, index);
		}
	}

	private static void removePropertyByName(MapiMessage message, String name)
	{
		long index = message.getNamedPropertyTagByName(name);

		if (index != 1)
		{
			removeProperty(message, index);
		}
	}

	private static void setFlagRequestProperties(MapiMessage message, String flagRequest, long messageFlags, boolean completed)
	{
		// An empty flag text is not written, but the flag state and completion values are still
		// updated.
		if (!StringHelper.isNullOrEmpty(flagRequest))
		{
			message.setStringPropertyAuto(flagRequest, 34096, commonPropertySetGuid);
		}

		setFlagState(message, 0, messageFlags, completed);
	}

	private static void setFlagState(MapiMessage message, int flagState, long messageFlags, boolean completed)
	{
		// Callers always pass 0 here; it is stored as a 64-bit named value under id 34240.
		message.setInt64PropertyById(flagState, 34240, commonPropertySetGuid);

		// Only the low 32 bits are stored, and only when non-zero, so an existing flag value is
		// kept when the options carry neither request.
		if ((messageFlags & 0xFFFFFFFFL)!=0L)
		{
			message.setPropertyLong(237699075L, messageFlags & 0xFFFFFFFFL);
		}

        if (completed)
        {
            markAsCompleted(message);
        }
		else
        {
            message.setPropertyLong(277872643L, 2L);
        }
	}

	private static void setReminderDates(MapiMessage message, DateTime startDate, DateTime dueDate)
	{
		if (DateTime.op_Inequality(startDate , DateTime.MinValue))
		{
			// The time of day is dropped before storing. For example, a start date whose day is 14
			// at 15:30 is stored as the 14th at midnight.
			DateTime temp = new DateTime(startDate.getYear(), startDate.getMonth(), startDate.getDay());

			// Each date is written twice: in the reminder set with its kind changed by toUtcKind,
			// and in the common set converted with toUniversalTime.
			message.setDateTimePropertyById(toUtcKind(temp), 33028, reminderPropertySetGuid);
			message.setDateTimePropertyById(temp.toUniversalTime().Clone(), 34070, commonPropertySetGuid);
		}
		else
		{
			// MinValue clears only the reminder-set copy (33028). The common-set copy (34070) is
			// left in place.
			removePropertyByTag(message, 33028);
		}

		if (DateTime.op_Inequality(dueDate , DateTime.MinValue))
		{
			DateTime temp = new DateTime(dueDate.getYear(), dueDate.getMonth(), dueDate.getDay());

			message.setDateTimePropertyById(toUtcKind(temp), 33029, reminderPropertySetGuid);
			message.setDateTimePropertyById(temp.toUniversalTime().Clone(), 34071, commonPropertySetGuid);
		}
		else
		{
			removePropertyByTag(message, 33029);
		}
	}

	private static void setCompletedTime(MapiMessage message, DateTime reminderDate)
	{
		// A real date turns the reminder switch on and stores the time in UTC. Bit-8 messages also
		// get the unconverted date in plain property 3145792.
		if (DateTime.op_Inequality(reminderDate , DateTime.MinValue))
		{
			message.setBooleanProperty(true, 34051L, commonPropertySetGuid);
			message.setDateTimePropertyById(reminderDate.toUniversalTime().Clone(), 34050, commonPropertySetGuid);

			if ((message.getFlags() & 8) == 8)
			{
				message.setPropertyDateTime(3145792L, reminderDate.Clone());
			}
		}
		else
		{
			// MinValue turns the switch off, but only when it is already mapped, so no new mapping
			// is created just to store false.
			if (message.getNamedPropertyTagById(34051) != 1)
			{
				message.setBooleanProperty(false, 34051, commonPropertySetGuid);
			}
		}
	}

	private static DateTime toUtcKind(DateTime date) {
		// Returns a copy of the date with its kind set to value 1 through DateTime.specifyKind.
		return DateTime.specifyKind(date.Clone(), 1L);
	}
}
