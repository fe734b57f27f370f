// Stand-in for the cooperative's server, reached only on this machine: the Bikram Sambat (BS) calendar it reads and writes BS dates with.
package standin;

import java.time.LocalDate;

/**
 * BS dates of 2070 to 2090, month lengths as the app's Utils.NepaliDateConverterUtils has them
 * (years after 2083 are projected there too), so the two agree on every day.
 */
final class BsCalendar {

    private static final int FIRST_YEAR = 2070;
    /** BS 2070/01/01. */
    private static final LocalDate FIRST_DAY = LocalDate.of(2013, 4, 14);

    private static final int[][] MONTH_DAYS = {
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30}, // 2070
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2075
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30}, // 2080
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 32, 31, 32, 30, 31, 30, 30, 29, 30, 30, 30}, // 2085
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 30, 29, 30, 30, 30},
            {30, 31, 32, 32, 30, 31, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30}, // 2090
    };

    private BsCalendar() {
    }

    /** The AD day of a BS date; IllegalArgumentException when there is no such day in the table. */
    static LocalDate toAd(int year, int month, int day) {
        int index = year - FIRST_YEAR;
        if (index < 0 || index >= MONTH_DAYS.length || month < 1 || month > 12 || day < 1 || day > MONTH_DAYS[index][month - 1]) {
            throw new IllegalArgumentException("BS date out of range: " + year + "/" + month + "/" + day);
        }
        long days = day - 1;
        for (int y = 0; y < index; y++) {
            for (int m = 0; m < 12; m++) {
                days += MONTH_DAYS[y][m];
            }
        }
        for (int m = 0; m < month - 1; m++) {
            days += MONTH_DAYS[index][m];
        }
        return FIRST_DAY.plusDays(days);
    }

    /** The BS date of an AD day as "yyyy/MM/dd", the way the app writes BS dates. */
    static String toBs(LocalDate ad) {
        long days = ad.toEpochDay() - FIRST_DAY.toEpochDay();
        if (days >= 0) {
            for (int y = 0; y < MONTH_DAYS.length; y++) {
                for (int m = 0; m < 12; m++) {
                    if (days < MONTH_DAYS[y][m]) {
                        return String.format("%d/%02d/%02d", FIRST_YEAR + y, m + 1, days + 1);
                    }
                    days -= MONTH_DAYS[y][m];
                }
            }
        }
        throw new IllegalArgumentException("AD date out of the BS range: " + ad);
    }
}
