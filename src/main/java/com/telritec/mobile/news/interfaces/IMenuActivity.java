/*
 * Implemented by screens that host the news menu; the menu calls onSectionSelected with the chosen
 * section.
 */
package com.telritec.mobile.news.interfaces;

import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * A screen with the news menu: it is told which section the user picked in the menu.
 */
public interface IMenuActivity {

    void onSectionSelected(DPISection section);
}
