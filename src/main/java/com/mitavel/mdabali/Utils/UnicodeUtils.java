package com.mitavel.mdabali.Utils;

/**
 * Swaps the digits of a text between ASCII (0-9) and Devanagari (०-९); every other character is
 * kept as it is, so "Rs. 1,250.50" becomes "Rs. १,२५०.५०".
 */
public class UnicodeUtils {

    /**
     * The index is the digit's value: NEPALI_DIGITS[7] is '७'.
     */
    private static final char[] NEPALI_DIGITS = {'०', '१', '२', '३', '४', '५', '६', '७', '८', '९'};

    /** ASCII digits to Devanagari digits; null stays null. */
    public static String toNepali(String text) {
        if (text == null) {
            return null;
        }
        // Each character maps to exactly one character, so the output length equals the input
        // length.
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= '0' && c <= '9') {
                result.append(NEPALI_DIGITS[c - '0']);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /** Devanagari digits to ASCII digits; null stays null. */
    public static String toEnglish(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // The Devanagari digits are contiguous code points, so the offset from '०' is the
            // digit's value.
            if (c >= NEPALI_DIGITS[0] && c <= NEPALI_DIGITS[9]) {
                result.append((char) ('0' + (c - NEPALI_DIGITS[0])));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
