package com.aspose.email;

class SimpleCommand extends ConfiguredCommand {
    public SimpleCommand() {
        super(COMMAND_KIND);
    }
    public SimpleCommand(ConfigSection configuration) {
        super(COMMAND_KIND, configuration);
    }
}
