/*
 * Queries a directory context for one attribute of a name built from a fixed prefix and the
 * domain. Each attribute value is split into a preference and a host, and the hosts are sorted on
 * the preference. A lookup failure and an absent attribute both surface as Win32Exception naming
 * the domain.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.Win32Exception;

import java.util.Arrays;
import java.util.Comparator;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

/** Looks up the records of a domain through JNDI and returns the host
    names ordered by their numeric preference, without trailing dots. */
class NameServerLookup {
    static String[] lookupHosts(String domain) {
        try {
            DirContext namingContext = new InitialDirContext();
            Attributes attr = namingContext.getAttributes(
                    ResourceStringDecoder.decode(new byte[] {}) + domain,
                    new String[] { "" });
            Attribute records = attr.get("");
            if (records == null)
                throw new Win32Exception(ResourceStringDecoder.decode(new byte[] {})
                        + domain + "'");

            // Each value is split with a fixed separator. Index 0 must parse as an integer and
            // index 1 is the host, so a value with fewer parts or a non-numeric preference throws
            // instead of being skipped.
            String[][] result = new String[records.size()][2];
            for (int i = 0; i < records.size(); i++)
                result[i] = ("" + records.get(i))
                        .split(ResourceStringDecoder.decode(new byte[] {}));
            // Sorts ascending by preference. Arrays.sort on objects is stable, so equal
            // preferences keep the order the records came in: preferences 10, 5, 10 give the 5
            // host first, then the two 10 hosts in their original order.
            Arrays.sort(result, new Comparator<String[]>() {
                public int compareByPreference(String[] obj1, String[] obj2) {
                    return Integer.parseInt(obj1[0]) - Integer.parseInt(obj2[0]);
                }

                @Override
                public int compare(String[] arg0, String[] arg1) {
                    return compareByPreference(arg0, arg1);
                }
            });
            String[] hosts = new String[result.length];
            for (int i = 0; i < result.length; i++)
                hosts[i] = result[i][1].endsWith(".") ? result[i][1].substring(0,
                        result[i][1].length() - 1) : result[i][1];
            return hosts;
        } catch (NamingException e) {
            throw new Win32Exception(ResourceStringDecoder.decode(new byte[] {})
                    + domain + "'", e);
        }
    }
}
