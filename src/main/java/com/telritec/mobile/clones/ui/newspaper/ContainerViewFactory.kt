/*
 * Builds the FragmentContainerView that hosts a child fragment and stamps it with the given ID, so
 * lookups by that ID, as in FragmentDisposer, find it.
 */
package com.telritec.mobile.clones.ui.newspaper

import android.content.Context
import androidx.fragment.app.FragmentContainerView

class ContainerViewFactory(
    private val containerId: Int,
) : (Context) -> FragmentContainerView {
    override fun invoke(context: Context): FragmentContainerView {
        return FragmentContainerView(context).apply { id = containerId }
    }

}
