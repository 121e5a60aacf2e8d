package com.telritec.mobile.common.parser;

import android.text.TextUtils;

import com.telritec.mobile.common.interfaces.IParser;

import org.json.JSONObject;

/**
 * A parser for a JSON answer of type I (JSONObject or JSONArray) giving a result of type R.
 */
public abstract class AbstractJsonParser<R, I> implements IParser<R> {

    public abstract void parseJson(I json);

    public abstract void onParseError(Exception exception);

    @Override
    @SuppressWarnings("unchecked")
    public void parse(Object input) {
        try {
            parseJson((I) input);
        } catch (Exception e) {
            onParseError(e);
        }
    }

    /**
     * True when the key holds a value that is neither null nor empty text.
     */
    protected boolean hasValidString(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key) && !TextUtils.isEmpty(json.optString(key));
    }

    /**
     * True when the key holds a value that is not null.
     */
    protected boolean hasValidObject(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }
}
