package com.aspose.email;

class TextPartContainer extends ReadOnlyElement {
  public TextPartContainer() {
    super(elementKind);
  }

  public TextPartContainer(ElementContext context, String textValue) {
    super(elementKind, context);
    setText((String) textValue);
  }

  public TextPartContainer(JsonDateTime jsonDateTime) {
    super(elementKind);
    jsonDateTime.setEnabled(true);

    setSource((DefaultDateTime) jsonDateTime);
  }
}
