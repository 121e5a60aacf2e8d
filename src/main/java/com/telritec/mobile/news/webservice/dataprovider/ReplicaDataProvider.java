package com.telritec.mobile.news.webservice.dataprovider;

import android.content.Context;

import com.android.volley.Request;
import com.telritec.mobile.common.entity.VolleyParams;
import com.telritec.mobile.common.exception.WebserviceException;
import com.telritec.mobile.common.interfaces.IVolleyCallback;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.helper.communication.WebserviceHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.parser.dpi.DPIArticleParser;
import com.telritec.mobile.news.parser.replica.REPNewspapersParser;
import com.telritec.mobile.news.webservice.urlbuilder.ReplicaUrlBuilder;

import java.io.File;
import java.io.IOException;

/**
 * Replica newspapers are listed over the network as XML. Replica articles are read and parsed from
 * files already stored on the device.
 */
public class ReplicaDataProvider {

  private static final String TAG = ReplicaDataProvider.class.getSimpleName();

  /**
   * Get Replica newspapers list
   * @param context context instance
   * @param requestCode current request code
   * @param callback callback to send data
   * @param fromCache true if request must use cached file
   */
  public static void getNewspapers(Context context, int requestCode, IVolleyCallback callback, boolean fromCache) {
    // Get url
    String url = ReplicaUrlBuilder.getNewspapersUrl(context);

    // Get parsers
    REPNewspapersParser parsers = new REPNewspapersParser(context);

    // Init params
    VolleyParams params = new VolleyParams(context, Request.Method.GET, requestCode, url, callback);
    // The newspapers list is XML, so this request goes through requestForXML and not
    // requestForJSON.
    params.setFromCache(fromCache);
    params.setHeaders(WebserviceHelper.getCustomHttpRequestHeaders(context));
    params.setParser(parsers);

    // Request
    VolleyManager.getInstance().requestForXML(params);
  }

  /**
   * Get Replica article details from local file
   * @param context context instance
   * @param folder folder which contains the article and the media
   * @param articleRef article reference
   */
  public static DPIArticle getArticle(Context context, File folder, String articleRef) {
    try {
      // The path is folder + "/" + articleRef; for example folder /data/rep and ref a1.xml give
      // /data/rep/a1.xml. The folder is also given to the parser in REPLICA context.
      return WebserviceHelper.loadFileAndParse(String.format(AppConfigurator.getLocale(), "%s/%s", folder, articleRef),
          new DPIArticleParser(context, DPIArticleParser.ParserContext.REPLICA, folder));
    } catch (IOException | WebserviceException e) {
      // Read and parse failures are reported and turned into null, so callers must handle a null
      // article.
      ExceptionHelper.handleException(TAG, e, true);
      return null;
    }
  }
}
