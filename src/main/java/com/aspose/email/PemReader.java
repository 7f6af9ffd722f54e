/*
 * Loads an RSA private key from PEM text. The header and footer are removed, the base64 body is
 * decoded to DER, and the PKCS#1 fields are read in order into RsaKeyParameters and imported. If
 * the leading bytes do not match, readPrivateKey returns null instead of throwing. The file
 * overload checks the path and disposes the file after parsing.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ConvertHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.crypto.RsaKeyParameters;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.system.security.RSACryptoServiceProvider;

import java.io.InputStream;

public class PemReader
{
	/** 
	 Reads PEM file and converts it to the RSACryptoServiceProvider object.
	 
	 @param pem The source PEM stream.

	 @return An RSACryptoServiceProvider object.
	*/
	public static RSACryptoServiceProvider getPrivateKey(InputStream pem)
	{
		return readPrivateKey(Stream.fromJava(pem));
	}

	static RSACryptoServiceProvider readPrivateKey(Stream pem)
	{
		if (pem == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (pem.getLength() == 0)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		String data = (new StreamReader(pem)).readToEnd();
		String header = ResourceStringDecoder.decode(new byte[]{});
		String footer = ResourceStringDecoder.decode(new byte[]{});
		// Only the ends are trimmed of CR, LF and spaces; line breaks inside the base64 body are
		// left for the decoder.
		byte[] certificate = ConvertHelper.fromBase64String(StringHelper.trim(StringHelper.replace(StringHelper.replace(data, header, ""), footer, ""), '\r', '\n', ' '));
		DataReader keyReader = new DataReader(new MemoryStream(certificate));

		try
		{
			// DER sequence header: 0x30 followed by a one or two byte length
			int type = keyReader.readUInt16() & 0xFFFF;
			// The two bytes compare little-endian, so 0x30 0x81 reads as 0x8130 and one length
			// byte follows, while 0x30 0x82 has two.
			if (type == 0x8130)
			{
				keyReader.readByte();
			}
			else if (type == 0x8230)
			{
				keyReader.readInt16();
			}
			else
			{
				return null;
			}

			// The version INTEGER follows: tag 0x02 with length 1, read as 0x0102, and its single
			// byte must be 0. Any other layout yields null.
			if ((keyReader.readUInt16() & 0xFFFF) != 0x0102)
			{
				return null;
			}

			if ((keyReader.readByte() & 0xFF) != 0x00)
			{
				return null;
			}
			// Modulus, public exponent, private exponent, the primes and the CRT values follow in
			// PKCS#1 order, each sized by readLength.
			byte[] modulus = keyReader.readBytes(readLength(keyReader));
			byte[] exponent = keyReader.readBytes(readLength(keyReader));
			byte[] d = keyReader.readBytes(readLength(keyReader));
			byte[] p = keyReader.readBytes(readLength(keyReader));
			byte[] q = keyReader.readBytes(readLength(keyReader));
			byte[] dp = keyReader.readBytes(readLength(keyReader));
			byte[] dq = keyReader.readBytes(readLength(keyReader));
			byte[] inverseQ = keyReader.readBytes(readLength(keyReader));

			RSACryptoServiceProvider result = new RSACryptoServiceProvider();
			RsaKeyParameters key = new RsaKeyParameters();
			key.modulus = modulus;
			key.exponent = exponent;
			key.d = d;
			key.p = p;
			key.q = q;
			key.dp = dp;
			key.dq = dq;
			key.inverseQ = inverseQ;
			result.importParameters(key.toRsaParameters());
			return result;
		}
		finally
		{
			if (keyReader != null)
			{
				keyReader.dispose();
			}
		}
	}

	public static RSACryptoServiceProvider getPrivateKey(String pemPath)
	{
		if (pemPath == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (!FileHelper.exists(pemPath))
		{
			throw new FileNotFoundException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FileStream keyStream = new FileStream(pemPath, 3);
		try
		{
			return PemReader.readPrivateKey((Stream)keyStream);
		}
		finally
		{
			if (keyStream != null)
			{
				keyStream.dispose();
			}
		}
	}

	// Reads the length of a DER integer and skips its leading zero bytes
	private static int readLength(DataReader reader)
	{
		// A field not tagged INTEGER gives length 0 after its tag byte is consumed, so the caller
		// reads an empty array.
		if ((reader.readByte() & 0xff) != 2)
		{
			return 0;
		}

		int length;
		byte x = reader.readByte();
		// Short form uses the byte itself. 0x81 and 0x82 introduce one or two big-endian length
		// bytes, which toInt32 receives swapped, so 0x82 0x01 0x00 gives 256.
		if ((x & 0xff) == 0x81)
		{
			int y = reader.readByte() & 0xff;
			length = y;
		}
		else if ((x & 0xff) == 0x82)
		{
			byte msb = reader.readByte();
			byte lsb = reader.readByte();
			length = BitConverter.toInt32(new byte[] { lsb, msb, 0, 0 }, 0);
		}
		else
		{
			length = (int)(x & 0xff);
		}

		// Each leading zero shortens the length. The byte that ends the loop is stepped back over
		// so it is read as part of the value, so a 129-byte modulus with one leading zero yields
		// 128.
		while ((reader.readByte() & 0xff) == 0)
		{
			length--;
		}

		reader.getBaseStream().seek(-1, 1);

		return length;
	}
}
