/*
 * Outcome of a newspaper download: finished details, a failure with its cause, or an integer
 * progress update; because the class is sealed, a when over it needs no else branch.
 */
package be.misafen.library.newspapers.rest.replica

import be.misafen.library.newspapers.entity.NewspaperDetails

sealed class NewspaperDownloadResult {
    data class Success(val value: NewspaperDetails) : NewspaperDownloadResult()
    data class Error(val cause: Throwable) : NewspaperDownloadResult()
    data class Progress(val progress: Int) : NewspaperDownloadResult()
}
