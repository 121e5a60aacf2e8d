// Replacement server, replica part (clients: be.misafen.library.newspapers.rest.replica, whose
// NewspapersXMLHandler reads the feed and NewspaperXMLHandler the journal.xml inside each zip; the
// legacy REPNewspapersParser reads the same feed). Built from data/replica/newspapers.json and each
// newspaper's page files in data/replica/<extRef>/.
package replacement

import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Replica(private val dir: File, private val editorial: Editorial, private val base: String) {
    private val newspapers = dir.resolve("newspapers.json").readJson().jsonArray.map { it.jsonObject }
    /** Each newspaper's zip, made once: the feed gives its exact size, which the client checks. */
    private val zips = newspapers.associate { it.string("extRef")!! to zip(it) }

    fun handle(r: Request): Response? {
        if (r.method != "GET" || !r.path.startsWith("/replica/")) return null
        if (r.path == "/replica/newspapers.xml") return Response.text(feed(), "application/xml")
        val (extRef, name) = Regex("/replica/([\\w-]+)/([\\w-]+\\.\\w+)").matchEntire(r.path)?.destructured
            ?: throw HttpError(404, "no replica file ${r.path}")
        if (name == "$extRef.zip") return Response(200, "application/zip", null, zips[extRef] ?: throw HttpError(404, "no newspaper $extRef"))
        val file = dir.resolve(extRef).resolve(name).takeIf { it.isFile } ?: throw HttpError(404, "no file $name")
        return Response(200, if (file.extension == "pdf") "application/pdf" else "image/jpeg", null, file.readBytes())
    }

    private fun String.xml() = replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")

    private fun attributes(values: Map<String, String?>) =
        values.entries.filter { it.value != null }.joinToString(" ") { (name, value) -> "$name=\"${value!!.xml()}\"" }

    /** Each edition, after the date tag that the legacy parser stamps on the editions that follow it. */
    private fun feed() = buildString {
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<newspapers>\n")
        newspapers.forEach { newspaper ->
            val extRef = newspaper.string("extRef")!!
            val firstImage = newspaper["pages"]!!.jsonArray.first().jsonObject.string("image")
            append("  <date value=\"${newspaper.string("pubDate")!!.replace("-", "")}\"/>\n")
            append("  <edition ").append(attributes(listOf("extRef", "lExtRef", "name", "product", "zone", "pubDate", "lName", "lPubDate", "lRegroup", "access")
                .associateWith { newspaper.string(it) } + mapOf(
                "urlThumb" to "{base}/replica/$extRef/$firstImage",
                "urlIphoneThumb" to "{base}/replica/$extRef/$firstImage",
                "urlZip" to "{base}/replica/$extRef/$extRef.zip",
                "sizeZip" to zips.getValue(extRef).size.toString(),
            ))).append("/>\n")
        }
        append("</newspapers>\n")
    }

    /** journal.xml (the pages, their files and the articles placed on them) and the files it names. */
    private fun zip(newspaper: JsonObject): ByteArray {
        val extRef = newspaper.string("extRef")!!
        val pages = newspaper["pages"]!!.jsonArray.map { it.jsonObject }
        val journal = buildString {
            append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<journal extRef=\"${extRef.xml()}\">\n")
            pages.forEachIndexed { index, page ->
                append("  <page ").append(attributes(mapOf(
                    "id" to page.string("id"), "page" to page.string("page"), "page_absolute_index" to "${index + 1}",
                    "theme" to page.string("theme"), "edition_code" to page.string("edition_code"), "edition_name" to page.string("edition_name"),
                ))).append(">\n")
                append("    <pdf url=\"embed:/${page.string("pdf")}\"/>\n    <app url=\"embed:/${page.string("image")}\"/>\n")
                page["articles"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach { article ->
                    append("    <article ").append(attributes(mapOf(
                        "id" to article.string("id"), "titre" to article.string("titre"), "urlDPIJson" to "embed:/${article.string("id")}.json",
                    ))).append(">\n      <summary>${article.string("summary").orEmpty().xml()}</summary>\n")
                    article["coords"]?.jsonArray.orEmpty().forEach { box ->
                        val (x1, y1, x2, y2) = box.jsonArray.map { it.jsonPrimitive.content }
                        append("      <coord x1=\"$x1\" y1=\"$y1\" x2=\"$x2\" y2=\"$y2\"/>\n")
                    }
                    append("    </article>\n")
                }
                append("  </page>\n")
            }
            append("</journal>\n")
        }
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            fun add(name: String, content: ByteArray) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(content)
                zip.closeEntry()
            }
            add("journal.xml", journal.toByteArray())
            pages.flatMap { listOf(it.string("pdf")!!, it.string("image")!!) }.distinct().forEach { add(it, dir.resolve(extRef).resolve(it).readBytes()) }
            // each article as DPI JSON in the replica wrapping ({"packages": [article]}) that the legacy parser reads
            pages.flatMap { it["articles"]?.jsonArray.orEmpty() }.map { it.jsonObject }.forEach { article ->
                val dpi = editorial.article(article.string("nid")!!).let { dpi ->
                    // the replica's dates are written out (the DPI API's are epoch seconds)
                    JsonObject(dpi + listOf("pubDate", "updateDate", "editorialUpdate").mapNotNull { key ->
                        dpi.string(key)?.toLongOrNull()?.let { key to JsonPrimitive(DATE.format(Instant.ofEpochSecond(it))) } })
                }
                add("${article.string("id")}.json", buildJsonObject { put("packages", JsonArray(listOf(dpi))) }.toString().replace("{base}", base).toByteArray())
            }
        }
        return bytes.toByteArray()
    }

    private companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC)
    }
}
