/*
 * Decides whether a mail message is a delivery failure notice and fills a BounceResult with its
 * bounced flag, action code, recipient, status, reason and any returned message. A content type
 * check runs first; a bounced message with attachments is then read either from a name/value
 * status report in its first attachment or from an attached message plus body rules. If the result
 * is still not bounced, a header whose value names the recipient is tried, then rule-based
 * scanning of sender, subject and body. The rules come from an XML resource that is reloaded on
 * each scan, and one shared keyword table maps both report field names and rule values.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.ConfigNode;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.regex.MatchResult;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.resources.ResourceLoader;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 <b>BounceAnalyzer</b> — figures out whether a message is a
 delivery failure notification (bounce) and, if so, fills in a
 {@link BounceResult}.
 */
class BounceAnalyzer {
    /**
     * Resource name of the XML rule set that loadRules opens next to this class.
     */
    static final String rulesPath = ResourceStringDecoder.decode(new byte[]{});

    /** Analyzes a MAPI message by converting it to a MailMessage first. */
    public final BounceResult analyze(MapiMessage message) {
        // The message is converted by the provider registered for its message class, so all
        // analysis runs on the MailMessage path below.
        ArgumentChecks.checkNotNull(message, ResourceStringDecoder.decode(new byte[]{}));
        return analyze(ProviderRegistry.getInstance()
                .getProvider(message.getMessageClass()).convert(message));
    }

    /** Analyzes a mail message. */
    public final BounceResult analyze(MailMessage message) {
        ArgumentChecks.checkNotNull(message, ResourceStringDecoder.decode(new byte[]{}));
        BounceResult result = new BounceResult();
        // Only this content type check can mark the result bounced before the attachment handling,
        // so a message that fails it skips the attachments entirely.
        checkBounceContentType(message, result);
        if (result.isBounced() && message.getAttachments().size() > 0) {
            // The first attachment is treated as a status report only when its name matches a
            // fixed decoded value; any other first attachment goes to the message-and-rules path.
            if (ResourceStringDecoder.decode(new byte[]{}).equals(message.getAttachments().get_Item(0).getName())) {
                parseStatusReport(
                        IntegerFormatter.safeCast(message.getAttachments().get_Item(0).getContentStream(), MemoryStream.class),
                        result);
            } else {
                if (message.getAttachments().get_Item(0).getContentType() != null
                        && ResourceStringDecoder.decode(new byte[]{}).equals(
                        message.getAttachments().get_Item(0).getContentType().getMediaType())) {
                    // An attached message of the matching media type is kept as the returned
                    // original.
                    result.setAttachedMessage(MailMessage.load(
                            message.getAttachments().get_Item(0).getContentStream()));
                }
                scanBodyPatterns(message, result);
            }
            // A matching second attachment replaces any message stored from the first one.
            if (message.getAttachments().size() > 1
                    && message.getAttachments().get_Item(1).getContentType() != null
                    && ResourceStringDecoder.decode(new byte[]{}).equals(message.getAttachments().get_Item(1).getContentType().getMediaType())) {
                result.setAttachedMessage(MailMessage.load(
                        message.getAttachments().get_Item(1).getContentStream()));
            }
        }
        // Fallbacks run in order and each only while nothing has marked the result bounced, so a
        // positive content type check alone stops both.
        if (!result.isBounced())
            checkBounceHeader(message, result);
        if (!result.isBounced())
            scanBodyPatterns(message, result);
        return result;
    }

    /* Marks the message as bounced when a header names the failed recipient. */
    private void checkBounceHeader(MailMessage message, BounceResult result) {
        String failedRecipient = (String) message.getHeaders()
                .getFirstValue(ResourceStringDecoder.decode(new byte[]{}));
        if (!StringHelper.isNullOrEmpty(failedRecipient)) {
            result.setBounced(true);
            // Uses action code 4, the same code the status report gives for its first recognised
            // action value.
            result.setAction(4);
            result.setRecipient(failedRecipient);
        }
    }

    /* Marks the message as bounced when a content type parameter has the expected value. */
    private void checkBounceContentType(MailMessage message, BounceResult result) {
        ContentType ct = (ContentType) message.getHeaders()
                .getFirstValue(ResourceStringDecoder.decode(new byte[]{}));
        // Bounced only when the content type has the decoded parameter and that parameter equals
        // the decoded expected value; a missing header or parameter leaves the result unchanged.
        if (ct != null
                && ct.getParameters().containsKey(ResourceStringDecoder.decode(new byte[]{}))
                && ResourceStringDecoder.decode(new byte[]{}).equals(ct.getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{})))) {
            result.setBounced(true);
        }
    }

    /* Parses the name/value lines of a status report attachment. */
    private void parseStatusReport(MemoryStream stream, BounceResult result) {
        // The report text is decoded with the default encoding and split on a decoded separator
        // into lines.
        String[] chunks = StringHelper.split(com.aspose.email.internal.text.Encoding.getDefault().getString(stream.toArray()),
                new String[]{ResourceStringDecoder.decode(new byte[]{})}, 1);
        for (String line : chunks) {
            String[] nv = StringHelper.splitByChars(line, new char[]{}, (short) 1);
            // Lines that do not split into exactly a name and a value are ignored.
            if (nv.length != 2)
                continue;
            // Only keyword indexes 0 to 3 are report fields; indexes 4 to 8 and unknown names fall
            // through without effect.
            switch (keywordMap.indexOf(nv[0])) {
                case 0:
                    // A decoded substring is removed from the recipient value, and the result is
                    // trimmed again because the removal can leave edge spaces.
                    String salvaged = StringHelper.replace(
                            StringHelper.trim(nv[1]),
                            ResourceStringDecoder.decode(new byte[]{}),
                            StringHelper.EMPTY);
                    result.setRecipient(StringHelper.trim(salvaged));
                    break;
                case 1:
                    // The first matching action value gives code 4, the second gives 1, and any
                    // other value leaves the action as it was.
                    if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.trim(nv[1])))
                        result.setAction(4);
                    else if (ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.trim(nv[1])))
                        result.setAction(1);
                    break;
                case 2:
                    result.setStatus(StringHelper.trim(nv[1]));
                    break;
                case 3:
                    result.setReason(StringHelper.trim(nv[1]));
                    break;
            }
        }
    }

    /**
     * Nine decoded keywords: indexes 0 to 3 are status report field names, indexes 4 to 8 are rule
     * values handled in applyRule.
     */
    private static final CharsetMap keywordMap = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));

    /* Fall back to scanning the sender, subject and body against XML rules. */
    private void scanBodyPatterns(MailMessage message, BounceResult values) {
        // Each rule scores one point per match of its sender, subject and body texts; a body match
        // also applies the rule's action.
        XmlDocument d = loadRules();
        int gain = 0;
        for (ConfigNode rule : (Iterable<ConfigNode>) d.selectNodes(ResourceStringDecoder.decode(new byte[]{}))) {
            int confidence = 0;
            // Every check skips a rule text that trims to nothing, so a blank field never matches.
            if (!"".equals(StringHelper.trim(rule.getValue(ResourceStringDecoder.decode(new byte[]{}))))
                    && message.getFrom() != null
                    && !StringHelper.isNullOrEmpty(message.getFrom().getAddress())
                    && -1 != StringHelper.indexOf(
                    message.getFrom().getAddress(),
                    rule.getValue(ResourceStringDecoder.decode(new byte[]{})),
                    (short) 5)) {
                confidence++;
            }
            if (message.getSubject() != null
                    && !"".equals(StringHelper.trim(rule.getValue(ResourceStringDecoder.decode(new byte[]{}))))
                    && -1 != StringHelper.indexOf(
                    message.getSubject(),
                    rule.getValue(ResourceStringDecoder.decode(new byte[]{})),
                    (short) 5)) {
                confidence++;
            }
            if (!"".equals(StringHelper.trim(rule.getValue(ResourceStringDecoder.decode(new byte[]{}))))
                    && -1 != StringHelper.indexOf(
                    message.getBody(),
                    rule.getValue(ResourceStringDecoder.decode(new byte[]{})),
                    (short) 5)) {
                confidence++;
                applyRule(rule, values);
            }
            // gain keeps the highest score seen so far, so once one rule reaches 2, every later
            // rule also goes on to the recipient search whatever its own score.
            gain = MathUtil.max(confidence, gain);
            // At least two matches are needed; for example a rule matching only the subject scores
            // 1 and is skipped while gain is still 1.
            if (gain <= 1)
                continue;
            String body = message.getBody();
            // The search starts where the rule's body text occurs; when it is not found the index
            // -1 is clamped to 0, so the whole body is searched.
            int startIndex = MathUtil.max(
                    StringHelper.indexOf(
                            body,
                            rule.getValue(ResourceStringDecoder.decode(new byte[]{})),
                            (short) 5), 0);
            String pattern = ResourceStringDecoder.decode(new byte[]{});
            MatchResult match = new StringFormatter(pattern).match(body, startIndex);
            // The recipient is overwritten only on a successful match; otherwise an earlier value
            // stays.
            if (match != null && match.isSuccess()) {
                values.setRecipient(match.getValue());
            }
            // The message counts as bounced even when no recipient was found.
            values.setBounced(true);
            // Scanning stops at the first rule that leaves both a non-zero action and a recipient;
            // otherwise later rules may overwrite either.
            if (values.getAction() != 0
                    && !StringHelper.isNullOrEmpty(values.getRecipient()))
                break;
        }
    }

    private void applyRule(ConfigNode rule, BounceResult values) {
        String valueNode = rule.getValue(ResourceStringDecoder.decode(new byte[]{}));
        // Keyword indexes 4 to 8 select action codes 4, 1, 5, 3 and 2; any other value leaves the
        // action unchanged.
        switch (keywordMap.indexOf(valueNode)) {
            case 4:
                values.setAction(4);
                break;
            case 5:
                values.setAction(1);
                break;
            case 6:
                values.setAction(5);
                break;
            case 7:
                values.setAction(3);
                break;
            case 8:
                values.setAction(2);
                break;
        }
    }

    private XmlDocument loadRules() {
        XmlDocument d = new XmlDocument();
        Stream stream = ResourceLoader.getInstance().getResourceStream(IntegerFormatter.getType(BounceAnalyzer.class), rulesPath);
        try {
            // The stream is disposed in the finally block even when parsing throws.
            d.load(stream);
        } finally {
            if (stream != null)
                stream.dispose();
        }
        return d;
    }
}
