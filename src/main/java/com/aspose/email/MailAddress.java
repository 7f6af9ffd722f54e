/*
 * Models one e-mail address with an optional display name, keeping the plain name, its
 * header-encoded form, the text encoding, the full address and its user and host parts in step.
 * Strict constructors and setters go through assignAddress, which parses "name <addr>" or
 * quoted-name text, rejects malformed addresses and then normalizes the display name. Lenient
 * paths store the raw text and only split it at '@'. normalizeDisplayName derives
 * encodedDisplayName from displayName and encoding, so any code that changes either of those must
 * rerun it. toString, hashCode and equals all rest on the formatted string, and the setters shown
 * reset hashCache so the cached hash follows the current text.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.FallbackTextEncoding;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

import java.nio.charset.Charset;

public class MailAddress implements IMailAddress {
    private String displayName;
    private TextEncoding encoding;
    /**
     * Header-ready form of the display name; toFormattedString and toEncodedString emit a name
     * only when this is non-empty, otherwise they print the bare address.
     */
    private String encodedDisplayName;
    private String address;
    private String user;
    private String host;
    /**
     * Text given to the single-argument constructors; cleared when name or address changes, after
     * which getOriginalAddressString falls back to getAddress.
     */
    private String originalAddressString;

    public MailAddress(String address, boolean ignoreSmtpCheck) {
        this(address, StringHelper.EMPTY, ignoreSmtpCheck);
        originalAddressString = address;
        hashCache = null;
    }

    /**
     * With ignoreSmtpCheck true, null becomes the empty string and no format check runs, so user
     * and host stay null unless the text contains '@'. With it false, a null or empty address
     * throws ArgumentException and assignAddress may throw FormatException.
     */
    public MailAddress(String address, String displayName, boolean ignoreSmtpCheck) {
        if (ignoreSmtpCheck) {
            if (address == null)
                address = StringHelper.EMPTY;
            this.encoding = null;
            this.displayName = displayName;
            this.encodedDisplayName = null;
            this.address = address;
            splitUserHost(address);
            // Still run in lenient mode so encodedDisplayName is derived from the given name.
            normalizeDisplayName();
        }
        else
        {
            if (StringHelper.isNullOrEmpty(address))
                throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{}), ResourceStringDecoder.decode(new byte[]{}));
            this.encoding = null;
            this.displayName = displayName;
            assignAddress(address);
        }
        hashCache = null;
    }
    public MailAddress(String address, String displayName, Charset displayNameEncoding) {
        this(address, displayName, TextEncoding.fromCharset(displayNameEncoding));
        hashCache = null;
    }

    /**
     * Encoding and name are set before assignAddress because normalizeDisplayName reads both: a
     * null encoding with a plain ASCII name keeps the name as-is, anything else gets encoded.
     */
    MailAddress(String address, String displayName, TextEncoding displayNameEncoding) {
        if (address == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isEqual(address, StringHelper.EMPTY))
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{}), ResourceStringDecoder.decode(new byte[]{}));
        this.encoding = displayNameEncoding;
        this.displayName = displayName;
        assignAddress(address);
        hashCache = null;
    }

    public MailAddress(String address, String displayName, Charset displayNameEncoding, boolean ignoreSmtpCheck) {
        this(address, displayName, TextEncoding.fromCharset(displayNameEncoding), ignoreSmtpCheck);
        hashCache = null;
    }

    /**
     * Same split as the boolean constructor above, but the caller's encoding is stored first, so
     * it applies in both branches.
     */
    MailAddress(String address, String displayName, TextEncoding displayNameEncoding, boolean ignoreSmtpErrors) {
        this.encoding = displayNameEncoding;
        this.displayName = displayName;
        if (ignoreSmtpErrors) {
            if (address == null)
                address = StringHelper.EMPTY;
            this.address = address;
            splitUserHost(address);
            normalizeDisplayName();
        }
        else
        {
            if (StringHelper.isNullOrEmpty(address))
                throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{}), ResourceStringDecoder.decode(new byte[]{}));
            assignAddress(address);
        }
        hashCache = null;
    }

    public MailAddress(String address) {
        this(address, null, (TextEncoding) null);
        originalAddressString = address;
        hashCache = null;
    }

    public MailAddress(String address, String displayName) {
        this(address, displayName, (TextEncoding) null);
        hashCache = null;
    }

    /**
     * Takes header text that may already be encoded: an address carrying an encoded-word charset
     * is decoded, the display name is stored verbatim as encodedDisplayName, its charset becomes
     * encoding and its decoded form becomes displayName. No format validation runs here.
     */
    MailAddress(String address, String displayName, long unused) {
        if (EncodingConverter.parseEncodedWordCharset(address) == null)
            this.address = address;
        else
            this.address = EncodingConverter.decodeText(address);
        this.encodedDisplayName = displayName;
        this.encoding = EncodingConverter.parseEncodedWordCharset(displayName);
        this.displayName = EncodingConverter.decodeText(displayName);
        splitUserHost(this.address);
        hashCache = null;
    }

    /**
     * Used by the factories and copy, which fill the fields directly.
     */
    MailAddress() {

    }

    @Override
    public final String getDisplayName() {
        // Decodes lazily from encodedDisplayName; when both are null, as after the bare
        // constructor, the result is the empty string and is cached.
        if (displayName == null)
            displayName = !StringHelper.isNullOrEmpty(encodedDisplayName) ? EncodingConverter.decodeText(encodedDisplayName) : StringHelper.EMPTY;

        return displayName;
    }

    @Override
    public final void setDisplayName(String value) {
        // Cleared first because normalizeDisplayName only writes encodedDisplayName for a
        // non-empty name; otherwise a blank name would keep the old encoded form.
        encodedDisplayName = null;
        this.displayName = value;
        normalizeDisplayName();
        originalAddressString = null;
        hashCache = null;
    }

    public final String getUser() {
        return user;
    }

    public final String getHost() {
        return host;
    }

    @Override
    public final String getAddress() {
        // Rebuilt from user and host only when both exist; otherwise the result stays null.
        if (address == null)
            buildAddress();

        return address;
    }

    @Override
    public final void setAddress(String value) {
        ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[]{}));
        // user and host are cleared so that splitUserHost fills them only from the new value.
        host = null;
        user = null;
        assignAddress(value);
        originalAddressString = null;
        hashCache = null;
    }

    public final String getOriginalAddressString() {
        if (originalAddressString == null)
            return getAddress();

        return originalAddressString;
    }

    final void setOriginalAddressString(String value) {
        originalAddressString = value;
        hashCache = null;
    }

    /**
     * A single address acts as a one-item set: the count is always 1 and get_Item returns this for
     * any index.
     */
    public final int getCount() {
        return 1;
    }

    final String getAngleAddress() {
        StringAccumulator sb = new StringAccumulator();
        sb.append('<');
        sb.append(this.getAddress());
        sb.append('>');
        return sb.toString();
    }

    public final MailAddress get_Item(int i) {
        return this;
    }

    public final int getParticipationStatus() {
        // A missing entry or an empty value reads as 0; otherwise the value is mapped through
        // toStatusCode.
        HeaderKeys participationStatus = properties.findByName(HeaderKeys.flagName);
        if (participationStatus == null || StringHelper.isNullOrEmpty(participationStatus.getValue()))
            return 0;

        return toStatusCode((FlagKind) participationStatus);
    }

    public final void setParticipationStatus(int value) {
        // The old entry is removed first, so at most one entry with this name is left after the
        // add.
        properties.removeByName(HeaderKeys.flagName);
        properties.add(fromStatusCode(value));
    }

    private final ElementContext properties = new ElementContext();

    final ElementContext getProperties()
    {
        return properties;
    }

    private final ObjectIdentifier objectId = new ObjectIdentifier();

    public final ObjectIdentifier getId() {
        return objectId;
    }

    /**
     * Starts as true and is carried over by copy.
     */
    private boolean strictFormat = true;

    final boolean getStrictFormat()
    {
        return strictFormat;
    }
    final void setStrictFormat(boolean value)
    {
        strictFormat = value;
    }

    public static MailAddress to_MailAddress(String address) {
        // An empty string also throws ArgumentNullException; parsing is strict, so malformed text
        // throws FormatException.
        if (StringHelper.isNullOrEmpty(address))
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        return new MailAddress(address);
    }

    public static MailAddress to_MailAddress(MailAddressCollection addresses) {
        if (addresses == null || addresses.size() < 1)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        // Returns a copy of the first item, so changing the result leaves the collection's item
        // untouched.
        return addresses.get_Item(0).copy();
    }

    final String toFormattedString(String commentDelimiter)
    {
        if (!StringHelper.isNullOrEmpty(encodedDisplayName)) {
            StringAccumulator sb = new StringAccumulator();
            sb.append(commentDelimiter);
            sb.append(this.getDisplayName());
            sb.append(commentDelimiter);
            if (!StringHelper.isNullOrEmpty(this.getAddress())) {
                sb.append(" <");
                sb.append(this.getAddress());
                sb.append('>');
            }

            return sb.toString();
        }
        else
            return this.getAddress();
    }

    @Override
    public String toString() {
        return toFormattedString("\"");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        // Two distinct objects count as equal when their hash codes match, and hashCode hashes the
        // lower-cased toString, so case differences are ignored.
        return this.hashCode() == obj.hashCode();
    }

    private Integer hashCache;

    @Override
    public int hashCode() {
        if (this.hashCache == null)
            this.hashCache = toString().toLowerCase().hashCode();

        return hashCache;
    }

    /**
     * Tries strict parsing first; on any RuntimeException it keeps the raw text. For example
     * "nobody" fails the '@' check and is stored as the address with user and host left null.
     */
    static MailAddress createLenient(String address, String displayName, boolean ignoreErrors) {
        if (StringHelper.isNullOrEmpty(address))
            address = StringHelper.EMPTY;

        MailAddress mailAddress = new MailAddress();
        mailAddress.encoding = null;
        mailAddress.displayName = displayName;

        if (address.length() > 0) {
            try
            {
                mailAddress.assignAddress(address);
            }
            catch (RuntimeException ex) {
                // keep the raw address when it cannot be parsed
                mailAddress.address = address;
                mailAddress.splitUserHost(address);
                mailAddress.normalizeDisplayName();
            }
        }
        else
        {
            mailAddress.address = address;
            mailAddress.splitUserHost(address);
            mailAddress.normalizeDisplayName();
        }

        return mailAddress;
    }


    static MailAddress parse(String s) {
        // Both shortcuts delegate to createWithEncoding with a null encoding, which keeps plain
        // ASCII names unencoded.
        return createWithEncoding(s, null, null);
    }

    static MailAddress create(String s, String displayName) {
        return createWithEncoding(s, displayName, null);
    }

    /**
     * Follows the same strict-then-raw fallback as createLenient, but also stores the given
     * display name encoding before parsing.
     */
    static MailAddress createWithEncoding(String address, String displayName, TextEncoding displayNameEncoding) {
        if (StringHelper.isNullOrEmpty(address))
            address = StringHelper.EMPTY;

        MailAddress mailAddress = new MailAddress();
        mailAddress.encoding = displayNameEncoding;
        mailAddress.displayName = displayName;

        if (address.length() > 0) {
            try
            {
                mailAddress.assignAddress(address);
            }
            catch (RuntimeException ex) {
                // keep the raw address when it cannot be parsed
                mailAddress.address = address;
                mailAddress.splitUserHost(address);
                mailAddress.normalizeDisplayName();
            }
        }
        else
        {
            mailAddress.address = address;
            mailAddress.splitUserHost(address);
            mailAddress.normalizeDisplayName();
        }

        return mailAddress;
    }

    /**
     * Copies name, encoding, encoded name, address, user, host and the strict flag.
     * originalAddressString, the cached hash, properties and id are not copied, so the copy starts
     * with its own properties and id.
     */
    final MailAddress copy() {
        MailAddress mailAddress = new MailAddress();

        mailAddress.displayName = this.displayName;
        mailAddress.encoding = this.encoding;
        mailAddress.encodedDisplayName = this.encodedDisplayName;
        mailAddress.address = this.address;
        mailAddress.user = this.user;
        mailAddress.host = this.host;
        mailAddress.setStrictFormat(getStrictFormat());

        return mailAddress;
    }

    final void applyEncoding(TextEncoding encoding) {
        // Acts only when the display name is not valid ASCII header text; a plain name keeps its
        // current encoding.
        if (displayName != null && !EncodingConverter.isValidAsciiHeader(displayName, false))
        {
            try
            {
                this.encoding = encoding;
                normalizeDisplayName();
                if (this.encoding == null)
                    this.encoding = CodePages.getEncodingByName(EncodingConverter.defaultEncodingName);
            }
            catch (RuntimeException ex)
            {
                // If normalizing fails, the fallback encoding replaces the requested one.
                this.encoding = new FallbackTextEncoding();
            }
        }
        hashCache = null;
    }

    final String toEncodedString() {
        String result;

        if (!StringHelper.isNullOrEmpty(encodedDisplayName)) {
            StringAccumulator sb = new StringAccumulator();
            try {
                // If the stored encoded name cannot be appended, it is re-encoded from displayName
                // with the current encoding and appended again.
                AddressSyntax.appendText(encodedDisplayName, sb);
            }
            catch (RuntimeException e)
            {
                sb = new StringAccumulator();
                encodedDisplayName = EncodingConverter.encodeText(displayName, encoding, !EncodingConverter.isUnicodeEncoding(encoding));
                AddressSyntax.appendText(encodedDisplayName, sb);
            }

            sb.append(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
            if (!StringHelper.isNullOrEmpty(address)) {
                sb.append(" <");
                sb.append(this.getAddress());
                sb.append('>');
            }
            result = sb.toString();
        }
        else
            result = this.getAddress();

        // When the address itself holds a character flagged by AddressSyntax.isSpecialChar, the
        // whole result is replaced by the encoded text of either the bare address or the formatted
        // name and address.
        if (!StringHelper.isNullOrEmpty(address) && needsEncoding(address)) {
            StringAccumulator sb = new StringAccumulator();
            AddressSyntax.appendText(EncodingConverter.encodeText(StringHelper.isNullOrEmpty(this.getDisplayName()) ? this.getAddress() : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{this.getDisplayName(), this.getAddress()}), encoding, !EncodingConverter.isUnicodeEncoding(encoding)), sb);
            result = sb.toString();
        }

        return result;
    }
    /**
     * Parsing runs first because it may set displayName from the text, and normalizing must see
     * that name.
     */
    private void assignAddress(String value) {
        parseAddressString(value);
        normalizeDisplayName();
    }

    private void normalizeDisplayName() {
        if (!StringHelper.isNullOrEmpty(this.displayName)) {
            // One pair of surrounding quotes is dropped and then the text is trimmed, so "\" Bob
            // \"" becomes "Bob".
            if (this.displayName.length() > 1 && this.displayName.charAt(0) == '"' && this.displayName.charAt(this.displayName.length() - 1) == '"')
                this.displayName = StringHelper.substring(this.displayName, 1, this.displayName.length() - 2);

            this.displayName = StringHelper.trim(this.displayName);
        }

        if (!StringHelper.isNullOrEmpty(this.displayName))
        {
            if (EncodingConverter.isValidAsciiHeader(this.displayName, false) && this.encoding == null)
                this.encodedDisplayName = this.displayName;
            else {
                if (this.encoding == null)
                    this.encoding = CodePages.getEncodingByName(EncodingConverter.defaultEncodingName);

                // The last argument is true for encodings that are not Unicode ones.
                this.encodedDisplayName = EncodingConverter.encodeText(this.displayName, this.encoding, !EncodingConverter.isUnicodeEncoding(this.encoding));
            }
        }
    }

    /**
     * Tells whether the display name or the address holds characters outside ASCII.
     */
    final boolean hasUnicodeChars() {
        String[] parts = { getDisplayName(), getAddress() };
        for (String part : parts) {
            // getAddress can return null when user or host was never set.
            if (part == null)
                continue;
            for (int i = 0; i < part.length(); i++) {
                if (part.charAt(i) > 127)
                    return true;
            }
        }
        return false;
    }

    /**
     * True at the first character that AddressSyntax flags as special; an empty string gives
     * false.
     */
    private boolean needsEncoding(String s) {
        for (int i = 0;i < s.length();i++) {
            if (AddressSyntax.isSpecialChar(s.charAt(i)))
                return true;
        }
        return false;
    }

    private void splitUserHost(String address) {
        if (address == null)
            return;

        // Splits at the first '@', so "a@b@c" gives user "a" and host "b@c"; text with no '@'
        // leaves user and host as they were.
        int pos = StringHelper.indexOf(address, '@');
        if (pos > -1){
            user = StringHelper.substring(address, 0, pos);
            host = StringHelper.substring(address, pos + 1);
        }
    }

    private void parseAddressString(String value) {
        //handle 'display name <user@domain>' case
        int pos = StringHelper.indexOf(value, '<');
        String possibleDisplayName = null;
        if (pos >= 0) {
            if (pos > 0)
                possibleDisplayName = StringHelper.substring(value, 0, pos - 1);
            value = StringHelper.substring(value, pos);
        }
        //handle '"display name" user@domain' case
        else if (StringHelper.startsWith(value, "\"")) {
            pos = StringHelper.indexOf(value, '"', 1);
            if (pos < value.length() - 1 && value.charAt(pos + 1) == ' ') {
                possibleDisplayName = StringHelper.substring(value, 1, pos - 1);
                value = StringHelper.substring(value, pos + 2);
            }
        }
        // A display name given to a constructor wins over one found in the text.
        if (displayName == null)
            displayName = possibleDisplayName;
        //display name was set in a constructor
        //check it for correct format
        validateQuotes(displayName);
        //now check the address itself
        if ((StringHelper.startsWith(value, ".")) || (StringHelper.endsWith(value, ".")) || (StringHelper.contains(value, ".."))
                || (!StringHelper.contains(value, "@")) || (StringHelper.contains(value, ","))) {
            throw new FormatException("The specified string is not in the form required for an e-mail address.");
        }

        int[] index = {0};
        // encodedDisplayName goes in and comes back through this array, so extractAddress can
        // replace it.
        String[] addressRef = { this.encodedDisplayName };
        this.address = AddressSyntax.extractAddress(value, index, addressRef);
        int nameIndex = index[0];
        this.encodedDisplayName = addressRef[0];

        splitUserHost(this.address);
    }

    /**
     * Inside the trimmed name, a backslash followed by a backslash or quote is skipped as a pair.
     * Any other backslash or quote is allowed only at the first or last position: "\"Bob\""
     * passes, "Bo\\\"b" passes, and "Bo\"b" throws FormatException.
     */
    private void validateQuotes(String value) {
        if (StringHelper.isNullOrEmpty(value))
            return;

        value = StringHelper.trim(value);

        int pos = 0;
        while (pos < value.length()) {
            //handle escaped characters
            //\\ or \"
            if (value.charAt(pos) == '\\') {
                pos += 1;
                if (value.charAt(pos) == '\\' || value.charAt(pos) == '"') {
                    pos += 1;
                    continue;
                }
            }
            if ((value.charAt(pos) == '\\' || value.charAt(pos) == '"') && (pos > 0 && pos < value.length() - 1))
                throw new FormatException("The specified string is not in the form required for an e-mail address.");
            pos += 1;
        }
    }
    private void buildAddress() {
        // Leaves address null unless both parts exist; the user part goes through appendText and
        // the host through appendDomain.
        if (user == null || host == null)
            return;

        StringAccumulator sb = new StringAccumulator();
        AddressSyntax.appendText(getUser(), sb);
        sb.append('@');
        AddressSyntax.appendDomain(getHost(), sb);

        address = sb.toString();
    }

    private static int toStatusCode(FlagKind status) {
        // Indices 0 to 3 from participationStatusMap become codes 1 to 4; any other lookup result
        // gives 0.
        switch (participationStatusMap.lookup(status.getValue())) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }
    private static HeaderKeys fromStatusCode(int statusCode)
    {
        // Codes 1, 2, 3 and 4 map to SECOND, FOURTH, THIRD and FIFTH; every other value, including
        // 0, maps to FIRST.
        switch (statusCode)
        {
            case 1:
                return FlagKind.SECOND;
            case 2:
                return FlagKind.FOURTH;
            case 3:
                return FlagKind.THIRD;
            case 4:
                return FlagKind.FIFTH;
            default:
                return FlagKind.FIRST;
        }
    }

    /**
     * Four names whose positions give the 0 to 3 indices that toStatusCode switches on.
     */
    private static final CharsetMap participationStatusMap = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));


}
