/*
 * Pushes the currently selected replica to the app's proxy so it updates the newspaper URL; a null
 * replica leaves the URL untouched.
 */
package com.telritec.mobile.clones.ui.newspaper

import androidx.compose.runtime.State
import com.telritec.mobile.news.app.AppConfigurator
import com.telritec.mobile.news.entity.enums.replica.ReplicaEnums

fun updateReplicaUrl(replicaLiveData: State<ReplicaEnums?>) {
    replicaLiveData.value?.let { replica ->
        AppConfigurator.getProxy().updateNewsPaperUrl(replica)
    }
}
