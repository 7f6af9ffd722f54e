/*
 * Parses and rebuilds a header value made of key=value pairs separated by ';'. The constructor
 * reads tokens as key, value pairs, looks each key up in the KEYS table and stores the value in a
 * typed field: text, a date, two integer ages, a TaggedNumberList or one of eight ParameterList
 * fields, with unrecognised keys kept in extraParams. List getters create empty lists on demand,
 * and toString writes the name pair first and then each known field that holds a value, in a fixed
 * order.
 */
package com.aspose.email;

import com.aspose.email.internal.core.IntHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.collections.generic.Dictionary;

class ParameterHeader {
    /**
     * Key names that toString writes before each '='; each one is decoded once when the class
     * loads.
     */
    private static final String NAME_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String SOURCE_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String MAX_AGE_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String MIN_AGE_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String LIST_L_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String LIST_A_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String LIST_B_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String CHARSET_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String LIST_D_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String LIST_E_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String LIST_F_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String LIST_G_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String LIST_H_KEY = ResourceStringDecoder.decode(new byte[]{});
    private static final String COMMENT_KEY = ResourceStringDecoder.decode(new byte[]{});
    static final String KEY_A = ResourceStringDecoder.decode(new byte[]{});
    static final String KEY_B = ResourceStringDecoder.decode(new byte[]{});
    static final String KEY_C = ResourceStringDecoder.decode(new byte[]{});
    static final String KEY_D = ResourceStringDecoder.decode(new byte[]{});
    static final String KEY_E = ResourceStringDecoder.decode(new byte[]{});
    static final String KEY_F = ResourceStringDecoder.decode(new byte[]{});
    static final String KEY_G = ResourceStringDecoder.decode(new byte[]{});

    /**
     * The constructor switches on the index this table gives a token. Cases 0 to 13 are each tied
     * to one field, and any other index is treated as an unknown key, so the order of these
     * entries decides which field each key fills.
     */
    private static final CharsetMap KEYS = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));

    private String value;
    /**
     * -1 marks unset; toString writes the value only when it is 1 or more, so 0 and negative
     * values are left out as well.
     */
    private int minAge = -1;
    private DefaultDateTime source;
    private int maxAge = -1;
    private String comment;
    private ParameterList listA;
    private ParameterList listB;
    private ParameterList listL;
    private ParameterList listD;
    private ParameterList listE;
    private ParameterList listF;
    private ParameterList listG;
    private ParameterList listH;
    private TaggedNumberList charset;

    /**
     * Values for keys that fall outside cases 0 to 13, stored under the key text itself.
     */
    private final Dictionary<String, String> extraParams = new Dictionary<String, String>();

    /**
     * Each loop pass takes two tokens, a key and then its value, because every case calls next()
     * once more; a stray extra token shifts every later pair.
     */
    public ParameterHeader(String value) {
        // The delimiter set ';=' goes to the tokenizer, and the loop expects its tokens in key,
        // value order.
        CommaTokenizer tokenizer = new CommaTokenizer(value, ";=");

        while (tokenizer.hasNext()) {
            String p = tokenizer.next();
            switch (KEYS.getIndex(p)) {
                case 0:
                    this.value = tokenizer.next();
                    continue;
                case 1:
                    String dateTimeValue = tokenizer.next();
                    // The null test guards the indexOf call; a null token goes to the else branch,
                    // which passes it to JsonDateTime.parse.
                    if (dateTimeValue != null && StringHelper.indexOf(dateTimeValue, "") > -1) {
                        // This branch keeps the JsonDateTime subtype and turns it on with
                        // setEnabled(true).
                        this.source = new JsonDateTime(dateTimeValue);
                        ((JsonDateTime) this.source).setEnabled(true);
                    } else {
                        this.source = new DefaultDateTime(JsonDateTime.parse(dateTimeValue).Clone());
                    }
                    continue;
                case 2:
                    // There is no range check, so a parsed 0 or a negative age is stored but later
                    // left out by toString.
                    maxAge = IntHelper.parse(tokenizer.next());
                    continue;
                case 3:
                    minAge = IntHelper.parse(tokenizer.next());
                    continue;
                case 4:
                    this.listL = new ParameterList(tokenizer.next());
                    continue;
                case 5:
                    this.listA = new ParameterList(tokenizer.next());
                    continue;
                case 6:
                    this.listB = new ParameterList(tokenizer.next());
                    continue;
                case 7:
                    // Index 7 is the only key stored as a TaggedNumberList; the other list keys
                    // build a ParameterList.
                    this.charset = new TaggedNumberList(tokenizer.next());
                    continue;
                case 8:
                    this.listD = new ParameterList(tokenizer.next());
                    continue;
                case 9:
                    this.listE = new ParameterList(tokenizer.next());
                    continue;
                case 10:
                    this.listF = new ParameterList(tokenizer.next());
                    continue;
                case 11:
                    this.listG = new ParameterList(tokenizer.next());
                    continue;
                case 12:
                    this.listH = new ParameterList(tokenizer.next());
                    continue;
                case 13:
                    this.comment = tokenizer.next();
                    continue;
                default:
                    // Any index outside 0 to 13 lands here, with the original key text as the
                    // dictionary key.
                    extraParams.set_Item(p, tokenizer.next());
                    continue;
            }
        }
    }

    /**
     * Builds a header from a value and one age without parsing. The age goes into maxAge, so
     * toString writes it only if it is at least 1: 30 adds the MAX_AGE_KEY pair, while 0 adds
     * nothing.
     */
    public ParameterHeader(String value, int daysFromToday) {
        this.value = value;
        this.maxAge = daysFromToday;

    }

    /**
     * On first call this creates and stores an empty list, so the result is never null, and
     * changes made through the returned list reach toString, which reads the same field.
     */
    public TaggedNumberList getCharset() {
        if (this.charset == null) {
            this.charset = new TaggedNumberList();
        }

        return this.charset;
    }

    /**
     * Uses the same lazy creation as getCharset, as do the other list getters; toString relies on
     * them to turn null fields into empty lists.
     */
    public ParameterList getListB() {
        if (this.listB == null) {
            this.listB = new ParameterList();
        }

        return this.listB;
    }

    public ParameterList getListA() {
        if (this.listA == null) {
            this.listA = new ParameterList();
        }

        return this.listA;
    }

    public ParameterList getListD() {
        if (listD == null) {
            listD = new ParameterList();
        }

        return listD;
    }

    public ParameterList getListG() {
        if (listG == null) {
            listG = new ParameterList();
        }

        return listG;
    }

    public ParameterList getListL() {
        if (listL == null) {
            listL = new ParameterList();
        }

        return listL;
    }

    public ParameterList getListH() {
        if (listH == null) {
            listH = new ParameterList();
        }

        return listH;
    }

    public ParameterList getListF() {
        if (listF == null) {
            listF = new ParameterList();
        }

        return listF;
    }

    public ParameterList getListE() {
        if (listE == null) {
            listE = new ParameterList();
        }

        return listE;
    }

    /**
     * Returns -1 if no age was parsed or given, and always -1 after setSource, since no setter
     * here stores it again.
     */
    public int getMaxAge() {
        return maxAge;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMinAge() {
        return minAge;
    }

    /**
     * The value is not checked; anything below 1 is kept but dropped from the toString output.
     */
    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public DefaultDateTime getSource() {
        return source;
    }

    /**
     * Storing a source clears maxAge, so the output then has the source pair and no max-age pair;
     * a null source removes both.
     */
    public void setSource(DefaultDateTime source) {
        this.source = source;
        this.maxAge = -1;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Appends NAME_KEY=value, then ';' plus KEY=value for each optional part. The order is
     * comment, min age, source, max age, then lists F, E, D, charset, G, B, A, L and H, which
     * differs from the case order, so a parsed header can come back with its pairs rearranged.
     */
    @Override
    public String toString() {
        StringAccumulator builder = new StringAccumulator();
        builder.append(NAME_KEY);
        builder.append('=');
        builder.append(this.value);

        if (this.comment != null) {
            builder.append(';');
            builder.append(COMMENT_KEY);
            builder.append('=');
            builder.append(this.comment);
        }

        // Example: a minAge of 3 appends ';', MIN_AGE_KEY, '=' and 3, while the default of -1
        // appends nothing.
        if (this.minAge >= 1) {
            builder.append(';');
            builder.append(MIN_AGE_KEY);
            builder.append('=');
            builder.appendNumber(this.minAge);
        }

        if (this.source != null) {
            builder.append(';');
            builder.append(SOURCE_KEY);
            builder.append('=');
            builder.append(this.source);
        }

        if (this.maxAge >= 1) {
            builder.append(';');
            builder.append(MAX_AGE_KEY);
            builder.append('=');
            builder.appendNumber(this.maxAge);
        }

        // The size test goes through getListF, which creates an empty list if none exists, so
        // this.listF is non-null before it is appended. As a result, each toString call leaves
        // every list field set.
        if (getListF().size() != 0) {
            builder.append(';');
            builder.append(LIST_F_KEY);
            builder.append('=');
            builder.append(this.listF);
        }

        if (getListE().size() != 0) {
            builder.append(';');
            builder.append(LIST_E_KEY);
            builder.append('=');
            builder.append(this.listE);
        }

        if (getListD().size() != 0) {
            builder.append(';');
            builder.append(LIST_D_KEY);
            builder.append('=');
            builder.append(this.listD);
        }

        if (getCharset().size() != 0) {
            builder.append(';');
            builder.append(CHARSET_KEY);
            builder.append('=');
            builder.append(this.charset);
        }

        if (getListG().size() != 0) {
            builder.append(';');
            builder.append(LIST_G_KEY);
            builder.append('=');
            builder.append(this.listG);
        }

        if (getListB().size() != 0) {
            builder.append(';');
            builder.append(LIST_B_KEY);
            builder.append('=');
            builder.append(this.listB);
        }

        if (getListA().size() != 0) {
            builder.append(';');
            builder.append(LIST_A_KEY);
            builder.append('=');
            builder.append(this.listA);
        }

        if (getListL().size() != 0) {
            builder.append(';');
            builder.append(LIST_L_KEY);
            builder.append('=');
            builder.append(this.listL);
        }

        if (getListH().size() != 0) {
            builder.append(';');
            builder.append(LIST_H_KEY);
            builder.append('=');
            builder.append(this.listH);
        }

        return builder.toString();
    }
}
