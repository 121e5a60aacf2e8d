/*
 * Builds absolute service URLs for subclasses. getBaseUrl takes the stage base URL from
 * preferences in stage mode; otherwise it takes the prod preference and falls back to the
 * configured default. format prepends that base to relative paths.
 */
package com.telritec.mobile.news.webservice.urlbuilder;

import android.content.Context;
import android.text.TextUtils;

import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.manager.PreferencesManager;

import java.util.Locale;

public abstract class AbstractUrlBuilder {

  /**
   * Get application base url
   *
   * @param context context instance
   * @return base url of the application
   */
  public static String getBaseUrl(Context context) {
    if (AppHelper.isStageDPI(context)) {
      return PreferencesManager.getPrefConfigBaseUrlStage(context);
    } else {
      String baseUrl = PreferencesManager.getPrefConfigBaseUrlProd(context);
      if (TextUtils.isEmpty(baseUrl)) {
        baseUrl = AppConfigurator.getBaseUrl();
      }
      return baseUrl;
    }
  }

  protected static Locale getLocale() {
    return AppConfigurator.getLocale();
  }

  protected static String format(Context context, String path) {
    // Null, empty and http/https paths are returned unchanged. Other paths are joined to the base
    // with no separator, so "api/x.json" becomes base + "api/x.json".
    if(!TextUtils.isEmpty(path) && !path.startsWith("http")) {
      return String.format(getLocale(), "%s%s", getBaseUrl(context), path);
    }
    return path;
  }
}
