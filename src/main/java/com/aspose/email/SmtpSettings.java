package com.aspose.email;

import com.aspose.email.internal.net.Dns;

/**
 * Connection settings of the SMTP client and the pool of its connections.
 */
class SmtpSettings extends MailSettings
{
    /**
     * One lock guards the hello name, delivery method and pickup folder, so a thread never sees a
     * value half set.
     */
    private final Object settingsLock = new Object();
    private String helloMessage;
    private int deliveryMethod = SmtpDeliveryMethod.Network;
    private String pickupDirectoryLocation;

    /** LOGIN (CachedCredentialAuthenticator) and XOAUTH2 (DefaultAuthenticator). */
    private static AuthenticationSource[] createAuthenticators()
    {
        return new AuthenticationSource[] { new CachedCredentialAuthenticator(), new DefaultAuthenticator() };
    }

    SmtpSettings(SmtpClient client)
    {
        // 25 is the standard SMTP port and matches getDefaultPort; keep the two the same.
        super(client, createAuthenticators(), 25);
    }

    @Override
    public String getProtocolName()
    {
        return "SMTP";
    }

    @Override
    public int getDefaultPort()
    {
        return 25;
    }

    @Override
    protected ConnectionBase createConnection(int connectionId, int subConnectionId)
    {
        // Every connection the pool creates shares these authenticators and this logger; only the
        // two ids differ between connections.
        return new SmtpConnection(this, getAuthenticators(), getLogger(), connectionId, subConnectionId);
    }

    /**
     * Gets or sets the name the client gives in EHLO/HELO; by default the local host name.
     */
    public final String getHelloMessage()
    {
        synchronized (settingsLock)
        {
            // The host name is looked up on the first read and cached. Setting null makes the next
            // read look it up again.
            if (helloMessage == null)
            {
                helloMessage = Dns.getHostName();
            }
            return helloMessage;
        }
    }

    public final void setHelloMessage(String value)
    {
        synchronized (settingsLock)
        {
            helloMessage = value;
        }
    }

    /**
     * Gets or sets how messages are delivered (SmtpDeliveryMethod).
     */
    public final int getDeliveryMethod()
    {
        synchronized (settingsLock)
        {
            return deliveryMethod;
        }
    }

    public final void setDeliveryMethod(int value)
    {
        synchronized (settingsLock)
        {
            deliveryMethod = value;
        }
    }

    /**
     * Gets or sets the folder messages are written to when delivered to a pickup directory.
     */
    public final String getPickupDirectoryLocation()
    {
        synchronized (settingsLock)
        {
            return pickupDirectoryLocation;
        }
    }

    public final void setPickupDirectoryLocation(String value)
    {
        synchronized (settingsLock)
        {
            pickupDirectoryLocation = value;
        }
    }
}
