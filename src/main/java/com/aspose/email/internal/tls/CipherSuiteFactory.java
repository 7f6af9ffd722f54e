/*
 * Builds the cipher suite list for a requested protocol value and narrows it through a filter from
 * SecuritySettings. A protocol value picks the SSL or TLS table, both holding the same 13 suites
 * under different name prefixes. The flag useStrongExport, not the protocol, picks which of two
 * filters is used, and each filter is fetched once and cached in a static field. Without a filter
 * the whole table is returned.
 */
package com.aspose.email.internal.tls;

import com.aspose.email.internal.net.CipherSuiteFilter;
import com.aspose.email.internal.net.SecuritySettings;
import com.aspose.email.system.exceptions.NotSupportedException;

public class CipherSuiteFactory
{
    /**
     * Filled lazily on first use and never refreshed, so a filter that SecuritySettings supplies
     * later is not picked up once a field is set.
     */
    static CipherSuiteFilter sslFilter;
    static CipherSuiteFilter tlsFilter;
    public static CipherSuiteCollection getCipherSuites(boolean useStrongExport, int protocols)
    {
        CipherSuiteCollection result = null;
        // For example protocols 48 yields the SSL table, 192 the TLS table, and a combined value
        // such as 240 throws NotSupportedException.
        switch (protocols)
        {
            case 48:
                result = createSslSuites();
                break;
            case 192:
            case -1073741824:
                // The TLS table is built with 192 even when the caller passed -1073741824, while
                // the filtered collection below uses the caller's value.
                result = createTlsSuites();
                break;
            default:
                throw new NotSupportedException("Unsupported security protocol type");
        }
        CipherSuiteFilter filter = null;
        if (useStrongExport)
        {
            if (tlsFilter == null) tlsFilter = SecuritySettings.getTlsCipherSuiteFilter();
            filter = tlsFilter;
        }
        else
        {
            if (sslFilter == null) sslFilter = SecuritySettings.getSslCipherSuiteFilter();
            
            filter = sslFilter;
        }
        // With no filter the table goes back unchanged, in the order it was built.
        if (filter == null) return result;
        // The filter gets the requested protocols and every suite name, and its answer decides
        // both membership and order of the result.
        Iterable allowedNames = filter.filter(protocols, result.getNames());
        CipherSuiteCollection allowedCipherSuites = new CipherSuiteCollection(protocols);
        // A null answer from the filter gives an empty collection, not the unfiltered table.
        if (allowedNames != null)
        {
            for (String item: (Iterable<String>) allowedNames)
            {
                // Names the filter returns that are not in the table are skipped; a name returned
                // twice is passed to addItem twice.
                CipherSuite suite = result.get(item);
                if (suite != null) allowedCipherSuites.addItem(suite);
            }
        }
        return allowedCipherSuites;
    }

    /**
     * Thirteen suites; the leading short is the suite's two-byte identifier from the TLS standard,
     * such as 0x0035 for TLS_RSA_WITH_AES_256_CBC_SHA.
     */
    private static CipherSuiteCollection createTlsSuites() {

        // The collection is tagged with 192 whatever protocol value the caller asked for.
        CipherSuiteCollection tlsCipherSuites = new CipherSuiteCollection(192);

        tlsCipherSuites.add((short)0x0035, "TLS_RSA_WITH_AES_256_CBC_SHA",
                4, 2, 3,
                false, true, (byte)32, (byte)32, (short)256, (byte)16, (byte)16);

        tlsCipherSuites.add((short)0x002F, "TLS_RSA_WITH_AES_128_CBC_SHA",
                4, 2, 3,
                false, true, (byte)16, (byte)16, (short)128, (byte)16, (byte)16);

        tlsCipherSuites.add((short)0x000A, "TLS_RSA_WITH_3DES_EDE_CBC_SHA",
                6, 2, 3,
                false, true, (byte)24, (byte)24, (short)168, (byte)8, (byte)8);

        // In both tables the second boolean is false only for the RC4 suites, whose last two byte
        // values are 0.
        tlsCipherSuites.add((short)0x0005, "TLS_RSA_WITH_RC4_128_SHA",
                3, 2, 3,
                false, false, (byte)16, (byte)16, (short)128, (byte)0, (byte)0);

        tlsCipherSuites.add((short)0x0004, "TLS_RSA_WITH_RC4_128_MD5",
                3, 0, 3,
                false, false, (byte)16, (byte)16, (short)128, (byte)0, (byte)0);

        tlsCipherSuites.add((short)0x0009, "TLS_RSA_WITH_DES_CBC_SHA",
                0, 2, 3,
                false, true, (byte)8, (byte)8, (short)56, (byte)8, (byte)8);

        // From here on the first boolean is true; in both tables it is true exactly for the suites
        // whose names contain EXPORT.
        tlsCipherSuites.add((short)0x0003, "TLS_RSA_EXPORT_WITH_RC4_40_MD5",
                3, 0, 3,
                true, false, (byte)5, (byte)16, (short)40, (byte)0, (byte)0);

        tlsCipherSuites.add((short)0x0006, "TLS_RSA_EXPORT_WITH_RC2_CBC_40_MD5",
                2, 0, 3,
                true, true, (byte)5, (byte)16, (short)40, (byte)8, (byte)8);

        tlsCipherSuites.add((short)0x0008, "TLS_RSA_EXPORT_WITH_DES40_CBC_SHA",
                0, 2, 3,
                true, true, (byte)5, (byte)8, (short)40, (byte)8, (byte)8);

        tlsCipherSuites.add((short)0x0060, "TLS_RSA_EXPORT_WITH_RC4_56_MD5",
                3, 0, 3,
                true, false, (byte)7, (byte)16, (short)56, (byte)0, (byte)0);

        tlsCipherSuites.add((short)0x0061, "TLS_RSA_EXPORT_WITH_RC2_CBC_56_MD5",
                2, 0, 3,
                true, true, (byte)7, (byte)16, (short)56, (byte)8, (byte)8);

        tlsCipherSuites.add((short)0x0062, "TLS_RSA_EXPORT_WITH_DES_CBC_56_SHA",
                0, 2, 3,
                true, true, (byte)8, (byte)8, (short)64, (byte)8, (byte)8);

        tlsCipherSuites.add((short)0x0064, "TLS_RSA_EXPORT_WITH_RC4_56_SHA",
                3, 2, 3,
                true, false, (byte)7, (byte)16, (short)56, (byte)0, (byte)0);

        return tlsCipherSuites;
    }

    /**
     * Holds the same identifiers and parameter values as the TLS table, in the same order,
     * differing only in the SSL_ prefix of each name and in the collection being built with 48.
     */
    private static CipherSuiteCollection createSslSuites() {

        CipherSuiteCollection sslCipherSuites = new CipherSuiteCollection(48);

        sslCipherSuites.add((short)0x0035, "SSL_RSA_WITH_AES_256_CBC_SHA",
                4, 2, 3,
                false, true, (byte)32, (byte)32, (short)256, (byte)16, (byte)16);

        sslCipherSuites.add((short)0x002F, "SSL_RSA_WITH_AES_128_CBC_SHA",
                4, 2, 3,
                false, true, (byte)16, (byte)16, (short)128, (byte)16, (byte)16);

        sslCipherSuites.add((short)0x000A, "SSL_RSA_WITH_3DES_EDE_CBC_SHA",
                6, 2, 3,
                false, true, (byte)24, (byte)24, (short)168, (byte)8, (byte)8);

        sslCipherSuites.add((short)0x0005, "SSL_RSA_WITH_RC4_128_SHA",
                3, 2, 3,
                false, false, (byte)16, (byte)16, (short)128, (byte)0, (byte)0);

        sslCipherSuites.add((short)0x0004, "SSL_RSA_WITH_RC4_128_MD5",
                3, 0, 3,
                false, false, (byte)16, (byte)16, (short)128, (byte)0, (byte)0);

        sslCipherSuites.add((short)0x0009, "SSL_RSA_WITH_DES_CBC_SHA",
                0, 2, 3,
                false, true, (byte)8, (byte)8, (short)56, (byte)8, (byte)8);

        sslCipherSuites.add((short)0x0003, "SSL_RSA_EXPORT_WITH_RC4_40_MD5",
                3, 0, 3,
                true, false, (byte)5, (byte)16, (short)40, (byte)0, (byte)0);

        sslCipherSuites.add((short)0x0006, "SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5",
                2, 0, 3,
                true, true, (byte)5, (byte)16, (short)40, (byte)8, (byte)8);

        sslCipherSuites.add((short)0x0008, "SSL_RSA_EXPORT_WITH_DES40_CBC_SHA",
                0, 2, 3,
                true, true, (byte)5, (byte)8, (short)40, (byte)8, (byte)8);

        sslCipherSuites.add((short)0x0060, "SSL_RSA_EXPORT_WITH_RC4_56_MD5",
                3, 0, 3,
                true, false, (byte)7, (byte)16, (short)56, (byte)0, (byte)0);

        sslCipherSuites.add((short)0x0061, "SSL_RSA_EXPORT_WITH_RC2_CBC_56_MD5",
                2, 0, 3,
                true, true, (byte)7, (byte)16, (short)56, (byte)8, (byte)8);

        sslCipherSuites.add((short)0x0062, "SSL_RSA_EXPORT_WITH_DES_CBC_56_SHA",
                0, 2, 3,
                true, true, (byte)8, (byte)8, (short)64, (byte)8, (byte)8);

        sslCipherSuites.add((short)0x0064, "SSL_RSA_EXPORT_WITH_RC4_56_SHA",
                3, 2, 3,
                true, false, (byte)7, (byte)16, (short)56, (byte)0, (byte)0);

        return sslCipherSuites;
    }

}
