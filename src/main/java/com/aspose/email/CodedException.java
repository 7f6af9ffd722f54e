/*
 * Carries an integer error code alongside an AsposeException message; the code-only constructor
 * builds its message with StringHelper.concat.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class CodedException extends AsposeException {
  private int errorCode;

  public CodedException(int errorCode) {
    super(StringHelper.concat(new String[] {}));

    this.errorCode = errorCode;
  }

  public CodedException(int errorCode, String msg) {
    super(msg);
    this.errorCode = errorCode;
  }
}
