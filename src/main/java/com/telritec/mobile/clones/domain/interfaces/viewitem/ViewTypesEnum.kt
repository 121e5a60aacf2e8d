/*
 * Gives each viewpager page kind a fixed integer through giveValue. Here the values 0–2 match the
 * declaration order.
 */
package com.telritec.mobile.clones.domain.interfaces.viewitem

/**
 * Different viewpager types implemented in the app
 */
enum class ViewTypesEnum {
    VIEW_TYPE_ARTICLE {
        override fun giveValue() = 0
    },

    VIEW_TYPE_VIDEO{
        override fun giveValue() = 1
    },

    VIEW_TYPE_LAST_ITEM{
        override fun giveValue() = 2
    };

    abstract fun giveValue(): Int
}
