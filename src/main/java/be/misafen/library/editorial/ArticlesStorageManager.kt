/*
 * Stores Article objects as UTF-8 JSON files in a directory, one file per article id, and keeps
 * the read article ids as a JSON list in a preferences string. The in-memory id list is filled
 * from the directory on the first call to contains, save, remove or isEmpty, and is then kept in
 * step with file writes and removals. Read ids are loaded once at construction and rewritten to
 * preferences on every change.
 */
package be.misafen.library.editorial

import be.misafen.library.core.files.AbstractDirectory
import be.misafen.library.core.files.JsonByteSerializer
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.prefs.PreferencesInterface
import be.misafen.library.editorial.entity.Article

import io.ktor.utils.io.core.toByteArray

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ArticlesStorageManager(
    private val directory: AbstractDirectory,
    private val preferences: PreferencesInterface
) {
    /**
     * Ids of stored articles; it is only set by ensureListIds, so read it only after that call.
     */
    private lateinit var listIds: MutableList<String>
    private var listReadIds: MutableList<String> = mutableListOf()

    val countReadArticles: Int
        get() = listReadIds.size

    init {
        loadAllReadIds()
    }

    fun save(article: Article) {
        // An id that is already present is skipped, so an existing file is never overwritten with
        // newer article data.
        if (!contains(article)) {
            listIds.add(article.id)
            directory.write(
                fileName = article.id,
                value = JsonByteSerializer.json.encodeToString(article).toByteArray(Charsets.UTF_8)
            )
        }
    }

    fun read(articleId: String): Article? {
        var article: Article? = null
        try {
            // The file name is the article id; a decoding failure, e.g. after Article fields
            // changed, is logged and the method returns null.
            article = directory.read(directory.getPathComponent(articleId))
                ?.run { JsonByteSerializer.json.decodeFromString<Article?>(this.toString(Charsets.UTF_8)) }
        } catch (e: Exception) {
            Logger.e("Issue with ArticlesStorageManager.read(articleId: $articleId). Article entity was changed ?", e)
        }
        return article
    }

    fun contains(article: Article): Boolean {
        ensureListIds()
        return listIds.contains(article.id)
    }

    fun loadAll(): List<Article> {
        try {
            // Files that read as null are dropped and the rest come back in reverse getAllFileName
            // order, but one decoding failure makes the whole result empty.
            return directory.getAllFileName()
                .mapNotNull {
                    directory.read(directory.getPathComponent(it))
                        ?.run {
                            JsonByteSerializer.json.decodeFromString<Article?>(
                                this.toString(Charsets.UTF_8)
                            )
                        }
                }
                .reversed()
        } catch (e: Exception) {
            Logger.e("Issue with ArticlesStorageManager.readAll(). Article entity was changed ?", e)
            return emptyList()
        }
    }

    fun remove(article: Article) {
        if (contains(article)) {
            listIds.remove(article.id)
            directory.remove(article.id)
        }
    }

    /**************************************************************
     ***** EXTENSION USE SharedPref
     **************************************************************/

    fun hasRead(article: Article): Boolean = listReadIds.contains(article.id)

    fun markAsRead(article: Article) {
        if (!hasRead(article)) {
            listReadIds.add(article.id)
            saveAllReadIds()
        }
    }

    fun markAsNotRead(article: Article) {
        if (hasRead(article)) {
            listReadIds.remove(article.id)
            saveAllReadIds()
        }
    }

    private fun loadAllReadIds() {
        preferences.getString(PREF_LIST_READ_IDS)
            ?.let {
                try {
                    // Stored JSON that cannot be decoded is logged, and the list stays empty
                    // instead of failing construction.
                    listReadIds = Json.decodeFromString(it)
                } catch (e: Exception) {
                    Logger.e("Error loadAllReadIds", e)
                }
            }
    }

    private fun saveAllReadIds() {
        try {
            preferences.setString(PREF_LIST_READ_IDS, Json.encodeToString(listReadIds))
        } catch (e: Exception) {
            Logger.e("Error saveAllReadIds", e)
        }
    }

    private fun ensureListIds() {
        if (!::listIds.isInitialized) {
            // This depends on full article decoding, so if any file fails to decode, loadAll
            // returns empty and every id counts as absent.
            listIds = loadAll()
                .map { it.id }
                .toMutableList()
        }
    }

    fun isEmpty(): Boolean {
        ensureListIds()
        return listIds.isEmpty()
    }

    companion object {
        private const val PREF_LIST_READ_IDS = "pref_list_read_ids"
    }
}
