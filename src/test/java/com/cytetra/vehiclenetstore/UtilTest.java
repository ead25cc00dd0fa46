/*
 * Checks the util classes under Robolectric: PreferencesHelper round trips and missing keys, the
 * pinyin PinyinUtils produces for brand names, CheckUtils' click guard and looseEquals, DateUtils
 * on a null date, and ScreenUtils after qualifier changes. The preferences come from the app's
 * PreferencesHelper singleton.
 */
package com.cytetra.vehiclenetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.DateUtils;
import com.cytetra.vehiclenetstore.util.PinyinUtils;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.cytetra.vehiclenetstore.util.ScreenUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The foundation every screen stands on: preferences, the pinyin of brand names, the click guard, and
 * the smaller helpers (comparisons, dates, the screen size).
 */
public class UtilTest extends AppTestBase {

    @Test
    public void preferencesSetUpByTheApplicationKeepValuesAndReadMissingKeysAsEmpty() {
        PreferencesHelper prefs = PreferencesHelper.getInstance();
        prefs.putString("userId", "42");
        // A non-ASCII value checks that Chinese text is stored and read back unchanged.
        prefs.putString("nickname", "车友小王");

        assertEquals("42", prefs.getString("userId"));
        assertEquals("车友小王", prefs.getString("nickname"));
        // A key that was never written reads as "" rather than null.
        assertEquals("", prefs.getString("sessionId"));
    }

    @Test
    public void pinyinOfABrandStartsWithTheUpperCaseIndexLetterAndKeepsAscii() {
        // The whole result is upper case, with no separator between syllables.
        assertEquals("BIYADI", PinyinUtils.toPinyin("比亚迪"));
        assertEquals('Q', PinyinUtils.toPinyin("奇瑞").charAt(0));
        // ASCII letters and digits are kept as they are and the space is dropped: "BYD e6" gives
        // "BYDe6".
        assertEquals("BYDe6", PinyinUtils.toPinyin("BYD e6"));
    }

    @Test
    public void aSecondClickWithin500MsIsRefused() {
        // The guard reads System.currentTimeMillis, which Robolectric leaves on the real clock
        // for app classes: pass() does not move it, so real time is waited for.
        CheckUtils.isClickAllowed();
        assertFalse(CheckUtils.isClickAllowed());
        // The wait is measured from after the refused call, which is later than the allowed one,
        // so at least 500 ms have passed since either.
        long refused = System.currentTimeMillis();
        waitUntil("500 ms after the refused click", () -> System.currentTimeMillis() - refused >= 500);
        assertTrue(CheckUtils.isClickAllowed());
    }

    @Test
    public void looseEqualsComparesMixedBytesCharactersAndStringsByTheirText() {
        // The byte 7 and the char '7' both read as the text "7".
        assertTrue(CheckUtils.looseEquals((byte) 7, '7'));
        assertTrue(CheckUtils.looseEquals("7", (byte) 7));
        assertTrue(CheckUtils.looseEquals('a', "a"));
        // "ab" and 'a' differ as text, so they are unequal even though one starts with the other.
        assertFalse(CheckUtils.looseEquals("ab", 'a'));
    }

    @Test
    public void formatYearsLaterOfNoDateIsEmpty() {
        // A null date gives "" whether the year offset is zero or not.
        assertEquals("", DateUtils.formatYearsLater(null, 0));
        assertEquals("", DateUtils.formatYearsLater(null, 2));
    }

    @Test
    public void theScreenSizeFollowsARotation() {
        // At mdpi one dp is one pixel, so the width is expected to be 600 px.
        RuntimeEnvironment.setQualifiers("w600dp-h1000dp-port-mdpi");
        assertEquals(600, ScreenUtils.getScreenWidth(app()));
        // "+land" adds landscape to the current qualifiers, which swaps the sides: 1000 px wide
        // and 600 px high.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(1000, ScreenUtils.getScreenWidth(app()));
        assertEquals(600, ScreenUtils.getScreenHeight(app()));
    }
}
