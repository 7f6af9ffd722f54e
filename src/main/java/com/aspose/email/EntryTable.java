/*
 * Builds a fixed table of 333 TableEntry records once, when the class is first initialized, and
 * keeps it with an int array, a short array and a small modulo-299 hashing helper. Each record
 * takes three shorts, a char, a boolean and a string. The string is either a literal or the result
 * of ResourceStringDecoder.decode on a byte array. Every field is static and package-private, so
 * the arrays are state shared by any code in the package. Static initializers run in textual
 * order, so the array is allocated before the block fills it, and other classes see the table only
 * after that block ends.
 */
package com.aspose.email;

/**
 * Declares no constructor, so Java supplies a default one. Every member is static, so callers
 * reach the table and helper through the class name and never need an instance.
 */
class EntryTable {
	/**
	 * The final modifier fixes only the array reference. The 333 slots start as null and are
	 * filled by the static block, which assigns each index from 0 through 332 exactly once. After
	 * a normal initialization no slot is null, but any code in the package could still overwrite
	 * an element.
	 */
	static final TableEntry[] entryTable = new TableEntry[333];
	/**
	 * As with entryTable, final pins only the reference; the elements of this int array stay
	 * assignable by code in the same package.
	 */
	static final int[] intTable = new int[] {
	};
	/**
	 * The same rule applies as for intTable: the short array reference cannot be reassigned, but
	 * its elements can.
	 */
	static final short[] shortTable = new short[] {
	};

	// Maps a hash and a seed byte to a slot in the range 0..298.
	static short hashToSlot(short hash, byte seed) {
		// The left shift multiplies by 8. The signed right shift divides by 64, rounding toward
		// negative infinity. For hash 100 this gives 800 + 1 = 801. A negative hash stays negative
		// here, because >> copies the sign bit.
		int combined = ((hash << 3) + (hash >> 6));
		// Masking with 0xFF turns the signed byte into 0..255 before the XOR. Seed -1 therefore
		// contributes 255, not an all-ones int that would flip the sign of combined. With hash 100
		// and seed -1: 801 ^ 255 = 990, and 990 % 299 = 93. With hash 10 and seed 3: 80 ^ 3 = 83,
		// which stays 83. Java's % keeps the sign of the dividend, so the 0..298 range holds when
		// combined is non-negative, which is true for every hash from 0 upward.
		int mod = (combined ^ (seed & 0xFF)) % 299;
		// The cast narrows without loss, because mod is already within -298..298.
		return (short) mod;
	}

	static {
		// Runs once, during class initialization, after the array allocation above. Every decode
		// call and constructor below runs eagerly in index order. If any of them throws,
		// initialization fails with ExceptionInInitializerError, and each later use of the class
		// gets NoClassDefFoundError.
		entryTable[0] = new TableEntry((short) (-1), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Indices 0 through 3 are the only entries whose first argument is negative, all -1. Index
		// 1 differs from its three neighbours only in passing true, apart from its decoded string.
		entryTable[1] = new TableEntry((short) (-1), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[2] = new TableEntry((short) (-1), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[3] = new TableEntry((short) (-1), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// From here through index 330 the first argument never decreases, so entries that share a
		// value sit next to each other, like the two 0s at indices 4 and 5. Only the last two
		// indices, 331 and 332, step back down.
		entryTable[4] = new TableEntry((short) (0), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Across the whole table the fourth argument takes just three values: -1, 0 and 1. Index 5
		// is the first to use -1, and it also carries 2 as its second argument.
		entryTable[5] = new TableEntry((short) (0), (short) (2), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[6] = new TableEntry((short) (2), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Second arguments in the table range from -1 up to 18. Here the repeated first argument 2
		// pairs with a second argument of 7, while index 6 uses 0.
		entryTable[7] = new TableEntry((short) (2), (short) (7), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[8] = new TableEntry((short) (5), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[9] = new TableEntry((short) (5), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[10] = new TableEntry((short) (8), (short) (8), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[11] = new TableEntry((short) (9), (short) (5), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[12] = new TableEntry((short) (12), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[13] = new TableEntry((short) (16), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[14] = new TableEntry((short) (18), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[15] = new TableEntry((short) (18), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[16] = new TableEntry((short) (18), (short) (6), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[17] = new TableEntry((short) (19), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 18 is one of three consecutive entries with first argument 19. Only this one
		// passes true, and its neighbours at 17 and 19 both pass -1 as the fourth argument.
		entryTable[18] = new TableEntry((short) (19), (short) (4), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[19] = new TableEntry((short) (19), (short) (5), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[20] = new TableEntry((short) (20), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[21] = new TableEntry((short) (20), (short) (6), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[22] = new TableEntry((short) (20), (short) (5), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[23] = new TableEntry((short) (21), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[24] = new TableEntry((short) (21), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[25] = new TableEntry((short) (22), (short) (9), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[26] = new TableEntry((short) (23), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[27] = new TableEntry((short) (23), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 28 passes U+200D, the zero width joiner, as its char. It is the first of eleven
		// entries whose char is not 0. All eleven come from the General Punctuation block, between
		// U+200C and U+2022.
		entryTable[28] = new TableEntry((short) (23), (short) (0), (char) (0x200D), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[29] = new TableEntry((short) (24), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[30] = new TableEntry((short) (24), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[31] = new TableEntry((short) (24), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[32] = new TableEntry((short) (25), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[33] = new TableEntry((short) (25), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Indices 34 and 35 pass identical numeric and boolean arguments, (26, 0, 0, 0, true), so
		// they differ only in their decoded strings. Index 36 keeps first argument 26 but switches
		// to 4 and false.
		entryTable[34] = new TableEntry((short) (26), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[35] = new TableEntry((short) (26), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[36] = new TableEntry((short) (26), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[37] = new TableEntry((short) (28), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 38 carries U+2018, the left single quotation mark. It opens a run of four entries
		// that share first argument 29, and only the last of them, index 41, has a non-zero second
		// argument.
		entryTable[38] = new TableEntry((short) (29), (short) (0), (char) (0x2018), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[39] = new TableEntry((short) (29), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[40] = new TableEntry((short) (29), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[41] = new TableEntry((short) (29), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[42] = new TableEntry((short) (30), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[43] = new TableEntry((short) (31), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[44] = new TableEntry((short) (31), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[45] = new TableEntry((short) (33), (short) (3), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[46] = new TableEntry((short) (34), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[47] = new TableEntry((short) (34), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[48] = new TableEntry((short) (35), (short) (3), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[49] = new TableEntry((short) (35), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[50] = new TableEntry((short) (35), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[51] = new TableEntry((short) (36), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Indices 52, 53 and 54 repeat (36, 0, 0, 0, false) three times in a row. Nothing but
		// their strings tells them apart, and index 51 starts the same run of four with second
		// argument 2.
		entryTable[52] = new TableEntry((short) (36), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[53] = new TableEntry((short) (36), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[54] = new TableEntry((short) (36), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[55] = new TableEntry((short) (37), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[56] = new TableEntry((short) (38), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[57] = new TableEntry((short) (39), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 58 passes U+200E, the left-to-right mark, with every other numeric argument 0.
		entryTable[58] = new TableEntry((short) (40), (short) (0), (char) (0x200E), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[59] = new TableEntry((short) (41), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 60 pairs second argument 12 with -1 in the fourth position. Several entries with
		// large second arguments do the same, such as 62, 149, 177 and 189. Index 180, however,
		// pairs 12 with 0.
		entryTable[60] = new TableEntry((short) (42), (short) (12), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[61] = new TableEntry((short) (43), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[62] = new TableEntry((short) (44), (short) (13), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// The first argument jumps from 44 to 49 here. The column skips numbers, so a value
		// between two neighbours, such as 45, has no entry.
		entryTable[63] = new TableEntry((short) (49), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[64] = new TableEntry((short) (49), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[65] = new TableEntry((short) (49), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[66] = new TableEntry((short) (50), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[67] = new TableEntry((short) (53), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[68] = new TableEntry((short) (54), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[69] = new TableEntry((short) (55), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[70] = new TableEntry((short) (57), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 71 follows a jump of the first argument from 57 to 64. That gap of 7 is the widest
		// step anywhere in the ascending run.
		entryTable[71] = new TableEntry((short) (64), (short) (6), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[72] = new TableEntry((short) (64), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 73 passes U+2022, the bullet, and shares first argument 66 with index 74, whose
		// char is 0.
		entryTable[73] = new TableEntry((short) (66), (short) (0), (char) (0x2022), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[74] = new TableEntry((short) (66), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 75 is the first entry whose string is a literal instead of a decode call, so
		// ResourceStringDecoder is not invoked for it. In all, 35 entries take this path.
		entryTable[75] = new TableEntry((short) (68), (short) (1), (char) (0), (short) (-1), false, "");
		entryTable[76] = new TableEntry((short) (69), (short) (3), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[77] = new TableEntry((short) (70), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[78] = new TableEntry((short) (71), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[79] = new TableEntry((short) (72), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 80 is the first of three entries, with 100 and 152, whose fourth argument is 1. It
		// also passes true and a literal string.
		entryTable[80] = new TableEntry((short) (73), (short) (0), (char) (0), (short) (1), true, "");
		entryTable[81] = new TableEntry((short) (74), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[82] = new TableEntry((short) (75), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[83] = new TableEntry((short) (75), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[84] = new TableEntry((short) (76), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[85] = new TableEntry((short) (80), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[86] = new TableEntry((short) (81), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[87] = new TableEntry((short) (84), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[88] = new TableEntry((short) (84), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 89 repeats index 88's numeric and boolean arguments exactly, (84, 4, 0, 0, false),
		// so the two can differ only in their decoded strings. Indices 87 to 90 form a run of four
		// that share first argument 84.
		entryTable[89] = new TableEntry((short) (84), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[90] = new TableEntry((short) (84), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[91] = new TableEntry((short) (85), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[92] = new TableEntry((short) (86), (short) (1), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[93] = new TableEntry((short) (87), (short) (5), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[94] = new TableEntry((short) (88), (short) (4), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[95] = new TableEntry((short) (88), (short) (1), (char) (0), (short) (0), false, "");
		// Indices 96 to 98 share first argument 90 with second arguments 8, 2 and 0. Only the last
		// of them passes -1 as the fourth argument.
		entryTable[96] = new TableEntry((short) (90), (short) (8), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[97] = new TableEntry((short) (90), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[98] = new TableEntry((short) (90), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[99] = new TableEntry((short) (91), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 100 is the second entry with 1 as its fourth argument, and it shares first
		// argument 91 with index 99.
		entryTable[100] = new TableEntry((short) (91), (short) (0), (char) (0), (short) (1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[101] = new TableEntry((short) (92), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[102] = new TableEntry((short) (93), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[103] = new TableEntry((short) (93), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[104] = new TableEntry((short) (95), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[105] = new TableEntry((short) (95), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[106] = new TableEntry((short) (96), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Across indices 107 to 115, only 109 calls the decoder. The other eight pass literals, so
		// building them does no decoding work during initialization.
		entryTable[107] = new TableEntry((short) (97), (short) (0), (char) (0), (short) (0), true, "");
		entryTable[108] = new TableEntry((short) (98), (short) (0), (char) (0), (short) (-1), true, "");
		entryTable[109] = new TableEntry((short) (98), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[110] = new TableEntry((short) (98), (short) (3), (char) (0), (short) (0), false, "");
		entryTable[111] = new TableEntry((short) (100), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[112] = new TableEntry((short) (102), (short) (0), (char) (0), (short) (-1), true, "");
		entryTable[113] = new TableEntry((short) (104), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[114] = new TableEntry((short) (105), (short) (0), (char) (0), (short) (-1), true, "");
		entryTable[115] = new TableEntry((short) (105), (short) (1), (char) (0), (short) (0), false, "");
		entryTable[116] = new TableEntry((short) (106), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[117] = new TableEntry((short) (106), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[118] = new TableEntry((short) (108), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[119] = new TableEntry((short) (108), (short) (4), (char) (0), (short) (0), false, "");
		entryTable[120] = new TableEntry((short) (108), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[121] = new TableEntry((short) (109), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[122] = new TableEntry((short) (110), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[123] = new TableEntry((short) (110), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[124] = new TableEntry((short) (111), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[125] = new TableEntry((short) (111), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[126] = new TableEntry((short) (111), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[127] = new TableEntry((short) (112), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Indices 128 to 141 mix both string sources. Ten of these fourteen use literals and four
		// call the decoder, namely 130, 131, 133 and 136.
		entryTable[128] = new TableEntry((short) (115), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[129] = new TableEntry((short) (116), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[130] = new TableEntry((short) (116), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[131] = new TableEntry((short) (117), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[132] = new TableEntry((short) (117), (short) (0), (char) (0), (short) (0), true, "");
		entryTable[133] = new TableEntry((short) (118), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[134] = new TableEntry((short) (118), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[135] = new TableEntry((short) (118), (short) (0), (char) (0), (short) (-1), false, "");
		entryTable[136] = new TableEntry((short) (119), (short) (3), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[137] = new TableEntry((short) (119), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[138] = new TableEntry((short) (119), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[139] = new TableEntry((short) (121), (short) (5), (char) (0), (short) (0), false, "");
		// Indices 140 to 143 share first argument 122. The first two take literals and the last
		// two decode their strings.
		entryTable[140] = new TableEntry((short) (122), (short) (2), (char) (0), (short) (0), false, "");
		entryTable[141] = new TableEntry((short) (122), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[142] = new TableEntry((short) (122), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[143] = new TableEntry((short) (122), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[144] = new TableEntry((short) (123), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[145] = new TableEntry((short) (123), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[146] = new TableEntry((short) (124), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[147] = new TableEntry((short) (124), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[148] = new TableEntry((short) (125), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[149] = new TableEntry((short) (125), (short) (11), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[150] = new TableEntry((short) (129), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[151] = new TableEntry((short) (131), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 152 is the third and last entry whose fourth argument is 1, placed between two
		// entries with the same first argument 131 and fourth argument 0.
		entryTable[152] = new TableEntry((short) (131), (short) (0), (char) (0), (short) (1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[153] = new TableEntry((short) (131), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[154] = new TableEntry((short) (133), (short) (7), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[155] = new TableEntry((short) (135), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[156] = new TableEntry((short) (136), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[157] = new TableEntry((short) (137), (short) (9), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[158] = new TableEntry((short) (137), (short) (3), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[159] = new TableEntry((short) (138), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[160] = new TableEntry((short) (138), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[161] = new TableEntry((short) (139), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[162] = new TableEntry((short) (140), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[163] = new TableEntry((short) (142), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[164] = new TableEntry((short) (143), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[165] = new TableEntry((short) (143), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[166] = new TableEntry((short) (144), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[167] = new TableEntry((short) (145), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[168] = new TableEntry((short) (146), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[169] = new TableEntry((short) (147), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[170] = new TableEntry((short) (148), (short) (7), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[171] = new TableEntry((short) (148), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[172] = new TableEntry((short) (148), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[173] = new TableEntry((short) (149), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[174] = new TableEntry((short) (149), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[175] = new TableEntry((short) (149), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[176] = new TableEntry((short) (151), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 177 carries second argument 15 together with -1 in the fourth position.
		entryTable[177] = new TableEntry((short) (152), (short) (15), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[178] = new TableEntry((short) (154), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[179] = new TableEntry((short) (155), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[180] = new TableEntry((short) (156), (short) (12), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[181] = new TableEntry((short) (158), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[182] = new TableEntry((short) (159), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[183] = new TableEntry((short) (161), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[184] = new TableEntry((short) (161), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[185] = new TableEntry((short) (162), (short) (11), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[186] = new TableEntry((short) (164), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[187] = new TableEntry((short) (164), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 188 passes U+200F, the right-to-left mark, inside a run of four that share first
		// argument 164. Its neighbour at index 189 holds the largest second argument in the table,
		// 18.
		entryTable[188] = new TableEntry((short) (164), (short) (0), (char) (0x200F), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[189] = new TableEntry((short) (164), (short) (18), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[190] = new TableEntry((short) (165), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[191] = new TableEntry((short) (168), (short) (12), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[192] = new TableEntry((short) (168), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[193] = new TableEntry((short) (170), (short) (3), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[194] = new TableEntry((short) (170), (short) (10), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[195] = new TableEntry((short) (172), (short) (13), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[196] = new TableEntry((short) (172), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[197] = new TableEntry((short) (172), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[198] = new TableEntry((short) (173), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[199] = new TableEntry((short) (173), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[200] = new TableEntry((short) (174), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 201 passes U+201C, the left double quotation mark. It is one of three entries
		// sharing first argument 174 and the only one of them with a non-zero char.
		entryTable[201] = new TableEntry((short) (174), (short) (0), (char) (0x201C), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[202] = new TableEntry((short) (174), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[203] = new TableEntry((short) (176), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[204] = new TableEntry((short) (177), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[205] = new TableEntry((short) (178), (short) (0), (char) (0), (short) (0), false, "");
		// Index 206 passes U+200C, the zero width non-joiner. It shares first argument 178 with
		// index 205, which takes a literal string instead of a decode call.
		entryTable[206] = new TableEntry((short) (178), (short) (0), (char) (0x200C), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[207] = new TableEntry((short) (180), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[208] = new TableEntry((short) (181), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[209] = new TableEntry((short) (182), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[210] = new TableEntry((short) (182), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[211] = new TableEntry((short) (183), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[212] = new TableEntry((short) (185), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[213] = new TableEntry((short) (186), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[214] = new TableEntry((short) (186), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[215] = new TableEntry((short) (187), (short) (3), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[216] = new TableEntry((short) (187), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[217] = new TableEntry((short) (188), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[218] = new TableEntry((short) (188), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[219] = new TableEntry((short) (191), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[220] = new TableEntry((short) (191), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[221] = new TableEntry((short) (193), (short) (2), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 222 belongs to the run from 221 to 224 that shares first argument 193. Within that
		// run the booleans are true, true, false, false and the fourth arguments are 0, -1, 0, -1.
		entryTable[222] = new TableEntry((short) (193), (short) (0), (char) (0), (short) (-1), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[223] = new TableEntry((short) (193), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[224] = new TableEntry((short) (193), (short) (14), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[225] = new TableEntry((short) (194), (short) (7), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[226] = new TableEntry((short) (194), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[227] = new TableEntry((short) (195), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[228] = new TableEntry((short) (195), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[229] = new TableEntry((short) (196), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[230] = new TableEntry((short) (196), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 231 passes U+2013, the en dash, and shares first argument 197 with index 232,
		// whose char is 0.
		entryTable[231] = new TableEntry((short) (197), (short) (0), (char) (0x2013), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[232] = new TableEntry((short) (197), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[233] = new TableEntry((short) (198), (short) (3), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[234] = new TableEntry((short) (199), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[235] = new TableEntry((short) (201), (short) (6), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[236] = new TableEntry((short) (201), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[237] = new TableEntry((short) (204), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[238] = new TableEntry((short) (204), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[239] = new TableEntry((short) (206), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[240] = new TableEntry((short) (206), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[241] = new TableEntry((short) (206), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[242] = new TableEntry((short) (207), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[243] = new TableEntry((short) (210), (short) (5), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[244] = new TableEntry((short) (210), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[245] = new TableEntry((short) (210), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[246] = new TableEntry((short) (212), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[247] = new TableEntry((short) (212), (short) (5), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[248] = new TableEntry((short) (213), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[249] = new TableEntry((short) (214), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[250] = new TableEntry((short) (215), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[251] = new TableEntry((short) (216), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[252] = new TableEntry((short) (218), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[253] = new TableEntry((short) (222), (short) (3), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[254] = new TableEntry((short) (222), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[255] = new TableEntry((short) (223), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[256] = new TableEntry((short) (223), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[257] = new TableEntry((short) (226), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[258] = new TableEntry((short) (227), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[259] = new TableEntry((short) (229), (short) (10), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[260] = new TableEntry((short) (229), (short) (4), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[261] = new TableEntry((short) (229), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 262 passes U+201D, the right double quotation mark. Its first argument 230 and the
		// next entry's 234 bracket the value 233 that the two final entries use.
		entryTable[262] = new TableEntry((short) (230), (short) (0), (char) (0x201D), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[263] = new TableEntry((short) (234), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[264] = new TableEntry((short) (236), (short) (0), (char) (0), (short) (0), true, "");
		entryTable[265] = new TableEntry((short) (241), (short) (7), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[266] = new TableEntry((short) (241), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[267] = new TableEntry((short) (242), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[268] = new TableEntry((short) (242), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[269] = new TableEntry((short) (242), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[270] = new TableEntry((short) (244), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[271] = new TableEntry((short) (245), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[272] = new TableEntry((short) (246), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[273] = new TableEntry((short) (246), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 274 is the only entry with a negative second argument, -1, and it also takes a
		// literal string.
		entryTable[274] = new TableEntry((short) (249), (short) (-1), (char) (0), (short) (0), false, "");
		entryTable[275] = new TableEntry((short) (250), (short) (2), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[276] = new TableEntry((short) (252), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[277] = new TableEntry((short) (252), (short) (6), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[278] = new TableEntry((short) (252), (short) (8), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Indices 279 and 280 pass identical arguments, (254, 0, 0, 0, true), so only their
		// decoded strings can differ.
		entryTable[279] = new TableEntry((short) (254), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[280] = new TableEntry((short) (254), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[281] = new TableEntry((short) (256), (short) (8), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[282] = new TableEntry((short) (256), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[283] = new TableEntry((short) (258), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[284] = new TableEntry((short) (259), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 285 passes U+2019, the right single quotation mark. Index 286 shares its first
		// argument 260 but passes true with second argument 1.
		entryTable[285] = new TableEntry((short) (260), (short) (0), (char) (0x2019), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[286] = new TableEntry((short) (260), (short) (1), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[287] = new TableEntry((short) (261), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[288] = new TableEntry((short) (262), (short) (3), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[289] = new TableEntry((short) (263), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Indices 290 to 293 share first argument 266. Index 290 takes a literal and pairs true
		// with -1, while the other three decode their strings.
		entryTable[290] = new TableEntry((short) (266), (short) (0), (char) (0), (short) (-1), true, "");
		entryTable[291] = new TableEntry((short) (266), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[292] = new TableEntry((short) (266), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[293] = new TableEntry((short) (266), (short) (10), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 294 passes U+2014, the em dash, and is the last entry in the table with a non-zero
		// char.
		entryTable[294] = new TableEntry((short) (267), (short) (0), (char) (0x2014), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[295] = new TableEntry((short) (269), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[296] = new TableEntry((short) (270), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[297] = new TableEntry((short) (271), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[298] = new TableEntry((short) (271), (short) (9), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[299] = new TableEntry((short) (272), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[300] = new TableEntry((short) (273), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[301] = new TableEntry((short) (274), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[302] = new TableEntry((short) (274), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[303] = new TableEntry((short) (274), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[304] = new TableEntry((short) (276), (short) (0), (char) (0), (short) (0), false, "");
		entryTable[305] = new TableEntry((short) (276), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[306] = new TableEntry((short) (277), (short) (0), (char) (0), (short) (-1), true, "");
		// Indices 306 and 307 share first argument 277. The first passes a literal with -1 as its
		// fourth argument; the second decodes its string and carries second argument 2.
		entryTable[307] = new TableEntry((short) (277), (short) (2), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[308] = new TableEntry((short) (278), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 309 holds the second-largest second argument in the table, 17, paired with -1 in
		// the fourth position.
		entryTable[309] = new TableEntry((short) (278), (short) (17), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[310] = new TableEntry((short) (279), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[311] = new TableEntry((short) (281), (short) (0), (char) (0), (short) (-1), true, "");
		entryTable[312] = new TableEntry((short) (282), (short) (4), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[313] = new TableEntry((short) (284), (short) (11), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[314] = new TableEntry((short) (284), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[315] = new TableEntry((short) (285), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[316] = new TableEntry((short) (286), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[317] = new TableEntry((short) (286), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[318] = new TableEntry((short) (287), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[319] = new TableEntry((short) (288), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[320] = new TableEntry((short) (289), (short) (3), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[321] = new TableEntry((short) (289), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[322] = new TableEntry((short) (289), (short) (0), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[323] = new TableEntry((short) (290), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[324] = new TableEntry((short) (291), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 325 carries second argument 16 with -1 in the fourth position.
		entryTable[325] = new TableEntry((short) (293), (short) (16), (char) (0), (short) (-1), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[326] = new TableEntry((short) (294), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[327] = new TableEntry((short) (295), (short) (1), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[328] = new TableEntry((short) (296), (short) (0), (char) (0), (short) (0), true, ResourceStringDecoder.decode(new byte[] { 
		}));
		entryTable[329] = new TableEntry((short) (297), (short) (6), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// Index 330 carries the largest first argument, 297, one below the 299 modulus used in
		// hashToSlot. It closes the non-decreasing run that began at index 4.
		entryTable[330] = new TableEntry((short) (297), (short) (0), (char) (0), (short) (0), false, "");
		// Indices 331 and 332 are the only entries with first argument 233. They come after 297
		// rather than between indices 262 and 263, whose values are 230 and 234. The ascending
		// order from index 4 therefore holds only up to index 330.
		entryTable[331] = new TableEntry((short) (233), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
		// This fills index 332, the last valid slot of the 333-element array. Assigning index 333
		// would throw ArrayIndexOutOfBoundsException during initialization, so adding an entry
		// needs the array size raised first.
		entryTable[332] = new TableEntry((short) (233), (short) (0), (char) (0), (short) (0), false, ResourceStringDecoder.decode(new byte[] { 
		}));
	}
}
