/*
 * Keeps the parsed JSON object untouched and hands it back from getResult; a parse error resets
 * the result to null, so callers must expect null.
 */
package com.telritec.mobile.news.parser;

import com.telritec.mobile.common.parser.AbstractJsonParser;

import org.json.JSONObject;

/**
 * Parser of the thematic push lists; the lists are kept as the server sends them.
 */
public class ThematicPushParser extends AbstractJsonParser<JSONObject, JSONObject> {

    private JSONObject mResult;

    @Override
    public void parseJson(JSONObject json) {
        mResult = json;
    }

    @Override
    public void onParseError(Exception exception) {
        mResult = null;
    }

    @Override
    public JSONObject getResult() {
        return mResult;
    }
}
