/*
 * Second parameterless click callback; calling it likewise does nothing.
 */
package com.telritec.mobile.clones.ui.facet

private object FacetItemAdapterOnClickB : () -> Unit {
    override fun invoke() {
        // No-op default
    }
}
