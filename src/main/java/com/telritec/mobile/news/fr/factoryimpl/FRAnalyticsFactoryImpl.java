/*
 * Extends the default analytics with two French channels. Page views go to the parent tracker and
 * also to Xiti, but the Xiti call only happens when DidomiManager reports that vendor as
 * instantiated. Article views build a Weborama GET request from the article's tags and the device
 * advertising ID. That request is built and sent off the main thread.
 */
package com.telritec.mobile.news.fr.factoryimpl;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.telritec.mobile.common.entity.VolleyParams;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPITag;
import com.telritec.mobile.news.factory.impl.analytics.DefaultAnalyticsFactoryImpl;
import com.telritec.mobile.news.fr.R;
import com.telritec.mobile.news.fr.app.AppConfigurator;
import com.telritec.mobile.news.fr.helper.XitiHelper;
import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FRAnalyticsFactoryImpl extends DefaultAnalyticsFactoryImpl {

    /**********************************************************************************************
     * PUBLIC
     * **********************************************************************************
     ************************************************************************************************/

    @Override
    public void trackGAView(Context context, int resource) {
        // Resolves the resource to its text and passes a null type. Dispatch lands on the String
        // overload, so resource-based calls also go through the Xiti check.
        trackGAView(context, context.getString(resource), null);
    }

    @Override
    public void trackGAView(Context context, String name, String type) {
        // The parent's tracking always runs first; only the Xiti page call depends on the consent
        // state.
        super.trackGAView(context, name, type);

        if (isXitiInstantiated()) {
            //Xiti
            XitiHelper.sendPage(context, name);
        }
    }

    @Override
    public void trackWeboramaView(Context context, DPIArticle article) {
        final ArrayList<String> keywords = new ArrayList<>();
        // getTags() must not return null. Tags with a null type or the type "concepts" are
        // dropped, so tags typed "persons":"A", "concepts":"B" and null:"C" leave ["A"].
        for (DPITag tag : article.getTags()) {
            if (tag.getType() != null && !tag.getType().equals("concepts")) {
                keywords.add(tag.getName());
            }
        }

        // getAdvertisingIdInfo blocks and may not be called on the main thread, so the lookup, URL
        // building and request all run on AsyncTask's background executor.
        AsyncTask.execute(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                // If no info comes back, the ID stays null and String.format writes the text
                // "null" into g.did.
                String advertisingId = null;
                if (adInfo != null) {
                    advertisingId = adInfo.getId();
                }

                // The map is serialized with HashMap.toString, whose entry order is not fixed,
                // giving a form like {keywords=[A, B], environnement=..., device=app}.
                final Map<String, String> params = new HashMap<>();
                params.put("keywords", keywords.toString());
                // Environment label is the app name followed by "_Android".
                params.put("environnement", String.format("%s_Android", context.getString(R.string.app_name)));
                params.put("device", "app");

                // Only the Wvar value is percent-encoded with Uri.encode. The base URL, wamid and
                // advertising ID are inserted as they are.
                final String url = String.format("%s?Wvar=%s&wamid=%s&g.did=%s",
                        AppConfigurator.getAnalyticsWeboramaUrl(context),
                        Uri.encode(params.toString()),
                        AppConfigurator.getAnalyticsWeboramaId(context),
                        advertisingId);

                final VolleyParams volleyParams = new VolleyParams(context, Request.Method.GET, Request.Priority.NORMAL.ordinal(), url);
                VolleyManager.getInstance().requestForString(volleyParams);
            } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                // If the advertising ID lookup fails with one of these exceptions, no request is
                // sent and only a log line records it. Other runtime exceptions are not caught
                // here.
                Log.i("telritec", "fail");
            }
        });
    }

    /**********************************************************************************************
     * PRIVATE
     * **********************************************************************************
     ************************************************************************************************/


    private boolean isXitiInstantiated() {
        // Xiti page tracking depends on this consent-manager state at the time of each call.
        return DidomiManager.getInstance().isInstantiated(DidomiManager.Vendor.XITI);
    }

    private boolean isAcpmInstantiated() {
        return DidomiManager.getInstance().isInstantiated(DidomiManager.Vendor.ACPM);
    }
}
