package com.telritec.mobile.clones.utils

import be.misafen.library.editorial.entity.SectionItem

/**
 * This exception is thrown when a [SectionItem] comes out as an unsupported subtype and can't be
 * handled.
 */
class UnknownSectionItemTypeException(sectionItem: SectionItem) :
    Throwable("Unknown sectionItem :$sectionItem")
