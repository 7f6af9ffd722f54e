/*
 * Fetches the access control rules of one calendar page by page and gathers them into a single
 * list. The constructor sets the base parser's request path from the calendar id and sets its
 * method. writeParameters adds the page-size limit and, once one is known, the page token.
 * parseBody reads one page through AccessRuleReader, stores the next page and sync tokens, and
 * appends that page's rules. While a page token comes back, parseBody asks the base class to
 * repeat the request, so getAclRules returns the rules of every page read so far, in order.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.collections.ParameterMap;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

class GmailAclRequest extends GmailResponseParser {
    public GmailAclRequest(IBaseGmailClient client, String calendarId)
    {
        super(client);
        super.requestPath = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { calendarId });
        super.requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }
    
    @Override protected void writeParameters(ParameterMap qw) {
        qw.add(ResourceStringDecoder.decode(new byte[]{}), IntegerHelper.toString(maxResults));
        // The token is absent before the first response, so the first request asks for the first
        // page.
        if (pageToken != null)
            qw.add(ResourceStringDecoder.decode(new byte[]{}), pageToken);
    }
    
    private String pageToken;
    private String syncToken;
    private final ArrayList aclRules = new ArrayList();
    private final int maxResults = 10000;
    
    @Override protected void parseBody(StreamReader reader, StringAccumulator text) {
        AccessControlRule[][] rulesArray = { null };
        String[] pToken = { pageToken };
        String[] sToken = { syncToken };
        new AccessRuleReader().readRules(reader, rulesArray, pToken, sToken);
        AccessControlRule[] newRules = rulesArray[0];
        pageToken = pToken[0];
        syncToken = sToken[0];
        aclRules.addRange(Array.boxing(newRules));
        
        //if there are more rules, continue loading them
        if (pageToken != null)
            repeatRequest();
    }
    
    public final AccessControlRule[] getAclRules() {
        return TypeHelper.cast(aclRules.toArray(TypeHelper.newArray(AccessControlRule.class)), AccessControlRule[].class);
    }
    
}
