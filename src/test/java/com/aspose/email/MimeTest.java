/*
 * Tests for MIME and template pieces: header parameters, template lexing and evaluation, equality
 * and ordering of address-like values, header folding, raw boundary reading and scoped value text.
 * Writer and reader tests run over an in-memory stream, so the exact bytes can be checked.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.email.system.io.MemoryStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class MimeTest {
	@Test
	void dateHeaderBuiltWithAZoneCarriesThatZonesParameter() {
		MimeHeader2 zone = new MimeHeader2((TimeZoneResolver) null);
		StartDateProperty start = new StartDateProperty(zone);
		assertEquals(zone.getName(), start.getParameter(HeaderKeys.TIME_ZONE).getValue());
	}

	@Test
	void templateLexerRestoresTheSavedModeDepth() {
		TemplateLexer lexer = new TemplateLexer("#\"a\"#");
		lexer.nextToken();
		Position saved = lexer.saveState();
		lexer.nextToken();
		lexer.restoreState(saved);
		// A fresh save after restoring must have the old length, showing the second token left no
		// extra depth behind.
		assertEquals(saved.length, lexer.saveState().length);
	}

	@Test
	void templateLessThanHoldsForStringsWhoseFirstLettersAreFarApart() {
		// The parameters "a" and "z" have first letters 25 apart, and the comparison must still
		// evaluate to true.
		RiPair lessThan = new RiPair(1, 1, new ParameterNode(1, 1, "a"), 23, new ParameterNode(1, 1, "z"));
		assertEquals(true, new TemplateEvaluator().evaluate(null, lessThan));
	}

	@Test
	void emailAddressIsNotEqualToAnObjectOfAnotherType() {
		assertFalse(new EmailAddress("john@example.com").equals(new MailAddress("john@example.com")));
	}

	@Test
	void parametersOfOneKindWithTheSameValueAreEqual() {
		assertEquals(new TextHeader("a"), new TextHeader("a"));
	}

	@Test
	void negativeDurationSortsBeforeAPositiveOne() {
		assertTrue(new MailAddress2(-1, 0, 0, 0).compareTo(new MailAddress2(1, 0, 0, 0)) < 0);
	}

	@Test
	void longHeaderWithSpacesIsFoldedWithinTheLineLength() {
		MemoryStream out = new MemoryStream();
		MimeHeaderWriter2 writer = new MimeHeaderWriter2(out);
		writer.writeHeader("Subject", "word ".repeat(40).trim());
		// The buffer is flushed first so the stream holds the whole header before it is decoded.
		writer.flushBuffer();
		String written = new String(out.toArray(), StandardCharsets.US_ASCII);
		// Turning each CRLF-plus-space back into a space must rebuild the one-line header, so
		// folds only ever replace spaces.
		assertEquals("Subject: " + "word ".repeat(40).trim() + "\r\n", written.replace("\r\n ", " "));
		for (String line : written.split("\r\n")) {
			assertTrue(line.length() <= 78, line);
		}
	}

	/**
	 * Reads past the header block, then returns the next raw line; the tests show the leading
	 * dashes and the CRLF are left out.
	 */
	private static String rawLineAfterHeader(String data) {
		MimeStreamReader reader = new MimeStreamReader(new MemoryStream(data.getBytes(StandardCharsets.US_ASCII)));
		reader.readHeader();
		return new String(reader.readRawBytes(), StandardCharsets.US_ASCII);
	}

	@Test
	void rawBoundaryLineOfThreeCharactersIsRead() {
		assertEquals("abc", rawLineAfterHeader("A: b\r\n\r\n--abc\r\nx"));
	}

	@Test
	void rawBoundaryLineAtTheEndOfTheDataIsRead() {
		assertEquals("boundary", rawLineAfterHeader("A: b\r\n\r\n--boundary"));
	}

	@Test
	void scopedValueIsWrittenAsTheTextItWasBuiltFrom() {
		assertTrue(new ScopedValue(new ElementContext(true), "scope;value").toString().contains(":scope;value"));
	}
}
