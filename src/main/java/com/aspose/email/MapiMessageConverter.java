/*
 * Converts a MapiMessage into a MailMessage and adds details taken from MAPI properties.
 * copyMessageProperties writes the subject, two time properties, a long property, two string
 * properties and the formatted To recipients into the mail headers. applyBody builds an HTML
 * prologue from the same properties, filling templates looked up in the values dictionary. It then
 * lets the base class set the body and inserts the prologue after the end of the first matched
 * tag, or puts it in front of the body. createInstance returns a new converter with its own empty
 * dictionary.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;

class MapiMessageConverter extends MessageConverterBase
{
    /**
     * Maps template names to format strings; applyBody reads templates through lookupValue and
     * also checks it for a date format passed to DateTime.toString.
     */
    private final Dictionary<String, String> values = new Dictionary<String, String>();

    public MapiMessageConverter()
    {
    }

    @Override
    MessageConverterBase createInstance()
    {
        return new MapiMessageConverter();
    }

    @Override
    protected void copyMessageProperties(MailMessage mailMessage, MapiMessage mapiMessage)
    {
        // The subject is overwritten only when the MAPI subject is non-null, so an existing
        // subject is kept otherwise.
        if (mapiMessage.getSubject() != null)
        {
            mailMessage.setSubject(mapiMessage.getSubject());
        }

        DateTime sentOn = new DateTime();
        DateTime[] sentOnHolder = new DateTime[] { sentOn };
        // tryGetPropertyTime writes into holder slot 0; CloneTo copies that into sentOn, and the
        // header is added only when the property was found.
        boolean hasSentOn = mapiMessage.tryGetPropertyTime(2148794432L, sentOnHolder);
        sentOnHolder[0].CloneTo(sentOn);

        if (hasSentOn)
        {
            mailMessage.getHeaders().add_(ResourceStringDecoder.decode(new byte[] {}), sentOn.toString());
        }

        DateTime creationTime = new DateTime();
        DateTime[] creationTimeHolder = new DateTime[] { creationTime };
        boolean hasCreationTime = mapiMessage.tryGetPropertyTime(2148728896L, creationTimeHolder);
        creationTimeHolder[0].CloneTo(creationTime);

        if (hasCreationTime)
        {
            mailMessage.getHeaders().add_(ResourceStringDecoder.decode(new byte[] {}), creationTime.toString());
        }

        long[] sizeHolder = new long[] { 0L };
        // The size header is always added, with "0" when the long property with tag 2149056515L is
        // absent.
        mailMessage.getHeaders().add_(ResourceStringDecoder.decode(new byte[] {}), mapiMessage.tryGetPropertyLong(2149056515L, sizeHolder) ? NumberFormatter.formatLong(sizeHolder[0]) : "0");
        long messageSize = sizeHolder[0];
        String stringValue = mapiMessage.getPropertyString(2148859935L);
        // Both string headers are always added, with an empty string when the property returns
        // null.
        mailMessage.getHeaders().add_(ResourceStringDecoder.decode(new byte[] {}), (stringValue != null) ? stringValue : "");
        String otherStringValue = mapiMessage.getPropertyString(2148339743L);
        mailMessage.getHeaders().add_(ResourceStringDecoder.decode(new byte[] {}), (otherStringValue != null) ? otherStringValue : "");

        // With no recipients, To, CC and Bcc are left untouched.
        if (mapiMessage.getRecipients() != null && mapiMessage.getRecipients().size() > 0)
        {
            mailMessage.getTo().clear();
            mailMessage.getCC().clear();
            mailMessage.getBcc().clear();

            for (MapiRecipient recipient : mapiMessage.getRecipients())
            {
                // Only recipients of type 1 are collected; all other types fall through the switch
                // and are skipped.
                switch (recipient.getRecipientType())
                {
                    case 1: // MAPI_TO
                        mailMessage.getTo().addMailAddress(MailAddress.createLenient(recipient.getEmailAddress(), recipient.getDisplayName(), true));
                        break;
                }
            }
            // The To list is turned into one header value and To is then cleared, so with
            // recipients present To, CC and Bcc all end up empty.
            mailMessage.getHeaders().add_(ResourceStringDecoder.decode(new byte[] {}), mailMessage.getTo().toString());
            mailMessage.getTo().clear();
        }
    }

    private String lookupValue(String name)
    {
        String[] valHolder = { null };
        // When the key is missing, tryGetValue leaves slot 0 as null, which the null-or-empty
        // check below handles.
        values.tryGetValue(name, valHolder);
        String val = valHolder[0];

        if (!StringHelper.isNullOrEmpty(val))
        {
            return val;
        }
        else
        {
            // Used when the template is missing or empty; the result of joining an empty array is
            // what gets formatted.
            return StringHelper.join(new String[] {});
        }
    }

    @Override
    protected void applyBody(MailMessage mailMessage, MapiMessage mapiMessage)
    {
        StringAccumulator header = new StringAccumulator(200);
        // Add prologue
        DateTime sentOn = new DateTime();
        DateTime[] dateHolder = new DateTime[] { sentOn };
        boolean found = mapiMessage.tryGetPropertyTime(2148794432L, dateHolder);
        dateHolder[0].CloneTo(sentOn);

        if (found)
        {
            // With the date format key present, the date is first turned into text with that
            // format; otherwise the DateTime object itself is the template argument.
            header.append(values.containsKey(ResourceStringDecoder.decode(new byte[] {})) ? StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { sentOn.toString(values.get_Item(ResourceStringDecoder.decode(new byte[] {}))) }) : StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { sentOn }));
        }

        DateTime creationTime = new DateTime();

        dateHolder = new DateTime[] { creationTime };
        found = mapiMessage.tryGetPropertyTime(2148728896L, dateHolder);
        dateHolder[0].CloneTo(creationTime);

        if (found)
        {
            header.append(values.containsKey(ResourceStringDecoder.decode(new byte[] {})) ? StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { creationTime.toString(values.get_Item(ResourceStringDecoder.decode(new byte[] {}))) }) : StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { creationTime }));
        }

        long[] sizeHolder = new long[] { 0L };
        // A size line is always appended: the found value as a Long, or the string "0" when the
        // property is absent.
        header.append(mapiMessage.tryGetPropertyLong(2149056515L, sizeHolder) ? StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { Long.valueOf(sizeHolder[0]) }) : StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { "0" }));
        long messageSize = sizeHolder[0];
        String stringValue = mapiMessage.getPropertyString(2148859935L);
        header.append(StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { (stringValue != null) ? stringValue : "" }));
        String otherStringValue = mapiMessage.getPropertyString(2148339743L);
        header.append(StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { (otherStringValue != null) ? otherStringValue : "" }));
        // A local collection is used here, so unlike copyMessageProperties this method does not
        // change the message's To list.
        MailAddressCollection toAddresses = new MailAddressCollection();

        if (mapiMessage.getRecipients() != null && mapiMessage.getRecipients().size() > 0)
        {
            for (MapiRecipient recipient : mapiMessage.getRecipients())
            {
                switch (recipient.getRecipientType())
                {
                    case 1: // MAPI_TO
                        toAddresses.addMailAddress(MailAddress.createLenient(recipient.getEmailAddress(), recipient.getDisplayName(), true));
                        break;
                }
            }
        }

        header.append(StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { MessageConverterBase.toDisplayString(toAddresses) }));
        // The subject is escaped with FieldNameHelper.escapeValue; a null subject fills the
        // template with an empty string.
        header.append((mapiMessage.getSubject() != null) ? StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { FieldNameHelper.escapeValue(mapiMessage.getSubject()) }) : StringHelper.format(lookupValue(ResourceStringDecoder.decode(new byte[] {})), new Object[] { StringHelper.EMPTY }));
        // Must run before reading getHtmlBody, because the prologue is inserted into the HTML body
        // that the base class produces.
        super.applyBody(mailMessage, mapiMessage);
        String html = mailMessage.getHtmlBody();
        int pos = StringHelper.indexOf(html, ResourceStringDecoder.decode(new byte[] {}), (short) 5);

        // Only a match after position 0 counts; a match at position 0 or no match falls through to
        // prepending.
        if (pos > 0)
        {
            StringAccumulator newHtml = new StringAccumulator(1024);
            // For example, a match at 6 with the next ">" at 11 keeps characters 0 to 11, adds the
            // wrapped prologue, then the text from 12 onward.
            int end = StringHelper.indexOf(html, ">", pos, (short) 2);
            newHtml.append(StringHelper.substring(html, 0, end + 1));
            newHtml.append(ResourceStringDecoder.decode(new byte[] {})).append((Object) header).append(ResourceStringDecoder.decode(new byte[] {}));
            newHtml.append(StringHelper.substring(html, end + 1));
            mailMessage.setHtmlBody(newHtml.toString());
        }
        else
        {
            // Fallback: the prologue is placed in front of the whole HTML body.
            mailMessage.setHtmlBody(header.append(mailMessage.getHtmlBody()).toString());
        }
    }
}
