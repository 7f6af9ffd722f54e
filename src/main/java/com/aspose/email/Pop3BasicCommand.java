package com.aspose.email;

/**
 * A POP3 command answered with a single status line.
 */
class Pop3BasicCommand extends Pop3Command
{
    Pop3BasicCommand(String commandName, AsyncOperationContext context)
    {
        // Always single-line: true is passed for singleLineResponse, and there are no arguments.
        super(commandName, true, context);
    }
}
