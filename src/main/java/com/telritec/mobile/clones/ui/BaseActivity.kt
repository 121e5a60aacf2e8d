/*
 * Base activity that locks each screen to portrait, shares one facet view model per activity, and
 * reaches the billing manager through the application object.
 */
package com.telritec.mobile.clones.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.telritec.mobile.clones.CloneApplication
import com.telritec.mobile.clones.logic.purchase.billing.BillingManager
import com.telritec.mobile.clones.ui.facet.FacetViewModel

open class BaseActivity : AppCompatActivity() {

    /**
     * Created lazily on first access and kept across configuration changes by the activity's view
     * model store.
     */
    internal val facetViewModel by viewModels<FacetViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Looked up on each access; the cast fails if the application is not a CloneApplication.
     */
    protected val billingManager: BillingManager
        get() = (application as CloneApplication).getBillingManager()
}
