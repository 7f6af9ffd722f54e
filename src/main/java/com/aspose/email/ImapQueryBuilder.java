package com.aspose.email;

import com.aspose.email.internal.primitives.BooleanFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.MailEncoding;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.nio.charset.Charset;

/** 
 IMAP specific query building parameters.
*/
public final class ImapQueryBuilder extends MailQueryBuilder
{
	private final IntComparisonField messageSizeField;

    private final SequenceSetField uniqueIdField;

    private final ModificationSequenceField modSeqField;

    private ESearchOptions eSearchOptions;

    /** 
     Initializes a new instance of the ImapQueryBuilder class with an encoding specified for the IMAP hosting server.
     
     @param defaultEncoding The encoding that is to be used if ASCII encoding fails. This parameter specifies the encoding to be used by default.
    */
    public ImapQueryBuilder(Charset defaultEncoding)
    {
        this(MailEncoding.fromCharset(defaultEncoding));
    }

    ImapQueryBuilder(MailEncoding defaultEncoding)
    {
        super(defaultEncoding);

        /* Start initialization of IMAP4 specific fields. */
        messageSizeField = new IntComparisonField(ResourceStringDecoder.decode(new byte[]{}), this);
        uniqueIdField = new SequenceSetField(ResourceStringDecoder.decode(new byte[]{}), this);
        modSeqField = new ModificationSequenceField(this);
    }

    /** 
     Initializes a new instance of the ImapQueryBuilder class. To get mail items, we need to send a IMAP query to the hosting server, 
     which is then executed on the server side. The server returns matching mails with details to the client.
     
    */
    public ImapQueryBuilder()
    {
        this((MailEncoding) null);
    }

    /** 
     Represents criteria based on the size of the mail messages.
     
    */
    public final IntComparisonField getMessageSize()
    {
        return messageSizeField;
    }

    /** 
     Represents criteria based on the unique identified of the mail messages.
     
    */
    public final SequenceSetField getUniqueId()
    {
        return uniqueIdField;
    }

    /** 
     Gets options specific for ESearch extension.
     
    */
    public final ESearchOptions getESearchParameters()
    {
        return eSearchOptions;
    }

    /** 
     Sets options specific for ESearch extension.
     
    */
    public final void setESearchParameters(ESearchOptions value)
    {
        eSearchOptions = value;
        eSearchOptions.createQuery(this);
    }

    /** 
     Criteria based on the modification sequence of the mail messages.
     
    */
    public final ModificationSequenceField getModSeq()
    {
        return modSeqField;
    }

    /** 
     Returns the query object which selects all messages with the specified IMAP flags.
     Every flag in the parameter is represented with a single IMAP query constraint, and all constraints are combined
     with logical AND operator to form the one selecting query.
     
     @param flags Required set of flags of emails being queried
     @return A query object representing the requested email message set.
    */
    public final MailQuery hasFlags(ImapMessageFlags flags)
    {
        return buildFlagsQuery(flags, true);
    }

    /** 
     Returns the query object which selects all messages with none of the specified IMAP flags.
     Every flag in the parameter is represented with a single IMAP query constraint, and all constraints are combined
     with logical AND operator to form the one selecting query.
     
     @param flags Required set of flags of emails being queried
     @return A query object representing the requested email message set.
    */
    public final MailQuery hasNoFlags(ImapMessageFlags flags)
    {
        return buildFlagsQuery(flags, false);
    }

    /** 
     Returns the query object which selects all messages with the specified header.

     @param fieldName Required field of an email being queried
     @param fieldValue Required value of an email field being queried
     @return A query object representing the requested email message set.
    */
    public final MailQuery hasHeader(String fieldName, String fieldValue)
    {
        if (StringHelper.isNullOrEmpty(fieldName))
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        String text = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { fieldName, fieldValue, "=" });
        MailQuery query = new MailQuery(text, false);

        getQueries().addItem(query);
        return query;
    }

    private MailQuery buildFlagsQuery(ImapMessageFlags flags, boolean isFlagSet)
    {
        String queryText = StringHelper.empty;
        int count = 0;
        for (ImapMessageFlags tag : ImapMessageFlags.getStandardFlags())
        {
            if (ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, tag), ImapMessageFlags.to_ImapMessageFlags(0)))
            {
                String text = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { ImapMessageFlags.op_BitwiseAnd(flags, tag), BooleanFormatter.format(isFlagSet), "=" });

                getQueries().addItem(new MailQuery(text, false));
                queryText = StringHelper.concat(queryText, StringHelper.isNullOrEmpty(queryText) ? text : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { "&", text }));
                count++;
            }
        }

        for (ImapMessageFlags tag : ImapMessageFlags.getKeywordFlags())
        {
            if (ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, tag), ImapMessageFlags.to_ImapMessageFlags(0)))
            {
                String text = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { ResourceStringDecoder.decode(new byte[]{}), isFlagSet ? "=" : "!=", ImapMessageFlags.op_BitwiseAnd(flags, tag) });

                getQueries().addItem(new MailQuery(text, false));
                queryText = StringHelper.concat(queryText, StringHelper.isNullOrEmpty(queryText) ? text : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { "&", text }));
                count++;
            }
        }

        return count == 1 ? new MailQuery(queryText, false) : new MailQuery(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { queryText }), false);
    }
}
