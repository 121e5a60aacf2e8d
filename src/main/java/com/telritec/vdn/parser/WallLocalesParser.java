/*
 * Reuses DPIMenuParser's menu parsing and changes only the object each menu item becomes.
 * createSection returns a new WallLocale for every item without reading it, so every section the
 * parser yields is a WallLocale.
 */
package com.telritec.vdn.parser;

import android.app.Activity;

import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.parser.dpi.DPIMenuParser;
import com.telritec.vdn.entity.WallLocale;

import org.json.JSONObject;

/**
 * Parser of the towns of a town playlist: a menu whose sections are towns, each with its edition
 * (edition_id option) and the feeds of its playlists (feed_locale, feed_breve, feed_sports,
 * feed_divers options).
 */
public class WallLocalesParser extends DPIMenuParser {

    public WallLocalesParser(Activity activity) {
        super(activity);
    }

    @Override
    protected DPISection createSection(JSONObject item) {
        return new WallLocale();
    }
}
