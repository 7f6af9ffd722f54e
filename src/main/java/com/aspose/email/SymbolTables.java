/*
 * Builds a set of fixed lookup tables once, when the class loads, and provides the small hashing
 * helpers that turn characters into keys for those tables. tagEntries and charMappings are each
 * sorted by bucket number, and each has a 299-slot start array (emptyTable and codeIndex) that
 * gives the position of the first record of every bucket. So all records of one bucket sit in one
 * contiguous run. Each record list begins with null-named records at bucket 0 and ends with a
 * record whose bucket is 299, one past the last valid bucket. hashShort folds one character into a
 * key already reduced to 0..298, while hashInt folds characters into a wider key that reduceIndex
 * later maps onto a bucket. The four nested record types are mutable value holders with
 * field-by-field copy, equality and hash code.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Struct;

/**
 * Every member is static, so callers reach the tables and helpers through the class name. The
 * static block below runs on first use, before any of them can be read.
 */
final class SymbolTables {

    static final short[] shortIndex;
    /**
     * Character records in ascending bucket order. A bucket's run starts at codeIndex[bucket] and
     * ends where the bucket value changes. Position 0 holds (0, 0, null), and the last record has
     * bucket 299 and a null name, so a scan of bucket 298 meets a different bucket instead of
     * running past the array.
     */
    static final CharMapping[] charMappings;
    // First index in charMappings for each hash bucket.
    static final int[] codeIndex;
    /**
     * Twenty-four four-field rules, ordered so that rules with the same first value are adjacent:
     * two with 78, two with 42, one with 36, three with 185, three with 155, five with 189, five
     * with 72, two with 25 and one with 210.
     */
    static final TagRule[] tagRules;
    /**
     * Flag records addressed purely by position, so reordering them changes what every index into
     * this array finds. In most records the first two values are equal and the last two are equal,
     * as in (34, 34, 1, 1). A few differ, such as (196, 193, 1, 1), (68, 2, 1, 1) and (34, 34, 4,
     * 8).
     */
    static final TagFlags[] tagFlagTable;
    // First index in tagEntries for each hash bucket.
    static final short[] emptyTable;
    /**
     * Name records in ascending bucket order, each with a name, a kind byte, two flags and two
     * small index bytes. The size of a bucket's run is the distance from its emptyTable start to
     * the next used bucket's start. Positions 0 to 6 hold null-named records at bucket 0, and the
     * last record has bucket 299 and a null name.
     */
    static final TagEntry[] tagEntries;
    static final short[] emptyIndex;

    static {
        // The 299 slots match the modulus used by hashShort and reduceIndex, so any reduced key
        // indexes this array directly. Slots not assigned below keep Java's default 0, and
        // position 0 of tagEntries has bucket 0, which differs from any nonzero bucket being
        // looked up.
        short[] buckets = new short[299];
        // Bucket 0 starts at 7, not 0. Positions 0 to 6 of tagEntries also carry bucket 0, but
        // they have null names. Starting here leaves them out of bucket 0's run, which is
        // positions 7 and 8.
        buckets[0] = 7;
        // Bucket 4 starts at 9 and the next used bucket, 5, starts at 11. So bucket 4 owns exactly
        // positions 9 and 10, and buckets 1 to 3 keep the default 0.
        buckets[4] = 9;
        buckets[5] = 11;
        buckets[6] = 13;
        buckets[8] = 14;
        // Worked example: bucket 9 starts at 15, and the next used slot, bucket 11, starts at 18.
        // So positions 15, 16 and 17 are the three bucket-9 records in tagEntries, and bucket 10
        // has no records.
        buckets[9] = 15;
        buckets[11] = 18;
        buckets[14] = 19;
        buckets[16] = 20;
        buckets[17] = 21;
        buckets[19] = 22;
        buckets[22] = 23;
        buckets[27] = 24;
        buckets[29] = 25;
        buckets[30] = 27;
        buckets[31] = 28;
        buckets[32] = 30;
        buckets[33] = 31;
        buckets[35] = 32;
        buckets[36] = 33;
        buckets[37] = 34;
        buckets[38] = 35;
        buckets[39] = 37;
        buckets[41] = 38;
        buckets[43] = 39;
        buckets[44] = 40;
        buckets[45] = 41;
        buckets[47] = 42;
        buckets[49] = 43;
        buckets[50] = 44;
        buckets[51] = 46;
        buckets[52] = 49;
        buckets[53] = 51;
        buckets[54] = 52;
        buckets[57] = 53;
        buckets[58] = 54;
        buckets[62] = 55;
        buckets[63] = 56;
        buckets[64] = 57;
        buckets[65] = 58;
        buckets[67] = 59;
        buckets[69] = 60;
        buckets[71] = 61;
        buckets[72] = 62;
        buckets[78] = 63;
        buckets[79] = 64;
        buckets[84] = 66;
        buckets[85] = 67;
        buckets[86] = 68;
        buckets[89] = 69;
        buckets[90] = 71;
        buckets[91] = 72;
        buckets[92] = 73;
        buckets[94] = 74;
        buckets[95] = 75;
        buckets[97] = 76;
        buckets[98] = 79;
        buckets[99] = 80;
        buckets[101] = 81;
        buckets[102] = 83;
        buckets[104] = 85;
        buckets[105] = 87;
        buckets[107] = 89;
        buckets[109] = 91;
        buckets[112] = 93;
        buckets[113] = 94;
        buckets[115] = 96;
        buckets[117] = 98;
        buckets[118] = 100;
        buckets[123] = 101;
        buckets[127] = 102;
        buckets[128] = 104;
        buckets[131] = 105;
        buckets[134] = 106;
        buckets[136] = 107;
        buckets[137] = 109;
        buckets[139] = 110;
        buckets[141] = 111;
        buckets[142] = 112;
        buckets[143] = 114;
        buckets[150] = 116;
        buckets[151] = 118;
        buckets[154] = 120;
        buckets[160] = 122;
        buckets[161] = 124;
        buckets[165] = 125;
        buckets[167] = 126;
        buckets[169] = 129;
        buckets[172] = 130;
        buckets[173] = 133;
        buckets[174] = 135;
        buckets[175] = 136;
        buckets[176] = 137;
        buckets[178] = 138;
        buckets[180] = 139;
        buckets[182] = 141;
        buckets[183] = 142;
        buckets[187] = 143;
        buckets[188] = 144;
        buckets[191] = 145;
        buckets[192] = 146;
        buckets[194] = 147;
        buckets[197] = 149;
        buckets[198] = 150;
        buckets[199] = 152;
        buckets[201] = 153;
        buckets[202] = 154;
        buckets[206] = 155;
        buckets[207] = 156;
        buckets[208] = 157;
        buckets[210] = 158;
        buckets[211] = 159;
        buckets[212] = 160;
        buckets[213] = 162;
        buckets[214] = 164;
        buckets[215] = 165;
        buckets[216] = 167;
        buckets[219] = 168;
        buckets[220] = 170;
        buckets[226] = 171;
        buckets[230] = 172;
        buckets[231] = 173;
        buckets[234] = 174;
        buckets[236] = 175;
        buckets[238] = 176;
        buckets[241] = 178;
        buckets[245] = 179;
        buckets[246] = 181;
        buckets[250] = 182;
        buckets[251] = 184;
        buckets[253] = 185;
        buckets[254] = 186;
        buckets[257] = 187;
        buckets[260] = 189;
        buckets[261] = 190;
        buckets[262] = 191;
        buckets[263] = 192;
        buckets[264] = 193;
        buckets[265] = 195;
        buckets[266] = 196;
        buckets[267] = 197;
        buckets[268] = 199;
        buckets[270] = 200;
        buckets[271] = 201;
        buckets[272] = 203;
        buckets[273] = 205;
        buckets[274] = 206;
        buckets[275] = 207;
        buckets[278] = 209;
        buckets[279] = 210;
        buckets[281] = 211;
        buckets[284] = 213;
        buckets[285] = 214;
        buckets[287] = 215;
        buckets[290] = 216;
        buckets[291] = 217;
        buckets[292] = 219;
        buckets[293] = 220;
        buckets[294] = 221;
        buckets[296] = 222;
        // Bucket 298 starts at 223 and covers positions 223 and 224. Position 225 holds the
        // bucket-299 record that closes the table.
        buckets[298] = 223;
        // The local array is assigned to the static final field only after every slot is set.
        // Class initialization rules then make the finished table visible to all threads once the
        // class is loaded.
        emptyTable = buckets;
        // Same 299-slot layout as the tagEntries starts above, but these positions index
        // charMappings. Slot 0 stays 0, so bucket 0 points at the leading (0, 0, null) record, as
        // does every bucket left unset.
        int[] charStarts = new int[299];
        // Bucket 1 starts at 1, and the next used bucket, 3, starts at 2. So bucket 1 has a single
        // mapping, at position 1.
        charStarts[1] = 1;
        charStarts[3] = 2;
        charStarts[4] = 4;
        charStarts[6] = 6;
        charStarts[10] = 8;
        charStarts[11] = 9;
        charStarts[12] = 11;
        // Bucket 13 starts at 13 and bucket 14 starts at 16. So positions 13, 14 and 15 all hold
        // bucket-13 mappings, three entries that share one hash value.
        charStarts[13] = 13;
        charStarts[14] = 16;
        charStarts[15] = 17;
        charStarts[17] = 18;
        charStarts[18] = 19;
        charStarts[19] = 21;
        charStarts[20] = 24;
        charStarts[21] = 25;
        charStarts[23] = 26;
        charStarts[24] = 29;
        charStarts[25] = 30;
        charStarts[26] = 32;
        charStarts[27] = 33;
        charStarts[28] = 34;
        charStarts[30] = 35;
        charStarts[31] = 37;
        charStarts[32] = 39;
        charStarts[33] = 40;
        charStarts[35] = 41;
        charStarts[36] = 43;
        charStarts[37] = 44;
        charStarts[38] = 45;
        charStarts[39] = 46;
        charStarts[40] = 49;
        charStarts[41] = 50;
        charStarts[43] = 51;
        charStarts[44] = 53;
        charStarts[45] = 54;
        charStarts[47] = 55;
        charStarts[48] = 56;
        charStarts[49] = 58;
        charStarts[52] = 59;
        charStarts[53] = 60;
        charStarts[55] = 62;
        charStarts[57] = 63;
        charStarts[58] = 65;
        charStarts[64] = 66;
        charStarts[69] = 67;
        charStarts[70] = 68;
        charStarts[71] = 69;
        charStarts[76] = 71;
        charStarts[78] = 73;
        charStarts[82] = 74;
        charStarts[83] = 77;
        charStarts[84] = 78;
        charStarts[86] = 80;
        charStarts[87] = 81;
        charStarts[88] = 82;
        charStarts[89] = 83;
        charStarts[90] = 84;
        charStarts[92] = 85;
        charStarts[93] = 87;
        charStarts[95] = 88;
        charStarts[96] = 90;
        charStarts[98] = 91;
        charStarts[99] = 93;
        charStarts[100] = 95;
        charStarts[103] = 97;
        charStarts[104] = 99;
        charStarts[105] = 100;
        charStarts[108] = 101;
        charStarts[109] = 102;
        charStarts[110] = 103;
        charStarts[111] = 105;
        charStarts[116] = 107;
        charStarts[119] = 109;
        charStarts[121] = 110;
        charStarts[122] = 111;
        charStarts[123] = 112;
        charStarts[125] = 113;
        charStarts[126] = 114;
        charStarts[129] = 115;
        charStarts[130] = 116;
        charStarts[132] = 118;
        charStarts[134] = 120;
        charStarts[135] = 121;
        charStarts[136] = 122;
        charStarts[137] = 123;
        charStarts[138] = 124;
        charStarts[139] = 125;
        charStarts[141] = 127;
        charStarts[142] = 128;
        charStarts[145] = 130;
        charStarts[146] = 131;
        charStarts[147] = 132;
        charStarts[148] = 134;
        charStarts[149] = 136;
        charStarts[150] = 137;
        charStarts[151] = 138;
        charStarts[152] = 140;
        charStarts[153] = 142;
        charStarts[155] = 143;
        charStarts[156] = 145;
        charStarts[158] = 146;
        charStarts[162] = 147;
        charStarts[164] = 149;
        charStarts[166] = 150;
        charStarts[167] = 152;
        charStarts[170] = 153;
        charStarts[171] = 155;
        charStarts[174] = 157;
        charStarts[175] = 159;
        charStarts[177] = 160;
        // Bucket 177 started at 160 and bucket 178 starts here at 164. So bucket 177 holds four
        // mappings, at positions 160 to 163.
        charStarts[178] = 164;
        charStarts[180] = 165;
        charStarts[181] = 166;
        charStarts[185] = 168;
        charStarts[187] = 169;
        charStarts[189] = 170;
        charStarts[190] = 172;
        charStarts[191] = 176;
        charStarts[193] = 177;
        charStarts[194] = 178;
        charStarts[197] = 180;
        charStarts[198] = 181;
        charStarts[200] = 182;
        charStarts[201] = 183;
        charStarts[205] = 185;
        charStarts[206] = 188;
        charStarts[207] = 189;
        charStarts[209] = 190;
        charStarts[210] = 192;
        charStarts[211] = 194;
        charStarts[213] = 196;
        charStarts[215] = 197;
        charStarts[217] = 198;
        charStarts[219] = 202;
        charStarts[220] = 204;
        charStarts[222] = 206;
        charStarts[223] = 208;
        charStarts[227] = 209;
        charStarts[229] = 212;
        charStarts[232] = 214;
        charStarts[238] = 215;
        charStarts[239] = 217;
        charStarts[241] = 218;
        charStarts[242] = 220;
        charStarts[243] = 222;
        charStarts[246] = 223;
        charStarts[247] = 225;
        charStarts[248] = 228;
        charStarts[249] = 230;
        charStarts[253] = 231;
        charStarts[255] = 232;
        charStarts[256] = 234;
        charStarts[257] = 235;
        charStarts[258] = 238;
        charStarts[259] = 240;
        charStarts[260] = 242;
        charStarts[261] = 243;
        charStarts[262] = 245;
        charStarts[266] = 246;
        charStarts[267] = 249;
        charStarts[268] = 251;
        charStarts[270] = 253;
        charStarts[271] = 254;
        charStarts[275] = 255;
        charStarts[278] = 256;
        charStarts[279] = 257;
        charStarts[280] = 258;
        charStarts[281] = 259;
        charStarts[283] = 260;
        charStarts[284] = 262;
        charStarts[289] = 263;
        charStarts[290] = 264;
        charStarts[292] = 265;
        charStarts[293] = 266;
        charStarts[295] = 267;
        charStarts[296] = 268;
        charStarts[297] = 269;
        // Bucket 298 starts at 270 and holds two mappings, at 270 and 271. Position 272 is the
        // bucket-299 record that ends charMappings.
        charStarts[298] = 270;
        // Published only after all slots are filled, for the same class-initialization reason as
        // emptyTable.
        codeIndex = charStarts;
        // Most records use the short constructor. It passes 0 as index, puts its number in
        // linkedIndex and sets kind to 7. Long-form records set kind, both flags, index and
        // linkedIndex directly, and mostly carry linkedIndex 0. Records of the same bucket must
        // stay adjacent and ascending. Inserting or removing one shifts every later position, so
        // every later emptyTable slot must move by the same amount.
        tagEntries = new TagEntry[]{new TagEntry((short) 0, null, (byte) 0, (byte) 0),
                new TagEntry((short) 0, null, (byte) 2, false, false, (byte) 0, (byte) 0),
                new TagEntry((short) 0, null, (byte) 3, false, false, (byte) 0, (byte) 0),
                new TagEntry((short) 0, null, (byte) 4, false, false, (byte) 0, (byte) 0),
                new TagEntry((short) 0, null, (byte) 6, false, false, (byte) 0, (byte) 0),
                new TagEntry((short) 0, null, (byte) 5, false, false, (byte) 0, (byte) 0),
                new TagEntry((short) 0, null, (byte) 7, false, false, (byte) 0, (byte) 0),
                new TagEntry((short) 0, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 56),
                new TagEntry((short) 0, ResourceStringDecoder.decode(new byte[]{}), (byte) 104, true, false,
                (byte) 96, (byte) 0),
                new TagEntry((short) 4, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 73),
                new TagEntry((short) 4, ResourceStringDecoder.decode(new byte[]{}), (byte) 114, false, false, (byte) 106, (byte) 0),
                new TagEntry((short) 5, ResourceStringDecoder.decode(new byte[]{}), (byte) 67, false, false,
                (byte) 60, (byte) 0),
                new TagEntry((short) 5, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 6, ResourceStringDecoder.decode(new byte[]{}), (byte) 92, false, false, (byte) 85,
                (byte) 0), new TagEntry((short) 8, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 49),
                new TagEntry((short) 9, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 75),
                new TagEntry((short) 9, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 9),
                new TagEntry((short) 9, ResourceStringDecoder.decode(new byte[]{}), (byte) 45, false, false,
                (byte) 38, (byte) 0),
                new TagEntry((short) 11, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 14, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 55),
                new TagEntry((short) 16, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 97),
                new TagEntry((short) 17, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 22),
                new TagEntry((short) 19, "", (byte) 0, (byte) 51),
                new TagEntry((short) 22, ResourceStringDecoder.decode(new byte[]{}), (byte) 113, false, false, (byte) 105, (byte) 0),
                new TagEntry((short) 27, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 21),
                new TagEntry((short) 29, ResourceStringDecoder.decode(new byte[]{}), (byte) 59, false, false, (byte) 52,
                (byte) 0), new TagEntry((short) 29, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 89),
                new TagEntry((short) 30, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 100),
                new TagEntry((short) 31, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 10),
                new TagEntry((short) 31, "", (byte) 65, false, false, (byte) 58, (byte) 0),
                new TagEntry((short) 32, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 33, ResourceStringDecoder.decode(new byte[]{}), (byte) 105, false, false, (byte) 97,
                (byte) 0), new TagEntry((short) 35, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 72),
                new TagEntry((short) 36, "", (byte) 53, false, false, (byte) 46, (byte) 0),
                new TagEntry((short) 37, ResourceStringDecoder.decode(new byte[]{}), (byte) 16, false, false,
                (byte) 9, (byte) 0),
                new TagEntry((short) 38, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 38, ResourceStringDecoder.decode(new byte[]{}), (byte) 15, false, false, (byte) 8, (byte) 0),
                new TagEntry((short) 39, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 99),
                new TagEntry((short) 41, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 5),
                new TagEntry((short) 43, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 52),
                new TagEntry((short) 44, ResourceStringDecoder.decode(new byte[]{}), (byte) 9, false, false, (byte) 2, (byte) 1),
                new TagEntry((short) 45, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 16),
                new TagEntry((short) 47, ResourceStringDecoder.decode(new byte[]{}), (byte) 13, false, false, (byte) 6, (byte) 0),
                new TagEntry((short) 49, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 41),
                new TagEntry((short) 50, ResourceStringDecoder.decode(new byte[]{}), (byte) 76, false, false,
                (byte) 69, (byte) 0),
                new TagEntry((short) 50, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 59),
                new TagEntry((short) 51, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 40),
                new TagEntry((short) 51, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 105),
                new TagEntry((short) 51, ResourceStringDecoder.decode(new byte[]{}), (byte) 83, true, true,
                (byte) 76, (byte) 0),
                new TagEntry((short) 52, ResourceStringDecoder.decode(new byte[]{}), (byte) 11, false, false,
                (byte) 4, (byte) 0), new TagEntry((short) 52, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 87),
                new TagEntry((short) 53, ResourceStringDecoder.decode(new byte[]{}),
                (byte) 0, (byte) 3),
                new TagEntry((short) 54, ResourceStringDecoder.decode(new byte[]{}), (byte) 35, false, false, (byte) 28, (byte) 37),
                new TagEntry((short) 57, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 28),
                new TagEntry((short) 58, ResourceStringDecoder.decode(new byte[]{}), (byte) 36, false, false, (byte) 29, (byte) 0),
                new TagEntry((short) 62, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 66),
                new TagEntry((short) 63, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 30),
                new TagEntry((short) 64, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 54),
                new TagEntry((short) 65, ResourceStringDecoder.decode(new byte[]{}), (byte) 27, false, false, (byte) 20, (byte) 20),
                new TagEntry((short) 67, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 70),
                new TagEntry((short) 69, ResourceStringDecoder.decode(new byte[]{}), (byte) 118, false, false,
                (byte) 0, (byte) 0),
                new TagEntry((short) 71, ResourceStringDecoder.decode(new byte[]{}), (byte) 70, false, false, (byte) 63, (byte) 0),
                new TagEntry((short) 72, ResourceStringDecoder.decode(new byte[]{}), (byte) 42, false, false, (byte) 35, (byte) 0),
                new TagEntry((short) 78, ResourceStringDecoder.decode(new byte[]{}), (byte) 21, false,
                false, (byte) 14, (byte) 0),
                new TagEntry((short) 79, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 38),
                new TagEntry((short) 79, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 29),
                new TagEntry((short) 84, ResourceStringDecoder.decode(new byte[]{}), (byte) 73, false, false, (byte) 66, (byte) 0),
                new TagEntry((short) 85, "", (byte) 38, false, false, (byte) 31, (byte) 0),
                new TagEntry((short) 86, ResourceStringDecoder.decode(new byte[]{}), (byte) 25, false, false,
                (byte) 18, (byte) 0),
                new TagEntry((short) 89, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 80),
                new TagEntry((short) 89, ResourceStringDecoder.decode(new byte[]{}), (byte) 95, false, false, (byte) 88,
                (byte) 0),
                new TagEntry((short) 90, ResourceStringDecoder.decode(new byte[]{}), (byte) 61, false, false,
                (byte) 54, (byte) 0),
                new TagEntry((short) 91, ResourceStringDecoder.decode(new byte[]{}), (byte) 57, false, false, (byte) 50,
                (byte) 0), new TagEntry((short) 92, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 32),
                new TagEntry((short) 94, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 26),
                new TagEntry((short) 95, ResourceStringDecoder.decode(new byte[]{}), (byte) 80, false, false, (byte) 73,
                (byte) 0),
                new TagEntry((short) 97, ResourceStringDecoder.decode(new byte[]{}), (byte) 56, false, false, (byte) 49,
                (byte) 0), new TagEntry((short) 97, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 7),
                new TagEntry((short) 97, "", (byte) 8, false, false, (byte) 1, (byte) 0),
                new TagEntry((short) 98, "", (byte) 14, false, false, (byte) 7, (byte) 0),
                new TagEntry((short) 99, ResourceStringDecoder.decode(new byte[]{}), (byte) 88, false, false, (byte) 81, (byte) 0),
                new TagEntry((short) 101, ResourceStringDecoder.decode(new byte[]{}), (byte) 79, false, false,
                (byte) 72, (byte) 0), new TagEntry((short) 101, "dd", (byte) 32, false, false, (byte) 25, (byte) 0),
                new TagEntry((short) 102, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 98),
                new TagEntry((short) 102, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 48),
                new TagEntry((short) 104, ResourceStringDecoder.decode(new byte[]{}), (byte) 52, false, false, (byte) 45, (byte) 0),
                new TagEntry((short) 104, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 13),
                new TagEntry((short) 105, "", (byte) 39, false, false, (byte) 32, (byte) 0),
                new TagEntry((short) 105, "", (byte) 55, false, false, (byte) 48, (byte) 0),
                new TagEntry((short) 107, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 94),
                new TagEntry((short) 107, ResourceStringDecoder.decode(new byte[]{}), (byte) 94, false, false, (byte) 87, (byte) 86),
                new TagEntry((short) 109, "", (byte) 37, false, false, (byte) 30, (byte) 0),
                new TagEntry((short) 109, "", (byte) 23, false, false, (byte) 16, (byte) 0),
                new TagEntry((short) 112, "", (byte) 81, false, false, (byte) 74, (byte) 0),
                new TagEntry((short) 113, "", (byte) 85, false, false, (byte) 78, (byte) 0),
                new TagEntry((short) 113, ResourceStringDecoder.decode(new byte[]{}), (byte) 90, false, false, (byte) 83, (byte) 0),
                new TagEntry((short) 115, ResourceStringDecoder.decode(new byte[]{}), (byte) 30, false, false,
                (byte) 23, (byte) 0), new TagEntry((short) 115, "", (byte) 89, false, false, (byte) 82, (byte) 0),
                new TagEntry((short) 117, "", (byte) 111, false, false, (byte) 103, (byte) 0),
                new TagEntry((short) 117, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 118, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 2),
                new TagEntry((short) 123, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 88),
                new TagEntry((short) 127, ResourceStringDecoder.decode(new byte[]{}), (byte) 62, false, false, (byte) 55, (byte) 0),
                new TagEntry((short) 127, ResourceStringDecoder.decode(new byte[]{}), (byte) 99, false, false, (byte) 92, (byte) 0),
                new TagEntry((short) 128, ResourceStringDecoder.decode(new byte[]{}), (byte) 0,
                (byte) 11),
                new TagEntry((short) 131, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 18),
                new TagEntry((short) 134, ResourceStringDecoder.decode(new byte[]{}), (byte) 28, false, false, (byte) 21, (byte) 24),
                new TagEntry((short) 136, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 4),
                new TagEntry((short) 136, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 104),
                new TagEntry((short) 137, ResourceStringDecoder.decode(new byte[]{}), (byte) 18, false, false,
                (byte) 11, (byte) 0),
                new TagEntry((short) 139, ResourceStringDecoder.decode(new byte[]{}), (byte) 44, false, false, (byte) 37,
                (byte) 43),
                new TagEntry((short) 141, ResourceStringDecoder.decode(new byte[]{}), (byte) 98, false, false, (byte) 91, (byte) 0),
                new TagEntry((short) 142, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 23),
                new TagEntry((short) 142, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 27),
                new TagEntry((short) 143, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 82),
                new TagEntry((short) 143, ResourceStringDecoder.decode(new byte[]{}), (byte) 31, true, true,
                (byte) 24, (byte) 0),
                new TagEntry((short) 150, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 63),
                new TagEntry((short) 150, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 84),
                new TagEntry((short) 151, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 93),
                new TagEntry((short) 151, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 39),
                new TagEntry((short) 154, ResourceStringDecoder.decode(new byte[]{}), (byte) 0,
                (byte) 44),
                new TagEntry((short) 154, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 62),
                new TagEntry((short) 160, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 103),
                new TagEntry((short) 160, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 58),
                new TagEntry((short) 161, ResourceStringDecoder.decode(new byte[]{}), (byte) 117, false, false, (byte) 0,
                (byte) 0), new TagEntry((short) 165, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 42),
                new TagEntry((short) 167, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 64),
                new TagEntry((short) 167, ResourceStringDecoder.decode(new byte[]{}),
                (byte) 119, false, false, (byte) 0, (byte) 0),
                new TagEntry((short) 167, ResourceStringDecoder.decode(new byte[]{}), (byte) 17, false, false, (byte) 10, (byte) 0),
                new TagEntry((short) 169, ResourceStringDecoder.decode(new byte[]{}), (byte) 96, false, false, (byte) 89,
                (byte) 0),
                new TagEntry((short) 172, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 83),
                new TagEntry((short) 172, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 172, ResourceStringDecoder.decode(new byte[]{}), (byte) 84, false, false, (byte) 77, (byte) 0),
                new TagEntry((short) 173, ResourceStringDecoder.decode(new byte[]{}), (byte) 68, false, false, (byte) 61, (byte) 0),
                new TagEntry((short) 173, ResourceStringDecoder.decode(new byte[]{}), (byte) 64, false, false, (byte) 57,
                (byte) 0),
                new TagEntry((short) 174, ResourceStringDecoder.decode(new byte[]{}), (byte) 100, false, false, (byte) 93,
                (byte) 0),
                new TagEntry((short) 175, ResourceStringDecoder.decode(new byte[]{}), (byte) 107, false, false, (byte) 99,
                (byte) 0),
                new TagEntry((short) 176, ResourceStringDecoder.decode(new byte[]{}), (byte) 69, false, false,
                (byte) 62, (byte) 0),
                new TagEntry((short) 178, ResourceStringDecoder.decode(new byte[]{}), (byte) 34, false, false, (byte) 27, (byte) 0),
                new TagEntry((short) 180, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 47),
                new TagEntry((short) 180, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 81),
                new TagEntry((short) 182, ResourceStringDecoder.decode(new byte[]{}), (byte) 74, false, false,
                (byte) 67, (byte) 0),
                new TagEntry((short) 183, ResourceStringDecoder.decode(new byte[]{}), (byte) 33, false, false, (byte) 26, (byte) 0),
                new TagEntry((short) 187, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 65),
                new TagEntry((short) 188, ResourceStringDecoder.decode(new byte[]{}), (byte) 91, true, true, (byte) 84,
                (byte) 0), new TagEntry((short) 191, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 77),
                new TagEntry((short) 192, ResourceStringDecoder.decode(new byte[]{}), (byte) 26, false, false, (byte) 19,
                (byte) 0), new TagEntry((short) 194, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 194, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 102),
                new TagEntry((short) 197, ResourceStringDecoder.decode(new byte[]{}), (byte) 10, false, false,
                (byte) 3, (byte) 0),
                new TagEntry((short) 198, ResourceStringDecoder.decode(new byte[]{}), (byte) 20, false, false, (byte) 13,
                (byte) 0), new TagEntry((short) 198, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 35),
                new TagEntry((short) 199, ResourceStringDecoder.decode(new byte[]{}), (byte) 40, false, false, (byte) 33,
                (byte) 0),
                new TagEntry((short) 201, ResourceStringDecoder.decode(new byte[]{}), (byte) 41, false, false,
                (byte) 34, (byte) 0),
                new TagEntry((short) 202, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 34),
                new TagEntry((short) 206, ResourceStringDecoder.decode(new byte[]{}), (byte) 43, false, false, (byte) 36, (byte) 0),
                new TagEntry((short) 207, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 17),
                new TagEntry((short) 208, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 31),
                new TagEntry((short) 210, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 211, ResourceStringDecoder.decode(new byte[]{}), (byte) 77, false, false, (byte) 70,
                (byte) 71), new TagEntry((short) 212, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 6),
                new TagEntry((short) 212, ResourceStringDecoder.decode(new byte[]{}), (byte) 0,
                (byte) 0),
                new TagEntry((short) 213, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 96),
                new TagEntry((short) 213, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 45),
                new TagEntry((short) 214, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 69),
                new TagEntry((short) 215, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 8),
                new TagEntry((short) 215, ResourceStringDecoder.decode(new byte[]{}),
                (byte) 0, (byte) 60),
                new TagEntry((short) 216, ResourceStringDecoder.decode(new byte[]{}), (byte) 54, false, false, (byte) 47, (byte) 0),
                new TagEntry((short) 219, ResourceStringDecoder.decode(new byte[]{}), (byte) 0,
                (byte) 50), new TagEntry((short) 219, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 85),
                new TagEntry((short) 220, ResourceStringDecoder.decode(new byte[]{}), (byte) 71, false, false, (byte) 64, (byte) 0),
                new TagEntry((short) 226, ResourceStringDecoder.decode(new byte[]{}), (byte) 116, true, true, (byte) 107, (byte) 0),
                new TagEntry((short) 230, ResourceStringDecoder.decode(new byte[]{}), (byte) 19, false, false, (byte) 12, (byte) 0),
                new TagEntry((short) 231, ResourceStringDecoder.decode(new byte[]{}), (byte) 75, false, false,
                (byte) 68, (byte) 0),
                new TagEntry((short) 234, ResourceStringDecoder.decode(new byte[]{}), (byte) 29, false, false, (byte) 22, (byte) 0),
                new TagEntry((short) 236, ResourceStringDecoder.decode(new byte[]{}), (byte) 63, false, false, (byte) 56,
                (byte) 53), new TagEntry((short) 238, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 91),
                new TagEntry((short) 238, ResourceStringDecoder.decode(new byte[]{}), (byte) 0,
                (byte) 15),
                new TagEntry((short) 241, ResourceStringDecoder.decode(new byte[]{}), (byte) 0,
                (byte) 0),
                new TagEntry((short) 245, ResourceStringDecoder.decode(new byte[]{}), (byte) 72, false, false, (byte) 65,
                (byte) 0), new TagEntry((short) 245, "", (byte) 103, false, false, (byte) 95, (byte) 0),
                new TagEntry((short) 246, ResourceStringDecoder.decode(new byte[]{}), (byte) 115, true, true, (byte) 108, (byte) 0),
                new TagEntry((short) 250, "", (byte) 112, false, false, (byte) 104, (byte) 0),
                new TagEntry((short) 250, ResourceStringDecoder.decode(new byte[]{}), (byte) 93, false, false, (byte) 86,
                (byte) 0),
                new TagEntry((short) 251, ResourceStringDecoder.decode(new byte[]{}), (byte) 82, false, false, (byte) 75,
                (byte) 0),
                new TagEntry((short) 253, ResourceStringDecoder.decode(new byte[]{}), (byte) 22, false, false, (byte) 15, (byte) 0),
                new TagEntry((short) 254, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 92),
                new TagEntry((short) 257, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 79),
                new TagEntry((short) 257, "", (byte) 106, false, false, (byte) 98, (byte) 0),
                new TagEntry((short) 260, ResourceStringDecoder.decode(new byte[]{}), (byte) 58, false, false, (byte) 51, (byte) 0),
                new TagEntry((short) 261, "tt", (byte) 110, false, false, (byte) 102, (byte) 0),
                new TagEntry((short) 262, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 263, ResourceStringDecoder.decode(new byte[]{}), (byte) 97, true, true, (byte) 90,
                (byte) 90),
                new TagEntry((short) 264, ResourceStringDecoder.decode(new byte[]{}), (byte) 0,
                (byte) 14),
                new TagEntry((short) 264, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 19),
                new TagEntry((short) 265, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 36),
                new TagEntry((short) 266, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 267, ResourceStringDecoder.decode(new byte[]{}), (byte) 24, false, false, (byte) 17,
                (byte) 0), new TagEntry((short) 267, "", (byte) 109, false, false, (byte) 101, (byte) 0),
                new TagEntry((short) 268, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 78),
                new TagEntry((short) 270, "", (byte) 46, false, false, (byte) 39, (byte) 0),
                new TagEntry((short) 271, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 46),
                new TagEntry((short) 271, "", (byte) 47, false, false, (byte) 40, (byte) 0),
                new TagEntry((short) 272, "", (byte) 48, false, false, (byte) 41, (byte) 0),
                new TagEntry((short) 272, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 33),
                new TagEntry((short) 273, "", (byte) 49, false, false, (byte) 42, (byte) 0),
                new TagEntry((short) 274, "", (byte) 50, false, false, (byte) 43, (byte) 0),
                new TagEntry((short) 275, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 67),
                new TagEntry((short) 275, "", (byte) 51, false, false, (byte) 44, (byte) 0),
                new TagEntry((short) 278, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 68),
                new TagEntry((short) 279, ResourceStringDecoder.decode(new byte[]{}), (byte) 66, false, false, (byte) 59, (byte) 57),
                new TagEntry((short) 281, ResourceStringDecoder.decode(new byte[]{}), (byte) 60, false, false, (byte) 53, (byte) 0),
                new TagEntry((short) 281, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 25),
                new TagEntry((short) 284, "", (byte) 78, false, false, (byte) 71, (byte) 0),
                new TagEntry((short) 285, ResourceStringDecoder.decode(new byte[]{}), (byte) 101, false, false, (byte) 94,
                (byte) 0), new TagEntry((short) 287, "", (byte) 86, false, false, (byte) 79, (byte) 0),
                new TagEntry((short) 290, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
                new TagEntry((short) 291, ResourceStringDecoder.decode(new byte[]{}), (byte) 12, false, false, (byte) 5,
                (byte) 0), new TagEntry((short) 291, "", (byte) 87, false, false, (byte) 80, (byte) 0),
                new TagEntry((short) 292, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 101),
                new TagEntry((short) 293, ResourceStringDecoder.decode(new byte[]{}), (byte) 108, true, false, (byte) 100,
                (byte) 95),
                new TagEntry((short) 294, ResourceStringDecoder.decode(new byte[]{}), (byte) 0,
                (byte) 61),
                new TagEntry((short) 296, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 74),
                new TagEntry((short) 298, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 76),
                new TagEntry((short) 298, ResourceStringDecoder.decode(new byte[]{}), (byte) 0, (byte) 12),
                new TagEntry((short) 299, null, (byte) 0, (byte) 0)};
        emptyIndex = new short[]{};
        shortIndex = new short[]{};
        // Arguments are (bucket, charCode, name), and records must stay in ascending bucket order
        // to agree with codeIndex. Adding one means raising every later codeIndex slot by one. The
        // same charCode appears in more than one bucket, such as 8482 under buckets 53 and 92 and
        // 34 under buckets 177 and 181. So a search by code alone can find several names.
        charMappings = new CharMapping[]{new CharMapping((short) 0, (short) 0, null),
                new CharMapping((short) 1, (short) 8594, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 3, (short) 8235, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 3, (short) 8776, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 4, (short) 243, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 4, (short) 198, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 6, (short) 248, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 6, (short) 8250, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 10, (short) 8249, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 11, (short) 165, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 11, (short) 8207, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 12, (short) 8719, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 12, (short) 8745, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 13, (short) 953, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 13, (short) 8238, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 13, (short) 229, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 14, (short) 9830, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 15, (short) 219, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 17, (short) 254, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 18, (short) 176, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 18, (short) 402, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 19, (short) 9829, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 19, (short) 177, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 19, (short) 917, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 20, (short) 213, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 21, (short) 8734, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 23, (short) 8205, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 23, (short) 8709, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 23, (short) 62, ""),
                new CharMapping((short) 24, (short) 8733, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 25, (short) 945, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 25, (short) 160, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 26, (short) 170, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 27, (short) 8465, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 28, (short) 8901, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 30, (short) 8593, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 30, (short) 931, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 31, (short) 166, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 31, (short) 168, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 32, (short) 188, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 33, (short) 186, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 35, (short) 237, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 35, (short) 224, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 36, (short) 8225, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 37, (short) 954, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 38, (short) 189, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 39, (short) 240, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 39, (short) 8217, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 39, (short) 958, ""),
                new CharMapping((short) 40, (short) 353, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 41, (short) 710, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 43, (short) 192, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 43, (short) 376, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 44, (short) 246, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 45, (short) 961, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 47, (short) 203, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 48, (short) 937, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 48, (short) 951, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 49, (short) 8201, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 52, (short) 190, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 53, (short) 8482, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 53, (short) 174, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 55, (short) 239, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 57, (short) 8730, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 57, (short) 9001, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 58, (short) 245, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 64, (short) 949, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 69, (short) 208, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 70, (short) 164, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 71, (short) 252, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 71, (short) 934, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 76, (short) 732, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 76, (short) 8838, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 78, (short) 8298, ResourceStringDecoder.decode(new byte[]{})), new CharMapping((short) 82, (short) 926, ""),
                new CharMapping((short) 82, (short) 8660, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 82, (short) 8592, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 83, (short) 221, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 84, (short) 204, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 84, (short) 8476, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 86, (short) 238, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 87, (short) 922, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 88, (short) 8211, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 89, (short) 919, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 90, (short) 8300, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 92, (short) 8482, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 92, (short) 234, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 93, (short) 211, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 95, (short) 968, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 95, (short) 921, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 96, (short) 172, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 98, (short) 964, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 98, (short) 8221, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 99, (short) 205, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 99, (short) 199, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 100, (short) 162, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 100, (short) 228, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 103, (short) 8968, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 103, (short) 960, ""),
                new CharMapping((short) 104, (short) 947, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 105, (short) 226, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 108, (short) 8727, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 109, (short) 222, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 110, (short) 8222, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 110, (short) 233, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 111, (short) 38, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 111, (short) 8658, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 116, (short) 8756, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 116, (short) 225, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 119, (short) 173, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 121, (short) 915, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 122, (short) 8629, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 123, (short) 249, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 125, (short) 174, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 126, (short) 216, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 129, (short) 8301, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 130, (short) 963, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 130, (short) 169, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 132, (short) 8218, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 132, (short) 184, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 134, (short) 969, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 135, (short) 338, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 136, (short) 967, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 137, (short) 339, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 138, (short) 8595, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 139, (short) 180, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 139, (short) 183, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 141, (short) 977, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 142, (short) 215, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 142, (short) 253, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 145, (short) 167, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 146, (short) 928, ""),
                new CharMapping((short) 147, (short) 352, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 147, (short) 950, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 148, (short) 201, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 148, (short) 8240, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 149, (short) 9002, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 150, (short) 242, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 151, (short) 195, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 151, (short) 8746, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 152, (short) 8853, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 152, (short) 959, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 153, (short) 169, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 155, (short) 8212, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 155, (short) 8230, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 156, (short) 8303, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 158, (short) 182, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 162, (short) 175, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 162, (short) 946, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 164, (short) 8707, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 166, (short) 8254, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 166, (short) 8242, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 167, (short) 8364, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 170, (short) 916, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 170, (short) 8855, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 171, (short) 8226, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 171, (short) 923, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 174, (short) 957, ""), new CharMapping((short) 174, (short) 8804, ""),
                new CharMapping((short) 175, (short) 8869, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 177, (short) 8706, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 177, (short) 935, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 177, (short) 34, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 177, (short) 202, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 178, (short) 8204, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 180, (short) 8220, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 181, (short) 8744, ""),
                new CharMapping((short) 181, (short) 34, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 185, (short) 8711, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 187, (short) 8743, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 189, (short) 255, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 189, (short) 197, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 190, (short) 8800, ""),
                new CharMapping((short) 190, (short) 8764, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 190, (short) 217, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 190, (short) 8736, ResourceStringDecoder.decode(new byte[]{})), new CharMapping((short) 191, (short) 60, ""),
                new CharMapping((short) 193, (short) 8194, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 194, (short) 914, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 194, (short) 8715, ""),
                new CharMapping((short) 197, (short) 8203, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 198, (short) 956, ""),
                new CharMapping((short) 200, (short) 220, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 201, (short) 8260, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 201, (short) 929, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 205, (short) 193, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 205, (short) 978, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 205, (short) 8713, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 206, (short) 932, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 207, (short) 8971, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 209, (short) 179, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 209, (short) 196, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 210, (short) 966, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 210, (short) 178, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 211, (short) 8835, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 211, (short) 185, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 213, (short) 163, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 215, (short) 8657, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 217, (short) 8237, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 217, (short) 8243, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 217, (short) 925, ""),
                new CharMapping((short) 217, (short) 209, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 219, (short) 955, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 219, (short) 8206, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 220, (short) 230, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 220, (short) 244, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 222, (short) 8721, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 222, (short) 250, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 223, (short) 952, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 227, (short) 8216, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 227, (short) 8234, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 227, (short) 227, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 229, (short) 8834, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 229, (short) 8836, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 232, (short) 8969, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 238, (short) 212, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 238, (short) 247, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 239, (short) 187, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 241, (short) 8236, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 241, (short) 924, ""),
                new CharMapping((short) 242, (short) 8970, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 242, (short) 161, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 243, (short) 962, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 246, (short) 223, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 246, (short) 927, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 247, (short) 8773, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 247, (short) 62, ""),
                new CharMapping((short) 247, (short) 214, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 248, (short) 8596, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 248, (short) 8656, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 249, (short) 982, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 253, (short) 181, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 255, (short) 236, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 255, (short) 8722, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 256, (short) 965, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 257, (short) 251, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 257, (short) 920, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 257, (short) 933, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 258, (short) 948, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 258, (short) 38, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 259, (short) 8801, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 259, (short) 232, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 260, (short) 8712, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 261, (short) 218, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 261, (short) 9824, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 262, (short) 8805, ""), new CharMapping((short) 266, (short) 60, ""),
                new CharMapping((short) 266, (short) 936, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 266, (short) 8224, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 267, (short) 191, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 267, (short) 171, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 268, (short) 9674, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 268, (short) 235, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 270, (short) 241, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 271, (short) 8195, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 275, (short) 8501, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 278, (short) 210, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 279, (short) 206, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 280, (short) 8472, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 281, (short) 918, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 283, (short) 8704, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 283, (short) 9827, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 284, (short) 194, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 289, (short) 913, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 290, (short) 207, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 292, (short) 200, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 293, (short) 8302, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 295, (short) 8839, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 296, (short) 8747, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 297, (short) 8659, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 298, (short) 8299, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 298, (short) 231, ResourceStringDecoder.decode(new byte[]{})),
                new CharMapping((short) 299, (short) 0, null)};
        // Each TagFlags receives ints and narrows them to short. Every value here is at most 196,
        // so none changes in the cast.
        tagFlagTable = new TagFlags[]{new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1),
                new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(68, 68, 1, 1),
                new TagFlags(34, 34, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(68, 68, 1, 1),
                new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1),
                new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 4, 7), new TagFlags(4, 4, 1, 1),
                new TagFlags(34, 34, 4, 8), new TagFlags(196, 196, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4),
                new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(4, 2, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(196, 193, 1, 1), new TagFlags(34, 34, 4, 4),
                new TagFlags(34, 34, 129, 129), new TagFlags(34, 34, 129, 129), new TagFlags(4, 4, 4, 4), new TagFlags(34, 34, 4, 4),
                new TagFlags(196, 196, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 129, 129),
                new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 129, 129),
                new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 4, 7),
                new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4),
                new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(4, 4, 1, 1),
                new TagFlags(68, 68, 1, 1), new TagFlags(196, 196, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4),
                new TagFlags(68, 68, 1, 1), new TagFlags(33, 33, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(196, 196, 1, 1), new TagFlags(4, 4, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(68, 68, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 129, 129), new TagFlags(34, 34, 4, 4),
                new TagFlags(68, 2, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1),
                new TagFlags(4, 4, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1),
                new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 69, 69),
                new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1),
                new TagFlags(33, 33, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1),
                new TagFlags(33, 33, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 129, 129),
                new TagFlags(34, 34, 129, 129), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 129, 129),
                new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 129, 129),
                new TagFlags(34, 34, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(68, 68, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 129, 129), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(33, 33, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1),
                new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1),
                new TagFlags(33, 33, 1, 1), new TagFlags(68, 68, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(196, 196, 1, 1),
                new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 4, 4),
                new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4),
                new TagFlags(34, 34, 4, 4), new TagFlags(4, 2, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(33, 33, 1, 1),
                new TagFlags(33, 33, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(68, 68, 4, 4),
                new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1), new TagFlags(33, 33, 1, 1), new TagFlags(4, 4, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(33, 33, 1, 1), new TagFlags(132, 132, 1, 1),
                new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(196, 196, 1, 1), new TagFlags(4, 4, 1, 1),
                new TagFlags(34, 34, 1, 1), new TagFlags(36, 36, 6, 6), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 1, 1),
                new TagFlags(34, 34, 1, 1), new TagFlags(68, 68, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1),
                new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(4, 4, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 4, 4), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1),
                new TagFlags(194, 194, 129, 129), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(4, 4, 1, 1),
                new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(34, 34, 1, 1), new TagFlags(4, 4, 1, 1), new TagFlags(34, 34, 1, 1),
                new TagFlags(33, 33, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4), new TagFlags(34, 34, 4, 4),
                new TagFlags(34, 34, 132, 132), new TagFlags(34, 34, 1, 1)};
        // Arguments are already shorts, so TagRule stores them unchanged. Position in this array
        // is the only handle on a rule, because the class has no name or key field.
        tagRules = new TagRule[]{new TagRule((short) 78, (short) 139, (short) 5, (short) 5),
                new TagRule((short) 78, (short) 118, (short) 4, (short) 4),
                new TagRule((short) 42, (short) 139, (short) 5, (short) 5),
                new TagRule((short) 42, (short) 118, (short) 4, (short) 4),
                new TagRule((short) 36, (short) 139, (short) 5, (short) 5),
                new TagRule((short) 185, (short) 210, (short) 4, (short) 4),
                new TagRule((short) 185, (short) 122, (short) 4, (short) 4),
                new TagRule((short) 185, (short) 224, (short) 4, (short) 9),
                new TagRule((short) 155, (short) 38, (short) 5, (short) 5),
                new TagRule((short) 155, (short) 126, (short) 4, (short) 4),
                new TagRule((short) 155, (short) 118, (short) 4, (short) 4),
                new TagRule((short) 189, (short) 50, (short) 5, (short) 5),
                new TagRule((short) 189, (short) 45, (short) 5, (short) 5),
                new TagRule((short) 189, (short) 119, (short) 5, (short) 5),
                new TagRule((short) 189, (short) 83, (short) 5, (short) 5),
                new TagRule((short) 189, (short) 39, (short) 3, (short) 3),
                new TagRule((short) 72, (short) 50, (short) 5, (short) 5),
                new TagRule((short) 72, (short) 45, (short) 5, (short) 5),
                new TagRule((short) 72, (short) 119, (short) 5, (short) 5),
                new TagRule((short) 72, (short) 83, (short) 5, (short) 5),
                new TagRule((short) 72, (short) 39, (short) 3, (short) 3),
                new TagRule((short) 25, (short) 50, (short) 5, (short) 5),
                new TagRule((short) 25, (short) 83, (short) 5, (short) 5),
                new TagRule((short) 210, (short) 139, (short) 5, (short) 5)};
    }

    // Folds one more character into a name hash, reduced to the 299 buckets.
    static short hashShort(short key, char c) {
        // The sum binds tighter than the XOR, and the whole expression is reduced modulo 299.
        // Worked example from key 0: 'a' (97) gives 97. Then 'b' (98) gives 97<<3 = 776, plus
        // 97>>6 = 1, so 777; 777 ^ 98 = 875; and 875 % 299 = 277. For keys 0..298 the value before
        // the modulus is non-negative, so each result is again a valid bucket and can be passed
        // back as the next key.
        return (short) (((key << 3) + (key >> 6) ^ c) % 299);
    }

    /**
     * Folds one character into a running key without reducing it to a bucket. Callers get a bucket
     * by passing the final key through reduceIndex. Setting bit 0x20 of the character maps ASCII
     * 'A'..'Z' onto 'a'..'z', so letter case does not change the result, unlike hashShort.
     */
    static int hashInt(int key, char c) {
        // Multiplication binds tightest, then the mask, then the XOR. So the old key is kept to 15
        // bits before the character is mixed in, and any int overflow in key * 5 is discarded by
        // the mask. Worked example from key 0: 'A' becomes 97 and gives 97. Then 'B' gives 485 ^
        // 98 = 391, which reduceIndex turns into 92.
        return key * 5 & 0x7fff ^ (c | 0x20);
    }

    /**
     * Maps a wide key onto the 299 buckets. Java's % keeps the sign of j, so a negative j would
     * give a negative result. Keys from hashInt are non-negative because both operands of its XOR
     * are, so reduceIndex(391) gives 92 and reduceIndex(299) gives 0.
     */
    static short reduceIndex(int j) {
        return (short) (j % 299);
    }

    /**
     * One character record: the bucket it sorts under, a character code and a name. It extends
     * Struct, whose Clone and CloneTo it implements, and compares by field values.
     */
    static class CharMapping extends Struct {
        /**
         * Bucket that decides where the record sits in charMappings. It must agree with the
         * codeIndex starts, and only the closing record uses 299.
         */
        short bucket;
        /**
         * Character code held as a short. Every code in the table is under 32768, so none turns
         * negative.
         */
        short charCode;
        /**
         * Null only in the leading and closing records of charMappings. equals and hashCode both
         * handle a null name.
         */
        String name;

        /**
         * Leaves bucket and charCode at 0 and name null. copy fills it afterwards.
         */
        public CharMapping() {}

        /**
         * Stores the three values as given, with no range check on bucket, so a record outside
         * 0..299 would fall outside the codeIndex layout.
         */
        CharMapping(short bucket, short charCode, String name) {
            this.bucket = bucket;
            this.name = name;
            this.charCode = charCode;
        }

        /**
         * Overwrites all three fields of target, which must not be null. Strings are immutable, so
         * sharing the name reference leaves the two records independent.
         */
        public void copyTo(CharMapping target) {
            target.bucket = bucket;
            target.charCode = charCode;
            target.name = name;
        }

        /**
         * Builds an empty record and fills it through copyTo, so adding a field only needs a
         * change in copyTo to reach copy, clone, Clone and CloneTo.
         */
        public CharMapping copy() {
            CharMapping result = new CharMapping();
            copyTo(result);
            return result;
        }

        /**
         * Widens Object.clone to public and returns a field copy. Because it never calls
         * super.clone, it cannot throw CloneNotSupportedException.
         */
        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Compares the two numeric fields directly and the names through ObjectHelper.areEqual.
         * These are the same three fields that hashCode mixes, so equal records hash alike.
         */
        private boolean valueEquals(CharMapping other) {
            return other.bucket == bucket && other.charCode == charCode && ObjectHelper.areEqual(other.name, name);
        }

        @Override
        public int hashCode() {
            int i = 31;
            // Mixes bucket, then name, then charCode with the usual multiplier of 31, using 0 for
            // a null name. Worked example: the leading record (0, 0, null) gives 31, then 961,
            // then 29791.
            return 31 * (31 * (31 * 1 + bucket) + (name == null ? 0 : name.hashCode())) + charCode;
        }

        @Override
        public boolean equals(Object obj) {
            // A null argument trips this assert when assertions are enabled and otherwise falls
            // through to the reference checks below.
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            // The instanceof test also accepts subclass instances, so such an instance is compared
            // by these three fields alone.
            if (!(obj instanceof CharMapping)) {
                return false;
            }
            return valueEquals((CharMapping) obj);
        }

        /**
         * Struct's clone hook, giving the same independent copy as clone.
         */
        @Override
        public Object Clone() {
            return copy();
        }

        /**
         * Casts target, so passing anything other than a CharMapping throws ClassCastException
         * before any field is written.
         */
        @Override
        public void CloneTo(Object target) {
            copyTo((CharMapping) target);
        }
    }

    /**
     * Four-short flag record used by tagFlagTable. It has no key field, so a record is found by
     * its array position and compared by all four values.
     */
    static class TagFlags extends Struct {
        /**
         * The four values carry no names beyond their order. tagFlagTable relies on that order:
         * first, second, third, fourth.
         */
        short first;
        short second;
        short third;
        short fourth;

        /**
         * All four values start at 0. copy uses this form before overwriting them.
         */
        public TagFlags() {}

        /**
         * Takes ints so the table can be written without casts, and narrows each one to short. A
         * value above 32767 would wrap to a negative short, but none in the table comes close.
         */
        TagFlags(int first, int second, int third, int fourth) {
            this.first = (short) first;
            this.second = (short) second;
            this.third = (short) third;
            this.fourth = (short) fourth;
        }

        /**
         * Writes every field of target. A null target raises NullPointerException before anything
         * changes.
         */
        public void copyTo(TagFlags target) {
            target.first = first;
            target.second = second;
            target.third = third;
            target.fourth = fourth;
        }

        /**
         * Fresh record filled by copyTo. Later edits to either record do not affect the other.
         */
        public TagFlags copy() {
            TagFlags result = new TagFlags();
            copyTo(result);
            return result;
        }

        /**
         * Public override of Object.clone that avoids super.clone, so no Cloneable check takes
         * place.
         */
        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Equality needs all four values to match in position. (4, 2, 1, 1) and (2, 4, 1, 1) are
         * therefore different.
         */
        private boolean valueEquals(TagFlags other) {
            return other.first == first && other.second == second && other.third == third && other.fourth == fourth;
        }

        @Override
        public int hashCode() {
            int i = 31;
            // Mixes third, fourth, first and second in that order. This differs from the field
            // order, but all four fields take part, so it stays consistent with equals. Worked
            // example for (34, 34, 1, 1): 32, then 993, then 30817, then 955361.
            return 31 * (31 * (31 * (31 * 1 + third) + fourth) + first) + second;
        }

        @Override
        public boolean equals(Object obj) {
            // With assertions on, a null argument raises AssertionError. With them off, it reaches
            // the reference checks that follow.
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            // Anything that is not a TagFlags, or a subclass of it, is unequal.
            if (!(obj instanceof TagFlags)) {
                return false;
            }
            return valueEquals((TagFlags) obj);
        }

        /**
         * Struct's cloning hook, returning the same copy as clone.
         */
        @Override
        public Object Clone() {
            return copy();
        }

        /**
         * The cast throws ClassCastException for a target of another type, leaving it untouched.
         */
        @Override
        public void CloneTo(Object target) {
            copyTo((TagFlags) target);
        }
    }

    /**
     * Four-short rule record held in tagRules. It has the same copy and equality shape as TagFlags
     * but a separate type, so a TagRule never equals a TagFlags with the same values.
     */
    static class TagRule extends Struct {
        /**
         * In tagRules the first value groups rules together, and rules with the same first value
         * are adjacent.
         */
        short first;
        short second;
        short third;
        short fourth;

        /**
         * Zero-filled record that copy fills in.
         */
        public TagRule() {}

        /**
         * Takes shorts directly, so unlike TagFlags no narrowing happens here.
         */
        TagRule(short first, short second, short third, short fourth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        /**
         * Copies the four values into target, which must be non-null.
         */
        public void copyTo(TagRule target) {
            target.first = first;
            target.second = second;
            target.third = third;
            target.fourth = fourth;
        }

        /**
         * Independent copy built through copyTo.
         */
        public TagRule copy() {
            TagRule result = new TagRule();
            copyTo(result);
            return result;
        }

        /**
         * Public clone that returns a field copy without calling super.clone.
         */
        @Override
        public Object clone() {
            return copy();
        }

        /**
         * All four values must match position by position.
         */
        private boolean valueEquals(TagRule other) {
            return other.first == first && other.second == second && other.third == third && other.fourth == fourth;
        }

        @Override
        public int hashCode() {
            int i = 31;
            // Mixes third, second, fourth, then first, covering every field that equals compares.
            // Worked example for (78, 139, 5, 5): 36, then 1255, then 38910, then 1206288.
            return 31 * (31 * (31 * (31 * 1 + third) + second) + fourth) + first;
        }

        @Override
        public boolean equals(Object obj) {
            // A null argument raises AssertionError under enabled assertions. Otherwise it
            // continues to the reference checks.
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            // Non-TagRule arguments, including TagFlags with the same numbers, are unequal.
            if (!(obj instanceof TagRule)) {
                return false;
            }
            return valueEquals((TagRule) obj);
        }

        /**
         * Struct's hook, delegating to copy.
         */
        @Override
        public Object Clone() {
            return copy();
        }

        /**
         * Casts first, so a wrongly typed target throws ClassCastException and nothing is copied.
         */
        @Override
        public void CloneTo(Object target) {
            copyTo((TagRule) target);
        }
    }

    /**
     * Name record held in tagEntries. It has a bucket for placement, a name, a kind byte, two
     * flags and two index bytes, and is compared by all seven.
     */
    static class TagEntry extends Struct {
        /**
         * Bucket that places the record in tagEntries. It must agree with emptyTable. The leading
         * null-named records use 0 and the closing record uses 299.
         */
        short bucket;
        /**
         * True in only a few records of the table. Most of those also have secondFlag set, but
         * position 8 and the bucket-293 record set only firstFlag.
         */
        boolean firstFlag;
        boolean secondFlag;
        /**
         * Null for the seven records at the front of tagEntries and for the closing record.
         */
        String name;
        /**
         * Set to 7 by the short constructor. Long-form records carry other values, including 2
         * through 6 in the leading records.
         */
        byte kind;
        /**
         * Always 0 for records built with the short constructor. Long-form records carry their own
         * value here.
         */
        byte index;
        /**
         * Filled by most short-form records and left 0 by most long-form ones, though a few
         * long-form records such as bucket 54's set both bytes.
         */
        byte linkedIndex;

        /**
         * All fields at defaults: false flags, null name and zero bytes. copy fills it.
         */
        public TagEntry() {}

        // Entries built this way get kind 7 and both flags cleared.
        TagEntry(short bucket, String name, byte index, byte linkedIndex) {
            // Delegates so that every field is assigned in one place. The third argument lands in
            // index, not kind, which is easy to misread when adding records.
            this(bucket, name, (byte) 7, false, false, index, linkedIndex);
        }

        /**
         * Stores every argument as given. Neither byte is checked against the size of any other
         * table.
         */
        TagEntry(short bucket, String name, byte kind, boolean firstFlag, boolean secondFlag, byte index,
                byte linkedIndex) {
            this.bucket = bucket;
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
            this.name = name;
            this.kind = kind;
            this.index = index;
            this.linkedIndex = linkedIndex;
        }

        /**
         * Copies all seven fields into a non-null target. The name reference is shared, which is
         * harmless because strings are immutable.
         */
        public void copyTo(TagEntry target) {
            target.bucket = bucket;
            target.firstFlag = firstFlag;
            target.secondFlag = secondFlag;
            target.name = name;
            target.kind = kind;
            target.index = index;
            target.linkedIndex = linkedIndex;
        }

        /**
         * Separate record produced through copyTo, so changing the copy's flags leaves the table
         * entry unchanged.
         */
        public TagEntry copy() {
            TagEntry result = new TagEntry();
            copyTo(result);
            return result;
        }

        /**
         * Public clone override built on copy. It never reaches Object.clone's Cloneable check.
         */
        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Compares all seven fields, with the name going through ObjectHelper.areEqual so that
         * null names can be compared.
         */
        private boolean valueEquals(TagEntry other) {
            return other.bucket == bucket && other.firstFlag == firstFlag && other.secondFlag == secondFlag
                    && ObjectHelper.areEqual(other.name, name) && other.kind == kind
                    && other.index == index && other.linkedIndex == linkedIndex;
        }

        @Override
        public int hashCode() {
            int i = 31;
            // Mixes bucket, secondFlag, firstFlag, name, linkedIndex, index and kind in that
            // order. Flags contribute 1231 or 1237, the same values Boolean.hashCode uses. The
            // arithmetic wraps in int, so the first record (bucket 0, null name, kind 7, zero
            // bytes, flags false) ends at -355240058.
            return 31 * (31 * (31 * (31 * (31 * (31 * (31 * 1 + bucket) + (secondFlag ? 1231 : 1237))
                    + (firstFlag ? 1231 : 1237)) + (name == null ? 0 : name.hashCode())) + linkedIndex) + index)
                    + kind;
        }

        @Override
        public boolean equals(Object obj) {
            // Null trips the assert when assertions are enabled, and otherwise falls through to
            // the checks below.
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            // Only TagEntry instances, or subclasses of it, reach the field comparison.
            if (!(obj instanceof TagEntry)) {
                return false;
            }
            return valueEquals((TagEntry) obj);
        }

        /**
         * Struct's cloning hook, the same result as clone.
         */
        @Override
        public Object Clone() {
            return copy();
        }

        /**
         * Casts the target to TagEntry. A target of another type throws ClassCastException before
         * any field is written.
         */
        @Override
        public void CloneTo(Object target) {
            copyTo((TagEntry) target);
        }
    }
}
