/*
 * Sends a POP3 LIST request, either for all messages or for one given message number, and turns
 * the reply into a Pop3MessageInfoCollection read through getMessages. verify splits each response
 * line into at most three tokens and keeps the lines whose token count fits the request kind.
 * Number parse failures, like an empty reply, become Pop3Exception.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.Int32Converter;
import com.aspose.email.internal.lang.NumberFormatter;

class Pop3ListCommand extends Pop3Command
{
    private Pop3MessageInfoCollection messages;

    public final Pop3MessageInfoCollection getMessages()
    {
        return messages;
    }

    public Pop3ListCommand(AsyncOperationContext context)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), false, context);
    }

    public Pop3ListCommand(AsyncOperationContext context, int messageNumber)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), true, context, Int32Converter.format(messageNumber));
    }

    @Override
	public void verify()
    {
        // Cleared first, so an unsuccessful reply leaves getMessages null rather than an earlier
        // result.
        messages = null; 

        if(getResponses() == null || getResponses().length < 1)
        {
            throw new Pop3Exception("The server returned an invalid response to the LIST command.");
        }

        Pop3MessageInfoCollection msgInfoList = new Pop3MessageInfoCollection();
        if (getResponses()[0].getStatus() == 1)
        {
            // A single-message reply is expected to carry three tokens and each listing line two;
            // for example, "2 120" becomes sequence number 2. Lines with any other token count are
            // skipped silently.
            int numTokensIndicatingInfoValid = isSingleLineResponse() ? 3 : 2;

            for (Pop3ResponseLine line : getResponses())
            {
                final int LIST_MESSAGE_MAX_TOKENS = 3;
                String[] tokenArray = new String[LIST_MESSAGE_MAX_TOKENS];
                StringTokenizer lineParser = new StringTokenizer(line.getText());
                int numTokens = lineParser.nextTokens(tokenArray.length, tokenArray);

                if (numTokensIndicatingInfoValid == numTokens)
                {
                    try
                    {
                        switch (numTokens)
                        {
                            case 2:
                                // Two-token lines are added unless their first token equals the
                                // decoded marker string, while three-token lines are added only
                                // when it does.
                                if (!ResourceStringDecoder.decode(new byte[]{}).equals(tokenArray[0]))
                                {
                                    msgInfoList.addItem(
                                    	new Pop3MessageInfo(Int32Converter.parse(tokenArray[0]), null, NumberFormatter.parse(tokenArray[1]))
                                    	);
                                }
                                break;
                            case 3:
                                if (ResourceStringDecoder.decode(new byte[]{}).equals(tokenArray[0]))
                                {
                                    msgInfoList.addItem(
                                    	new Pop3MessageInfo(Int32Converter.parse(tokenArray[1]), null, NumberFormatter.parse(tokenArray[2]))
                                    	);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    catch (RuntimeException ex)
                    {
                        // Parse errors from Int32Converter or NumberFormatter surface as the same
                        // Pop3Exception message used for an empty reply.
                        throw new Pop3Exception("The server returned an invalid response to the LIST command.");
                    }
                }
            }
            // Set only when the first response line has status 1; any other status leaves the null
            // from the start of verify.
            messages = msgInfoList; 
        }
    }
}
