/*
 * Checks the syntax of a MIME message read from a stream and collects the problems it finds as
 * EmlValidationError entries. initialize drives the pass: it checks the top-level headers, reads
 * the body through the base reader's readPart, and for multipart content calls matchesBytes once
 * per child part, recursing for nested multiparts. The overridden advance, skipLineBreak and
 * readFieldName hook into the base reader's byte scanning, so lines are counted and raw 8-bit
 * bytes and bad header-name bytes are reported as they are met. lineNumber, unencodedAllowed and
 * errors are shared by all these methods during one pass.
 */
package com.aspose.email;

import com.aspose.email.internal.core.RandomSource;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.regex.RegexHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class EmlSyntaxValidator extends MimeStreamReader {
	/**
	 * Count of line breaks consumed so far, starting at 0; each error records the value current
	 * when it was found.
	 */
	private int lineNumber;
	/**
	 * When false, advance reports bytes above 127; it is set from the value of the header handled
	 * as case 12 and reset to true at the start of each part.
	 */
	private boolean unencodedAllowed;
	/**
	 * Created by initialize, so initialize must run before readFieldName or advance can append to
	 * it.
	 */
	private EmlValidationErrorCollection errors;

	public EmlSyntaxValidator(Stream stream) {
		super(stream);
		this.unencodedAllowed = true;
	}

	@Override
	protected void onInit() {
		this.unencodedAllowed = true;
	}

	/**
	 * Runs one validation pass and returns the collected errors; an empty collection means nothing
	 * was found. The stream must support setPosition, since a pass with no errors rewinds it for a
	 * final parse.
	 */
	public final EmlValidationErrorCollection initialize() {
		this.errors = new EmlValidationErrorCollection();
		boolean multipart = false;
		this.unencodedAllowed = true;
		// Stays null unless a multipart content type carries a boundary parameter.
		byte[] boundary = null;
		// Only headers with a raw value are kept; the list later decides whether the message has
		// any headers.
		IGenericList<HeaderField> postheaders = new List<HeaderField>();
		while (!this.isEmpty()) {
			HeaderField headerfield = this.readHeader();
			if (headerfield == null) {
				break;
			}
			String strvalue = (headerfield.getRawValue() == null ? StringExtensions.Empty
					: StringExtensions
							.replace(
									StringExtensions.replace(MimeEntityParser.encoding.getString(headerfield.getRawValue()), "\r",
											StringExtensions.Empty),
									"\n", StringExtensions.Empty));
			if (headerfield.getRawValue() != null) {
				postheaders.addItem(headerfield);
			}
			// The lower-cased name is looked up in headerNameTable; a name matched by no case
			// below gets no check.
			switch (headerNameTable.indexOf(StringExtensions.toLowerCase(headerfield.getName()))) {
			case 0: {
				if (StringExtensions.isNullOrEmpty(strvalue)) {
					String msg = StringExtensions.format(
							"{0} header is empty.",
							new Object[] {});
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, msg));
					break;
				}
				try {
					// The value must match this pattern and then parse as a ContentType; either
					// failure reaches the catch below as a FormatException and becomes an error.
					String contenttypepattern = StringExtensions.concat(new String[] {
							ResourceStringDecoder.decode(new byte[] {}),
							"((", "", "|", "", "", "", "",
							ResourceStringDecoder.decode(new byte[] {}),
							"", "(", ResourceStringDecoder
									.decode(new byte[] {}),
							"|", "", "))*" });
					RegexHelper regex = new RegexHelper(contenttypepattern, 66);
					if (!regex.isMatch(strvalue)) {
						throw new FormatException(
								"The specified content type is invalid.");
					}
					ContentType ctype = new ContentType(strvalue);
					if (StringExtensions.equals(ctype.getMediaType(),
							ResourceStringDecoder.decode(new byte[] {}),
							(short) 5)) {
						// A multipart type turns on the child-part loop after the body; the
						// boundary is kept as ASCII bytes for readPart and matchesBytes.
						multipart = true;
						if (StringExtensions.isNullOrEmpty(ctype.getBoundary())) {
							this.errors.addItem(new EmlValidationError(0, this.lineNumber,
									"A multipart content type doesn't contain boundary parameter but should."));
						} else {
							boundary = TextEncoding.getAsciiEncoding().getBytes(ctype.getBoundary());
						}
					}
				} catch (FormatException ex) {
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, ex.getMessage()));
				}
				break;
			}
			case 1: {
				if (StringExtensions.isNullOrEmpty(strvalue)) {
					String msg = StringExtensions.format(
							"{0} header is empty.",
							new Object[] {});
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, msg));
					break;
				}
				try {
					new ContentDisposition(strvalue);
				} catch (FormatException ex) {
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, ex.getMessage()));
				}
				break;
			}
			case 2:
			case 3: {
				// The validator returns a format string that receives the header name; its
				// failures are recorded with kind 1, and empty values are not checked.
				if (!StringExtensions.isNullOrEmpty(strvalue)) {
					String errmsg = MailAddressValidator.validateAddress(strvalue);
					if (!StringExtensions.isNullOrEmpty(errmsg)) {
						String msg = StringExtensions.format(errmsg, new Object[] { headerfield.getName() });
						this.errors.addItem(new EmlValidationError(1, this.lineNumber, msg));
					}
					break;
				}
				break;
			}
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11: {
				if (!StringExtensions.isNullOrEmpty(strvalue)) {
					// Same as the single-address case, but the value may hold several addresses.
					String errmsg2 = MailAddressValidator.validateAddressList(strvalue);
					if (!StringExtensions.isNullOrEmpty(errmsg2)) {
						String msg = StringExtensions.format(errmsg2, new Object[] { headerfield.getName() });
						this.errors.addItem(new EmlValidationError(1, this.lineNumber, msg));
					}
					break;
				}
				break;
			}
			case 12: {
				if (StringExtensions.isNullOrEmpty(strvalue)) {
					String msg = StringExtensions.format(
							"{0} header is empty.",
							new Object[] {});
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, msg));
					break;
				}
				// The value is looked up in the same table; entries 13 and 14 allow raw 8-bit
				// bytes for the rest of this entity, any other value makes advance report them.
				switch (headerNameTable.indexOf(StringExtensions.toLowerCase(strvalue))) {
				case 13:
				case 14: {
					this.unencodedAllowed = true;
					break;
				}
				default: {
					this.unencodedAllowed = false;
					break;
				}
				}
				break;
			}
			}
		}
		if (postheaders.size() != 0) {
			for (int i = 0; i < postheaders.size(); ++i) {
				if (i == 0 && StringExtensions.startsWithOrdinal(postheaders.get_Item(i).getName(), "<")) {
					this.errors.addItem(
							new EmlValidationError(0, 0, "The message does't contain any headers"));
					break;
				}
			}
		} else {
			this.errors.addItem(new EmlValidationError(0, 0, "The message does't contain any headers"));
		}
		if (boundary == null) {
			// No boundary known: random bytes so that no line of the body matches it.
			boundary = new byte[100];
			new RandomSource().nextBytes(boundary);
		}
		this.readPart(boundary);
		if (multipart) {
			// Each matchesBytes call consumes one boundary line and one child part; it returns
			// false when the stream is empty or the closing boundary was read, ending the loop.
			while (this.matchesBytes(boundary) && !this.getBoundaryEnd()) {
			}
			// The boundary-end flag is set only by reading the closing boundary line, so its
			// absence is reported here.
			if (!this.getBoundaryEnd()) {
				String msg = StringExtensions.format("Message doesn't contain the closing boundary line \"{0}\"",
						new Object[] { TextEncoding.getAsciiEncoding().getString(boundary) });
				this.errors.addItem(new EmlValidationError(0, this.lineNumber, msg));
			}
		}
		if (this.errors.size() == 0) {
			// Only an error-free message is parsed again; the rewind lets MailMessage read it from
			// the start.
			this.stream.setPosition(0L);
			MailMessage message = MailMessage.parseStream(this.stream);
			if (message.getHeaders().size() == 0) {
				this.errors.addItem(
						new EmlValidationError(0, 0, "The message does't contain any headers"));
			}
		}
		return this.errors;
	}

	/**
	 * Counts one line each time the base reader consumes a line break of nonzero length.
	 */
	@Override
	protected int skipLineBreak() {
		int newlineLength = super.skipLineBreak();

		if (newlineLength > 0) {
			lineNumber++;
		}

		return newlineLength;
	}

	@Override
	protected void advance() {
		super.advance();
		if (!this.unencodedAllowed && (this.getCurrentByte() & 0xff) > 127) {
			if (this.errors.size() == 0
					|| this.errors.get_Item(this.errors.size() - 1).getLineNumber() != this.lineNumber) {
				this.errors.addItem(new EmlValidationError(2, this.lineNumber,
						"Unexpected unencoded non-ASCII character was found."));
			}
		}
	}

	/**
	 * Returns the header name without the colon, or null when the current byte cannot start a
	 * name, when a control byte, DEL or space occurs inside it, or when no byte was read; a
	 * starting byte above 126 other than 0xFF is also recorded as an error.
	 */
	@Override
	protected String readFieldName() {
		if (this.isEmpty() || (this.getCurrentByte() & 0xff) < 33 || (this.getCurrentByte() & 0xff) > 126
				|| this.getCurrentByte() == 58) {
			if ((this.getCurrentByte() & 0xff) == 255) {
				return null;
			}
			if ((this.getCurrentByte() & 0xff) > 126) {
				this.errors.addItem(new EmlValidationError(2, this.lineNumber,
						"The header name has an unexpected characters"));
			}
			return null;
		}
		// The buffer is cleared so only bytes the base reader buffers during this name are used
		// below.
		this.setTokenStart(this.getPosition());
		this.setBuffer((MemoryStream) null);
		while (!this.isEmpty()) {
			if ((this.getCurrentByte() & 0xff) <= 31 || this.getCurrentByte() == 127 || this.getCurrentByte() == 32) {
				return null;
			}
			// Goes through the overridden advance, so raw 8-bit bytes in a name are checked too.
			this.advance();
			if (this.getCurrentByte() == 58) {
				break;
			}
		}
		// A buffer present here was started by the base reader while advancing; the bytes still in
		// data from tokenStart are appended before decoding.
		if (this.getBuffer() != null) {
			if (this.getPosition() - 1 > this.getTokenStart()) {
				this.getBuffer().write(this.getData(), this.getTokenStart(),
						this.getPosition() - this.getTokenStart());
			}
			byte[] nameBytes = this.getBuffer().toArray();
			this.getBuffer().close();
			return TextEncoding.getHeaderEncoding().getString(nameBytes);
		}
		if (this.getPosition() == this.getTokenStart()) {
			return null;
		}
		// Example: for "Subject: x" with tokenStart 0 the loop stops at the colon at position 7,
		// so the seven bytes "Subject" are decoded.
		return TextEncoding.getHeaderEncoding().getString(this.getData(), this.getTokenStart(),
				this.getPosition() - this.getTokenStart());
	}

	/**
	 * Reads one child part after the boundary mime, checks its headers with fewer rules than
	 * initialize (no pattern or address checks), reads its body and recurses for a nested
	 * multipart. Returns false when the stream is empty or the closing boundary was read, true
	 * after a part; a null mime throws ArgumentNullException.
	 */
	private boolean matchesBytes(byte[] mime) {
		byte[] boundary = null;
		if (mime == null) {
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		if (this.isEmpty()) {
			return false;
		}
		try {
			// A malformed boundary line is recorded and the part is still read.
			this.skipBoundary(mime);
		} catch (FormatException ex) {
			this.errors.addItem(new EmlValidationError(0, this.lineNumber, ex.getMessage()));
		}
		if (this.getBoundaryEnd()) {
			return false;
		}
		// Each part starts with raw 8-bit bytes allowed, so a previous sibling's setting does not
		// carry over.
		this.unencodedAllowed = true;
		boolean multipart = false;
		while (!this.isEmpty()) {
			HeaderField headerfield = this.readHeader();
			if (headerfield == null) {
				break;
			}
			String strvalue = (headerfield.getRawValue() == null ? StringExtensions.Empty
					: StringExtensions
							.replace(
									StringExtensions.replace(MimeEntityParser.encoding.getString(headerfield.getRawValue()), "\r",
											StringExtensions.Empty),
									"\n", StringExtensions.Empty));
			switch (headerNameTable.indexOf(StringExtensions.toLowerCase(headerfield.getName()))) {
			case 0: {
				if (StringExtensions.isNullOrEmpty(strvalue)) {
					String msg = StringExtensions.format(
							"{0} header is empty.",
							new Object[] {});
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, msg));
					break;
				}
				try {
					ContentType ctype = new ContentType(strvalue);
					if (StringExtensions.equals(ctype.getMediaType(),
							ResourceStringDecoder.decode(new byte[] {}),
							(short) 5)) {
						multipart = true;
						if (StringExtensions.isNullOrEmpty(ctype.getBoundary())) {
							this.errors.addItem(new EmlValidationError(0, this.lineNumber,
									"A multipart content type doesn't contain boundary parameter but should."));
							// no boundary to split it on: its body is read up to the parent's boundary
							multipart = false;
						} else {
							boundary = TextEncoding.getAsciiEncoding().getBytes(ctype.getBoundary());
						}
					}
				} catch (FormatException ex) {
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, ex.getMessage()));
				}
				break;
			}
			case 1: {
				if (StringExtensions.isNullOrEmpty(strvalue)) {
					String msg = StringExtensions.format(
							"{0} header is empty.",
							new Object[] {});
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, msg));
					break;
				}
				try {
					new ContentDisposition(strvalue);
				} catch (FormatException ex) {
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, ex.getMessage()));
				}
				break;
			}
			case 12: {
				if (StringExtensions.isNullOrEmpty(strvalue)) {
					String msg = StringExtensions.format(
							"{0} header is empty.",
							new Object[] {});
					this.errors.addItem(new EmlValidationError(0, this.lineNumber, msg));
					break;
				}
				switch (headerNameTable.indexOf(StringExtensions.toLowerCase(strvalue))) {
				case 13:
				case 14: {
					this.unencodedAllowed = true;
					break;
				}
				default: {
					this.unencodedAllowed = false;
					break;
				}
				}
				break;
			}
			}
		}
		// A nested multipart reads its preamble up to its own boundary; any other part reads its
		// body up to the parent's next boundary line.
		this.readPart(multipart ? boundary : mime);
		if (multipart) {
			while (this.matchesBytes(boundary) && !this.getBoundaryEnd()) {
			}
			if (!this.getBoundaryEnd()) {
				String msg = StringExtensions.format("Message doesn't contain the closing boundary line \"{0}\"",
						new Object[] { TextEncoding.getAsciiEncoding().getString(boundary) });
				this.errors.addItem(new EmlValidationError(0, this.lineNumber, msg));
			}
			// Clears the flag left by the nested closing boundary so the parent's loop goes on
			// over its own siblings.
			this.setBoundaryEnd(false);
		}
		return true;
	}

	// Lookup table used to switch on lower-cased header names and transfer encoding values.
	private static final CharsetMap headerNameTable = new CharsetMap(
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			"", "cc",
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}));
}
