package com.telritec.mobile.clones.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class CollapsableTreeAdapter<T, Root : ViewBinding, Branch : ViewBinding, Leaf : ViewBinding>(
    protected val layoutInflater: LayoutInflater,
    protected val parent: ViewGroup
) {

    /**
     * Abstract class to manage a ViewHolder of a tree node.
     */
    abstract class NodeViewHolder<T>(val view: View, val onLeafClicked: (T) -> Unit) {

        abstract fun bind(node: T, position: Int, isFirstPosition: Boolean, isLastPosition: Boolean)

    }

    /**
     * A node without children.
     */
    abstract class LeafViewHolder<T>(view: View, onLeafClicked: (T) -> Unit) : NodeViewHolder<T>(view, onLeafClicked)

    private val viewHolders: MutableList<NodeViewHolder<T>> = mutableListOf()

    /**
     * Get the top nodes of your tree
     */
    abstract val roots: List<T>

    /**
     * Get the children of the node
     */
    abstract fun getChildren(node: T): List<T>

    /**
     * Callback to handle click on a leaf item
     */
    abstract fun onLeafClicked(leaf: T)

    /**
     * Build the view for a node item
     */
    abstract fun buildNodeView(parent: ViewGroup): NodeViewHolder<T>

    /**
     * Render the full tree and apply click events
     */
    fun render() {
        roots.forEachIndexed { position, item ->
            buildNodeView(parent).apply {
                // With a single root, isFirstPosition and isLastPosition are both true. With empty
                // roots, nothing is bound or added.
                bind(item, position, position == 0, position == roots.lastIndex)
                // Inside apply, an unqualified onLeafClicked would resolve to the holder's lambda
                // property, so the qualifier routes every root click to the adapter's callback.
                view.setOnClickListener { this@CollapsableTreeAdapter.onLeafClicked(item) }
                // On a first render the list is empty, so inserting at position appends in root
                // order.
                viewHolders.add(position, this)
                parent.addView(view)
            }
        }
    }

}
