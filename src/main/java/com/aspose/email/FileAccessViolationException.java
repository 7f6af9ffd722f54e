package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.exceptions.IOException;

/** 
 The exception that is thrown when Aspose.Email try to use file with no privileges for its files.
*/
public class FileAccessViolationException extends IOException {
	public FileAccessViolationException() {
		super(ResourceStringDecoder.decode(new byte[] {}));
	}

	public FileAccessViolationException(String message) {
		super(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { message }));
	}

	public FileAccessViolationException(String message, Throwable innerException) {
		super(message, innerException);
	}
}
