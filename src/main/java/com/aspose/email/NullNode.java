package com.aspose.email;

/**
 * A calendar alarm component (RFC 5545 VALARM): its action, trigger, repetition, description,
 * summary and attachment.
 */
class NullNode extends JsonNode
{
    /** Name of the alarm component. */
    static final String ALARM_KIND = ResourceStringDecoder.decode(new byte[]{});

    public NullNode()
    {
        super(ALARM_KIND);
    }

    public NullNode(ConfigSection config)
    {
        super(ALARM_KIND, config);
    }

    /**
     * Creates an alarm that triggers at the given time before or after the start.
     */
    public NullNode(MailAddress2 trigger)
    {
        super(ALARM_KIND);
        StructuredHeader triggerProperty = new StructuredHeader();
        triggerProperty.setValue(trigger.toString());
        getConfig().add(triggerProperty);
    }

    /**
     * Gets the properties of the alarm.
     */
    public final ConfigSection getPropertyList()
    {
        return getConfig();
    }

    private <T extends BaseOption> T find(Class<T> type)
    {
        for (BaseOption option : getConfig())
        {
            if (type.isInstance(option))
            {
                return type.cast(option);
            }
        }
        return null;
    }

    /** Gets the action of the alarm. */
    public final NamedStringConstant getAction()
    {
        return find(NamedStringConstant.class);
    }

    /** Gets the trigger of the alarm. */
    public final StructuredHeader getTrigger()
    {
        return find(StructuredHeader.class);
    }

    /** Gets the repetition count of the alarm. */
    public final RepeatProperty getRepeat()
    {
        return find(RepeatProperty.class);
    }

    /** Gets the delay between repetitions. */
    public final MailAddressHolder getDuration()
    {
        return find(MailAddressHolder.class);
    }

    /** Gets the description of the alarm. */
    public final StringPropertyItem getDescription()
    {
        return find(StringPropertyItem.class);
    }

    /** Gets the summary of the alarm. */
    public final SummaryProperty getSummary()
    {
        return find(SummaryProperty.class);
    }

    /** Gets the attachment of the alarm. */
    public final EncodedBody getAttachment()
    {
        return find(EncodedBody.class);
    }
}
