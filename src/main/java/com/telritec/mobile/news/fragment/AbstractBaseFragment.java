/*
 * Shared base for the app's fragments: device-type, connectivity and locale helpers, plus
 * analytics calls through AnalyticsFactory. Every tracking method returns silently unless the
 * fragment is added and not detached. startActivity forwards to the host, which must be an
 * OLDAbstractBaseActivity. The locale is copied into a static field on each onCreate, so all
 * instances read whatever the most recently created fragment stored.
 */
package com.telritec.mobile.news.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.news.activity.OLDAbstractBaseActivity;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.factory.builder.AnalyticsFactory;

import java.util.Locale;

abstract class AbstractBaseFragment extends Fragment {

    /**
     * Being static, this locale is shared by every instance and stays null until some fragment's
     * onCreate runs.
     */
    private static Locale mLocale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLocale = AppConfigurator.getLocale();
    }

    // /////////////////////////////////////////////////////////////
    // GETTERS / SETTERS
    // /////////////////////////////////////////////////////////////

    /**
     * @return true if the current device is a smartphone
     */
    protected boolean isSmartphone() {
        // Any device not reported as a tablet counts as a smartphone.
        return !isTablet();
    }

    /**
     * @return true if the current device is a tablet
     */
    protected boolean isTablet() {
        return AppHelper.isTablet(getActivity());
    }

    /**
     * Returns true if network connection is available, otherwise returns false.
     */
    protected boolean isNetworkConnection() {
        return AppHelper.isNetworkConnection(getActivity());
    }

    protected Locale getLocale() {
        return mLocale;
    }

    // /////////////////////////////////////////////////////////////
    // ANALYTICS
    // /////////////////////////////////////////////////////////////
    protected void trackGAView(int idResScreenName) {
        // Without an added, attached fragment there is no activity to report through, so the event
        // is dropped.
        if (!isAdded() || isDetached()) {
            return;
        }
        AnalyticsFactory.getInstance().trackGAView(getActivity(), idResScreenName);
    }

    protected void trackGAView(String screenName, String screenClass) {
        if (!isAdded() || isDetached()) {
            return;
        }
        AnalyticsFactory.getInstance().trackGAView(getActivity(), screenName, screenClass);
    }

    protected void trackFirebaseEvent(int idResScreenName, Bundle bundle) {
        if (!isAdded() || isDetached()) {
            return;
        }
        // The event name is the string resource resolved here; the bundle is passed on as given.
        AnalyticsFactory.getInstance().trackFirebaseEvent(getActivity(), getString(idResScreenName), bundle);
    }

    protected void trackCustom(String eventName) {
        if (!isAdded() || isDetached()) {
            return;
        }
        AnalyticsFactory.getInstance().trackCustom(getActivity(), eventName);
    }

    /**
     * Starts an activity through the hosting activity with the given navigation type.
     */
    public void startActivity(Intent intent, NavigationActivityType navigationActivityType) {
        ((OLDAbstractBaseActivity) getActivity()).startActivity(intent, navigationActivityType);
    }

}
