/*
 * Holds a fixed table of colors, each pairing a decoded name with red, green and blue byte
 * components, built once in a static initializer when the class is first used. Callers reach the
 * table through getColors, which hands back the shared list object, and compare entries with
 * compareColors or compareTo. Two colors match when all three components are equal, or when both
 * carry non-empty names that are equal after StringHelper.normalize, so a name match counts even
 * if the components differ. Only the name can change after construction; the components are final.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;

/**
 * Comparable is implemented without a type argument, so compareTo receives Object and casts it.
 * The result works only as a match test: 0 for a match, 1 for a null argument and -1 otherwise. A
 * non-null argument never yields a positive value.
 */
class NamedColor implements Comparable
{
	// Known named colors with their red, green and blue components
	private static final List<NamedColor> colors = new List<NamedColor>();

	/**
	 * Runs once, on class initialization, before getColors can return anything. Each entry uses
	 * the four-argument constructor, so every table color has its name set and its components
	 * given in red, green, blue order. Hex literals above 0x7f exceed the signed byte range and
	 * are narrowed by the casts, so (byte) 0xf0 is stored as -16. Some entries share identical
	 * components, for example the two rows with 0x00, 0xff, 0xff, so compareColors reports them as
	 * matching whatever their names.
	 */
	static 
	{
		(colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf0, (byte) 0xf8, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xfa, (byte) 0xeb, (byte) 0xd7));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0xff, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x7f, (byte) 0xff, (byte) 0xd4));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf0, (byte) 0xff, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf5, (byte) 0xf5, (byte) 0xdc));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xe4, (byte) 0xc4));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0x00, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xeb, (byte) 0xcd));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0x00, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x8a, (byte) 0x2b, (byte) 0xe2));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xa5, (byte) 0x2a, (byte) 0x2a));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xde, (byte) 0xb8, (byte) 0x87));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x5f, (byte) 0x9e, (byte) 0xa0));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x7f, (byte) 0xff, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xd2, (byte) 0x69, (byte) 0x1e));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0x7f, (byte) 0x50));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x64, (byte) 0x95, (byte) 0xed));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xf8, (byte) 0xdc));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xdc, (byte) 0x14, (byte) 0x3c));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0xff, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0x00, (byte) 0x8b));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0x8b, (byte) 0x8b));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xb8, (byte) 0x86, (byte) 0x0b));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xa9, (byte) 0xa9, (byte) 0xa9));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0x64, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xbd, (byte) 0xb7, (byte) 0x6b));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x8b, (byte) 0x00, (byte) 0x8b));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x55, (byte) 0x6b, (byte) 0x2f));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0x8c, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x99, (byte) 0x32, (byte) 0xcc));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x8b, (byte) 0x00, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xe9, (byte) 0x96, (byte) 0x7a));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x8f, (byte) 0xbc, (byte) 0x8b));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x48, (byte) 0x3d, (byte) 0x8b));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x2f, (byte) 0x4f, (byte) 0x4f));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0xce, (byte) 0xd1));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x94, (byte) 0x00, (byte) 0xd3));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0x14, (byte) 0x93));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0xbf, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x69, (byte) 0x69, (byte) 0x69));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x1e, (byte) 0x90, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xb2, (byte) 0x22, (byte) 0x22));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xfa, (byte) 0xf0));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x22, (byte) 0x8b, (byte) 0x22));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0x00, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xdc, (byte) 0xdc, (byte) 0xdc));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf8, (byte) 0xf8, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xd7, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xda, (byte) 0xa5, (byte) 0x20));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x80, (byte) 0x80, (byte) 0x80));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0x80, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xad, (byte) 0xff, (byte) 0x2f));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf0, (byte) 0xff, (byte) 0xf0));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0x69, (byte) 0xb4));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xcd, (byte) 0x5c, (byte) 0x5c));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x4b, (byte) 0x00, (byte) 0x82));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xff, (byte) 0xf0));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf0, (byte) 0xe6, (byte) 0x8c));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xe6, (byte) 0xe6, (byte) 0xfa));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xf0, (byte) 0xf5));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x7c, (byte) 0xfc, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xfa, (byte) 0xcd));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xad, (byte) 0xd8, (byte) 0xe6));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf0, (byte) 0x80, (byte) 0x80));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xe0, (byte) 0xff, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xfa, (byte) 0xfa, (byte) 0xd2));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xd3, (byte) 0xd3, (byte) 0xd3));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x90, (byte) 0xee, (byte) 0x90));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xb6, (byte) 0xc1));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xa0, (byte) 0x7a));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x20, (byte) 0xb2, (byte) 0xaa));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x87, (byte) 0xce, (byte) 0xfa));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x77, (byte) 0x88, (byte) 0x99));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xb0, (byte) 0xc4, (byte) 0xde));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xff, (byte) 0xe0));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0xff, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x32, (byte) 0xcd, (byte) 0x32));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xfa, (byte) 0xf0, (byte) 0xe6));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0x00, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x80, (byte) 0x00, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x66, (byte) 0xcd, (byte) 0xaa));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0x00, (byte) 0xcd));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xba, (byte) 0x55, (byte) 0xd3));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x93, (byte) 0x70, (byte) 0xdb));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x3c, (byte) 0xb3, (byte) 0x71));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x7b, (byte) 0x68, (byte) 0xee));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0xfa, (byte) 0x9a));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x48, (byte) 0xd1, (byte) 0xcc));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xc7, (byte) 0x15, (byte) 0x85));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x19, (byte) 0x19, (byte) 0x70));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf5, (byte) 0xff, (byte) 0xfa));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xe4, (byte) 0xe1));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xe4, (byte) 0xb5));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xde, (byte) 0xad));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0x00, (byte) 0x80));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xfd, (byte) 0xf5, (byte) 0xe6));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x80, (byte) 0x80, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x6b, (byte) 0x8e, (byte) 0x23));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xa5, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0x45, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xda, (byte) 0x70, (byte) 0xd6));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xee, (byte) 0xe8, (byte) 0xaa));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x98, (byte) 0xfb, (byte) 0x98));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xaf, (byte) 0xee, (byte) 0xee));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xdb, (byte) 0x70, (byte) 0x93));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xef, (byte) 0xd5));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xda, (byte) 0xb9));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xcd, (byte) 0x85, (byte) 0x3f));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xc0, (byte) 0xcb));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xdd, (byte) 0xa0, (byte) 0xdd));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xb0, (byte) 0xe0, (byte) 0xe6));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x80, (byte) 0x00, (byte) 0x80));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0x00, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xbc, (byte) 0x8f, (byte) 0x8f));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x41, (byte) 0x69, (byte) 0xe1));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x8b, (byte) 0x45, (byte) 0x13));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xfa, (byte) 0x80, (byte) 0x72));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf4, (byte) 0xa4, (byte) 0x60));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x2e, (byte) 0x8b, (byte) 0x57));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xf5, (byte) 0xee));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xa0, (byte) 0x52, (byte) 0x2d));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xc0, (byte) 0xc0, (byte) 0xc0));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x87, (byte) 0xce, (byte) 0xeb));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x6a, (byte) 0x5a, (byte) 0xcd));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x70, (byte) 0x80, (byte) 0x90));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xfa, (byte) 0xfa));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0xff, (byte) 0x7f));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x46, (byte) 0x82, (byte) 0xb4));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xd2, (byte) 0xb4, (byte) 0x8c));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x00, (byte) 0x80, (byte) 0x80));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xd8, (byte) 0xbf, (byte) 0xd8));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0x63, (byte) 0x47));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x40, (byte) 0xe0, (byte) 0xd0));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xee, (byte) 0x82, (byte) 0xee));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf5, (byte) 0xde, (byte) 0xb3));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xff, (byte) 0xff));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xf5, (byte) 0xf5, (byte) 0xf5));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0xff, (byte) 0xff, (byte) 0x00));
        (colors).addItem(new NamedColor(ResourceStringDecoder.decode(new byte[] {}), (byte) 0x9a, (byte) 0xcd, (byte) 0x32));
    }

	public static List<NamedColor> getColors()
	{
		// Returns the static list itself, not a copy. Any item a caller adds or removes therefore
		// changes the table seen by every later caller in the process.
		return colors;
	}

	/**
	 * The only mutable field. compareColors reads it through getName, so renaming a color after it
	 * has been placed in a list can change which other colors it matches.
	 */
	private String name;
	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
        // Accepts any value without checks. An empty name turns off the name branch of
        // compareColors, leaving only the component test for that color.
        name = value;
	}

	/**
	 * Stored as a signed Java byte, so components above 0x7f read back negative. A caller wanting
	 * the range 0 to 255 must mask: getRed() & 0xff turns the -1 stored from (byte) 0xff into 255.
	 */
	private final byte red;
	public final byte getRed()
	{
		return red;
	}

	/**
	 * Declared between red and green, but both constructors still take red, green, blue in that
	 * order. The field order here says nothing about argument order.
	 */
	private final byte blue;
	public final byte getBlue()
	{
		return blue;
	}

	/**
	 * Final like the other components, so a color's value is fixed for its lifetime. Changing a
	 * component means building a new NamedColor.
	 */
	private final byte green;
	public final byte getGreen()
	{
		return green;
	}

	/**
	 * The name goes through setName while the components are assigned directly. Only the name
	 * field is non-final; the final fields can be set only here in a constructor.
	 */
	public NamedColor(String name, byte red, byte green, byte blue)
	{
		setName(name);
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * Leaves name at Java's default null until setName is called. The three final components must
	 * still be assigned here, because final fields get no later chance to be set.
	 */
	public NamedColor(byte red, byte green, byte blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	// Returns 0 when both colors have the same components or matching non-empty names
	public final int compareColors(NamedColor other)
	{
		// This is the only path that returns a positive value. It also covers compareTo(null),
		// since casting null to NamedColor succeeds and passes null on to this check.
		if (other == null)
		{
			return 1;
		}
		// The component test compares the signed bytes directly, which is exact because both sides
		// hold the same narrowed value; for example, (byte) 0xf0 on each side gives -16 == -16.
		// The name test requires both names to be non-empty and compares them only after
		// StringHelper.normalize. Two colors with different components but equal normalized names
		// therefore still match. Because || short-circuits, the name test runs only when the
		// components differ.
		if ((getRed() == other.getRed() && getBlue() == other.getBlue() && getGreen() == other.getGreen()) || ((!(StringHelper.isNullOrEmpty(getName())) && !(StringHelper.isNullOrEmpty(other.getName())) && StringHelper.areEqual(StringHelper.normalize(getName()), StringHelper.normalize(other.getName())))))
		{
			// Zero means a match by either rule. It does not imply that the components are equal.
			return 0;
		}
		// Any non-null mismatch returns -1, whichever side is compared first. The result carries
		// no ordering between two different colors, only the fact that they differ.
		return -1;
	}

    /**
     * Delegates to compareColors after an unchecked cast. An argument that is not a NamedColor
     * makes the cast throw ClassCastException before any comparison takes place.
     */
    @Override
    public int compareTo(Object obj)
    {
        return compareColors((NamedColor)obj);
    }
}
