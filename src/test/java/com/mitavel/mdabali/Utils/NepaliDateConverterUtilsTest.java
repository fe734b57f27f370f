/*
 * Checks the converter in both directions over rows of AD and BS pairs. Each date is parsed from
 * slash-separated text and compared back as text. It also checks that days which do not exist, or
 * fall outside the converter's range, are refused with IllegalArgumentException.
 */
package com.mitavel.mdabali.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.hornet.dateconverter.Model;

import org.junit.Test;

/** The AD and BS conversion of the history filters, on known new-year days of both calendars. */
public class NepaliDateConverterUtilsTest {

    private final NepaliDateConverterUtils converter = new NepaliDateConverterUtils();

    /**
     * Month and day are joined without zero padding, so the expected strings must read 4 rather
     * than 04.
     */
    private static String text(Model date) {
        return date.getYear() + "/" + date.getMonth() + "/" + date.getDay();
    }

    @Test
    public void convertsKnownDaysBothWays() {
        String[][] days = {
                {"1943/4/14", "2000/1/1"},
                {"2023/4/14", "2080/1/1"},
                {"2024/4/12", "2080/12/30"},
                {"2024/4/13", "2081/1/1"},
                {"2025/4/14", "2082/1/1"},
                {"2026/1/1", "2082/9/17"}};
        // Each row is checked both ways, so every pair must be an exact inverse: 2023/4/14 must
        // give 2080/1/1, and 2080/1/1 must give back 2023/4/14.
        for (String[] day : days) {
            String[] ad = day[0].split("/");
            String[] bs = day[1].split("/");
            assertEquals(day[1], text(converter.getNepaliDate(Integer.parseInt(ad[0]), Integer.parseInt(ad[1]), Integer.parseInt(ad[2]))));
            assertEquals(day[0], text(converter.getEnglishDate(Integer.parseInt(bs[0]), Integer.parseInt(bs[1]), Integer.parseInt(bs[2]))));
        }
        // A single-digit month gets a leading zero, so 8 becomes 08.
        assertEquals("08", NepaliDateConverterUtils.getNepaliMonth("8"));
    }

    @Test
    public void refusesDaysThatDoNotExistOrLieOutsideTheTable() {
        // 2025 is not a leap year, so 29 February does not exist. 1943/4/13 is the day before the
        // earliest AD date in the rows above, BS month 1 of 2081 is given a day 32, and 2091 is
        // past the range.
        assertThrows(IllegalArgumentException.class, () -> converter.getNepaliDate(2025, 2, 29));
        assertThrows(IllegalArgumentException.class, () -> converter.getNepaliDate(1943, 4, 13));
        assertThrows(IllegalArgumentException.class, () -> converter.getEnglishDate(2081, 1, 32));
        assertThrows(IllegalArgumentException.class, () -> converter.getEnglishDate(2091, 1, 1));
    }
}
