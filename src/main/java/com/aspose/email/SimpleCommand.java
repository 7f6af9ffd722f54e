/*
 * JsonNode of COMMAND_KIND, created empty or with a ConfigSection passed on to the base.
 */
package com.aspose.email;

class SimpleCommand extends JsonNode {
    public SimpleCommand() {
        super(COMMAND_KIND);
    }
    public SimpleCommand(ConfigSection configuration) {
        super(COMMAND_KIND, configuration);
    }
}
