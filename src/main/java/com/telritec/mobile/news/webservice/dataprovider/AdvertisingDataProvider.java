/*
 * Fetches the ad unit and targeting for a placement. getWallyTagsInfo builds the URL from script
 * type, page type, context and position, then sends a GET with the app's custom headers. It hands
 * the request, with the callback and a WallyTagsInfoParser, to the shared Volley manager. The
 * parser always produces a WallyTagsInfo and carries an error message when the answer has no ad
 * unit or cannot be parsed.
 */
package com.telritec.mobile.news.webservice.dataprovider;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Request;
import com.telritec.mobile.common.entity.VolleyParams;
import com.telritec.mobile.common.interfaces.IVolleyCallback;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.news.entity.WallyTagsInfo;
import com.telritec.mobile.news.helper.communication.WebserviceHelper;
import com.telritec.mobile.news.webservice.urlbuilder.WallyTagsUrlBuilder;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Asks WallyTags for the ad unit of a placement.
 */
public class AdvertisingDataProvider {

    /**
     * Request id placed in the params so that this request can be told apart from others.
     */
    private static final int REQUEST__WALLY_TAGS = 1;

    public static void getWallyTagsInfo(Activity activity, String scriptType, String pageType, String adContext,
                                        String position, IVolleyCallback callback) {
        String url = WallyTagsUrlBuilder.getDFPUrl(activity, scriptType, pageType, adContext, position);
        VolleyParams params = new VolleyParams(activity, Request.Method.GET, REQUEST__WALLY_TAGS, url, callback);
        params.setHeaders(WebserviceHelper.getCustomHttpRequestHeaders(activity));
        params.setParser(new WallyTagsInfoParser());
        VolleyManager.getInstance().requestForJSON(params);
    }

    /**
     * Reads the ad unit ("adUnitId") and the targeting keys ("targets") of the answer. An answer
     * without an ad unit gives an error message.
     */
    private static class WallyTagsInfoParser extends AbstractJsonParser<WallyTagsInfo, JSONObject> {

        private WallyTagsInfo mResult;

        @Override
        public void parseJson(JSONObject json) {
            // Every targeting key is copied as text into the bundle, so a number 3 becomes "3";
            // with no targets object the bundle stays empty.
            Bundle extras = new Bundle();
            JSONObject targets = json.optJSONObject("targets");
            if (targets != null) {
                for (Iterator<String> keys = targets.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extras.putString(key, targets.optString(key));
                }
            }
            // A missing or empty adUnitId sets the error message but keeps the targets already
            // read.
            String unitId = json.optString("adUnitId", null);
            mResult = new WallyTagsInfo(unitId, extras, TextUtils.isEmpty(unitId) ? "No ad unit in the answer" : null);
        }

        @Override
        public void onParseError(Exception exception) {
            // String.valueOf keeps the message non-null: an exception without a message gives the
            // text "null".
            mResult = new WallyTagsInfo(null, new Bundle(), String.valueOf(exception.getMessage()));
        }

        @Override
        public WallyTagsInfo getResult() {
            return mResult;
        }
    }
}
