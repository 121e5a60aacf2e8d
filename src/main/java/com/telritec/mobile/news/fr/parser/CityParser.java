/*
 * Turns a JSON object whose "data" array lists cities into DPISection entries. Each kept entry has
 * the DPI content type, an id, and a feed path built from its "tid"."vdn" value. Errors go to
 * ExceptionHelper instead of propagating. If "data" cannot be read, mSections stays unset and
 * getResult returns null.
 */
package com.telritec.mobile.news.fr.parser;

import android.content.Context;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityParser extends AbstractJsonParser<List<DPISection>, JSONObject> {

    private static final String TAG = CityParser.class.getSimpleName();

    private Context mContext;
    private List<DPISection> mSections;

    public CityParser(Context context) {
        mContext = context;
    }

    @Override
    public void parseJson(JSONObject json) {
        try {
            JSONArray sections = json.getJSONArray("data");
            mSections = createSections(sections);
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
    }

    @Override
    public void onParseError(Exception e) {

    }

    @Override
    public List<DPISection> getResult() {
        return mSections;
    }

    /**
     * Skips entries that createSection rejects. A JSON error partway through ends the loop but
     * keeps the sections already added.
     */
    private List<DPISection> createSections(JSONArray sections) {
        List<DPISection> data = new ArrayList<>();

        try {

            // Loop through all section
            for (int i = 0; i < sections.length(); i++) {
                DPISection section = createSection(sections.getJSONObject(i));
                if (section != null) {
                    data.add(section);
                }
            }
        } catch (JSONException e) {
            ExceptionHelper.handleException(TAG, e, true);
        }

        return data;
    }

    /**
     * Returns null when "tid" or its "vdn" is missing, when "vdn" is "0", or when parsing fails;
     * the title is optional.
     */
    private DPISection createSection(JSONObject section) {
        DPISection newSection = new DPISection();

        try {
            // Parsing section metadatas if available
            if (hasValidString(section, "name")) {
                newSection.setTitle(section.getString("name"));
            }
            newSection.setContentType(DPISection.ContentType.DPI);
            if (hasValidString(section, "tid")) {
                JSONObject metadatas = section.getJSONObject("tid");
                if (metadatas.has("vdn")) {
                    String vdNumber = metadatas.getString("vdn");
                    if (!vdNumber.equals("0")) {
                        // Only cities with a non-zero vdn are kept
                        newSection.setId(vdNumber);
                        // For example, a vdn of "75056" gives the id "75056" and the feed
                        // "webservices/wallyjson/75056", formatted with the app locale.
                        newSection.setFeed(String.format(AppHelper.getLocale(mContext), "webservices/wallyjson/%s", vdNumber));

                        return newSection;
                    }
                }
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }

        return null;
    }
}
