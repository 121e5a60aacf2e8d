/*
 * Ktor client helpers: debug-switched logging, a streamed file download that reports progress,
 * decoding an error body into a type, and a 4xx check. The download is a cold flow, so the request
 * runs only once a collector starts. It copies the response channel into a file writer in
 * 1024-byte chunks, emitting a percentage after each chunk and a final success when the channel
 * ends.
 */
package be.misafen.library.core.network

import be.misafen.library.core.files.fs.FileSystem
import be.misafen.library.core.files.fs.Path

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString

fun <T : HttpClientEngineConfig> HttpClientConfig<T>.installLogging() {
    install(Logging) {
        // Debug builds log every request and response in full; otherwise the plugin stays
        // installed but silent.
        level = if (Configuration.debug) LogLevel.ALL else LogLevel.NONE
        logger = HttpClientLogger()
    }
}

suspend fun HttpClient.downloadFile(
    urlString: String,
    path: Path,
    expectedSize: Int = 0,
): Flow<DownloadResult> {
    return flow {
        val builder = HttpRequestBuilder()
        builder.url(urlString)
        HttpStatement(builder, this@downloadFile).execute {
            // A missing Content-Length header falls back to expectedSize. For example, 512 of 2048
            // bytes gives progress 25.
            val contentLength = it.contentLength() ?: expectedSize.toLong()
            val channel: ByteReadChannel = it.body()
            var bytesCopied = 0L
            FileSystem.writer(path)
                .use { writer ->
                    @OptIn(ExperimentalStdlibApi::class)
                    val buffer = ByteArray(1024)
                    do {
                        // readAvailable returns -1 only once the channel is closed, which ends the
                        // loop; a read of 0 writes and emits nothing and just reads again.
                        val currentRead = channel.readAvailable(buffer, 0, buffer.size)
                        if (currentRead > 0) {
                            if (currentRead == buffer.size) {
                                writer.write(buffer)
                            } else {
                                // A partial read is trimmed so the stale tail of the buffer, left
                                // from an earlier chunk, is not written.
                                writer.write(buffer.slice(0 until currentRead).toByteArray())
                            }
                            bytesCopied += currentRead
                            // With no Content-Length and expectedSize left at 0, every progress
                            // value is 0; the multiply runs on Long before narrowing to Int.
                            emit(DownloadResult.Progress(if (contentLength > 0) (bytesCopied * 100 / contentLength).toInt() else 0))
                        }
                    } while (currentRead >= 0)
                    emit(DownloadResult.Success)
                }
        }
    }
}

suspend inline fun <reified T> HttpResponse.getError(): T =
    JsonSerializer.json.decodeFromString<T>(bodyAsText())

/**
 * Both bounds are inclusive: 404 is a client error, 500 is not.
 */
fun HttpStatusCode.isClientError() =
    (this.value in 400..499)
