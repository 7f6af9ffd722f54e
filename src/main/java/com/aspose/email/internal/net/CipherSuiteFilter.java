package com.aspose.email.internal.net;

/**
 * Picks the cipher suites (by name) a secure connection may use.
 */
public interface CipherSuiteFilter
{
	/**
	 * names holds the candidate suites, and the result holds those the connection may offer.
	 */
	Iterable<String> filter(int protocols, Iterable<String> names);
}
