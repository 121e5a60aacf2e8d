/*
 * Advertising cell for the wall. When displayed, it asks `DFPManager` to load an ad into the
 * `container_advertising` view of the bound layout. Subclasses supply the layout, ad type and
 * placement. The cell can always be displayed, has no header or header separator, and is never a
 * locale cell, so it gets no yellow separator treatment from neighbours.
 */
package com.telritec.vdn.adapter.wall;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.entity.advertising.AdParams;
import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.entity.advertising.AdType;
import com.telritec.mobile.news.manager.DFPManager;
import com.telritec.mobile.news.vdn.R;
import com.telritec.vdn.entity.AbstractViewHolderWidget;
import com.telritec.vdn.entity.WallWidget;

import org.jsoup.helper.StringUtil;

public abstract class AbstractAdvertisingCell extends AbstractCell {

    AbstractAdvertisingCell(Activity activity, WallWidget widget) {
        super(activity, widget);
    }

    @Override
    public void displayCell(RecyclerView.ViewHolder viewHolder) {

        // Full width on smartphones and extra-large tablets, and on large tablets only in
        // portrait; a large tablet in landscape gets false.
        boolean fullWith = AppHelper.isSmartphone(mActivity) ||
                           AppHelper.isTabletXLarge(mActivity) ||
                           (AppHelper.isTabletLarge(mActivity) && AppHelper.isPortrait(mActivity));

        AdParams adParams = new AdParams(mActivity, getAdType(), getAdPlacement());
        adParams.setAdIndex(-1);
        // Uses `mViewHolder`, which `build` stores before calling `displayCell`, rather than the
        // `viewHolder` argument. The inflated layout must contain `container_advertising`.
        adParams.setAdContainer((ViewGroup) mViewHolder.itemView.findViewById(R.id.container_advertising));

        String context = mWidget.getWallyTagsContext();
        // A blank context or the bare "/" becomes "/wall"; a value such as "/sport" is passed
        // through unchanged.
        adParams.setContext((StringUtil.isBlank(context) || "/".equals(context)) ? "/wall" : context);
        adParams.setImpressionEnabled(true);
        adParams.setHasFullScreenWidth(fullWith);
        DFPManager.loadAd(adParams);

        // Marked as built as soon as the ad request is sent, not when the ad finishes loading.
        mHasBuilt = true;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        return new ViewHolderAdvertising(APIUpgradeHelper.inflate(layoutInflater, getLayoutResId(), viewGroup));
    }

    abstract int getLayoutResId();

    abstract AdType getAdType();

    abstract AdPlacement getAdPlacement();

    /**
     * Adds nothing to the widget holder; it only wraps the inflated view so `getViewHolder` can
     * return it.
     */
    private class ViewHolderAdvertising extends AbstractViewHolderWidget {
        ViewHolderAdvertising(View itemView) {
            super(itemView);
        }
    }

    @Override
    boolean canDisplayCell() {
        return true;
    }

    @Override
    boolean hasHeader() {
        return false;
    }

    @Override
    boolean hasHeaderSeparator() {
        return false;
    }

    @Override
    boolean isLocaleCell() {
        return false;
    }
}
