package com.aspose.email;

/**
 * The parameters of a DKIM signature (RFC 6376): the signing domain and selector, the header
 * fields to sign, the canonicalization of header and body, and the hash algorithm.
 */
public class DKIMSignatureInfo
{
	private final String selector;
	private final String domain;
	/**
	 * Version 1 is the only value RFC 6376 defines for the v= tag.
	 */
	private String version = "1";
	/**
	 * Simple for both header and body, the same as RFC 6376 assumes when the c= tag is absent.
	 */
	private int headerCanonicalization = CanonicalizationType.Simple;
	private int bodyCanonicalization = CanonicalizationType.Simple;
	/**
	 * RSA-SHA256 is the algorithm RFC 6376 recommends signers use.
	 */
	private int hashAlgorithm = DKIMHashAlgorithm.RSASha256;
	/**
	 * Starts empty and is never replaced; callers fill the list getHeaders returns.
	 */
	private final HeaderList headers = new HeaderList();

	/**
	 * Initializes a new instance of the {@link DKIMSignatureInfo} class.
	 *
	 * @param selector The selector (s= tag) that locates the public key under the domain.
	 * @param domain The signing domain (d= tag).
	 */
	public DKIMSignatureInfo(String selector, String domain)
	{
		// Selector and domain stay fixed for the life of the object; only version,
		// canonicalization, hash and headers can change.
		this.selector = selector;
		this.domain = domain;
	}

	/**
	 * Gets the selector (s= tag).
	 * @return The selector.
	 */
	public final String getSelector()
	{
		return selector;
	}

	/**
	 * Gets the signing domain (d= tag).
	 * @return The domain.
	 */
	public final String getDomain()
	{
		return domain;
	}

	/**
	 * Gets the version of the signature (v= tag).
	 * @return The version.
	 */
	public final String getVersion()
	{
		return version;
	}

	/**
	 * Sets the version of the signature (v= tag).
	 * @param value The version.
	 */
	public final void setVersion(String value)
	{
		version = value;
	}

	/**
	 * Gets the canonicalization of the header fields, a {@link CanonicalizationType} value.
	 * @return The canonicalization.
	 */
	public final int getHeaderCanonicalization()
	{
		return headerCanonicalization;
	}

	/**
	 * Sets the canonicalization of the header fields, a {@link CanonicalizationType} value.
	 * @param value The canonicalization.
	 */
	public final void setHeaderCanonicalization(int value)
	{
		headerCanonicalization = value;
	}

	/**
	 * Gets the canonicalization of the body, a {@link CanonicalizationType} value.
	 * @return The canonicalization.
	 */
	public final int getBodyCanonicalization()
	{
		return bodyCanonicalization;
	}

	/**
	 * Sets the canonicalization of the body, a {@link CanonicalizationType} value.
	 * @param value The canonicalization.
	 */
	public final void setBodyCanonicalization(int value)
	{
		bodyCanonicalization = value;
	}

	/**
	 * Gets the hash algorithm, a {@link DKIMHashAlgorithm} value.
	 * @return The hash algorithm.
	 */
	public final int getHashAlgorithm()
	{
		return hashAlgorithm;
	}

	/**
	 * Sets the hash algorithm, a {@link DKIMHashAlgorithm} value.
	 * @param value The hash algorithm.
	 */
	public final void setHashAlgorithm(int value)
	{
		hashAlgorithm = value;
	}

	/**
	 * Gets the names of the header fields to sign (h= tag); when empty the signer signs its defaults.
	 * @return The field names.
	 */
	public final HeaderList getHeaders()
	{
		return headers;
	}
}
