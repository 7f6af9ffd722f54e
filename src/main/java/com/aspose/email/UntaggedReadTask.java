package com.aspose.email;

/// Reads the lines the IMAP server sends on its own (its greeting, or untagged status updates)
/// without writing a command first.
class UntaggedReadTask extends AsyncTaskBase
{
    public UntaggedReadTask(AsyncOperationContext owner)
    {
        // The command text is empty because send writes nothing and only marks the task as sent.
        super("", owner);
    }

    /// Nothing is written: the server speaks first.
    @Override
    public void send()
    {
        setSent(true);
    }

    /// Accepts the untagged lines unless the server says BYE.
    @Override
    public void verify()
    {
        checkResponses(0);
    }
}
