/*
 * Robolectric tests pin down the behaviour of TextUtils: blank checks and fallbacks, zero-to-null
 * mapping, email checks, gem and money formatting, SHA-256 hex output and localized URLs. Several
 * tests change the JVM default locale, which the formatting and the content language read, so the
 * original locale is restored after each test.
 */
package com.weldaren.gamemachine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextUtilsTest {

    /**
     * Captured per test instance, before the test body changes the default locale.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void blankTextIsEmpty() {
        assertTrue(TextUtils.isEmpty(null));
        assertTrue(TextUtils.isEmpty(""));
        assertTrue(TextUtils.isEmpty(" \t"));
        assertTrue(TextUtils.isNotEmpty("a"));
        // Every vararg must be non-blank, so one space gives false, while an empty argument list
        // gives true.
        assertFalse(TextUtils.isNotEmpty("a", " "));
        assertTrue(TextUtils.isNotEmpty());
    }

    @Test
    public void fallbackTakesFirstNonBlank() {
        assertEquals("a", TextUtils.notEmptyOr("a", "x"));
        assertEquals("x", TextUtils.notEmptyOr(" ", "x"));
        assertEquals("b", TextUtils.getFirstNotEmpty(null, " ", "b", "c"));
        assertNull(TextUtils.getFirstNotEmpty(null, ""));
    }

    @Test
    public void notZeroElseNull() {
        assertNull(TextUtils.notZeroElseNull(0L));
        assertNull(TextUtils.notZeroElseNull(null));
        // Only zero maps to null, and negatives come back unchanged.
        assertEquals(Long.valueOf(-7), TextUtils.notZeroElseNull(-7L));
    }

    @Test
    public void isValidEmail() {
        assertTrue(TextUtils.isValidEmail("player@example.com"));
        assertFalse(TextUtils.isValidEmail("player@"));
        assertFalse(TextUtils.isValidEmail(""));
    }

    @Test
    public void localizedUrlTakesContentLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        // On SDK 35 this framework string is "%1$s".
        int id = app.getResources().getIdentifier("network_available_sign_in_detailed", "string", "android");
        // GameSettings reads the content language from the default locale, so switching the locale
        // switches the text put into the format string.
        Locale.setDefault(Locale.US);
        assertEquals("en", TextUtils.getLocalizedUrl(app, id));
        Locale.setDefault(new Locale("ru", "RU"));
        assertEquals("ru", TextUtils.getLocalizedUrl(app, id));
    }

    @Test
    public void formatGemsAmount() {
        Locale.setDefault(Locale.US);
        assertEquals("1,234,567", TextUtils.formatGemsAmount(1234567));
        assertEquals("1,000", TextUtils.formatGemsAmount(1000, true));
        assertEquals("1K", TextUtils.formatGemsAmount(1999, true));
        assertEquals("1,000K", TextUtils.formatGemsAmount(1000000, true));
        assertEquals("2\u041c", TextUtils.formatGemsAmount(2500000, true));
        assertEquals("3\u041c\u041c", TextUtils.formatGemsAmount(3000000000000L, true));
    }

    /**
     * This test passes only if all hash assertions hold and the null call then throws
     * NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void sha256HashesEachText() {
        String abc = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        assertEquals(abc, TextUtils.sha256("abc"));
        assertEquals(abc, TextUtils.sha256("abc"));
        assertEquals("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855", TextUtils.sha256(""));
        TextUtils.sha256(null);
    }

    @Test
    public void toMoneyFormat() {
        Locale.setDefault(Locale.US);
        // The exactly stored half 0.125f formats as 0.12, not 0.13, and the ru locale uses a comma
        // as the decimal separator.
        assertEquals("0.12", TextUtils.toMoneyFormat(0.125f));
        Locale.setDefault(new Locale("ru", "RU"));
        assertEquals("3,50", TextUtils.toMoneyFormat(3.5f));
    }
}
