/*
 * Keeps a static copy of the wall's widgets, empty until the first set. setWallWidgets replaces
 * the copy, and getWidget scans it in list order.
 */
package com.telritec.vdn.manager;

import com.telritec.vdn.entity.WallWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The widgets of the news wall, as last loaded, for the cells that depend on another widget.
 */
public class WallWidgetsManager {

    private static List<WallWidget> sWallWidgets = new ArrayList<>();

    private WallWidgetsManager() {
    }

    public static void setWallWidgets(List<WallWidget> wallWidgets) {
        // Copying keeps later changes to the caller's list out of the lookups; a null list throws
        // NullPointerException.
        sWallWidgets = new ArrayList<>(wallWidgets);
    }

    /**
     * The first widget of the wall of this type, or null.
     */
    public static WallWidget getWidget(WallWidget.WidgetType widgetType) {
        // When a type appears twice, the earlier widget wins.
        for (WallWidget widget : sWallWidgets) {
            if (widgetType == widget.getWidgetType()) {
                return widget;
            }
        }
        return null;
    }
}
