/*
 * Holds the push topics for the notifications settings screen and hands them to observers through
 * a LiveData. A load fetches the lists from the editorial manager and marks each one as subscribed
 * from the stored push tags or when it matches the user's region. It then posts the list, and
 * toggles change the matching entry in that posted list. The list passed on finish goes to the
 * push manager. Tracking reads whatever list was last posted.
 */
package com.telritec.mobile.clones.ui.parameter.notifications

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import be.misafen.library.core.logger.Logger
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.RegionsManager
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.entity.PushList

import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.analytic.toAirshipNotificationAttributes
import com.telritec.mobile.clones.logic.analytic.trackAttributes
import com.telritec.mobile.clones.logic.push.PrefPushTags
import com.telritec.mobile.clones.logic.push.manager.PushManager
import com.telritec.mobile.clones.ui.BaseViewModel

import kotlinx.coroutines.launch

import org.kodein.di.instance

class NotificationsViewModel : BaseViewModel() {

    private val pushManager: PushManager by instance()
    private val editorialManager: EditorialManager by instance()
    private val regionsManager: RegionsManager by instance()
    private val analyticsTracker: Tracker by instance()

    /**
     * Stays null until a load succeeds, and both updateNotification and the Airship tracking read
     * its current value.
     */
    val notifications: MutableLiveData<List<PushList>> = MutableLiveData()

    fun loadNotifications(context: Context) {
        viewModelScope.launch {
            runCatching {
                editorialManager.loadPushLists()
            }.let { result ->
                if (result.isSuccess) {
                    val pushListEntities = result.getOrThrow()
                    // Falls back to the default region when no region is preferred, so one region
                    // list is always matched against.
                    val regionEdition = regionsManager.getPreferredRegion() ?: regionsManager.defaultRegion
                    pushListEntities.onEach {
                        it.subscribed = PrefPushTags.containsTag(context, it.id)
                        // Matched by name, so a list named like the region edition is shown as
                        // subscribed even when no tag is stored for it.
                        if (it.name.equals(regionEdition.name))  it.subscribed = true
                    }
                    notifications.postValue(pushListEntities)
                }

                // A failure is only logged and the previous value stays, so observers see no
                // change.
                result.onFailure {
                    Logger.e("PARAMS: Failed to load notifications, cause :${it.javaClass.simpleName}", it)
                }
            }
        }
    }

    fun updateNotification(notification: PushList) {
        // Does nothing until a first load has posted a list.
        val currentNotifications = notifications.value?.toMutableList() ?: return
        // The copy holds the same PushList objects, so this flag change also shows in the earlier
        // posted list. An unknown id changes nothing, but the list is still reposted.
        currentNotifications.find { it.id == notification.id }?.subscribed = notification.subscribed
        notifications.postValue(currentNotifications)
    }

    /**
     * Subscribe to the selected categories
     */
    fun onFinishClicked(context: Context, pushLists: List<PushList>?) {
        viewModelScope.launch {
            // A null list sends nothing to the push manager.
            pushLists?.let {
                pushManager.setThematicsPushs(context, it)
            }
        }
    }

    /** The "all notifications" switch turns the push notifications on or off as a whole. */
    fun onSwitchAll(context: Context, isChecked: Boolean) {
        enablePushes(context, isChecked)
    }

    /** Choosing later changes nothing: the stored subscriptions stay as they are. */
    fun onLaterClicked() = Unit

    fun isPushEnabled(context: Context): Boolean {
        return pushManager.isPushEnabled(context)
    }

    fun enablePushes(context: Context, enable: Boolean) {
        pushManager.enablePushs(context, enable)
    }

     fun trackNotifications() {
        analyticsTracker.track(PianoEvent.NOTIFICATIONS)
    }

    fun trackingAirshipNotifications() {
        // Before any load the value is null, so an empty set of attributes is tracked.
        trackAttributes(notifications.value?.toAirshipNotificationAttributes().orEmpty())
    }
}
