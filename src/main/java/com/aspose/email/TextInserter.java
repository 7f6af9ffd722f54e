/*
 * Splices a caller-supplied string into the inherited text, together with whatever appendMarker
 * adds, and returns the combined string without assigning the text field. insertText picks the
 * splice point by the inherited mode field. Mode 0 searches backward for decoded resource strings
 * in turn. Depending on which one is found, it inserts after the match, wraps pieces with further
 * decoded strings, or wraps the whole text. Any other mode places the marker and then the insert
 * before the last match, or at the end. A null or empty text skips both paths and fills a decoded
 * format template instead.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.Strings;
import com.aspose.email.internal.text.TextBuilder;

class TextInserter extends TextPart {

    @Override
    protected String getMarker() {
        // Decodes the marker from a resource byte array on every call, since no decoded value is
        // cached.
        return ResourceStringDecoder.decode(new byte[]{});
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.aspose.email.TextPart#insertText(java.lang.String)
     */
    @Override
    public String insertText(String insert) {
        if (Strings.isNullOrEmpty(this.text)) {
            // With no existing text, the insert is the only argument to a decoded format template,
            // so no search or appendMarker call happens.
            return Strings.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{insert});
        } else {
            TextBuilder result = new TextBuilder();
            // Mode 0 tries the decoded search strings in order and falls back to the next only
            // when the earlier one is absent.
            if (mode == 0)
            {

                // Searching from the end means only the last occurrence decides where the insert
                // goes.
                int lastQuoteIdx = Strings.lastIndexOf(this.text, ResourceStringDecoder.decode(new byte[]{}), (short) 5);
                if (lastQuoteIdx >= 0) {
                    int tagSeparatorIndex = Strings.indexOf(this.text, ">", lastQuoteIdx, (short) 5);
                    // The insert lands just past the first '>' at or after the match. For example,
                    // a match at 12 with '>' at 30 gives insertPos 31. Without a '>', the position
                    // falls back to six characters past the match start.
                    int insertPos = tagSeparatorIndex > 0 ? tagSeparatorIndex + 1 : lastQuoteIdx + 6;
                    result.append(Strings.substring(this.text, 0, insertPos));
                    result.append(insert);
                    this.appendMarker(result);
                    // Strings.substring takes a start and a length, so text.length() minus
                    // insertPos copies the remainder of the text.
                    result.append(Strings.substring(this.text, insertPos, this.text.length() - insertPos));
                } else if (lastQuoteIdx == -1) {

                    lastQuoteIdx = Strings.lastIndexOf(this.text, ResourceStringDecoder.decode(new byte[]{}), (short) 5);
                    if (lastQuoteIdx >= 0) {
                        int tagSeparatorIndex = Strings.lastIndexOf(this.text, ResourceStringDecoder.decode(new byte[]{}), (short) 5);
                        // The position is the end of the matched string, computed from its decoded
                        // length, so the insert follows the match rather than replacing it.
                        int insertPos = lastQuoteIdx + ResourceStringDecoder.decode(new byte[]{}).length();
                        result.append(Strings.substring(this.text, 0, insertPos));
                        result.append(ResourceStringDecoder.decode(new byte[]{}));
                        result.append(insert);
                        this.appendMarker(result);
                        // When the second search found a positive index, a decoded string is
                        // placed right before that point. Otherwise the decoded string goes at the
                        // very end.
                        if (tagSeparatorIndex > 0) {
                            result.append(Strings.substring(this.text, insertPos, tagSeparatorIndex - insertPos));
                            result.append(ResourceStringDecoder.decode(new byte[]{}));
                            result.append(Strings.substring(this.text, tagSeparatorIndex, this.text.length() - tagSeparatorIndex));
                        } else {
                            result.append(Strings.substring(this.text, insertPos, this.text.length() - insertPos));
                            result.append(ResourceStringDecoder.decode(new byte[]{}));
                        }
                    } else {
                        // Mirrors the branch above, using this search result as the anchor and a
                        // further backward search as the closing point.
                        int tagSeparatorIndex = Strings.lastIndexOf(this.text, ResourceStringDecoder.decode(new byte[]{}), (short) 5);
                        if (tagSeparatorIndex >= 0) {
                            lastQuoteIdx = Strings.lastIndexOf(this.text, ResourceStringDecoder.decode(new byte[]{}), (short) 5);
                            int insertPos = tagSeparatorIndex + ResourceStringDecoder.decode(new byte[]{}).length();
                            result.append(Strings.substring(this.text, 0, insertPos));
                            result.append(ResourceStringDecoder.decode(new byte[]{}));
                            result.append(insert);
                            this.appendMarker(result);
                            if (lastQuoteIdx > 0) {
                                result.append(Strings.substring(this.text, insertPos, lastQuoteIdx - insertPos));
                                result.append(ResourceStringDecoder.decode(new byte[]{}));
                                result.append(Strings.substring(this.text, lastQuoteIdx, this.text.length() - lastQuoteIdx));
                            } else {
                                result.append(Strings.substring(this.text, insertPos, this.text.length() - insertPos));
                                result.append(ResourceStringDecoder.decode(new byte[]{}));
                            }
                        } else {
                            // none of the searched markers was found: wrap the whole text
                            result.append(ResourceStringDecoder.decode(new byte[]{}));
                            result.append(ResourceStringDecoder.decode(new byte[]{}));
                            result.append(insert);
                            this.appendMarker(result);
                            result.append(this.text);
                            result.append(ResourceStringDecoder.decode(new byte[]{}));
                            result.append(ResourceStringDecoder.decode(new byte[]{}));
                        }
                    }
                }
            } else
            {
                // Other modes put the marker before the insert, the reverse of mode 0's order, and
                // add no wrapping strings.
                int lastQuoteIdx = Strings.lastIndexOf(this.text, ResourceStringDecoder.decode(new byte[]{}), (short) 5);
                if (lastQuoteIdx >= 0) {
                    // Example: a match at index 10 keeps characters 0 to 9, then the marker and
                    // the insert, then the text from index 10 onward, including the match itself.
                    result.append(Strings.substring(this.text, 0, lastQuoteIdx));
                    this.appendMarker(result);
                    result.append(insert);
                    result.append(Strings.substring(this.text, lastQuoteIdx, this.text.length() - lastQuoteIdx));
                } else if (lastQuoteIdx == -1) {
                    // With no match, the marker and the insert are appended after the whole text.
                    result.append(this.text);
                    this.appendMarker(result);
                    result.append(insert);
                }
            }

            return result.toString();
        }
    }
}
