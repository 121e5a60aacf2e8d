/*
 * Adds named Service constants as companion extension properties, so callers can write
 * Service.NEWS and the like. Each read of a property builds a new Service from its name.
 */
package be.misafen.library.user.access

import be.misafen.library.core.access.entity.Service

/*
 * The services that the SSO grants, under the names its access lists use.
 */
val Service.Companion.NEWS get() = Service("news")
val Service.Companion.REPLICA get() = Service("replica")
val Service.Companion.LIGHT_ENA get() = Service("light-ena")
val Service.Companion.FULL_ENA_REPLICA get() = Service("full-ena-replica")
val Service.Companion.ABO_APP get() = Service("abo-app")
val Service.Companion.ABO_PAPER get() = Service("abo-paper")
val Service.Companion.ABO_INHERIT get() = Service("abo-inherit")
/**
 * ABO_VOO and ABONNE_VOO are separate services with different names, as are the two Proximus
 * entries.
 */
val Service.Companion.ABO_VOO get() = Service("abo-voo")
val Service.Companion.ABONNE_VOO get() = Service("abonne-voo")
val Service.Companion.ABO_PROXIMUS get() = Service("abo-proximus")
val Service.Companion.ABONNE_PROXIMUS get() = Service("abonne-proximus")
