/*
 * Pulls ids and fragments out of URLs and HTML text with fixed regular expressions; every public
 * method hands its pattern to extractWithRegex, which returns one capture group of the first match
 * or null.
 */
package com.telritec.mobile.news.helper.dpi;

import android.app.Activity;

import com.telritec.mobile.news.helper.util.ExceptionHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class DPIHelper {
    private static String TAG = "DPIHelper";
    public static String extractNodeId(String url) {
       // Needs at least two digits right before "/article/", optionally after "/id"; for
       // "/news/4567/article/x" it returns "4567".
       return extractWithRegex(url, "(?:\\/id|\\/)(\\d{2,})\\/article\\/");
    }

    public static String extractNodeIdReversed(String url) {
        return extractWithRegex(url, "\\/article\\/([^\\/\\?\\s]*)");
    }

    public static String extractNodeIdFromSearch(String url) {
        return extractWithRegex(url, "^#([0-9]*)$");
    }
    
    public static String extractSectionId(String url) {
        
        String nodeId = extractWithRegex(url, "/(\\d*)/sections/");
        // Falls back only when the first pattern finds nothing; since \d* may match no digits,
        // "//sections/" yields "" instead of trying the second pattern.
        return nodeId == null ? extractWithRegex(url, "section/(\\d*)") : nodeId;
    }

    public static String extractDamId(String url) {
        return extractWithRegex(url, "\\/archive\\/([^\\/\\?\\s]*)");
    }

    public static String extractSectionOrTaxonomyId(String url) {
        // For "api/section/sport/42.json" the group is "42"; the digits must be followed by "/" or
        // ".".
        return extractWithRegex(url, "api\\/(?>taxonomy|section)\\/\\S[^\\/]*\\/(\\d*)(?>\\/|\\.)");
    }

    public static String extractSectionDestination(String url) {
        return extractWithRegex(url, "section\\/\\d*\\/([^\\/\\.\\s\\?]*)(?:[\\/\\.\\s\\?]|$)");
    }

    public static String extractUrlParams(String url) {
        return extractWithRegex(url, "\\?(.*$)");
    }

    public static String extractNewspaperId(String urlFullIssue) {
        // Takes the text between a comma and the next "|" with no comma inside it; for "a,b,c|d"
        // the result is "c".
        return extractWithRegex(urlFullIssue, ",([^,]*)\\|");
    }

    public static String extractUrlDigiteka(Activity activity, String bodyText) {
        return extractWithRegex(bodyText, "(src=\\\")(https:\\/\\/www\\.ultimedia\\.com)(.*\\/)(zone\\/\\d)([^\"?]*)([^\"]*)" , 4);
    }

    private static String extractWithRegex(String url, String regex) {
        return extractWithRegex(url, regex, 1);
    }

    /**
     * Returns null for null or empty input, when nothing matches, or when compiling or reading the
     * group throws, in which case the exception is reported to ExceptionHelper.
     */
    private static String extractWithRegex(String url, String regex, int groupNumber) {
        String extractedData = null;
        try {
            if (!StringUtils.isEmpty(url)) {
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(url);

                if (matcher.find()) {
                    extractedData = matcher.group(groupNumber);
                }
            }
        }catch(Exception e){
            ExceptionHelper.handleException(TAG, e, true);
        }

        return extractedData;
    }
}
