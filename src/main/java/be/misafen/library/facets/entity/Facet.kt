/*
 * Holds a serializable facet and its tabs, and moves both through an Android Parcel. Facet writes
 * its strings, the separator's enum name, a tab count, and then each tab's four strings inline.
 * Creator reads them back in that same order, so writeToParcel and createFromParcel must change
 * together. Equality and hashing use only id. The icon names are computed from primaryColor and
 * iconName.
 */
package be.misafen.library.facets.entity

import android.os.Parcel
import android.os.Parcelable

import be.misafen.library.core.builds.AndroidParcel

import kotlinx.serialization.Serializable

/**
 * Suffix to use (with the facet ID) to get the icon of a facet.
 */
const val IC_FACET_SUFFIX: String = "_facet"

/**
 * Suffix to use (with the facet ID) to get the menu icon of a facet.
 */
const val IC_FACET_MENU_SUFFIX: String = "_menu"

/**
 * Prefix to use (with the facet ID) to get the tabbar icon of a facet.
 */
const val FACET_TAB_ICON_PREFIX: String = "tabbar_facet_"


@Serializable
data class Facet(
    val id: String,
    val name: String,
    val separatorPosition: SeparatorPosition,
    val primaryColor: String,
    val secondaryColor: String,
    val iconName: String,
    val imageHeaderName: String,
    val tabs: List<Tab>,
) : AndroidParcel {
    /**
     * Removes every '#' from the color, so a primaryColor of "#1A2B3C" gives
     * "tabbar_facet_1A2B3C".
     */
    val facetTabIconName: String
        get() = "tabbar_facet_${primaryColor.replace("#", "")}"

    /**
     * Given an iconName of "home", this gives "home_menu".
     */
    val facetMenuIconName: String
        get() = "${iconName}_menu"

    /**
     * Given an iconName of "home", this gives "home_facet".
     */
    val facetIconName: String
        get() = "${iconName}_facet"

    /**
     * Facets with the same id are equal even if their names, colors or tabs differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Facet

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes only id, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Writes the enum constant's name (for example "START") rather than its key, because the
        // Creator restores it with valueOf, and "start" would throw there.
        parcel.writeString(separatorPosition.name)
        parcel.writeString(primaryColor)
        parcel.writeString(secondaryColor)
        parcel.writeString(iconName)
        parcel.writeString(imageHeaderName)
        // The count goes first so the reader knows how many tabs to read: two tabs write 2
        // followed by two blocks of four strings.
        parcel.writeInt(tabs.size)
        for (tab in tabs) {
            // Tabs share this parcel with no delimiter, so each Tab.Creator call must read exactly
            // the four strings written here.
            tab.writeToParcel(parcel, flags)
        }
    }

    /** Enum defining the separator position. */
    enum class SeparatorPosition(val key: String) { START("start"), END("end") }

    @Serializable
    data class Tab(
        val id: String,
        val name: String,
        val iconName: String,
        val extRef: String,
    ) : AndroidParcel {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(iconName)
            parcel.writeString(extRef)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tab> = Creator()
        }

        class Creator : Parcelable.Creator<Tab> {
            /**
             * Each readString()!! throws if a null string is read, so this only accepts parcels
             * written by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = Tab(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                iconName = parcel.readString()!!,
                extRef = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Tab>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Facet> = Creator()
    }

    class Creator : Parcelable.Creator<Facet> {
        override fun createFromParcel(parcel: Parcel) = Facet(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            separatorPosition = SeparatorPosition.valueOf(parcel.readString()!!),
            primaryColor = parcel.readString()!!,
            secondaryColor = parcel.readString()!!,
            iconName = parcel.readString()!!,
            imageHeaderName = parcel.readString()!!,
            tabs = List(parcel.readInt()) {
                // Reads each tab starting where the previous read left off.
                Tab.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<Facet>(size)
    }
}
