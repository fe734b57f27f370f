/*
 * Both conversions count days from REFERENCE_EPOCH_DAY. getNepaliDate turns the AD date into a day
 * count with epochDay, then walks BS_MONTH_DAYS month by month until the count fits inside a
 * month. getEnglishDate sums the table's months up to the BS date and turns the reference plus
 * that sum back into AD with fromEpochDay. epochDay and fromEpochDay are inverse day-number
 * conversions over 400-year Gregorian eras. The methods keep no state.
 */
package com.mitavel.mdabali.Utils;

import com.hornet.dateconverter.Model;

import java.util.Locale;

/**
 * Converts dates between the Gregorian calendar (AD) and Bikram Sambat (BS). Months and days are
 * counted from 1 in both calendars. A date outside the table below, or one that does not exist,
 * throws IllegalArgumentException.
 */
public class NepaliDateConverterUtils {

    /**
     * Row i of BS_MONTH_DAYS is BS year FIRST_BS_YEAR + i.
     */
    private static final int FIRST_BS_YEAR = 2000;

    /** BS 2000/01/01 fell on AD 1943-04-14. */
    private static final long REFERENCE_EPOCH_DAY = epochDay(1943, 4, 14);

    /**
     * Days in each month (Baisakh to Chaitra) of BS 2000 to BS 2090. Years after 2083 follow the
     * projected calendar; they may change when the official calendar for them is published.
     */
    private static final int[][] BS_MONTH_DAYS = {
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2000
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2010
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30}, // 2020
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 32, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31}, // 2030
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {30, 32, 31, 32, 31, 31, 29, 30, 30, 29, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2040
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31}, // 2050
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 32, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30}, // 2060
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {30, 32, 31, 32, 31, 31, 29, 30, 29, 30, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30}, // 2070
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30}, // 2080
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 32, 31, 32, 30, 31, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 30, 29, 30, 30, 30},
            {30, 31, 32, 32, 30, 31, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30}, // 2090
    };

    /** Converts an AD date to BS. */
    public Model getNepaliDate(int engYear, int engMonth, int engDay) {
        // The month is checked before daysInGregorianMonth is called, so that helper only ever
        // sees 1 to 12, and February 29 passes only in leap years.
        if (engMonth < 1 || engMonth > 12 || engDay < 1 || engDay > daysInGregorianMonth(engYear, engMonth)) {
            throw new IllegalArgumentException("No such AD date: " + engYear + "-" + engMonth + "-" + engDay);
        }
        // Days since the reference day. For example, AD 1943-05-14 is epoch day -9729, and -9729 -
        // (-9759) = 30.
        long days = epochDay(engYear, engMonth, engDay) - REFERENCE_EPOCH_DAY;
        // A negative count means a date before the first day of the table, such as AD 1943-04-13,
        // which gives -1.
        if (days < 0) {
            throw new IllegalArgumentException("AD date before the supported range: " + engYear + "-" + engMonth + "-" + engDay);
        }
        for (int i = 0; i < BS_MONTH_DAYS.length; i++) {
            for (int m = 0; m < 12; m++) {
                if (days < BS_MONTH_DAYS[i][m]) {
                    // Trace for a count of 30: Baisakh 2000 has 30 days, so 30 < 30 fails and the
                    // count drops to 0. Jestha has 32, so 0 < 32 holds and the result is BS
                    // 2000/02/01. A count of 0 gives 2000/01/01.
                    return new Model(FIRST_BS_YEAR + i, m + 1, (int) days + 1);
                }
                days -= BS_MONTH_DAYS[i][m];
            }
        }
        // Reached only when the count is at least the total number of days in all years of the
        // table.
        throw new IllegalArgumentException("AD date after the supported range: " + engYear + "-" + engMonth + "-" + engDay);
    }

    /** Converts a BS date to AD. */
    public Model getEnglishDate(int nepYear, int nepMonth, int nepDay) {
        int index = nepYear - FIRST_BS_YEAR;
        // The checks short-circuit in order, so the table is indexed only after the year and month
        // are known to be in range. The day limit is that month's length in the table.
        if (index < 0 || index >= BS_MONTH_DAYS.length || nepMonth < 1 || nepMonth > 12
                || nepDay < 1 || nepDay > BS_MONTH_DAYS[index][nepMonth - 1]) {
            throw new IllegalArgumentException("BS date out of range: " + nepYear + "/" + nepMonth + "/" + nepDay);
        }
        long days = nepDay - 1;
        for (int i = 0; i < index; i++) {
            for (int m = 0; m < 12; m++) {
                days += BS_MONTH_DAYS[i][m];
            }
        }
        // Then adds the months before the target month in its own year; for BS 2000/02/01 that is
        // Baisakh's 30, giving 30.
        for (int m = 0; m < nepMonth - 1; m++) {
            days += BS_MONTH_DAYS[index][m];
        }
        // For that example, -9759 + 30 = -9729, which fromEpochDay turns back into AD 1943-05-14.
        return fromEpochDay(REFERENCE_EPOCH_DAY + days);
    }

    /** The month number as it is written in a BS date: two digits, so "4" gives "04". */
    public static String getNepaliMonth(String month) {
        // trim allows surrounding spaces, and Locale.US keeps Western digits. "4" gives "04" and
        // "12" stays "12"; text that is not a whole number throws NumberFormatException.
        return String.format(Locale.US, "%02d", Integer.parseInt(month.trim()));
    }

    /**
     * Only called after the month has been checked, so every value other than 2, 4, 6, 9 and 11 is
     * a 31-day month.
     */
    private static int daysInGregorianMonth(int year, int month) {
        switch (month) {
            case 2:
                // Gregorian leap rule: 2024 and 2000 are leap years, but 1900 is not.
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date. */
    private static long epochDay(int year, int month, int day) {
        // January and February are counted as the end of the previous year, so each year starts on
        // March 1 and the leap day falls last.
        long y = month <= 2 ? year - 1 : year;
        // Splits the count into 400-year eras of 146097 days each. With truncating division this
        // is exact for y of 0 or more, which holds for every date the table covers.
        long era = y / 400;
        long yearOfEra = y - era * 400;
        // Days since March 1. April is month index 1, so (153*1+2)/5 = 31, and April 14 gives 31 +
        // 13 = 44.
        long dayOfYear = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long dayOfEra = yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear;
        // 719468 is the number of days from 0000-03-01 to 1970-01-01, so 1970-01-01 maps to 0. The
        // reference date 1943-04-14 gives 584388 + 125321 - 719468 = -9759.
        return era * 146097 + dayOfEra - 719468;
    }

    /**
     * The inverse of epochDay: shifts to days since 0000-03-01, splits off 400-year eras, then
     * recovers the year within the era by correcting day/365 for leap days.
     */
    private static Model fromEpochDay(long epochDay) {
        long z = epochDay + 719468;
        long era = z / 146097;
        long dayOfEra = z - era * 146097;
        // The terms take out leap days so that dividing by 365 gives the year; for day of era
        // 125351 this is (125351 - 85 + 3 - 0) / 365 = 343.
        long yearOfEra = (dayOfEra - dayOfEra / 1460 + dayOfEra / 36524 - dayOfEra / 146096) / 365;
        long dayOfYear = dayOfEra - (365 * yearOfEra + yearOfEra / 4 - yearOfEra / 100);
        // Month index counted from March: day of year 74 gives mp = 372 / 153 = 2, which is May,
        // and the day is 74 - 61 + 1 = 14.
        long mp = (5 * dayOfYear + 2) / 153;
        int day = (int) (dayOfYear - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        // Month indexes 10 and 11 are January and February, which belong to the next calendar
        // year, hence the +1.
        int year = (int) (yearOfEra + era * 400 + (month <= 2 ? 1 : 0));
        return new Model(year, month, day);
    }
}
