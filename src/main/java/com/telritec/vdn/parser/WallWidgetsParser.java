/*
 * Extends DPIMenuParser so that each menu item becomes a typed WallWidget. createSection supplies
 * the object, and fillSection lets the base parser fill it before reading its widget_type option.
 * isValid accepts the section only when that option matched a WidgetType.
 */
package com.telritec.vdn.parser;

import android.app.Activity;

import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.parser.dpi.DPIMenuParser;
import com.telritec.vdn.entity.WallWidget;

import org.json.JSONObject;

/**
 * Parser of the wall's feed: a menu whose sections are widgets, each of the type that its
 * widget_type option names (a {@link WallWidget.WidgetType} parsing name). Widgets of an unknown
 * type are dropped.
 */
public class WallWidgetsParser extends DPIMenuParser {

    public WallWidgetsParser(Activity activity) {
        super(activity);
    }

    @Override
    protected DPISection createSection(JSONObject item) {
        return new WallWidget();
    }

    @Override
    protected void fillSection(DPISection section, JSONObject item) {
        super.fillSection(section, item);
        String parsingName = section.getOptions().get("widget_type");
        // There is no break, so if two types shared a parsing name the last one in values() order
        // would win. A null or unknown name sets nothing and leaves the type null.
        for (WallWidget.WidgetType widgetType : WallWidget.WidgetType.values()) {
            if (widgetType.getParsingName().equals(parsingName)) {
                ((WallWidget) section).setWidgetType(widgetType);
            }
        }
    }

    @Override
    protected boolean isValid(DPISection section) {
        return null != ((WallWidget) section).getWidgetType();
    }
}
