package be.misafen.library.editorial.entity

import android.os.Parcel
import android.os.Parcelable
import be.misafen.library.core.builds.AndroidParcel
import kotlinx.serialization.Serializable

/**
 * A Section is a list of articles accompanied by [Widget]s.
 *
 * E.g.: "Home" section list "In the spotlight" articles, a "weather" widget and an "e-paper" widget
 *
 * A Section may contain a list of [Section]. In that case, it is displayed as one "article" of
 * another section, clicking on it opens the other section.
 *
 * @property id Unique section ID
 * @property name Section name
 * @property url Url to load data for this section
 * @property target See documentation of Target for possible values (default: null)
 * @property options See documentation of Options for possible values
 * @property subsections Defines subsections (default: empty list)
 * @property widgets Defines home widgets (default: empty list)
 */
@Serializable
data class Section(
    val id: String,
    val name: String,
    val url: String,
    val target: String? = null,
    val options: Options = Options(),
    val subsections: List<Section> = listOf(),
    var widgets: List<Widget> = listOf(),
) : SectionItem(Type.SECTION), AndroidParcel {

    /**
     * Helpful to display a section as an article widget from another section
     * @return A widget with clone values from this section
     */
    fun asWidget() = Widget(id, name, url, options.copy().apply { layout = Options.Layout.WIDGET })

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = Creator()
    }

    class Creator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel) =
            Section(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                Options.CREATOR.createFromParcel(parcel),
                mutableListOf<Section>().also { list ->
                    repeat(parcel.readInt()) {
                        // Each subsection is read by this same creator, so it consumes its own
                        // nested lists before the next sibling is read.
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<Widget>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(Widget.CREATOR.createFromParcel(parcel))
                    }
                },
            )

        override fun newArray(size: Int) = arrayOfNulls<Section>(size)
    }

    override fun describeContents() = 0

    /**
     * Fields are written in the exact order the Creator reads them: id, name, url, target,
     * options, subsection count and items, then widget count and items. Changing one side alone
     * misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(url)
        out.writeString(target)
        options.writeToParcel(out, flags)
        // The count goes before the items so the reader knows how many to read. An empty list
        // writes only 0.
        out.writeInt(subsections.size)
        subsections.forEach { it.writeToParcel(out, flags) }
        out.writeInt(widgets.size)
        widgets.forEach { it.writeToParcel(out, flags) }
    }
}
