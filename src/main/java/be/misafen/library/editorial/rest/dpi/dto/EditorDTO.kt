/*
 * Holds an editor term read from serialized data and converts it into an Editor, joining its uri
 * and feed paths onto a base URL that the caller supplies.
 */
package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.core.network.URLUtils
import be.misafen.library.editorial.entity.Editor
import kotlinx.serialization.Serializable

@Serializable
internal data class EditorDTO(
    override val name: String? = null,
    override val feed: String? = null,
    val uri: String? = null,
) : TaxonomyTermDTO {

    /**
     * Only a null name rejects the editor, so a blank name still builds one.
     */
    fun toEntity(baseUrl: String): Editor? =
        if (name == null) null else Editor(name, extractId(), getUrl(baseUrl, uri), getUrl(baseUrl, feed))

    /**
     * A blank or null path becomes null instead of being joined onto baseUrl.
     */
    private fun getUrl(baseUrl: String, path: String?): String? =
        if (path.isNullOrBlank()) null else URLUtils.with(baseUrl, path)
}
