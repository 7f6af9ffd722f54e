/*
 * A header value of kind literalK that stores its input unquoted by HeaderFormatter and returns it
 * from getValue.
 */
package com.aspose.email;

class TextValue extends HeaderKeys {
  public TextValue(String value) {
    super(HeaderKeys.literalK);
    this.text = HeaderFormatter.unquote(value);
  }

  private final String text;

  @Override
  protected String getValue() {
    return this.text;
  }
}
