/*
 * Writes MIME headers and then a body part to an output stream. Header lines build up in
 * lineBuffer, with long values folded, and reach the output only through flushBuffer.
 * createContentStream calls flushBuffer after adding the empty line that ends the headers. The
 * returned stream wraps the output in an optional transfer-encoding filter and a
 * ContentEventStream, whose flush event returns the writer to header mode; header writes in
 * between throw.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

// generates mime headers
class MimeHeaderWriter extends MimeWriter implements IDisposable
{
	/**
	 * Passed to the base64 and quoted-printable encoders; it must not be negative and defaults to
	 * 78, while header folding uses its own fixed 78.
	 */
	private final int lineLength;
	private Stream output;
	private final EventHandler flushHandler;
	private final TextBuffer lineBuffer = new TextBuffer();
	private Stream contentStream;
	private boolean inContent;
	/**
	 * CR LF by default; can be replaced through setNewLine and is used for every line break
	 * written.
	 */
	private byte[] newLine = new byte[] { (byte) 13, (byte) 10 };
    private static AsyncCallback endWriteCallback = new AsyncCallback() 
	{
        @Override
        public void invoke(IAsyncResult ar) 
		{MimeHeaderWriter.onEndWrite(ar);
        }
    };
    

	MimeHeaderWriter(Stream output) 
	{
        this(output, 78);
    }

	MimeHeaderWriter(Stream output, int lineLength) 
	{
        if (output == null) 
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (lineLength < 0) 
		{
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }
        this.output = output;
        this.lineLength = lineLength;
        this.flushHandler = new EventHandler() {
@Override
public void invoke(Object sender, EventArgs e) 
{ MimeHeaderWriter.this.onContentFlushed(sender, e); }
};    }

	public final void flushBuffer() 
	{
        if (lineBuffer.getLength() > 0) 
		{
            output.write(lineBuffer.getBuffer(), 0, lineBuffer.getLength());
            lineBuffer.clear();
        }
    }

    final void finish(boolean closing) 
	{
        output.write(newLine, 0, newLine.length);
        // The output is closed only when closing is false; with true it stays open after the line
        // break.
        if (!closing) 
		{
            output.close();
        }
    }

    @Override
    void close() 
	{
        if (output != null) 
		{
        	// close body
        	output.write(newLine, 0, newLine.length);
        	// flush,close stream
            output.close();
            // Nulling output makes a second close or dispose do nothing.
            output = null;
        }
    }

    @Override
    public final void dispose() 
	{
        close();
    }

    @Override
    Stream openContentStream() 
	{
        // Transfer encoding 3 matches none of the filters, so the content goes to the output
        // unencoded and is wrapped only so that its flush is reported.
        return createContentStream(3);
    }

    @Override
    void writeHeader(String name, String value) 
	{
        if (name == null) 
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (value == null) 
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (inContent) 
		{
            throw new InvalidOperationException("This operation cannot be performed while in content.");
        }

        // For the header named by entry 15 of ResponseCodeTable, a non-empty value that neither
        // starts with '<' nor ends with '>' is reformatted with a decoded format string.
        if (StringHelper.areEqual(name, ResponseCodeTable.nameOf(15))
			&& value.length() > 0  && value.charAt(0) != '<' && value.charAt(value.length() - 1) != '>')
		{
			value = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{value});
		}

		lineBuffer.append(name);
        lineBuffer.append(": ");
		// A value ending in CR or LF, but not in a decoded terminator, has every CR, or else every
		// LF, replaced by that terminator.
		if (!StringHelper.endsWith(value, ResourceStringDecoder.decode(new byte[]{})) && (StringHelper.endsWith(value, "\r") || StringHelper.endsWith(value, "\n")))
		{
			value = StringHelper.replace(value, StringHelper.endsWith(value, "\r") ? "\r" : "\n", ResourceStringDecoder.decode(new byte[]{}));
		}
        // Values ending with the terminator are written unfolded; a line break is added only when
        // the value lacks a second decoded string.
        if (StringHelper.endsWith(value, ResourceStringDecoder.decode(new byte[]{}))) 
		{
			lineBuffer.append(value);
            if(!StringHelper.contains(value, ResourceStringDecoder.decode(new byte[]{})))
			{
				lineBuffer.append(newLine);
			}
            
        }
        else 
		{
			writeFolded(value);
			lineBuffer.append(newLine);
        }
    }

    @Override
    void writeHeaders(HeaderCollection headers) 
	{
        if (headers == null) 
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (inContent) 
		{
            throw new InvalidOperationException("This operation cannot be performed while in content.");
        }

        // Writes every value of every key in collection order; keys whose values are null are
        // skipped.
        for (String key : headers.getKeys()) 
		{
            String[] values = headers.getValues(key);
            if (values != null) 
			{
                for (int i = 0; i < values.length; i++) 
				{
                    writeHeader(key, values[i]);
                }
            }
        }
    }

	@Override
	byte[] getNewLine() {return newLine; }

	@Override
	void setNewLine(byte[] value) { newLine = value; }

    private static void onEndWrite(IAsyncResult ar) 
	{
        // Only asynchronous completions are handled here. The writer comes from the result's
        // owner, and a failing endWrite is stored on the result instead of escaping the callback.
        if (!ar.getCompletedSynchronously()) 
		{
            StreamAsyncResult res = (StreamAsyncResult)ar.getAsyncState();
            MimeHeaderWriter writer = (MimeHeaderWriter)res.getOwner();
            try 
			{
                writer.output.endWrite(ar);
                res.complete();
            }
            catch (RuntimeException e) 
			{
            	// move error to right spot
                res.setException(e);
            }
        }
    }

    private Stream createContentStream(int transferEncoding) 
	{
        if (inContent) 
		{
            throw new InvalidOperationException("This operation cannot be performed while in content.");
        }

        // The flag is set before flushing, so a second call throws; the extra newline after the
        // last header line forms the empty line that ends the headers.
        inContent = true;
        lineBuffer.append(newLine);
        // flush begin-body 
        flushBuffer();

        Stream filter = output;
        // Encoding 2 wraps the output in Base64Stream, 0 in Base64EncodingStream and 1 in
        // QuotedPrintableEncodingStream, the last two using lineLength.
        if (transferEncoding == 2) 
		{
            filter = new Base64Stream(filter);
        }
        else if (transferEncoding == 0) 
		{
            filter = new Base64EncodingStream(filter, lineLength);
        }
        else if (transferEncoding == 1) 
		{
            filter = new QuotedPrintableEncodingStream(filter, lineLength);
        }
        filter = contentStream = new ContentEventStream(filter, flushHandler);
        return filter;
    }

    /**
     * Raised through flushHandler; flushing the content stream, then clearing it and the flag,
     * lets headers be written again.
     */
    private void onContentFlushed(Object sender, EventArgs e) 
	{
        Logger2.assertTrue(contentStream == sender);
        contentStream.flush();
        contentStream = null;
        inContent = false;
    }

    final void endHeaders() 
	{
        // Only buffered; it reaches the output with the next flushBuffer.
        lineBuffer.append(ResourceStringDecoder.decode(new byte[]{}));
    }


    // ====================================================== 
    private void writeFolded(String value) 
	{
        // fold line 
        if (value.length() < 78) 
		{
			lineBuffer.append(value);
            return;
        }
        // Example: in a 100-character value whose last space within the first 78 is at index 50,
        // the first 50 characters are written, then a line break, then the other 50 starting with
        // that space.
        int startOfLine = 0;
        int endOfLine = value.length();
        while ((endOfLine - startOfLine) > 78) 
		{
        	// start of line offsets
        	int offset = startOfLine + 78;
        	// start of line-gt-1 offset
        	int runOff = offset - 1;
        	// find beginning of folding point, do not begin folding past beginning of previous fold
        	int foldAt = StringHelper.lastIndexOf(value, ' ', runOff, 77);
            if (foldAt > -1) 
			{
            	// fold point found
            	lineBuffer.append(value, startOfLine, foldAt - startOfLine);
            	lineBuffer.append(newLine);
            	// start next line at folding space
                startOfLine = foldAt;
            }
            else 
			{
                // With no space in range, the next 78 characters are copied unbroken and the scan
                // moves on.
                lineBuffer.append(value, startOfLine, 78);
                startOfLine += 78;
            }
        }
        if (startOfLine < endOfLine) 
		{
            lineBuffer.append(value, startOfLine, endOfLine - startOfLine);
        }
    }
}
