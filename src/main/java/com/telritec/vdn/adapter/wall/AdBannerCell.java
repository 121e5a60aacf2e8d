package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.entity.advertising.AdType;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.WallWidget;

/**
 * Class used to display a banner ad cell.
 */
public class AdBannerCell extends AbstractAdvertisingCell {

    /**
     * Constructor.
     *
     * @param activity the activity.
     * @param widget   the wall widget.
     */
    public AdBannerCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    /**
     * Returns the ad type.
     */
    @Override
    AdType getAdType() {
        // Type, placement and layout together make this the wall's banner ad. AdIMUCell returns
        // the IMU counterparts of all three.
        return AdType.BANNER;
    }

    /**
     * Returns the ad placement.
     */
    @Override
    AdPlacement getAdPlacement() {
        return AdPlacement.BANNER_WALL;
    }

    /**
     * Return the resource ID for the layout of the advertising cell.
     */
    @Override
    int getLayoutResId() {
        return R.layout.item_wall_widget_advertising_banner;
    }
}
