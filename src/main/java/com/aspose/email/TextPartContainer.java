/*
 * A read-only element of one fixed kind whose value is either a given string or a JsonDateTime.
 * The date constructor enables the date before storing it as the value.
 */
package com.aspose.email;

class TextPartContainer extends ReadOnlyElement {
    static final String elementKind = ResourceStringDecoder.decode(new byte[] {});

  public TextPartContainer() {
    super(elementKind);
  }

  public TextPartContainer(ElementContext context, String textValue) {
    super(elementKind, context);
    setValue((String) textValue);
  }

  public TextPartContainer(JsonDateTime jsonDateTime) {
    super(elementKind);
    jsonDateTime.setEnabled(true);

    setValue((DefaultDateTime) jsonDateTime);
  }
}
