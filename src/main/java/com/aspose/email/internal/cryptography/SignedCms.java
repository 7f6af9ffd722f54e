/*
 * Builds, reads and verifies CMS signed-data messages. apply hashes the content with SHA-256 and
 * signs a DER set of content-type, signing-time and message-digest attributes. It then appends a
 * SignerInfo and records digest algorithm and certificate without duplicates. toByteArray
 * assembles signedData from those three lists plus the content unless detached. write refills the
 * lists and content from an encoded message, and finish verifies every SignerInfo against the
 * message's certificates, optionally checking validity and chain. apply and finish need
 * contentInfo; toByteArray needs at least one signer.
 */
package com.aspose.email.internal.cryptography;

import com.aspose.email.internal.crypto.AsymmetricAlgorithm;
import com.aspose.email.internal.x509.X509Certificate2;
import com.aspose.email.internal.x509.X509Chain;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.CryptographicException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * CMS signed data (RFC 5652, PKCS #7): signs content (attached or detached) with SHA-256 and the
 * signer's RSA or EC key, reads signed messages and checks their signatures, on java.security.
 */
public class SignedCms
{
	/**
	 * Object identifier strings, written with Der.oid and compared against parsed Der.Node.oid()
	 * values.
	 */
	private static final String DATA = "1.2.840.113549.1.7.1";
	private static final String SIGNED_DATA = "1.2.840.113549.1.7.2";
	private static final String CONTENT_TYPE = "1.2.840.113549.1.9.3";
	private static final String MESSAGE_DIGEST = "1.2.840.113549.1.9.4";
	private static final String SIGNING_TIME = "1.2.840.113549.1.9.5";
	private static final String SHA256 = "2.16.840.1.101.3.4.2.1";
	private static final String RSA = "1.2.840.113549.1.1.1";
	private static final String ECDSA_SHA256 = "1.2.840.10045.4.3.2";

	private ContentInfo contentInfo;
	/**
	 * When true, toByteArray leaves the content out; write sets it from whether the message
	 * carries content.
	 */
	private boolean detached;
	/**
	 * These three lists hold finished DER encodings: apply appends to them, write clears and
	 * refills them, and toByteArray and finish read them.
	 */
	private final List<byte[]> certificates = new ArrayList<byte[]>();
	private final List<byte[]> digestAlgorithms = new ArrayList<byte[]>();
	private final List<byte[]> signerInfos = new ArrayList<byte[]>();

	public SignedCms()
	{
	}

	public SignedCms(ContentInfo contentInfo, boolean detached)
	{
		if (contentInfo == null)
			throw new ArgumentNullException("contentInfo");
		this.contentInfo = contentInfo;
		this.detached = detached;
	}

	/** The signed content. */
	public final ContentInfo getOutput()
	{
		return contentInfo;
	}

	/** Signs the content (computes a signature) with the signer's certificate and private key. */
	public final void apply(CmsSigner signer)
	{
		if (signer == null)
			throw new ArgumentNullException("signer");
		if (contentInfo == null)
			throw new InvalidOperationException("There is no content to sign.");
		X509Certificate2 certificate = signer.getCertificate();
		AsymmetricAlgorithm key = certificate.getPrivateKey();
		if (key == null)
			throw new CryptographicException("The certificate has no private key.");
		try
		{
			X509Certificate cert = certificate.getContext();
			// This digest goes into the message-digest attribute, and verify recomputes it over
			// the same contentInfo.toArray() bytes.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(contentInfo.toArray());
			// UTCTime uses a two-digit year; the explicit UTC zone makes the trailing Z true
			// whatever the JVM's default zone is.
			SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'");
			utc.setTimeZone(TimeZone.getTimeZone("UTC"));
			// The signature is computed over these attributes in SET form, which is what CMS
			// signs.
			byte[] attributes = Der.set(
					Der.sequence(Der.oid(CONTENT_TYPE), Der.set(Der.oid(DATA))),
					Der.sequence(Der.oid(SIGNING_TIME), Der.set(Der.tlv(Der.UTC_TIME, utc.format(new Date()).getBytes("US-ASCII")))),
					Der.sequence(Der.oid(MESSAGE_DIGEST), Der.set(Der.octets(digest))));
			PrivateKey privateKey = key.getKey();
			// EC keys select ECDSA and its OID below; any other key algorithm is treated as RSA.
			boolean ec = "EC".equals(privateKey.getAlgorithm());
			Signature signature = Signature.getInstance(ec ? "SHA256withECDSA" : "SHA256withRSA");
			signature.initSign(privateKey);
			signature.update(attributes);
			byte[] signed = signature.sign();
			// The stored copy is retagged as implicit [0] for the SignerInfo, while the signature
			// stays over the SET-tagged original; verify reverses this retagging before checking.
			byte[] signedAttributes = attributes.clone();
			signedAttributes[0] = (byte) 0xA0;
			// The order version, sid, digest algorithm, attributes, signature algorithm, signature
			// is the order verify reads.
			signerInfos.add(Der.sequence(Der.integer(BigInteger.ONE),
					issuerAndSerial(cert),
					Der.algorithm(SHA256),
					signedAttributes,
					ec ? Der.sequence(Der.oid(ECDSA_SHA256)) : Der.algorithm(RSA),
					Der.octets(signed)));
			addOnce(digestAlgorithms, Der.algorithm(SHA256));
			addOnce(certificates, cert.getEncoded());
		}
		catch (GeneralSecurityException | java.io.UnsupportedEncodingException e)
		{
			throw new CryptographicException(e.getMessage(), e);
		}
	}

	/**
	 * Builds the DER issuer name followed by the serial INTEGER; EnvelopedCms compares these bytes
	 * directly, so both sides must build them the same way.
	 */
	static byte[] issuerAndSerial(X509Certificate cert)
	{
		return Der.sequence(cert.getIssuerX500Principal().getEncoded(), Der.integer(cert.getSerialNumber()));
	}

	/**
	 * The comparison is done by content with Arrays.equals, because List.contains on byte arrays
	 * would only compare references.
	 */
	private static void addOnce(List<byte[]> list, byte[] value)
	{
		for (byte[] item : list)
		{
			if (Arrays.equals(item, value))
				return;
		}
		list.add(value);
	}

	/** The encoded message (a ContentInfo of type signedData). */
	public final byte[] toByteArray()
	{
		if (signerInfos.isEmpty())
			throw new InvalidOperationException("The CMS message is not signed.");
		byte[][] certs = certificates.toArray(new byte[0][]);
		// signedData is version 1, the digest set, encapContentInfo (passing null in place of the
		// [0] content when detached), the certificates in [0], then the signer set.
		byte[] signedData = Der.sequence(
				Der.integer(BigInteger.ONE),
				Der.set(digestAlgorithms.toArray(new byte[0][])),
				Der.sequence(Der.oid(DATA), detached ? null : Der.context(0, Der.octets(contentInfo.toArray()))),
				Der.context(0, Der.concat(certs)),
				Der.set(signerInfos.toArray(new byte[0][])));
		return Der.sequence(Der.oid(SIGNED_DATA), Der.context(0, signedData));
	}

	/** Reads an encoded message (for a detached signature, the content given at construction stays). */
	public final void write(byte[] encodedMessage)
	{
		if (encodedMessage == null)
			throw new ArgumentNullException("encodedMessage");
		Der.Node outer = Der.parse(encodedMessage);
		// Messages whose content type is not signedData are rejected before any state is cleared.
		if (!SIGNED_DATA.equals(outer.child(0).oid()))
			throw new CryptographicException("The CMS message is not signed data.");
		// The parts are version, digestAlgorithms, encapContentInfo, then the optional
		// certificates [0], optional CRLs and the signerInfos set.
		List<Der.Node> parts = outer.child(1).child(0).children();
		// The lists are cleared so that reading a second message does not mix in the first
		// message's signers or certificates.
		certificates.clear();
		digestAlgorithms.clear();
		signerInfos.clear();
		for (Der.Node algorithm : parts.get(1).children())
			digestAlgorithms.add(algorithm.encoded());
		Der.Node encapsulated = parts.get(2);
		List<Der.Node> encapsulatedParts = encapsulated.children();
		// A second child is the explicit [0] around the content OCTET STRING. Without it the
		// message is detached, and any contentInfo given earlier is kept.
		if (encapsulatedParts.size() > 1)
		{
			contentInfo = new ContentInfo(encapsulatedParts.get(1).child(0).octets());
			detached = false;
		}
		else
		{
			detached = true;
		}
		// From index 3 on, parts are dispatched by tag: [0] holds certificates, SET holds signers,
		// and any other tag such as CRLs is ignored.
		for (int i = 3; i < parts.size(); i++)
		{
			Der.Node part = parts.get(i);
			if (part.tag == 0xA0)
			{
				for (Der.Node cert : part.children())
				{
					// Only plain certificate SEQUENCEs are kept; other certificate choices are
					// skipped.
					if (cert.tag == Der.SEQUENCE)
						certificates.add(cert.encoded());
				}
			}
			else if (part.tag == Der.SET)
			{
				for (Der.Node signer : part.children())
					signerInfos.add(signer.encoded());
			}
		}
	}

	/** Checks every signature; unless verifySignatureOnly, also the signers' certificates up to a trusted root. */
	public final void finish(boolean verifySignatureOnly)
	{
		if (signerInfos.isEmpty())
			throw new CryptographicException("The CMS message is not signed.");
		// A detached message read through write has no content unless it was supplied at
		// construction.
		if (contentInfo == null)
			throw new CryptographicException("The content of the detached signature is missing.");
		try
		{
			List<X509Certificate> known = new ArrayList<X509Certificate>();
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			// The certificates are parsed once and shared by every signer check.
			for (byte[] cert : certificates)
				known.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(cert)));
			for (byte[] encoded : signerInfos)
			{
				X509Certificate signer = verify(Der.parse(encoded), known);
				if (!verifySignatureOnly)
				{
					// checkValidity tests the current time and throws if the certificate is
					// expired or not yet valid; finish wraps that in CryptographicException.
					signer.checkValidity();
					// The chain is built with the message's certificates as extra material.
					if (!new X509Chain(known.toArray(new java.security.cert.Certificate[0])).build(new X509Certificate2(signer.getEncoded())))
						throw new CryptographicException("The signer's certificate is not trusted.");
				}
			}
		}
		catch (GeneralSecurityException e)
		{
			throw new CryptographicException(e.getMessage(), e);
		}
	}

	/**
	 * Finds the signer's certificate and checks the digest and signature, returning the
	 * certificate. It reads version, sid, digest algorithm, optional [0] attributes, signature
	 * algorithm and signature.
	 */
	private X509Certificate verify(Der.Node signerInfo, List<X509Certificate> known) throws GeneralSecurityException
	{
		List<Der.Node> fields = signerInfo.children();
		Der.Node id = fields.get(1);
		X509Certificate signer = null;
		for (X509Certificate cert : known)
		{
			// The sid is either an issuerAndSerial SEQUENCE or a [0] subject key identifier; if
			// several certificates match, the last one wins.
			if (id.tag == Der.SEQUENCE ? Arrays.equals(id.encoded(), issuerAndSerial(cert)) : Arrays.equals(id.content(), subjectKeyId(cert)))
				signer = cert;
		}
		if (signer == null)
			throw new CryptographicException("The signer's certificate is not in the message.");
		String digestName = digestName(fields.get(2).child(0).oid());
		int next = 3;
		byte[] signedBytes = contentInfo.toArray();
		// With signed attributes present, the message-digest attribute must equal the content
		// digest and the signature covers the attributes; without them, it covers the content
		// bytes and next stays 3.
		if (fields.get(next).tag == 0xA0)
		{
			Der.Node attributes = fields.get(next++);
			byte[] expected = null;
			for (Der.Node attribute : attributes.children())
			{
				if (MESSAGE_DIGEST.equals(attribute.child(0).oid()))
					expected = attribute.child(1).child(0).octets();
			}
			byte[] actual = MessageDigest.getInstance(digestName).digest(signedBytes);
			if (expected == null || !MessageDigest.isEqual(expected, actual))
				throw new CryptographicException("The hash value is not correct.");
			// The retag undoes apply's change, restoring the SET tag that was actually signed.
			signedBytes = attributes.encoded();
			signedBytes[0] = (byte) Der.SET;
		}
		String signatureOid = fields.get(next++).child(0).oid();
		byte[] value = fields.get(next).octets();
		// The JDK name is the digest name without hyphens plus a suffix chosen by OID prefix:
		// SHA-256 with an RSA OID gives SHA256withRSA, and MD5 gives MD5withRSA.
		Signature signature = Signature.getInstance(digestName.replace("-", "")
				+ (signatureOid.startsWith("1.2.840.10045") ? "withECDSA" : signatureOid.startsWith("1.2.840.10040") ? "withDSA" : "withRSA"));
		signature.initVerify(signer.getPublicKey());
		signature.update(signedBytes);
		if (!signature.verify(value))
			throw new CryptographicException("The signature is not valid.");
		return signer;
	}

	/**
	 * getExtensionValue returns an OCTET STRING wrapping the extension value: the outer parse
	 * unwraps that, and the inner parse reads the key identifier. A missing extension gives an
	 * empty array.
	 */
	private static byte[] subjectKeyId(X509Certificate cert)
	{
		byte[] extension = cert.getExtensionValue("2.5.29.14");
		return extension == null ? new byte[0] : Der.parse(Der.parse(extension).octets()).octets();
	}

	/**
	 * Maps digest OIDs to JDK MessageDigest names; an unlisted OID throws, which ends
	 * verification.
	 */
	private static String digestName(String oid)
	{
		switch (oid)
		{
			case "1.3.14.3.2.26":
				return "SHA-1";
			case SHA256:
				return "SHA-256";
			case "2.16.840.1.101.3.4.2.2":
				return "SHA-384";
			case "2.16.840.1.101.3.4.2.3":
				return "SHA-512";
			case "1.2.840.113549.2.5":
				return "MD5";
			default:
				throw new CryptographicException("Unknown digest algorithm " + oid + ".");
		}
	}
}
