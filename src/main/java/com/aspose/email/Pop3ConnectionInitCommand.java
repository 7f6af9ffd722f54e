package com.aspose.email;

/// <summary>
/// Represents connection initialization command.
/// </summary>
class Pop3ConnectionInitCommand extends Pop3BasicCommand
{
    /// <summary>
    /// Creates instance of <see cref="Pop3ConnectionInitCommand"/> class.
    /// </summary>
    /// <param name="commandExecutionContext">Command execution context.</param>
    public Pop3ConnectionInitCommand(AsyncOperationContext commandExecutionContext)
    {
        super("", commandExecutionContext);
    }

    /// <summary>
    /// Executes command
    /// </summary>
    @Override
    public void send()
    {
        setSent(true);
    }
}
