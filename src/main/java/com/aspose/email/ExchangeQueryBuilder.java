package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;


public final class ExchangeQueryBuilder extends MailQueryBuilder {
    private final StringComparisonField contentClassField =
        new StringComparisonField(ResourceStringDecoder.decode(new byte[]{}), this);

    private final StringComparisonField messageIdField =
        new StringComparisonField(ResourceStringDecoder.decode(new byte[]{}), this);

    private final EnumComparisonField taskStatusField;

    private final ExtendedPropertiesComparisonField extendedPropertiesField;

    private final IntComparisonField itemSizeField =
        new IntComparisonField(ResourceStringDecoder.decode(new byte[]{}), this);

    private final AppointmentQueryBuilder appointmentQueryBuilder;

    public ExchangeQueryBuilder() {
        this.taskStatusField = new EnumComparisonField(new com.aspose.email.internal.lang.TypeInfo(ExchangeTaskStatus.class),
                ResourceStringDecoder.decode(new byte[]{}), this);
        this.extendedPropertiesField = new ExtendedPropertiesComparisonField(this);
        this.appointmentQueryBuilder = new AppointmentQueryBuilder(this);
    }

    /**
     * Provides possibility to construct query from attribute ItemSize. Please refer to EWS documentation for details.
     *
     * @return IntComparisonField instance which is attached to this instance.
     */
    public final IntComparisonField getItemSize() {
        return itemSizeField;
    }

    /**
     * Provides possibility to construct query from attributes TaskStatus. Please refer to EWS documentation for details.
     *
     * @return EnumComparisonField instance which is attached to this instance.
     */
    public final EnumComparisonField getTaskStatus() {
        return taskStatusField;
    }

    /**
     * Provides possibility to construct query from attributes MessageId. Please refer to EWS documentation for details.
     *
     * @return StringComparisonField instance which is attached to this instance.
     */
    public final StringComparisonField getMessageId() {
        return messageIdField;
    }

    /**
     * Provides possibility to construct query from attribute ContentClass. Please refer to EWS documentation for details.
     *
     * @return StringComparisonField instance which is attached to this instance.
     */
    public final StringComparisonField getContentClass() {
        return contentClassField;
    }

    /**
     * Provides possibility to construct query for extended properties. Please refer to EWS documentation for details.
     *
     * @return ExtendedPropertiesComparisonField instance which is attached to this instance.
     */
    public final ExtendedPropertiesComparisonField getExtendedProperties() {
        return extendedPropertiesField;
    }

    /**
     * Provides possibility to construct query from message attributes relating to appointments. Please refer to EWS documentation for details.
     *
     * @return AppointmentQueryBuilder instance which is attached to this instance.
     */
    public final AppointmentQueryBuilder getAppointment() {
        return appointmentQueryBuilder;
    }

    public final MailQuery hasFlags(int flags) {
        return buildFlagQuery(flags, true);
    }

    public final MailQuery hasNoFlags(int flags) {
        return buildFlagQuery(flags, false);
    }

    private MailQuery buildFlagQuery(int flags, boolean enabled) {
        String query = StringHelper.EMPTY;
        Iterable values = com.aspose.email.system.Enum.getValues(com.aspose.email.internal.util.IntegerFormatter.toType((ExchangeMessageFlag.class)));
        int count = 0;

        for (long currentFlag : (Iterable<Long>) values) {
            if ((flags & currentFlag) != 0) {
                String currentFlagCriteria = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{com.aspose.email.system.Enum.getName(ExchangeMessageFlag.class, currentFlag),
                    com.aspose.email.internal.util.IntegerFormatter.formatBoolean(enabled),
                    "="});

                getQueries().addItem(new MailQuery(currentFlagCriteria, false));
                query = StringHelper.concat(query,
                    StringHelper.isNullOrEmpty(query) ? currentFlagCriteria
                            : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{"&", currentFlagCriteria}));
                count++;
            }
        }

        return count == 1 ? new MailQuery(query, false)
                : new MailQuery(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{query}), false);
    }
}
