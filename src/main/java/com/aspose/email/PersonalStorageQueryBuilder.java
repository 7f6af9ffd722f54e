package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/// <summary>
/// Personal storage query builder.
/// </summary>
public final class PersonalStorageQueryBuilder extends MailQueryBuilder {
    private final StringComparisonField messageId;
    private final StringComparisonField messageClass =
            new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
    private final IntComparisonField messageSize =
            new IntComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
    private final IntComparisonField importance =
            new IntComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
    private final StringComparisonField containerClass;
    private final StringComparisonField folderName;
    private final IntComparisonField contentsCount;
    private final IntComparisonField unreadContentsCount;

    public PersonalStorageQueryBuilder() {
        containerClass = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
        folderName = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
        contentsCount = new IntComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
        unreadContentsCount = new IntComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
        messageId = new StringComparisonField(ResourceStringDecoder.decode(new byte[] {}), this);
    }

    /// <summary>
    /// The message Id field.
    /// </summary>
    public final StringComparisonField getMessageId() {
        return messageId;

    }

    /// <summary>
    /// The message class field.
    /// </summary>
    public final StringComparisonField getMessageClass() {
        return messageClass;
    }

    /// <summary>
    /// The size of message field.
    /// </summary>
    public final IntComparisonField getMessageSize() {
        return messageSize;
    }

    /// <summary>
    /// The importance of message field.
    /// </summary>
    public final IntComparisonField getImportance() {
        return importance;
    }

    /// <summary>
    /// The container class field.
    /// </summary>
    public final StringComparisonField getContainerClass() {
        return containerClass;
    }

    /// <summary>
    /// Folder name field.
    /// </summary>
    public final StringComparisonField getFolderName() {
        return folderName;
    }

    /// <summary>
    /// Count of contents in the folder.
    /// </summary>
    public final IntComparisonField getContentsCount() {
        return contentsCount;
    }

    /// <summary>
    /// Count of unread contents in the folder.
    /// </summary>
    public final IntComparisonField getUnreadContentsCount() {
        return unreadContentsCount;
    }

    /// <summary>
    /// Finds the conversation thread messages. The <b>PR_CONVERSATION_INDEX</b> property and the
    /// <b>PR_CONVERSATION_TOPIC</b> property should exist, otherwise no query is built.
    /// </summary>
    /// <param name="relatedMessage">The related message properties to find all conversation messages.</param>
    /// <returns>The query, or null if the required properties are missing.</returns>
    public final MailQuery findConversationThread(MessageInfo relatedMessage) {
        ArgumentChecks.checkNotNull(relatedMessage, ResourceStringDecoder.decode(new byte[] {}));

        // requires the conversation index and the conversation topic (unicode or 8-bit)
        if ((relatedMessage.getProperties().containsKey(0x710102L))
                && (relatedMessage.getProperties().containsKey(0x70001FL) || relatedMessage.getProperties().containsKey(0x70001EL))) {
            String topic =
                    relatedMessage.getProperties().containsKey(0x70001FL)
                            ? relatedMessage.getProperties().get_Item(0x70001FL).getString()
                            : relatedMessage.getProperties().get_Item(0x70001EL).getString();

            String topicQuery =
                    StringHelper.format(
                            ResourceStringDecoder.decode(new byte[] {}),
                            new Object[] { ResourceStringDecoder.decode(new byte[] {}), topic, QuerySymbols.AND });

            String properites = PropertyFormatter.format(relatedMessage.getProperties());
            String propsQuery =
                    StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { ResourceStringDecoder.decode(new byte[] {}), properites, "=" });

            MailQuery query = new MailQuery(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { topicQuery, "&", propsQuery }), false);
            getQueries().addItem(query);
            return query;
        } else {
            return null;
        }
    }

    /// <summary>
    /// The message should have specified message flags.
    /// </summary>
    /// <param name="flags">The message flags.</param>
    /// <returns>The query.</returns>
    public final MailQuery hasFlags(long flags) {
        return buildFlagQuery(flags, true);
    }

    /// <summary>
    /// The message should not have specified message flags.
    /// </summary>
    /// <param name="flags">The message flags.</param>
    /// <returns>The query.</returns>
    public final MailQuery hasNoFlags(long flags) {
        return buildFlagQuery(flags, false);
    }

    /// <summary>
    /// Folder query. The folder should have subfolders.
    /// </summary>
    /// <returns>The query.</returns>
    public final MailQuery hasSubfolders() {
        MailQuery query =
                new MailQuery(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { ResourceStringDecoder.decode(new byte[] {}), Boolean.valueOf(true), "=" }), false);
        getQueries().addItem(query);
        return query;
    }

    /// <summary>
    /// Folder query. The folder should not have subfolders.
    /// </summary>
    /// <returns>The query.</returns>
    public final MailQuery hasNoSubfolders() {
        MailQuery query =
                new MailQuery(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { ResourceStringDecoder.decode(new byte[] {}), Boolean.valueOf(false), "=" }), false);
        getQueries().addItem(query);
        return query;
    }

    /// <summary>
    /// Builds the flags query.
    /// </summary>
    /// <param name="flags">The flags.</param>
    /// <param name="has">Whereas message has the flags or not.</param>
    /// <returns>The query.</returns>
	private MailQuery buildFlagQuery(long flags, boolean has) {
        String q = "";
        int count = 0;

        for (Long flagValue : (Iterable<Long>) com.aspose.email.system.Enum.getValues(IntegerFormatter.typeOf(MapiMessageFlags.class))) {
            long flag = flagValue;
            if ((flags & flag) != 0) {
                String flagName;
                switch ((int) flag) {
                    case 0x0001:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    case 0x0002:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    case 0x0008:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    case 0x0010:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    case 0x0020:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    case 0x0040:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    case 0x0080:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    case 0x0100:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    case 0x0200:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    case 0x0400:
                        flagName = ResourceStringDecoder.decode(new byte[] {});
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }
                String query =
                        StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
                                new Object[] { flagName, Boolean.valueOf(has), "=" });
                getQueries().addItem(new MailQuery(query, false));
                q = StringHelper.concat(q, StringHelper.isNullOrEmpty(q)
                        ? query
                        : StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { "&", query }));
                count++;
            }
        }

        // build query according to count of flags
        if (count != 1) {
            return new MailQuery(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { q }), false);
        } else {
            return new MailQuery(q, false);
        }
    }
}
