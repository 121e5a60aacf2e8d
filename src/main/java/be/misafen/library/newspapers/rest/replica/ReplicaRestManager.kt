/*
 * Loads the newspaper list from the configured url and downloads a newspaper's zip file, both
 * through the shared newspapers HTTP client.
 */
package be.misafen.library.newspapers.rest.replica

import be.misafen.library.core.files.fs.Path
import be.misafen.library.core.network.DownloadResult
import be.misafen.library.core.network.downloadFile
import be.misafen.library.newspapers.entity.Newspaper
import be.misafen.library.newspapers.entity.NewspapersConfig
import be.misafen.library.newspapers.rest.NewspapersRestManager
import be.misafen.library.newspapers.rest.replica.dto.NewspaperDTO
import be.misafen.library.newspapers.utils.MissingUrlZipException

import io.ktor.client.call.body
import io.ktor.client.request.get

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ReplicaRestManager(
    private val http: NewspapersHttpClient,
    private val config: NewspapersConfig,
) : NewspapersRestManager {

    override suspend fun loadNewspapers(): List<Newspaper> {
        // The XML body is parsed into DTOs, and any DTO whose toEntity returns null is dropped
        // from the list.
        return http.client.get(config.url)
            .body<List<NewspaperDTO>>()
            .mapNotNull(NewspaperDTO::toEntity)
    }

    /**
     * A null or blank zip url yields a flow that emits one error; otherwise the download is handed
     * to the client along with the expected size.
     */
    override suspend fun download(newspaper: Newspaper, path: Path): Flow<DownloadResult> {
        val urlZip = newspaper.urlZip

        // Fail if no url to download the zip file exists
        if (urlZip.isNullOrBlank()) return flow { emit(DownloadResult.Error(MissingUrlZipException())) }
        return http.client.downloadFile(newspaper.urlZip, path, newspaper.sizeZip)
    }

}
