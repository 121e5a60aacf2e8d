/*
 * Builds the section tree of a menu feed. parseJson reads the top-level array, and createSections
 * turns each object into a section through three overridable steps: createSection, fillSection and
 * isValid, in that order. fillSection recurses through createSections for the children, so a
 * subclass applies at every level and a dropped parent takes its whole subtree with it. Missing
 * arrays give empty lists. getResult is null until parseJson has run.
 */
package com.telritec.mobile.news.parser.dpi;

import android.app.Activity;

import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Parser of a menu feed: its sections ("main"), each with its id, label, feed, display options
 * (as text) and sub-sections ("childrens"). The options give the section's colour, description,
 * image, most articles (nb_articles), edition (edition_id) and template.
 */
public class DPIMenuParser extends AbstractJsonParser<List<DPISection>, JSONObject> {

    private static final String TAG = DPIMenuParser.class.getSimpleName();

    protected final Activity mActivity;
    private List<DPISection> mSections;

    public DPIMenuParser(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void parseJson(JSONObject json) {
        mSections = createSections(json.optJSONArray("main"));
    }

    /**
     * A null or missing array gives an empty list and non-object entries are skipped; a section is
     * filled before isValid sees it, so the test can use any field read.
     */
    private List<DPISection> createSections(JSONArray items) {
        List<DPISection> sections = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    DPISection section = createSection(item);
                    fillSection(section, item);
                    if (isValid(section)) {
                        sections.add(section);
                    }
                }
            }
        }
        return sections;
    }

    /**
     * The section that an item of the menu becomes (a subclass gives its own kind).
     */
    protected DPISection createSection(JSONObject item) {
        return new DPISection();
    }

    /**
     * Whether the section read is kept (a subclass may drop those it cannot show).
     */
    protected boolean isValid(DPISection section) {
        return true;
    }

    /**
     * Reads the item into the section.
     */
    protected void fillSection(DPISection section, JSONObject item) {
        section.setId(item.optString("id", null));
        section.setTitle(item.optString("label", null));
        section.setFeed(item.optString("feed", null));

        // Copies every non-null option as text into the section's options map, so nb_articles 20
        // is stored as "20"; JSON nulls are left out rather than stored as the text "null".
        JSONObject options = item.optJSONObject("options");
        if (options != null) {
            for (Iterator<String> keys = options.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!options.isNull(key)) {
                    section.getOptions().put(key, options.optString(key));
                }
            }
        }
        // These fields read the map, not the JSON, so each is null when its option is missing or
        // null.
        section.setColor(section.getOptions().get("color"));
        section.setDescription(section.getOptions().get("description"));
        section.setImageUrl(section.getOptions().get("image"));
        section.setEditionId(section.getOptions().get("edition_id"));
        // nb_articles is read from the JSON itself; an absent or non-numeric value gives 0, and
        // with no options object the section keeps its own default.
        if (options != null) {
            section.setNbMaxArticles(options.optInt("nb_articles", 0));
        }
        // Matched by upper-casing with the root locale, so a lower-case name finds the constant of
        // the same letters whatever the device language; an unknown name gives DEFAULT and a
        // missing option leaves the template unset.
        String template = section.getOptions().get("template");
        if (template != null) {
            try {
                section.setTemplate(DPISection.Template.valueOf(template.toUpperCase(Locale.ROOT)));
            } catch (IllegalArgumentException e) {
                section.setTemplate(DPISection.Template.DEFAULT);
            }
        }
        // Sub-sections come from the "childrens" array and go through the same steps, isValid
        // included.
        section.getChildren().addAll(createSections(item.optJSONArray("childrens")));
    }

    @Override
    public void onParseError(Exception exception) {
        ExceptionHelper.handleException(TAG, exception, false);
    }

    @Override
    public List<DPISection> getResult() {
        return mSections;
    }
}
