// Stand-in for the Taboola SDK (not served by any registry here): one page (url and type) and
// the recommendation units placed on it.
package com.taboola.android;

import android.content.Context;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicPage {
    private final String pageUrl;
    private final String pageType;

    TBLClassicPage(String pageUrl, String pageType) {
        this.pageUrl = pageUrl;
        this.pageType = pageType;
    }

    public TBLClassicUnit build(Context context, String placement, String mode, int placementType, TBLClassicListener listener) {
        TBLClassicUnit unit = new TBLClassicUnit(context);
        addUnitToPage(unit, placement, mode, placementType, listener);
        return unit;
    }

    /**
     * Keeps only the listener; placement, mode and type are dropped, where Taboola sets them on
     * the unit.
     */
    public void addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType, TBLClassicListener listener) {
        unit.setListener(listener);
    }
}
