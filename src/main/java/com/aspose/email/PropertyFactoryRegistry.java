/*
 * Maps option names to small factories and builds BaseOption instances by name. One registry is
 * created when the class initializes and is reached through getInstance. Its private constructor
 * fills the factories dictionary by calling one private helper per name, and each helper returns a
 * new nested factory. The registry's own create looks the name up and forwards name, context and
 * value to the matching factory. A name with no factory becomes a ValueItem, built with or without
 * context and value depending on isNonEmpty. Every nested factory builds one option type and
 * ignores the name it is given.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * Because the registry is itself a BaseOptionFactory, it can be passed to code that expects a
 * single factory, and it answers every name through its table.
 */
final class PropertyFactoryRegistry extends BaseOptionFactory
{
	/**
	 * Keyed by the BaseOption name constants. In this class only the constructor writes to it, and
	 * create reads it on every call.
	 */
	Dictionary<String, BaseOptionFactory> factories = new Dictionary<String, BaseOptionFactory>();

	/**
	 * Registered under NAMED_STRING_CONSTANT_NAME. It ignores the name argument because the
	 * registry has already used that name to choose this factory.
	 */
	private static class NamedStringConstantFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new NamedStringConstant(context, value);
		}
	}

	/**
	 * Registered under ENCODED_BODY_NAME; it builds a new EncodedBody from context and value on
	 * each call.
	 */
	private static class EncodedBodyFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new EncodedBody(context, value);
		}
	}

	/**
	 * Serves SIMPLE_BODY_NAME and returns a fresh SimpleBody for the given context and value.
	 */
	private static class SimpleBodyFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new SimpleBody(context, value);
		}
	}

	/**
	 * Serves NAMED_TEXT_NAME; each call yields a new NamedText, so no option object is shared
	 * between calls.
	 */
	private static class NamedTextFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new NamedText(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_05_NAME with a new ContextOption05 per call, passing context and value
	 * through.
	 */
	private static class ContextOption05Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption05(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_06_NAME and constructs ContextOption06 from context and value.
	 */
	private static class ContextOption06Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption06(context, value);
		}
	}

	/**
	 * Registered under SETTING_ITEM_NAME; it returns a new SettingItem built from context and
	 * value.
	 */
	private static class SettingItemFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new SettingItem(context, value);
		}
	}

	/**
	 * Registered under DEFAULT_ITEM_NAME; it returns a new DefaultItem for context and value.
	 */
	private static class DefaultItemFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new DefaultItem(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_09_NAME and builds ContextOption09 from context and value.
	 */
	private static class ContextOption09Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption09(context, value);
		}
	}

	/**
	 * Serves TEXT_SETTING_ITEM_NAME and creates a TextSettingItem from context and value.
	 */
	private static class TextSettingItemFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new TextSettingItem(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_11_NAME with a fresh ContextOption11 on each call.
	 */
	private static class ContextOption11Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption11(context, value);
		}
	}

	/**
	 * Registered under STRING_PROPERTY_ITEM_NAME; it wraps context and value in a new
	 * StringPropertyItem.
	 */
	private static class StringPropertyItemFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new StringPropertyItem(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_13_NAME and constructs ContextOption13 from context and value.
	 */
	private static class ContextOption13Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption13(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_14_NAME and constructs ContextOption14 from context and value.
	 */
	private static class ContextOption14Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption14(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_15_NAME with a new ContextOption15 per call.
	 */
	private static class ContextOption15Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption15(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_16_NAME with a new ContextOption16 per call.
	 */
	private static class ContextOption16Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption16(context, value);
		}
	}

	/**
	 * Registered under MAIL_ADDRESS_HOLDER_NAME; it returns a MailAddressHolder built from context
	 * and value.
	 */
	private static class MailAddressHolderFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new MailAddressHolder(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_18_NAME and builds ContextOption18 from context and value.
	 */
	private static class ContextOption18Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption18(context, value);
		}
	}

	/**
	 * Registered under TEXT_PROPERTY4_NAME; it returns a new TextProperty4 for context and value.
	 */
	private static class TextProperty4Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new TextProperty4(context, value);
		}
	}

	/**
	 * Serves CONFIGURABLE_NAMED_ITEM_NAME and creates a ConfigurableNamedItem from context and
	 * value.
	 */
	private static class ConfigurableNamedItemFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ConfigurableNamedItem(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_21_NAME with a fresh ContextOption21 per call.
	 */
	private static class ContextOption21Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption21(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_22_NAME with a fresh ContextOption22 per call.
	 */
	private static class ContextOption22Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption22(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_23_NAME with a fresh ContextOption23 per call.
	 */
	private static class ContextOption23Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption23(context, value);
		}
	}

	/**
	 * Registered under ALT_TEXT_PROPERTY_NAME; it builds a new AltTextProperty from context and
	 * value.
	 */
	private static class AltTextPropertyFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new AltTextProperty(context, value);
		}
	}

	/**
	 * Registered under TEXT_PROPERTY_NAME; it builds a new TextProperty from context and value.
	 */
	private static class TextPropertyFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new TextProperty(context, value);
		}
	}

	/**
	 * Serves STRING_LIST_PROPERTY_NAME and passes context and value to a new StringListProperty.
	 */
	private static class StringListPropertyFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new StringListProperty(context, value);
		}
	}

	/**
	 * Registered under APPOINTMENT_METHOD_NAME; it returns a new AppointmentMethod for context and
	 * value.
	 */
	private static class AppointmentMethodFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new AppointmentMethod(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_28_NAME and constructs ContextOption28.
	 */
	private static class ContextOption28Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption28(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_29_NAME and constructs ContextOption29.
	 */
	private static class ContextOption29Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption29(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_30_NAME and constructs ContextOption30.
	 */
	private static class ContextOption30Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption30(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_31_NAME and constructs ContextOption31.
	 */
	private static class ContextOption31Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption31(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_32_NAME and constructs ContextOption32.
	 */
	private static class ContextOption32Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption32(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_33_NAME and constructs ContextOption33.
	 */
	private static class ContextOption33Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption33(context, value);
		}
	}

	/**
	 * Registered under HEADER_FIELD_VALUE_NAME; it returns a new HeaderFieldValue for context and
	 * value.
	 */
	private static class HeaderFieldValueFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new HeaderFieldValue(context, value);
		}
	}

	/**
	 * Registered under FILE_HEADER_FIELD_NAME; it returns a new FileHeaderField for context and
	 * value.
	 */
	private static class FileHeaderFieldFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new FileHeaderField(context, value);
		}
	}

	/**
	 * Registered under FLAG_HEADER_FIELD_NAME; it returns a new FlagHeaderField for context and
	 * value.
	 */
	private static class FlagHeaderFieldFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new FlagHeaderField(context, value);
		}
	}

	/**
	 * Serves TEXT_PROPERTY2_NAME and builds TextProperty2 from context and value.
	 */
	private static class TextProperty2Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new TextProperty2(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_38_NAME with a new ContextOption38 per call.
	 */
	private static class ContextOption38Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption38(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_39_NAME with a new ContextOption39 per call.
	 */
	private static class ContextOption39Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption39(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_40_NAME with a new ContextOption40 per call.
	 */
	private static class ContextOption40Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption40(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_41_NAME with a new ContextOption41 per call.
	 */
	private static class ContextOption41Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption41(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_42_NAME with a new ContextOption42 per call.
	 */
	private static class ContextOption42Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption42(context, value);
		}
	}

	/**
	 * Registered under IMAP_KEYWORD_NAME; it builds a new ImapKeyword from context and value.
	 */
	private static class ImapKeywordFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ImapKeyword(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_44_NAME and constructs ContextOption44 from context and value.
	 */
	private static class ContextOption44Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption44(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_45_NAME and constructs ContextOption45 from context and value.
	 */
	private static class ContextOption45Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption45(context, value);
		}
	}

	/**
	 * Serves TEXT_PROPERTY3_NAME and builds TextProperty3 from context and value.
	 */
	private static class TextProperty3Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new TextProperty3(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_47_NAME with a fresh ContextOption47 on each call.
	 */
	private static class ContextOption47Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption47(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_48_NAME with a fresh ContextOption48 on each call.
	 */
	private static class ContextOption48Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption48(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_49_NAME with a fresh ContextOption49 on each call.
	 */
	private static class ContextOption49Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption49(context, value);
		}
	}

	/**
	 * Registered under STRING_OPTION_NAME; it returns a new StringOption for context and value.
	 */
	private static class StringOptionFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new StringOption(context, value);
		}
	}

	/**
	 * Registered under LOCATOR_OPTION_NAME; it returns a new LocatorOption for context and value.
	 */
	private static class LocatorOptionFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new LocatorOption(context, value);
		}
	}

	/**
	 * Registered under LOCATOR_LIST_OPTION_NAME; it returns a new LocatorListOption for context
	 * and value.
	 */
	private static class LocatorListOptionFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new LocatorListOption(context, value);
		}
	}

	/**
	 * Registered under DATA_OPTION_NAME; it returns a new DataOption for context and value.
	 */
	private static class DataOptionFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new DataOption(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_54_NAME and constructs ContextOption54.
	 */
	private static class ContextOption54Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption54(context, value);
		}
	}

	/**
	 * Serves CONTEXT_OPTION_55_NAME and constructs ContextOption55.
	 */
	private static class ContextOption55Factory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ContextOption55(context, value);
		}
	}

	/**
	 * Registered under SCOPED_VALUE_NAME; it builds a new ScopedValue from context and value.
	 */
	private static class ScopedValueFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ScopedValue(context, value);
		}
	}

	/**
	 * Serves VALUE_ONLY_OPTION_NAME. Unlike most factories here, it passes only the value, so the
	 * element context given to create never reaches the ValueOnlyOption.
	 */
	private static class ValueOnlyOptionFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new ValueOnlyOption(value);
		}
	}

	/**
	 * Serves TEXT_HOLDER_NAME. As with ValueOnlyOptionFactory, only the value is passed on and the
	 * context argument is discarded.
	 */
	private static class TextHolderFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new TextHolder(value);
		}
	}

	/**
	 * Registered under PRIMARY_TAG_NAME; it returns a new PrimaryTag for context and value.
	 */
	private static class PrimaryTagFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new PrimaryTag(context, value);
		}
	}

	/**
	 * Registered under SECONDARY_TAG_NAME; it returns a new SecondaryTag for context and value.
	 */
	private static class SecondaryTagFactory extends BaseOptionFactory
	{
		@Override
		public BaseOption create(String name, ElementContext context, String value)
		{
			return new SecondaryTag(context, value);
		}
	}

	/**
	 * Returns the single registry made during class initialization, so every caller shares it and
	 * its factories table.
	 */
	public static PropertyFactoryRegistry getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Created eagerly when the class initializes. The private constructor is called only here,
	 * which keeps this the only registry.
	 */
	private static final PropertyFactoryRegistry INSTANCE = new PropertyFactoryRegistry();

	/**
	 * Makes sixty set_Item calls, each pairing one BaseOption name constant with the factory from
	 * its matching helper. To add an option type, write a nested factory and a helper, then add
	 * one line here; a name left out falls through to ValueItem in create.
	 */
	private PropertyFactoryRegistry()
	{
		factories.set_Item(BaseOption.NAMED_STRING_CONSTANT_NAME, createNamedStringConstantFactory());
		factories.set_Item(BaseOption.ENCODED_BODY_NAME, createEncodedBodyFactory());
		factories.set_Item(BaseOption.SIMPLE_BODY_NAME, createSimpleBodyFactory());
		factories.set_Item(BaseOption.NAMED_TEXT_NAME, createNamedTextFactory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_05_NAME, createContextOption05Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_06_NAME, createContextOption06Factory());
		factories.set_Item(BaseOption.SETTING_ITEM_NAME, createSettingItemFactory());
		factories.set_Item(BaseOption.DEFAULT_ITEM_NAME, createDefaultItemFactory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_09_NAME, createContextOption09Factory());
		factories.set_Item(BaseOption.TEXT_SETTING_ITEM_NAME, createTextSettingItemFactory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_11_NAME, createContextOption11Factory());
		factories.set_Item(BaseOption.STRING_PROPERTY_ITEM_NAME, createStringPropertyItemFactory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_13_NAME, createContextOption13Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_14_NAME, createContextOption14Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_15_NAME, createContextOption15Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_16_NAME, createContextOption16Factory());
		factories.set_Item(BaseOption.MAIL_ADDRESS_HOLDER_NAME, createMailAddressHolderFactory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_18_NAME, createContextOption18Factory());
		factories.set_Item(BaseOption.TEXT_PROPERTY4_NAME, createTextProperty4Factory());
		factories.set_Item(BaseOption.CONFIGURABLE_NAMED_ITEM_NAME, createConfigurableNamedItemFactory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_21_NAME, createContextOption21Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_22_NAME, createContextOption22Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_23_NAME, createContextOption23Factory());
		factories.set_Item(BaseOption.ALT_TEXT_PROPERTY_NAME, createAltTextPropertyFactory());
		factories.set_Item(BaseOption.TEXT_PROPERTY_NAME, createTextPropertyFactory());
		factories.set_Item(BaseOption.STRING_LIST_PROPERTY_NAME, createStringListPropertyFactory());
		factories.set_Item(BaseOption.APPOINTMENT_METHOD_NAME, createAppointmentMethodFactory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_28_NAME, createContextOption28Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_29_NAME, createContextOption29Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_30_NAME, createContextOption30Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_31_NAME, createContextOption31Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_32_NAME, createContextOption32Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_33_NAME, createContextOption33Factory());
		factories.set_Item(BaseOption.HEADER_FIELD_VALUE_NAME, createHeaderFieldValueFactory());
		factories.set_Item(BaseOption.FILE_HEADER_FIELD_NAME, createFileHeaderFieldFactory());
		factories.set_Item(BaseOption.FLAG_HEADER_FIELD_NAME, createFlagHeaderFieldFactory());
		factories.set_Item(BaseOption.TEXT_PROPERTY2_NAME, createTextProperty2Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_38_NAME, createContextOption38Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_39_NAME, createContextOption39Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_40_NAME, createContextOption40Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_41_NAME, createContextOption41Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_42_NAME, createContextOption42Factory());
		factories.set_Item(BaseOption.IMAP_KEYWORD_NAME, createImapKeywordFactory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_44_NAME, createContextOption44Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_45_NAME, createContextOption45Factory());
		factories.set_Item(BaseOption.TEXT_PROPERTY3_NAME, createTextProperty3Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_47_NAME, createContextOption47Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_48_NAME, createContextOption48Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_49_NAME, createContextOption49Factory());
		factories.set_Item(BaseOption.STRING_OPTION_NAME, createStringOptionFactory());
		factories.set_Item(BaseOption.LOCATOR_OPTION_NAME, createLocatorOptionFactory());
		factories.set_Item(BaseOption.LOCATOR_LIST_OPTION_NAME, createLocatorListOptionFactory());
		factories.set_Item(BaseOption.DATA_OPTION_NAME, createDataOptionFactory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_54_NAME, createContextOption54Factory());
		factories.set_Item(BaseOption.CONTEXT_OPTION_55_NAME, createContextOption55Factory());
		factories.set_Item(BaseOption.SCOPED_VALUE_NAME, createScopedValueFactory());
		factories.set_Item(BaseOption.VALUE_ONLY_OPTION_NAME, createValueOnlyOptionFactory());
		factories.set_Item(BaseOption.TEXT_HOLDER_NAME, createTextHolderFactory());
		factories.set_Item(BaseOption.PRIMARY_TAG_NAME, createPrimaryTagFactory());
		factories.set_Item(BaseOption.SECONDARY_TAG_NAME, createSecondaryTagFactory());
	}

	/**
	 * This helper and each one below return a new factory object and are called only by the
	 * constructor, once each, so every registered name holds one factory for the life of the
	 * registry.
	 */
	private BaseOptionFactory createNamedStringConstantFactory()
	{
		return new NamedStringConstantFactory();
	}

	private BaseOptionFactory createEncodedBodyFactory()
	{
		return new EncodedBodyFactory();
	}

	private BaseOptionFactory createSimpleBodyFactory()
	{
		return new SimpleBodyFactory();
	}

	private BaseOptionFactory createNamedTextFactory()
	{
		return new NamedTextFactory();
	}

	private BaseOptionFactory createContextOption05Factory()
	{
		return new ContextOption05Factory();
	}

	private BaseOptionFactory createContextOption06Factory()
	{
		return new ContextOption06Factory();
	}

	private BaseOptionFactory createSettingItemFactory()
	{
		return new SettingItemFactory();
	}

	private BaseOptionFactory createDefaultItemFactory()
	{
		return new DefaultItemFactory();
	}

	private BaseOptionFactory createContextOption09Factory()
	{
		return new ContextOption09Factory();
	}

	private BaseOptionFactory createTextSettingItemFactory()
	{
		return new TextSettingItemFactory();
	}

	private BaseOptionFactory createContextOption11Factory()
	{
		return new ContextOption11Factory();
	}

	private BaseOptionFactory createStringPropertyItemFactory()
	{
		return new StringPropertyItemFactory();
	}

	private BaseOptionFactory createContextOption13Factory()
	{
		return new ContextOption13Factory();
	}

	private BaseOptionFactory createContextOption14Factory()
	{
		return new ContextOption14Factory();
	}

	private BaseOptionFactory createContextOption15Factory()
	{
		return new ContextOption15Factory();
	}

	private BaseOptionFactory createContextOption16Factory()
	{
		return new ContextOption16Factory();
	}

	private BaseOptionFactory createMailAddressHolderFactory()
	{
		return new MailAddressHolderFactory();
	}

	private BaseOptionFactory createContextOption18Factory()
	{
		return new ContextOption18Factory();
	}

	private BaseOptionFactory createTextProperty4Factory()
	{
		return new TextProperty4Factory();
	}

	private BaseOptionFactory createConfigurableNamedItemFactory()
	{
		return new ConfigurableNamedItemFactory();
	}

	private BaseOptionFactory createContextOption21Factory()
	{
		return new ContextOption21Factory();
	}

	private BaseOptionFactory createContextOption22Factory()
	{
		return new ContextOption22Factory();
	}

	private BaseOptionFactory createContextOption23Factory()
	{
		return new ContextOption23Factory();
	}

	private BaseOptionFactory createAltTextPropertyFactory()
	{
		return new AltTextPropertyFactory();
	}

	private BaseOptionFactory createTextPropertyFactory()
	{
		return new TextPropertyFactory();
	}

	private BaseOptionFactory createStringListPropertyFactory()
	{
		return new StringListPropertyFactory();
	}

	private BaseOptionFactory createAppointmentMethodFactory()
	{
		return new AppointmentMethodFactory();
	}

	private BaseOptionFactory createContextOption28Factory()
	{
		return new ContextOption28Factory();
	}

	private BaseOptionFactory createContextOption29Factory()
	{
		return new ContextOption29Factory();
	}

	private BaseOptionFactory createContextOption30Factory()
	{
		return new ContextOption30Factory();
	}

	private BaseOptionFactory createContextOption31Factory()
	{
		return new ContextOption31Factory();
	}

	private BaseOptionFactory createContextOption32Factory()
	{
		return new ContextOption32Factory();
	}

	private BaseOptionFactory createContextOption33Factory()
	{
		return new ContextOption33Factory();
	}

	private BaseOptionFactory createHeaderFieldValueFactory()
	{
		return new HeaderFieldValueFactory();
	}

	private BaseOptionFactory createFileHeaderFieldFactory()
	{
		return new FileHeaderFieldFactory();
	}

	private BaseOptionFactory createFlagHeaderFieldFactory()
	{
		return new FlagHeaderFieldFactory();
	}

	private BaseOptionFactory createTextProperty2Factory()
	{
		return new TextProperty2Factory();
	}

	private BaseOptionFactory createContextOption38Factory()
	{
		return new ContextOption38Factory();
	}

	private BaseOptionFactory createContextOption39Factory()
	{
		return new ContextOption39Factory();
	}

	private BaseOptionFactory createContextOption40Factory()
	{
		return new ContextOption40Factory();
	}

	private BaseOptionFactory createContextOption41Factory()
	{
		return new ContextOption41Factory();
	}

	private BaseOptionFactory createContextOption42Factory()
	{
		return new ContextOption42Factory();
	}

	private BaseOptionFactory createImapKeywordFactory()
	{
		return new ImapKeywordFactory();
	}

	private BaseOptionFactory createContextOption44Factory()
	{
		return new ContextOption44Factory();
	}

	private BaseOptionFactory createContextOption45Factory()
	{
		return new ContextOption45Factory();
	}

	private BaseOptionFactory createTextProperty3Factory()
	{
		return new TextProperty3Factory();
	}

	private BaseOptionFactory createContextOption47Factory()
	{
		return new ContextOption47Factory();
	}

	private BaseOptionFactory createContextOption48Factory()
	{
		return new ContextOption48Factory();
	}

	private BaseOptionFactory createContextOption49Factory()
	{
		return new ContextOption49Factory();
	}

	private BaseOptionFactory createStringOptionFactory()
	{
		return new StringOptionFactory();
	}

	private BaseOptionFactory createLocatorOptionFactory()
	{
		return new LocatorOptionFactory();
	}

	private BaseOptionFactory createLocatorListOptionFactory()
	{
		return new LocatorListOptionFactory();
	}

	private BaseOptionFactory createDataOptionFactory()
	{
		return new DataOptionFactory();
	}

	private BaseOptionFactory createContextOption54Factory()
	{
		return new ContextOption54Factory();
	}

	private BaseOptionFactory createContextOption55Factory()
	{
		return new ContextOption55Factory();
	}

	private BaseOptionFactory createScopedValueFactory()
	{
		return new ScopedValueFactory();
	}

	/**
	 * Supplies the factory that drops the context, which sets VALUE_ONLY_OPTION_NAME apart from
	 * most entries.
	 */
	private BaseOptionFactory createValueOnlyOptionFactory()
	{
		return new ValueOnlyOptionFactory();
	}

	private BaseOptionFactory createTextHolderFactory()
	{
		return new TextHolderFactory();
	}

	private BaseOptionFactory createPrimaryTagFactory()
	{
		return new PrimaryTagFactory();
	}

	private BaseOptionFactory createSecondaryTagFactory()
	{
		return new SecondaryTagFactory();
	}

	/**
	 * For a registered name, forwards name, context and value unchanged to its factory, so the
	 * result's type depends only on the table built in the constructor.
	 */
	@Override
	public BaseOption create(String name, ElementContext context, String value)
	{
		// tryGetValue returns whether the key was found and writes the factory into found[0]; Java
		// has no out parameters, so the one-element array receives the value.
		BaseOptionFactory[] found = { null };
		boolean tryGetValue = factories.tryGetValue(name, found);
		BaseOptionFactory factory = found[0];
		// Example: a name equal to BaseOption.TEXT_HOLDER_NAME finds TextHolderFactory here, which
		// returns new TextHolder(value) and discards the context.
		if (tryGetValue)
		{
			return factory.create(name, context, value);
		}
		// names without a registered factory become generic items
		else if (isNonEmpty(name))
		{
			// Here the name, context and value are all kept in the ValueItem.
			return new ValueItem(name, context, value);
		}
		else
		{
			// This ValueItem is built from the name alone, and the context and value are not
			// passed on.
			return new ValueItem(name);
		}
	}

	/**
	 * Lets create choose which ValueItem constructor an unregistered name gets.
	 */
	private boolean isNonEmpty(String name)
	{
		return StringHelper.startsWith(name, "") && name.length() > "".length();
	}
}
