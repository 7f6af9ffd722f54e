/*
 * Renders a contact's entries into one string. convert reads the flags bitmask to choose which
 * sections run. Each private write method looks entries up by name in the ContactEntryCollection
 * and appends them to one shared StringAccumulator through a per-field template. A template comes
 * from the fieldNames dictionary, keyed by MhtTemplateName.Contact constants; when that key is
 * absent, it is built by formatting resourceFormat with the key. Entry types carried in parameters
 * are classified through the shared static keywordTable.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

/// <summary>
/// Internal class to write contact MHT.
/// </summary>
class MhtContactWriter {
    /**
     * Fallback format used whenever fieldNames has no template for a key: it is formatted with the
     * MhtTemplateName key, and the result serves as that field's template.
     */
    private final String resourceFormat;
    /**
     * Per-field templates keyed by MhtTemplateName.Contact constants; each is used as a format
     * string whose first argument is the entry value.
     */
    private final StringDictionary fieldNames;
    /**
     * Bitmask of sections to write. Bits 0x01 to 0x80 each enable one section, and 0x100 enables
     * all of them whatever the other bits are.
     */
    private final int flags;

    /**
     * With an empty dictionary every template comes from the resourceFormat fallback, and flags
     * 0x100 turns every section on.
     */
    MhtContactWriter() {
        this.fieldNames = new StringDictionary();
        this.resourceFormat = ResourceStringDecoder.decode(new byte[]{});
        this.flags = 0x100;
    }

    /// <summary>
    /// Initializes a new instance of the MhtContactWriter class
    /// </summary>
    /// <param name="fieldNames">Names of contact fields.</param>
    /// <param name="resourceFormat">The loaded contact resource format.</param>
    /// <param name="flags">Flags of fields to save.</param>
    MhtContactWriter(StringDictionary fieldNames, String resourceFormat, int flags) {
        this.fieldNames = fieldNames;
        this.resourceFormat = resourceFormat;
        this.flags = flags;
    }

    /// <summary>
    /// Converts ContactEntryCollection to HTML.
    /// </summary>
    /// <param name="contactEntries">The contact entries.</param>
    /// <returns>The HTML string.</returns>
    public final String convert(ContactEntryCollection contactEntries) {
        // Rejects a null collection before any section runs, so the write methods can call
        // contains, getByName and getAllByName on it without checks.
        ArgumentChecks.checkNotNull(contactEntries, ResourceStringDecoder.decode(new byte[]{}));

        // With this bit set, all eight section tests below pass, so the per-section bits only
        // matter when it is clear. For example, flags 0x21 writes only names and emails, while
        // 0x121 writes everything.
        final boolean allFields = (this.flags & 0x100) == 0x100;
        final boolean name = (this.flags & 0x01) == 0x01;
        final boolean personalDetails = (this.flags & 0x02) == 0x02;
        final boolean work = (this.flags & 0x04) == 0x04;
        final boolean address = (this.flags & 0x08) == 0x08;
        final boolean phone = (this.flags & 0x10) == 0x10;
        final boolean email = (this.flags & 0x20) == 0x20;
        final boolean dates = (this.flags & 0x40) == 0x40;
        final boolean userFields = (this.flags & 0x80) == 0x80;

        // One accumulator is shared by every section, so the output order is exactly the order of
        // the calls below, not the order of entries in the collection.
        StringAccumulator sb = new StringAccumulator(0x400);

        if (allFields || name) {
            this.writeNames(sb, contactEntries);
        }

        if (allFields || personalDetails) {
            this.writePersonalDetails(sb, contactEntries);
        }

        if (allFields || work) {
            this.writeWork(sb, contactEntries);
        }

        if (allFields || address) {
            this.writeAddresses(sb, contactEntries);
        }

        if (allFields || phone) {
            this.writePhones(sb, contactEntries);
        }

        if (allFields || email) {
            this.writeEmails(sb, contactEntries);
        }

        if (allFields || dates) {
            this.writeDates(sb, contactEntries);
        }

        if (allFields || userFields) {
            this.writeUserFields(sb, contactEntries);
        }

        // This entry is written whatever the flags are, after all sections, and it is appended raw
        // after a fixed prefix rather than through a field template.
        if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            String text = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
            // The six replacements run in sequence, so each later one works on the output of the
            // earlier ones; reordering them can change the result.
            text = StringHelper.replace(text, ResourceStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
            text = StringHelper.replace(text, ResourceStringDecoder.decode(new byte[]{}), TimeStamps.getNewLine());
            text = StringHelper.replace(text, ResourceStringDecoder.decode(new byte[]{}), ".");
            text = StringHelper.replace(text, ResourceStringDecoder.decode(new byte[]{}), ",");
            text = StringHelper.replace(text, ResourceStringDecoder.decode(new byte[]{}), ":");
            text = StringHelper.replace(text, ResourceStringDecoder.decode(new byte[]{}), ";");

            sb.append(ResourceStringDecoder.decode(new byte[]{}));
            sb.append(text);
        }

        return sb.toString();
    }

    /**
     * Only entries with at least one parameter are considered. The first parameter alone decides
     * the slot: lookup results 0 to 3 select user fields 1 to 4, and any other result leaves
     * fieldName null, so nothing is written.
     */
    private void writeUserFields(StringAccumulator sb, ContactEntryCollection contactEntries) {
        ContactEntry[] userFields = contactEntries.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        for (ContactEntry userField : userFields) {
            if (userField.getParameters() != null && userField.getParameters().length > 0) {
                String fieldName = null;
                switch (keywordTable.lookup(userField.getParameters()[0])) {
                    case 0:
                        fieldName = this.fieldNames.get_Item(MhtTemplateName.Contact.USER_FIELD_1);
                        if (fieldName == null) {
                            fieldName = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.USER_FIELD_1});
                        }
                        break;
                    case 1:
                        fieldName = this.fieldNames.get_Item(MhtTemplateName.Contact.USER_FIELD_2);
                        if (fieldName == null) {
                            fieldName = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.USER_FIELD_2});
                        }
                        break;
                    case 2:
                        fieldName = this.fieldNames.get_Item(MhtTemplateName.Contact.USER_FIELD_3);
                        if (fieldName == null) {
                            fieldName = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.USER_FIELD_3});
                        }
                        break;
                    case 3:
                        fieldName = this.fieldNames.get_Item(MhtTemplateName.Contact.USER_FIELD_4);
                        if (fieldName == null) {
                            fieldName = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.USER_FIELD_4});
                        }
                        break;
                }

                // A template that is empty, or a parameter that matched no slot, skips the entry
                // instead of appending an empty format.
                if (StringHelper.isNullOrEmpty(fieldName) == false) {
                    sb.appendFormat(fieldName, new Object[]{userField.getValue()});
                }
            }
        }
    }

    /**
     * Writes the birthday, then the anniversary, each only when its value parses as a date and
     * always formatted with toLongDateString.
     */
    private void writeDates(StringAccumulator sb, ContactEntryCollection contactEntries) {
        // DateTime is passed to the parsing calls through a one-element array, which serves as an
        // out parameter. The parsed value is copied back with CloneTo after the call.
        DateTime dateTime = new DateTime();
        // The birthday template is resolved up front even when no birthday is found; the
        // anniversary template below is resolved only after a successful parse.
        String birthdayField = this.fieldNames.get_Item(MhtTemplateName.Contact.BIRTHDAY);
        if (birthdayField == null) {
            birthdayField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.BIRTHDAY});
        }

        DateTime[] dateTimes = {dateTime};
        // Short-circuit evaluation means tryParseDate runs only if the entry exists, and the date
        // is appended only when gotDate is true.
        boolean gotDate = contactEntries.contains(ResourceStringDecoder.decode(new byte[]{})) && contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).tryParseDate(dateTimes);
        dateTimes[0].CloneTo(dateTime);
        if (gotDate) {
            sb.appendFormat(birthdayField, new Object[]{dateTime.toLongDateString()});
        }

        /// Anniversary
        String input = StringHelper.EMPTY;
        // The four entry names are tried in order, and the first one present supplies the
        // anniversary text; values of later names are ignored even if present.
        if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            input = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        } else if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            input = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        } else if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            input = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        } else if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            input = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        }

        DateTime anniversary = new DateTime();
        DateTime[] anniversaries = {anniversary};
        // A general parse is tried first; the fixed-format exact parse is the fallback only when
        // that fails. Empty input skips both parses.
        gotDate = StringHelper.isNullOrEmpty(input) == false && (DateTime.tryParse(input, anniversaries) ||
                DateTime.tryParseExact(input, ResourceStringDecoder.decode(new byte[]{}), null, 0, anniversaries));
        anniversaries[0].CloneTo(anniversary);

        if (gotDate) {
            String anniversaryField = this.fieldNames.get_Item(MhtTemplateName.Contact.ANNIVERSARY);
            if (anniversaryField == null) {
                anniversaryField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.ANNIVERSARY});
            }
            sb.appendFormat(anniversaryField, new Object[]{anniversary.toLongDateString()});
        }
    }

    /**
     * Writes at most three addresses, in collection order, using the EMAIL, EMAIL_2 and EMAIL_3
     * templates. For example, four matching entries produce three lines, and the fourth is not
     * written.
     */
    private void writeEmails(StringAccumulator sb, ContactEntryCollection contactEntries) {
        ContactEntry[] emails = contactEntries.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (emails.length > 0) {
            String field = this.fieldNames.get_Item(MhtTemplateName.Contact.EMAIL);
            if (field == null) {
                field = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.EMAIL});
            }
            sb.appendFormat(field, new Object[]{emails[0].getValue()});
            if (emails.length > 1) {
                field = this.fieldNames.get_Item(MhtTemplateName.Contact.EMAIL_2);
                if (field == null) {
                    field = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.EMAIL_2});
                }
                sb.appendFormat(field, new Object[]{emails[1].getValue()});
                if (emails.length > 2) {
                    field = this.fieldNames.get_Item(MhtTemplateName.Contact.EMAIL_3);
                    if (field == null) {
                        field = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.EMAIL_3});
                    }
                    sb.appendFormat(field, new Object[]{emails[2].getValue()});
                }
            }
        }
    }

    /**
     * The first entry is written whole with the full-name template. The second is split by
     * ContactEntry.splitValues into positional parts.
     */
    private void writeNames(StringAccumulator sb, ContactEntryCollection contactEntries) {
        String nameField = this.fieldNames.get_Item(MhtTemplateName.Contact.FULL_NAME);
        if (nameField == null) {
            nameField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.FULL_NAME});
        }

        String name;

        if (contactEntries.contains("")) {
            name = contactEntries.getByName("").getValue();
            sb.appendFormat(nameField, new Object[]{name});
        }

        if (contactEntries.contains("")) {
            name = contactEntries.getByName("").getValue();
            // Parts are positional: index 0 is written as last name, 1 as first name and 2 as
            // middle name. For example, a value that splits into three parts writes all three,
            // while one part writes only the last name. Any parts past index 2 are not written.
            String[] names = ContactEntry.splitValues(name);
            if (names.length > 0) {
                nameField = this.fieldNames.get_Item(MhtTemplateName.Contact.LAST_NAME);
                if (nameField == null) {
                    nameField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.LAST_NAME});
                }
                sb.appendFormat(nameField, new Object[]{names[0]});

                if (names.length > 1) {
                    nameField = this.fieldNames.get_Item(MhtTemplateName.Contact.FIRST_NAME);
                    if (nameField == null) {
                        nameField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.FIRST_NAME});
                    }
                    sb.appendFormat(nameField, new Object[]{names[1]});

                    if (names.length > 2) {
                        nameField = this.fieldNames.get_Item(MhtTemplateName.Contact.MIDDLE_NAME);
                        if (nameField == null) {
                            nameField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.MIDDLE_NAME});
                        }
                        sb.appendFormat(nameField, new Object[]{names[2]});
                    }
                }
            }
        }
    }

    /**
     * Writes spouse, hobbies, gender and home pages in that order; spouse and hobbies are skipped
     * when empty.
     */
    private void writePersonalDetails(StringAccumulator sb, ContactEntryCollection contactEntries) {
        String spouseField = this.fieldNames.get_Item(MhtTemplateName.Contact.SPOUSE_PARTNER);
        if (spouseField == null) {
            spouseField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.SPOUSE_PARTNER});
        }

        String spouse = null;
        // The four names are tried in order, and the first one present wins; this else-if chain
        // stops at the first match.
        if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            spouse = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        } else if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            spouse = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        } else if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            spouse = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        } else if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            spouse = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        }

        if (StringHelper.isNullOrEmpty(spouse) == false) {
            sb.appendFormat(spouseField, new Object[]{spouse});
        }

        String hobbiesField = this.fieldNames.get_Item(MhtTemplateName.Contact.HOBBIES);
        if (hobbiesField == null) {
            hobbiesField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.HOBBIES});
        }

        String hobbies = null;
        // These two checks are independent, not else-if, so when both entries exist the second
        // value overwrites the first.
        if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            hobbies = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        }
        if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            hobbies = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        }

        if (StringHelper.isNullOrEmpty(hobbies) == false) {
            sb.appendFormat(hobbiesField, new Object[]{hobbies});
        }

        // Unlike spouse and hobbies, gender is appended whenever the entry exists, even if its
        // value is empty.
        if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            String genderField = this.fieldNames.get_Item(MhtTemplateName.Contact.GENDER);
            if (genderField == null) {
                genderField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.GENDER});
            }
            sb.appendFormat(genderField, new Object[]{contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue()});
        }

        // Each home-page entry can be written twice, once as personal and once as business, if its
        // parameters carry both keywords.
        ContactEntry[] homePages = contactEntries.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (homePages != null) {
            String[] parts;
            for (ContactEntry homePage : homePages) {
                // home and business are reset per entry but gathered across all of that entry's
                // parameters, so keywords may be split over several parameters.
                if (homePage.getParameters() != null) {
                    boolean home = false, business = false;
                    for (String type : homePage.getParameters()) {
                        if (StringHelper.isNullOrEmpty(type)) {
                            continue;
                        }

                        // For a parameter with the prefix, only the text after the first "=" is
                        // used, split on commas. If there is no "=", indexOf gives -1, so
                        // substring starts at 0 and the whole parameter is kept. A value such as
                        // "a, b" becomes "a" and " b", and each part is trimmed before lookup.
                        if (StringHelper.startsWith(type, ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                            type = StringHelper.substring(type, StringHelper.indexOf(type, "=") + 1);
                            parts = StringHelper.split(type, ',');
                        } else {
                            parts = new String[]{type};
                        }

                        for (String partType : parts) {
                            // Lookup result 4 marks the entry as business and 5 as home; any other
                            // result is ignored.
                            switch (keywordTable.lookup(StringHelper.trim(partType))) {
                                case 4:
                                    business = true;
                                    break;
                                case 5:
                                    home = true;
                                    break;
                            }
                        }
                    } //// foreach

                    if (home) {
                        String homePageField = this.fieldNames.get_Item(MhtTemplateName.Contact.PERSONAL_HOME_PAGE);
                        if (homePageField == null) {
                            homePageField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.PERSONAL_HOME_PAGE});
                        }
                        sb.appendFormat(homePageField, new Object[]{homePage.getValue()});
                    }

                    if (business) {
                        String homePageField = this.fieldNames.get_Item(MhtTemplateName.Contact.BUSINESS_HOME_PAGE);
                        if (homePageField == null) {
                            homePageField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.BUSINESS_HOME_PAGE});
                        }
                        sb.appendFormat(homePageField, new Object[]{homePage.getValue()});
                    }
                }
            }
        }
    }

    /**
     * Writes the job title whole, then splits the second entry into company (part 0) and
     * department (part 1), then writes the profession if one is found.
     */
    private void writeWork(StringAccumulator sb, ContactEntryCollection contactEntries) {
        String jobTitleField = this.fieldNames.get_Item(MhtTemplateName.Contact.JOB_TITLE);
        if (jobTitleField == null) {
            jobTitleField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.JOB_TITLE});
        }

        String jobTitle;

        if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            jobTitle = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
            sb.appendFormat(jobTitleField, new Object[]{jobTitle});
        }

        if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            jobTitle = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
            // Parts beyond index 1 are not written; an empty split result writes neither company
            // nor department.
            String[] jobTitles = ContactEntry.splitValues(jobTitle);
            if (jobTitles.length > 0) {
                jobTitleField = this.fieldNames.get_Item(MhtTemplateName.Contact.COMPANY);
                if (jobTitleField == null) {
                    jobTitleField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.COMPANY});
                }
                sb.appendFormat(jobTitleField, new Object[]{jobTitles[0]});

                if (jobTitles.length > 1) {
                    jobTitleField = this.fieldNames.get_Item(MhtTemplateName.Contact.DEPARTMENT);
                    if (jobTitleField == null) {
                        jobTitleField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.DEPARTMENT});
                    }

                    sb.appendFormat(jobTitleField, new Object[]{jobTitles[1]});
                }
            }
        }

        String profession = null;
        // The first of two names that is present supplies the profession, and an empty value
        // writes nothing.
        if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            profession = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        } else if (contactEntries.contains(ResourceStringDecoder.decode(new byte[]{}))) {
            profession = contactEntries.getByName(ResourceStringDecoder.decode(new byte[]{})).getValue();
        }

        if (StringHelper.isNullOrEmpty(profession) == false) {
            String professionField = this.fieldNames.get_Item(MhtTemplateName.Contact.PROFESSION);
            if (professionField == null) {
                professionField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.PROFESSION});
            }
            sb.appendFormat(professionField, new Object[]{profession});
        }
    }

    /**
     * The other-address template is resolved once before the loop, because case 6 reuses it for
     * every match. Business and home templates are resolved at the point of use.
     */
    private void writeAddresses(StringAccumulator sb, ContactEntryCollection contactEntries) {
        String addressField = this.fieldNames.get_Item(MhtTemplateName.Contact.OTHER_ADDRESS);
        if (addressField == null) {
            addressField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.OTHER_ADDRESS});
        }

        // An entry is appended once for every matching keyword across its parameters. For example,
        // parameters that yield both result 4 and result 5 write the same address under both
        // business and home.
        ContactEntry[] addresses = contactEntries.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (addresses != null) {
            String[] details;
            for (ContactEntry address : addresses) {
                if (address.getParameters() != null) {
                    for (String type : address.getParameters()) {
                        if (StringHelper.isNullOrEmpty(type)) {
                            continue;
                        }

                        // Both branches split on commas, so a parameter without the prefix may
                        // still list several keywords. With the prefix, only the text after the
                        // first "=" is split.
                        if (StringHelper.startsWith(type, ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                            type = StringHelper.substring(type, StringHelper.indexOf(type, "=") + 1);
                            details = StringHelper.split(type, ',');
                        } else {
                            details = StringHelper.split(type, ',');
                        }

                        for (String part : details) {
                            // Lookup result 4 selects the business template, 5 the home template
                            // and 6 the other-address template; other results are skipped.
                            switch (keywordTable.lookup(StringHelper.trim(part))) {
                                case 4: {
                                    String businessField = this.fieldNames.get_Item(MhtTemplateName.Contact.BUSINESS_ADDRESS);
                                    if (businessField == null) {
                                        businessField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.BUSINESS_ADDRESS});
                                    }
                                    sb.appendFormat(businessField, new Object[]{StringHelper.trimChars(address.getValue(), new char[]{})});

                                    break;
                                }
                                case 5: {
                                    String homeField = this.fieldNames.get_Item(MhtTemplateName.Contact.HOME_ADDRESS);
                                    if (homeField == null) {
                                        homeField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.HOME_ADDRESS});
                                    }

                                    sb.appendFormat(homeField, new Object[]{StringHelper.trimChars(address.getValue(), new char[]{})});

                                    break;
                                }
                                case 6: {
                                    sb.appendFormat(addressField, new Object[]{StringHelper.trimChars(address.getValue(), new char[]{})});

                                    break;
                                }
                            }
                        }
                    } //// foreach (string type in address.Types)
                }
            } //// foreach (ContactEntry address in addresses)
        }
    }

    /**
     * The fax template is resolved before the loop; business, home and mobile templates are
     * resolved when a matching type is met.
     */
    private void writePhones(StringAccumulator sb, ContactEntryCollection contactEntries) {
        String phoneField = this.fieldNames.get_Item(MhtTemplateName.Contact.BUSINESS_FAX);
        if (phoneField == null) {
            phoneField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.BUSINESS_FAX});
        }
        ContactEntry[] phoneEntries = contactEntries.getAllByName(ResourceStringDecoder.decode(new byte[]{}));
        if (phoneEntries != null) {
            String[] details;
            String key;
            // Each phone is written once as fax if any parameter or comma-separated subtype equals
            // the fax keyword. Otherwise its collected types are each looked up and may write it
            // several times, under business, home or mobile.
            for (ContactEntry phone : phoneEntries) {
                // types is rebuilt for every phone, so keywords from one entry never carry over to
                // the next.
                List<String> types = new List();
                String type;
                boolean fax = false;
                for (int index = 0; index < phone.getParameters().length; index++) {
                    type = phone.getParameters()[index];
                    if (StringHelper.isNullOrEmpty(type)) {
                        continue;
                    }

                    // After the prefix, the text following the first "=" is split on commas and
                    // each subtype is compared with the fax keyword.
                    if (StringHelper.startsWith(type, ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                        key = StringHelper.substring(type, StringHelper.indexOf(type, "=") + 1);
                        details = StringHelper.split(key, ',');
                        for (String subType : details) {
                            if (StringHelper.equals(subType, ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                                fax = true;
                                // This break leaves only the subtype loop; the check below is
                                // needed to stop scanning the remaining parameters too.
                                break;
                            }
                        } //// foreach

                        if (fax) {
                            break;
                        }

                        // Reached only when no subtype was fax; all subtypes are kept, untrimmed,
                        // for the lookup pass after the loop.
                        types.addRange(Array.toGenericList(details));
                    } else if (StringHelper.equals(type, ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
                        fax = true;
                        break;
                    } else {
                        types.addItem(type);
                    }
                } //// foreach

                // Once fax is set, any types gathered before it are ignored, and the phone is
                // written only with the fax template.
                if (fax) {
                    sb.appendFormat(phoneField, new Object[]{phone.getValue()});
                } else {
                    for (String part : types) {
                        // Each collected type is trimmed before lookup. Result 4 writes the
                        // business template, 5 the home template and 7 the mobile template; any
                        // other result writes nothing for that type.
                        switch (keywordTable.lookup(StringHelper.trim(part))) {
                            case 4: {
                                String businessField = this.fieldNames.get_Item(MhtTemplateName.Contact.BUSINESS);
                                if (businessField == null) {
                                    businessField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.BUSINESS});
                                }
                                sb.appendFormat(businessField, new Object[]{phone.getValue()});

                                break;
                            }
                            case 5: {
                                String homeField = this.fieldNames.get_Item(MhtTemplateName.Contact.HOME);
                                if (homeField == null) {
                                    homeField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.HOME});
                                }
                                sb.appendFormat(homeField, new Object[]{phone.getValue()});

                                break;
                            }
                            case 7: {
                                String mobileField = this.fieldNames.get_Item(MhtTemplateName.Contact.MOBILE);
                                if (mobileField == null) {
                                    mobileField = StringHelper.format(this.resourceFormat, new Object[]{MhtTemplateName.Contact.MOBILE});
                                }
                                sb.appendFormat(mobileField, new Object[]{phone.getValue()});

                                break;
                            }
                        }
                    }
                }
            } //// foreach (ContactEntry phone in phones)
        }
    }

    /**
     * Shared, immutable keyword table for classifying entry parameters. Across the switches above,
     * results 0 to 3 select user-field slots, 4 means business, 5 home, 6 other address and 7
     * mobile.
     */
    private static final CharsetMap keywordTable = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}));
}
