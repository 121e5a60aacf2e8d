// Replacement server, editorial part (clients: be.misafen.library.editorial.rest.dpi.DPIRestManager,
// WallyTagManager, and the legacy Volley DPI code): menus, section pages, taxonomy pages, archive
// search, articles, push lists, weather/forecasts/stock, WallyTag ad scripts and the video API
// (Digiteka-style), all from data/editorial.
package replacement

import java.io.File
import java.text.Normalizer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Editorial(private val dir: File) {
    /** The stored articles (data/editorial/articles, in the DPI article shape), by nid. */
    val articles: Map<String, JsonObject> = dir.resolve("articles").listFiles { file -> file.extension == "json" }!!
        .sortedBy { it.name }.map { it.readJson().jsonObject }.associateBy { it.string("nid")!! }
    /** Each section's head (title, context, breadcrumb…) and its articles' nids, in the editors' order. */
    private val sections = dir.resolve("sections.json").readJson().jsonObject
    private val services = dir.resolve("services.json").readJson().jsonObject
    private val wallyTags = dir.resolve("wallytags.json").readJson().jsonArray.map { it.jsonObject }
    private val videos = dir.resolve("videos.json").readJson().jsonObject

    private val routes: List<Pair<Regex, (Request, List<String>) -> Response>> = listOf(
        Regex("/menu/[^/]+/([\\w-]+)\\.json") to { _, (name) -> Response.json(file("menus/$name.json").readJson()) },
        // {id}/{target}.json, {id}/{target}/{count}.json, and the legacy {id}/{count}.json
        Regex("/api/section/[^/]+/(\\w+)/(\\w+)(?:/(\\d+))?\\.json") to { r, (id, target, count) ->
            val section = sections[id]?.jsonObject ?: throw HttpError(404, "no section $id")
            page(r, section + ("id" to JsonPrimitive(id)), section["articles"]!!.jsonArray.map { article(it.jsonPrimitive.content) },
                count.ifEmpty { target.takeIf { it.all(Char::isDigit) } }?.toInt())
        },
        Regex("/api/taxonomy/[^/]+/(\\d+)\\.json") to { r, (id) -> taxonomy(r, id) },
        Regex("/api/archive-result/[^/]+\\.json") to { r, _ ->
            val words = r.param("words")
            page(r, mapOf("id" to JsonPrimitive("archive"), "title" to JsonPrimitive(words)), search(words), null)
        },
        Regex("/api/article/[^/]+/(\\w+)\\.json") to { _, (nid) -> Response.json(teaser(article(nid))) },
        Regex("/api/archive-detail/[^/]+/([\\w-]+)\\.json") to { _, (damId) ->
            Response.json(teaser(articles.values.find { it.string("id_dam") == damId } ?: throw HttpError(404, "no archive $damId")))
        },
        // the push lists: the library's path and the legacy one
        Regex("/api/(?:pushlists|push-list)/[^/]+\\.json") to { _, _ -> Response.json(file("pushlists.json").readJson()) },
        Regex("/api/(weather|forecasts|stock)/([\\w-]+)\\.json") to { _, (kind, id) ->
            Response.json(services[kind]?.jsonObject?.get(id) ?: throw HttpError(404, "no $kind for $id"))
        },
        Regex("/Wally-Tags/rest/wally/script/detail") to { r, _ -> wallyTag(r) },
        Regex("/api/search/getvideoinfos/datatype/json/mdtk/(\\d+)/zone/(\\d+)/videoid/(\\w+)") to { _, (mdtk, zone, id) ->
            Response.json(buildJsonObject { put("results", video(id, mdtk, zone) ?: throw HttpError(404, "no video $id")) })
        },
        Regex("/api/search/getvideolists/videolistid/(\\w+)/datatype/json/mdtk/(\\d+)/zone/(\\d+)(?:/perpage/(\\d+))?(?:/page/(\\d+))?") to
            { _, (id, mdtk, zone, perPage, page) -> videoList(id, mdtk, zone, perPage.toIntOrNull() ?: PAGE_SIZE, page.toIntOrNull() ?: 0) },
        Regex("/deliver/generic/iframe/mdtk/\\d+/zone/\\d+/src/(\\w+)") to { _, (id) ->
            val video = video(id, "0", "0") ?: throw HttpError(404, "no video $id")
            html(video.string("title").orEmpty(), "<video controls poster=\"${video.string("image").orEmpty()}\"></video><p>${video.string("description").orEmpty()}</p>")
        },
        // an article's web page (its url, or node/{nid}), and the legacy {url}.json
        Regex("/node/(\\d+)") to { _, (nid) -> articlePage(article(nid)) },
        Regex("(/\\d+/article/.+?)(\\.json)?") to { _, (url, asJson) ->
            val article = articles.values.find { it.string("url") == url } ?: throw HttpError(404, "no article at $url")
            if (asJson.isEmpty()) articlePage(article) else Response.json(teaser(article))
        },
    )

    fun handle(r: Request): Response? {
        if (r.method != "GET") return null
        for ((regex, route) in routes) {
            regex.matchEntire(r.path)?.let { return route(r, it.groupValues.drop(1)) }
        }
        return null
    }

    private fun file(name: String) = dir.resolve(name).takeIf { it.isFile } ?: throw HttpError(404, "no $name")

    fun article(nid: String) = articles[nid] ?: throw HttpError(404, "no article $nid")

    /** A subscribers' article also carries the part that non-subscribers see (its first paragraph). */
    private fun teaser(article: JsonObject): JsonObject {
        if (article.string("freeaccess") != "false" || "bodyRestricted" in article) return article
        val body = article.string("body").orEmpty()
        val first = Regex("<p>.*?</p>", RegexOption.DOT_MATCHES_ALL).find(body)?.value ?: body.take(300)
        return JsonObject(article + ("bodyRestricted" to JsonPrimitive(first)))
    }

    private fun JsonObject.pubDate() = string("pubDate")?.toDouble() ?: 0.0

    /** A page of a section's articles ([count] of them from the top, or page `?page=N` of [PAGE_SIZE]). */
    private fun page(r: Request, head: Map<String, JsonElement>, list: List<JsonObject>, count: Int?): Response {
        val sorted = if (r.query["sort"] == "editorialpublicationdate") list.sortedByDescending { it.pubDate() } else list
        val page = r.query["page"]?.toInt() ?: 0
        val packages = if (count != null) sorted.take(count) else sorted.drop(page * PAGE_SIZE).take(PAGE_SIZE)
        return Response.json(JsonObject(head - "articles" + mapOf(
            "pager" to buildJsonObject { put("totalResults", sorted.size) },
            "packages" to JsonArray(packages.map(::teaser)),
        )))
    }

    /** The articles that carry a taxonomy term or an author whose feed names [id], newest first. */
    private fun taxonomy(r: Request, id: String): Response {
        val idInFeed = Regex("/$id(?:\\.json|/|\\?|$)")
        fun terms(article: JsonObject) = (article["taxonomy"]?.jsonObject?.values.orEmpty().flatMap { it.jsonArray.flatMap { list -> list.jsonArray } } +
            article["authors"]?.jsonArray.orEmpty()).map { it.jsonObject }
        val tagged = articles.values.filter { a -> terms(a).any { idInFeed.containsMatchIn(it.string("feed").orEmpty()) } }
        val name = tagged.firstNotNullOfOrNull { a -> terms(a).find { idInFeed.containsMatchIn(it.string("feed").orEmpty()) }?.string("name") }
            ?: throw HttpError(404, "no term $id")
        return page(r, mapOf("id" to JsonPrimitive(id), "title" to JsonPrimitive(name), "context" to JsonPrimitive("/tag/$id")),
            tagged.sortedByDescending { it.pubDate() }, null)
    }

    private fun words(text: String) = Normalizer.normalize(text.replace(Regex("<[^>]+>"), " "), Normalizer.Form.NFD)
        .replace(Regex("\\p{M}"), "").lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }

    /** The articles whose title, chapo, body or keywords hold every query word (as a word's start), newest first. */
    private fun search(query: String): List<JsonObject> {
        val wanted = words(query).ifEmpty { return emptyList() }
        return articles.values.filter { article ->
            val text = words(listOf("foretitle", "title", "chapo", "body", "keywords").mapNotNull { article.string(it) }.joinToString(" "))
            wanted.all { word -> text.any { it.startsWith(word) } }
        }.sortedByDescending { it.pubDate() }
    }

    /** The first entry of wallytags.json whose "match" values all equal the query's; its targets add the page's. */
    private fun wallyTag(r: Request): Response {
        val entry = wallyTags.find { entry -> entry["match"]!!.jsonObject.all { (key, value) -> r.query[key] == value.jsonPrimitive.content } }
            ?: throw HttpError(404, "no ad script for ${r.query}")
        val tag = entry["tag"]!!.jsonObject
        val targets = tag["targets"]?.jsonObject.orEmpty() +
            listOf("pageType", "position", "context", "edition").mapNotNull { key -> r.query[key]?.let { key to JsonPrimitive(it) } }
        return Response.json(JsonObject(tag + ("targets" to JsonObject(targets))))
    }

    /** A stored video with its player addresses for this mdtk and zone. */
    private fun video(id: String, mdtk: String, zone: String) =
        videos["videos"]!!.jsonArray.map { it.jsonObject }.find { it.string("video_id") == id }?.let { video ->
            val iframe = "<iframe src=\"{base}/deliver/generic/iframe/mdtk/$mdtk/zone/$zone/src/$id\" allowfullscreen></iframe>"
            JsonObject(video + mapOf("iframe" to JsonPrimitive(iframe), "embed" to JsonPrimitive(iframe)))
        }

    private fun videoList(id: String, mdtk: String, zone: String, perPage: Int, page: Int): Response {
        val ids = videos["lists"]?.jsonObject?.get(id)?.jsonArray ?: throw HttpError(404, "no video list $id")
        val list = ids.drop(page * perPage).take(perPage).mapNotNull { video(it.jsonPrimitive.content, mdtk, zone) }
        return Response.json(buildJsonObject { put("results", JsonArray(listOf(buildJsonObject { put("videos", JsonArray(list)) }))) })
    }

    private fun articlePage(article: JsonObject) = html(article.string("title").orEmpty(),
        "<p><b>${article.string("chapo").orEmpty()}</b></p>${article.string("body").orEmpty()}")

    companion object {
        const val PAGE_SIZE = 10
    }
}

fun html(title: String, body: String) = Response.text(
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
        "<title>$title</title></head><body><h1>$title</h1>$body</body></html>", "text/html")
