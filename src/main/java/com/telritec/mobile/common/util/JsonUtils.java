package com.telritec.mobile.common.util;

import org.json.JSONObject;

/**
 * JSON answers.
 */
public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * True when the key holds a value that is not null.
     */
    public static boolean hasValidObject(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }
}
