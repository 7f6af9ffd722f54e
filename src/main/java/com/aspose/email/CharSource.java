package com.aspose.email;

/**
 * Characters of a buffer handed out in pieces to a CharBuilder.
 */
class CharSource {
	private final Decoder decoder;

	CharSource(char[] text, int offset, int count) {
		// The decoder reads text from offset up to offset + count. The array is not copied, so
		// later changes to it show in the output.
		decoder = new Decoder(text, offset, offset + count);
	}

	final Decoder getDecoder() {
		return decoder;
	}

	/**
	 * Copies the characters not yet read, as many as fit; returns 0 at the end.
	 */
	static class Decoder {
		private final char[] text;
		private int position;
		private final int end;

		Decoder(char[] text, int position, int end) {
			this.text = text;
			this.position = position;
			this.end = end;
		}

		final int decode(char[] output, int offset, int count) {
			// A count larger than what is left is cut to the rest, and at the end n is 0.
			int n = Math.min(count, end - position);
			System.arraycopy(text, position, output, offset, n);
			position += n;
			return n;
		}
	}
}
