/*
 * Holds the fixed description of one cipher suite, set once in the constructor; only the name can
 * be read back, which CipherSuiteCollection uses to find suites and to list their names.
 */
package com.aspose.email.internal.tls;

/**
 * A cipher suite: its code, its standard name and the algorithms and sizes it stands for.
 */
public class CipherSuite
{
	private final short code;
	private final String name;
	private final int cipherAlgorithm;
	private final int hashAlgorithm;
	private final int exchangeAlgorithm;
	private final boolean exportable;
	private final boolean blockMode;
	private final byte keyMaterialSize;
	private final byte expandedKeyMaterialSize;
	private final short effectiveKeyBits;
	private final byte ivSize;
	private final byte blockSize;

	/**
	 * Each argument is stored as given, with no checks.
	 */
	public CipherSuite(short code, String name, int cipherAlgorithm, int hashAlgorithm, int exchangeAlgorithm,
			boolean exportable, boolean blockMode, byte keyMaterialSize, byte expandedKeyMaterialSize,
			short effectiveKeyBits, byte ivSize, byte blockSize)
	{
		this.code = code;
		this.name = name;
		this.cipherAlgorithm = cipherAlgorithm;
		this.hashAlgorithm = hashAlgorithm;
		this.exchangeAlgorithm = exchangeAlgorithm;
		this.exportable = exportable;
		this.blockMode = blockMode;
		this.keyMaterialSize = keyMaterialSize;
		this.expandedKeyMaterialSize = expandedKeyMaterialSize;
		this.effectiveKeyBits = effectiveKeyBits;
		this.ivSize = ivSize;
		this.blockSize = blockSize;
	}

	/**
	 * The name is the key for CipherSuiteCollection.get, which compares it with equals, so case
	 * matters.
	 */
	public final String getName()
	{
		return name;
	}
}
