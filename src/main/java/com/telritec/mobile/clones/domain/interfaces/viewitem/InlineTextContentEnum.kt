package com.telritec.mobile.clones.domain.interfaces.viewitem

/**
* list of the links we will replace in InLineText
*
* */
enum class InlineTextContentEnum {
    /**
     * Each entry names one link kind to be replaced by a placeholder in inline text.
     */
    SUBSCRIPTION_TAG_KEY,
    PACKAGE_LAYOUT_TAG_KEY
}
