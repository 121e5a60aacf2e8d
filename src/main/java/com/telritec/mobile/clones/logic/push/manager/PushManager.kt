/*
 * Keeps the Airship channel in line with the local push setting and the signed-in user. init
 * applies the stored on/off flag, which defaults to on, then writes the user attributes and
 * contact identity, then tags the platform. enablePushs saves the flag and sets notifications and
 * in-app automation to the same value. setThematicsPushs turns each list's subscribed flag into
 * three things: a tag in the thematic group, a per-list attribute and a PrefPushTags entry.
 * isPushEnabled and enablePushs share one SharedPreferences file, "push", under the key "enabled".
 */
package com.telritec.mobile.clones.logic.push.manager

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.util.Log
import be.misafen.library.editorial.access.EditorialAccessConsumer
import be.misafen.library.editorial.entity.PushList
import be.misafen.library.newspapers.access.NewspapersAccessConsumer
import be.misafen.library.user.UserManager
import com.telritec.mobile.clones.logic.push.PrefPushTags
import com.telritec.mobile.clones.logic.push.receiver.AirshipAutoPilot
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation

class PushManager(
    private val userManager: UserManager
) {
    fun init(context: Context) {
        val isPushEnabled = isPushEnabled(context)
        Log.d(AirshipAutoPilot.TAG, "PushManager init - pushEnabled: $isPushEnabled")
        // The stored flag is applied on every init, so a user who turned pushes off stays off
        // after a restart.
        UAirship.shared().pushManager.userNotificationsEnabled = isPushEnabled

        updateUserProperties()

        UAirship.shared().channel
            .editTagGroups()
            .addTag(TAG_GROUP_PLATFORM, DEVICE_INFO_PLATFORM_GOOGLE)
            .apply()
    }

    fun isPushEnabled(context: Context): Boolean {
        // If nothing has been saved yet, this falls back to true, so a fresh install starts with
        // pushes enabled.
        return context.getSharedPreferences("push", MODE_PRIVATE)
            .getBoolean("enabled", true)
    }

    fun enablePushs(context: Context, enable: Boolean) {
        Log.d(AirshipAutoPilot.TAG, "Pushs - enablePush() : $enable")
        context.getSharedPreferences("push", MODE_PRIVATE)
            .edit()
            .putBoolean("enabled", enable)
            .apply()

        UAirship.shared().pushManager.userNotificationsEnabled = enable

        // In-app automation follows the same flag, so turning pushes off also stops in-app
        // messages.
        InAppAutomation.shared().setEnabled(enable)
    }

    fun setThematicsPushs(context: Context, subscriptions: List<PushList>) {
        // Lists are handled in order, so if an id appears twice, the last entry decides its final
        // state; an empty list changes nothing.
        subscriptions.forEach { list ->
            if (list.subscribed) {
                subscribeToPushsList(context, list.id)
            } else {
                unsubscribeToPushsList(context, list.id)
            }
        }
    }

    /**
     * Subscribe user to a given push list  :
     *
     * - Add tag to the [TAG_GROUP_THEMATIC_PUSH] tag group
     * - Add attributes
     * - Save in sharedPrefs
     */
    private fun subscribeToPushsList(context: Context, listId: String) {
        Log.d(AirshipAutoPilot.TAG, "Thematics pushs - subscribeToPushsList() : $listId")
        UAirship.shared().channel
            .editTagGroups()
            .addTag(TAG_GROUP_THEMATIC_PUSH, listId)
            .apply()

        UAirship.shared().channel
            .editAttributes()
            .setAttribute(listId, "true")
            .apply()

        PrefPushTags.addTag(context, listId)
    }

    /**
     * Unsubscribe user from a given push list :
     *
     * - Remove tag from the [TAG_GROUP_THEMATIC_PUSH] tag group
     * - Add attributes
     * - Save in sharedPrefs
     */
    private fun unsubscribeToPushsList(context: Context, listId: String) {
        Log.d(AirshipAutoPilot.TAG, "Thematics pushs - unsubscribeToPushsList() : $listId")
        UAirship.shared().channel
            .editTagGroups()
            .removeTag(TAG_GROUP_THEMATIC_PUSH, listId)
            .apply()

        // The per-list attribute is kept and set to "false" rather than removed, so the channel
        // holds an explicit opt-out for that list id.
        UAirship.shared().channel
            .editAttributes()
            .setAttribute(listId, "false")
            .apply()

        PrefPushTags.removeTag(context, listId)
    }

    /**
     * Update Users properties in Airship Platform
     * These properties are related to the user context (status, role, id)
     */
    fun updateUserProperties() {
        // A missing login gives a null id; the userId attribute is then written as an empty
        // string.
        val userId = userManager.login?.loginId
        UAirship.shared().channel
            .editAttributes()
            .setAttribute(DEVICE_INFO_KEY_USER_STATUS, getUserStatus())
            .setAttribute(DEVICE_INFO_KEY_USER_ROLE, getUserRole())
            .setAttribute(DEVICE_INFO_KEY_USER_ID, userId ?: "")
            .apply()

        when {
            // isNullOrBlank also counts an id made only of spaces as signed out; for example, "  "
            // resets the contact instead of identifying it.
            userId.isNullOrBlank() -> UAirship.shared().contact.reset()
            else -> UAirship.shared().contact.identify(userId)
        }
    }

    private fun getUserRole() = when {
        // The role depends only on whether a profile is present, regardless of service access.
        userManager.profile != null -> "connecte"
        else -> "anonyme"
    }

    private fun getUserStatus() = when {
        // Access to either service is enough: a user with only the replica service still gets
        // "abonne".
        userManager.hasAccessToService(EditorialAccessConsumer.SERVICE_NEWS)
                || userManager.hasAccessToService(NewspapersAccessConsumer.SERVICE_REPLICA) -> "abonne"

        else -> "sans_droit"
    }

    companion object {
        private const val TAG_GROUP_PLATFORM = "android-platform"

        private const val DEVICE_INFO_PLATFORM_GOOGLE = "google"
        private const val DEVICE_INFO_PLATFORM_HUAWEI = "huawei"

        private const val TAG_GROUP_THEMATIC_PUSH = "notification-group"

        private const val DEVICE_INFO_KEY_USER_ID = "userId"
        private const val DEVICE_INFO_KEY_USER_NEWSLETTERS = "userNewsletters"
        private const val DEVICE_INFO_KEY_USER_STATUS = "userStatus"
        private const val DEVICE_INFO_KEY_USER_ROLE = "userRole"
        private const val DEVICE_INFO_KEY_USER_ANONYMOUS_ID = "anonymousId"
        private const val DEVICE_INFO_KEY_USER_NEWSLETTERS_OPTIN = "userNewslettersOptin"
        private const val DEVICE_INFO_KEY_USER_EDITION_PREF = "userEditionPref"
        private const val DEVICE_INFO_KEY_USER_BIRTHDATE = "userBirthdate"
    }
}
