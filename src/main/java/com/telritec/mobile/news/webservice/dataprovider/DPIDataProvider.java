package com.telritec.mobile.news.webservice.dataprovider;

import android.app.Activity;
import android.os.Bundle;

import com.android.volley.Request;
import com.telritec.mobile.common.entity.VolleyParams;
import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.interfaces.IParser;
import com.telritec.mobile.common.interfaces.IVolleyCallback;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.common.util.AssetsHelper;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.helper.communication.WebserviceHelper;
import com.telritec.mobile.news.helper.dpi.DPIHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;
import com.telritec.mobile.news.parser.RSSArticlesParser;
import com.telritec.mobile.news.parser.ThematicPushParser;
import com.telritec.mobile.news.parser.dpi.DPIArticleParser;
import com.telritec.mobile.news.parser.dpi.DPIArticlesParser;
import com.telritec.mobile.news.webservice.urlbuilder.ArticlesUrlBuilder;

import java.net.MalformedURLException;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry points that build VolleyParams (headers, extras, callbacks, parser) for DPI content
 * and hand them to VolleyManager. Nothing is returned; results reach the callbacks given.
 */
public class DPIDataProvider {

  public static String TAG = "DPIDataProvider";

  /**
   * Get full menu association
   *
   * @param activity activity instance
   * @param requestCode current request code
   * @param callbacks list of callbacks
   * @param menuUrl menuUrl which will be appended to base api url
   * @param parser parser instance
   * @param fromCache true if request must use cached file
   */
  public static void getMenu(Activity activity, int requestCode, Queue<Object> callbacks, String menuUrl, AbstractJsonParser parser, boolean fromCache) {

    // Get urls
    String url;

    // The menu feed travels in the extras with the request, so the result carries which menu was
    // asked for.
    Bundle extras = new Bundle();
    extras.putString(NewsMenuManager.EXTRA__FEED, menuUrl);

    url = ArticlesUrlBuilder.getMenuUrl(activity, menuUrl);

    // Init params
    VolleyParams params = new VolleyParams(activity, Request.Method.GET, requestCode, url);
    params.setFromCache(fromCache);
    params.setHeaders(WebserviceHelper.getCustomHttpRequestHeaders(activity));
    params.setExtras(extras);
    params.setCallbacks(callbacks);
    params.setParser(parser);

    // Check if menu has to be loaded from assets
    if (AppConfigurator.isMenuLoadedFromAssets(activity)) {
      try {
        String menu = AssetsHelper.getStringFromAsset(activity.getResources().getAssets(), "menu.json");
        // Parse file
        //noinspection unchecked
        params.getParser().parse(new JSONObject(menu));
        // Return success
        VolleyResult.sendSuccess(params, params.getParser().getResult());
      } catch (JSONException e) {
        // Only JSONException is caught here. On a parse failure the error goes to ExceptionHelper
        // and no success is sent from this method.
        ExceptionHelper.handleException(TAG, e, true);
      }
    } else {
      // Request
      VolleyManager.getInstance().requestForJSON(params);
    }
  }

  /**
   * Get article details (single view)
   *
   * @param activity activity instance
   * @param requestCode current request code
   * @param callbacks list of callbacks
   * @param nodeOrDamId can be nodeId or damId
   * @param isDamId true if previous param is a damId and not a nodeId
   * @param fromCache true if request must use cached file
   */
  public static void getArticle(Activity activity, int requestCode, Queue<Object> callbacks, String nodeOrDamId, boolean isDamId, boolean fromCache) {

    // Get urls
    String url;
    // The parser context follows the kind of id: DAM for dam ids, DPI for node ids.
    DPIArticleParser parser;

    Bundle extras = new Bundle();
    // This key holds whichever id was passed in, node or dam, unchanged.
    extras.putString(ArticlesManager.EXTRA__NODE_ID, nodeOrDamId);

    if (isDamId) {
      url = ArticlesUrlBuilder.getArticleUrlFromDamId(activity, nodeOrDamId);
      parser = new DPIArticleParser(activity, DPIArticleParser.ParserContext.DAM);
    } else {
      url = ArticlesUrlBuilder.getArticleUrlFromNodeId(activity, nodeOrDamId);
      parser = new DPIArticleParser(activity, DPIArticleParser.ParserContext.DPI);
    }

    // Init params
    VolleyParams params = new VolleyParams(activity, Request.Method.GET, requestCode, url);
    params.setFromCache(fromCache);
    params.setHeaders(WebserviceHelper.getCustomHttpRequestHeaders(activity));
    params.setExtras(extras);
    params.setCallbacks(callbacks);
    params.setParser(parser);

    // Request
    VolleyManager.getInstance().requestForJSON(params);
  }

  /**
   * Get article details (single view) by dam id
   *
   * @param activity activity instance
   * @param requestCode current request code
   * @param callbacks list of callbacks
   * @param damId damId
   * @param fromCache true if request must use cached file
   */
  public static void getArticleFromDam(Activity activity, int requestCode, Queue<Object> callbacks, String damId, boolean fromCache) {

    // Get urls
    String url;
    DPIArticleParser parser;

    url = ArticlesUrlBuilder.getArticleUrlFromDamArt(activity, damId);
    parser = new DPIArticleParser(activity, DPIArticleParser.ParserContext.DAM);

    // The url uses the full dam reference, but the extras hold only the node id that DPIHelper
    // extracts from it.
    String nodeId = DPIHelper.extractNodeId(damId);

    Bundle extras = new Bundle();
    extras.putString(ArticlesManager.EXTRA__NODE_ID, nodeId);

    // Init params
    VolleyParams params = new VolleyParams(activity, Request.Method.GET, requestCode, url);
    params.setFromCache(fromCache);
    params.setHeaders(WebserviceHelper.getCustomHttpRequestHeaders(activity));
    params.setExtras(extras);
    params.setCallbacks(callbacks);
    params.setParser(parser);

    // Request
    VolleyManager.getInstance().requestForJSON(params);
  }

  /**
   * Get articles associated to section
   *
   * @param activity activity instance
   * @param requestCode current request code
   * @param callbacks list of callbacks
   * @param sectionPosition position of the section
   * @param section associated section
   * @param page page index
   * @param fromCache true if request must use cached file
   */
  public static void getArticles(Activity activity, int requestCode, Queue<Object> callbacks, int sectionPosition, DPISection section, int page, boolean fromCache) {

    Bundle extras = new Bundle();
    extras.putInt(ArticlesManager.EXTRA__SECTION_POSITION, sectionPosition);
    extras.putParcelable(ArticlesManager.EXTRA__SECTION, section);
    extras.putInt(ArticlesManager.EXTRA__PAGE, page);

    // For a content type other than DPI or RSS, the parser stays null and the request is still
    // sent.
    IParser parser = null;

    if (DPISection.ContentType.DPI == section.getContentType()) {
      parser = new DPIArticlesParser(activity, section);
    } else if(DPISection.ContentType.RSS.equals(section.getContentType())) {
      parser = new RSSArticlesParser(section);
    }

    // getArticlesUrl throws MalformedURLException for an empty or null feed. The error then goes
    // to ExceptionHelper and no request is sent.
    try {
      // Get url
      String url = ArticlesUrlBuilder.getArticlesUrl(activity, section.getFeed(), page);

      // Init params
      VolleyParams params = new VolleyParams(activity, Request.Method.GET, requestCode, url);
      params.setFromCache(fromCache);
      params.setHeaders(WebserviceHelper.getCustomHttpRequestHeaders(activity));
      params.setExtras(extras);
      params.setCallbacks(callbacks);
      params.setParser(parser);

      // Request
      if(DPISection.ContentType.RSS.equals(section.getContentType())) {
        VolleyManager.getInstance().requestForXML(params);
      } else {
        VolleyManager.getInstance().requestForJSON(params);
      }

    } catch (MalformedURLException e) {
      ExceptionHelper.handleException(TAG, e, true);
    }

  }

  /**
   * Get thematics pushs lists
   *
   * @param activity activity instance
   * @param requestCode current request code
   * @param callback callback to send result
   */
  public static void getThematicsPushsLists(Activity activity, int requestCode, IVolleyCallback callback) {

    // Get urls
    String url = ArticlesUrlBuilder.getThematicsPushsUrl(activity);

    // Get parsers
    ThematicPushParser parser = new ThematicPushParser();

    // Init params
    VolleyParams params = new VolleyParams(activity, Request.Method.GET, requestCode, url, callback);
    // A single callback is passed to the constructor instead of a queue. fromCache and extras are
    // never set for this request.
    params.setHeaders(WebserviceHelper.getCustomHttpRequestHeaders(activity));
    params.setParser(parser);

    // Request
    VolleyManager.getInstance().requestForJSON(params);
  }
}
