package be.misafen.library.editorial.entity

import android.os.Parcel
import android.os.Parcelable
import be.misafen.library.core.builds.AndroidParcel
import be.misafen.library.core.network.URLUtils
import be.misafen.library.core.utils.extract
import kotlinx.serialization.Serializable

/**
 * A region denotes a specific geographic area with its own content.
 *
 * @param id identifier of the region
 * @param name human readable version of the id
 * @param code code of the region
 * @param pushListId identifier of the push list
 * @param baseUrl base URL of the remote location
 * @param path relative path of the remote location
 * @param siteName human-readable name of the site
 * @param edition human readable edition name
 * @param imageHeaderName name of the image header, or null if not applicable
 */
@Serializable
data class Region(
    val id: String,
    val name: String,
    val code: String = "",
    val pushListId: String = "",
    val baseUrl: String,
    val path: String,
    val siteName: String = "",
    val edition: String = "",
    val imageHeaderName: String? = null,
) : AndroidParcel {

    override fun describeContents() = 0
    /**
     * Fields are written in the same order createFromParcel reads them; adding, removing or
     * reordering one here must be mirrored there, or every later field is read into the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(code)
        writeString(pushListId)
        writeString(baseUrl)
        writeString(path)
        writeString(siteName)
        writeString(edition)
        writeString(imageHeaderName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Region> = object : Parcelable.Creator<Region> {
            // Every field except imageHeaderName was written from a non-null String, so the !!
            // reads hold only for parcels produced by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Region(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                code = parcel.readString()!!,
                pushListId = parcel.readString()!!,
                baseUrl = parcel.readString()!!,
                path = parcel.readString()!!,
                siteName = parcel.readString()!!,
                edition = parcel.readString()!!,
                imageHeaderName = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Region>(size)
        }

        /**
         * Extract a region from the URL of a JSON file
         * @param urlString to create the region from
         * @return the new region, or null if nothing was found
         */
        fun from(urlString: String?): Region? {
            // A null URL yields no region rather than an error.
            urlString ?: return null
            // For ".../Liege_Ville.json" the id is "liege_ville" and the name "Liege Ville"; only
            // the id is lowercased.
            return Regex("/([^/]*)\\.json")
                .extract(urlString)
                // The file name gives the id and, with underscores as spaces, the name
                ?.let { id -> Region(
                    id = id.lowercase(),
                    name = id.replace("_", " "),
                    baseUrl = URLUtils.baseUrl(urlString),
                    path = URLUtils.relativePath(urlString)
                ) }
        }

    }

}
