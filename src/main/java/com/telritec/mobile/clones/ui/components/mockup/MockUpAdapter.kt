/*
 * A RecyclerView adapter that shows a fixed number of placeholder rows, each inflated from a
 * ViewBinding that a subclass provides or that `of` takes as a lambda. onCreateViewHolder wraps
 * each binding in a MockUpItem. onBindViewHolder does nothing, so every row shows its layout
 * exactly as inflated.
 */
package com.telritec.mobile.clones.ui.components.mockup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class MockUpAdapter<T : ViewBinding>(private val defaultSize: Int) : RecyclerView.Adapter<MockUpItem>() {
    abstract fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): T

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MockUpItem {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MockUpItem(createViewHolder(layoutInflater, parent))
    }

    /**
     * The count is set at construction and never changes, so `of()` with its default of 5 always
     * shows five identical rows.
     */
    override fun getItemCount() = defaultSize

    override fun onBindViewHolder(holder: MockUpItem, position: Int) {
        // Nothing to do here
    }

    companion object {
        fun <T : ViewBinding> of(defaultSize: Int = 5, createViewHolder: (LayoutInflater, ViewGroup) -> T): MockUpAdapter<T> {
            return object : MockUpAdapter<T>(defaultSize) {
                override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): T {
                    return createViewHolder.invoke(layoutInflater, parent)
                }
            }
        }
    }
}
