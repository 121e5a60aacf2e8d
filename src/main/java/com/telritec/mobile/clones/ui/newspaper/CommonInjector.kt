/*
 * Gives Context-based callers access to the DI-bound UserManager, CxenseManager and DidomiManager,
 * plus the FirebaseAnalytics instance for the given context.
 */
package com.telritec.mobile.clones.ui.newspaper

import android.content.Context

import be.misafen.library.user.UserManager

import com.telritec.mobile.clones.logic.analytic.CxenseManager
import com.telritec.mobile.clones.logic.didomi.DidomiManager
import com.google.firebase.analytics.FirebaseAnalytics

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

open class CommonInjector(val context: Context) : DIAware {

    /**
     * The Kodein instance delegates are resolved lazily, on first access, from the di container
     * below.
     */
    val userManager by instance<UserManager>()
    val cXenseManager by instance<CxenseManager>()
    val didomiManager by instance<DidomiManager>()

    /**
     * Fetched eagerly when the object is built, unlike the DI-bound managers above.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override val di: DI by closestDI(context.applicationContext)
}
