package com.aspose.email;

import com.aspose.email.internal.b.ObjectExtensions;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.collections.Hashtable;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.Win32Exception;

/**
 * Wrapper for the DNS functionality.
 */
class DnsResolver extends DnsResolver2
{
    private static final Hashtable cache = new Hashtable(CodePages.getComparer());

    public DnsResolver()
    {
    }

    public final BinaryValueList queryRecords(String name)
    {
        DnsQuestion question = new DnsQuestion(name, 15);
        BinaryValueList priorities = new BinaryValueList();
        if (query(question))
        {
            copyMatching(getResponse().getAuthorityRecords(), priorities);
            copyMatching(getResponse().getAdditionalRecords(), priorities);
            copyMatching(getResponse().getAnswerRecords(), priorities);
        }

        if (priorities.size() > 0)
            priorities.sort(new PriorityStringRecord.PriorityComparer());
        return priorities;
    }

    private static void copyMatching(BinaryValueList accumulator, BinaryValueList source)
    {
        for (BinaryValue resource : accumulator)
        {
            if (resource != null && ObjectExtensions.getType(resource) == IntegerFormatter.typeOf(PriorityStringRecord.class))
            {
                source.addItem(resource);
            }
        }
    }

    /**
     * Gets the MX DNS record strings by domain name.
     *
     * @param servers The DNS server IP string array
     * @param name    The domain name.
     * @param timeout The maximum time-out interval.
     * @return The string array containing a list of DNS MX record strings.
     */
    public final String[] resolveCached(String[] servers, String name, int timeout)
    {
        if (null != servers && servers.length > 0)
        {
            // check input arguments
            if (null == name)
            {
                throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
            }

            if (0 == name.length())
            {
                throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
            }

            if (timeout < 0)
            {
                throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
            }

            // setup
            setNameServers(servers);
            setTimeout(timeout);
            return resolve(name);
        }

        return parseRecord(name, timeout);
    }

    /**
     * Gets the MX DNS records by domain name.
     *
     * @param name    The domain name.
     * @param timeout The maximum time-out interval.
     * @return The string array containing a list of DNS MX records.
     */
    public final String[] parseRecord(String name, int timeout)
    {
        // check input arguments
        if (null == name)
        {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (0 == name.length())
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (timeout < 0)
        {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // setup
        setTimeout(timeout);
        return resolve(name);
    }

    /**
     * Gets the DNS MX records.
     *
     * @param name The domain name.
     * @return The string array containing a list of DNS MX records.
     */
    public final String[] resolve(String name)
    {
        // check input arguments
        if (null == name)
        {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (0 == name.length())
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (0 == super.getNameServers().length)
        {
            throw new DnsResolverException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // search cache
        String[] addresses = null;
        if (cache.contains(name))
        {
            synchronized (cache.getSyncRoot())
            {
                addresses = IntegerFormatter.castTo(cache.get_Item(name), String[].class);
            }
        }

        if (addresses != null && addresses.length != 0)
        {
            // and use it if found
            return addresses;
        }

        // do resolve
        if (TimeStamps.getCurrent().getPlatform() == 2)
        {
            try
            {
                addresses = NameServerLookup.lookupHosts(name);
                // and store in cache as side effect
                storeInCache(name, addresses);
                return addresses;
            }
            catch (Win32Exception e)
            {
                addresses = null;
            }
        }

        BinaryValueList priorities = queryRecords(name);

        // recreate simplified records (names only) array
        if (priorities.size() > 0)
        {
            // ensure sorted by priority
            priorities.sort(new PriorityStringRecord.PriorityComparer());
            // dump
            addresses = new String[priorities.size()];
            for (int idx = 0; idx < priorities.size(); idx++)
            {
                PriorityStringRecord priority = IntegerFormatter.asType(priorities.get_Item(idx), PriorityStringRecord.class);
                if (priority != null)
                {
                    addresses[idx] = priority.getText();
                }
            }

            // and store in cache as side effect
            storeInCache(name, addresses);
        }

        return addresses;
    }

    // stores resolved value in the cache.
    private void storeInCache(String name, String[] addresses)
    {
        synchronized (cache.getSyncRoot())
        {
            cache.set_Item(name, addresses);
        }
    }
}
