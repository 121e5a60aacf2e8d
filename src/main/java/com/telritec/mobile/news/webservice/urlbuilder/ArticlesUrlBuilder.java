package com.telritec.mobile.news.webservice.urlbuilder;

import android.content.Context;
import android.text.TextUtils;

import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;

/**
 * Builds the feed, article, search, comment and video-embed urls. Relative results are made
 * absolute through format().
 */
public class ArticlesUrlBuilder extends AbstractUrlBuilder {

  protected static final String TAG = ArticlesUrlBuilder.class.getSimpleName();

  /**
   * Get menu feed url
   *
   * @param context context instance
   * @param menuUrl api url link
   * @return menu url
   */
  public static String getMenuUrl(Context context, String menuUrl) {
    return format(context, menuUrl);
  }

  /**
   * Generate feed name
   */
  public static String buildFeed(String from, String page) {
    // Gives a relative path, e.g. ("home", "1") gives "api/section/apps/home/1.json", which
    // format() later prefixes with the base url.
    return String.format("api/section/apps/%s/%s.json", from, page);
  }

  /**
   * Generate feed name
   */
  public static String buildFeed(String from, String page, String queryString) {
    // queryString goes after "?" exactly as given, with no encoding.
    return String.format("api/section/apps/%s/%s.json?%s", from, page, queryString);
  }

  /**
   * Get articles feed url
   *
   * @param context context instance
   * @param feed all the page url
   * @param pageIndex current page index
   * @return formatted url
   * @throws MalformedURLException if feed is empty
   */
  public static String getArticlesUrl(Context context, String feed, int pageIndex) throws MalformedURLException {
    String url;
    if (TextUtils.isEmpty(feed)) {
      throw new MalformedURLException();
    } else {
      url = feed;
      // Page 0 or below leaves the feed unchanged. Page 2 turns "a.json" into "a.json?page=2" and
      // "a.json?x=1" into "a.json?x=1&page=2".
      if (pageIndex > 0) {
        // Check if query string contains one question mark
        String urlFormat = "%s?page=%d";
        if (url.contains("?")) {
          urlFormat = "%s&page=%d";
        }
        // Add page index
        url = String.format(getLocale(), urlFormat, url, pageIndex);
      }
    }

    if (!url.startsWith("http")) {
      return format(context, url);
    } else {
      return url;
    }
  }

  /**
   * Get single article url from node id
   *
   * @param context context instance
   * @param nodeId node id
   * @return article url
   */
  public static String getArticleUrlFromNodeId(Context context, String nodeId) {
    // The configured scheme is a format string; the id fills its first %s.
    String format = AppConfigurator.getServicesSingleArticleScheme(context);
    nodeId = String.format(getLocale(), format, nodeId);
    return format(context, nodeId);
  }

  /**
   * Get single article url from dam id
   *
   * @param context context instance
   * @param damId dam id
   * @return article url
   */
  public static String getArticleUrlFromDamId(Context context, String damId) {
    String format = AppConfigurator.getServicesSingleDamArticleScheme(context);
    damId = String.format(getLocale(), format, damId);
    return format(context, damId);
  }

  /**
   * Get single article url from dam link
   *
   * @param context context instance
   * @param articleDamUrl dam url
   * @return article url
   */
  public static String getArticleUrlFromDamArt(Context context, String articleDamUrl) {
    String format = AppConfigurator.getServicesSingleDamArticleFromUrlScheme(context);
    articleDamUrl = String.format(getLocale(), format, articleDamUrl);
    return format(context, articleDamUrl);
  }

  /**
   * Get thematics pushs url
   *
   * @param context context instance
   * @return thematics pushs url
   */
  public static String getThematicsPushsUrl(Context context) {
    String url = AppConfigurator.getServicesDiverseThematicsPushsUrl(context);
    return format(context, url);
  }

  /**
   * Format relative url into absolute url
   *
   * @param context context instance
   * @param articleFullUrl relative article url
   * @return formatted url
   */
  public static String formatArticleFullUrl(Context context, String articleFullUrl) {
    return format(context, articleFullUrl);
  }

  /**
   * Get search url
   *
   * @param context context instance
   * @param words query string
   * @return returns search url
   */
  public static String getSearchArticlesUrl(Context context, String words) {
    String url = AppConfigurator.getServicesSearchUrl(context);
    url = format(context, url);
    // The words are appended as given; no encoding is done here.
    return String.format("%s?words=%s", url, words);
  }

  /**
   * Get linked articles url for single article page
   *
   * @param context context instance
   * @param article article instance
   * @param page page index
   * @return url
   */
  public static String getLinkedArticlesUrl(Context context, DPIArticle article, int page) {
    String relatedUrl = AppConfigurator.getServicesDiverseLinkedArticlesScheme(context);
    // The configured scheme must take its arguments in this order: main destination, main section,
    // page.
    Object[] params = new Object[]{article.getMainDestination(), article.getMainSection(), page};
    relatedUrl = String.format(relatedUrl, params);
    return format(context, relatedUrl);
  }

  /**
   * Get Facebook comments url for single article page
   *
   * @param context context instance
   * @param article article instance
   * @return url
   */
  public static String getFacebookCommentsUrl(Context context, DPIArticle article, int page) {
    String serviceUrl;
    String articleUrl = article.getSocialSharingBaseUrl();
    // With no sharing url, one is built as base + "node/" + articleId. A "/" is added only when
    // the base lacks one.
    if (TextUtils.isEmpty(article.getSocialSharingBaseUrl())) {
      String base = AbstractUrlBuilder.getBaseUrl(context);
      if (base.endsWith("/")) {
        articleUrl = String.format(AppConfigurator.getLocale(), "%snode/%s", base, article.getArticleId());
      } else {
        articleUrl = String.format(AppConfigurator.getLocale(), "%s/node/%s", base, article.getArticleId());
      }
    }

    try {
      // The article url is a query value, so it is URL-encoded. If encoding throws, the unencoded
      // url is used.
      articleUrl = URLEncoder.encode(articleUrl, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      ExceptionHelper.handleException(TAG, e, true);
    }

    serviceUrl = String.format(AppConfigurator.getLocale(), "https://www.facebook.com/plugins/comments.php?href=%s", articleUrl);

    // A value of -1 leaves out numposts. Any other value, including 0, is sent as numposts.
    if (page != -1) {
      serviceUrl = String.format(getLocale(), "https://www.facebook.com/plugins/comments.php?href=%s&numposts=%d", articleUrl, page);
    }
    return serviceUrl;
  }

  /**
   * The video id is inserted without encoding.
   */
  public static String getDailymotionUrl(String videoId) {
    return String.format(getLocale(), "http://www.dailymotion.com/embed/video/%s", videoId);
  }

  public static String getRtlUrl(String videoId) {
    return String.format(getLocale(), "http://www.rtl.be/videos/page/rtl-video-en-embed/640.aspx?VideoID=%s", videoId);
  }

  public static String getYoutubeUrl(String videoId) {
    return String.format(getLocale(), "http://www.youtube.com/embed/%s", videoId);
  }
}
