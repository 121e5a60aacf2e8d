/*
 * Widget is a serializable, parcelable item that holds a tree of nested subwidgets and can be
 * turned into a Section. Its parcel form writes id, name, url, options, then the child count and
 * each child in turn, and createFromParcel reads them back in that same order.
 */
package be.misafen.library.editorial.entity

import android.os.Parcel
import android.os.Parcelable

import be.misafen.library.core.builds.AndroidParcel

import kotlinx.serialization.Serializable

@Serializable
data class Widget(
    val id: String,
    val name: String,
    val url: String,
    val options: Options = Options(),
    var subwidgets: List<Widget> = listOf()
) : SectionItem(Type.WIDGET), AndroidParcel {

    /**
     * Layout is set to SECTION on options.copy() rather than on this widget's options, and the
     * subwidgets become the section's widgets.
     */
    fun asSection() = Section(
        id = id,
        name = name,
        url = url,
        options = options.copy().apply { layout = Options.Layout.SECTION },
        widgets = subwidgets
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Widget> {
            override fun createFromParcel(parcel: Parcel): Widget = Widget(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                url = parcel.readString()!!,
                options = Options.CREATOR.createFromParcel(parcel),
                subwidgets = MutableList(parcel.readInt()) { createFromParcel(parcel) }
            )

            override fun newArray(size: Int) = arrayOfNulls<Widget>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(url)
        options.writeToParcel(dest, flags)
        // The count comes before the children so that createFromParcel knows how many nested
        // widgets to read back recursively.
        dest.writeInt(subwidgets.size)
        subwidgets.forEach { it.writeToParcel(dest, flags) }
    }
}
