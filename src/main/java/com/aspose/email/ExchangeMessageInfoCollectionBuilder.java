/*
 * Builds a message info collection from an array of MessageRecords by running
 * ExchangeMessageInfoBuilder.populate on each and keeping only those it reports as useful.
 */
package com.aspose.email;

final class ExchangeMessageInfoCollectionBuilder extends ExchangeMessageInfoCollection
{
    static ExchangeMessageInfoCollectionBuilder fromMessageData(MessageRecord[] messageData)
    {
        ExchangeMessageInfoCollectionBuilder result = new ExchangeMessageInfoCollectionBuilder();

        // Null or empty input gives an empty collection rather than null.
        if (messageData == null || messageData.length == 0)
        {
            return result;
        }

        // One try covers the whole loop, so a runtime exception stops at that record and the
        // method returns the items already added.
        try
        {
            for (MessageRecord data : messageData)
            {
                ExchangeMessageInfoBuilder[] messageInfo = new ExchangeMessageInfoBuilder[] { null };
                boolean add = ExchangeMessageInfoBuilder.populate(data, messageInfo);
                ExchangeMessageInfoBuilder info = messageInfo[0];
                if (add)
                {
                    result.addItem(info);
                }
            }
        }
        catch (RuntimeException ex)
        {
        }
        return result;

    }

    public ExchangeMessageInfoCollectionBuilder()
    {

    }
}
