/*
 * Holds POP3 client settings. The base class receives the hashed and plain credential providers
 * and port 110. Each connection it creates is a Pop3Session that shares its authenticators and
 * logger. It also keeps an STLS availability flag, which Pop3Connector sets while reading server
 * capabilities.
 */
package com.aspose.email;

class Pop3ClientState extends MailSettings
{
    private final Object stateLock = new Object();
    /**
     * Null means not yet known; Pop3Connector only ever sets it to true.
     */
    private Boolean stlsAvailable;

    private static AuthenticationSource[] createAuthMechanisms()
    {
        AuthenticationSource[] result = {
            new Pop3HashedCredentialsProvider(),
            new Pop3PlainCredentialsProvider()
        };
        return result;
    }

    public Pop3ClientState(Pop3Client client)
    {
        super(client, createAuthMechanisms(), 110);
    }

    @Override
    public String getProtocolName()
    {
        return ResourceStringDecoder.decode(new byte[] {});
    }

    @Override
    protected ConnectionBase createConnection(int connectionId, int subConnectionId)
    {
        Pop3Session session = new Pop3Session(this, this.getAuthenticators(), this.getLogger(), connectionId,
            subConnectionId);
        return session;
    }

    /**
     * The lock is released while initialize runs, and the value read afterwards stays null if
     * nothing set it.
     */
    public Boolean getStlsAvailable()
    {
        synchronized (this.stateLock)
        {
            if (this.stlsAvailable != null)
            {
                return this.stlsAvailable;
            }
        }

        this.initialize();

        synchronized (this.stateLock)
        {
            return this.stlsAvailable;
        }
    }

    public void setStlsAvailable(boolean value)
    {
        synchronized (this.stateLock)
        {
            this.stlsAvailable = value;
        }
    }

    @Override
    public int getDefaultPort()
    {
        return 110;
    }
}
