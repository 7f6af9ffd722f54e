/*
 * Keeps one shared registry that maps provider names to converter prototypes and hands out new
 * instances of them. A name is looked up first by exact key, then by comparing it with each
 * registered key through StringHelper.equals. A null name or a name that matches nothing falls
 * back to a default factory that is created on first use.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

final class ProviderRegistry
{
    /**
     * Runs once, from the static instance field. The providers dictionary is already set up here,
     * even though it is declared further down, because instance field initialisers run before the
     * constructor body.
     */
    private ProviderRegistry()
    {
        providers.addItem(ResourceStringDecoder.decode(new byte[]{}), new MapiMessageConverter2());
        providers.addItem(ResourceStringDecoder.decode(new byte[]{}), new SingleAttachmentConverter());
        providers.addItem(ResourceStringDecoder.decode(new byte[]{}), new AliasedMessageConverter());
        providers.addItem(ResourceStringDecoder.decode(new byte[]{}), new AliasedMessageConverter());
        providers.addItem(ResourceStringDecoder.decode(new byte[]{}), new MapiMessageConverter());
        providers.addItem(ResourceStringDecoder.decode(new byte[]{}), new AuxiliaryMessageConverter());
        providers.addItem(ResourceStringDecoder.decode(new byte[]{}), new TaskPropertyTable());
        providers.addItem(ResourceStringDecoder.decode(new byte[]{}), new SupplementaryMessageConverter());
        providers.addItem(ResourceStringDecoder.decode(new byte[]{}), new MapiMessageReader2());
    }

    private MessageConverterBase defaultProvider;

    /**
     * The factory object itself is kept and reused, while each caller receives the result of its
     * newInstance call.
     */
    public final MessageConverterBase getDefault()
    {
        if (defaultProvider == null)
        {
            defaultProvider = new DefaultFactory();
        }
        return defaultProvider.newInstance();
    }

    private static final ProviderRegistry instance = new ProviderRegistry();

    public static ProviderRegistry getInstance()
    {
        return instance;
    }

    final MessageConverterBase getProvider(String providerName)
    {
        if (providerName == null)
        {
            return this.getDefault();
        }

        MessageConverterBase provider = findProvider(providerName);
        if (provider == null) provider = getDefault();
        return provider.newInstance();
    }

    /**
     * Returns the stored prototype itself, not a new object; getProvider is the method that calls
     * newInstance on it.
     */
    private MessageConverterBase findProvider(String providerName)
    {
        if (providers.containsKey(providerName))
            return providers.get_Item(providerName);
        for (String p : providers.getKeys())
            if (StringHelper.equals(providerName, p, (short) 5))
                return providers.get_Item(p);
        return null;
    }

    private final Dictionary<String, MessageConverterBase> providers = new Dictionary<String, MessageConverterBase>();
}
