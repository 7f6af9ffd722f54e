/*
 * A value-type token that forwards cancellation queries and registrations to an optional
 * NotificationState. A token with no source, such as the shared empty token or one from the public
 * constructor, reports false for both queries and ignores registration calls. Copies share the
 * source reference, and equality compares sources, so tokens built on the same source are equal.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.threading.WaitHandle;

/// Propagates notification that operations should be canceled.

class CancellationToken extends Struct
{
	/**
	 * Shared token with no source.
	 */
	private static CancellationToken EMPTY = new CancellationToken();

	public static CancellationToken getEmpty()
	{
		return EMPTY;
	}

	public CancellationToken() {

	}
	CancellationToken(NotificationState source) {
		this.source = source;
	}
	
	private NotificationState source;
	
	/// Gets whether cancellation has been requested for this token. 
	/// @return Whether cancellation has been requested for this token.
	public final boolean isCancellationRequested() {
		return source != null &&  source.isCancellationRequested();
	}
	
	/// Gets whether this token is capable of being in the canceled state. 
	/// @return Whether this token is capable of being in the canceled state.
	public final boolean canBeCanceled() {
		return source != null &&  source.canBeCanceled();
	}
	
	/**
	 * No-op when the token has no source.
	 */
	final void setCancelable(boolean cancelable) {
		if (source != null) {
			 source.setCancelable(cancelable);
		}	
	}
	
	final void registerWaitHandle(WaitHandle wh) {
		if (source != null) {
			source.registerWaitHandle(wh);
		}		
	}
	
	/**
	 * With no source the call returns before any check, so even a null action returns without
	 * error; with a source, disposal is checked before the null action.
	 */
	final void registerCallback(Operation action) {
		if (source == null) {
			return;
		}
		if (source.isDisposed()) {
			throw new ObjectDisposedException("Cancellation token source is disposed");
		}
		if (action == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		source.registerCallback(action);
	}	

	/**
	 * Copies only the source reference, so both tokens then observe the same cancellation state.
	 */
	public void copyTo(CancellationToken target) {
		target.source = this.source;
	}
	
    public CancellationToken copy() {
        CancellationToken target = new CancellationToken();
        copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
		return copy();
	}
    
	private boolean hasSameSource(CancellationToken token) {
		return ObjectHelper.equals(token.source, this.source);
	}

	/**
	 * Tokens are compared by their sources through ObjectHelper.equals, not by identity.
	 */
	@Override
	public boolean equals(Object obj) {
		
        assert (obj != null);
        
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof CancellationToken)) {
            return false;
        }
        return hasSameSource((CancellationToken)obj);
        }

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object objectTo) {
		copyTo((CancellationToken) objectTo);		
	}		

}
