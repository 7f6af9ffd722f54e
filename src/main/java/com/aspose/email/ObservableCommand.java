package com.aspose.email;

/**
 * A command that runs synchronously: execute runs the work a subclass puts in executeCore.
 */
abstract class ObservableCommand
{
    /**
     * Runs the command.
     */
    public void execute()
    {
        executeCore();
    }

    /**
     * The work of the command.
     */
    protected abstract void executeCore();
}
