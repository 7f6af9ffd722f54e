/*
 * Connects and logs in to a POP3 server for one operation context. connectWithFallback builds an
 * ordered list of security options from the configured setting and port, and calls connectToHost
 * for each. connectToHost opens the stream, through a proxy if one is set, reads the greeting,
 * applies STARTTLS or a lazy TLS wrapper, and then reads capabilities into the authOptions bit
 * mask. authenticate then tries user-name/password login, APOP and the registered mechanisms in
 * that order, each gated by bits of that mask. The greeting and the mask are shared from
 * connectToHost to the login methods.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.NetworkCredential;

class Pop3Connector extends AsyncOperationContext
{
    /**
     * Login bit mask rebuilt by applySecurityOptions: 8 enables user-name/password login, 0x40
     * APOP, 0x4 the hashed provider and 0x1 the plain provider; the other mechanism bits are only
     * recorded here.
     */
    private int authOptions = 0;
    private Pop3Session session;
    private Pop3ClientState pop3Client;
    /**
     * Greeting text saved by connectToHost; authenticateWithApop takes its timestamp from it.
     */
    private String greeting;

    public Pop3Connector(ConnectionBase connection)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), connection.getSession().getClient());
        Pop3Session sessionConn = (Pop3Session)connection;
        this.session = sessionConn;
        this.attach(sessionConn);
        this.pop3Client = (Pop3ClientState)this.session.getSession();
    }

    public Pop3Connector(AsyncOperationContext context)
    {
        super(ResourceStringDecoder.decode(new byte[] {}), context);
        this.session = (Pop3Session)context.getConnection();
        this.pop3Client = (Pop3ClientState)this.session.getSession();
    }

    @Override
    void start()
    {
        this.connectWithFallback(this.pop3Client.getHost(), this.pop3Client.getPort());
    }

    /**
     * A null list returns at once and keeps the previous mask; otherwise the mask and the
     * capability flag are reset before scanning. Each option is upper-cased and split, and its
     * first part is matched against securityOptionMatcher.
     */
    private void applySecurityOptions(String[] options)
    {
        if (options == null)
        {
            return;
        }

        this.authOptions = 0;
        this.pop3Client.setCapabilitySupported(false);
        for (String option : options)
        {
            if (option == null)
            {
                option = "";
            }
            String[] optionParts = StringHelper.split(StringHelper.toUpperInvariant(option), new char[] {}, (short) 1);
            if (optionParts.length > 0)
            {
                int capabilityIndex = securityOptionMatcher.indexOf(StringHelper.trim(optionParts[0]));
                // Indexes 5 to 9 are capability entries, and index 9 carries mechanism names in
                // its later parts, matched against indexes 10 to 15. Index 6 only turns the STLS
                // flag on; nothing here turns it off.
                switch (capabilityIndex)
                {
                    case 5:
                        this.pop3Client.setCapabilitySupported(true);
                        break;
                    case 6:
                        this.pop3Client.setStlsAvailable(true);
                        break;
                    case 7:
                        this.authOptions |= 0x40;
                        break;
                    case 8:
                        this.authOptions |= 8;
                        break;
                    case 9:
                        if (optionParts.length > 1)
                        {
                            for (int index = 1; index < optionParts.length; ++index)
                            {
                                String authMechanism = StringHelper.trim(optionParts[index]);
                                int authMatchCase = securityOptionMatcher.indexOf(authMechanism);
                                switch (authMatchCase)
                                {
                                    case 10:
                                        this.authOptions |= 0x2;
                                        break;
                                    case 11:
                                        this.authOptions |= 0x4;
                                        break;
                                    case 12:
                                        this.authOptions |= 0x1;
                                        break;
                                    case 13:
                                        this.authOptions |= 0x20;
                                        break;
                                    case 14:
                                        this.authOptions |= 0x10;
                                        break;
                                    case 15:
                                        this.authOptions |= 0x80;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        }

        // With no recognised login method, bit 8 is set so user-name/password login is still
        // tried; a list holding only the index-5 entry gives mask 0, then 8.
        if (this.authOptions == 0)
        {
            this.authOptions |= 8;
        }
    }

    private void connectWithFallback(String host, int port)
    {
        this.pop3Client.setConnecting(true);

        // Each sequence starts with its preferred option. A setting other than 0, 1, 2, 4 or 256
        // leaves it empty, so no connection is attempted and nothing is thrown.
        int[] fallbackSequence = new int[0];
        int preferredOption = this.pop3Client.getSecurityOptions();
        {
            int securityIndex = this.pop3Client.getSecurityOptions();
            switch (securityIndex)
            {
                case 0:
                    fallbackSequence = new int[] { 0 };
                    break;

                case 1:
                    fallbackSequence = new int[] { 1 };
                    break;

                case 2:
                    fallbackSequence = new int[] { 2 };
                    break;

                // Setting 4 tries options 1 and 2 in an order chosen by port: on 110 option 1 goes
                // first, on any other port option 2; port 995 gives {2, 1}.
                case 4:
                    switch(port)
                    {
                        case 110:
                            preferredOption = 1;
                            fallbackSequence = new int[]
                            { 1, 2 };
                            break;

                        default:
                            preferredOption = 2;
                            fallbackSequence = new int[]
                            { 2, 1 };
                            break;
                    }
                    break;

                // Setting 256 tries all three options: 0, 1, 2 on port 110, and the reverse on any
                // other port.
                case 256:
                    switch(port)
                    {
                        case 110:
                            preferredOption = 0;
                            fallbackSequence = new int[]
                            { 0, 1, 2 };
                            break;

                        default:
                            preferredOption = 2;
                            fallbackSequence = new int[]
                            { 2, 1, 0 };
                            break;
                    }
                    break;

                default:
                    break;
            }
        }

        RuntimeException occuredException = null;
        int[] sequence = fallbackSequence;
        int count = sequence.length;
        // The first option that connects, and authenticates when that is requested, is stored as
        // the used option and ends the method.
        for (int index = 0; index < count; ++index)
        {
            int option = sequence[index];
            try
            {
                this.session.resetConnection();
                this.connectToHost(host, port, option);

                if (this.pop3Client.isAuthenticationRequested())
                {
                    this.authenticate(host, port);
                }

                this.pop3Client.setUsedSecurityOptions(option);
                return;
            }
            catch (RuntimeException ex)
            {
                this.session.resetConnection();
                // Only the error from the preferred option, which is always tried first, is kept.
                // If every attempt fails, the caller sees why the preferred one failed; a later
                // success drops that error.
                if (option == preferredOption)
                {
                    occuredException = ex;
                }

                // An SSPIException from the preferred option stops the loop and skips the
                // remaining fallbacks.
                if (IntegerFormatter.isInstanceOf(occuredException, SSPIException.class))
                {
                    break;
                }
            }
        }

        if (occuredException != null)
        {
            throw new AsposeException(occuredException.getMessage(), occuredException);
        }
    }

    /**
     * Opens one connection with the given option. Option 0 connects plainly. Option 1 reads the
     * greeting first, runs StartTlsCommand and then wraps the stream. Option 2 wraps the stream
     * before the greeting is read. Every option ends by reading capabilities and rebuilding
     * authOptions.
     */
    private void connectToHost(String host, int port, int option)
    {
        if (this.getConnection().getStream() != null)
        {
            try
            {
                // Any stream left by an earlier attempt is closed first, and errors while closing
                // are ignored.
                this.getConnection().getStream().dispose();
            }
            catch (RuntimeException ex)
            {
            }
        }

        this.getConnection().log(StringHelper.format("\r\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Connect to: {0}:{1} SecurityOptions.{2} <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\r\n\r\n", new Object[]
        { host, port, EnumExtensions.toString(SecurityOptions.class, option) }));
        // Drops the session's UidlTable so none carries over from a previous connection.
        this.session.clearSession();

        // With a proxy, the socket goes to the proxy address, and setUpStream below then tunnels
        // it to the real host and port.
        StreamOwner streamOwner = this.pop3Client.getProxy() != null
            ? new StreamOwner(this.pop3Client.getProxy().getAddress(), this.pop3Client.getProxy().getPort())
            : new StreamOwner(host, port);

        this.session.setStream(this.session.createStream(streamOwner));

        if (this.pop3Client.getProxy() != null)
        {
            this.pop3Client.getProxy().setUpStream(this.session.getStream(), host, port);
        }

        if (option == 1)
        {
            Pop3ConnectionInitCommand initStartTls = new Pop3ConnectionInitCommand(this);
            initStartTls.execute();

            // Option 1 reads the greeting here, before STARTTLS, because the greeting read further
            // down is skipped for it.
            this.greeting = initStartTls.getResponse() != null ? initStartTls.getResponse().getText() : null;

            new StartTlsCommand(this).execute();
        }

        if (option == 1 || option == 2)
        {
            // LazyLoadingStream gets streamOwner's host, which is the proxy address when a proxy
            // is used.
            this.getConnection().getStream().setInnerStream(new LazyLoadingStream(streamOwner.getHost(), this.getConnection().getStream().getInnerStream(), streamOwner, this.pop3Client));
        }

        if(option != 1)
        {
            Pop3ConnectionInitCommand init = new Pop3ConnectionInitCommand(this);
            init.execute();

            this.greeting = init.getResponse() != null ? init.getResponse().getText() : null;
        }

        // Setup auth options
        CapabilityCommand capability = new CapabilityCommand(this);
        capability.execute();
        this.session.setCapabilities(capability.getCapabilities());
        this.applySecurityOptions(this.session.getCapabilities());
    }

    /**
     * Tries user-name/password login, then APOP, then the mechanisms, stops at the first success,
     * and throws Pop3Exception when all fail. A zero mask, which happens only if no capability
     * list was ever applied, skips login without error.
     */
    private void authenticate(String host, int port)
    {
        if (this.authOptions != 0)
        {
            if (this.loginWithPassword(host, port))
            {
                return;
            }

            if (this.authenticateWithApop(host, port))
            {
                return;
            }

            if (this.authenticateWithMechanisms(host, port))
            {
                return;
            }

            throw new Pop3Exception("Authentication failed.");
        }
    }

    /**
     * Each enabled authenticator looks up the credential under its own name and runs
     * AuthenticateCommand only if canAuthenticate accepts it. A rejected response moves on to the
     * next mechanism.
     */
    private boolean authenticateWithMechanisms(String host, int port)
    {
        for (AuthenticationSource authMechanism : this.session.getAuthenticators().getValues())
        {
            if (this.isMechanismEnabled(authMechanism))
            {
                NetworkCredential credential = this.pop3Client.getCredentials() == null ? null : this.pop3Client.getCredentials()
                    .getCredential(host, port, authMechanism.getName());
                if (authMechanism.canAuthenticate(credential))
                {
                    AuthenticateCommand authenticationCommand = new AuthenticateCommand(this, authMechanism);
                    authenticationCommand.execute();
                    if (authenticationCommand.getResponse().isSuccess())
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The hashed provider needs bit 4 and the plain provider bit 1; any other authenticator type
     * is never enabled.
     */
    private boolean isMechanismEnabled(AuthenticationSource authMechanism)
    {
        if (IntegerFormatter.isInstanceOf(authMechanism, Pop3HashedCredentialsProvider.class) && (this.authOptions & 4) > 0)
        {
            return true;
        }

        if (IntegerFormatter.isInstanceOf(authMechanism, Pop3PlainCredentialsProvider.class) && (this.authOptions & 1) > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Needs bit 8 and a LOGIN credential. The password is sent only after the server accepts the
     * user name, and the result is whether the password response succeeded.
     */
    private boolean loginWithPassword(String host, int port)
    {
        if ((this.authOptions & 8) != 8)
        {
            return false;
        }

        NetworkCredential credential = this.pop3Client.getCredentials() == null ? null : this.pop3Client.getCredentials()
            .getCredential(host, port, CommandConstants.LOGIN);
        if (credential != null)
        {
            ImapCommandLineWriter userCommand = new ImapCommandLineWriter(this, credential.getUserName());
            userCommand.execute();
            if (userCommand.getResponse().isSuccess())
            {
                ResponseCommand passwordCommand = new ResponseCommand(this, credential.getPassword());
                passwordCommand.execute();
                return passwordCommand.getResponse().isSuccess();
            }
        }

        return false;
    }

    /**
     * Returns false unless bit 0x40 is set, credentials exist, an APOP credential is found and a
     * greeting was saved.
     */
    private boolean authenticateWithApop(String host, int port)
    {
        if ((this.authOptions & 64) != 64)
        {
            return false;
        }

        if (this.pop3Client.getCredentials() == null)
        {
            return false;
        }

        NetworkCredential credential = this.pop3Client.getCredentials() == null ? null : this.pop3Client.getCredentials()
            .getCredential(host, port, CommandConstants.APOP);
        if (credential == null)
        {
            return false;
        }

        if (StringHelper.isNullOrEmpty(this.greeting))
        {
            return false;
        }

        // The timestamp is the last space-separated token of the trimmed greeting, so "+OK ready
        // <abc.1>" gives "<abc.1>".
        String[] greetingParts = StringHelper.split(StringHelper.trim(this.greeting), ' ');
        String timestamp = null;
        if (greetingParts != null && greetingParts.length > 0)
        {
            timestamp = greetingParts[greetingParts.length - 1];
        }

        if (StringHelper.isNullOrEmpty(timestamp))
        {
            return false;
        }

        EncodedCommand command = new EncodedCommand(this, credential.getUserName(), credential.getPassword(), timestamp);
        command.execute();
        return command.getResponse().isSuccess();
    }

    /**
     * Sixteen names looked up by index. applySecurityOptions acts on indexes 5 to 9 for capability
     * lines and 10 to 15 for mechanism names; other indexes are ignored.
     */
    private static final CharsetMap securityOptionMatcher = new CharsetMap(
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}),
        ResourceStringDecoder.decode(new byte[] {}));
}
