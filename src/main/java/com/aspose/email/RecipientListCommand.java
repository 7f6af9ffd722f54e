/*
 * Runs a StringListCommand over the given names on either a connection or an email client, then
 * stores that command's result as its own.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;

class RecipientListCommand extends AsyncOperationContext {
  private final IGenericEnumerable<String> names;

  public RecipientListCommand(IConnection conn, IGenericEnumerable<String> names) {
    super(
      ResourceStringDecoder.decode(new byte[]{}),
        conn);
    this.names = names;
  }

  public RecipientListCommand(EmailClient client, IGenericEnumerable<String> names) {
    super(
        ResourceStringDecoder.decode(new byte[]{}),
        client);
    this.names = names;
  }

  /**
   * The inner command gets this context, so it runs on the same connection or client.
   */
  @Override
  void start() {
    StringListCommand cmd = new StringListCommand(this, this.names);
    cmd.run();

    this.setResult(cmd.getResult());
  }
}
