package com.mitavel.mdabali.Utils;

import java.text.DecimalFormat;

/** Number formats shared by the payment screens. */
public class NewFormatterUtils {

    /** Two decimals with grouping; DecimalFormat uses the last group's size, so 1234567.5 gives "1,234,567.50". */
    public static String formatDecimal(double value) {
        // A fresh DecimalFormat is built per call, because one instance must not be shared between
        // threads.
        return new DecimalFormat("#,##,##,##,##,##0.00").format(value);
    }
}
