/*
 * Turns a header key name and its raw value into a typed header object. The private constructor
 * fills a key-to-factory dictionary once for the singleton returned by getInstance, and create
 * dispatches each call through it. Plain factories wrap the value in a new object. Enumerated
 * factories build a candidate, compare it with preset constants via equalsProperty and return the
 * matching constant, so equal values resolve to one shared instance. Keys without a registered
 * factory become EncodedStringItem objects.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

class HeaderFieldRegistry implements HeaderFactory
{
	/**
	 * Filled by the constructor and read by create on every call. It is package-visible and not
	 * final, so any change to it alters dispatch for every user of the shared instance.
	 */
	Dictionary<String, HeaderFactory> factories = new Dictionary<String, HeaderFactory>();

	/**
	 * Ignores the key name and wraps the raw value in a new PlainTextHeader on every call.
	 */
	private static class PlainTextHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public PlainTextHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new PlainTextHeader(value);
		}
	}

	/**
	 * Each call yields a fresh TextHeader built from the raw value; the key name is not used.
	 */
	private static class TextHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public TextHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new TextHeader(value);
		}
	}

	/**
	 * Builds a new ValueHeader from the raw value; the constructor registers it under a literal
	 * key rather than a HeaderKeys constant.
	 */
	private static class ValueHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public ValueHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new ValueHeader(value);
		}
	}

	/**
	 * Normalises mode values onto the shared ModeKind constants when they match.
	 */
	private static class ModeHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public ModeHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * Builds a candidate ModeKind and tests it against FIRST through FIFTH in that order. A
		 * match returns the shared constant and drops the candidate, so a value equal to THIRD's
		 * gives ModeKind.THIRD itself. An unmatched value returns the new candidate, so the result
		 * is never null.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			ModeKind item = new ModeKind(value);
			if (ModeKind.FIRST.equalsProperty(item))
			{
				return ModeKind.FIRST;
			}
			else if (ModeKind.SECOND.equalsProperty(item))
			{
				return ModeKind.SECOND;
			}
			else if (ModeKind.THIRD.equalsProperty(item))
			{
				return ModeKind.THIRD;
			}
			else if (ModeKind.FOURTH.equalsProperty(item))
			{
				return ModeKind.FOURTH;
			}
			else if (ModeKind.FIFTH.equalsProperty(item))
			{
				return ModeKind.FIFTH;
			}

			return item;
		}
	}

	/**
	 * Wraps the raw value in a new ListHeader; no matching against constants happens here.
	 */
	private static class ListHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public ListHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new ListHeader(value);
		}
	}

	/**
	 * Produces a new OptionHeader for each value and ignores the key name.
	 */
	private static class OptionHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public OptionHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new OptionHeader(value);
		}
	}

	/**
	 * Produces a new MarkHeader from the raw value.
	 */
	private static class MarkHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public MarkHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new MarkHeader(value);
		}
	}

	private static class StateHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public StateHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * Only SECOND and FIFTH are checked; any other value comes back as the newly built
		 * StateKind.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			StateKind item = new StateKind(value);
			if (StateKind.SECOND.equalsProperty(item))
			{
				return StateKind.SECOND;
			}
			else if (StateKind.FIFTH.equalsProperty(item))
			{
				return StateKind.FIFTH;
			}

			return item;
		}
	}

	/**
	 * Returns a new ReferenceHeader holding the raw value.
	 */
	private static class ReferenceHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public ReferenceHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new ReferenceHeader(value);
		}
	}

	private static class RoleHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public RoleHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * Checks FIRST, SECOND, FOURTH, then THIRD. The order affects the result only if a value
		 * could match more than one constant.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			RoleKind item = new RoleKind(value);
			if (RoleKind.FIRST.equalsProperty(item))
			{
				return RoleKind.FIRST;
			}
			else if (RoleKind.SECOND.equalsProperty(item))
			{
				return RoleKind.SECOND;
			}
			else if (RoleKind.FOURTH.equalsProperty(item))
			{
				return RoleKind.FOURTH;
			}
			else if (RoleKind.THIRD.equalsProperty(item))
			{
				return RoleKind.THIRD;
			}

			return item;
		}
	}

	/**
	 * Wraps the value in a new LabelHeader.
	 */
	private static class LabelHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public LabelHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new LabelHeader(value);
		}
	}

	/**
	 * Wraps the value in a new AddressHeader without parsing it here.
	 */
	private static class AddressHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public AddressHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new AddressHeader(value);
		}
	}

	private static class FlagHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public FlagHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * Tests the candidate against all seven FlagKind constants, FIRST to SEVENTH, and returns
		 * the first constant that matches; otherwise it returns the candidate itself.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			FlagKind item = new FlagKind(value);
			if (FlagKind.FIRST.equalsProperty(item))
			{
				return FlagKind.FIRST;
			}
			else if (FlagKind.SECOND.equalsProperty(item))
			{
				return FlagKind.SECOND;
			}
			else if (FlagKind.THIRD.equalsProperty(item))
			{
				return FlagKind.THIRD;
			}
			else if (FlagKind.FOURTH.equalsProperty(item))
			{
				return FlagKind.FOURTH;
			}
			else if (FlagKind.FIFTH.equalsProperty(item))
			{
				return FlagKind.FIFTH;
			}
			else if (FlagKind.SIXTH.equalsProperty(item))
			{
				return FlagKind.SIXTH;
			}
			else if (FlagKind.SEVENTH.equalsProperty(item))
			{
				return FlagKind.SEVENTH;
			}

			return item;
		}
	}

	private static class SwitchHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public SwitchHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * Only two constants, with SECOND checked before FIRST; an unmatched value returns the new
		 * SwitchKind.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			SwitchKind item = new SwitchKind(value);
			if (SwitchKind.SECOND.equalsProperty(item))
			{
				return SwitchKind.SECOND;
			}
			else if (SwitchKind.FIRST.equalsProperty(item))
			{
				return SwitchKind.FIRST;
			}

			return item;
		}
	}

	private static class ToggleHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public ToggleHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * Maps a value equal to FIRST or SECOND onto that constant; otherwise returns the fresh
		 * ToggleKind.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			ToggleKind item = new ToggleKind(value);
			if (ToggleKind.FIRST.equalsProperty(item))
			{
				return ToggleKind.FIRST;
			}
			else if (ToggleKind.SECOND.equalsProperty(item))
			{
				return ToggleKind.SECOND;
			}

			return item;
		}
	}

	private static class LevelHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public LevelHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * Checks the three LevelKind constants FIRST, SECOND and THIRD in order before falling
		 * back to the new item.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			LevelKind item = new LevelKind(value);
			if (LevelKind.FIRST.equalsProperty(item))
			{
				return LevelKind.FIRST;
			}
			else if (LevelKind.SECOND.equalsProperty(item))
			{
				return LevelKind.SECOND;
			}
			else if (LevelKind.THIRD.equalsProperty(item))
			{
				return LevelKind.THIRD;
			}

			return item;
		}
	}

	private static class TokenHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public TokenHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * The candidate TokenKind2 already holds the unquoted value. It is compared with FIRST
		 * through FOURTH and replaced by the constant it matches.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			TokenKind2 item = new TokenKind2(value);
			if (TokenKind2.FIRST.equalsProperty(item))
			{
				return TokenKind2.FIRST;
			}
			else if (TokenKind2.SECOND.equalsProperty(item))
			{
				return TokenKind2.SECOND;
			}
			else if (TokenKind2.THIRD.equalsProperty(item))
			{
				return TokenKind2.THIRD;
			}
			else if (TokenKind2.FOURTH.equalsProperty(item))
			{
				return TokenKind2.FOURTH;
			}

			return item;
		}
	}

	private static class RangeHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public RangeHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * A match against FIRST or SECOND returns that constant; other values keep the new
		 * RangeKind.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			RangeKind item = new RangeKind(value);
			if (RangeKind.FIRST.equalsProperty(item))
			{
				return RangeKind.FIRST;
			}
			else if (RangeKind.SECOND.equalsProperty(item))
			{
				return RangeKind.SECOND;
			}

			return item;
		}
	}

	/**
	 * Builds a new NoteHeader from the raw value.
	 */
	private static class NoteHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public NoteHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new NoteHeader(value);
		}
	}

	/**
	 * Builds a new GroupHeader; the constructor registers it last, under groupName.
	 */
	private static class GroupHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public GroupHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new GroupHeader(value);
		}
	}

	/**
	 * Builds a new FormatHeader from the raw value.
	 */
	private static class FormatHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public FormatHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new FormatHeader(value);
		}
	}

	private static class LocatorHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public LocatorHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * Unlike the other wrapping factories, this one passes the value through
		 * HeaderFormatter.parseValue before building the LocatorHeader, so the header holds the
		 * parsed form rather than the raw text.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			return new LocatorHeader(HeaderFormatter.parseValue(value));
		}
	}

	private static class DataTypeHeaderFactory implements HeaderFactory
	{
		private HeaderFieldRegistry owner;

		public DataTypeHeaderFactory(HeaderFieldRegistry owner)
		{
			setOwner(owner);
		}

		private void setOwner(HeaderFieldRegistry value)
		{
			owner = value;
		}

		/**
		 * Registered under dataTypeName but produces FeatureFlags. The candidate is compared with
		 * kind01 through kind14 in numeric order, and the first equal constant is returned in its
		 * place; for example, a value equal to kind07's returns FeatureFlags.kind07 after six
		 * failed checks.
		 */
		@Override
		public final HeaderKeys create(String keyName, String value)
		{
			FeatureFlags item = new FeatureFlags(value);
			if (FeatureFlags.kind01.equalsProperty(item))
			{
				return FeatureFlags.kind01;
			}
			else if (FeatureFlags.kind02.equalsProperty(item))
			{
				return FeatureFlags.kind02;
			}
			else if (FeatureFlags.kind03.equalsProperty(item))
			{
				return FeatureFlags.kind03;
			}
			else if (FeatureFlags.kind04.equalsProperty(item))
			{
				return FeatureFlags.kind04;
			}
			else if (FeatureFlags.kind05.equalsProperty(item))
			{
				return FeatureFlags.kind05;
			}
			else if (FeatureFlags.kind06.equalsProperty(item))
			{
				return FeatureFlags.kind06;
			}
			else if (FeatureFlags.kind07.equalsProperty(item))
			{
				return FeatureFlags.kind07;
			}
			else if (FeatureFlags.kind08.equalsProperty(item))
			{
				return FeatureFlags.kind08;
			}
			else if (FeatureFlags.kind09.equalsProperty(item))
			{
				return FeatureFlags.kind09;
			}
			else if (FeatureFlags.kind10.equalsProperty(item))
			{
				return FeatureFlags.kind10;
			}
			else if (FeatureFlags.kind11.equalsProperty(item))
			{
				return FeatureFlags.kind11;
			}
			else if (FeatureFlags.kind12.equalsProperty(item))
			{
				return FeatureFlags.kind12;
			}
			else if (FeatureFlags.kind13.equalsProperty(item))
			{
				return FeatureFlags.kind13;
			}
			else if (FeatureFlags.kind14.equalsProperty(item))
			{
				return FeatureFlags.kind14;
			}

			return item;
		}
	}

	/**
	 * Returns the one registry built when the class is initialised. No lazy creation or locking is
	 * needed, because static initialisation runs once per class loader.
	 */
	public static HeaderFieldRegistry getInstance()
	{
		return instance;
	}

	private final static HeaderFieldRegistry instance = new HeaderFieldRegistry();

	/**
	 * Registers one factory per key. set_Item replaces any existing entry, so if two of these keys
	 * were equal, the later registration would win.
	 */
	private HeaderFieldRegistry()
	{
		factories.set_Item(HeaderKeys.plainTextName, createPlainTextFactory());

		factories.set_Item(HeaderKeys.textName, createTextFactory());

		factories.set_Item("", createValueFactory());

		factories.set_Item(HeaderKeys.modeName, createModeFactory());

		factories.set_Item(HeaderKeys.listName, createListFactory());

		factories.set_Item(HeaderKeys.optionName, createOptionFactory());

		factories.set_Item(HeaderKeys.markName, createMarkFactory());

		factories.set_Item(HeaderKeys.stateName, createStateFactory());

		factories.set_Item(HeaderKeys.referenceName, createReferenceFactory());

		factories.set_Item(HeaderKeys.roleName, createRoleFactory());

		factories.set_Item(HeaderKeys.labelName, createLabelFactory());

		factories.set_Item(HeaderKeys.addressName, createAddressFactory());

		factories.set_Item(HeaderKeys.flagName, createFlagFactory());

		factories.set_Item(HeaderKeys.switchName, createSwitchFactory());

		factories.set_Item(HeaderKeys.toggleName, createToggleFactory());

		factories.set_Item(HeaderKeys.levelName, createLevelFactory());

		factories.set_Item(HeaderKeys.tokenName, createTokenFactory());

		factories.set_Item(HeaderKeys.rangeName, createRangeFactory());

		factories.set_Item(HeaderKeys.noteName, createNoteFactory());

		factories.set_Item(HeaderKeys.formatName, createFormatFactory());

		factories.set_Item(HeaderKeys.locatorName, createLocatorFactory());

		factories.set_Item(HeaderKeys.dataTypeName, createDataTypeFactory());

		factories.set_Item(HeaderKeys.groupName, createGroupFactory());
	}

	/**
	 * Each of these helpers returns a new factory on every call; the constructor calls each one
	 * once, so every key holds its own instance.
	 */
	private HeaderFactory createPlainTextFactory()
	{
		return new PlainTextHeaderFactory(this);
	}

	private HeaderFactory createTextFactory()
	{
		return new TextHeaderFactory(this);
	}

	private HeaderFactory createValueFactory()
	{
		return new ValueHeaderFactory(this);
	}

	private HeaderFactory createModeFactory()
	{
		return new ModeHeaderFactory(this);
	}

	private HeaderFactory createListFactory()
	{
		return new ListHeaderFactory(this);
	}

	private HeaderFactory createOptionFactory()
	{
		return new OptionHeaderFactory(this);
	}

	private HeaderFactory createMarkFactory()
	{
		return new MarkHeaderFactory(this);
	}

	private HeaderFactory createStateFactory()
	{
		return new StateHeaderFactory(this);
	}

	private HeaderFactory createReferenceFactory()
	{
		return new ReferenceHeaderFactory(this);
	}

	private HeaderFactory createRoleFactory()
	{
		return new RoleHeaderFactory(this);
	}

	private HeaderFactory createLabelFactory()
	{
		return new LabelHeaderFactory(this);
	}

	private HeaderFactory createAddressFactory()
	{
		return new AddressHeaderFactory(this);
	}

	private HeaderFactory createFlagFactory()
	{
		return new FlagHeaderFactory(this);
	}

	private HeaderFactory createSwitchFactory()
	{
		return new SwitchHeaderFactory(this);
	}

	private HeaderFactory createToggleFactory()
	{
		return new ToggleHeaderFactory(this);
	}

	private HeaderFactory createLevelFactory()
	{
		return new LevelHeaderFactory(this);
	}

	private HeaderFactory createTokenFactory()
	{
		return new TokenHeaderFactory(this);
	}

	private HeaderFactory createRangeFactory()
	{
		return new RangeHeaderFactory(this);
	}

	private HeaderFactory createNoteFactory()
	{
		return new NoteHeaderFactory(this);
	}

	private HeaderFactory createGroupFactory()
	{
		return new GroupHeaderFactory(this);
	}

	private HeaderFactory createFormatFactory()
	{
		return new FormatHeaderFactory(this);
	}

	private HeaderFactory createLocatorFactory()
	{
		return new LocatorHeaderFactory(this);
	}

	private HeaderFactory createDataTypeFactory()
	{
		return new DataTypeHeaderFactory(this);
	}

	/**
	 * Factories receive both key and value, though each factory in this class uses only the value.
	 * When no factory is registered, both remaining branches return an EncodedStringItem that
	 * keeps the original key name with the value.
	 */
	@Override
	public final HeaderKeys create(String keyName, String value)
	{
		// The containsKey test keeps get_Item from being called for an absent key, so a missing
		// key yields a null factory.
		HeaderFactory factory = factories.containsKey(keyName) ? factories.get_Item(keyName) : null;

		if (factory != null)
		{
			return factory.create(keyName, value);
		}
		else if (isKnownName(keyName))
		{
			return new EncodedStringItem(keyName, value);
		}
		else
		{
			return new EncodedStringItem(keyName, value);
		}
	}

	/**
	 * True only when the name starts with the prefix literal and is strictly longer than it;
	 * create returns an EncodedStringItem whichever way this answers.
	 */
	private boolean isKnownName(String name)
	{
		return StringHelper.startsWith(name, "") && (name.length() > "".length());
	}
}
