/*
 * Holds the display options of an editorial item, such as its colours, images, ad placement,
 * layout, type and who may see it, and carries them both through kotlinx serialization and through
 * an Android Parcel. Each nested enum offers a from() that maps a case-insensitive string to a
 * constant, and Type and UserVisibility also accept a custom alias. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order, which is also the constructor's
 * parameter order, because the reader passes its values by position. Nullable enums and the
 * nullable count are written behind a 0/1 presence flag, while strings go straight through
 * writeString.
 */
package be.misafen.library.editorial.entity

import android.os.Parcel
import android.os.Parcelable
import be.misafen.library.core.builds.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class Options(
    val adPage: String? = null,
    val adPosition: String? = null,
    val articlesSequence: String? = null,
    val colorGradient: List<String>? = null,
    val gradientOrientation: GradientOrientation? = null,
    val color: String? = null,
    val colorTitle: String? = null,
    val colorAction: String? = null,
    val colorActionTitle: String? = null,
    val cta: String? = null,
    val extRef: String? = null,
    val icon: String? = null,
    val image: String? = null,
    val imageBackground: String? = null,
    val imageTitle: String? = null,
    val isMainSection: Boolean = false,
    val nbItems: Int? = null,
    val positionIndex: Int = Int.MAX_VALUE,
    val regionId: String? = null,
    val restricted: Boolean = false,
    val screenId: String? = null,
    val secondaryTitle: String? = null,
    val secondaryType: Type? = null,
    val tabId: String? = null,
    val topicsUrl: String? = null,
    val userVisibility: UserVisibility? = null,
    val widgetsUrl: String? = null,
    val displayTime: String? = null,
    val hideTime: String? = null,
    var layout: Layout = Layout.SECTION,
    var type: Type = Type.DEFAULT,
    var brand: String? = null,
    val headerLogoUrl: String? = null,
    val playListUrl: String? = null,
    val expand: Boolean = false,
    val isExternalUrl: Boolean = false,
) : AndroidParcel {

    enum class GradientOrientation {
        HORIZONTAL,
        VERTICAL,
        DIAGONAL_UP,
        DIAGONAL_DOWN;

        companion object {
            /**
             * Matches on the lower-cased name only, so "Diagonal_Up" gives DIAGONAL_UP, while null
             * or an unknown word gives null rather than a default.
             */
            fun from(value: String?): GradientOrientation? = values().firstOrNull { it.name.lowercase() == value?.lowercase() }
        }
    }

    enum class Layout {
        OTHER,
        SCREEN,
        SECTION,
        WIDGET,
        LINKS_LIST,
        RESULTS_LIST;

        /**
         * Unlike GradientOrientation, a miss here falls back to SECTION, so Layout.from(null) and
         * Layout.from("grid") both give SECTION and the result is never null.
         */
        companion object {
            // Default layout is SECTION
            fun from(value: String?): Layout = values().firstOrNull { it.name.lowercase() == value?.lowercase() } ?: SECTION
        }
    }

    /**
     * customName is an extra spelling that from() accepts besides the constant's own name; entries
     * without one keep it null.
     */
    enum class Type(val customName: String? = null) {
        DEFAULT,
        UNE,
        FOLDERS(customName = "dossiers"),
        LIVE(customName = "en_direct"),
        SIMPLE,
        SPORT,
        SPORT_RESULT(customName = "resultats_sportif"),
        PLANET,
        LENA,
        JOURNALISTS,
        SOIR_IMMO,
        AD,
        AD_NATIVE,
        AD_IMU,
        ARTICLE,
        ARTICLE_LARGE_EVENT,
        ARTICLE_LARGE_NORMAL,
        ARTICLE_LARGE_SUPER_EVENT,
        ARTICLE_LIVE,
        BREAKING_NEWS,
        CHRONIC,
        CINENEWS,
        CLUBS,
        CLUB_DU_SOIR,
        EDITO,
        EDITO_PAGER,
        FOR_YOU,
        EVENT,
        IMAGE,
        KROLL,
        KROLL_PAGER,
        LINKED_IMAGE_CONTENT,
        MARKETING,
        MOST_READ,
        MULTIMEDIA,
        NEWSLETTER,
        NEWSPAPER,
        OUT,
        PANEL,
        GRADIENT_SECTION,
        CARROUSEL,
        PERSPECTIVES,
        PLAYLIST,
        PLAYLIST_ADS,
        PLAYLIST_CATEGORIES,
        PLAYLIST_CATEGORIES_LARGE,
        PLAYLIST_GALLERY,
        PLAYLIST_LARGE,
        PLAYLIST_LIVE,
        PLAYLIST_MULTI,
        PLAYLIST_VERTICAL,
        PLAYLIST_VIDEOS,
        PLAYLIST_VIDEOS_LARGE,
        PLAYLIST_VIDEOS_MULTI,
        RECOMMENDATIONS,
        REGION,
        SECTION,
        SPORT_CLUBS,
        SPORT_LIVE_EMBED,
        SPORT_RESULT_BASKET,
        SPORT_RESULT_EMBED,
        SPORT_RESULT_F1,
        SPORT_RESULT_HOCKEY,
        SPORT_RESULT_TENNIS,
        STOCK,
        SUPPLEMENT_LENA,
        SUPPLEMENT_MADS,
        TITLE_IMAGE,
        TOWN,
        TOWN_SEARCH,
        VIDEO,
        VIDEOS,
        VIDEO_LIVE,
        WATCH_AGAIN,
        WEATHER,
        WEATHER_STOCK,
        WHITE_CARD,
        FAVORITES,
        PARTNER,
        PARTNER_PAGER,
        WEBVIEW,
        PODCAST,
        NEWSPAPERS,
        NEWSPAPERS_DOWNLOADED,
        SEARCH,
        SUB_MENU;

        companion object {
            // Default type is DEFAULT
            fun from(value: String?): Type = values().firstOrNull {
                // Either spelling matches, so "dossiers" and "folders" both give FOLDERS. For a
                // null input the name test fails, but DEFAULT's null customName equals the null
                // value, so from(null) returns DEFAULT, the same result as the fallback for an
                // unknown string.
                it.name.lowercase() == value?.lowercase() || it.customName?.lowercase() == value?.lowercase()
            } ?: DEFAULT
        }
    }

    enum class UserVisibility(val customName: String? = null) {
        ANONYMOUS(customName = "anonyme"),
        LOGGED(customName = "connecte"),
        LOGGED_NOT_SUBSCRIBED(customName = "connecte-sd"),
        SUBSCRIBED(customName = "abonne"),
        NOT_SUBSCRIBED(customName = "non-abonne");

        companion object {
            /**
             * Every entry here has a customName, so from(null) matches nothing and returns null;
             * "Connecte-SD" gives LOGGED_NOT_SUBSCRIBED through its lower-cased alias.
             */
            fun from(value: String?): UserVisibility? = values().firstOrNull {
                it.name.lowercase() == value?.lowercase() || it.customName?.lowercase() == value?.lowercase()
            }
        }
    }

    /** The cache key of the sub menu that these options open (a SUB_MENU's topics URL). */
    val identifier: String
        get() = "submenu-" + topicsUrl.orEmpty().replace(Regex("[^A-Za-z0-9]"), "_")

    /** The parameters that ask the server for that sub menu: its URL. */
    val idParameter: List<Pair<String, String>>
        get() = listOfNotNull(topicsUrl?.let { "url" to it })

    /**
     * Zero, since no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Each write here must have a matching read at the same position in createFromParcel; adding,
     * removing or reordering a field on one side only shifts every later value and corrupts the
     * rebuilt object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(adPage)
        writeString(adPosition)
        writeString(articlesSequence)
        writeStringList(colorGradient)
        // Enums go out under their constant name, not their alias, so the reader can use valueOf;
        // renaming a constant makes valueOf throw for data written under the old name.
        if (gradientOrientation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(gradientOrientation.name)
        }
        writeString(color)
        writeString(colorTitle)
        writeString(colorAction)
        writeString(colorActionTitle)
        writeString(cta)
        writeString(extRef)
        writeString(icon)
        writeString(image)
        writeString(imageBackground)
        writeString(imageTitle)
        // Booleans travel as 1 or 0 and are read back with != 0.
        writeInt(if (isMainSection) 1 else 0)
        // A flag of 0 stands for null; otherwise the count follows, so the reader consumes one int
        // or two.
        if (nbItems == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nbItems)
        }
        // positionIndex is non-null, so it is written bare; when not given it holds Int.MAX_VALUE.
        writeInt(positionIndex)
        writeString(regionId)
        writeInt(if (restricted) 1 else 0)
        writeString(screenId)
        writeString(secondaryTitle)
        if (secondaryType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(secondaryType.name)
        }
        writeString(tabId)
        writeString(topicsUrl)
        if (userVisibility == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(userVisibility.name)
        }
        writeString(widgetsUrl)
        writeString(displayTime)
        writeString(hideTime)
        // layout and type are non-null vars, so they go out with no flag, and whatever value they
        // hold at write time is what gets written, even if it was changed after construction.
        writeString(layout.name)
        writeString(type.name)
        writeString(brand)
        writeString(headerLogoUrl)
        writeString(playListUrl)
        writeInt(if (expand) 1 else 0)
        writeInt(if (isExternalUrl) 1 else 0)
    }

    /**
     * Builds an Options by reading values in writeToParcel's order and handing them to the
     * constructor by position, so the argument order here must match both.
     */
    class Creator : Parcelable.Creator<Options> {

        override fun createFromParcel(parcel: Parcel): Options = with(parcel) {
            // with(parcel) sends each read call to the parcel, and this return leaves
            // createFromParcel with the new object.
            return Options(
                readString(),
                readString(),
                readString(),
                createStringArrayList(),
                if (readInt() == 0) {
                    null
                } else {
                    // The cast assumes a name follows the 1 flag, which writeToParcel always
                    // writes in that case; a null string at this point would throw.
                    GradientOrientation.valueOf(readString() as String)
                },
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                if (readInt() == 0) {
                    null
                } else {
                    readInt()
                },
                readInt(),
                readString(),
                readInt() != 0,
                readString(),
                readString(),
                if (readInt() == 0) {
                    null
                } else {
                    Type.valueOf(readString() as String)
                },
                readString(),
                readString(),
                if (readInt() == 0) {
                    null
                } else {
                    UserVisibility.valueOf(readString() as String)
                },
                readString(),
                readString(),
                readString(),
                Layout.valueOf(readString() as String),
                Type.valueOf(readString() as String),
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                readInt() != 0,
            )
        }

        /**
         * Only allocates the array; every slot starts out null.
         */
        override fun newArray(size: Int): Array<Options?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Options> = Creator()
    }
}
