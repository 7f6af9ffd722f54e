package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.ObjectExt;

/**
*
* Specifies the pipelining status of the current POP3 server.
*
*/
public class PipeliningStatus {
	
	/**
	 * Initializes a new instance of the {@link PipeliningStatus} class.
	 */
	PipeliningStatus() {
		this(false, PipeliningMode.Auto);
	}
	
	/**
	 * Initializes a new instance of the {@link PipeliningStatus} class.
	 * 
	 * @param supportedByServer Indicates whether the server supports pipelining.
	 */
	PipeliningStatus(boolean supportedByServer) {
		this(supportedByServer, PipeliningMode.Auto);
	}
	
	/**
	 * Initializes a new instance of the {@link PipeliningStatus} class.
	 * 
	 * @param clientMode The mode which the client uses for pipelining commands.
	 */
	PipeliningStatus(int clientMode) {
		this(false, clientMode);
	}
	
	/**
	 * Initializes a new instance of the {@link PipeliningStatus} class.
	 *
	 * @param supportedByServer Indicates whether the server supports pipelining.
	 * @param clientMode The mode which the client uses for pipelining commands.
	 */
	PipeliningStatus(boolean supportedByServer, int clientMode) {
		this.clientMode = clientMode;
		this.supportedByServer = supportedByServer;
	}
	
	private int clientMode;
	private boolean supportedByServer;
	private final Object lock = new Object();
	
	/**
	 * Indicates whether the current connection supports pipelining.
	 */
	public final boolean getSupportedByServer() {
		synchronized (lock) {
			return supportedByServer;
		}
	}
	
	final void setSupportedByServer(boolean value) {
		synchronized (lock) {
			supportedByServer = value;
		}
	}
	
	/**
	 * The mode which the client uses for pipelining commands.
	 */
	public final int getClientMode() {
		synchronized (lock) {
			return clientMode;
		}
	}
	
	public final void setClientMode(int value) {
		synchronized (lock) {
			this.clientMode = value;
		}
	}
	
	/**
	 * Specifies if the client will use pipelining.
	 */
	public final boolean getPipeliningEnabled() {
		return PipeliningStatus.to_Boolean(this);
	}
	
	/**
	 * Operator: Boolean to {@link PipeliningStatus} implicit cast.
	 * @param mode The Boolean value to cast.
	 * @return {@link PipeliningStatus} value.
	 */
	public static PipeliningStatus to_PipeliningStatus(boolean mode) {
		return new PipeliningStatus(mode ? PipeliningMode.Enabled : PipeliningMode.Disabled);
	}
	
	/**
	 * Operator: {@link Integer} to {@link PipeliningStatus} implicit cast.
	 * @param mode The {@link PipeliningMode} value to cast.
	 * @return {@link PipeliningStatus} value.
	 */
	public static PipeliningStatus to_PipeliningStatus(int mode) {
		return new PipeliningStatus(mode);
	}
	
	/**
	 * Operator: {@link PipeliningStatus} to Boolean explicit cast.
	 * Determines if the client will use pipelining.
	 * @param status The {@link PipeliningStatus} value to cast.
	 * @return Boolean value.
	 */
	public static boolean to_Boolean(PipeliningStatus status) {
		if (status == null)
			throw new AsposeArgumentNullException();
		switch (status.getClientMode()) {
			case PipeliningMode.Auto:
				return status.getSupportedByServer();
				
			case PipeliningMode.Enabled:
				return true;
				
			default:
				return false;
		}
	}
	
	public boolean to_Boolean() {
		return to_Boolean(this);
	}
	
	/**
	 * Operator: {@link PipeliningStatus} to {@link PipeliningMode} explicit cast.
	 * @param status The {@link PipeliningStatus} value to cast.
	 * @return {@link PipeliningMode} value.
	 */
	public static int to_PipeliningMode(PipeliningStatus status) {
		if (status == null)
			throw new AsposeArgumentNullException();
		return status.getClientMode();
	}
	
	@Override
	public String toString() {
		return StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
				new Object[] {ObjectExt.box(getSupportedByServer()),
				ObjectExt.box(getClientMode())});
	}
}
