/*
 * Builds one IMAP folder-listing command, sends it, and turns the reply lines into ImapFolderInfo
 * objects. send() writes the command name with optional select and return option lists around the
 * reference and pattern from getArguments(), which appends a wildcard to a pattern that lacks one.
 * verify() must run after the responses arrive; it rebuilds the folders collection from lines with
 * index 1. Depending on the reference and pattern, it then writes results back into the object
 * from getFolder(): the hierarchy delimiter after a blank query, and the special-use mailbox map
 * after a "*" or "%" query.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;

class ImapListCommand extends AsyncTaskBase {
    
    private final String reference;
    private final String pattern;
    /**
     * Bit masks: select options use bits 4, 2 and 1 and return options bits 2 and 1; other bits
     * write nothing, and zero omits the list entirely.
     */
    private int selectOptions;
    private int returnOptions;
    /**
     * Filled by verify(); getFolders returns this same collection, which verify() clears before
     * refilling.
     */
    private final ImapFolderInfoCollection folders = new ImapFolderInfoCollection();
    /**
     * When true, getArguments appends "*" instead of "%" to a pattern that ends in no wildcard.
     */
    private boolean subscribedOnly;
    
    public ImapListCommand(AsyncOperationContext context, String reference, String pattern, boolean subscribedOnly) {
        // Zero option masks, so send() writes neither option list.
        this(context, reference, pattern, subscribedOnly, 0, 0);
    }
    
    public ImapListCommand(AsyncOperationContext context, String reference, String pattern, boolean subscribedOnly, int selectOptions, int returnOptions) {
        super(ResourceStringDecoder.decode(new byte[] {  }), context);
        this.reference = reference;
        this.pattern = pattern;
        this.selectOptions = selectOptions;
        this.returnOptions = returnOptions;
        this.subscribedOnly = subscribedOnly;
    }
    
    public final int getSelectOptions() {
        return this.selectOptions;
    }
    
    public final int getReturnOptions() {
        return this.returnOptions;
    }
    
    public final ImapFolderInfoCollection getFolders() {
        return this.folders;
    }
    
    @Override
    public void send() {
        try {
            BufferWriter writer = new BufferWriter();
            writer.write(this.getMailboxName());
            writer.write(' ');
            writer.write(getCommandName());
            // The select list is written only when the mask is nonzero and getQuotaSupported() is
            // Boolean.TRUE; a null or false result leaves it out, and the null test must come
            // before unboxing.
            if (this.getSelectOptions() != 0 && getFolder().getQuotaSupported() != null && getFolder().getQuotaSupported()) {
                writer.write(' ');
                writer.write('(');
                // Counts options already written so that a space goes between them. Example:
                // selectOptions 5 (bits 4 and 1) writes the bit-4 text, a space, then the bit-1
                // text. A nonzero mask with none of bits 1, 2 and 4 yields an empty "()".
                int options = 0;
                if ((this.getSelectOptions() & 4) == 4) {
                    options++;
                    writer.write(ResourceStringDecoder.decode(new byte[] {  }));
                }
                
                if ((this.getSelectOptions() & 2) == 2) {
                    if (options > 0) {
                        writer.write(' ');
                    }
                    options++;
                    writer.write(ResourceStringDecoder.decode(new byte[] {  }));
                }
                
                if ((this.getSelectOptions() & 1) == 1) {
                    if (options > 0) {
                        writer.write(' ');
                    }
                    
                    writer.write(ResourceStringDecoder.decode(new byte[] {  }));
                }
                
                writer.write(')');
            }
            
            writer.write(' ');
            writer.write(this.getArguments());
            // Gated like the select list; the decoded opening text comes first, then the bit-2
            // text before the bit-1 text, then ')'.
            if (this.getReturnOptions() != 0 && getFolder().getQuotaSupported() != null && getFolder().getQuotaSupported()) {
                writer.write(ResourceStringDecoder.decode(new byte[] {  }));
                int options = 0;
                if ((this.getReturnOptions() & 2) == 2) {
                    options++;
                    writer.write(ResourceStringDecoder.decode(new byte[] {  }));
                }
                
                if ((this.getReturnOptions() & 1) == 1) {
                    if (options > 0) {
                        writer.write(' ');
                    }
                    writer.write(ResourceStringDecoder.decode(new byte[] {  }));
                }
                
                writer.write(')');
            }
            
            // Ends the command line with CRLF before the whole buffer goes out in a single send
            // call.
            writer.write(CRLF);
            this.getConnection().send(writer.toByteArray());
        } catch (RuntimeException ex) {
            // Only runtime exceptions are wrapped, with the original kept as the cause.
            throw new ImapException("An error has arisen while command is sent.", ex);
        } finally {
            // Runs on both success and failure, so the task counts as sent even when writing
            // threw.
            setSent(true);
        }
    }
    
    @Override
    public String getArguments() {
        // A null or empty reference passes through encodeMailboxName unchanged.
        String ref = ValueEncoder.encodeMailboxName(this.reference);
        String mailbox = null;
        String mailboxRef = this.pattern;
        if (mailboxRef == null) {
            mailboxRef = "";
        }
        
        if (StringHelper.isNullOrEmpty(this.pattern) || (StringHelper.endsWith(mailboxRef, "%") || StringHelper.endsWith(mailboxRef, "*"))) {
            mailbox = ValueEncoder.encodeMailboxName(this.pattern);
        } else if (StringHelper.endsWith(this.pattern, getFolder().getHierarchyDelimiter())) {
            mailbox = this.subscribedOnly ? ValueEncoder.encodeMailboxName(StringHelper.concat(new String[] { this.pattern, "*" })) : ValueEncoder.encodeMailboxName(StringHelper.concat(new String[] { this.pattern, "%" }));
        } else {
            mailbox = this.subscribedOnly ? ValueEncoder.encodeMailboxName(StringHelper.concat(new String[] { this.pattern, getFolder().getHierarchyDelimiter(), "*" })) : ValueEncoder.encodeMailboxName(StringHelper.concat(new String[] { this.pattern, getFolder().getHierarchyDelimiter(), "%" }));
        }
        
        // Both encoded values are substituted into a two-argument format string.
        return StringHelper.format(ResourceStringDecoder.decode(new byte[] {  }), new Object[] { ref, mailbox });
    }
    
    /**
     * Seventeen attribute names. A name's position in this map is the case number that verify()
     * switches on, so inserting or reordering entries changes which folder property each attribute
     * sets.
     */
    private static final CharsetMap attributeLookup = new CharsetMap(ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }), ResourceStringDecoder.decode(new byte[] {  }));
    
    @Override
    public void verify() {
        // The base check runs before any response is parsed. The collection is cleared so that a
        // second verify() does not duplicate folders.
        super.verify();
        this.folders.clear();
        for (int i = 0; i < this.getResponses().length; i++) {
            ImapResponseLine responseLine = this.getResponses()[i];
            // Lines with index 1 describe folders, index 2 may raise an error, and all other
            // indexes are skipped.
            switch (responseLine.getIndex()) {
                case 1:
                    StringTokenizer tokenizer = responseLine.tokenize();
                    tokenizer.hasNext();
                    
                    // Only lines whose next token compares equal to the command name (result 0)
                    // yield a folder; all others add nothing.
                    if (tokenizer.hasNext() && StringHelper.compare(tokenizer.nextToken(), getCommandName(), true) == 0) {
                        ImapFolderInfo folder = new ImapFolderInfo("");
                        // Attributes are read only if skipParenthesized() succeeds and the
                        // tokenizer is not at a keyword; the next token is then split by a nested
                        // tokenizer.
                        if (tokenizer.skipParenthesized() && !tokenizer.matchesKeyword()) {
                            StringTokenizer stringTokenizer = new StringTokenizer(tokenizer.nextToken());
                            while (stringTokenizer.hasNext()) {
                                if (stringTokenizer.matchesKeyword()) {
                                    continue;
                                }

                                // Indexes 0-3 set the no-inferiors, selectable and marked state,
                                // 4-11 map to folder types 1-8, and 12-16 set the children,
                                // remote, subscribed and nonexistent flags. Any other index
                                // matches no case and leaves the folder unchanged.
                                switch (ImapListCommand.attributeLookup.indexOf(stringTokenizer.nextToken())) {
                                    case 0:
                                        folder.setNoInferiors(true);
                                        break;
                                    case 1:
                                        folder.setSelectable(false);
                                        break;
                                    case 2:
                                        folder.setMarked(true);
                                        break;
                                    case 3:
                                        folder.setMarked(false);
                                        break;
                                    case 4:
                                        folder.setFolderType(1);
                                        break;
                                    case 5:
                                        folder.setFolderType(2);
                                        break;
                                    case 6:
                                        folder.setFolderType(3);
                                        break;
                                    case 7:
                                        folder.setFolderType(4);
                                        break;
                                    case 8:
                                        folder.setFolderType(5);
                                        break;
                                    case 9:
                                        folder.setFolderType(6);
                                        break;
                                    case 10:
                                        folder.setFolderType(7);
                                        break;
                                    case 11:
                                        folder.setFolderType(8);
                                        break;
                                    case 12:
                                        folder.setHasChildren(false);
                                        break;
                                    case 13:
                                        folder.setHasChildren(true);
                                        break;
                                    case 14:
                                        folder.setRemote(true);
                                        break;
                                    case 15:
                                        folder.setSubscribed(true);
                                        break;
                                    case 16:
                                        folder.setNonExistent(true);
                                        break;
                                }
                            }
                        }
                        
                        tokenizer.hasNext();
                        // A delimiter already known through getFolder() is used instead of one
                        // read from the line; only when it is null is the next token taken as the
                        // delimiter.
                        String delimiter = getFolder().getHierarchyDelimiter();
                        if (delimiter == null) {
                            delimiter = tokenizer.nextToken();
                        }
                        
                        // The folder's parent name carries the delimiter here; the step after the
                        // loop reads it back from the first folder.
                        folder.setParentName(delimiter);

                        tokenizer.hasNext();
                        
                        // The match result only decides which source names the folder; both
                        // sources pass through decodeMailboxName.
                        com.aspose.email.internal.regex.MatchResult name = new StringFormatter(ResourceStringDecoder.decode(new byte[] {  }), 0).match(tokenizer.nextToken());

                        byte[] data = new byte[0];
                        byte[] responseData = responseLine.getData();
                        // A null data array becomes empty, so a matched line without data gets an
                        // empty name.
                        if (responseData == null) {
                            responseData = new byte[0];
                        }

                        // a literal name is taken from the response data, otherwise from the next token
                        folder.setName(ValueEncoder.decodeMailboxName(name.isSuccess()
                            ? CodePage.getUtf8().getString(responseData)
                            : tokenizer.nextToken()));
                        this.folders.add(folder);
                    }

                    break;
                case 2:
                    // A line with index 2 and getLength() of 2 aborts verify() with an
                    // ImapException carrying that length and the line's cached text; folders added
                    // before it stay in the collection.
                    if (responseLine.getLength() == 2) {
                        throw new ImapException(this.getResponses()[i].getLength(), this.getResponses()[i].getCachedText());
                    }

                    break;
            }
        }

        String name = this.reference;
        if (name == null) {
            name = "";
        }

        String pattern = this.pattern;
        if (pattern == null) {
            pattern = "";
        }

        // A reference and pattern that are both blank after trimming, with at least one folder,
        // set the shared delimiter from the first folder's parent name; for example, reference ""
        // with pattern " " qualifies.
        if ("".equals(StringHelper.trim(name)) && "".equals(StringHelper.trim(pattern)) && this.folders.size() > 0) {
            getFolder().setHierarchyDelimiter(this.folders.get_Item(0).getParentName());
        }

        // Unlike the check above, the pattern is compared untrimmed, so only exactly "*" or "%"
        // rebuilds the mailbox info.
        if ("".equals(StringHelper.trim(name)) && ("*".equals(this.pattern) || "%".equals(this.pattern))) {
            ImapFolderInfo allInBoxes = null;
            ImapFolderInfo archive = null;
            ImapFolderInfo drafts = null;
            ImapFolderInfo flagged = null;
            ImapFolderInfo junk = null;
            ImapFolderInfo sent = null;
            ImapFolderInfo trash = null;
            ImapFolderInfo ingoing = null;
            ImapFolderInfo inbox = null;
            // When several folders share a type, the last one wins; a folder of types 1-8 is never
            // taken as the inbox, whatever its name.
            for (ImapFolderInfo folder : this.folders) {
                switch (folder.getFolderType()) {
                    case 1:
                        allInBoxes = folder;
                        break;
                    case 2:
                        archive = folder;
                        break;
                    case 3:
                        drafts = folder;
                        break;
                    case 4:
                        flagged = folder;
                        break;
                    case 5:
                        junk = folder;
                        break;
                    case 6:
                        sent = folder;
                        break;
                    case 7:
                        trash = folder;
                        break;
                    case 8:
                        ingoing = folder;
                        break;
                    default:
                        // The inbox is matched by name against ImapFolderInfo.IN_BOX with
                        // comparison mode 3; a later match overwrites an earlier one.
                        if (StringHelper.equals(ImapFolderInfo.IN_BOX, folder.getName(), (short) 3)) {
                            inbox = folder;
                        }

                        break;
                }
            }

            // Slots with no matching folder are passed as null; this replaces any mailbox info
            // stored earlier.
            getFolder().setMailboxInfo(new ImapMailboxInfo(allInBoxes, archive, drafts, flagged, junk, sent, trash, ingoing, inbox));
        }
    }
}
