package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

class MimeEntityParser implements IDisposable {
	// / <summary>
	// / The header encoding.
	// / </summary>
	static final com.aspose.email.internal.text.Encoding encoding = com.aspose.email.internal.text.Encoding
			.getHeaderEncoding();
	// / <summary>
	// / The reader.
	// / </summary>
	private MimeStreamReader reader;
	// / <summary>
	// / The fallback encoding.
	// / </summary>
	private com.aspose.email.internal.text.Encoding fallbackEncoding;
	private com.aspose.email.internal.text.Encoding headerEncoding;

	// / <summary>
	// / Initializes a new instance of the MimeEntityParser class.
	// / </summary>
	// / <param name="stream">A stream.</param>
	// / <exception cref="ArgumentNullException">
	// / stream is null.</exception>
	public MimeEntityParser(Stream stream) {
		if (stream == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (!stream.canRead()) {
			throw new NotSupportedException(
					ResourceStringDecoder.decode(new byte[] {}));
		}

		if (stream.getPosition() == stream.getLength()) {
			stream.seek(0L, 0);
		}

		reader = new MimeStreamReader(stream);
	}

	// / <summary>
	// / Initializes a new instance of the MimeEntityParser class.
	// / </summary>
	// / <param name="fs">
	// / The entity stream.
	// / </param>
	// / <param name="fallbackEncoding">
	// / The fallback encoding.
	// / </param>
	// / <exception cref="ArgumentNullException">
	// / fs is null.
	// / </exception>
	public MimeEntityParser(Stream fs, com.aspose.email.internal.text.Encoding fallbackEncoding) {
		this(fs);

		if (fallbackEncoding != null) {
			setFallbackEncoding(fallbackEncoding);
		}
	}

	// / <summary>
	// / Gets the reader.
	// / </summary>
	// / <value>
	// / The reader.
	// / </value>
	final MimeStreamReader getReader() {
		return reader;
	}

	// / <summary>
	// / Sets the fallback encoding.
	// / </summary>
	final void setFallbackEncoding(com.aspose.email.internal.text.Encoding value) {
		fallbackEncoding = value;
	}

	// / <summary>
	// / Gets a value indicating whether this instance is finished.
	// / </summary>
	// / <value><c>true</c> if this instance is finished; otherwise, <c>false</c>.
	// / </value>
	private boolean isFinished() {
		return reader == null || reader.isEmpty();
	}

	// / <summary>
	// / Parses the document.
	// / </summary>
	// / <returns>
	// / The parsed document part.
	// / </returns>
	// / <exception cref="ObjectDisposedException">
	// / The parser has been disposed.
	// / </exception>
	public final MimeStreamPart parseDocument() {
		if (disposed) {
			throw new ObjectDisposedException(
					ResourceStringDecoder.decode(new byte[] {}));
		}

		return (MimeStreamPart) readPart((byte[]) null,
				(List<EncodingConverter>) null);
	}

	// / <summary>
	// / Reads the headers.
	// / </summary>
	// / <returns>HeaderCollection</returns>
	final HeaderCollection readHeaders() {
		List<HeaderField> headerList = new List<HeaderField>();
		int pos = reader.getPosition();

		// read all headers
		while (!reader.isEmpty()) {
			HeaderField hf = reader.readHeader();
			if (hf == null) {
				break;
			}

			headerList.addItem(hf);
		}

		if (headerList.size() == 0) {
			reader.setPosition(pos);
		}

		// put headers in collection and decode field names and body if required
		HeaderCollection headers = new HeaderCollection();
		HeaderField hf = (HeaderField) headerList.find(new Predicate() {
			public boolean matches(HeaderField field) {
				return HeaderField.isContentType(field);
			}

			@Override
			public boolean invoke(Object x0) {
				return matches((HeaderField) x0);
			}
		});
		com.aspose.email.internal.text.Encoding currentEncoding = null;
		if (hf != null) {
			String st = encoding.getString(hf.getRawValue());
			ContentType ct = new ContentType(st);
			com.aspose.email.internal.text.Encoding[] encodingHolder = { currentEncoding };
			boolean encodingFound = CharsetHelper.tryGetEncoding(ct
					.getCharSet(), encodingHolder);
			currentEncoding = encodingHolder[0];
			if (encodingFound) {
				headerEncoding = currentEncoding;
			}
		}
		for (HeaderField hf1 : headerList) {
			try {
				currentEncoding = headerEncoding;
				if (currentEncoding == null) {
					currentEncoding = fallbackEncoding;
				}

				headers.setHeader(hf1, currentEncoding);
			} catch (FormatException ex) {
				// headers that can not be parsed are dropped
			}
		}

		return headers;
	}

	// / <summary>
	// / Reads the part.
	// / </summary>
	// / <param name="boundaryCode">
	// / The boundary code.
	// / </param>
	// / <param name="parts">
	// / The parts.
	// / </param>
	// / <returns>The parsed entity.</returns>
	final EncodingConverter readPart(byte[] boundaryCode,
			List<EncodingConverter> parts) {
		if (isFinished()) {
			return null;
		}

		// check for boundary tag
		if (boundaryCode != null) {
			reader.skipBoundary(boundaryCode);
			if (reader.getBoundaryEnd()) {
				return null;
			}
		}

		// read part headers
		HeaderCollection headers = readHeaders();

		// check for multipart
		ContentType ct = com.aspose.email.internal.runtime.Operators.asType(
				headers.getFirstValue(ResponseCodeTable
						.nameOf(8)), ContentType.class);
		// refresh boundary codes if new multipart boundary started
		byte[] sss = (ct != null) && !StringHelper.isNullOrEmpty(ct.getBoundary())
				&& StringHelper.startsWith(ct.getMediaType(),
						ResourceStringDecoder.decode(new byte[] {}), (short) 5)
				? encoding.getBytes(ct.getBoundary()) : boundaryCode;
		if ((ct != null) && ResourceStringDecoder.decode(new byte[] {})
				.equals(ct.getMediaType())
				&& (boundaryCode == null) && (sss == null)) {
			sss = reader.readRawBytes();
		}

		// read data
		Stream dtr = reader.readPart(sss);
		dtr = decodeContent(dtr, headers);

		EncodingConverter item = null;
		if ((ct != null)
				&& (StringHelper.startsWith(ct.getMediaType(),
						ResourceStringDecoder.decode(new byte[] {}), (short)5) || (ResourceStringDecoder
						.decode(new byte[] {}).equals(ct
						.getMediaType())
						&& (boundaryCode == null)
						&& (sss != null) && (sss.length > 0)))) {
			// read multipart
			List<EncodingConverter> subparts = new List<EncodingConverter>();
			while (!isFinished() && !reader.getBoundaryEnd()) {
				item = readPart(sss, subparts);

				String contentBoundary = null;
				if ((item != null) && (item.getContentType() != null)) {
					contentBoundary = item.getContentType().getBoundary();
				}

				if ((item != null)
						&& !MimeEntityParser.containsName(subparts, item
								.getName())
						&& !MimeEntityParser.containsName(parts, item
								.getName())
						&& !MimeEntityParser.containsBoundary(subparts,
								contentBoundary)
						&& !MimeEntityParser.containsBoundary(parts,
								contentBoundary)) {
					subparts.addItem(item);
				}

				// if end tag found prepare reader for next entity
				if (reader.getBoundaryEnd()) {
					reader.setBoundaryEnd(reader.hasNextPart(sss) == false);
				}
			}

			reader.setBoundaryEnd(false);

			if (boundaryCode != null) {
				item = new MultipartEntity(headers, subparts);
			} else {
				item = new MimeStreamPart(headers, subparts);
				if ((dtr != null) && (dtr.getLength() > 0)) {
					((MimeStreamPart) item).setStream(dtr);
				}
			}
		} else {
			item = null;
			if (boundaryCode == null) {
				List<EncodingConverter> mailItems = MimeEntityParser.buildParts(
						dtr, headers);
				if ((mailItems != null) && (mailItems.size() != 0)) {
					headers.set_Item(ResourceStringDecoder.decode(new byte[] {}),
							ResourceStringDecoder.decode(new byte[] {}));
					item = new MimeStreamPart(headers, mailItems);
				} else {
					item = new MimeStreamPart(headers);
				}
			} else // single part
			{
				if ((headers.size() > 0) || ((dtr != null) && (dtr.getLength() > 0))) {
					item = new MimeBodyPart(headers);
				}
			}

			if ((item != null) && (dtr != null) && (dtr.getLength() > 0)) {
				((MimeBodyPart) item).setContentStream(dtr);
			} else if ((item != null) && (boundaryCode != null) && (ct != null)
					&& ResourceStringDecoder.decode(new byte[] {}).equals((ct.getMediaType()))
					&& !item.getHeaders().contains(ResponseCodeTable
							.nameOf(7))) {
				return null;
			}
		}

		return item;
	}

	/*
	 * / <summary> / Releases unmanaged and - optionally - managed resources. / </summary> /
	 * <param name="disposing"> / <c>true</c> to release both managed and
	 * unmanaged
	 * resources; <c>false</c> to release only unmanaged resources. / </param>
	 */
	protected void releaseResources(boolean disposing) {
		if (this.disposed) {
			return;
		}

		if (disposing) {
			reader.dispose();
		}

		// dispose other resource
		reader = null;

		// flag indicating dispose has been already called
		disposed = true;
	}

	// / <summary>
	// / Treat message as mail item. Find attached files and
	// / other mail information by binary data inspection.
	// / </summary>
	// / <param name="ds">Message part binary content.</param>
	// / <param name="headers">
	// / Message part headers.
	// / </param>
	// / <returns>
	// / Returns mail item representation made by content analysis.
	// / </returns>
	private static List<EncodingConverter> buildParts(Stream ds, HeaderCollection headers) {
		String encodingStr = null;

		if (ds == null) {
			return null;
		}

		if (headers != null) {
			encodingStr = headers.get_Item(ResponseCodeTable
					.nameOf(7));
		}

		if (encodingStr != null) {
			return null; // can not process. need decode
		}

		Dictionary<String, Stream> attachements = MimeEntityParser.splitParts(ds);
                if (attachements.size() == 0) {
                    // not uuencoded or anything
                    return null;
                } // the body entry becomes the last part, every other entry
        // becomes an attachment part
        else {
            List<EncodingConverter> result = new List<EncodingConverter>();
                    Stream body = null;

                    for (KeyValuePair<String, Stream> name2attachment : attachements) {
                        if (StringHelper.areEqual(
                                name2attachment.getKey(), ResourceStringDecoder.decode(new byte[] {} ))) {
                            body = name2attachment.getValue();
                        } else {
                            MimeBodyPart attach = new MimeBodyPart();
                            attach.setContentNamed(
                                        name2attachment.getValue(), name2attachment.getKey(), ResourceStringDecoder.decode(new byte[] {} ));
                            result.addItem( attach);
                        }
                    }

                    if ((body != null) && (body.getLength() > 0)) {
                        MimeBodyPart preRendered = new MimeBodyPart();
                        preRendered.setContentNamed( body, "", ResourceStringDecoder.decode(new byte[] {} ));
                        result.addItem( preRendered);
                    }

                    return result;
        }
	}

	// / <summary>
	// / Splits message file source into attachments list from text based data.
	// / </summary>
	// / <param name="ds">
	// / Message data stream.
	// / </param>
	// / <returns>
	// / File name to stream dictionary.
	// / </returns>
	static Dictionary<String, Stream> splitParts(Stream ds) {
		char[] trimChars = {};
		List<Stream> attachmentStreams = new List<Stream>();
		List<Stream> bodyContentStreams = new List<Stream>();
		MemoryStream attachmentStream = null;
		MemoryStream ms = new MemoryStream();
		bodyContentStreams.addItem(ms);
		String previousLine = StringHelper.EMPTY;

		StreamReader sr = new StreamReader(ds);
		while (!sr.getEndOfStream()) {

			String line = sr.readLine();
			if (!EncodingConverter.isLatin1Text(line, true)) {
				// stop on data that is not accepted as text
				break;
			}

			if (line == null) {
				continue;
			}

			if (com.aspose.email.internal.regex.StringFormatter.isMatch(line, ResourceStringDecoder.decode(new byte[] {}),
					66)) {
				// stop collecting the body and start a new attachment stream
				ms = null;
				attachmentStream = new MemoryStream();
			}

			if (ms != null) {
				writeLine(ms, line);
			}

			if (attachmentStream != null) {
				writeLine(attachmentStream, line);
			}

			if (StringHelper.equalsWithComparison(StringHelper.trimChars(line, trimChars),
					ResourceStringDecoder.decode(new byte[] {}), (short)5)
					&& StringHelper.areEqual(StringHelper.trimChars(
							previousLine, trimChars),
							"`") && attachmentStream != null) {
				attachmentStreams.addItem(attachmentStream);
				attachmentStream = null;
			}

			previousLine = line;
		}

		Dictionary<String, Stream> result = new Dictionary<String, Stream>();
		if (attachmentStreams.size() > 0) {
			((Stream) bodyContentStreams.get_Item(0)).seek(0L, 0);
			result.addItem(
					ResourceStringDecoder.decode(new byte[] {}), bodyContentStreams.get_Item(0));
			for (Stream attachContent : attachmentStreams) {
				attachContent.seek(0L, 0);
				UuDecoder attachDecoded = new UuDecoder();
				MemoryStream buff = new MemoryStream();
				attachDecoded.decode(attachContent, buff);
				attachContent.dispose();
				buff.seek(0L, 0);
				String fileName = attachDecoded.getFileName();
				int cookie = 0;
				while (result.containsKey(fileName)) {
					cookie++;
					fileName = StringHelper.concat(new String[] {
							attachDecoded.getFileName(), "(",
							com.aspose.email.internal.core.Int32Helper.toText(cookie),
							")" });
				}

				result.addItem(fileName, buff);
			}
		}

		return result;
	}

	private static void writeLine(Stream ms, String line) {
		byte[] buff = com.aspose.email.internal.text.Encoding.getLineEncoding().getBytes(StringHelper.concat(
				new String[] { line, com.aspose.email.internal.b.TimeStamps.getNewLine() }));
		ms.write(buff, 0, buff.length);
	}

	// / <summary>
	// / Decodes the content.
	// / </summary>
	// / <param name="dtr">
	// / Binary message representation.
	// / </param>
	// / <param name="headers">
	// / The headers.
	// / </param>
	// / <returns>
	// / The decoded stream.
	// / </returns>
	private static Stream decodeContent(Stream dtr, HeaderCollection headers) {
		String stTransferEncoding = headers
				.get_Item(ResponseCodeTable.nameOf(7));
		int transferEncoding = MimeEntityParser.getEncodingCode(stTransferEncoding);
		CodecBase transferDecoder = FilterFactory.createFilterByType(transferEncoding);

		if ((transferDecoder != null) && (dtr != null)) {
			MemoryStream outBuffer = new MemoryStream();

			try {
				transferDecoder.decode(dtr, outBuffer);
			} catch (CodecException ex) {
				// decoding errors are tolerated only for encoding code 5
				if (transferEncoding != 5) {
					throw ex;
				}
			} finally {
				if (dtr != null) {
					dtr.dispose();
				}
			}

			outBuffer.seek(0L, 0);
			return outBuffer;
		}

		return dtr;
	}

	// / <summary>
	// / Control lines which are delimiter only
	// / </summary>
	// / <param name="line">
	// / control line readed from reader
	// / </param>
	// / <returns>
	// / whether the line is empty or a bare delimiter
	// / </returns>
	private static boolean isDelimiter(String line) {
		return StringHelper.isNullOrEmpty(line) || "<>".equals(line);
	}

	private static final com.aspose.email.internal.lang.StringSwitchMap encodingNames = new com.aspose.email.internal.lang.StringSwitchMap(
			ResourceStringDecoder.decode(new byte[] { }),
			ResourceStringDecoder.decode(new byte[] { }),
			ResourceStringDecoder.decode(new byte[] {  }),
			ResourceStringDecoder.decode(new byte[] {  }),
			ResourceStringDecoder.decode(new byte[] {  }),
			ResourceStringDecoder.decode(new byte[] {  }),
			ResourceStringDecoder.decode(new byte[] {  }),
			ResourceStringDecoder.decode(new byte[] {  }),
			ResourceStringDecoder.decode(new byte[] {  }));

	private static int getEncodingCode(String stTransferEncoding) {
		if (stTransferEncoding == null) {
			return -1;
		}

		switch (MimeEntityParser.encodingNames.indexOf(StringHelper.trim(StringHelper
				.toLower(stTransferEncoding)))) {
		case 1:
			return 4;
		case 0:
			return 1;
		case 2:
			return 6;
		case 3:
			return 3;
		case 6:
		case 7:
		case 8:
			return 5;
		case 5:
			return 2;
		case 4:
			return 0;
		}

		return -1;
	}

	// / <summary>
	// / Finds boundary
	// / </summary>
	// / <param name="parts">
	// / The parts.
	// / </param>
	// / <param name="boundary">
	// / The boundary.
	// / </param>
	// / <returns>true if <paramref name="boundary"/> found; otherwise false.
	// / </returns>
	private static boolean containsBoundary(List<EncodingConverter> parts, String boundary) {
		if ((parts == null) || StringHelper.isNullOrEmpty(boundary)) {
			return false;
		}

		for (EncodingConverter part : parts) {
			if ((part.getContentType() != null)
					&& StringHelper.areEqual(part.getContentType().getBoundary(),
							boundary)) {
				return true;
			}

			MultipartEntity multiPart = com.aspose.email.internal.runtime.Operators.asType(
					part, MultipartEntity.class);
			if (multiPart != null && containsName(multiPart.getParts(), boundary)) {
				return true;
			}
		}

		return false;
	}

	// / <summary>
	// / Finds parts by name
	// / </summary>
	// / <param name="parts">
	// / The parts.
	// / </param>
	// / <param name="name">
	// / The name.
	// / </param>
	// / <returns>true if <paramref name="name"/> found; otherwise false.
	// / </returns>
	private static boolean containsName(List<EncodingConverter> parts, String name) {
		if ((parts == null) || isDelimiter(name)) {
			return false;
		}

		for (EncodingConverter part : parts) {
			if (StringHelper.areEqual((part.getName()),
					name)) {
				return true;
			}

			MultipartEntity multiPart = com.aspose.email.internal.runtime.Operators.asType(
					part, MultipartEntity.class);
			if (multiPart != null && containsName(multiPart.getParts(), name)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void dispose() {
		releaseResources(true /* dispose all resources */);
		com.aspose.email.internal.helpers.GcHelper.suppressFinalize(this);
	}

	private boolean disposed;

}
