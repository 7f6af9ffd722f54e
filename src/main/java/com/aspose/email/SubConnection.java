/*
 * Identifies one connection of a MailSettings session by connection id and sub-connection id and
 * tracks whether it is disposed. Each getter throws once the instance is disposed. dispose flags
 * the instance and asks the session to release its connection id, but refuses when it is the
 * session's main connection.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

class SubConnection implements IConnection {
    private final int connectionId;
    private final int subConnectionId;
    private final MailSettings session;

    private volatile boolean disposed;
    private final Object stateLock = new Object();

    public SubConnection(MailSettings session, int connectionId, int subConnectionId) {
        this.connectionId = connectionId;
        this.subConnectionId = subConnectionId;
        this.session = session;
    }

    /**
     * Throws after disposal, so even reading the id requires a live instance.
     */
    public final int getSubConnectionId() {
        if (this.isDisposed())
            throw new AsposeException("Object has been disposed.");

        return subConnectionId;
    }

    @Override
    public final int getConnectionId() {
        if (this.isDisposed())
            throw new AsposeException("Object has been disposed.");

        return connectionId;
    }

    public final MailSettings getSession() {
        if (this.isDisposed())
            throw new AsposeException("Object has been disposed.");

        return this.session;
    }

    @Override
    public final boolean isDisposed() {

        synchronized (this.stateLock) {
            return disposed;
        }

    }

    /**
     * Package-private, so ConnectionBase can flag this instance without triggering the session
     * release in dispose.
     */
    final void setDisposed(boolean value) {
        synchronized (this.stateLock) {
            disposed = value;
        }
    }

    @Override
    public final void dispose() {
        if (isDisposed()) return;
        // Checked before the flag is set, so the main connection stays usable after the refused
        // call.
        if (this.session.getMainConnectionId() == this.getConnectionId())
            throw new AsposeException("Main connection can not be disposed manually.");

        this.setDisposed(true);

        // Only the connection id is released; the sub-connection id is not passed.
        int[] connectionIds = new int[] {this.connectionId};
        session.releaseConnections(connectionIds);
    }


    @Override
    public String toString() {
        // Uses the throwing getters, so calling toString on a disposed instance throws.
        return this.getSubConnectionId() == -1
                ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(this.getConnectionId())})
                : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{Integer.valueOf(this.getConnectionId()), Integer.valueOf(this.getSubConnectionId())});
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object value) {
        return equalsConnection(IntegerFormatter.safeCast(value, SubConnection.class));
    }

    /**
     * Sessions are compared by reference. Because the getters are used, the comparison throws if
     * either side is disposed.
     */
    public final boolean equalsConnection(final SubConnection other) {
        return other != null &&
                this.getConnectionId() == other.getConnectionId() &&
                this.getSubConnectionId() == other.getSubConnectionId() &&
                this.getSession() == other.getSession();
    }
}
