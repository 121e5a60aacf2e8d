package com.telritec.mobile.news.fr.webservice;

import android.content.Context;
import android.net.Uri;

import com.telritec.mobile.common.exception.WebserviceException;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.util.WebservicesUtils;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.fr.parser.CityParser;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.webservice.dataprovider.AdvertisingDataProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class DataProvider extends AdvertisingDataProvider {
    /**
     * Tag
     */
    private static final String TAG = DataProvider.class.getSimpleName();

    /**
     * Return the list of locations from a search term.
     *
     * @param ctx        the context
     * @param searchTerm the search term
     * @return the list of locations
     */
    public static List<DPISection> getCitiesForSearchTerm(Context ctx, String searchTerm) {
        List<DPISection> res = null;
        try {
            if (AppHelper.isNetworkConnection(ctx) && searchTerm != null && searchTerm.length() > 0) {
                // The term is URL-encoded before insertion, so "Saint Omer" is sent as
                // q=Saint+Omer.
                String url = String.format(AppHelper.getLocale(ctx),
                        "http://locations.news.example/?a=autocomplete&r=nord-pas-de-calais&apikey=YOUR_API_KEY&q=%s",
                        URLEncoder.encode(searchTerm, "UTF-8"));
                res = WebservicesUtils.downloadAndParse(ctx, Uri.parse(url), new CityParser(ctx));
            }
        } catch (UnsupportedEncodingException | WebserviceException e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
        return res;
    }

    /**
     * Return the list of locations from the user location.
     *
     * @param ctx       the context
     * @param latitude  the latitude
     * @param longitude the longitude
     * @return the list of locations
     */
    public static List<DPISection> getCitiesForLocation(Context ctx, double latitude, double longitude) {
        try {
            if (AppHelper.isNetworkConnection(ctx)) {
                // %f writes six decimals with the separator of AppHelper.getLocale's locale. For
                // example, 50.6292 becomes "50.629200" under a dot-decimal locale.
                String url = String.format(AppHelper.getLocale(ctx),
                        "http://locations.news.example/?a=geoloc&r=nord-pas-de-calais&apikey=YOUR_API_KEY&lat=%f&lng=%f",
                        latitude, longitude);
                return WebservicesUtils.downloadAndParse(ctx, Uri.parse(url), new CityParser(ctx));
            }
        } catch (WebserviceException e) {
            ExceptionHelper.handleException(TAG, e, true);
        }

        return null;
    }
}
