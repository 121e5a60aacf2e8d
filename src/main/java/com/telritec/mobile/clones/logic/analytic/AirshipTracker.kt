/*
 * Routes analytics events to Airship, splitting them by whether they are the user library's or the
 * editorial library's AirshipEvent. Each case ends in one of three private senders, which write
 * contact attributes, add channel tags to groups, or track a named custom event. Every sender does
 * nothing unless Airship is flying, and prints and swallows any exception, so failures inside the
 * senders never reach the caller.
 */
package com.telritec.mobile.clones.logic.analytic

import android.content.Context
import android.util.Log
import be.misafen.library.core.analytics.AirshipEventInterface
import be.misafen.library.core.analytics.EventInterface
import com.urbanairship.UAirship
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.channel.AttributeEditor
import com.urbanairship.channel.TagGroupsEditor
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class AirshipTracker(
    context: Context
) : AnalyticsTracker, DIAware {
    override val di: DI by closestDI(context)

    override fun track(
        event: EventInterface,
        parameters: Map<String, *>
    ) {
        // Events that do not implement AirshipEventInterface fall through and are ignored.
        if (event is AirshipEventInterface) {
            //Rapport User TAG
            if (event is be.misafen.library.user.analytics.AirshipEvent) {
                // For user events, ATTRIBUTES become contact attributes, ABO_TYPE becomes tag
                // groups, and any other value becomes a custom event named after eventName.
                when (event) {
                    be.misafen.library.user.analytics.AirshipEvent.ATTRIBUTES -> {
                        val attributes = mutableMapOf<String, String>()
                        for ((key, value) in parameters) {
                            // Every parameter value must be a String; this cast runs outside the
                            // senders' try blocks, so any other type throws a ClassCastException
                            // to the caller.
                            attributes[key] = value as String
                        }

                        sendContactAttributes(attributes)
                        Log.d(AIRSHIP_TAG, "UserAirshipEvent.ATTRIBUTES -> $attributes")
                    }
                    be.misafen.library.user.analytics.AirshipEvent.ABO_TYPE -> {
                        val attributes = mutableMapOf<String, String>()
                        // Each parameter key is a tag group and its value is the tag, so
                        // {abo=premium} adds the tag premium to the group abo.
                        for ((key, value) in parameters) {
                            attributes[key] = value as String
                        }

                        sendContactTagGroups(attributes)
                        Log.d(AIRSHIP_TAG, " UserAirshipEvent.ABO_TYPE -> $attributes")
                    }
                    else -> {
                        val attributes = mutableMapOf<String, String>()
                        for ((key, value) in parameters) {
                            attributes[key] = value as String
                        }

                        sendCustomEvent(event.eventName, attributes)
                        Log.d(AIRSHIP_TAG, " UserAirshipEvent.${event.name} -> $attributes")
                    }
                }
            }
            //Rapport Editorial TAG
            else if (event is be.misafen.library.editorial.analytics.AirshipEvent) {
                // An editorial event that has a group ignores its parameters and adds one tag, its
                // eventName, to that group.
                if (event.group != null) {
                    sendContactTagGroups(mapOf(event.group!! to event.eventName))
                    Log.d(
                        AIRSHIP_TAG,
                        "EditorialAirshipEvent -> ${mapOf(event.group!! to event.eventName)}"
                    )
                } else {
                    when (event) {
                        // These two events keep the raw parameters, so Boolean values survive into
                        // the custom event's properties.
                        be.misafen.library.editorial.analytics.AirshipEvent.CONTENT_READ,
                        be.misafen.library.editorial.analytics.AirshipEvent.ARTICLE_SAVE -> {
                            sendCustomEvent(event.eventName, parameters)
                            Log.d(
                                AIRSHIP_TAG,
                                " EditorialAirshipEvent.${event.name} -> $parameters"
                            )
                        }
                        else -> {
                            // All other ungrouped editorial events become contact attributes,
                            // under the same rule that every value must be a String.
                            val attributes = mutableMapOf<String, String>()
                            for ((key, value) in parameters) {
                                attributes[key] = value as String
                            }

                            sendContactAttributes(attributes)
                            Log.d(AIRSHIP_TAG, "EditorialAirshipEvent -> $attributes")
                        }
                    }
                }
            }
        }
    }

    override fun track(
        customName: String,
        parameters: Map<String, *>
    ) {
        return
    }

    /**
     * addTag only adds, so earlier tags in the same group stay; apply commits all the new tags
     * together.
     */
    private fun sendContactTagGroups(tags: Map<String, String>) {
        try {
            if (UAirship.isFlying()) {
                val tagGroupsEditor: TagGroupsEditor = UAirship.shared().channel.editTagGroups()
                for ((key, value) in tags) {
                    tagGroupsEditor.addTag(key, value)
                }
                tagGroupsEditor.apply()
            }
        } catch (e : java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun sendContactAttributes(attributes: Map<String, String>) {
        try {
            if (UAirship.isFlying()) {
                val contact: AttributeEditor =
                    UAirship.shared().channel.editAttributes()
                for ((key, value) in attributes) {
                    contact.setAttribute(key, value)
                }
                contact.apply()
            }
        } catch (e : java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only String and Boolean values become properties and others are skipped: id="42", saved=true
     * and count=3 give the properties id and saved, and count is dropped.
     */
    private fun sendCustomEvent(eventName: String, properties: Map<String, *>) {
        try {
            if (UAirship.isFlying()) {
                val event = CustomEvent.newBuilder(eventName)
                for ((key, value) in properties) {
                    if (value is String) {
                        event.addProperty(key, value)
                    } else if (value is Boolean) {
                        event.addProperty(key, value)
                    }
                }
                event.build().track()
            }
        } catch (e : java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
