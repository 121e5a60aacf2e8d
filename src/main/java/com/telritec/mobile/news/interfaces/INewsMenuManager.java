/*
 * The caller's half of a menu request: the same requestId is passed to getMenuParser and to
 * onGetMenu, so one caller can tell several requests apart.
 */
package com.telritec.mobile.news.interfaces;

import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.news.entity.dpi.DPISection;

import java.util.List;

/**
 * Asks NewsMenuManager for a menu: it gives the parser of the menu feed and receives the sections.
 */
public interface INewsMenuManager {

    AbstractJsonParser getMenuParser(int requestId);

    /**
     * @param sections the sections of the menu, or null when it could not be had
     */
    void onGetMenu(int requestId, List<DPISection> sections, boolean fromCache);
}
