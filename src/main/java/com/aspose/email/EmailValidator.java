/*
 * Checks an email address in up to three stages: syntax (parsing it as a MailAddress), domain
 * (finding mail exchange servers) and mail server (a scripted conversation over a socket). Each
 * stage first raises its event, whose handler may set Skip and supply its own result. Otherwise
 * the stage does its own work and returns a ValidationResult whose code is 0 on success, -1 for
 * syntax, -2 for domain and -3 for mail server failures. validate runs the stages in order,
 * stopping at the first failure or at the stage the policy asks for. beginValidate/endValidate run
 * validate on a delegate and hand the result back through a one-element array.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.net.Dns;
import com.aspose.email.internal.net.IPAddress;
import com.aspose.email.internal.net.IPEndPoint;
import com.aspose.email.internal.sockets.Socket;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.Event;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.exceptions.FormatException;

/**
 * Provides methods to validate an email address.
 */

public final class EmailValidator {
    /**
     * Unset means 0; it is passed to both DNS lookups, and the socket option is applied only when
     * it is positive.
     */
    private int timeout;
    private final DnsResolver validatorHelper;
    private String localHostName;
    /**
     * When null or empty, domain lookup uses parseRecord instead of the cached resolver on these
     * servers.
     */
    private String[] dnsServers;
    SyntaxValidatingEventHandler syntaxValidatingHandler;


    /**
     * Gets or sets DNS server addresses to use in DNS queries.
     */
    public final String[] getDnsServers() {
        return dnsServers;
    }

    public final void setDnsServers(String[] value) {
        dnsServers = value;
    }

    /**
     * Gets or sets a value that specifies the amount of time, in milliseconds, that EmailValidator waits for a DNS server. The default value is 0.
     */
    public final int getTimeout() {
        return timeout;
    }

    public final void setTimeout(int value) {
        timeout = value;
    }


    /**
     * Initializes a new EmailValidator instance.
     */
    public EmailValidator() {
        this.validatorHelper = new DnsResolver();
    }

    /**
     * Occurs when an email address is validated against the rules of the syntax.
     */
    public final Event<SyntaxValidatingEventHandler> SyntaxValidating = new SyntaxValidatingEvent(this);

    /**
     * The handler gets the args object itself, so the caller sees a handler's changes to Skip and
     * Result by re-reading e[0].
     */
    private void raiseSyntaxValidating(SyntaxValidatingEventArgs[] e) {
        if (syntaxValidatingHandler != null) {
            syntaxValidatingHandler.invoke(this, e[0]);
        }
    }


    // Occurs when an email address is validated against the rules of the domain.
    DomainValidatingEventHandler domainValidatingHandler;

    /**
     * The event's constructor assigns domainValidatingHandler while fields are being initialized,
     * so that handler field must not get an initializer that runs after this line, or the
     * forwarder would be lost.
     */
    public final Event<DomainValidatingEventHandler> DomainValidating = new DomainValidatingEvent(this);

    private void raiseDomainValidating(DomainValidatingEventArgs[] e) {
        if (domainValidatingHandler != null) {
            domainValidatingHandler.invoke(this, e[0]);
        }
    }


    // Occurs when an email address is validated against the rules of the mailserver.
    MailServerValidatingEventHandler mailServerValidatingHandler;

    public final Event<MailServerValidatingEventHandler> MailServerValidating = new MailServerValidatingEvent(this);

    private void raiseMailServerValidating(MailServerValidatingEventArgs[] e) {
        if (mailServerValidatingHandler != null) {
            mailServerValidatingHandler.invoke(this, e[0]);
        }
    }


    /**
     * Used when custom DNS servers are configured; goes through the resolver's cached lookup.
     */
    private String[] lookupMailExchangers(String[] dnsServers, String domainName, int timeout) {
        return validatorHelper.resolveCached(dnsServers, domainName, timeout);
    }


    /**
     * Used when no DNS servers are configured.
     */
    private String[] lookupMailExchangers(String domainName, int timeout) {
        return validatorHelper.parseRecord(domainName, timeout);
    }

    /**
     * Applied to each server reply; any reply that fails this match ends the attempt.
     */
    private static boolean isValidAddress(String input) {
        return StringFormatter.isMatch(input, ResourceStringDecoder.decode(new byte[]{}));
    }

    /**
     * A literal IP address is parsed directly; anything else falls back to a DNS host lookup.
     */
    private IPAddress[] parseMailAddresses(String addresses) {
        try {
            return new IPAddress[]{IPAddress.parse(addresses)};
        } catch (FormatException e) {
            return Dns.getHostEntry(addresses).getAddressList();
        }
    }


    /**
     * Returns true only after the whole exchange completes on one server and port. A failed reply
     * check returns false at once without trying the remaining ports or servers, while a
     * RuntimeException is stored in exception[0] and the loop moves on, so the last failure is
     * what the caller sees.
     */
    private boolean trySmtpServers(String recepient, String[] servers, RuntimeException[] exception) {

        exception[0] = null;
        // One 1024-byte buffer is reused for every reply; a reply longer than that is only partly
        // read by a single receive.
        byte[] response = new byte[1024];

        for (String mailServer : servers) {

            // Each server is tried on these two ports in this order.
            int[] ports = new int[]{25, 587};

            for (int port : ports) {

                Socket message = new Socket(2, 1, 6);

                try {

                    if (timeout != 0 && timeout > 0) {
                        message.setSocketOption(65535, 4102, timeout);
                    }

                    // Connect to the mail server
                    IPAddress[] addrs;
                    addrs = parseMailAddresses(mailServer);

                    // Only the first resolved address is used.
                    IPEndPoint e = new IPEndPoint(addrs[0], port);

                    message.connect(e);


                    // Looked up once and cached for every later attempt and call.
                    if (localHostName == null) {
                        localHostName = Dns.getHostName();
                    }

                    int bytesRead = message.receive(response);
                    String str = CodePage.getEncoding().getString(response, 0, bytesRead);
                    if (!isValidAddress(str)) {
                        return false;
                    }

                    // Besides matching, the greeting must begin with a decoded prefix.
                    if (!StringHelper.startsWith(str, ResourceStringDecoder.decode(new byte[]{}))) {
                        return false;
                    }

                    // The cached local host name is formatted into the first command sent.
                    byte[] buffer = CodePage.getEncoding().getBytes(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{localHostName}));

                    message.send(buffer);

                    bytesRead = message.receive(response);

                    str = CodePage.getEncoding().getString(response, 0, bytesRead);
                    if (!isValidAddress(str)) {
                        return false;
                    }

                    buffer = CodePage.getEncoding().getBytes(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{}));

                    message.send(buffer);

                    bytesRead = message.receive(response);

                    str = CodePage.getEncoding().getString(response, 0, bytesRead);
                    if (!isValidAddress(str)) {
                        return false;
                    }

                    buffer = CodePage.getEncoding().getBytes(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{recepient}));
                    message.send(buffer);

                    bytesRead = message.receive(response);

                    str = CodePage.getEncoding().getString(response, 0, bytesRead);
                    if (!isValidAddress(str)) {
                        return false;
                    }

                    buffer = CodePage.getEncoding().getBytes(ResourceStringDecoder.decode(new byte[]{}));

                    message.send(buffer);

                    // Clears an error left by an earlier failed port or server, so a success
                    // carries no exception.
                    exception[0] = null;
                    return true;
                } catch (RuntimeException sockEx) {
                    exception[0] = sockEx;
                } finally {
                    // Runs on every path, including the early returns, so no socket is left open.
                    message.close();
                    message = null;
                }
            }

        }

        return false;

    }

    /**
     * The parsed address is returned through mailAddress[0]; it stays null when parsing throws.
     */
    private ValidationResult validateSyntax(String address, MailAddress[] mailAddress) {

        mailAddress[0] = null;
        com.aspose.email.ValidationResult result;

        try {

            SyntaxValidatingEventArgs args = new SyntaxValidatingEventArgs(address);
            // A FormatException from parsing yields code -1 before any event is raised.
            mailAddress[0] = new MailAddress(address);

            SyntaxValidatingEventArgs[] args3 = new SyntaxValidatingEventArgs[]{args};
            raiseSyntaxValidating(args3);

            args = args3[0];
            // Without Skip, a successful parse gives code 0 whatever the handler left in Result.
            if (args.getSkip()) {
                result = args.getResult();
            } else {
                result = new ValidationResult(0);
            }

            return result;

        } catch (FormatException e) {
            result = new ValidationResult(-1);
            return result;
        }
    }

    /**
     * The servers found, or those supplied by a skipping handler, come back through mailServers[0]
     * for the mail server stage.
     */
    private ValidationResult validateDomain(String str, MailAddress address, String[][] mailServers) {

        mailServers[0] = null;
        com.aspose.email.ValidationResult result;

        try {

            DomainValidatingEventArgs args = new DomainValidatingEventArgs(str, address);
            DomainValidatingEventArgs[] args2 = new DomainValidatingEventArgs[]{args};
            raiseDomainValidating(args2);

            args = args2[0];
            if (args.getSkip()) {
                mailServers[0] = args.getMailExchangeServers();
                result = args.getResult();
            } else {

                if (dnsServers != null && dnsServers.length > 0) {
                    mailServers[0] = lookupMailExchangers(dnsServers, address.getHost(), timeout);
                } else {
                    mailServers[0] = lookupMailExchangers(address.getHost(), timeout);
                }

                // No servers at all counts as a domain failure, code -2.
                if (mailServers[0] == null || mailServers[0].length <= 0) {
                    result = new ValidationResult(-2,
                            new AsposeException(ResourceStringDecoder.decode(new byte[]{})));
                } else {
                    result = new ValidationResult(0);
                }
            }

            return result;

        } catch (RuntimeException e) {
            result = new ValidationResult(-2, e);
            return result;
        }
    }

    private ValidationResult validateMailServer(String str, MailAddress address, String[] mailServers) {

        com.aspose.email.ValidationResult result;

        try {

            MailServerValidatingEventArgs args = new MailServerValidatingEventArgs(str, address, mailServers);
            MailServerValidatingEventArgs[] args2 = new MailServerValidatingEventArgs[]{args};
            raiseMailServerValidating(args2);

            args = args2[0];
            if (args.getSkip()) {
                result = args.getResult();
            } else {

                // A null or empty server list fails with -3 without opening any socket.
                if (mailServers != null && mailServers.length > 0) {

                    boolean status = true;
                    RuntimeException[] exception = new RuntimeException[]{null};

                    // status is true when no server accepted the exchange, so -3 carries the last
                    // stored exception, which may be null if the failure came from a reply check.
                    status = !trySmtpServers(str, mailServers, exception);
                    if (status) {
                        result = new ValidationResult(-3, exception[0]);
                    } else {
                        result = new ValidationResult(0);
                    }

                } else {
                    result = new ValidationResult(-3,
                            new AsposeException(ResourceStringDecoder.decode(new byte[]{})));
                }

            }

            return result;

        } catch (RuntimeException e) {
            result = new ValidationResult(-3, e);
            return result;
        }

    }


    /**
     * Validates the specified address.
     */
    public final void validate(String mailAddress, int policy, ValidationResult[] result) {
        MailAddress[] mailAddressHolder = {null};

        result[0] = validateSyntax(mailAddress, mailAddressHolder);
        MailAddress mailAddrObj = mailAddressHolder[0];


        // Policy 0 checks syntax only.
        if (0 == policy) {
            return;
        }

        // A non-zero code, including one set by a skipping handler, stops the later stages.
        if (result[0].getReturnCode() != 0) {
            return;
        }

        String[][] mailServers = {null};
        result[0] = validateDomain(mailAddress, mailAddrObj, mailServers);
        String[] mailServersRes = mailServers[0];
        if (result[0].getReturnCode() != 0) {
            return;
        }

        // Policy 1 stops after the domain check; any other value also runs the mail server check.
        if (1 == policy) {
            return;
        }

        result[0] = validateMailServer(mailAddress, mailAddrObj, mailServersRes);
    }

    /**
     * Validates the specified address.
     */
    public final void validate(String mailAddress, ValidationResult[] result) {
        // Defaults to policy 1, syntax and domain.
        validate(mailAddress, 1, result);
    }


    /**
     * Begins an asynchronous operation to validate the email address. The Result can be queried from the ValidationResult. Use EndValidate to know the result.
     */
    public final IAsyncResult beginValidate(String mailAddress, int policy, ValidationResult[] result, AsyncCallback asyncCallback, Object stateObject) {
        // The anonymous delegate only forwards to validate, so async and sync runs follow the same
        // stage order.
        ValidationDelegate func = new ValidationDelegate() {

            @Override
            public void validate2(String address, int validationMode, ValidationResult[] validationResult) {
                EmailValidator.this.validate(address, validationMode, validationResult);
            }
        };

        return func.beginValidate2(mailAddress, policy, result, asyncCallback, stateObject);
    }

    /**
     * Ends an asynchronous validation operation started by BeginValidate method.
     */
    public final void endValidate(ValidationResult[] validationResult, IAsyncResult asyncResult) {
        // Works only with an IAsyncResult returned by beginValidate, since it casts to AsyncResult
        // and its delegate.
        ValidationDelegate func = (ValidationDelegate) ((com.aspose.email.internal.messaging.AsyncResult) asyncResult).getAsyncDelegate();
        func.endValidate2(validationResult, asyncResult);
    }

    private static abstract class ValidationDelegate extends MulticastDelegate {
        public abstract void validate2(String address, int validationMode,
                                       ValidationResult[] validationResult);

        public final IAsyncResult beginValidate2(final String address, final int validationMode,
                                                 final ValidationResult[] validationResult, AsyncCallback asyncCallback, Object stateObject) {
            return com.aspose.email.internal.invoke.DelegateInvoker.beginInvoke(new com.aspose.email.internal.invoke.AsyncWorkItem(this, asyncCallback, stateObject) {

                @Override
                public void execute() {
                    ValidationDelegate.this.validate2(address, validationMode, validationResult);
                    // Stores the result array on the delegate so endValidate2 can copy it out.
                    ValidationDelegate.this.pushOutRefParams(new Object[]{validationResult});
                }
            });
        }

        public final void endValidate2(ValidationResult[] validationResult, IAsyncResult result) {

            com.aspose.email.internal.invoke.DelegateInvoker.endInvoke(this, result);
            // After endInvoke returns, copies the first element of the stored array into the
            // caller's array.
            validationResult[0] = ((ValidationResult[]) (ValidationResult[]) peekOutRefParam(0))[0];
        }
    }
}
