/*
 * Connects an ImapClientContext for each security mode that start picks from the options and port,
 * until one works. Each attempt resets the session, calls connectTo, authenticates if requested,
 * reads capabilities, records the mode and selects the inbox. connectTo opens the stream, through
 * a proxy if one is set, performs the greeting and TLS steps for the mode and reads capabilities.
 * authenticate tries each allowed authenticator and then falls back to a login command. The first
 * attempt that completes returns; otherwise any recorded error is rethrown wrapped.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.NetworkCredential;

/**
 * Connects to the Imap server and authenticates the connection.
 */
class ReconnectAction extends AsyncOperationContext
{
    /**
     * Options read from the session; this class also writes namespace support and the security
     * mode used into them.
     */
    private ImapConnection options;
    private ImapClientContext session;


    /**
     * Used when no operation is running: the parent is the session's parent context and the action
     * is attached to the given context, which must be an ImapClientContext.
     */
    public ReconnectAction(ConnectionBase con)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), con.getSession().getParentContext());

        session = (ImapClientContext) con;
        attach(session);
        options = (ImapConnection) session.getSession();
    }

    /**
     * Used to wrap an existing operation: the context comes from the parent, and no attach is
     * made.
     */
    public ReconnectAction(AsyncOperationContext parent)
    {
        super(ResourceStringDecoder.decode(new byte[]{}), parent);
        session = (ImapClientContext) parent.getClientContext();
        options = (ImapConnection) session.getSession();
    }


    @Override
    void start()
    {
        connectWithSecurity(options.getHost(), options.getPort());
    }

    private void connectWithSecurity(String hostName, int port)
    {
        // Namespace support is marked true before any mode is tried.
        options.setNamespaceSupported(true);

        /// See if SecurityOptions is set to Auto and adjust value according to the port number.
        /// Depending on port's value default mode of operation needs to be established.
        /// This mode will be tried first and if it fails the other one will be tried.

        int[] modes = new int[]{};
        // syncStart is the mode whose failure is remembered; for the automatic settings it is the
        // first mode in the list.
        int syncStart = options.getSecurityOptions();
        switch (options.getSecurityOptions())
        {
            // 0, 1 and 2 are single fixed modes. 4 tries 1 then 2 on port 143 and 2 then 1
            // elsewhere. 256 tries 0, 1, 2 on port 143 and the reverse elsewhere. Any other value
            // leaves the list empty, so nothing is tried and nothing is thrown.
            case 0:
                modes = new int[]{0};
                break;
            case 1:
                modes = new int[]{1};
                break;
            case 2:
                modes = new int[]{2};
                break;
            case 4:
                switch (port)
                {
                    case 143:
                        syncStart = 1;
                        modes = new int[]{1, 2};
                        break;
                    default:
                        syncStart = 2;
                        modes = new int[]{2, 1};
                        break;
                }
                break;
            case 256:
                switch (port)
                {
                    case 143:
                        syncStart = 0;
                        modes = new int[]{0, 1, 2};
                        break;
                    default:
                        syncStart = 2;
                        modes = new int[]{2, 1, 0};
                        break;
                }
                break;
            default:
                break;
        }
        RuntimeException oldTE = null;
        for (int attemptingMode : modes)
        {
            try
            {
                // Each attempt starts from a reset connection so an earlier, half-finished attempt
                // does not carry over.
                session.resetConnection();
                connectTo(hostName, port, attemptingMode);
                //if user has requested authentication, try to authenticate
                if (options.isAuthenticationRequested())
                {
                    try
                    {
                        authenticate(hostName, port);
                    }
                    catch (RuntimeException e)
                    {
                        // Walks the cause chain to the first ImapException, if there is one.
                        Throwable excToCheck = e;
                        while (!IntegerFormatter.isInstanceOf(excToCheck, ImapException.class) &&
                                excToCheck.getCause() != null)
                        {
                            excToCheck = excToCheck.getCause();
                        }

                        if (IntegerFormatter.isInstanceOf(excToCheck, ImapException.class))
                        {
                            ImapException ie = IntegerFormatter.castTo(excToCheck, ImapException.class);
                            // An ImapException with status 1 stops all further modes and becomes
                            // the error thrown.
                            if (ie.getStatusCode() == 1)
                            {
                                oldTE = ie;
                                break;
                            }
                        }

                        // Otherwise the first authentication error is kept, and the next mode is
                        // tried unless the kept error is an SSPIException.
                        if (oldTE == null)
                        {
                            oldTE = e;
                        }

                        if (IntegerFormatter.isInstanceOf(oldTE, SSPIException.class))
                        {
                            //SSPI failed to log the user in, report the problem
                            break;
                        }
                        //don't know how to deal with the exception raised, let's try again
                        continue;
                    }
                }

                // Capabilities are read again after authentication, and the mode is recorded as
                // used before the inbox is opened.
                ReadCapabilityTask ce = new ReadCapabilityTask(this);
                ce.execute();
                options.setUsedSecurityOptions(attemptingMode);
                //open the inbox to ensure collection of needed information
                openInbox();
                return;
            }
            catch (RuntimeException e)
            {
                // A failure anywhere in the attempt resets the connection; only the syncStart
                // mode's error is kept, replacing any earlier one.
                session.resetConnection();
                if (attemptingMode == syncStart)
                {
                    oldTE = e;
                }
            }
        }

        if (oldTE != null)
        {
            // Wraps the kept error and keeps it as the cause.
            throw new AsposeException(oldTE.getMessage(), oldTE);
        }
    }

    /**
     * Disposes any existing stream, ignoring errors from doing so, logs the target and opens a new
     * stream. The stream goes to the proxy when one is set, which then sets up the path to
     * hostName and port, or to the server otherwise.
     */
    private void connectTo(String hostName, int port, int mode)
    {
        if (getClientContext().getStream() != null)
        {
            try
            {
                getClientContext().getStream().dispose();
            }
            catch (RuntimeException ex)
            {
            }
        }
        //write the info to the log
        getClientContext().log(StringHelper.format("\r\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Connect to: {0}:{1} SecurityOptions.{2} <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\r\n\r\n",
                new Object[]{hostName, Integer.valueOf(port), EnumExtensions.toString(SecurityOptions.class, mode)}));

        //endpoint of the proxy, if one is set, otherwise of the server
        final StreamOwner storedStream = options.getProxy() != null ? new StreamOwner(options.getProxy().getAddress(),
                options.getProxy().getPort()) : new StreamOwner(hostName, port);

        getClientContext().setStream(getClientContext().createStream(storedStream));

        //use proxy if needed.
        if (options.getProxy() != null)
        {
            options.getProxy().setUpStream(getClientContext().getStream(), hostName, port);
        }

        //reset the connection state
        session.setState(0);

        //choose connect method according to specified security mode
        switch (mode)
        {

            // Mode 0 only reads the server greeting.
            case 0:
                {
                    UntaggedReadTask or = new UntaggedReadTask(this);
                    or.execute();

                    break;
                }

            case 1:
                UntaggedReadTask or = new UntaggedReadTask(this);
                or.execute();

                // The stream is wrapped for TLS only after StartTlsTask returns, as STARTTLS
                // requires.
                new StartTlsTask(this).execute();
                //replace connection stream with an SSL-wrapped one
                getClientContext().getStream().setInnerStream(new LazyLoadingStream(storedStream.getHost(),
                        getClientContext().getStream().getInnerStream(), storedStream, options));
                break;

            case 2:
                //replace connection stream with an SSL-wrapped one
                getClientContext().getStream().setInnerStream(new LazyLoadingStream(storedStream.getHost(),
                        getClientContext().getStream().getInnerStream(), storedStream, options));
                //read OK
                UntaggedReadTask readOkResponseTask2 = new UntaggedReadTask(this);
                readOkResponseTask2.execute();
                break;

            default:
                // Any other mode fails the attempt, and connectWithSecurity handles it like any
                // other error.
                throw new AsposeInvalidOperationException("Operation is not supported");
        }

        //fill capabilities information
        new ReadCapabilityTask(this).execute();

        //do ID command
        if (options.getCompressSupported() != null && options.getCompressSupported() &&
                options.isUseIdentification())
        {
            // The ID command is sent only when getCompressSupported is true and identification is
            // on; its failure is ignored so it cannot fail the connect.
            ImapIdentifyRequest ic = new ImapIdentifyRequest(this, options.getIdentificationInfo());
            try
            {
                ic.execute();
            }
            catch (RuntimeException e)
            {
                //suppress this
            }
        }
    }

    /// <summary>
    /// Selects inbox to ensure that all required information is available.
    /// </summary>
    private void openInbox()
    {
        ImapConnection imapOptions = options;
        // A LIST with null arguments is sent only while the hierarchy delimiter is still unknown.
        if (!imapOptions.hasHierarchyDelimiter())
        {
            //send list command to define hierarchy delimiter
            ImapListCommand hierarchyInfo = new ImapListCommand(this, null, null, false);
            hierarchyInfo.execute();
        }

        // A LIST with "*" fills in mailbox information when it is missing.
        if (!imapOptions.hasMailboxInfo())
        {
            //send list command to define Special Use mailboxes
            ImapListCommand listCmd = new ImapListCommand(this, null, "*", false);
            listCmd.execute();
        }
        String inboxName;
        inboxName = imapOptions.getMailboxInfo().getInbox() != null
                ? imapOptions.getMailboxInfo().getInbox().getName() : null;
        if (inboxName == null)
        {
            inboxName = "";
        }

        // The inbox found by LIST is selected when it has a non-blank name; otherwise the mailbox
        // name from the options is selected.
        if (imapOptions.hasMailboxInfo() && imapOptions.getMailboxInfo().getInbox() != null &&
                "".equals(StringHelper.trim(inboxName)) == false)
        {
            //select inbox
            ImapSelectFolderCommand2 selectCmd = new ImapSelectFolderCommand2(this,
                    imapOptions.getMailboxInfo().getInbox().getName());
            selectCmd.execute();
        }
        else
        {
            //select requested folder
            ImapSelectFolderCommand2 selectCmd = new ImapSelectFolderCommand2(this, imapOptions.getMailboxName());
            selectCmd.execute();
        }
    }

    /// <summary>
    /// Authenticates a connection using user input specified in an options object.
    /// </summary>
    private void authenticate(String hostName, int port)
    {
        try
        {
            // Returns without authenticating when there are no credentials and default credentials
            // are off; the finally block still runs.
            if (options.getCredentials() == null && !options.isUseDefaultCredentials())
            {
                return;
            }

            // The flag given to each PendingRequest is true only when getSpecialUseSupported is
            // non-null and true.
            boolean saslIrSupported = options.getSpecialUseSupported() != null && options.getSpecialUseSupported();

            // Authenticators are tried in the order getValues returns them; each ProtocolHandler
            // gets the host first, even if it is then not allowed.
            for (AuthenticationSource method : getClientContext().getAuthenticators().getValues())
            {
                if (method instanceof ProtocolHandler)
                {
                    ProtocolHandler cpam = (ProtocolHandler) method;
                    cpam.setHost(hostName);
                }

                if (isMethodAllowed(method))
                {
                    NetworkCredential cred = options.getCredentials() == null ? null : options.getCredentials().getCredential(hostName,
                            port, method.getMechanism());

                    // A method runs only if it is allowed and accepts the credential, which may be
                    // null. Its exceptions are swallowed, and a response whose getLength() is 0
                    // ends authentication; otherwise the next method is tried.
                    if (method.canAuthenticate(cred) == true)
                    {
                        PendingRequest tc = new PendingRequest(this, method, saslIrSupported);
                        try
                        {
                            tc.execute();
                        }
                        catch (RuntimeException e)
                        {
                        }

                        if (tc.getResponse().getLength() == 0)
                        {
                            return;
                        }
                    }
                }
            }

            //last resort, use basic login
            NetworkCredential cred = options.getCredentials() == null ? null : options.getCredentials().getCredential(hostName, port,
                    "LOGIN");

            // The fallback needs a credential for "LOGIN"; without one, authentication fails.
            if (cred == null)
            {
                throw new ImapException("Authentication failed.");
            }
            ImapCommandWithArgs go = new ImapCommandWithArgs(this, cred.getUserName(), cred.getPassword());
            go.execute();

            ImapResponseLine resp = (ImapResponseLine) go.getResult();

            // A getLength() of 0 means success; any other value is thrown as an ImapException with
            // that value and the response text.
            if (resp.getLength() == 0)
            {
                return;
            }
            else
            {
                throw new ImapException(resp.getLength(), resp.getCachedText());
            }
        }
        finally
        {
            {
                // Runs on every exit, success or failure: if the state is 1 and a folder is
                // selected, that folder is selected again.
                if (session.getState() == 1 &&
                        session.getSelectedFolder() != null)
                {
                    new SelectFolderAction(this, session.getSelectedFolder().getName()).execute();
                }
            }
        }
    }

    /**
     * Each authenticator type is enabled by one bit of the value from getFetchBatchSize: 0x100 for
     * DefaultAuthenticator, 8 for PlainCredentialAuthenticator, 0x20 for
     * CachedCredentialAuthenticator and 2 for PlusPrefixAuthenticator. Any other type is refused.
     * For example, a value of 0x28 allows only the plain and cached ones.
     */
    private boolean isMethodAllowed(AuthenticationSource method)
    {
        int int32 = options.getFetchBatchSize();

        if (IntegerFormatter.isInstanceOf(method, DefaultAuthenticator.class) &&
                ((int32 & 0x100) > 0))
        {
            return true;
        }

        if (IntegerFormatter.isInstanceOf(method, PlainCredentialAuthenticator.class) &&
                ((int32 & 8) > 0))
        {
            return true;
        }

        if (IntegerFormatter.isInstanceOf(method, CachedCredentialAuthenticator.class) &&
                ((int32 & 0x20) > 0))
        {
            return true;
        }

        if (IntegerFormatter.isInstanceOf(method, PlusPrefixAuthenticator.class) &&
                ((int32 & 2) > 0))
        {
            return true;
        }

        return false;
    }


}
