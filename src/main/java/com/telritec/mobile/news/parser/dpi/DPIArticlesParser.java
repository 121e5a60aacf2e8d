/*
 * Builds one ArticlesResult from a page of a section feed. parseJson reads each package object
 * with a fresh DPIArticleParser bound to the activity, the section and the page's context path,
 * then takes the total from the pager. getResult stays null until parseJson has run, and an error
 * is only logged.
 */
package com.telritec.mobile.news.parser.dpi;

import android.app.Activity;

import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.news.entity.ArticlesResult;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parser of a page of a section feed: its articles ("packages", each read by DPIArticleParser in
 * the section's context) and the number of articles of the whole feed ("pager.totalResults").
 */
public class DPIArticlesParser extends AbstractJsonParser<ArticlesResult, JSONObject> {

    private static final String TAG = DPIArticlesParser.class.getSimpleName();

    private final Activity mActivity;
    private final DPISection mSection;
    private ArticlesResult mResult;

    public DPIArticlesParser(Activity activity, DPISection section) {
        mActivity = activity;
        mSection = section;
    }

    @Override
    public void parseJson(JSONObject json) {
        ArrayList<DPIArticle> articles = new ArrayList<>();
        // Context path handed to every article parser; "/" when the page gives none.
        String sectionContext = json.optString("context", "/");
        JSONArray packages = json.optJSONArray("packages");
        if (packages != null) {
            for (int i = 0; i < packages.length(); i++) {
                // Entries that are not objects are skipped, so the list can be shorter than
                // packages.
                JSONObject item = packages.optJSONObject(i);
                if (item != null) {
                    // A new parser per package, so no state carries from one article to the next.
                    DPIArticleParser parser = new DPIArticleParser(mActivity, DPIArticleParser.ParserContext.DPI, mSection, mSection.getId(), sectionContext);
                    parser.parseJson(item);
                    articles.add(parser.getResult());
                }
            }
        }
        JSONObject pager = json.optJSONObject("pager");
        // Without a pager, or with a pager lacking totalResults, the total is the count read here:
        // 12 articles and no pager give a total of 12.
        mResult = new ArticlesResult(articles, pager != null ? pager.optInt("totalResults", articles.size()) : articles.size());
    }

    @Override
    public void onParseError(Exception exception) {
        ExceptionHelper.handleException(TAG, exception, false);
    }

    @Override
    public ArticlesResult getResult() {
        return mResult;
    }
}
