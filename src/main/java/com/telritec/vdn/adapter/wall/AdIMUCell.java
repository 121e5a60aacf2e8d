package com.telritec.vdn.adapter.wall;

import android.app.Activity;

import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.entity.advertising.AdType;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.WallWidget;

/**
 * Class used to display an IMU ad cell.
 */
public class AdIMUCell extends AbstractAdvertisingCell {

	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            the activity.
	 * @param widget
	 *            the wall widget.
	 */
	public AdIMUCell(Activity activity, WallWidget widget) {
		super(activity, widget);
	}

	/**
	 * Returns the ad type.
	 */
	@Override
	AdType getAdType() {
		// Same structure as the banner cell, with the IMU type, placement and layout.
		return AdType.IMU;
	}

	/**
	 * Returns the ad placement.
	 */
	@Override
	AdPlacement getAdPlacement() {
		return AdPlacement.IMU_WALL;
	}

	/**
	 * Return the resource ID for the layout of the advertising cell.
	 */
	@Override
	int getLayoutResId() {
		return R.layout.item_wall_widget_advertising_imu;
	}
}
