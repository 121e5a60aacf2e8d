/*
 * Open serializable base class; its mutable itemType names one of five item kinds.
 */
package be.misafen.library.editorial.entity

import kotlinx.serialization.Serializable

@Serializable
open class SectionItem(var itemType: Type) {
    enum class Type {
        ARTICLE, AD, SECTION, VIDEO, WIDGET
    }
}
