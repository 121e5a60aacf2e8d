// Stand-in for the Taboola SDK, older widget API (not served by any registry here): the
// callbacks of a TaboolaWidget.
package com.taboola.android.listeners;

import com.taboola.android.TaboolaWidget;

public interface TaboolaEventListener {
    void taboolaViewResizeHandler(TaboolaWidget widget, int height);

    boolean taboolaViewItemClickHandler(String url, boolean isOrganic);
}
