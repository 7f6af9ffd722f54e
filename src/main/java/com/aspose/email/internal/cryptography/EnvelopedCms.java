/*
 * Builds and reads CMS enveloped-data messages. apply encrypts the content bytes with a fresh
 * 256-bit AES key and a random 16-byte IV in CBC mode. It encrypts that key with the recipient
 * certificate's RSA public key and stores the DER result in encoded, which toByteArray returns.
 * write checks the outer content type and keeps the bytes. complete parses them, finds a recipient
 * entry whose issuer-and-serial matches a candidate certificate that has a private key, unwraps
 * the content key and decrypts into contentInfo, which getOutput returns. toByteArray and complete
 * both need apply or write to have run first.
 */
package com.aspose.email.internal.cryptography;

import com.aspose.email.internal.crypto.AsymmetricAlgorithm;
import com.aspose.email.internal.x509.X509Certificate;
import com.aspose.email.internal.x509.X509Certificate2;
import com.aspose.email.internal.x509.X509CertificateCollection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.CryptographicException;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * CMS enveloped data (RFC 5652): content encrypted with AES-256-CBC under a random key that is
 * encrypted with each recipient's RSA key; reading it back with a recipient's certificate and key.
 */
public class EnvelopedCms
{
	/**
	 * These object identifier strings are written with Der.oid and compared against Der.Node.oid()
	 * results, so they must stay in dotted form.
	 */
	private static final String DATA = "1.2.840.113549.1.7.1";
	private static final String ENVELOPED_DATA = "1.2.840.113549.1.7.3";
	private static final String RSA = "1.2.840.113549.1.1.1";
	private static final String AES256_CBC = "2.16.840.1.101.3.4.1.42";

	/**
	 * Holds the plaintext: it is set by the constructor before encryption, and complete replaces
	 * it with the decrypted content.
	 */
	private ContentInfo contentInfo;
	/**
	 * Holds the DER of the whole message, set by apply or write; while it is null, toByteArray and
	 * complete throw InvalidOperationException.
	 */
	private byte[] encoded;

	public EnvelopedCms()
	{
	}

	public EnvelopedCms(ContentInfo contentInfo)
	{
		if (contentInfo == null)
			throw new ArgumentNullException("contentInfo");
		this.contentInfo = contentInfo;
	}

	/** The content (after decryption, the decrypted content). */
	public final ContentInfo getOutput()
	{
		return contentInfo;
	}

	/** Encrypts the content for the recipient. */
	public final void apply(CmsRecipient recipient)
	{
		if (recipient == null)
			throw new ArgumentNullException("recipient");
		try
		{
			// The JDK certificate supplies both the public key that wraps the content key and the
			// issuer and serial that name the recipient.
			java.security.cert.X509Certificate cert = recipient.getCertificate().getContext();
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			// The 256-bit size matches the AES256_CBC identifier written below; decryptContent
			// accepts any identifier under that AES arc and takes the key size from the unwrapped
			// key bytes.
			generator.init(256);
			SecretKey key = generator.generateKey();
			// Sixteen bytes is the AES block size that CBC needs for its IV; the IV is stored as
			// the algorithm parameter so the reader can recover it.
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher content = Cipher.getInstance("AES/CBC/PKCS5Padding");
			content.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			// PKCS5 padding rounds the length up to the next multiple of 16, so 20 content bytes
			// become 32, and 32 become 48.
			byte[] encrypted = content.doFinal(contentInfo.toArray());
			Cipher wrap = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			wrap.init(Cipher.ENCRYPT_MODE, cert.getPublicKey());
			byte[] encryptedKey = wrap.doFinal(key.getEncoded());
			// RecipientInfo is version 0, then issuerAndSerial, the RSA algorithm and the
			// encrypted key; complete relies on this order, reading field 1 to match and field 3
			// to unwrap.
			byte[] recipientInfo = Der.sequence(Der.integer(BigInteger.ZERO), SignedCms.issuerAndSerial(cert),
					Der.algorithm(RSA), Der.octets(encryptedKey));
			// Tag 0x80 stores the ciphertext as a primitive implicit [0], which decryptContent
			// reads directly because its constructed bit 0x20 is clear.
			byte[] encryptedContentInfo = Der.sequence(Der.oid(DATA),
					Der.sequence(Der.oid(AES256_CBC), Der.octets(iv)),
					Der.tlv(0x80, encrypted));
			// No originatorInfo is written, so complete finds the recipient set right after the
			// version integer, at index 1.
			byte[] envelopedData = Der.sequence(Der.integer(BigInteger.ZERO), Der.set(recipientInfo), encryptedContentInfo);
			// The whole result is replaced on each call, so only the recipient given to the latest
			// apply appears in the output.
			encoded = Der.sequence(Der.oid(ENVELOPED_DATA), Der.context(0, envelopedData));
		}
		catch (GeneralSecurityException e)
		{
			// Failures such as a missing cipher or an unusable public key surface as
			// CryptographicException, with the original exception kept as the cause.
			throw new CryptographicException(e.getMessage(), e);
		}
	}

	/** The encoded message (a ContentInfo of type envelopedData). */
	public final byte[] toByteArray()
	{
		if (encoded == null)
			throw new com.aspose.email.system.exceptions.InvalidOperationException("The CMS message is not encrypted.");
		return encoded;
	}

	/** Reads an encoded message. */
	public final void write(byte[] encodedMessage)
	{
		if (encodedMessage == null)
			throw new ArgumentNullException("encodedMessage");
		// Only the content-type OID is checked here; the rest of the structure is parsed later, by
		// complete.
		Der.Node outer = Der.parse(encodedMessage);
		if (!ENVELOPED_DATA.equals(outer.child(0).oid()))
			throw new CryptographicException("The CMS message is not enveloped data.");
		encoded = encodedMessage;
	}

	/**
	 * Decrypts with the JVM's own key store (javax.net.ssl.keyStore, its type and password): the
	 * certificates with private keys the process was given.
	 */
	public final void complete()
	{
		X509CertificateCollection store = new X509CertificateCollection();
		// When this JSSE property is absent, empty or "NONE", no file is read, and complete(store)
		// then throws because the empty collection matches no recipient.
		String path = System.getProperty("javax.net.ssl.keyStore");
		if (path != null && path.length() > 0 && !"NONE".equals(path))
		{
			// The same password, empty by default, unlocks both the store and every key entry in
			// it.
			String secret = System.getProperty("javax.net.ssl.keyStorePassword", "");
			try (java.io.InputStream input = new java.io.FileInputStream(path))
			{
				java.security.KeyStore keys = java.security.KeyStore.getInstance(System.getProperty("javax.net.ssl.keyStoreType", java.security.KeyStore.getDefaultType()));
				keys.load(input, secret.toCharArray());
				for (String alias : java.util.Collections.list(keys.aliases()))
				{
					// Certificate-only entries yield null here and are then skipped by the
					// instanceof test.
					java.security.Key key = keys.isKeyEntry(alias) ? keys.getKey(alias, secret.toCharArray()) : null;
					if (key instanceof java.security.PrivateKey && keys.getCertificate(alias) instanceof java.security.cert.X509Certificate)
						store.add(new X509Certificate2((java.security.cert.X509Certificate) keys.getCertificate(alias), (java.security.PrivateKey) key));
				}
			}
			catch (java.io.IOException | GeneralSecurityException e)
			{
				// I/O and key-store errors are rethrown with the store path prepended to the
				// message.
				throw new CryptographicException("Cannot open the key store " + path + ": " + e.getMessage(), e);
			}
		}
		complete(store);
	}

	/** Decrypts with the first of the certificates (with private keys) that the message is encrypted for. */
	public final void complete(X509CertificateCollection extraStore)
	{
		if (encoded == null)
			throw new com.aspose.email.system.exceptions.InvalidOperationException("No CMS message was read.");
		// The parse walks the outer ContentInfo, then its explicit [0] at child(1), then the
		// EnvelopedData sequence inside it.
		List<Der.Node> parts = Der.parse(encoded).child(1).child(0).children();
		// This skips the version integer and then an optional [0] originatorInfo. For version,
		// set, content the index is 1; for version, [0], set, content it is 2.
		int index = parts.get(0).tag == Der.INTEGER ? 1 : 0;
		if (parts.get(index).tag == 0xA0)
			index++;
		Der.Node recipients = parts.get(index);
		Der.Node encryptedContentInfo = parts.get(index + 1);
		// Entries that are not sequences, meaning other RecipientInfo choices, are skipped.
		for (Der.Node recipient : recipients.children())
		{
			if (recipient.tag != Der.SEQUENCE)
				continue;
			List<Der.Node> fields = recipient.children();
			for (X509Certificate candidate : extraStore)
			{
				// Only X509Certificate2 candidates that carry a private key can unwrap the content
				// key.
				AsymmetricAlgorithm key = candidate instanceof X509Certificate2 ? ((X509Certificate2) candidate).getPrivateKey() : null;
				// Matching compares the DER issuerAndSerial byte for byte with one built from the
				// candidate by the same helper that apply uses.
				if (key == null || !Arrays.equals(fields.get(1).encoded(), SignedCms.issuerAndSerial(candidate.getContext())))
					continue;
				try
				{
					Cipher unwrap = Cipher.getInstance("RSA/ECB/PKCS1Padding");
					unwrap.init(Cipher.DECRYPT_MODE, key.getKey());
					// Field 3 holds the encrypted key, following version, recipient identifier and
					// algorithm.
					byte[] contentKey = unwrap.doFinal(fields.get(3).octets());
					contentInfo = new ContentInfo(decryptContent(encryptedContentInfo, contentKey));
					// The first matching candidate decides the result; an unwrap or decrypt
					// failure is thrown at once, and later candidates are not tried.
					return;
				}
				catch (GeneralSecurityException e)
				{
					throw new CryptographicException(e.getMessage(), e);
				}
			}
		}
		// This is reached when no entry matched any candidate, including when extraStore is empty.
		throw new CryptographicException("The enveloped-data message does not contain the specified recipient.");
	}

	/**
	 * The method reads contentType, algorithm and encryptedContent in that order. It picks the
	 * cipher from the algorithm OID and takes the IV from the algorithm parameter.
	 */
	private static byte[] decryptContent(Der.Node encryptedContentInfo, byte[] contentKey) throws GeneralSecurityException
	{
		List<Der.Node> fields = encryptedContentInfo.children();
		Der.Node algorithm = fields.get(1);
		String oid = algorithm.child(0).oid();
		byte[] iv = algorithm.child(1).octets();
		String transformation;
		String keyAlgorithm;
		// Every OID under this arc maps to AES/CBC, and the key length decides whether AES-128,
		// 192 or 256 is used; the other accepted OID maps to DESede.
		if (oid.startsWith("2.16.840.1.101.3.4.1."))
		{
			transformation = "AES/CBC/PKCS5Padding";
			keyAlgorithm = "AES";
		}
		else if (oid.equals("1.2.840.113549.3.7"))
		{
			transformation = "DESede/CBC/PKCS5Padding";
			keyAlgorithm = "DESede";
		}
		else
		{
			throw new CryptographicException("Unknown content encryption algorithm " + oid + ".");
		}
		// The encrypted content is optional in the structure, and without it there is nothing to
		// decrypt.
		if (fields.size() < 3)
			throw new CryptographicException("The enveloped-data message has no content.");
		Der.Node content = fields.get(2);
		// A primitive [0] holds the ciphertext bytes directly; a constructed one has its bytes
		// taken through octets().
		byte[] encrypted = (content.tag & 0x20) == 0 ? content.content() : content.octets();
		Cipher cipher = Cipher.getInstance(transformation);
		// The unwrapped key bytes are used as given, with the IV that was read from the algorithm
		// parameters.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(contentKey, keyAlgorithm), new IvParameterSpec(iv));
		return cipher.doFinal(encrypted);
	}
}
