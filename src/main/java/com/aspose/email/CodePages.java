/*
 * Static helpers over CodePage and Culture that find encodings by code page or name, list them,
 * and build a best-fit variant. Most methods forward directly, and several are aliases of one
 * another. The class also supplies a try-style lookup that reports through a one-element array,
 * and a shared comparer that ignores case.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Culture;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.DecoderFallback;
import com.aspose.email.internal.text.EncoderFallback;
import com.aspose.email.internal.encoding.EncodingInfo;
import com.aspose.email.internal.text.EncodingDescriptor;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.collections.generic.IGenericEqualityComparer;
import com.aspose.email.system.exceptions.ArgumentException;

/**
 * CodePages is helper class for encoding lookups.
 */
class CodePages
{
	public static Culture getCurrentEncoding()
	{
		return Culture.getCurrent();
	}
	
	/** The string comparison of the case-insensitive tests (3: invariant culture, ignoring case). */
	public static short getIgnoreCaseComparison()
	{
		return 3;
	}
	
	public static Encoding getDefaultEncoding()
	{
		return (CodePage.getDefault());
	}
	
	public static int getCodePageOf(CodePage encoding)
	{
		return (encoding.getCodePage());
	}

	public static Encoding getEquivalentEncoding(CodePage value)
	{
		// Looks the encoding up again by its numeric code page instead of returning the argument.
		return getEncodingByCodePage(value.getCodePage());
	}

	public static EncodingInfo[] getAllEncodings()
	{
		return CodePage.getEncodings();
	}

	public static Encoding getEncodingByCodePage(int codePage)
	{
		return CodePage.getByCodePage(codePage);
	}

	public static Encoding createEncoding(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback)
	{
		return CodePage.create(codePage, encoderFallback, decoderFallback);
	}

	public static Encoding getEncodingByName(String name)
	{
		return CodePage.getByName(name);
	}
	
	public static Encoding getEncoding(int codePage)
	{
		return getEncodingByCodePage(codePage);
	}

	public static String getEncodingName(CodePage encoding)
	{
		return encoding.getName();
	}

	static void ignoreName(String name)
	{
	}

	public static Encoding getDefault()
	{
		return getDefaultEncoding();
	}

	/** The ANSI encoding of the system (8-bit strings). */
	public static Encoding getAnsiEncoding()
	{
		return getDefaultEncoding();
	}

	/** The encoding of the same code page that writes best-fit replacements for characters it lacks. */
	public static Encoding getBestFit(TextEncoding encoding)
	{
		// Only the code page is taken from the argument. Encoding uses a new ReplacementFallback,
		// and decoding uses the replacement fallback from DecoderFallback.
		return createEncoding(encoding.getCodePage(), new ReplacementFallback(), DecoderFallback.getReplacementFallback());
	}

	public static Encoding prepareEncoding(TextEncoding encoding)
	{
		// Plain alias of getBestFit.
		return getBestFit(encoding);
	}

	public static int getCodePage(TextEncoding encoding)
	{
		return encoding.getCodePage();
	}

	public static Encoding getCodePage(int codePage)
	{
		return getEncoding(codePage);
	}

	public static EncodingDescriptor[] getEncodingDescriptors()
	{
		return getAllEncodings();
	}

	/** Gets the encoding of a code page; false when the code page is not supported. */
	public static boolean tryGetEncoding(int codePage, Encoding[] encoding)
	{
		// The caller passes a one-element array as an out parameter. An ArgumentException from the
		// lookup is caught and leaves null in slot 0.
		try
		{
			encoding[0] = getEncoding(codePage);
		}
		catch (ArgumentException e)
		{
			encoding[0] = null;
		}
		// The result mirrors slot 0, so a lookup that returns null without throwing also gives
		// false.
		return encoding[0] != null;
	}

	/** Compares string keys (host names) ignoring case. */
	public static IGenericEqualityComparer<Object> getComparer()
	{
		return IGNORE_CASE;
	}

	/**
	 * Stateless and shared. It compares the toString() forms, so keys of different types with the
	 * same text count as equal.
	 */
	private static final IGenericEqualityComparer<Object> IGNORE_CASE = new IGenericEqualityComparer<Object>()
	{
		public boolean equalsT(Object x, Object y)
		{
			// Two nulls are equal, and null never equals a non-null value; for example
			// "Mail.Example" and "mail.example" are equal.
			return x == null ? y == null : y != null && x.toString().equalsIgnoreCase(y.toString());
		}

		public int hashCodeT(Object obj)
		{
			// Lower-cases with Locale.ROOT, so strings differing only in ASCII case, such as "ABC"
			// and "abc", get the same hash whatever the default locale.
			return obj == null ? 0 : obj.toString().toLowerCase(java.util.Locale.ROOT).hashCode();
		}
	};
}
