/*
 * Wraps each section in a SectionTopic labelled with its name.
 */
@file:JvmName("TopicKt")

package com.telritec.mobile.clones.logic.ui.navigation

import be.misafen.library.editorial.entity.Section

fun List<Section>.asTopics() = map { Topic.SectionTopic(it) }
