/*
 * Holds the MAPI properties of one message, read from a property record enumerator, together with
 * its node ids and a checksummed entry id, and tests XML query conditions against them. The
 * constructors copy records into a MapiPropertyCollection and strip a header from subject strings.
 * When a query is given, they also pull in date and body records the query needs. The string
 * getters prefer a tag's Unicode form (type 001F) over its 8-bit form (001E). matches walks a
 * condition tree: group nodes go to matchesAll or matchesAny, which call matches again for each
 * child, and leaf nodes go to matchesCondition, which picks a getter or typed comparison by the
 * field name's index in conditionNames and hands the work to MapiPropertyHelper.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.internal.b.BooleanUtil;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.globalization.CultureInfoProvider;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;

import java.util.Iterator;

/**
*MessageInfo holds the meta information of a message that is read from the PST without loading the whole message.  It is also used to check a message against a message query.
**/
public final  class MessageInfo
{
    /**
     * Set by both package constructors from the message node id and the record key; the public
     * constructor leaves it null, which getEntryIdString turns into an empty string.
     */
    private byte[] entryId;
	/**
	 * Only the property collection is created here; node ids, entry id, folder and body stay null
	 * until set elsewhere.
	 */
	public MessageInfo()
	{
		properties = new MapiPropertyCollection();
	}

	/**
	 * Builds the info from a record enumerator; the query, if given, decides which extra records
	 * are fetched directly from the item.
	 */
	MessageInfo(RecordEnumerator item, BlockWriterContext parentNodeId, byte[] pstRecordKey, SignedData xmlQuery)
	{
        ArgumentChecks.checkNotNull(item, ResourceStringDecoder.decode(new byte[]{}));
        this.parentNodeId = parentNodeId;
        properties = new MapiPropertyCollection();

        msgNodeId = new BlockWriterContext(item.getId());
        entryId = MapiPropertyHelper.wrapWithChecksum(msgNodeId, pstRecordKey);
        
        // Records with a null value are skipped; each kept record becomes a named property, has
        // its subject data stripped if it is a subject tag, and is stored under the record's own
        // tag.
        for (MapiPropertyRecord p : item)
        {
            if (p.getValue() == null)
            {
                continue;
            }

            MapiProperty namedProperty = p.toNamedProperty();
            convertStringProperty(namedProperty);

            properties.add(p.getTag(), namedProperty);
        }

        // Without a query none of the extra lookups below are needed.
        if (xmlQuery == null)
        {
            return;
        }

        // properties that the query needs but the loop above did not add
        if (!properties.containsKey(0x00390040L) && StringHelper.contains(xmlQuery.getOuterXml(), ResourceStringDecoder.decode(new byte[]{})))
        {
            // The date record read later by matchesDate is fetched straight from the item only
            // when the query text contains the decoded marker and the loop did not already add it.
            MapiPropertyRecord record = item.getRecord(0x00390040L);
            if (record != null)
            {
                properties.add(record.getTag(), record.toNamedProperty());
            }
        }

        // The body string record is looked up in its 8-bit form first and the Unicode form only
        // when that is missing; unlike the block above, no containsKey check precedes the add.
        if (StringHelper.contains(xmlQuery.getOuterXml(), ResourceStringDecoder.decode(new byte[]{})))
        {
            MapiPropertyRecord record = item.getRecord(0x1000001EL);
            if (record == null)
            {
                record = item.getRecord(0x1000001FL);
            }


            if (record != null)
            {
                properties.add(record.getTag(), record.toNamedProperty());
            }
        }
	}

	/**
	 * Variant where the caller supplies the message node id; null records are skipped and each
	 * property is stored under the named property's tag, not the record tag, with no query-driven
	 * lookups.
	 */
	MessageInfo(IGenericEnumerator<MapiPropertyRecord> enumerator, BlockWriterContext msgNodeId, BlockWriterContext parentNodeId, byte[] pstRecordKey)
	{
        this.parentNodeId = parentNodeId;
        properties = new MapiPropertyCollection();
        this.msgNodeId = msgNodeId;
        entryId = MapiPropertyHelper.wrapWithChecksum(msgNodeId, pstRecordKey);

        while (enumerator.hasNext())
        {
            MapiPropertyRecord record = enumerator.next();
            if (record == null)
            {
                continue;
            }

            MapiProperty namedProperty = record.toNamedProperty();
            convertStringProperty(namedProperty);
            properties.add(namedProperty.getTag(), namedProperty);
        }
	}

    /**
     * Only the Unicode and 8-bit subject tags are changed: stripHeader is called with 0 for the
     * Unicode form and 1 for the 8-bit form, and the result replaces the data, so getSubject later
     * decodes the stripped bytes.
     */
    private void convertStringProperty(MapiProperty namedProperty)
    {
        // Unicode subject property
        if (namedProperty.getTag() == 0x0037001FL)
        {
            namedProperty.setDataCopy(MapiPropertyHelper.stripHeader(namedProperty.getData(), 0));
        }
        // 8-bit subject property
        else if (namedProperty.getTag() == 0x0037001EL)
        {
            namedProperty.setDataCopy(MapiPropertyHelper.stripHeader(namedProperty.getData(), 1));
        }
    }

	/**
	 Importance of the Message
	*/
	public final int getImportance()
	{
		// Falls back to 1 when the tag is absent; matchesIntRange reads this same tag.
		if (properties.containsKey((long)0x00170003))
		{
			return properties.get_Item((long)0x00170003).getInt32();
		}
		return 1;
	}

	/**
	 Message Class of the Message
	*/
	public final String getMessageClass()
	{
		// The Unicode tag is decoded with the Unicode encoding and wins over the 8-bit tag, which
		// uses the default encoding; if neither is present the result is an empty string.
		return getProperties().containsKey((long)0x001A001F) ? TextEncoding.getUnicode().getString(getProperties().get_Item((long)0x001A001F).getData()) : getProperties().containsKey((long)0x001A001E) ? TextEncoding.getDefault().getString(getProperties().get_Item((long)0x001A001E).getData()) : StringHelper.EMPTY;
	}

	/**
	 Gets the sensitivity
	*/
	public final int getSensitivity()
	{
		if (properties.containsKey((long)0x00360003))
		{
			return properties.get_Item((long)0x00360003).getInt32();
		}
		// Falls back to 0 when the tag is absent.
		return 0;
	}

	/**
	 Entry ID of the Message
	*/
	public final byte[] getEntryId()
	{
		// Returns the stored array itself, so changes made by a caller change this object's entry
		// id.
		return entryId;
	}

	/**
	 Entry ID of the Message as a string
	*/
	public final String getEntryIdString()
	{
		// Hex text of the entry id; an object built with the public constructor yields an empty
		// string.
		return entryId == null ? StringHelper.EMPTY : NumberUtil.toHexString(entryId);
	}

	/**
	 Subject of the Message
	*/
	public final String getSubject()
	{
		// Same Unicode-first lookup as getMessageClass; bytes loaded through the constructors have
		// already had their header stripped.
		return getProperties().containsKey((long)0x0037001F) ? TextEncoding.getUnicode().getString(getProperties().get_Item((long)0x0037001F).getData()) : getProperties().containsKey((long)0x0037001E) ? TextEncoding.getDefault().getString(getProperties().get_Item((long)0x0037001E).getData()) : StringHelper.EMPTY;
	}

	/**
	 The name of the representative of the sender.
	*/
	public final String getSenderRepresentativeName()
	{
		return getProperties().containsKey((long)0x0042001F) ? TextEncoding.getUnicode().getString(getProperties().get_Item((long)0x0042001F).getData()) : getProperties().containsKey((long)0x0042001E) ? TextEncoding.getDefault().getString(getProperties().get_Item((long)0x0042001E).getData()) : StringHelper.EMPTY;
	}

	/**
	 Display string of the CC List of the Message
	*/
	public final String getDisplayCC()
	{
        return getProperties().containsKey((long)0x0E03001F) ? TextEncoding.getUnicode().getString(getProperties().get_Item((long)0x0E03001F).getData()) : getProperties().containsKey((long)0x0E03001E) ? TextEncoding.getDefault().getString(getProperties().get_Item((long)0x0E03001E).getData()) : StringHelper.EMPTY;
	}

	/**
	 Display string of the To List of the Message
	*/
	public final String getDisplayTo()
	{
        return getProperties().containsKey((long)0x0E04001F) ? TextEncoding.getUnicode().getString(getProperties().get_Item((long)0x0E04001F).getData()) : getProperties().containsKey((long)0x0E04001E) ? TextEncoding.getDefault().getString(getProperties().get_Item((long)0x0E04001E).getData()) : StringHelper.EMPTY;
	}

	/**
	 A collection of MAPI properties of the message.
	*/
	public final MapiPropertyCollection getProperties()
	{
		return properties;
	}

	/**
	 * Shared store read by every getter and matcher; getProperties hands out this same instance.
	 */
	private MapiPropertyCollection properties;

	private BlockWriterContext parentNodeId;

	final BlockWriterContext getParentNodeId()
	{
		return parentNodeId;
	}

	private BlockWriterContext msgNodeId;

	final BlockWriterContext getMsgNodeId()
	{
		return msgNodeId;
	}

	private String folder;

	final String getFolder()
	{
		String tempVar = folder;
		// A null folder reads as an empty string, so folder conditions compare against "".
		return (tempVar != null) ? tempVar : "";
	}

	final void setFolder(String value)
	{
		folder = value;
	}

	private String body;

	final String getBody()
	{
		return body;
	}

	final void setBody(String value)
	{
		body = value;
	}

	/**
	 * Returns false for a null node or one without attributes; a group operator attribute takes
	 * precedence over a field attribute on the same node.
	 */
	final boolean matches(SignedData condition)
	{
		if (condition == null || condition.getAttributes() == null)
		{
			return false;
		}

		if (condition.getAttributes().getNamedItem(CriteriaKeys.GROUP_OPERATOR) != null)
		{
			String conditionName = condition.getAttributes().getNamedItem(CriteriaKeys.GROUP_OPERATOR).getValue();
			// Index 0 selects matchesAll and index 1 selects matchesAny; any other index falls
			// through to the final false.
			switch (conditionNames.indexOf(conditionName))
			{
				case 0: return matchesAll(condition);
				case 1: return matchesAny(condition);
			}
		}
		else if (condition.getAttributes().getNamedItem(CriteriaKeys.FIELD) != null)
		{
			return matchesCondition(condition);
		}

		return false;

	}

	/**
	 * Stops at the first child that matches; a group with no children returns false, and each
	 * child must be a SignedData node or the cast fails.
	 */
	private boolean matchesAny(SignedData condition)
	{
		Iterator iterator = condition.getChildNodes().iterator();
		while (iterator.hasNext())
        {
            if (matches((SignedData) iterator.next()))
            {
                return true;
            }
        }

        return false;

	}

	/**
	 * Stops at the first child that fails; a group with no children returns true.
	 */
	private boolean matchesAll(SignedData condition)
	{
		Iterator iterator = condition.getChildNodes().iterator();
		while (iterator.hasNext())
        {
            if (!matches((SignedData) iterator.next()))
            {
                return false;
            }
        }

        return true;

	}

	/**
	 * Evaluates one leaf: reads field, value, operator and an optional case flag, then chooses a
	 * comparison by the field's index in conditionNames.
	 */
	private boolean matchesCondition(SignedData condition)
	{
		if (condition.getAttributes() == null)
		{
			return false;
		}

		// Field, value and operator are all required: getRequiredValue throws
		// ArgumentNullException for a missing attribute before the empty check below can return
		// false.
		String conditionValue = MessageInfo.getRequiredValue(condition, CriteriaKeys.FIELD);
        String text = MessageInfo.getRequiredValue(condition, CriteriaKeys.VALUE);
        String match  = MessageInfo.getRequiredValue(condition, CriteriaKeys.OPERATOR);
        boolean caseSensitive = false;

        // Case sensitivity is optional and defaults to false when the attribute is absent.
        if (condition.getAttributes().getNamedItem(CriteriaKeys.CASE_SENSITIVE) != null)
        {
            String val = condition.getAttributes().getNamedItem(CriteriaKeys.CASE_SENSITIVE).getValue();
            caseSensitive = BooleanUtil.parse(val);
        }

        // A field or value that is present but empty makes the condition fail instead of throwing.
        if (StringHelper.isNullOrEmpty(conditionValue) || StringHelper.isNullOrEmpty(text))
        {
            return false;
        }

        // Indices 2 to 7 compare one decoded string getter each against the value with the given
        // operator.
        switch (conditionNames.indexOf(conditionValue))
        {
            case 2: return MapiPropertyHelper.matchesString(getSubject(), text, match, caseSensitive);
            case 3: return MapiPropertyHelper.matchesString(getFolder(), text, match, caseSensitive);
            case 4: return MapiPropertyHelper.matchesString(getDisplayTo(), text, match, caseSensitive);
            case 5: return MapiPropertyHelper.matchesString(getDisplayCC(), text, match, caseSensitive);
            case 6: return MapiPropertyHelper.matchesString(getSenderRepresentativeName(), text, match, caseSensitive);
            case 7: return MapiPropertyHelper.matchesString(getMessageClass(), text, match, caseSensitive);
            case 8: return matchesText(text, match, caseSensitive);
            case 9: return matchesLongValue(text, match);
            case 10: return matchesIntRange(text, match);
            case 11: return matchesDate(text, match);

            // Formats the whole property collection into one string and compares it
            // case-insensitively, whatever the case flag says; a null result fails.
            case 12:
                String value = PropertyFormatter.format(getProperties());
                return value != null && MapiPropertyHelper.matchesString(value, text, match, false);

            // Cases 13 to 22 each test a single bit of the flags property through matchesFlag.
            case 13: return matchesFlag(0x00000001, text, match);
            case 14: return matchesFlag(0x00000010, text, match);
            case 15: return matchesFlag(0x00000008, text, match);
            case 16: return matchesFlag(0x00000002, text, match);
            case 17: return matchesFlag(0x00000020, text, match);
            case 18: return matchesFlag(0x00000040, text, match);
            case 19: return matchesFlag(0x00000080, text, match);
            case 20: return matchesFlag(0x00000100, text, match);
            case 21: return matchesFlag(0x00000200, text, match);
            case 22: return matchesFlag(0x00000400, text, match);

            // Field names at index 0 or 1, and names without a case, end here with
            // NotSupportedException naming the field.
            default:
                throw new NotSupportedException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { conditionValue }));
        }
	}

	/**
	 * Returns the attribute value for key, throwing ArgumentNullException when the node has no
	 * attributes or lacks that key.
	 */
	private static String getRequiredValue(SignedData condition, String key)
	{
		if (condition.getAttributes() == null || condition.getAttributes().getNamedItem(key) == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		return condition.getAttributes().getNamedItem(key).getValue();

	}

	/**
	 * Fails when the date tag is absent; otherwise the stored file time is compared with the
	 * second parameter parsed in the invariant culture, and withTime becomes 1 only for strings
	 * longer than 12 characters, e.g. a 10-character string gives 0 and a 19-character one gives
	 * 1.
	 */
	private boolean matchesDate(String match, String value)
	{
		if (!properties.containsKey((long)0x00390040))
		{
			return false;
		}

		DateTime date1 = properties.get_Item((long)0x00390040).getFileTimeValue().Clone();
        DateTime date2 = DateTime.parse(value,CultureInfoProvider.getInvariantCulture()).Clone();
        int withTime = value.length() > 12 ? 1 : 0;

        return MapiPropertyHelper.compareDates(date1.Clone(), match, date2.Clone(), withTime);

	}

	/**
	 * Fails when the size tag is absent; the second parameter is parsed into temp, which starts at
	 * 0, and a non-positive item or search value returns false before compareLong runs.
	 */
	private boolean matchesLongValue(String match, String value)
	{
		if (!properties.containsKey((long)0x0E080003))
		{
			return false;
		}

		long itemLongValue = properties.get_Item((long)0x0E080003).getLong();
        long[] temp = new long[] { 0 };
		NumberFormatter.tryParse(value, temp);
		long searchLongValue = temp[0];

		if (itemLongValue <= 0 || searchLongValue <= 0)
		{
			return false;
		}

		return MapiPropertyHelper.compareLong(itemLongValue, match, searchLongValue);

	}

	/**
	 * Both the stored importance and the parsed search value must lie in 0 to 2 inclusive; e.g.
	 * item 1 with search 3 returns false without comparing.
	 */
	private boolean matchesIntRange(String match, String value)
	{
		if (!properties.containsKey((long)0x00170003))
		{
			return false;
		}

		int itemIntValue = properties.get_Item((long)0x00170003).getInt32();
        long[] temp = new long[] { 0 };
		NumberFormatter.tryParse(value, temp);
		long searchIntValue = temp[0];

		if (!(itemIntValue >= 0 && itemIntValue <= 2) || !(searchIntValue >= 0 && searchIntValue <= 2))
		{
			return false;
		}

		return MapiPropertyHelper.compareLong(itemIntValue, match, searchIntValue);

	}

	/**
	 * Uses the Unicode form of the 0x1035 string tag if present, else the 8-bit form, else fails;
	 * both sides are trimmed before matchesString compares them.
	 */
	private boolean matchesText(String filterValue, String conditionValue, boolean caseSensitive)
	{
		String data;
		if (properties.containsKey((long)0x1035001F))
		{
			data = properties.get_Item((long)0x1035001F).getString();
		}
		else if (properties.containsKey((long)0x1035001E))
		{
			data = properties.get_Item((long)0x1035001E).getString();
		}
		else
		{
			return false;
		}

		String itemValue = StringHelper.trim(StringHelper.trimEnd(data, new char[] {}), new char[] {});
        String match = StringHelper.trim(StringHelper.trimEnd(conditionValue, new char[] {}), new char[] {});

		return MapiPropertyHelper.matchesString(itemValue, filterValue, match, caseSensitive);

	}

	/**
	 * Fails when the flags tag is absent or reads as negative; otherwise
	 * MapiPropertyHelper.matchesFlags tests the given bit mask.
	 */
	private boolean matchesFlag(long value, String condition, String filterValue)
	{
		if (properties.containsKey((long)0x0E070003))
		{
			long flags = properties.get_Item((long)0x0E070003).getLong();
            if (flags >= 0)
            {
                return MapiPropertyHelper.matchesFlags(flags, condition, value, filterValue);
            }
		}

		return false;

	}

	/**
	 * One lookup table shared by matches and matchesCondition: positions 0 and 1 hold group
	 * operators and positions 2 to 22 hold field names, so the order of entries must stay in step
	 * with both switch statements.
	 */
	private static final CharsetMap conditionNames = new CharsetMap(new String[] { ResourceStringDecoder.decode(new byte[]{}), "", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), "", "", ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}) });

}
