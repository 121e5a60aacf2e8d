/*
 * Reports a download's progress as an Int, its failure cause, or success.
 */
package be.misafen.library.core.network

sealed class DownloadResult {
    data class Progress(val progress: Int) : DownloadResult()
    data class Error(val cause: Throwable) : DownloadResult()
    object Success : DownloadResult()
}
