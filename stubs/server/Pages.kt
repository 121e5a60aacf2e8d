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
        if (r.path == "/pages/profile") return profile(r)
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

    /**
     * The account page: the account whose login token the app's cookie carries (user_conf.json's
     * cookieNameLoginToken), with a form whose POST saves the name on the account.
     */
    private fun profile(r: Request): Response {
        val page = pages.getValue(r.path)
        val token = r.headers.getFirst("Cookie").orEmpty().split(";").map { it.trim().split("=", limit = 2) }
            .firstOrNull { it[0] == "sso_login_token" }?.getOrNull(1)
        val account = token?.let { sso.accountOf(it) } ?: return html(page.string("title").orEmpty(), "<p>Connectez-vous pour voir votre profil.</p>")
        if (r.method == "POST") sso.updateName(account, r.form["firstName"].orEmpty(), r.form["lastName"].orEmpty())
        val contact = account.contact
        return html(page.string("title").orEmpty(), "<p>${page.string("text").orEmpty()}</p><p>${account.email}</p>" +
            "<form method=\"post\"><input name=\"firstName\" value=\"${contact.string("firstName").orEmpty()}\">" +
            "<input name=\"lastName\" value=\"${contact.string("lastName").orEmpty()}\"><button>Enregistrer</button></form>")
    }
}
