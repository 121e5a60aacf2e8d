package com.telritec.mobile.news.manager.dpi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.telritec.mobile.common.datastructure.SizedLinkedList;
import com.telritec.mobile.common.entity.VolleyResult;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.android.ConnectivityHelper;
import com.telritec.mobile.common.interfaces.IVolleyCallback;
import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.common.util.CryptographyUtils;
import com.telritec.mobile.common.util.FileUtils;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.ArticlesResult;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.interfaces.manager.IArticleSingleManager;
import com.telritec.mobile.news.interfaces.manager.IArticlesSectionManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.webservice.dataprovider.DPIDataProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Singleton that serves single articles and paged section feeds. Section pages live in an
 * in-memory L1 map (section id, then page, then articles) and in L2 JSON files under
 * cacheDir/articles. Per-section expiry and status sit in an LRU of 10 sections. Read article ids
 * are kept in preferences.
 */
public class ArticlesManager implements IVolleyCallback {

  private static final String TAG = "ArticlesManager";

  public static String EXTRA__SECTION_POSITION = "extra.section_position";
  public static String EXTRA__SECTION = "extra.section";
  public static String EXTRA__NODE_ID = "extra.node_id";
  public static String EXTRA__PAGE = "extra.page";

  private static final int REQUEST__GET_ARTICLE = 1;
  private static final int REQUEST__GET_ARTICLES = 2;

  private static final int PREFS__READ_ARTICLES_LIST_SIZE = 5000;

  private static final int CACHE__NBR_ELEMENTS = 10;
  /**
   * 30 * 1000 ms = 30 seconds. A section counts as expired this long after its page 0 was stored.
   */
  private static final long CACHE__NEXT_UPDATE = 30 * 1000;

  private static final ArticlesManager sInstance = new ArticlesManager();

  /**
   * These static maps start as null and are created by clearCache(), so init() must run before any
   * other call.
   */
  private static HashMap<String, DPIArticle> mArticlesSingle;

  // TreeMap allows to keep key ordering: used for the load more case
  private static HashMap<String, TreeMap<Integer, ArrayList<DPIArticle>>> mArticlesSectionCacheL1;
  /**
   * Only 10 sections are tracked. An evicted section comes back with next update 0 (expired) and
   * status IDLE.
   */
  private static LruCache<String, SectionCacheEntry> mNextUpdateSection;
  private static SizedLinkedList mReadArticlesSection;

  public enum SectionStatus {
    IDLE,
    UPDATING,
  }

  private static class SectionCacheEntry {

    private long mNextUpdate = 0;
    private SectionStatus mSectionStatus = SectionStatus.IDLE;

    SectionCacheEntry() {}

    long getNextUpdate() {
      return mNextUpdate;
    }

    void setNextUpdate(long nextUpdate) {
      mNextUpdate = nextUpdate;
    }

    public SectionStatus getStatus() {
      return mSectionStatus;
    }

    public void setStatus(SectionStatus sectionStatus) {
      mSectionStatus = sectionStatus;
    }
  }

  public static ArticlesManager getInstance() {
    return sInstance;
  }

  /**
   * Initialize the manager, clear caches and load read list.
   *
   * @param context Context.
   */
  public void init(final Context context) {
    clearCache();
    getReadArticles(context);
  }

  /**
   * Retrieve DPIArticle.
   *
   * @param context          Context.
   * @param articleManager   IArticleSingleManager.
   * @param nodeId           articles Id.
   * @param getFromCacheOnly Cache-only flag passed to the data provider.
   */
  public void getArticle(
      final Activity context,
      final IArticleSingleManager articleManager,
      final String nodeId,
      boolean getFromCacheOnly) {
    // A cached article is delivered synchronously on the caller's thread. Otherwise the answer
    // arrives later on the main looper via onFinished.
    if (mArticlesSingle.containsKey(nodeId)) {
      articleManager.onGetArticle(mArticlesSingle.get(nodeId));
    } else {
      // Order matters: this manager first, then the listener. onFinished casts the head it removes
      // to the listener type.
      final Queue<Object> callbacks = new LinkedList<Object>() {
      };
      callbacks.add(this);
      callbacks.add(articleManager);
      DPIDataProvider.getArticle(context, REQUEST__GET_ARTICLE, callbacks, nodeId, getFromCacheOnly,
                                 false
      );
    }
  }

  /**
   * Retrieve DPIArticle from DAM id.
   *
   * @param context        Context.
   * @param articleManager The IArticleSingleManager.
   * @param nodeId         articles Id.
   */
  public void getArticleFromDam(
      final Activity context,
      final IArticleSingleManager articleManager,
      final String nodeId) {
    final Queue<Object> callbacks = new LinkedList<Object>() {
    };
    callbacks.add(this);
    callbacks.add(articleManager);
    DPIDataProvider.getArticleFromDam(context, REQUEST__GET_ARTICLE, callbacks, nodeId, false);
  }

  /**
   * Retrieve articles list.
   *
   * @param context          Context.
   * @param articlesManager  IArticlesSectionManager.
   * @param page             Page number.
   * @param section          DPISection.
   * @param position         Section position.
   * @param getFromCacheOnly True to get immediate result.
   */
  public void getArticles(
      final Activity context,
      final IArticlesSectionManager articlesManager,
      final int page,
      final DPISection section,
      final int position,
      boolean getFromCacheOnly) {
    // The cache-only path answers synchronously with fromCache true and count 0, and leaves the
    // status untouched. The list is null when neither cache level holds the page.
    if (getFromCacheOnly) {
      articlesManager.onGetArticles(
          position,
          section,
          page,
          true,
          getArticlesFromCache(context, section.getId(), page),
          0
      );
    } else {
      // UPDATING is set before the request is sent. onFinished sets it back to IDLE when it gets a
      // usable answer.
      updateStatus(context, articlesManager, section, SectionStatus.UPDATING);
      final Queue<Object> callbacks = new LinkedList<Object>() {
      };
      callbacks.add(this);
      callbacks.add(articlesManager);
      DPIDataProvider.getArticles(
          context,
          REQUEST__GET_ARTICLES,
          callbacks,
          position,
          section,
          page,
          false
      );
    }
  }

  /**
   * Get articles from for section, public method using cache value.
   *
   * @param context Context.
   * @param section DPISection id.
   *
   * @return Articles list.
   */
  public synchronized ArrayList<DPIArticle> getAll(final Context context, final DPISection section) {
    // With L1 present, all cached pages are merged in ascending page order. Otherwise only page 0
    // is read from disk, which may be null.
    return hasCacheL1(section) ? getFromCacheL1(context, section.getId()) : getFromCacheL2(context, section.getId(), 0);
  }

  /**
   * Returns latest loaded page for given section. Return '0' if cache is empty for section.
   *
   * @param section DPISection.
   *
   * @return Page number.
   */
  public synchronized int getLatestDownloadedPage(final DPISection section) {
    // 0 is returned both for an empty cache and when only page 0 is cached.
    int downloadedPage = 0;

    if (hasCacheL1(section)) {
      final Set<Map.Entry<Integer, ArrayList<DPIArticle>>> entries = Objects.requireNonNull(
          mArticlesSectionCacheL1.get(section.getId())).entrySet();
      for (Map.Entry<Integer, ArrayList<DPIArticle>> entry : entries) {
        int key = entry.getKey();
        if (downloadedPage < key) {
          downloadedPage = key;
        }
      }
    }

    return downloadedPage;
  }

  public SectionStatus getStatus(final DPISection section) {
    return getCacheEntry(section.getId()).getStatus();
  }

  private String getArticlesFeedFilename(final String sectionId, final int page)
      throws IOException, NoSuchAlgorithmException {

    // For example, section "abc" with page 2 hashes the string "abc2". A null or empty id yields
    // an empty name.
    return !TextUtils.isEmpty(sectionId) ? CryptographyUtils.sha1ToString(String.format(
        AppConfigurator.getLocale(),
        "%s%d",
        sectionId,
        page
    )) : "";
  }

  /**
   * Put the next update for the given section, update time only for first page.
   *
   * @param sectionId      Section id.
   * @param page           Page number.
   * @param articlesResult ArticlesResult.
   */
  private void putNextUpdate(
      final String sectionId,
      final int page,
      final ArrayList<DPIArticle> articlesResult) {
    // Only page 0 sets the expiry; later pages keep the one from page 0. An empty list still
    // counts, only null skips.
    if (page == 0 && articlesResult != null) {
      // cache only first page
      final Date nextUpdate = new Date();
      nextUpdate.setTime(nextUpdate.getTime() + CACHE__NEXT_UPDATE);
      getCacheEntry(sectionId).setNextUpdate(nextUpdate.getTime());
    }
  }

  /**
   * Update status of section.
   *
   * @param context         Context.
   * @param articlesManager IArticlesSectionManager.
   * @param section         DPISection.
   * @param status          SectionStatus.
   */
  private void updateStatus(
      final Context context,
      final IArticlesSectionManager articlesManager,
      final DPISection section,
      final SectionStatus status) {
    getCacheEntry(section.getId()).setStatus(status);
    // The status is stored regardless. The listener is told only when the context is an Activity,
    // and then on its UI thread.
    if (context instanceof Activity) {
      ((Activity) context).runOnUiThread(
          () -> {
            if (articlesManager != null) {
              articlesManager.statusUpdated(section, status);
            }
          }
      );
    }
  }

  /**
   * Load the list of read article ids from the preferences.
   *
   * @param context Context.
   */
  private void getReadArticles(final Context context) {
    // Each call replaces the in-memory list, capped at 5000 ids.
    mReadArticlesSection = new SizedLinkedList(PREFS__READ_ARTICLES_LIST_SIZE);
    final Gson gson = new Gson();
    final String prefs = PreferencesManager.getPrefReadArticle(context);
    if (prefs != null) {
      final ArrayList<Integer> listReadArticles = gson.fromJson(prefs, ArrayList.class);
      mReadArticlesSection.addAll(listReadArticles);
    }
  }

  /**
   * Add the provided {@link DPIArticle} to read articles list.
   *
   * @param context Activity.
   * @param article DPIArticle.
   */
  public void addReadArticle(final Activity context, final DPIArticle article) {
    final Gson gson = new Gson();
    // The newest id goes first. The whole list is rewritten to preferences on every call.
    mReadArticlesSection.addFirst(article.getArticleId());
    PreferencesManager.setPrefReadArticle(context, gson.toJson(mReadArticlesSection.toArrayList()));
  }

  /**
   * Tell whether the provided {@link DPIArticle} is in the read articles list.
   *
   * @param article DPIArticle.
   */
  public boolean isArticleRead(final DPIArticle article) {
    return mReadArticlesSection.contains(article.getArticleId());
  }

  /**
   * Tell if articles list event be returned from cache or a web request has to be processed. <ul>
   * <li>Returns <code>true</code> if the mCache and cache are filled up.</li> <li>If on WiFi/3G
   * (connection recommended)</li> <ul> <li>If cache expired : request from web API.</li>
   * <li>Otherwise : request from mCache.</li> </ul> <li>On Edge(weak connection)</li> <ul>
   * <li>If cache exists : request from cache.</li> <li>Otherwise : request from web API.</li>
   * </ul> </ul> <p/> Returns <code>canGetFromCache</code> as described above.
   *
   * @param context Context.
   * @param section DPISection.
   *
   * @return True when articles are in cache.
   */
  public boolean canGetFromCache(final Context context, final DPISection section) {
    // With L1, the cache is used when offline or not expired. Without L1 but with page 0 on disk
    // while online, it is used only on a slow connection. Otherwise it is used only when offline,
    // even if nothing is cached.
    boolean canGetFromCache = false;

    if (hasCacheL1(section)) {
      // Use the cache when there is no network connection or the cache is not expired
      canGetFromCache = !AppHelper.isNetworkConnection(context) || !isCacheExpired(section);
    } else if (hasCacheL2(context, section, 0) && AppHelper.isNetworkConnection(context)) {
      canGetFromCache = !ConnectivityHelper.isConnectedFast(context);
    } else {
      canGetFromCache = !AppHelper.isNetworkConnection(context);
    }

    return canGetFromCache;
  }

  /**
   * Check if cached articles are expired.
   *
   * @param section DPISection.
   *
   * @return Returns true when cache is expired.
   */
  public boolean isCacheExpired(final DPISection section) {
    // New entries have next update 0, so a section never loaded counts as expired.
    return new Date().getTime() >= getCacheEntry(section.getId()).getNextUpdate();
  }

  /**
   * Returns articles cache for given section id and page.
   * Get L1Cache in memory or L2 cache on disk.
   *
   * @param context   Context.
   * @param sectionId Section id.
   * @param page      Page number.
   *
   * @return List of articles, or null when nothing is cached.
   */
  private synchronized ArrayList<DPIArticle> getArticlesFromCache(final Context context, final String sectionId, final int page) {
    // On an L1 miss the page is read from disk and promoted. Copies are returned in both cases so
    // callers cannot change the cached lists.
    if (mArticlesSectionCacheL1.get(sectionId) == null || !mArticlesSectionCacheL1.get(sectionId).containsKey(page) || mArticlesSectionCacheL1.get(sectionId).get(page) == null) {
      final ArrayList<DPIArticle> result = getFromCacheL2(context, sectionId, page);
      if (result != null) {
        // Promoting page 0, or any page of a section without L1, resets that section's L1 map
        // first.
        setToCacheL1(sectionId, page, result);
        return new ArrayList<>(result);
      }
    } else {
      return new ArrayList<>(mArticlesSectionCacheL1.get(sectionId).get(page));
    }

    return null;
  }

  private SectionCacheEntry getCacheEntry(final String sectionId) {
    SectionCacheEntry entry = mNextUpdateSection.get(sectionId);

    if (entry == null) {
      entry = new SectionCacheEntry();
      mNextUpdateSection.put(sectionId, entry);
    }

    // Reading through the LRU again also marks the entry as recently used.
    return mNextUpdateSection.get(sectionId);
  }

  /**
   * Returns true when cache is set for given section.
   *
   * @param section DPISection.
   *
   * @return Returns true when cache is set for given section.
   */
  private synchronized boolean hasCacheL1(DPISection section) {
    return section != null && mArticlesSectionCacheL1.get(section.getId()) != null;
  }

  /**
   * Returns true when cache is set in disk for given sectionId and page.
   *
   * @param context   Context.
   * @param section   The DPISection.
   * @param page      The page.
   *
   * @return Returns true when cache is set in disk for given sectionId and page.
   */
  private boolean hasCacheL2(final Context context, final DPISection section, final int page) {
    if (section != null) {
      try {
        final File dir = getL2CacheDir(context);
        return new File(dir,
                        getArticlesFeedFilename(section.getId(), page)).exists();
      } catch (IOException | NoSuchAlgorithmException e) {
        ExceptionHelper.handleException(TAG, e, true);
        return false;
      }
    }

    return false;
  }

  /**
   * Set articles associated to sectionId and page to L1 cache.
   *
   * @param sectionId Section id.
   * @param page      Page number.
   * @param articles  List of articles.
   */
  private void setToCacheL1(final String sectionId, final int page, final ArrayList<DPIArticle> articles) {
    if (sectionId == null) {
      return;
    }

    // Page 0 or an unknown section starts a fresh TreeMap, so storing page 0 drops every later
    // page held in L1.
    if (mArticlesSectionCacheL1.get(sectionId) == null || page == 0) {
      // First page, initialise
      clearCacheL1(sectionId);
    }

    try {
      if (mArticlesSectionCacheL1.get(sectionId) != null) {
        mArticlesSectionCacheL1.get(sectionId).put(page, articles);
      }
    } catch (Exception e) {
      try {
        String.format("key = %s", sectionId);
        String.format(Locale.getDefault(), "\npage = %d", page);
        String.format("\nmArticlesSectionCacheL1 == null ? %b", mArticlesSectionCacheL1 == null);

        if (mArticlesSectionCacheL1 != null) {
          String.format(
              "\nmArticlesSectionCacheL1.get(sectionId) == null ? %b",
              mArticlesSectionCacheL1.get(sectionId) == null
          );
        }

        String.format(Locale.getDefault(), "\nsize of articles = %d", articles.size());
      } catch (Exception exeption) {
      }
    }

    LogsManager.log(LogsManager.LogEvent.ARTICLES_MANAGER, String.format(AppConfigurator.getLocale(),
                                                                   "==> setToCacheL1() [section: %s] [page: %d] [articles size: %d]",
                                                                   sectionId,
                                                                   page,
                                                                   articles.size()
    ));
  }

  /**
   * Set articles associated to sectionId and page to L2 cache.
   *
   * @param context   Context.
   * @param sectionId Section id.
   * @param page      Page number.
   * @param articles  List of articles.
   */
  private void setToCacheL2(final Context context, final String sectionId, final int page, final ArrayList<DPIArticle> articles) {
    try {
      // Empty lists are not written, so a page whose articles were all duplicates keeps any older
      // file on disk.
      if (CollectionUtils.isNotEmpty(articles)) {
        final String filename = getArticlesFeedFilename(sectionId, page);
        final File cacheFile = new File(getL2CacheDir(context), filename);
        // createNewFile does nothing when the file exists. The old content is then overwritten.
        cacheFile.createNewFile();
        // Set cache if there is storage permission and storage available
        if (cacheFile.exists() && cacheFile.canWrite()) {
          final String fileContent = new Gson().toJson(articles);
          FileUtils.writeToFile(cacheFile, fileContent);
        }
      }
    } catch (OutOfMemoryError | IOException | NoSuchAlgorithmException | SecurityException e) {
      ExceptionHelper.handleException(TAG, e, true);
    }
  }

  /**
   * Returns all articles from L1 cache for given section.
   *
   * @param context   Context.
   * @param sectionId Section id.
   *
   * @return List of articles.
   */
  private ArrayList<DPIArticle> getFromCacheL1(final Context context, final String sectionId) {
    final ArrayList<DPIArticle> articles = new ArrayList<>();
    final Set<Integer> pageSet = mArticlesSectionCacheL1.get(sectionId).keySet();

    // TreeMap keys iterate in ascending order, so pages concatenate in page order.
    for (final int page : pageSet) {
      final ArrayList<DPIArticle> articlesList = getArticlesFromCache(context, sectionId, page);
      if (articlesList != null) {
        articles.addAll(articlesList);
      }
    }

    return articles;
  }

  /**
   * Returns articles from L2 cache for given section and page.
   *
   * @param context   Context.
   * @param sectionId Section id.
   * @param page      Page number.
   *
   * @return List of articles, or null when it could not be read.
   */
  private ArrayList<DPIArticle> getFromCacheL2(
      final Context context,
      final String sectionId,
      final int page) {
    ArrayList<DPIArticle> result = null;

    try {
      final String fileContent = FileUtils.readFile(new File(getL2CacheDir(context),
                                                             getArticlesFeedFilename(sectionId,
                                                                                     page
                                                             )
      ));
      if (fileContent != null) {
        final Gson gson = new Gson();
        final TypeToken<List<DPIArticle>> collectionTypeToken = new TypeToken<List<DPIArticle>>() {
        };
        // Any read or parse failure is logged and null is returned.
        result = gson.fromJson(fileContent, collectionTypeToken.getType());
      }
    } catch (Exception e) {
      ExceptionHelper.handleException(TAG, e, true, "Could not retrieve articles from Gson.");
    }

    return result;
  }

  /**
   * Get the L2 cache directory, create it if does not exist.
   *
   * @param context Context.
   *
   * @return Return file representing the L2 cache directory.
   */
  private File getL2CacheDir(final Context context) {
    // mkdir creates only this one level under the app cache directory.
    final String dirName = String.format("%s/articles", context.getCacheDir());
    final File dir = new File(dirName);

    if (!dir.exists()) {
      dir.mkdir();
    }

    return dir;
  }

  public void clearCache() {
    mArticlesSingle = new HashMap<>();
    mArticlesSectionCacheL1 = new HashMap<>();
    // Resets only the in-memory caches. Disk files and the read list are kept.
    mNextUpdateSection = new LruCache<>(CACHE__NBR_ELEMENTS);
  }

  /**
   * Clear cache entries for given section.
   *
   * @param sectionId Section id.
   */
  private void clearCacheL1(final String sectionId) {
    mArticlesSectionCacheL1.put(sectionId, new TreeMap<>());
  }

  /**
   * Debug helper. It prefixes each title with red "[position.index]" markup, for example "[2.0]",
   * and changes the articles in place.
   */
  private static void displayArticlesOrigin(
      final int position,
      final ArrayList<DPIArticle> articles) {
    for (int i = 0; i < articles.size(); i++) {
      final DPIArticle article = articles.get(i);
      article.setTitle(String.format(
          Locale.getDefault(),
          "<b><font color=#FF0000>[%d.%d]</color></b> %s",
          position,
          i,
          article.getTitle()
      ));
    }
  }

  @Override
  public void onFinished(final VolleyResult result) {
    // Work runs off the calling thread, and listener callbacks are posted to the main looper. Only
    // writes to mArticlesSingle and the section cache updates are synchronized.
    new Thread(() -> {
      if (REQUEST__GET_ARTICLE == result.getRequestId()) {
        final IArticleSingleManager articleManager = ((IArticleSingleManager) result.getCallbacks()
                                                                                    .remove()
        );

        // Any failure delivers null to the listener.
        if (VolleyResult.Status.SUCCESS == result.getStatus() && result.get() instanceof DPIArticle && result.get() != null) {
          final DPIArticle article = (DPIArticle) result.get();

          synchronized (mArticlesSingle) {
            // Stored under the node id extra, which is the key getArticle() looks up.
            mArticlesSingle.put(result.getExtras().getString(EXTRA__NODE_ID), article);
          }

          new Handler(result.getContext().getMainLooper()).post(() -> articleManager.onGetArticle(
              article));
        } else {
          new Handler(result.getContext().getMainLooper()).post(() -> articleManager.onGetArticle(
              null));
        }
      } else if (REQUEST__GET_ARTICLES == result.getRequestId()) {
        final IArticlesSectionManager articlesManager = ((IArticlesSectionManager) result.getCallbacks()
                                                                                        .remove()
        );

        if (VolleyResult.Status.SUCCESS == result.getStatus() && result.get() instanceof ArticlesResult) {
          final ArticlesResult articlesResult = (ArticlesResult) result.get();
          if (articlesResult == null) {
            return;
          }
          final ArrayList<DPIArticle> articles = articlesResult.getArticles();
          if (articles == null) {
            return;
          }
          final int position = result.getExtras().getInt(EXTRA__SECTION_POSITION);
          final DPISection section = result.getExtras().getParcelable(EXTRA__SECTION);
          final int page = result.getExtras().getInt(EXTRA__PAGE);
          final String sectionId = section.getId();

          final ArrayList<DPIArticle> articlesToCache = new ArrayList<>(articles.size());
          synchronized (ArticlesManager.this) {
            // Init cache if needed
            if (page == 0) {
              clearCacheL1(sectionId);
            }

            // Do not save articles that are already in cache
            final ArrayList<DPIArticle> articlesFromCache = getAll(result.getContext(), section);

            for (final DPIArticle article : articles) {
              // Deduplication relies on DPIArticle.equals.
              if (articlesFromCache == null || !articlesFromCache.contains(article)) {
                articlesToCache.add(article);
              }
            }

            // Set article in cache L1 and L2
            setToCacheL2(result.getContext(), sectionId, page, articlesToCache);
            setToCacheL1(sectionId, page, articlesToCache);
          }

          // Set next update date only when it is the 1st page
          putNextUpdate(sectionId, page, articlesToCache);

          // Set status to IDLE
          updateStatus(result.getContext(), articlesManager, section, SectionStatus.IDLE);

          // The listener gets only the newly cached articles, together with the server's total
          // count.
          new Handler(result.getContext().getMainLooper()).post(() -> articlesManager.onGetArticles(
              position, section, page, false, articlesToCache, articlesResult.getCountArticles()));
        } else {
          final int position = result.getExtras().getInt(EXTRA__SECTION_POSITION);
          final DPISection section = result.getExtras().getParcelable(EXTRA__SECTION);
          final int page = result.getExtras().getInt(EXTRA__PAGE);

          int countArticles = 0;
          if (result.get() instanceof ArticlesResult) {
            final ArticlesResult articlesResult = (ArticlesResult) result.get();
            if (articlesResult != null) {
              countArticles = articlesResult.getCountArticles();
            }
          }

          // The section may be missing from the extras. The status is then not reset.
          if (section != null) {
            // Set status to IDLE
            updateStatus(result.getContext(), articlesManager, section, SectionStatus.IDLE);
          }

          final int articlesCount = countArticles;
          new Handler(result.getContext().getMainLooper()).post(() -> articlesManager.onGetArticles(
              position, section, page, false, null, articlesCount));
        }
      }
    }).start();
  }
}
