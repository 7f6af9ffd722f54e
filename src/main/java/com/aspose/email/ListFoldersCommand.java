/*
 * Runs an IMAP LIST for a reference name and mailbox pattern and stores the returned folders as
 * the result. When the LSUB flag given to the constructor is set, each listed folder is then
 * selected in turn and the result is replaced by the details those selects return. The first
 * constructor sets no pattern, so it always lists with the default wildcard.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * ListCommand for searching mailboxes with options.
 */
class ListFoldersCommand extends AsyncOperationContext {

    private final String referenceName;
    private String mailboxPattern;
    /**
     * When true, start selects every listed folder to replace its LIST entry with the selected
     * details.
     */
    private final boolean shouldCallLsubListCommand;
    private int selectType = 0;
    private int searchMask = 0;
    private boolean nullMatch;

    public ListFoldersCommand(AsyncOperationContext context, String referenceName, boolean shouldCallLsubListCommand) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        this.referenceName = referenceName;
        this.shouldCallLsubListCommand = shouldCallLsubListCommand;
    }

    public ListFoldersCommand(IConnection client, String referenceName, String mailboxPattern, boolean shouldCallLsubListCommand, int maxFlags, int includeHiddenOptions) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        this.referenceName = referenceName;
        this.mailboxPattern = mailboxPattern;
        this.shouldCallLsubListCommand = shouldCallLsubListCommand;
        this.searchMask = maxFlags;
        this.selectType = includeHiddenOptions;
    }

    public ListFoldersCommand(EmailClient client, String referenceName, String mailboxPattern, boolean shouldCallLsubListCommand, int maxFlags, int includeHiddenOptions) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);
        this.referenceName = referenceName;
        this.mailboxPattern = mailboxPattern;
        this.shouldCallLsubListCommand = shouldCallLsubListCommand;
        this.searchMask = maxFlags;
        this.selectType = includeHiddenOptions;
    }

    public ListFoldersCommand(AsyncOperationContext context, String referenceName, String mailboxPattern, boolean shouldCallLsubListCommand, int maxFlags, int includeHiddenOptions) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);
        this.referenceName = referenceName;
        this.mailboxPattern = mailboxPattern;
        this.shouldCallLsubListCommand = shouldCallLsubListCommand;
        this.searchMask = maxFlags;
        this.selectType = includeHiddenOptions;
    }

    @Override
    void start() {
        // A null or blank pattern becomes %, the IMAP LIST wildcard that matches names at one
        // hierarchy level.
        String patternTrim = mailboxPattern != null ? mailboxPattern : "";
        if ("".equals(StringHelper.trim(patternTrim))) {
            mailboxPattern = "%";
        }

        ImapListCommand command = new ImapListCommand(this, referenceName, mailboxPattern, nullMatch, searchMask, selectType);
        command.run();

        // The plain list is stored first, so the result holds it when no select pass follows.
        setResult(command.getFolders());

        if (shouldCallLsubListCommand) {
            ImapFolderInfoCollection result = new ImapFolderInfoCollection();
            // Each folder costs one SELECT round trip on this command's session, so this pass
            // grows with the folder count.
            for (ImapFolderInfo folder : command.getFolders()) {
                try {
                    ImapSelectCommand selectCommand = new ImapSelectCommand(this, folder.getName());
                    selectCommand.run();
                    ImapFolderInfo selectedInfo = selectCommand.getFolderInfo();
                    // A select that returns no info keeps the listed entry.
                    if (selectedInfo == null) {
                        selectedInfo = folder;
                    }
                    result.add(selectedInfo);
                } catch (ImapException ie) {
                    // Keep the listed info if the folder cannot be selected
                    result.add(folder);
                }
            }
            // Replaces the plain list; folders keep their LIST order.
            setResult(result);
        }
    }
}
