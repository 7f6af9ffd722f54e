/*
 * Builds one shared table of fixed integer and byte data when the class loads, and exposes its
 * arrays through package-level getters. The constructor first fills a sparse index-to-number
 * lookup, then derives a reverse map from the entry array, then sets the byte type array. The
 * first two steps must run in that order, because the reverse pass reads entries and only the
 * lookup pass assigns it. Callers reach everything through the static instance and read the
 * returned arrays directly.
 */
package com.aspose.email;

final class CodeTable
{
	/**
	 * Per-position byte values: the first and last are 1, the third is 3, and every other one is
	 * 2.
	 */
	private final ByteValue[] types;
	/**
	 * Sparse map over indices 0 to 298. Slots never assigned stay 0, so a result of 0 means no
	 * mapping, while assigned slots hold 1 to 135 and rise as the index rises.
	 */
	private int[] lookup;
	/**
	 * Has 136 slots, one more than the largest value stored in lookup (135). It is filled from
	 * entries and has no getter, so only this class reads it.
	 */
	private int[] reverseLookup;
	/**
	 * Assigned by initLookup; the table built here is empty, which leaves the reverse pass nothing
	 * to map.
	 */
	private ShortStringIntValue[] entries;

	/**
	 * Returns the stored array itself, as getLookup and getEntries also do, so a caller that
	 * writes into it changes the table for every user of instance.
	 */
	final ByteValue[] getTypes()
	{
		return types;
	}

	final int[] getLookup()
	{
		return lookup;
	}

	final ShortStringIntValue[] getEntries()
	{
		return entries;
	}

	/**
	 * Created once when the class is initialized; the private constructor keeps other classes from
	 * building another.
	 */
	static final CodeTable instance = new CodeTable();

	private CodeTable()
	{
		// Must come before initReverseLookup, which loops over entries. Run the other way round,
		// entries would still be null and that loop would throw a NullPointerException.
		initLookup();
		initReverseLookup();
		// types is final and set last here; it does not depend on lookup, reverseLookup or
		// entries.
		types = new ByteValue[]{
			new ByteValue((byte)1), new ByteValue((byte)2), new ByteValue((byte)3), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2), new ByteValue((byte)2),
			new ByteValue((byte)2), new ByteValue((byte)1)
		};
	}

	private void initLookup()
	{
		// Example: lookup[8] returns 6, while lookup[2] is never set and returns 0. Any index of
		// 299 or more throws ArrayIndexOutOfBoundsException.
		lookup = new int[299];
		lookup[0] = 1;
		lookup[1] = 3;
		lookup[3] = 4;
		lookup[8] = 6;
		lookup[16] = 7;
		lookup[18] = 8;
		lookup[19] = 9;
		lookup[22] = 10;
		lookup[23] = 11;
		lookup[29] = 13;
		lookup[30] = 14;
		lookup[31] = 15;
		lookup[32] = 16;
		lookup[33] = 17;
		lookup[34] = 18;
		lookup[35] = 19;
		lookup[36] = 20;
		lookup[49] = 22;
		lookup[51] = 23;
		lookup[52] = 24;
		lookup[57] = 25;
		lookup[58] = 26;
		lookup[65] = 27;
		lookup[67] = 28;
		lookup[68] = 29;
		lookup[72] = 30;
		lookup[75] = 31;
		lookup[78] = 32;
		lookup[80] = 33;
		lookup[81] = 35;
		lookup[82] = 36;
		lookup[83] = 37;
		lookup[84] = 38;
		lookup[85] = 39;
		lookup[86] = 40;
		lookup[96] = 41;
		lookup[98] = 42;
		lookup[99] = 43;
		lookup[101] = 44;
		lookup[102] = 45;
		lookup[104] = 46;
		lookup[105] = 47;
		lookup[107] = 48;
		lookup[112] = 49;
		lookup[121] = 50;
		lookup[123] = 52;
		lookup[124] = 53;
		lookup[128] = 54;
		lookup[131] = 55;
		lookup[133] = 57;
		lookup[136] = 58;
		lookup[138] = 59;
		lookup[141] = 60;
		lookup[142] = 61;
		lookup[143] = 63;
		lookup[148] = 65;
		lookup[151] = 66;
		lookup[154] = 67;
		lookup[156] = 68;
		lookup[157] = 69;
		lookup[161] = 70;
		lookup[162] = 71;
		lookup[166] = 73;
		lookup[169] = 74;
		lookup[170] = 75;
		lookup[171] = 76;
		lookup[173] = 77;
		lookup[175] = 78;
		lookup[176] = 79;
		lookup[177] = 80;
		lookup[178] = 82;
		lookup[182] = 83;
		lookup[185] = 84;
		lookup[186] = 85;
		lookup[187] = 86;
		lookup[190] = 87;
		lookup[195] = 88;
		lookup[200] = 89;
		lookup[201] = 90;
		lookup[202] = 92;
		lookup[203] = 93;
		lookup[204] = 94;
		lookup[205] = 95;
		lookup[207] = 96;
		lookup[208] = 97;
		lookup[213] = 99;
		lookup[216] = 100;
		lookup[217] = 101;
		lookup[219] = 103;
		lookup[220] = 104;
		lookup[223] = 105;
		lookup[226] = 109;
		lookup[230] = 110;
		lookup[235] = 111;
		lookup[236] = 112;
		lookup[237] = 114;
		lookup[238] = 115;
		lookup[245] = 116;
		lookup[247] = 117;
		lookup[249] = 118;
		lookup[251] = 119;
		lookup[253] = 120;
		lookup[255] = 121;
		lookup[260] = 122;
		lookup[262] = 123;
		lookup[265] = 124;
		lookup[271] = 125;
		lookup[272] = 126;
		lookup[275] = 127;
		lookup[277] = 128;
		lookup[280] = 129;
		lookup[284] = 130;
		lookup[288] = 132;
		lookup[289] = 133;
		lookup[291] = 134;
		lookup[295] = 135;
		// Assigned here rather than in the constructor, which is why initLookup has to run before
		// the reverse pass.
		entries = new ShortStringIntValue[]{
		};
	}

	private void initReverseLookup()
	{
		// Maps each entry's non-zero code back to the entry's index
		reverseLookup = new int[136];
		// With the empty entries array, the loop body never runs and every slot keeps its default
		// of 0.
		for (int i = 0; i < entries.length; i++)
		{
			// Entries whose size is 0 are skipped, so they never write into any slot.
			if (entries[i].size != 0)
			{
				// The mask keeps only the low 16 bits of size, so the slot index is never
				// negative. A masked value of 136 or more would still throw
				// ArrayIndexOutOfBoundsException.
				reverseLookup[entries[i].size & 0xffff] = (byte)i;
			}
		}
		// Pins code 0 to index 0 after the loop, whatever the loop may have written there.
		reverseLookup[0] = 0;
	}
}
