/*
 * Manages the on-disk lifecycle of newspaper issues. A zip in the caches directory is extracted
 * into a per-issue folder under the main directory. Its journal.xml is then parsed into
 * NewspaperDetails, and those details are cached as JSON beside it. getNewspaperDetails drives
 * this path, preferring the JSON cache, then the XML, then a fresh extraction. Extraction first
 * deletes any earlier folder and removes the zip once extraction returns. Folder names come from
 * the id with commas replaced, while zip names use the raw id.
 */
package be.misafen.library.newspapers

import be.misafen.library.core.files.AbstractDirectory
import be.misafen.library.core.files.Directory
import be.misafen.library.core.files.JsonByteSerializer
import be.misafen.library.core.files.fs.Path
import be.misafen.library.core.files.fs.PathComponent
import be.misafen.library.core.logger.Logger
import be.misafen.library.core.utils.ZipUtilsInterface
import be.misafen.library.core.xml.XMLParser
import be.misafen.library.newspapers.entity.Newspaper
import be.misafen.library.newspapers.entity.NewspaperDetails
import be.misafen.library.newspapers.rest.replica.NewspaperXMLHandler
import be.misafen.library.newspapers.rest.replica.dto.NewspaperDetailsDTO

import io.ktor.utils.io.core.toByteArray

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class NewspapersStorageManager(
    private val directory: AbstractDirectory,
    private val cachesDirectory: AbstractDirectory,
    private val zipUtils: ZipUtilsInterface
) {
    private companion object {
        const val NEWSPAPERS_SERIALIZED = "newspaper.serialized"
        const val NEWSPAPERS_XML = "journal.xml"
    }

    /**
     * When set, this is used for extraction instead of the constructor's zipUtils.
     */
    var customZipUtils: ZipUtilsInterface? = null

    /**
     * Returns the expected download (zip) location of the given newspaper.
     *
     * No guarantee that the file is actually there, check with [isZipDownloaded].
     *
     * @param newspaper The instance
     * @return The path of the newspaper zip file
     */
    fun downloadPath(newspaper: Newspaper): Path {
        return Path.simplified(zipPathString(newspaper))
    }

    /**
     * Checks the sanitized folder name from outputDirName, not the raw id.
     */
    fun outputDirExists(newspaper: Newspaper) = directory.contains(outputDirName(newspaper))

    suspend fun getNewspaperDetails(newspaper: Newspaper): NewspaperDetails? {
        return if (!outputDirExists(newspaper)) {
            Logger.v("Newspaper: output dir does not exist yet ${newspaper.id}")
            // A zip only counts when its byte count equals newspaper.sizeZip, so a partial or
            // absent download ends in null here.
            when (isZipDownloaded(newspaper)) {
                false -> {
                    Logger.v("Newspaper: not found ${newspaper.id}")
                    null
                }
                true -> {
                    Logger.v("Newspaper: zip was downloaded ${newspaper.id}")
                    extractZip(newspaper)
                    parse(newspaper)
                }
            }
        } else {
            // The folder exists, so the JSON cache is tried first. If that fails, the XML is
            // re-parsed. If the folder also lacks a usable journal.xml, the code falls back to
            // re-extracting the zip.
            val read = read(newspaper)
            when {
                null != read -> {
                    Logger.v("Newspaper: already parsed ${newspaper.id}")
                    read
                }
                else -> {
                    val parsed = parse(newspaper)
                    when {
                        null != parsed -> {
                            Logger.v("Newspaper: was not parsed ${newspaper.id}")
                            parsed
                        }
                        else -> {
                            when (isZipDownloaded(newspaper)) {
                                false -> {
                                    Logger.v("Newspaper: not found ${newspaper.id}")
                                    null
                                }
                                true -> {
                                    Logger.v("Newspaper: zip was downloaded ${newspaper.id}")
                                    extractZip(newspaper)
                                    parse(newspaper)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each entry name in directory is treated as an output folder, and entries without a readable
     * JSON cache are dropped by mapNotNull.
     */
    suspend fun loadDownloadedNewspapers(): List<Newspaper> = withContext(Dispatchers.Default) {
        ArrayList<Newspaper>().apply {
            directory.getAllFileName().mapNotNull { read(it)?.newspaper }?.also {
                this.addAll(it)
            }
        }
    }

    private suspend fun parse(newspaper: Newspaper): NewspaperDetails? {
        // A missing or blank journal.xml yields null, which getNewspaperDetails uses to decide
        // whether to re-extract the zip.
        val xmlContent = Directory(outputDirPath(newspaper)).read(NEWSPAPERS_XML)?.decodeToString()
        if (xmlContent.isNullOrBlank()) {
            Logger.e("Newspaper: no content ${newspaper.id}")
            return null
        }
        val details = XMLParser()
            .parse(NewspaperXMLHandler(newspaper), xmlContent)
            .toEntity()
        Logger.d("Newspaper: parsed details $details")
        // Saving here means the next call is answered from the JSON cache instead of the XML.
        save(details)
        return details
    }

    private fun save(newspaperDetails: NewspaperDetails) {
        Directory(outputDirPath(newspaperDetails.newspaper)).write(
            NEWSPAPERS_SERIALIZED,
            JsonByteSerializer.json.encodeToString(newspaperDetails).toByteArray()
        )
    }

    private fun read(newspaper: Newspaper): NewspaperDetails? {
        return read(outputDirPath(newspaper))
    }

    /**
     * Takes a folder name as listed by directory, which differs from the id itself for ids
     * containing commas.
     */
    private fun read(id: String): NewspaperDetails? {
        return read(directory.getPathComponent(id))
    }

    private fun read(pathComponent: PathComponent): NewspaperDetails? {
        return Directory(pathComponent).run {
            // A missing JSON cache file gives null, and a present file is decoded as a nullable
            // NewspaperDetails.
            when (val data = read(getPathComponent(NEWSPAPERS_SERIALIZED))) {
                null -> null
                else -> JsonByteSerializer.json.decodeFromString<NewspaperDetails?>(data.decodeToString())
            }
        }
    }

    /**
     * Loads the zip's bytes from the caches directory and compares their count with
     * newspaper.sizeZip; a missing file gives false.
     */
    private fun isZipDownloaded(newspaper: Newspaper): Boolean {
        return cachesDirectory
            .read(zipName(newspaper))
            ?.let { it.size == newspaper.sizeZip }
            ?: false
    }

    private suspend fun extractZip(newspaper: Newspaper) {
        val log = "Newspaper extractZip"

        val outputDirString = outputDirName(newspaper)
        Logger.d("$log start: $outputDirString")

        // Clearing the old folder first keeps stale files from a previous extraction out of the
        // new result.
        directory.remove(outputDirString)
        (customZipUtils ?: zipUtils).extractZip(zipPathString(newspaper), outputDirPathString(newspaper))
        // Deleting the zip after extraction makes later isZipDownloaded calls return false for
        // this issue.
        cachesDirectory.remove(zipName(newspaper))

        Logger.d("$log end: $outputDirString")
    }

    /**
     * Throws if the caches directory yields no string component for the zip name.
     */
    private fun zipPathString(newspaper: Newspaper) =
        cachesDirectory.getPathComponent(zipName(newspaper)).component!!

    private fun zipName(newspaper: Newspaper) =
        "${newspaper.id}.zip"

    private fun outputDirPathString(newspaper: Newspaper) = outputDirPath(newspaper).component!!

    private fun outputDirPath(newspaper: Newspaper) = directory.getPathComponent(outputDirName(newspaper))
    /**
     * Commas become underscores, so id 12,3 gives folder 12_3, while zipName keeps 12,3.zip.
     */
    private fun outputDirName(newspaper: Newspaper) = newspaper.id.replace(",", "_")
}
