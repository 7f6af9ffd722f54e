package com.aspose.email;

import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.internal.x509.X509CertificateCollection;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.IDisposable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connection settings of an email client and the pool of its connections (the connection manager
 * that EmailClient hands its properties to). Subclasses give the protocol name, the default port
 * and create the protocol's connection context.
 */
abstract class MailSettings implements IDisposable {
    /**
     * Shared by all settings objects; each instance takes the next number, starting at 1, unique
     * even under concurrent construction.
     */
    private static final AtomicInteger instanceCounter = new AtomicInteger();

    /**
     * Every mutable setting is read and written under syncRoot, so a value set on one thread is
     * seen by connections on another.
     */
    private final Object syncRoot = new Object();
    private final EmailClient client;
    private final AuthenticationSource[] authenticators;
    private final int instanceId = instanceCounter.incrementAndGet();
    /**
     * LinkedHashMap keeps insertion order, so dispose releases connections in the order they were
     * created.
     */
    private final Map<Integer, ConnectionBase> connections = new LinkedHashMap<Integer, ConnectionBase>();
    private int nextConnectionId = 1;
    /**
     * Connection ids start at 1 and are never reused; -1 means there is no main connection.
     */
    private int mainConnectionId = -1;
    private boolean disposed;

    private String host;
    private int port;
    private int securityOptions = SecurityOptions.Auto;
    private int usedSecurityOptions = SecurityOptions.None;
    private int supportedEncryption = EncryptionProtocols.None;
    private boolean useAuthentication = true;
    private boolean useDefaultCredentials;
    private ICredentials credentials;
    private Proxy proxy;
    private int timeout = 100000;
    private int connectionCheckupPeriod = 30000;
    private PipeliningStatus usePipelining = new PipeliningStatus();
    private CertificateValidationCallback certificateValidationCallback;
    private final X509CertificateCollection clientCertificates = new X509CertificateCollection();
    private int connectionAsgmtMode = ConnectionAsgmtType.UseMainOrDefault;
    private int useMultyConnection = MultyConnectionMode.Disable;
    private int connectionsQuantity = 1;
    private Boolean capabilitySupported;
    private boolean connecting;

    /**
     * Handler that chooses the local end point of new sockets.
     */
    BindIPEndPointHandler bindIPEndPointHandler;

    protected MailSettings(EmailClient client, AuthenticationSource[] authenticators, int defaultPort) {
        this.client = client;
        // A null array becomes empty, so authenticators can be iterated without a null check.
        this.authenticators = authenticators == null ? new AuthenticationSource[0] : authenticators;
        this.port = defaultPort;
    }

    /**
     * Gets the name of the protocol, used in logs.
     */
    public abstract String getProtocolName();

    /**
     * Gets the port used when none is given.
     */
    public abstract int getDefaultPort();

    /**
     * Creates the protocol's connection context; it is not connected yet.
     */
    protected abstract ConnectionBase createConnection(int connectionId, int subConnectionId);

    public final EmailClient getClient() {
        return client;
    }

    /**
     * Gets the client that owns the operations started on these settings.
     */
    public final EmailClient getParentContext() {
        return client;
    }

    public final AuthenticationSource[] getAuthenticators() {
        return authenticators;
    }

    public final Logger getLogger() {
        return client == null ? null : client.getLogger();
    }

    public final int getInstanceId() {
        return instanceId;
    }

    public String getHost() {
        synchronized (syncRoot) {
            return host;
        }
    }

    public void setHost(String value) {
        synchronized (syncRoot) {
            host = value;
        }
    }

    public int getPort() {
        synchronized (syncRoot) {
            // A port of zero or less counts as unset, e.g. after setPort(0) this returns
            // getDefaultPort().
            return port > 0 ? port : getDefaultPort();
        }
    }

    public void setPort(int value) {
        synchronized (syncRoot) {
            port = value;
        }
    }

    public int getSecurityOptions() {
        synchronized (syncRoot) {
            return securityOptions;
        }
    }

    public void setSecurityOptions(int value) {
        synchronized (syncRoot) {
            securityOptions = value;
        }
    }

    /**
     * Gets the security option that the last connection was made with.
     */
    public int getUsedSecurityOptions() {
        synchronized (syncRoot) {
            return usedSecurityOptions;
        }
    }

    public void setUsedSecurityOptions(int value) {
        synchronized (syncRoot) {
            usedSecurityOptions = value;
        }
    }

    public int getSupportedEncryption() {
        synchronized (syncRoot) {
            return supportedEncryption;
        }
    }

    public void setSupportedEncryption(int value) {
        synchronized (syncRoot) {
            supportedEncryption = value;
        }
    }

    public boolean getUseAuthentication() {
        synchronized (syncRoot) {
            return useAuthentication;
        }
    }

    public void setUseAuthentication(boolean value) {
        synchronized (syncRoot) {
            useAuthentication = value;
        }
    }

    /**
     * Tells whether the connection must log in: authentication is on and there are credentials to use.
     */
    public boolean isAuthenticationRequested() {
        synchronized (syncRoot) {
            // Authentication must be on and there must be explicit or default credentials; e.g.
            // useAuthentication with no credentials returns false.
            return useAuthentication && (credentials != null || useDefaultCredentials);
        }
    }

    public boolean getUseDefaultCredentials() {
        synchronized (syncRoot) {
            return useDefaultCredentials;
        }
    }

    public boolean isUseDefaultCredentials() {
        return getUseDefaultCredentials();
    }

    public void setUseDefaultCredentials(boolean value) {
        synchronized (syncRoot) {
            useDefaultCredentials = value;
        }
    }

    public ICredentials getCredentials() {
        synchronized (syncRoot) {
            return credentials;
        }
    }

    public void setCredentials(ICredentials value) {
        synchronized (syncRoot) {
            credentials = value;
        }
    }

    public Proxy getProxy() {
        synchronized (syncRoot) {
            return proxy;
        }
    }

    public void setProxy(Proxy value) {
        synchronized (syncRoot) {
            proxy = value;
        }
    }

    public int getTimeout() {
        synchronized (syncRoot) {
            return timeout;
        }
    }

    public void setTimeout(int value) {
        synchronized (syncRoot) {
            timeout = value;
        }
    }

    public int getConnectionCheckupPeriod() {
        synchronized (syncRoot) {
            return connectionCheckupPeriod;
        }
    }

    public void setConnectionCheckupPeriod(int value) {
        synchronized (syncRoot) {
            connectionCheckupPeriod = value;
        }
    }

    public PipeliningStatus getUsePipelining() {
        synchronized (syncRoot) {
            return usePipelining;
        }
    }

    public void setUsePipelining(PipeliningStatus value) {
        synchronized (syncRoot) {
            // Null is replaced by a new default status, so getUsePipelining never returns null.
            usePipelining = value == null ? new PipeliningStatus() : value;
        }
    }

    public CertificateValidationCallback getCertificateValidationCallback() {
        synchronized (syncRoot) {
            return certificateValidationCallback;
        }
    }

    public void setCertificateValidationCallback(CertificateValidationCallback value) {
        synchronized (syncRoot) {
            certificateValidationCallback = value;
        }
    }

    /**
     * Gets the certificates the client offers when the server asks for one.
     */
    public final X509CertificateCollection getClientCertificates() {
        // Not locked: the final collection itself is returned, so callers add certificates to it
        // directly.
        return clientCertificates;
    }

    public int getConnectionAsgmtMode() {
        synchronized (syncRoot) {
            return connectionAsgmtMode;
        }
    }

    public void setConnectionAsgmtMode(int value) {
        synchronized (syncRoot) {
            connectionAsgmtMode = value;
        }
    }

    public int getUseMultyConnection() {
        synchronized (syncRoot) {
            return useMultyConnection;
        }
    }

    public void setUseMultyConnection(int value) {
        synchronized (syncRoot) {
            useMultyConnection = value;
        }
    }

    public int getConnectionsQuantity() {
        synchronized (syncRoot) {
            return connectionsQuantity;
        }
    }

    public void setConnectionsQuantity(int value) {
        synchronized (syncRoot) {
            // Values below 1 are clamped, e.g. 0 or -5 both store 1.
            connectionsQuantity = value < 1 ? 1 : value;
        }
    }

    /**
     * Gets how many connections an operation may open at once.
     */
    public int getMaxConnections() {
        synchronized (syncRoot) {
            // connectionsQuantity counts only when the mode is Enable; otherwise an operation uses
            // one connection.
            return useMultyConnection == MultyConnectionMode.Enable ? connectionsQuantity : 1;
        }
    }

    /**
     * Gets whether the server answers the capability command (null while unknown).
     */
    public Boolean getCapabilitySupported() {
        synchronized (syncRoot) {
            // Boxed so that null can mean the server was not asked yet; the setter only stores
            // true or false.
            return capabilitySupported;
        }
    }

    public void setCapabilitySupported(boolean value) {
        synchronized (syncRoot) {
            capabilitySupported = value;
        }
    }

    public boolean isConnecting() {
        synchronized (syncRoot) {
            return connecting;
        }
    }

    public void setConnecting(boolean value) {
        synchronized (syncRoot) {
            connecting = value;
        }
    }

    /**
     * Gets the capabilities the server announced on the default connection.
     */
    public String[] getCapabilities() {
        return getDefaultConnection().getCapabilities();
    }

    public final int getConnectionState() {
        synchronized (syncRoot) {
            ConnectionBase main = connections.get(mainConnectionId);
            // Open only while a main connection exists and is not disposed.
            return main != null && !main.isDisposed() ? ConnectionState.Open : ConnectionState.Closed;
        }
    }

    public final int getMainConnectionId() {
        synchronized (syncRoot) {
            return mainConnectionId;
        }
    }

    /**
     * Tells whether the settings were used at least once, that is the server was asked for its abilities.
     */
    public boolean isInitialized() {
        return hasDefaultConnection();
    }

    /**
     * Connects the default connection, which reads the server's abilities into these settings.
     */
    public void initialize() {
        // Called for its side effect; a live default connection is reused, not reopened.
        getDefaultConnection();
    }

    public final boolean hasDefaultConnection() {
        synchronized (syncRoot) {
            ConnectionBase main = connections.get(mainConnectionId);
            return main != null && !main.isDisposed();
        }
    }

    /**
     * Gets the default connection, connecting it first when there is none.
     */
    public final ConnectionBase getDefaultConnection() {
        synchronized (syncRoot) {
            // Only the lookup is locked; connecting runs outside it, so other settings calls stay
            // available meanwhile.
            ConnectionBase main = connections.get(mainConnectionId);
            if (main != null && !main.isDisposed()) {
                return main;
            }
        }
        return createConnection(true, null);
    }

    /**
     * Gets the connection context that operations without a given connection run on.
     */
    public final ConnectionBase getClientContext() {
        return getDefaultConnection();
    }

    /**
     * Gets the default connection as the public connection object.
     */
    public final IConnection getConnection() {
        return getDefaultConnection().getConnection();
    }

    /**
     * Gets the open connection with the given id, or null.
     */
    public final ConnectionBase getConnection(int connectionId) {
        synchronized (syncRoot) {
            return connections.get(connectionId);
        }
    }

    /**
     * Opens a new connection to the server and logs in.
     *
     * @param createAsDefaultConnection Whether the new connection becomes the default one.
     * @param capabilities Capabilities already known for the server, or null.
     */
    public ConnectionBase createConnection(boolean createAsDefaultConnection, String[] capabilities) {
        // Checked before an id is taken, so a missing host consumes no connection id.
        if (getHost() == null) {
            throw new AsposeInvalidOperationException("The host was not specified.");
        }
        int id;
        synchronized (syncRoot) {
            // Checked under the same lock as the id increment, so no id is handed out once dispose
            // has begun.
            if (disposed) {
                throw new AsposeException("Object has been disposed.");
            }
            id = nextConnectionId++;
        }
        // Created outside the lock; it is not connected until dispatch runs below.
        ConnectionBase connection = createConnection(id, -1);
        if (capabilities != null) {
            connection.setCapabilities(capabilities);
        }
        synchronized (syncRoot) {
            // Registered, and made main when asked or when there is none, before dispatch runs; a
            // failed dispatch removes it again.
            connections.put(id, connection);
            if (createAsDefaultConnection || mainConnectionId < 0) {
                // The previous main leaves the map only if already disposed; a live one stays as
                // an ordinary connection.
                ConnectionBase old = connections.get(mainConnectionId);
                mainConnectionId = id;
                if (old != null && old.isDisposed()) {
                    connections.remove(old.getConnectionId());
                }
            }
        }
        try {
            // On a runtime failure the id is unregistered, the context disposed and the exception
            // rethrown; a main id left on the removed entry reads as no default connection.
            connection.dispatch(null);
        } catch (RuntimeException e) {
            synchronized (syncRoot) {
                connections.remove(id);
            }
            connection.dispose();
            throw e;
        }
        return connection;
    }

    /**
     * Closes and forgets the connections with the given ids.
     */
    public void releaseConnections(int[] connectionIds) {
        // Connections are collected under the lock but disposed after it, so closing them does not
        // hold syncRoot.
        ArrayList<ConnectionBase> closing = new ArrayList<ConnectionBase>();
        synchronized (syncRoot) {
            for (int id : connectionIds) {
                // Unknown ids are skipped, and a duplicate id finds nothing the second time.
                ConnectionBase connection = connections.remove(id);
                if (connection != null) {
                    closing.add(connection);
                }
                // Releasing the main id resets it to -1, so the next getDefaultConnection opens a
                // new one.
                if (id == mainConnectionId) {
                    mainConnectionId = -1;
                }
            }
        }
        for (ConnectionBase connection : closing) {
            connection.dispose();
        }
    }

    @Override
    public void dispose() {
        int[] ids;
        synchronized (syncRoot) {
            // A second dispose returns at once; the flag also stops createConnection from opening
            // more.
            if (disposed) {
                return;
            }
            disposed = true;
            // The ids are copied under the lock so releaseConnections works on a snapshot, not the
            // map it modifies.
            ids = new int[connections.size()];
            int i = 0;
            for (Integer id : connections.keySet()) {
                ids[i++] = id;
            }
        }
        releaseConnections(ids);
    }
}
