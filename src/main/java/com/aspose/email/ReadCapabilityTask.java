/*
 * Runs CAPABILITY and, once super.verify has checked the reply, scans the response lines whose
 * index is 1 for a CAPABILITY line and hands the words after that keyword to the connection.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The IMAP CAPABILITY command: reads the capabilities of the server into the connection.
 */
class ReadCapabilityTask extends AsyncTaskBase
{
    public ReadCapabilityTask(AsyncOperationContext context)
    {
        super("CAPABILITY", context);
    }

    /**
     * Stores the capabilities listed by the untagged CAPABILITY response.
     */
    @Override
    public void verify()
    {
        super.verify();
        List<String> capabilities = new List<String>();
        for (ImapResponseLine line : getResponses())
        {
            if (line.getIndex() != 1 || line.getText() == null)
            {
                continue;
            }
            // A leading "*" is skipped, so both "* CAPABILITY IMAP4rev1 IDLE" and "CAPABILITY
            // IMAP4rev1 IDLE" yield IMAP4rev1 and IDLE; the keyword itself compares ignoring case.
            String[] words = line.getText().trim().split("\\s+");
            int first = 0;
            if (first < words.length && "*".equals(words[first]))
            {
                first++;
            }
            if (first < words.length && "CAPABILITY".equalsIgnoreCase(words[first]))
            {
                for (int i = first + 1; i < words.length; i++)
                {
                    capabilities.addItem(words[i]);
                }
            }
        }
        // When no capability word is found, the connection's stored capabilities are left as they
        // were.
        if (capabilities.size() > 0)
        {
            getConnection().setCapabilities(capabilities.toArray(new String[0]));
        }
    }
}
