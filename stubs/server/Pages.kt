// Replacement server, web pages: the plain HTML pages that the app opens in web views (legal pages,
// FAQ, profile…, the games page and the services pages), from data/pages.json, and the articles'
// pictures, from data/media.
package replacement

import java.io.File
import kotlinx.serialization.json.jsonObject

class Pages(private val dir: File, private val sso: Sso) {
    /** Title and text of each page, by path. */
    private val pages = dir.resolve("pages.json").readJson().jsonObject.mapValues { it.value.jsonObject }

    fun handle(r: Request): Response? {
        if (r.method != "GET") return null
        Regex("/media/([\\w-]+\\.jpg)").matchEntire(r.path)?.let { match ->
            val file = dir.resolve("media").resolve(match.groupValues[1]).takeIf { it.isFile } ?: throw HttpError(404, "no picture ${r.path}")
            return Response(200, "image/jpeg", null, file.readBytes())
        }
        val page = pages[r.path] ?: return null
        var text = "<p>${page.string("text").orEmpty()}</p>"
        // The games page is opened with the partner token of the signed-in reader.
        if (r.path == "/games/") {
            val player = r.query["token"]?.let { sso.jwtEmail(it) }
            text += "<p>" + (player?.let { "Joueur : $it" } ?: "Joueur anonyme") + "</p>"
        }
        return html(page.string("title").orEmpty(), text)
    }
}
