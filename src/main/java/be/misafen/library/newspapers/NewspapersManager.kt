package be.misafen.library.newspapers

import be.misafen.library.core.caches.Cache
import be.misafen.library.core.device.DeviceUtilsInterface
import be.misafen.library.core.files.AbstractDirectory
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.core.network.CommonFlow
import be.misafen.library.core.network.DownloadResult
import be.misafen.library.core.network.NetworkCacheHelper
import be.misafen.library.core.network.asCommonFlow
import be.misafen.library.core.prefs.PreferencesInterface
import be.misafen.library.newspapers.access.NewspapersAccessConsumer
import be.misafen.library.newspapers.analytics.FirebaseEvent
import be.misafen.library.newspapers.analytics.PianoEvent
import be.misafen.library.newspapers.dev.DevFlag
import be.misafen.library.newspapers.entity.Newspaper
import be.misafen.library.newspapers.entity.NewspapersConfig
import be.misafen.library.newspapers.rest.NewspapersRestManager
import be.misafen.library.newspapers.rest.replica.NewspaperDownloadResult
import be.misafen.library.newspapers.urls.NewspaperScanResult
import be.misafen.library.newspapers.utils.MissingUrlZipException
import be.misafen.library.newspapers.utils.NewspaperNoContentException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow

import kotlin.coroutines.CoroutineContext

/**
 * Combines the REST manager, a cache of the newspaper list and on-disk storage. Download flows run
 * on Dispatchers.Default through this scope.
 */
class NewspapersManager(
	private val restManager: NewspapersRestManager,
	private val config: NewspapersConfig,
	private val preferences: PreferencesInterface,
	internal val storageManager: NewspapersStorageManager,
	private val cachesDirectory: AbstractDirectory,
	private val deviceUtils: DeviceUtilsInterface
) : CoroutineScope {

	/**
	 * Coroutine context for all coroutine threads
	 */
	override val coroutineContext: CoroutineContext = Dispatchers.Default

	/**
	 * Last selected edition (lRegroup)
	 */
	var editionPref: String
		get() = preferences.getString(PREF_KEY, "")
		set(value) = preferences.setString(PREF_KEY, value)

	companion object {
		// Holds editionPref; a blank stored value means no edition has been chosen yet.
		const val PREF_KEY = "edition_pref"
	}

	/**
	 * Cache
	 */
	private val cacheNewspapers = Cache<List<Newspaper>>(deviceUtils, cachesDirectory, 60 * 10L)

	/**
	 * Load all newspapers (from cache or network)
	 *
	 * @return list of latest newspaper editions
	 */
	suspend fun loadAllNewspapers(cachePolicy: CachePolicy = CachePolicy.AUTO): List<Newspaper> = NetworkCacheHelper.loadContent(
		cache = cacheNewspapers,
		key = "all",
		cachePolicy = cachePolicy,
		load = { restManager.loadNewspapers() },
	)

	/**
	 * Load newspapers of the preferred edition
	 *
	 * @return list of latest newspaper editions
	 */
	suspend fun loadPreferredNewspapers(cachePolicy: CachePolicy = CachePolicy.AUTO): List<Newspaper> {
		// all newspapers
		val newspapers = loadAllNewspapers(cachePolicy = cachePolicy)
		// Returning early matters: with a blank preference, first() below would throw on an empty
		// list.
		if (newspapers.isEmpty()) return newspapers

		// filter desired editions
		val editionPref = editionPref.ifBlank { newspapers.first().lRegroup }
		// A blank preference falls back to the first newspaper's lRegroup. A stored preference
		// that matches no newspaper gives an empty list, with no fallback.
		val list = newspapers.filter { it.lRegroup == editionPref }

		return list
	}

	/**
	 * Load latest newspaper
	 *
	 * @param cachePolicy cache policy
	 * @return latest newspaper or null if none
	 */
	suspend fun loadLatestNewspaper(cachePolicy: CachePolicy = CachePolicy.AUTO): Newspaper? =
		loadPreferredNewspapers(cachePolicy).firstOrNull()

	/**
	 * Search a newspaper for a given product code
	 *
	 * @param product newspaper code
	 * @return newspaper or null if not found
	 */
	suspend fun loadNewspaperProduct(product: String, cachePolicy: CachePolicy = CachePolicy.AUTO): Newspaper? {
		// search for product
		val latest = loadAllNewspapers(cachePolicy = cachePolicy)
		// The search covers the full list, not only the preferred edition, so any edition's
		// product code can be found.
		return searchNewspaperProduct(product, latest)
	}

	/**
	 * Search a newspaper or one of its supplements for a given product code
	 *
	 * @param product newspaper code
	 * @param latest  latest edition list
	 * @return newspaper or null if not found
	 */
	private fun searchNewspaperProduct(product: String, latest: List<Newspaper>): Newspaper? =
		latest
			.flatMap { listOf(it) + it.supplements }
			.firstOrNull { it.product == product }

	/**
	 * Load downloaded newspapers
	 *
	 * @return list of downloaded newspapers
	 */
	suspend fun loadDownloadedNewspapers(): List<Newspaper> {
		// This reads storage only and never goes to the network or the list cache.
		return storageManager.loadDownloadedNewspapers()
	}

	// DOWNLOAD

	/**
	 * Check if edition is downloaded
	 *
	 * @return true or false
	 */
	fun isDownloaded(newspaper: Newspaper) = storageManager.outputDirExists(newspaper)

	/**
	 * Get a specific newspaper, downloading it if it is not stored yet
	 *
	 * @param newspaper newspaper pojo
	 * @return flow of download progress, newspaper details or error
	 */
	fun loadNewspaper(newspaper: Newspaper): CommonFlow<NewspaperDownloadResult> = flow {
		// already downloaded
		val newspaperDetails = storageManager.getNewspaperDetails(newspaper)
		// Stored details skip the network entirely: the flow emits a single Success and completes.
		if (newspaperDetails != null) {
			Logger.d("Newspaper: already downloaded: ${newspaper.id}")
			emit(NewspaperDownloadResult.Success(newspaperDetails))
			return@flow
		}

		// download
		restManager.download(newspaper, storageManager.downloadPath(newspaper))
			.collect {
				// Only Progress, Error and Success are forwarded; any other download result emits
				// nothing.
				when (it) {
					is DownloadResult.Progress -> emit(NewspaperDownloadResult.Progress(it.progress))
					is DownloadResult.Error -> emit(NewspaperDownloadResult.Error(it.cause))
					is DownloadResult.Success -> {
						// Details are read back from storage after the download, because the
						// download result carries none; if nothing readable was stored, the flow
						// reports NewspaperNoContentException instead of ending with no result.
						val details = storageManager.getNewspaperDetails(newspaper)
						if (details != null) {
							emit(NewspaperDownloadResult.Success(details))
						} else {
							emit(NewspaperDownloadResult.Error(NewspaperNoContentException()))
						}
					}
					else -> {}
				}
			}
	}.asCommonFlow()

	// Not meant to be called; these only reference the given types

	fun doNotCall1(scanResult: NewspaperScanResult) {}

	fun doNotCall2(accessConsumer: NewspapersAccessConsumer, accessConsumerCompanion: NewspapersAccessConsumer.Companion) {}

	fun doNotCall3(firebaseEvent: FirebaseEvent, pianoEvent: PianoEvent, devFlag: DevFlag) {}

	fun doNotCall4(missingUrlZipException: MissingUrlZipException, noContentException: NewspaperNoContentException) {}
}
