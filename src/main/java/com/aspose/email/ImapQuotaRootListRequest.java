/*
 * Runs an IMAP quota-root command and builds ImapQuotaRoot objects, each carrying the quotas
 * reported for it. verify walks the reply lines in order. A line naming a quota root opens an
 * empty list under that name. A quota line is added to the list of the root it names. A line with
 * index 2 and non-empty text aborts with ImapException. Each collected name and list then becomes
 * an ImapQuotaRoot bound to this connection.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

class ImapQuotaRootListRequest extends AsyncTaskBase {
    public ImapQuotaRootListRequest(AsyncOperationContext operationContext, String quotaRoot) {
        super(ResourceStringDecoder.decode(new byte[]{}), operationContext, quotaRoot);
    }
    
    final List<ImapQuotaRoot> quotaRoots = new List<ImapQuotaRoot>();
    
    @Override
    public void verify() {
        super.verify();
        
        quotaRoots.clear();
        Dictionary quotaRootAndUsages = new Dictionary<>();
        for (ImapResponseLine line : getResponses()) {
            if (line.getIndex() == 1) {
                ImapQuotaRoot quotaRoot = parseQuotaRoot(line.getCachedText());
                // A root line must precede its quota lines, because each quota is added to the
                // list already stored under its root name.
                if (quotaRoot != null) {
                    quotaRootAndUsages.addItem(quotaRoot.getQuotaRootName(), new List());
                } else {
                    ImapQuota quota = ImapQuotaListRequest.parseQuota(line.getCachedText());
                    if (quota != null)
                        ((List) quotaRootAndUsages.get_Item(quota.getQuotaRootName())).addItem(quota);
                }
            } else if (line.getIndex() == 2 && line.getLength() != 0) {
                throw new ImapException(line.getCachedText());
            }
        }
        for (KeyValuePair pair : (Iterable<KeyValuePair>) quotaRootAndUsages) {
            ImapQuotaRoot root = new ImapQuotaRoot(getConnection(), (String) pair.getKey(), (IGenericEnumerable) pair.getValue());
            if (root != null)
                quotaRoots.addItem(root);
        }
    }
    
    // <summary>
    // Getter. Gets list of quota roots.
    // </summary>
    public final ImapQuotaRoot[] getQuotaRoots() {
        return quotaRoots.toArray(new ImapQuotaRoot[0]);
    }
    
    /**
     * Accepts only four space-separated words: "*", the case-folded keyword, and the third and
     * fourth words, which go to ImapQuotaRoot. A quota line such as "* K root (A 1 2)" splits into
     * six words, returns null here and falls through to parseQuota.
     */
    protected ImapQuotaRoot parseQuotaRoot(String line) {
        final String l2 = line != null ? line : "";
        String[] broken = StringHelper.split(StringHelper.trim(l2), ' ');
        if (broken.length == 4 && "*".equals(StringHelper.trim(broken[0]))
            && ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.foldCase(StringHelper.trim(broken[1]))))
            return new ImapQuotaRoot(StringHelper.trim(broken[2]), StringHelper.trim(broken[3]));
        else
            return null;
    }
}
