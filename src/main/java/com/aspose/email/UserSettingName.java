package com.aspose.email;

/**
 * 
 * Requests that Autodiscover return a specific user setting.
 * 
 
 * */
public final class UserSettingName extends com.aspose.email.system.Enum
{
	private UserSettingName() {}
	
	
    /**
     *
     * The user's display name.
     *
     
     *
     */
    public final static int UserDisplayName = 0;

    /**
     *
     * The user's distinguished name (DN) in the Active Directory directory service forest.
     *
     
     *
     */
    public final static int UserDN = 1;

    /**
     *
     * A value that can be used to detect when Outlook accounts need to be reconfigured.
     *
     
     *
     */
    public final static int UserDeploymentId = 2;

    /**
     *
     * The name of the Exchange server that contains the user's mailbox.
     *
     
     *
     */
    public final static int InternalMailboxServer = 3;

    /**
     *
     * The name of the Exchange server that Outlook requires MAPI/RPC connections to.
     *
     
     *
     */
    public final static int InternalRpcClientServer = 4;

    /**
     *
     * A qualified domain name that corresponds to the internal Exchange server that contains the user's mailbox.
     *
     
     *
     */
    public final static int InternalMailboxServerDN = 5;

    /**
     *
     * The Exchange Control Panel (ECP) URL on the Client Access server that can be used for Microsoft Exchange Online in the intranet.
     *
     
     *
     */
    public final static int InternalEcpUrl = 6;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's voice mail settings.
     *
     
     *
     */
    public final static int InternalEcpVoicemailUrl = 7;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's subscriptions page.
     *
     
     *
     */
    public final static int InternalEcpEmailSubscriptionsUrl = 8;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's mobile text messaging settings.
     *
     
     *
     */
    public final static int InternalEcpTextMessagingUrl = 9;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's delivery reports group settings.
     *
     
     *
     */
    public final static int InternalEcpDeliveryReportUrl = 10;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's retention policy tags group settings.
     *
     
     *
     */
    public final static int InternalEcpRetentionPolicyTagsUrl = 11;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's published calendar settings.
     *
     
     *
     */
    public final static int InternalEcpPublishingUrl = 12;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's photo page.
     *
     
     *
     */
    public final static int InternalEcpPhotoUrl = 13;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's feed settings page.
     *
     
     *
     */
    public final static int InternalEcpConnectUrl = 14;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's team mailboxes.
     *
     
     *
     */
    public final static int InternalEcpTeamMailboxUrl = 15;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the page for creating a team mailbox.
     *
     
     *
     */
    public final static int InternalEcpTeamMailboxCreatingUrl = 16;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the page for editing a team mailbox.
     *
     
     *
     */
    public final static int InternalEcpTeamMailboxEditingUrl = 17;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the page for hiding a team mailbox.
     *
     
     *
     */
    public final static int InternalEcpTeamMailboxHidingUrl = 18;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's extensions installation page.
     *
     
     *
     */
    public final static int InternalEcpExtensionInstallationUrl = 19;

    /**
     *
     * The EWS URL on the Client Access server that can be used for Exchange in the intranet.
     *
     
     *
     */
    public final static int InternalEwsUrl = 20;

    /**
     *
     * The EWS managed API URL on the Client Access server that can be used for Exchange in the intranet.
     *
     
     *
     */
    public final static int InternalEmwsUrl = 21;

    /**
     *
     * The offline address book (OAB) URL on the Client Access server that can be used for Exchange in the intranet.
     *
     
     *
     */
    public final static int InternalOABUrl = 22;

    /**
     *
     * The URL that has the intranet photos settings.
     *
     
     *
     */
    public final static int InternalPhotosUrl = 23;

    /**
     *
     * The URL that has the intranet Unified Messaging settings.
     *
     
     *
     */
    public final static int InternalUMUrl = 24;

    /**
     *
     * The intranet web client URLs.
     *
     
     *
     */
    public final static int InternalWebClientUrls = 25;

    /**
     *
     * The printable address for user messages.
     *
     
     *
     */
    public final static int MailboxDN = 26;

    /**
     *
     * The server that contains the user's public folders.
     *
     
     *
     */
    public final static int PublicFolderServer = 27;

    /**
     *
     * The name of the Active Directory server.
     *
     
     *
     */
    public final static int ActiveDirectoryServer = 28;

    /**
     *
     * The external name of the Client Access server.
     *
     
     *
     */
    public final static int ExternalMailboxServer = 29;

    /**
     *
     * A Boolean value that specifies whether Outlook connects to the external Client Access server by using Transport Layer Security (TLS).
     *
     
     *
     */
    public final static int ExternalMailboxServerRequiresSSL = 30;

    /**
     *
     * A comma-separated list of authentication types that Outlook can use when it connects to the external Client Access server.
     *
     
     *
     */
    public final static int ExternalMailboxServerAuthenticationMethods = 31;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's voice mail settings for external.
     *
     
     *
     */
    public final static int EcpVoicemailUrlFragment = 32;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's subscriptions page for external.
     *
     
     *
     */
    public final static int EcpEmailSubscriptionsUrlFragment = 33;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's mobile text messaging settings for external.
     *
     
     *
     */
    public final static int EcpTextMessagingUrlFragment = 34;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's delivery reports group settings for external.
     *
     
     *
     */
    public final static int EcpDeliveryReportUrlFragment = 35;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's retention policy tags group settings for external.
     *
     
     *
     */
    public final static int EcpRetentionPolicyTagsUrlFragment = 36;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's published calendar settings for external.
     *
     
     *
     */
    public final static int EcpPublishingUrlFragment = 37;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's photo page for external.
     *
     
     *
     */
    public final static int EcpPhotoUrlFragment = 38;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's feed settings page for external.
     *
     
     *
     */
    public final static int EcpConnectUrlFragment = 39;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's team mailboxes for external.
     *
     
     *
     */
    public final static int EcpTeamMailboxUrlFragment = 40;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the page for creating a team mailbox for external.
     *
     
     *
     */
    public final static int EcpTeamMailboxCreatingUrlFragment = 41;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the page for editing a team mailbox for external.
     *
     
     *
     */
    public final static int EcpTeamMailboxEditingUrlFragment = 42;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's extensions installation page for external.
     *
     
     *
     */
    public final static int EcpExtensionInstallationUrlFragment = 43;

    /**
     *
     * The ECP URL on the Client Access server that can be used for Exchange Online in the Internet.
     *
     
     *
     */
    public final static int ExternalEcpUrl = 44;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's voice mail settings.
     *
     
     *
     */
    public final static int ExternalEcpVoicemailUrl = 45;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's subscriptions page.
     *
     
     *
     */
    public final static int ExternalEcpEmailSubscriptionsUrl = 46;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's mobile text messaging settings.
     *
     
     *
     */
    public final static int ExternalEcpTextMessagingUrl = 47;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's delivery reports group settings.
     *
     
     *
     */
    public final static int ExternalEcpDeliveryReportUrl = 48;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's retention policy tags group settings.
     *
     
     *
     */
    public final static int ExternalEcpRetentionPolicyTagsUrl = 49;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to a user's published calendar settings.
     *
     
     *
     */
    public final static int ExternalEcpPublishingUrl = 50;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's photo page.
     *
     
     *
     */
    public final static int ExternalEcpPhotoUrl = 51;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's feed settings page.
     *
     
     *
     */
    public final static int ExternalEcpConnectUrl = 52;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's team mailboxes.
     *
     
     *
     */
    public final static int ExternalEcpTeamMailboxUrl = 53;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the page for creating a team mailbox.
     *
     
     *
     */
    public final static int ExternalEcpTeamMailboxCreatingUrl = 54;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the page for editing a team mailbox.
     *
     
     *
     */
    public final static int ExternalEcpTeamMailboxEditingUrl = 55;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the page for hiding a team mailbox.
     *
     
     *
     */
    public final static int ExternalEcpTeamMailboxHidingUrl = 56;

    /**
     *
     * The URL fragment to add to an ECP URL in order to navigate to the user's extensions installation page.
     *
     
     *
     */
    public final static int ExternalEcpExtensionInstallationUrl = 57;

    /**
     *
     * The EWS URL on the Client Access server that can be used for Exchange Online in the Internet.
     *
     
     *
     */
    public final static int ExternalEwsUrl = 58;

    /**
     *
     * The EWS managed API URL on the Client Access server that can be used for Exchange Online in the Internet.
     *
     
     *
     */
    public final static int ExternalEmwsUrl = 59;

    /**
     *
     * The offline address book (OAB) URL on the Client Access server that can be used for Exchange Online in the Internet.
     *
     
     *
     */
    public final static int ExternalOABUrl = 60;

    /**
     *
     * The URL that has the Internet photo settings.
     *
     
     *
     */
    public final static int ExternalPhotosUrl = 61;

    /**
     *
     * The URL that has the Internet Unified Messaging settings.
     *
     
     *
     */
    public final static int ExternalUMUrl = 62;

    /**
     *
     * The Internet web client URLs.
     *
     
     *
     */
    public final static int ExternalWebClientUrls = 63;

    /**
     *
     * A Boolean value that indicates if the user's Exchange server supports sharing calendar information.
     *
     
     *
     */
    public final static int CrossOrganizationSharingEnabled = 64;

    /**
     *
     * One or more secondary mailboxes that the user is authorized to access.
     *
     
     *
     */
    public final static int AlternateMailboxes = 65;

    /**
     *
     * The version of the email client the user is running.
     *
     
     *
     */
    public final static int CasVersion = 66;

    /**
     *
     * The schemas supported by the Exchange server.
     *
     
     *
     */
    public final static int EwsSupportedSchemas = 67;

    /**
     *
     * The amount of time to wait until connection to the internal Post Office Protocol version 3 (POP3) is closed.
     *
     
     *
     */
    public final static int InternalPop3Connections = 68;

    /**
     *
     * The amount of time to wait until connection to the external POP3 is closed.
     *
     
     *
     */
    public final static int ExternalPop3Connections = 69;

    /**
     *
     * The amount of time to wait until connection to the internal Internet Message Access Protocol version 4 (IMAP4) is closed.
     *
     
     *
     */
    public final static int InternalImap4Connections = 70;

    /**
     *
     * The amount of time to wait until the connection to the external IMAP4 is closed.
     *
     
     *
     */
    public final static int ExternalImap4Connections = 71;

    /**
     *
     * The amount of time to wait until connections to the internal Simple Mail Transfer Protocol (SMTP) are closed.
     *
     
     *
     */
    public final static int InternalSmtpConnections = 72;

    /**
     *
     * The amount of time to wait until connections to the external SMTP are closed.
     *
     
     *
     */
    public final static int ExternalSmtpConnections = 73;

    /**
     *
     * A Boolean value that indicates whether the Exchange server uses Outlook Anywhere to connect to the Exchange mailbox.
     *
     
     *
     */
    public final static int InternalServerExclusiveConnect = 74;

    /**
     *
     * The maximum version of the EWS protocol that the external Exchange server supports.
     *
     
     *
     */
    public final static int ExternalEwsVersion = 75;

    /**
     *
     * The mobile device policy for the user.
     *
     
     *
     */
    public final static int MobileMailboxPolicy = 76;

    /**
     *
     * The Microsoft SharePoint document sharing locations.
     *
     
     *
     */
    public final static int DocumentSharingLocations = 77;

    /**
     *
     * A Boolean value that indicates whether the user's mailbox is in Microsoft Exchange Online or Microsoft Office 365.
     *
     
     *
     */
    public final static int UserMSOnline = 78;

    /**
     *
     * A comma-separated list of authentication methods available.
     *
     
     *
     */
    public final static int InternalMailboxServerAuthenticationMethods = 79;

    /**
     *
     * The versions of the Exchange server that hosts this mailbox.
     *
     
     *
     */
    public final static int MailboxVersion = 80;

    /**
     *
     * The SharePoint My Site host URL.
     *
     
     *
     */
    public final static int SPMySiteHostURL = 81;

    /**
     *
     * The site request URL.
     *
     
     *
     */
    public final static int SiteMailboxCreationURL = 82;

    /**
     *
     * The server that Outlook sends all internal MAPI/HTTP traffic to.
     *
     
     *
     */
    public final static int InternalRpcHttpServer = 83;

    /**
     *
     * A Boolean value that indicates whether the InternalRpcHttpServer must be connected to via SSL.
     *
     
     *
     */
    public final static int InternalRpcHttpConnectivityRequiresSsl = 84;

    /**
     *
     * The authentication method Outlook uses to connect to InternalRpcHttpServer.
     *
     
     *
     */
    public final static int InternalRpcHttpAuthenticationMethod = 85;

    /**
     *
     * A Boolean value that indicates whether external connections to an Exchange server are established through Outlook Anywhere.
     *
     
     *
     */
    public final static int ExternalServerExclusiveConnect = 86;

    /**
     *
     * The RPC relative URL.
     *
     
     *
     */
    public final static int ExchangeRpcUrl = 87;

    /**
     *
     * A Boolean value that indicates whether the Microsoft Outlook Web Access GAL gallery view is displayed by default.
     *
     
     *
     */
    public final static int ShowGalAsDefaultView = 88;

    /**
     *
     * The SMTP address for auto discovery.
     *
     
     *
     */
    public final static int AutoDiscoverSMTPAddress = 89;

    /**
     *
     * The external EWS URL for interop.
     *
     
     *
     */
    public final static int InteropExternalEwsUrl = 90;

    /**
     *
     * The external EWS version for interop.
     *
     
     *
     */
    public final static int InteropExternalEwsVersion = 91;

    /**
     *
     * The public folder information.
     *
     
     *
     */
    public final static int PublicFolderInformation = 92;

    /**
     *
     * Describes the XRedirectUrl header that is sent in HTTP responses.
     *
     
     *
     */
    public final static int RedirectUrl = 93;

    /**
     *
     * A URL that points to the location of another instance of the Autodiscover service for the user.
     *
     
     *
     */
    public final static int EwsPartnerUrl = 94;

    /**
     *
     * The principal name of the certificate. Or, the friendly name of the certificate if the principal name isn't listed.
     *
     
     *
     */
    public final static int CertPrincipalName = 95;

    /**
     *
     * The users that a particular user is allowed to automatically forward emails to.
     *
     
     *
     */
    public final static int GroupingInformation = 96;

    /**
     *
     * The URL of the Internet Exchange Server that provides services for the Outlook Mobile app.
     *
     
     *
     */
    public final static int InternalOutlookServiceUrl = 98;

    /**
     *
     * URL of the server that provides services for the Outlook mobile app used by people on the Internet.
     *
     
     *
     */
    public final static int ExternalOutlookServiceUrl = 99;

	/**
		 Static constructor
	*/
	static
	{
        com.aspose.email.system.Enum.register(new SimpleEnum(UserSettingName.class, Integer.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 6L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 7L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 8L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 9L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 10L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 11L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 12L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 13L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 14L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 15L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 16L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 17L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 18L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 19L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 20L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 21L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 22L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 23L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 24L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 25L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 26L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 27L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 28L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 29L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 30L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 31L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 32L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 33L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 34L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 35L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 36L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 37L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 38L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 39L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 40L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 41L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 42L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 43L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 44L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 45L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 46L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 47L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 48L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 49L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 50L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 51L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 52L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 53L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 54L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 55L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 56L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 57L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 58L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 59L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 60L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 61L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 62L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 63L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 64L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 65L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 66L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 67L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 68L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 69L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 70L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 71L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 72L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 73L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 74L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 75L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 76L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 77L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 78L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 79L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 80L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 81L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 82L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 83L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 84L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 85L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 86L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 87L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 88L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 89L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 90L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 91L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 92L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 93L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 94L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 95L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 96L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 98L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 99L);

		}});
    }
}
