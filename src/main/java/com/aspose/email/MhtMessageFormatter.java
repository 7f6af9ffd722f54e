/*
 * When bit 1 of the MHT format options is set, picks MAPI field values, formats them through
 * per-field templates and places them with CSS styles into the HTML body. copyMessageProperties
 * runs the base copy first. buildTemplateValues then walks fields in order and asks getFieldValue
 * to turn each property into text according to its field type. The fields list must be set before
 * such a conversion runs, and the save options come from setSaveOptions.
 */
package com.aspose.email;

import com.aspose.email.internal.core.DoubleHelper;
import com.aspose.email.internal.core.IntHelper;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

abstract class MhtMessageFormatter extends MessageConverterBase 
{
	public final MhtSaveOptions getSaveOptions() { return saveOptions; }
	public final void setSaveOptions(MhtSaveOptions value) { saveOptions = value; }
    
    private MhtSaveOptions saveOptions;

    /**
     * Ordered field descriptions; their order decides the order of the values in the output.
     */
    protected List<FieldMapping> fields;

    protected StringDictionary headerTemplates;
    
    /**
     * Only fields that have a template keyed by their name and a non-empty value contribute; each
     * value is formatted into its template and appended with no separator.
     */
    private StringAccumulator buildTemplateValues(MapiMessage msg) 
	{
    	StringAccumulator sb = new StringAccumulator(200);
        for (FieldMapping f : fields) 
		{
            if (getSaveOptions().getFormatTemplates().containsKey(f.getName()))
			{
                String value = getFieldValue(msg, f);
                if (!StringHelper.isNullOrEmpty(value))
				{
                    sb.append(StringHelper.format(getSaveOptions().getFormatTemplates().get_Item(f.getName()), new Object[]{value}));
                }
            }
        }
        return sb;
    }
    
    private String getFieldValue(MapiMessage msg, FieldMapping f) 
	{
        long id = f.getPropertyTag();
        String result = null;

        // A field whose name matches a decoded resource string is read as the category list
        // instead of a property lookup.
        if (ResourceStringDecoder.decode(new byte[]{}).equals(f.getName())) 
		{
            if (msg.getCategories() != null && msg.getCategories().length > 0) 
			{
                // Categories {"A", "", "B"} build "A,B," and end as "A,B"; empty entries are
                // skipped, and null is returned when none is non-empty.
                for (String s : msg.getCategories()) 
				{
                    if (!StringHelper.isNullOrEmpty(s)) 
					{
                        result = StringHelper.concat(result, StringHelper.concat(new String[]{s, ","}));
                    }
                }
                if (!StringHelper.isNullOrEmpty(result)) 
				{
                    // drop the trailing separator
                    result = StringHelper.remove(result, result.length() - 1);
                }
            }

            return result;
        }
        else {
            // Ids below 0xFFFF are taken as named-property ids and resolved to a real tag through
            // the message before the lookup.
            if (id < 0xffff) {
                id = msg.getNamedPropertyTag(((int)id));
            }

            switch (f.getFieldType()) 
			{
                case 0:
                    result = msg.tryGetPropertyString(id);
                    break;
                case 1:
                    {
                        DateTime dt = msg.getPropertyTime(id);
                        if (dt != null) 
						{
                            result = dt.toLongDateString();
                        }
                    }
                    break;
                case 2:
                    {
                        // Needs a property with non-empty data; the stored double is multiplied by
                        // 100 before formatting, so 0.25 yields 25 followed by a percent sign.
                        MapiProperty mp = msg.getProperties().get_Item(id);
                        if (mp != null && mp.getData() != null && mp.getData().length > 0) 
						{
                            double dt = mp.getDouble();
                            result = StringHelper.concat(new String[]{DoubleHelper.format(dt * 100.0), "%"});
                        }
                    }
                    break;
                case 3:
                    {
                        Integer val = msg.getPropertyInt32(id);
                        if (val != null) 
						{
                            // With an enum type the number is shown as its enum name, otherwise as
                            // a plain integer.
                            if (f.getEnumType() != null) 
							{
                                result = com.aspose.email.system.Enum.getName(f.getEnumType(), ((int)val));
                            }
                            else 
							{
                                result = IntHelper.format(((int)val));
                            }
                        }
                    }
                    break;

                case 4:
                    {
                        Long val = msg.getPropertyLong(id);
                        result = val != null ? NumberFormatter.format(val) : null;
                    }
                    break;
                case 5:
                    {
                        // scale the minute count up to larger units
                        Long val = msg.getPropertyLong(id);
                        if (val != null) 
						{
                            String unit = "";
                            long amount = val;
                            // A step divides only when the amount is strictly above the threshold
                            // and evenly divisible: 4800 becomes 80 (÷60), then 10 (÷8), then 2
                            // (÷5), while 60 stays 60.
                            if (amount > 60 && amount % 60 == 0) 
							{
                                long minutes = amount % 60;
                                amount /= 60;
                                unit = "";
                                if (amount > 8 && minutes == 0 && amount % 8 == 0) 
								{
                                    long hours = amount % 8;
                                    amount /= 8;
                                    unit = "";
                                    if (amount > 5 && hours == 0 && amount % 5 == 0) 
									{
                                        amount /= 5;
                                        unit = "";
                                    }
                                }
                            }
                            // The scaled amount and the unit are formatted through a decoded
                            // resource string.
                            result = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Long.valueOf(amount), unit});
                        }
                    }
                    break;
                default:
                    break;
            }
            return result;
        }
    }

    @Override
    protected void copyMessageProperties(MailMessage transport, MapiMessage item) 
	{
        super.copyMessageProperties(transport, item);

        // Templated output is produced only when save options exist and bit 1 of the MHT format
        // options is set; otherwise the base copy stands as is.
        if (getSaveOptions() != null && (getSaveOptions().getMhtFormatOptions() & 1) == 1) 
		{
            // extract field values 
            StringAccumulator sb = buildTemplateValues(item);

            String source = transport.getHtmlBody();
            // Without HTML, the plain body is encoded with the body charset, or the owner's code
            // page when that is null. It is appended after the field values, and the whole is
            // wrapped with the CSS styles in a decoded format.
            if (StringHelper.isNullOrEmpty(transport.htmlBody)) 
			{
                // no html body available, use the plain body text
                String body = transport.getBody();
                if (body != null) 
				{
                    com.aspose.email.internal.text.CodePage codepage = transport.getBodyCharset();
                    if (codepage == null) {
                        codepage = transport.getOwner();
                    }

                    body = BodyEncoder.encodeAs(body, codepage);
                    sb.append(body);
                }
                transport.setHtmlBody(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getSaveOptions().getCssStyles(), sb}));
            }
            else {
                // Searches the HTML case-insensitively for a decoded tag; text before a match
                // found past position 0 is cut off into headTag.
                int tagOffset = StringHelper.indexOf(source, ResourceStringDecoder.decode(new byte[]{}), TextUtils.getIgnoreCaseComparison());

                String headTag = null;
                if (tagOffset > 0) 
				{
                    headTag = StringHelper.substring(source, 0, tagOffset);
                    source = StringHelper.remove(source, 0, tagOffset);
                }

                TextInserter insert = new TextInserter();
                insert.setText(source);
                // The cut-off prefix is inserted back first, then the formatted field values, and
                // finally the CSS styles through insertIntoHtml.
                if (!StringHelper.isNullOrEmpty(headTag)) 
				{
                    insert.setText(insert.insertText(headTag));
                }
                source = insert.insertText(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{sb}));
                // add css styles

                String link = MhtMessageFormatter2.insertIntoHtml(source, getSaveOptions().getCssStyles());

                transport.setHtmlBody(link);
            }

        }
    }
}
