// Replacement server: stands in for the servers that the app talks to and that can't be had here
// (the SSO user API, the editorial DPI API, the video API, the WallyTag ad-script service, the
// replica newspapers feed and its zips, and the web pages the app opens). It keeps accounts in
// memory and answers from the data folder that it is given (default stubs/server/data); "{base}"
// in what it sends becomes its own address as the request names it.
// Start: java -cp <classpath> replacement.ServerKt [--port 8900] [--data DIR] --api-key K --api-secret S
// (scripts/server.sh builds the class path and passes user_conf.json's key and secret).
package replacement

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun main(args: Array<String>) {
    val options = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
    fun setting(name: String, default: String?) = options[name] ?: System.getProperty("server.$name") ?: default
    val server = Server(
        port = setting("port", "8900")!!.toInt(),
        data = File(setting("data", "stubs/server/data")!!),
        apiKey = setting("api-key", null) ?: error("--api-key is required (user_conf.json's apiKey)"),
        apiSecret = setting("api-secret", null) ?: error("--api-secret is required (user_conf.json's apiSecret)"),
    )
    server.start()
    println("Replacement server on http://localhost:${server.port}/")
}

/** The server: each part answers the requests under its paths. */
class Server(val port: Int, data: File, apiKey: String, apiSecret: String) {
    private val sso = Sso(data.resolve("sso"), apiKey, apiSecret)
    private val editorial = Editorial(data.resolve("editorial"))
    private val replica = Replica(data.resolve("replica"), editorial, "http://localhost:$port")
    private val pages = Pages(data, sso)
    private val http = HttpServer.create()
    private var executor: ExecutorService? = null

    fun start() {
        http.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        http.executor = Executors.newCachedThreadPool().also { executor = it }
        http.start()
    }

    fun stop() {
        http.stop(0)
        executor?.shutdownNow()
    }

    private fun answer(exchange: HttpExchange) {
        val request = Request(exchange)
        val response = try {
            sso.handle(request) ?: editorial.handle(request) ?: replica.handle(request) ?: pages.handle(request)
                ?: throw HttpError(404, "no such resource: ${request.path}")
        } catch (e: HttpError) {
            e.response
        } catch (e: IllegalArgumentException) { // a body or value that doesn't decode
            HttpError(400, e.toString()).response
        } catch (e: Exception) {
            HttpError(500, e.toString()).response
        }
        val bytes = response.text?.replace("{base}", request.base)?.toByteArray() ?: response.bytes
        exchange.responseHeaders.add("Content-Type", response.type)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}

/** What the handlers read of a request. */
class Request(exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    /** The path and query as sent, still encoded (what the SSO signature covers). */
    val pathAndQuery: String = path + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")
    val query = decodeForm(exchange.requestURI.rawQuery)
    val body: String = exchange.requestBody.readBytes().decodeToString()
    val form by lazy { decodeForm(body) }
    val headers: com.sun.net.httpserver.Headers = exchange.requestHeaders
    /** This server's address as the client named it. */
    val base = "http://" + (headers.getFirst("Host") ?: "localhost")

    fun param(name: String) = query[name] ?: throw HttpError(400, "missing parameter $name")

    private fun decodeForm(text: String?) = text.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        val (name, value) = (it.split("=", limit = 2) + "").take(2)
        URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }
}

class Response(val status: Int, val type: String, val text: String?, val bytes: ByteArray = ByteArray(0)) {
    companion object {
        fun json(element: JsonElement, status: Int = 200) = Response(status, "application/json; charset=utf-8", element.toString())
        fun text(text: String, type: String = "text/plain", status: Int = 200) = Response(status, "$type; charset=utf-8", text)
    }
}

/** An answer other than 2xx: the JSON body the clients read ({code, status, message}). */
class HttpError(status: Int, message: String, code: String = status.toString()) : Exception(message) {
    val response = Response.json(buildJsonObject { put("code", code); put("status", "error"); put("message", message) }, status)
}

internal val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

internal fun File.readJson(): JsonElement = json.parseToJsonElement(readText())
