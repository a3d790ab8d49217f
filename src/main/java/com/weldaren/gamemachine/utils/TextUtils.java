/*
 * Static text helpers: blank checks that treat whitespace-only strings as empty, email validation,
 * locale-aware resource and number formatting, and a SHA-256 hex digest with a one-entry cache.
 * The blank check in isEmpty drives isNotEmpty, notEmptyOr, isValidEmail and getFirstNotEmpty.
 */
package com.weldaren.gamemachine.utils;

import android.content.Context;
import android.util.Patterns;

import com.weldaren.gamemachine.core.GameSettings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Formatter;

public class TextUtils {

    public static boolean isEmpty(String text) {
        // The null-or-empty test short-circuits first, so trim never sees null, and a string like
        // "  " counts as empty.
        return android.text.TextUtils.isEmpty(text) || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * An empty argument list returns true, and a single blank element makes the result false.
     */
    public static boolean isNotEmpty(String... texts) {
        for (String text : texts) {
            if (isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    public static String notEmptyOr(String text, String other) {
        return isNotEmpty(text) ? text : other;
    }

    public static Long notZeroElseNull(Long number) {
        if (number != null && number != 0) {
            return number;
        }
        return null;
    }

    public static boolean isValidEmail(String email) {
        return isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getLocalizedUrl(Context context, int resource) {
        return context.getString(resource, GameSettings.getContentLang());
    }

    /**
     * Возвращает локально отформатированную сумму.
     */
    public static String formatGemsAmount(long amount) {
        return formatGemsAmount(amount, false);
    }

    public static String formatGemsAmount(long amount, boolean shortFormat) {
        String suffix = "";
        if (shortFormat) {
            // The comparisons are strict, so exactly 1,000,000 takes the K branch and gives
            // "1,000K". 2,500,000,000 gets one million-suffix and becomes "2,500" plus that
            // suffix, because 2,500 / 1,000,000 is 0.
            if (amount > 1000000) {
                long millions;
                while ((millions = amount / 1000000) > 0) {
                    suffix += "\u041c";
                    amount = millions;
                }
            } else if (amount > 1000) {
                suffix = "K";
                amount /= 1000;
            }
        }
        // "%," groups digits with the default locale's separator, and the suffix is appended to
        // the pattern.
        return new Formatter().format("%,d" + suffix, amount).toString();
    }

    // кэшированный хеш
    private static String lastHash;
    // значение, для которого был посчитан кэшированный хеш
    private static String lastText;

    /**
     * Synchronized so lastText and lastHash are read and written as a pair; a repeated text
     * returns the cached hash without digesting again.
     */
    public static synchronized String sha256(String text) {
        if (lastText != null && lastText.equals(text)) {
            return lastHash;
        }
        MessageDigest sha256;
        try {
            sha256 = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        // getBytes uses the platform default charset, so the hash depends on that encoding.
        sha256.update(text.getBytes());
        lastText = text;
        lastHash = toHexString(sha256.digest());
        return lastHash;
    }

    private static String toHexString(byte[] input) {

        StringBuilder sb = new StringBuilder(input.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : input) {
            // Formatter prints a negative byte as its unsigned value, so each byte gives exactly
            // two digits and a SHA-256 digest gives 64.
            formatter.format("%02x", b);
        }
        return sb.toString();
    }

    public static String toMoneyFormat(float money) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }

    public static String getFirstNotEmpty(String... values) {
        for (String value : values) {
            if (!isEmpty(value)) {
                return value;
            }
        }
        // Null is returned when no arguments are given or every one is blank.
        return null;
    }
}
