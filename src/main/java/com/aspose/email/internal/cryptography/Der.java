/*
 * Builds DER encodings of ASN.1 values bottom-up: each helper returns complete tag-length-value
 * bytes, which callers nest by passing them to sequence, set or context. Reading goes the other
 * way. parse wraps a byte array in a Node that records only offsets, and children, child, oid,
 * integer and octets decode from that shared array when called. Bytes are copied only by content
 * and encoded, and each call to children reads the content again.
 */
package com.aspose.email.internal.cryptography;

import com.aspose.email.system.exceptions.CryptographicException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The DER encoding of ASN.1 that CMS messages use: building values, and reading them back as nodes.
 */
final class Der
{
	static final int INTEGER = 0x02;
	static final int OCTET_STRING = 0x04;
	static final int NULL = 0x05;
	static final int OID = 0x06;
	static final int UTC_TIME = 0x17;
	static final int SEQUENCE = 0x30;
	static final int SET = 0x31;

	private Der()
	{
	}

	static byte[] tlv(int tag, byte[] content)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream(content.length + 6);
		out.write(tag);
		int n = content.length;
		// Short form for lengths below 128: 5 bytes of content gives the length byte 05.
		if (n < 0x80)
		{
			out.write(n);
		}
		else
		{
			// Long form: 0x80 plus the count of length bytes, then those bytes, minimal and
			// big-endian. For 200, toByteArray gives 00 C8, the sign byte is skipped and the
			// header is 81 C8. For 300 it is 82 01 2C.
			byte[] length = BigInteger.valueOf(n).toByteArray();
			int skip = length[0] == 0 ? 1 : 0;
			out.write(0x80 | (length.length - skip));
			out.write(length, skip, length.length - skip);
		}
		out.write(content, 0, n);
		return out.toByteArray();
	}

	static byte[] concat(byte[]... parts)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] part : parts)
		{
			// Null parts are skipped, so callers can pass optional fields directly.
			if (part != null)
				out.write(part, 0, part.length);
		}
		return out.toByteArray();
	}

	static byte[] sequence(byte[]... parts)
	{
		return tlv(SEQUENCE, concat(parts));
	}

	/** A SET OF: the elements in the order of their encodings, as DER wants. */
	static byte[] set(byte[]... parts)
	{
		// Sorts a copy, so the caller's array keeps its order.
		byte[][] sorted = parts.clone();
		Arrays.sort(sorted, Der::compare);
		return tlv(SET, concat(sorted));
	}

	/**
	 * Unsigned lexicographic order, in which an encoding that is a prefix of another comes first.
	 */
	private static int compare(byte[] a, byte[] b)
	{
		for (int i = 0; i < Math.min(a.length, b.length); i++)
		{
			int d = (a[i] & 0xff) - (b[i] & 0xff);
			if (d != 0)
				return d;
		}
		return a.length - b.length;
	}

	/** [number] EXPLICIT or constructed IMPLICIT context tag around the parts. */
	static byte[] context(int number, byte[]... parts)
	{
		// The tag is 0xA0 | number, so [0] is A0 and [3] is A3. This fits the single tag byte for
		// numbers 0 to 30.
		return tlv(0xA0 | number, concat(parts));
	}

	static byte[] integer(BigInteger value)
	{
		// toByteArray already gives the minimal two's-complement form DER needs, including a
		// leading 00 when a positive value has its top bit set: 128 encodes as 02 02 00 80.
		return tlv(INTEGER, value.toByteArray());
	}

	static byte[] octets(byte[] value)
	{
		return tlv(OCTET_STRING, value);
	}

	static byte[] nullValue()
	{
		return new byte[] { NULL, 0 };
	}

	static byte[] oid(String dotted)
	{
		String[] arcs = dotted.split("\\.");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The first two arcs are packed as 40 * first + second, so 1.2.840.113549 starts with 42
		// (2A).
		writeArc(out, Long.parseLong(arcs[0]) * 40 + Long.parseLong(arcs[1]));
		for (int i = 2; i < arcs.length; i++)
			writeArc(out, Long.parseLong(arcs[i]));
		return tlv(OID, out.toByteArray());
	}

	private static void writeArc(ByteArrayOutputStream out, long value)
	{
		// Counts the 7-bit groups needed, at least one, so 0 writes a single 00.
		int groups = 1;
		while ((value >>> (7 * groups)) != 0)
			groups++;
		// Base 128, most significant group first, with the high bit set on every group but the
		// last: 840 gives 86 48.
		for (int g = groups - 1; g >= 0; g--)
			out.write((int) ((value >>> (7 * g)) & 0x7f) | (g > 0 ? 0x80 : 0));
	}

	/** AlgorithmIdentifier: the OID with NULL parameters. */
	static byte[] algorithm(String oid)
	{
		return sequence(oid(oid), nullValue());
	}

	static Node parse(byte[] data)
	{
		Node node = new Node(data, 0);
		// The outer value must span the whole array, so trailing bytes are rejected.
		if (node.end != data.length)
			throw new CryptographicException("ASN1 corrupted data.");
		return node;
	}

	/** One encoded value: tag, where its content lies, and its children when it is constructed. */
	static final class Node
	{
		final byte[] data;
		final int tag;
		final int start;
		final int contentStart;
		final int end;

		Node(byte[] data, int offset)
		{
			try
			{
				this.data = data;
				this.start = offset;
				this.tag = data[offset] & 0xff;
				int pos = offset + 1;
				int first = data[pos++] & 0xff;
				int length;
				// Only definite lengths are accepted: the short form, or the long form with the
				// count of length bytes in the low 7 bits. 0x80, the indefinite form, is refused.
				if (first < 0x80)
				{
					length = first;
				}
				else if (first == 0x80)
				{
					throw new CryptographicException("Indefinite lengths are not DER.");
				}
				else
				{
					length = 0;
					// A four-byte length with its top bit set comes out negative and is rejected
					// by the check below.
					for (int i = 0; i < (first & 0x7f); i++)
						length = (length << 8) | (data[pos++] & 0xff);
				}
				this.contentStart = pos;
				this.end = pos + length;
				// The content must end within the array, which keeps content, encoded and children
				// inside its bounds.
				if (length < 0 || end > data.length)
					throw new CryptographicException("ASN1 corrupted data.");
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				// A header cut off at the end of the array surfaces as the same
				// CryptographicException, not as an index error.
				throw new CryptographicException("ASN1 corrupted data.", e);
			}
		}

		byte[] content()
		{
			return Arrays.copyOfRange(data, contentStart, end);
		}

		/** The whole encoding, tag and length included. */
		byte[] encoded()
		{
			return Arrays.copyOfRange(data, start, end);
		}

		List<Node> children()
		{
			List<Node> list = new ArrayList<Node>();
			// Each child starts where the previous one ends, and every child header is checked by
			// the Node constructor.
			for (int pos = contentStart; pos < end;)
			{
				Node child = new Node(data, pos);
				list.add(child);
				pos = child.end;
			}
			return list;
		}

		Node child(int index)
		{
			// Decodes the whole child list on every call, and an index past its end is reported as
			// corrupted data.
			List<Node> list = children();
			if (index >= list.size())
				throw new CryptographicException("ASN1 corrupted data.");
			return list.get(index);
		}

		String oid()
		{
			StringBuilder text = new StringBuilder();
			long value = 0;
			boolean first = true;
			for (int i = contentStart; i < end; i++)
			{
				// Collects 7 bits per byte until a byte without the high bit ends the arc.
				value = (value << 7) | (data[i] & 0x7f);
				if ((data[i] & 0x80) == 0)
				{
					if (first)
					{
						// The first subidentifier splits as first arc = min(value / 40, 2), with
						// the rest going to the second arc: 42 gives 1.2, and 120 gives 2.40.
						long top = Math.min(value / 40, 2);
						text.append(top).append('.').append(value - top * 40);
						first = false;
					}
					else
					{
						text.append('.').append(value);
					}
					value = 0;
				}
			}
			return text.toString();
		}

		BigInteger integer()
		{
			// Read as signed two's complement, so content 00 80 gives 128 and a lone 80 gives
			// -128.
			return new BigInteger(content());
		}

		/** The bytes of an OCTET STRING, also when it is split into constructed pieces. */
		byte[] octets()
		{
			// The constructed bit 0x20 separates a primitive string, whose content is taken as is,
			// from one split into pieces, whose parts are joined recursively in order.
			if ((tag & 0x20) == 0)
				return content();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (Node piece : children())
			{
				byte[] part = piece.octets();
				out.write(part, 0, part.length);
			}
			return out.toByteArray();
		}
	}
}
