/*
 * Contract for loading the available newspapers and for downloading one newspaper into a zip path,
 * with the download reported as a flow of results.
 */
package be.misafen.library.newspapers.rest

import be.misafen.library.core.files.fs.Path
import be.misafen.library.core.network.DownloadResult
import be.misafen.library.newspapers.entity.Newspaper
import kotlinx.coroutines.flow.Flow

interface NewspapersRestManager {
    suspend fun loadNewspapers(): List<Newspaper>
    suspend fun download(inNewspaper: Newspaper, inZipPath: Path): Flow<DownloadResult>
}
