/*
 * Keeps cipher suites in a list in the order they were added, and answers lookups by name and the
 * list of all names.
 */
package com.aspose.email.internal.tls;

import java.util.ArrayList;
import java.util.List;

/**
 * The cipher suites of one protocol (48 = SSL 3, 192 = TLS), in order of preference.
 */
public class CipherSuiteCollection
{
	private final int protocol;
	private final List<CipherSuite> suites = new ArrayList<CipherSuite>();

	public CipherSuiteCollection(int protocol)
	{
		this.protocol = protocol;
	}

	/**
	 * Builds the CipherSuite from the parts and appends it through addItem.
	 */
	public final void add(short code, String name, int cipherAlgorithm, int hashAlgorithm, int exchangeAlgorithm,
			boolean exportable, boolean blockMode, byte keyMaterialSize, byte expandedKeyMaterialSize,
			short effectiveKeyBits, byte ivSize, byte blockSize)
	{
		addItem(new CipherSuite(code, name, cipherAlgorithm, hashAlgorithm, exchangeAlgorithm, exportable, blockMode,
				keyMaterialSize, expandedKeyMaterialSize, effectiveKeyBits, ivSize, blockSize));
	}

	public final void addItem(CipherSuite suite)
	{
		suites.add(suite);
	}

	/** The suite of this name, or null. */
	public final CipherSuite get(String name)
	{
		// Linear search from the front, so with duplicate names the first one added wins.
		for (CipherSuite suite : suites)
		{
			if (suite.getName().equals(name))
				return suite;
		}
		return null;
	}

	public final List<String> getNames()
	{
		// A fresh list on each call, in insertion order; changing it leaves the collection as it
		// is.
		List<String> names = new ArrayList<String>();
		for (CipherSuite suite : suites)
			names.add(suite.getName());
		return names;
	}
}
