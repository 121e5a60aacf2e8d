/*
 * Three item view types, each returning a distinct integer (0, 1 or 2) from giveValue().
 */
package com.telritec.mobile.clones.logic.entities

enum class ViewTypesEnum {

    VIEW_TYPE_ARTICLE {
        override fun giveValue() = 0
    },

    VIEW_TYPE_VIDEO {
        override fun giveValue() = 1
    },

    VIEW_TYPE_LAST_ITEM {
        override fun giveValue() = 2
    },

    ;

    abstract fun giveValue(): Int
}
