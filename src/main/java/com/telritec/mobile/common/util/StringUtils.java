package com.telritec.mobile.common.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Text helpers of the legacy screens.
 */
public class StringUtils {

    /**
     * The text with its first letter in upper case ("lundi 3 mai" gives "Lundi 3 mai").
     */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * The text with its first letter in upper case and the rest in lower case ("aNNA" gives
     * "Anna").
     */
    public static String firstLetterToUppercase(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return capitalize(text.toLowerCase(Locale.getDefault()));
    }

    /**
     * True when the text starts with a vowel, accented or not (for "d'" before a name).
     */
    public static boolean startsWithVowel(String text) {
        return !TextUtils.isEmpty(text) && "aàâäeéèêëiîïoôöuùûüyAÀÂÄEÉÈÊËIÎÏOÔÖUÙÛÜY".indexOf(text.charAt(0)) >= 0;
    }

    /**
     * The last segment of a URL or path ("http://h/a/b.jpg?x" gives "b.jpg").
     */
    public static String getLastBitFromUrl(String url) {
        String path = url.replaceFirst("[?#].*$", "");
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * True when the text contains one of the values.
     */
    public static boolean containsFromArrayList(String text, String[] values) {
        if (text != null && values != null) {
            for (String value : values) {
                if (!TextUtils.isEmpty(value) && text.contains(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The URL-decoded (UTF-8) text; null stays null, and a text that does not decode is kept.
     */
    public static String decodedString(String text) {
        if (text == null) {
            return null;
        }
        try {
            return java.net.URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
