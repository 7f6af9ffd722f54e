package com.aspose.email;

/**
 * The out-of-office mail tip of a recipient: the reply and the time it applies.
 */
public class OutOfOfficeMailTip {
    private final ReplyBody replyBody;
    private final DateRange duration;

    public OutOfOfficeMailTip(ReplyBody replyBody, DateRange duration) {
        this.replyBody = replyBody;
        this.duration = duration;
    }

    public ReplyBody getReplyBody() {
        return replyBody;
    }

    public DateRange getDuration() {
        return duration;
    }
}
