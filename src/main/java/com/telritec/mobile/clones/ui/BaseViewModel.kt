/*
 * Base view model that resolves its dependencies from the Kodein container closest to the
 * application context.
 */
package com.telritec.mobile.clones.ui

import androidx.lifecycle.ViewModel
import be.misafen.library.core.utils.getApplication
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

open class BaseViewModel : ViewModel(), DIAware {
    override val di: DI by closestDI(getApplication().applicationContext)
}
