/*
 * Parameterless click callback object; calling it has no effect.
 */
package com.telritec.mobile.clones.ui.facet

private object FacetItemAdapterOnClickA : () -> Unit {
    override fun invoke() {
        // No-op default
    }
}
