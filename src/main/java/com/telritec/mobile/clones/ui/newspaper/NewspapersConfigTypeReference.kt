/*
 * Subclassing Kodein's TypeReference keeps NewspapersConfig as the type argument at runtime, so
 * Kodein can build a type token from it.
 */
package com.telritec.mobile.clones.ui.newspaper

import be.misafen.library.newspapers.entity.NewspapersConfig

import org.kodein.type.TypeReference

class NewspapersConfigTypeReference: TypeReference<NewspapersConfig>()
