package be.misafen.library.editorial.utils

object DigitekaUtils {

    /**
     * Add /perpage/ value if missing
     * @param input The Digiteka url
     * @param perpage The items per page
     * @return updated url (or same if no perpage)
     */
    fun addPerpageIfMissing(input: String, perpage: Int): String {
        // Zero or negative counts leave the URL untouched.
        if (perpage <= 0) return input
        return if (!input.contains("/perpage/")) "$input/perpage/$perpage" else input
    }

    /**
     * Add or replace /page/ value
     * @param input The Digiteka url
     * @param page The next page
     * @return updated url (or same if no page)
     */
    fun addOrReplacePage(input: String, page: Int): String {
        if (page <= 0) return input
        // Any missing perpage is appended first, so "u" with page 3 becomes "u/perpage/10/page/3".
        val url = addPerpageIfMissing(input, 10)
        return if (url.contains("/page/")) {
            // Only digit values are replaced, and every occurrence is.
            url.replace(Regex("/page/([0-9]+)"), "/page/$page")
        } else {
            "$url/page/$page"
        }
    }

    /**
     * Get appropriate Zone ID for Digiteka based on mdtk value
     * @param input Digiteka url
     * @param mdtkZone Map of mdtk to zoneId
     * @return The zone id or null if not found
     */
    fun zoneForMdkt(input: String, mdtkZone: Map<String, String>?): String? {
        if (mdtkZone == null) return null
        // Null when the map is null, the URL has no mdtk, or the map lacks that value.
        return getMdkt(input)?.let { mdtkZone[it] }
    }

    /**
     * Replace Digiteka zone id in url based on mdkt
     * @param input Digiteka url
     * @param mdtkZone Map of mdtk to zoneId
     */
    fun replaceZone(input: String, mdtkZone: Map<String, String>?): String {
        val zone = zoneForMdkt(input, mdtkZone)
        return if (zone != null) {
            // Leaves the URL unchanged when it has no "/zone/" digits.
            input.replace(Regex("/zone/([0-9]+)"), "/zone/$zone")
        } else {
            input
        }
    }

    /**
     * Get mdkt value
     * @param input Digiteka url
     */
    fun getMdkt(input: String): String? {
        // Unlike the zone pattern, the digits must be followed by a slash.
        return Regex("/mdtk/([0-9]+)/").find(input)?.groupValues?.getOrNull(1)
    }

    /**
     * Get Zone value
     * @param input Digiteka url
     */
    fun getZone(input: String): String? {
        return Regex("/zone/([0-9]+)").find(input)?.groupValues?.getOrNull(1)
    }

}
