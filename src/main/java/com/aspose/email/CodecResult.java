package com.aspose.email;

/**
 * Outcome of one codec conversion step: how many input bytes were consumed,
 * how many output bytes were produced, and whether the conversion is complete.
 */
class CodecResult
{
	private int inputCount;
	private int outputCount;
	private boolean completed;

	final int getInputCount()
	{
		return inputCount;
	}

	final void setInputCount(int value)
	{
		inputCount = value;
	}

	final int getOutputCount()
	{
		return outputCount;
	}

	final void setOutputCount(int value)
	{
		outputCount = value;
	}

	final boolean isCompleted()
	{
		return completed;
	}

	final void setCompleted(boolean value)
	{
		completed = value;
	}

	/** Number of input bytes consumed. */
	final int getRead()
	{
		return inputCount;
	}

	/** Number of output bytes produced. */
	final int getWritten()
	{
		return outputCount;
	}

	/** True when the codec has reached the end of its data. */
	final boolean eos()
	{
		return completed;
	}
}
