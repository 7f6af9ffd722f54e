package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;

/** 
 Represents Outlook Rule
*/
public final class InboxRule
{
	/** 
	 Gets the specified rule's ID.
	*/
	private String ruleId;

	public final String getRuleId()
	{
		return ruleId;
	}

	public final void setRuleId(String value)
	{
		ruleId = value;
	}

	/** 
	 Gets the name of this rule.
	 <remarks>DisplayName property specifies the name of the rule as displayed by MS Outlook.</remarks>
	*/
	private String displayName;

	public final String getDisplayName()
	{
		return displayName;
	}

	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/** 
	 Gets or sets the specified rule's priority. Lower values identify rules that will be applied before rules with higher (less negative) values.
	 Rules with identical priorities will be applied in an undefined order.
	 <remarks>Priority property specifies the priority of the rule as displayed by MS Outlook.
	 If Priority is not specified, rule priority defaults to its index in the collection of rules in the Outlook folder.</remarks>
	*/
	private int priority = 1;

	public final int getPriority()
	{
		return priority;
	}

	public final void setPriority(int value)
	{
		priority = value;
	}

	/** 
	 Gets or sets the specified rule's status as enabled or disabled.
	*/
	private boolean enabled = true;

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	/** 
	 Gets a value indicating whether the specified rule is not supported.
	*/
	private boolean notSupported;

	public final boolean isNotSupported()
	{
		return notSupported;
	}

	final void setNotSupported(boolean value)
	{
		notSupported = value;
	}

	/** 
	 Gets a value indicating whether the specified rule is in error.
	*/
	private boolean inError;

	public final boolean isInError()
	{
		return inError;
	}

	final void setInError(boolean value)
	{
		inError = value;
	}

	/** 
	 Gets or sets the conditions for this rule.
	*/
	private RulePredicates conditions;

	public final RulePredicates getConditions()
	{
		return conditions;
	}

	public final void setConditions(RulePredicates value)
	{
		conditions = value;
	}

	/** 
	 Gets or sets the exceptions for this rule.
	*/
	private RulePredicates exceptions;

	public final RulePredicates getExceptions()
	{
		return exceptions;
	}

	public final void setExceptions(RulePredicates value)
	{
		exceptions = value;
	}

	/** 
	 Gets or sets the actions for this rule.
	*/
	private RuleActions actions;
	
	public final RuleActions getActions()
	{
		return actions;
	}
		
	public final void setActions(RuleActions value)
	{
		actions = value;
	}	

	/** 
	 Static creator for "Move from a person to folder" rule
	 <remarks>This function creates a properly configured rule for moving emails from a person to destination folder.</remarks>
	 @param from Address of sender
	 @param destinationFolderId ID of destination folder
	 @return A rule for moving emails from a person to destination folder
	*/
	public static InboxRule createRuleMoveFrom(MailAddress from, String destinationFolderId)
	{
		if (from == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		if (StringHelper.isNullOrEmpty(destinationFolderId))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));

		InboxRule rule = new InboxRule();
		rule.conditions = new RulePredicates();
		rule.conditions.setFromAddresses(MailAddressCollection.to_MailAddressCollection(from));

		rule.actions = new RuleActions();
		rule.actions.setMoveToFolder(destinationFolderId);

		rule.displayName = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {StringHelper.isNullOrEmpty(from.getDisplayName()) ? from.getAddress() : from.getDisplayName()});

		return rule;
	}

	/** 
	 Static creator for "Delete from a person" rule
	 <remarks>This function creates a properly configured rule for removing emails from a person.</remarks>
	 @param from Address of sender
	 @return A rule for removing email from a person
	*/
	public static InboxRule createRuleDeleteFrom(MailAddress from)
	{
		if (from == null)
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		InboxRule rule = new InboxRule();
		rule.conditions = new RulePredicates();
		rule.conditions.setFromAddresses(MailAddressCollection.to_MailAddressCollection(from));

		rule.actions = new RuleActions();
		rule.actions.setDelete(true);
		rule.displayName = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {StringHelper.isNullOrEmpty(from.getDisplayName()) ? from.getAddress() : from.getDisplayName()});

		return rule;
	}

	/** 
	 Static creator for "Move messages which contain some string in subject or body to folder" rule
	 <remarks>This function creates a properly configured rule for moving emails which contain some string in subject or body to folder.</remarks>
	 @param filter Desired string
	 @param destinationFolderId ID of destination folder
	 @return A rule for moving emails which contain some string in subject or body to folder
	*/
	public static InboxRule createRuleMoveContaining(String[] filter, String destinationFolderId)
	{
		if (filter == null || filter.length <= 0)
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		if (StringHelper.isNullOrEmpty(destinationFolderId))
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));

		InboxRule rule = new InboxRule();
		rule.conditions = new RulePredicates();
		rule.conditions.containsSubjectOrBodyStrings().addRange(filter);
		rule.actions = new RuleActions();
		rule.actions.setMoveToFolder(destinationFolderId);

		StringAccumulator str = new StringAccumulator();
		for (String s : filter)
		{
			str.append(s);
		}
		rule.displayName = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {str.toString()});

		return rule;
	}

	/** 
	 Static creator for "Delete messages which contain some string in subject or body" rule
	 <remarks>This function creates a properly configured rule for removing emails which contain some string in subject or body.</remarks>
	 @param filter Desired string
	 @return A rule for removing emails which contain some string in subject or body
	*/
	public static InboxRule createRuleDeleteContaining(String[] filter)
	{
		if (filter == null || filter.length <= 0)
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));

		InboxRule rule = new InboxRule();
		rule.conditions = new RulePredicates();
		rule.conditions.containsSubjectOrBodyStrings().addRange(filter);
		rule.actions = new RuleActions();
		rule.actions.setDelete(true);

		StringAccumulator str = new StringAccumulator();
		for (String s : filter)
		{
			str.append(s);
		}
		rule.displayName = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {str.toString()});

		return rule;
	}
}
