/*
 * Sends the POP3 CAPA request and, in verify, turns the reply lines after the first into the
 * capability list returned by getCapabilities.
 */
package com.aspose.email;

class CapabilityCommand extends Pop3Command
{
	private volatile String[] capabilities;

	public CapabilityCommand(AsyncOperationContext context)
	{
		super(ResourceStringDecoder.decode( new byte[] {  }), false, context);
	}

	String[] getCapabilities()
	{
		return capabilities;
	}

	@Override
	public void verify()
	{
		// Reset first, so an exception or a reply without extra lines leaves an empty list rather
		// than an earlier one.
		this.capabilities = new String[0];

		// Empty response.
		if ((getResponses() == null) || (getResponses().length < 1))
		{
			throw new Pop3Exception("The server returned an invalid response to the CAPA command.");
		}

		if ((getResponses()[0].getStatus() == 1) && (getResponses().length > 1))
		{
			String[] list = new String[getResponses().length - 1];
			for (int i = 1; i < getResponses().length; i++)
			{
				list[i - 1] = getResponses()[i].getText();
			}
			this.capabilities = list;
		}
	}
}
