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
        super(bek.a(new byte[]{}), false, context);
    }

    public Pop3ListCommand(AsyncOperationContext context, int messageNumber)
    {
        super(bek.a(new byte[]{}), true, context, Int32Converter.format(messageNumber));
    }

    @Override
	public void parseListResponse()
    {
        messages = null; 

        if(getResponseLines() == null || getResponseLines().length < 1)
        {
            throw new Pop3Exception("The server returned an invalid response to the LIST command.");
        }

        Pop3MessageInfoCollection msgInfoList = new Pop3MessageInfoCollection();
        if (getResponseLines()[0].getCode() == 1)
        {
            int numTokensIndicatingInfoValid = isSingleLine() ? 3 : 2;

            for (Pop3ResponseLine line : getResponseLines())
            {
                final int LIST_MESSAGE_MAX_TOKENS = 3;
                String[] tokenArray = new String[LIST_MESSAGE_MAX_TOKENS];
                LineParser lineParser = new LineParser(line.getText());
                int numTokens = lineParser.split(tokenArray.length, tokenArray);

                if (numTokensIndicatingInfoValid == numTokens)
                {
                    try
                    {
                        switch (numTokens)
                        {
                            case 2:
                                if (!bek.a(new byte[]{}).equals(tokenArray[0]))
                                {
                                    msgInfoList.addItem(
                                    	new Pop3MessageInfo(Int32Converter.parse(tokenArray[0]), null, NumberFormatter.parse(tokenArray[1]))
                                    	);
                                }
                                break;
                            case 3:
                                if (bek.a(new byte[]{}).equals(tokenArray[0]))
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
                        throw new Pop3Exception("The server returned an invalid response to the LIST command.");
                    }
                }
            }
            messages = msgInfoList; 
        }
    }
}
