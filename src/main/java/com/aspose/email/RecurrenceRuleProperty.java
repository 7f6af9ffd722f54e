package com.aspose.email;

/**
 * The recurrence rule of a calendar component (RFC 5545 RRULE): its value parsed into a {@link ParameterHeader}.
 */
class RecurrenceRuleProperty extends BaseOption implements Suspendable {

	private ParameterHeader rule;

	public RecurrenceRuleProperty() {
		super(RECURRENCE_RULE_NAME);
	}

	public RecurrenceRuleProperty(ParameterHeader rule) {
		super(RECURRENCE_RULE_NAME);
		this.rule = rule;
	}

	public RecurrenceRuleProperty(ElementContext context, String value) {
		super(RECURRENCE_RULE_NAME, context);
		setValue(value);
	}

	/** The parsed rule. */
	final ParameterHeader getRule() {
		return rule;
	}

	@Override
	protected void setValue(String value) {
		// A null value clears the rule, and getValue then returns null.
		rule = value == null ? null : new ParameterHeader(value);
	}

	@Override
	protected String getValue() {
		// The text is rebuilt from the parsed rule rather than kept as it was received.
		return rule == null ? null : rule.toString();
	}

	/**
	 * Starts ready; only setReady changes it.
	 */
	private boolean isEnabled = true;

	@Override
	public boolean isReady() {
		return isEnabled;
	}

	@Override
	public void setReady(boolean value) {
		isEnabled = value;
	}
}
