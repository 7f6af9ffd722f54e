/*
 * Runs an IMAP quota command for one quota root and turns its untagged reply lines into ImapQuota
 * objects. verify runs the base checks, clears any earlier result and parses each response line
 * whose index is 1. Lines that do not match the expected shape are skipped. parseQuota is static,
 * so the quota-root request reuses it on its own replies.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;

class ImapQuotaListRequest extends AsyncTaskBase {
    public ImapQuotaListRequest(AsyncOperationContext operationContext, String quotaRoot) {
        super(ResourceStringDecoder.decode(new byte[]{}), operationContext, quotaRoot);
    }
    
    public ImapQuotaListRequest(String quotaRoot, AsyncOperationContext operationContext) {
        super(quotaRoot, operationContext);
    }
    
    protected List<ImapQuota> quotas = new List<ImapQuota>();
    
    /**
     * Getter. Gets the list of quotas.
     */
    public final ImapQuota[] getQuotas() {
        return quotas.toArray(new ImapQuota[0]);
    }
    
    @Override
    public void verify() {
        super.verify();
        
        quotas.clear();
        for (ImapResponseLine line : getResponses()) {
            if (line.getIndex() == 1) {
                ImapQuota quota = ImapQuotaListRequest.parseQuota(line.getCachedText());
                if (quota != null)
                    quotas.addItem(quota);
            }
        }
    }
    
    /**
     * Expects "* <keyword> root (NAME usage limit)", where the keyword is compared case-folded.
     * For example, "* K root (STORAGE 10 512)" gives root "root", asset "STORAGE", usage 10 and
     * limit 512. A line without '(' returns null.
     */
    static ImapQuota parseQuota(String line) {
        String l2 =(line != null ? line : "");
        l2 = StringHelper.trim(l2);
        
        int bracket = StringHelper.indexOf(l2, '(');
        
        if (bracket != -1) {
            // Drops the character just before '(', normally the separating space, then requires
            // exactly three words.
            String[] broken = StringHelper.split(StringHelper.substring(l2, 0, bracket - 1), ' ');
            if (broken.length == 3 && "*".equals(StringHelper.trim(broken[0]))
                && ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.foldCase(StringHelper.trim(broken[1])))) {
                String quotaRoot = StringHelper.trim(broken[2]);
                String text = StringHelper.substring(l2, bracket);
                
                text = StringHelper.replace(text, "(", "");
                text = StringHelper.replace(text, ")", "");
                
                broken = StringHelper.split(text, ' ');
                // A reply listing two resources splits into six words inside the brackets and is
                // rejected here.
                if(broken.length != 3) return null;
                String assetName = StringHelper.trim(broken[0]);
                int usage = NumberUtil.parseInt(broken[1]);
                int limit = NumberUtil.parseInt(broken[2]);
                
                return new ImapQuota(quotaRoot, assetName, usage, limit);
            }
        }
        
        return null;
    }
}
