package com.aspose.email;

import com.aspose.email.internal.text.EncoderFallback;
import com.aspose.email.internal.text.EncoderFallbackBuffer;

class ReplacementFallback extends EncoderFallback {
    @Override
    public EncoderFallbackBuffer createFallbackBuffer() {
        return new ReplacementBuffer();
    }

    public static String getReplacement(char c) {
        switch (c) {
            case 0x0082:
            case 0x0091:
            case 0x0092:
                return "'";
            case 0x0083:
                return "";
            case 0x0084:
            case 0x0093:
            case 0x0094:
                return "\"";
            case 0x0085:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x0086:
            case 0x0087:
            case 0x0088:
            case 0x0089:
            case 0x008A:
            case 0x008D:
            case 0x008E:
            case 0x008F:
            case 0x0090:
            case 0x009A:
            case 0x009D:
            case 0x009E:
            case 0x009F:
            case 0x00A1:
            case 0x00A3:
            case 0x00A8:
            case 0x00AA:
            case 0x00AC:
            case 0x00AF:
            case 0x00B0:
            case 0x00B1:
            case 0x00B4:
            case 0x00B5:
            case 0x00B6:
            case 0x00BA:
            case 0x00BF:
            case 0x00C0:
            case 0x00C1:
            case 0x00C2:
            case 0x00C3:
            case 0x00C4:
            case 0x00C5:
                return null;
            case 0x008B:
                return "<";
            case 0x008C:
                return "";
            case 0x0095:
                return "*";
            case 0x0096:
                return "-";
            case 0x0097:
                return "-";
            case 0x0098:
                return "~";
            case 0x0099:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x009B:
                return ">";
            case 0x009C:
                return "";
            case 0x00A0:
                return " ";
            case 0x00A2:
                return "";
            case 0x00A4:
                return "$";
            case 0x00A5:
                return "";
            case 0x00A6:
                return "|";
            case 0x00A7:
            case 0x00B7:
                return "*";
            case 0x00A9:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x00AB:
                return "<";
            case 0x00AD:
                return "";
            case 0x00AE:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x00B2:
                return "^2";
            case 0x00B3:
                return "^3";
            case 0x00B8:
                return ",";
            case 0x00B9:
                return "^1";
            case 0x00BB:
                return ">";
            case 0x00BC:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x00BD:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x00BE:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x00C6:
                return "";
            case 0x00E6:
                return "";
            case 0x0132:
                return "";
            case 0x0133:
                return "";
            case 0x0152:
                return "";
            case 0x0153:
                return "";
            case 0x2002:
            case 0x2003:
                return " ";
            case 0x2011:
                return "-";
            case 0x2012:
            case 0x2015:
            case 0x2016:
            case 0x2017:
            case 0x201B:
            case 0x201F:
            case 0x2020:
            case 0x2021:
                return null;
            case 0x2013:
            case 0x2014:
                return "-";
            case 0x2018:
            case 0x2019:
            case 0x201A:
                return "'";
            case 0x201C:
            case 0x201D:
            case 0x201E:
                return "\"";
            case 0x2022:
                return "*";
            case 0x2026:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x2039:
                return "<";
            case 0x203A:
                return ">";
            case 0x20AC:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x2122:
                return ResourceStringDecoder.decode(new byte[] {});
            case 0x2639:
                return ":(";
            case 0x263A:
                return ":)";
            default:
                return null;
        }
    }

    @Override
    public int getMaxCharCount() {
        return ReplacementBuffer.getMaxReplacementLength();
    }

    private static class ReplacementBuffer extends EncoderFallbackBuffer {

        @Override
        public boolean fallback(char charUnknown, int index) {
            position = 0;

            // Get our replacement
            replacement = ReplacementFallback.getReplacement(charUnknown);

            // Characters without a replacement become a question mark
            if (replacement == null) {
                replacement = "?";
            }

            // Return true 'cause we succeeded
            return true;
        }

        @Override
        public boolean fallback(char charUnknownHigh, char charUnknownLow, int index) {
            position = 0;
            replacement = "?";
            return true;
        }

        @Override
        public char getNextChar() {
            // See if there's a fallback character left to return
            if (replacement == null || position == replacement.length()) {
                return '\u0000';
            }
            return replacement.charAt(position++);
        }

        @Override
        public boolean movePrevious() {
            // Back up a character if we can
            if (position > 0) {
                position--;
                return true;
            }
            return false;
        }

        @Override
        public void reset() {
            replacement = "?";
            position = 0;
        }

        public static int getMaxReplacementLength() {
            return 5;
        }

        private String replacement; // Replacement string or null
        private int position;

        @Override
        public int getRemaining() {
            // Our remaining count is either the rest of our replacement string, or zero
            if (replacement != null) {
                return replacement.length() - position;
            }
            return 0;
        }
    }
}
