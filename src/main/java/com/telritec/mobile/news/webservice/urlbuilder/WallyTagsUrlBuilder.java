/*
 * Builds the two Wally-Tags request URLs: one for ad script details and one for the Didomi
 * configuration. Both join the configured base URL, site and domain, and getDFPUrl also adds the
 * edition for the given context. Values passed by the caller, and the fixed Didomi values, are
 * URL-encoded as UTF-8. The configured values are inserted as they are.
 */
package com.telritec.mobile.news.webservice.urlbuilder;

import android.content.Context;

import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.WallyTagsManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WallyTagsUrlBuilder extends AbstractUrlBuilder {

  private static final String TAG = WallyTagsUrlBuilder.class.getSimpleName();

  /**
   * Get DFP tags url
   *
   * @return url
   */
  public static String getDFPUrl(Context context, String scriptType, String pageType, String adContext, String position) {
    // URLEncoder.encode throws NullPointerException on a null string, so scriptType, pageType,
    // adContext and position must all be non-null.
    try {
      return String.format(getLocale(), "%s/Wally-Tags/rest/wally/script/detail?site=%s&domain=%s&edition=%s&scriptType=%s&pageType=%s&context=%s&position=%s",
          AppConfigurator.getWallyTagsBaseUrl(),
          AppConfigurator.getWallyTagsSite(),
          WallyTagsManager.getDomain(),
          WallyTagsManager.getEdition(context),
          URLEncoder.encode(scriptType, "UTF-8"),
          URLEncoder.encode(pageType, "UTF-8"),
          URLEncoder.encode(adContext, "UTF-8"),
          URLEncoder.encode(position, "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      ExceptionHelper.handleException(TAG, e, true);
    }
    // Reached only when UTF-8 is reported unsupported, so the caller gets null instead of a URL.
    return null;
  }

  /**
   * Get Didomi url
   *
   * @return url
   */
  public static String getDidomiUrl() {
    try {
      // The context value "/" is encoded as "%2F" in the query string.
      return String.format(getLocale(), "%s/Wally-Tags/rest/wally/conf/json?site=%s&domain=%s&scriptType=%s&context=%s",
          AppConfigurator.getWallyTagsBaseUrl(),
          AppConfigurator.getWallyTagsSite(),
          WallyTagsManager.getDomain(),
          URLEncoder.encode("DidomiMobile", "UTF-8"),
          URLEncoder.encode("/", "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      ExceptionHelper.handleException(TAG, e, true);
    }
    return null;
  }

}
