/*
 * Keeps a private ArrayList copy of the items plus a position-keyed selection map, and sends a
 * matching RecyclerView notification after each change to the list. Subclasses read context,
 * inflater, data and selections and supply the view holders. Selection entries hold a true or
 * false value per position, and only true entries count as selected. Of the list edits, only
 * remove renumbers the selection keys; replaceAll and clear drop every selection.
 */
package com.telritec.mobile.clones.components.recyclerview

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

/**
 * A basic RecyclerView adapter with dynamic data and some selection helpers
 *
 * @param T Type of the data that the adapter holds
 * @param H Type of the view holder
 */
abstract class BaseRecyclerAdapter<T, H : RecyclerView.ViewHolder>(
    protected val context: Context,
    data: List<T>?
) : RecyclerView.Adapter<H>() {

    /**
     * Keys are adapter positions; setSelection can store explicit false entries, so readers must
     * test the value and not just the key's presence.
     */
    protected val selections = SparseBooleanArray()
    protected val data: MutableList<T> = if (data == null) ArrayList() else ArrayList(data)

    /**
     * Keys come out in ascending order, as SparseBooleanArray keeps them sorted; positions whose
     * value is false are skipped.
     */
    val selectedPositions: List<Int>
        get() {
            val result = LinkedList<Int>()

            (0 until selections.size())
                .filter { selections[selections.keyAt(it)] }
                .forEach { result.add(selections.keyAt(it)) }

            return result
        }

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    protected constructor(context: Context) : this(context, null)

    /**
     * A selected position at or past the end of data yields null from getItem and is left out of
     * the result.
     */
    fun getSelectedItems(): List<T> {
        val result = LinkedList<T>()

        (0 until selections.size())
            .filter { selections[selections.keyAt(it)] }
            .map { selections.keyAt(it) }
            .forEach { getItem(it)?.let { item -> result.add(item) } }

        return result
    }

    override fun getItemCount(): Int = data.size

    /**
     * Positions past the end give null rather than throwing.
     */
    fun getItem(position: Int): T? =
        if (position >= data.size) null else data[position]

    fun add(elem: T) {
        data.add(elem)
        notifyItemInserted(data.size - 1)
    }

    fun addAtPosition(index: Int, elem: T) {
        data.add(index, elem)
        notifyItemInserted(index)
    }

    /**
     * Sends one notification per item, at index + offset: index 2 with three items notifies 2, 3
     * and 4.
     */
    fun addAllAtPosition(index: Int, elems: List<T>) {
        for ((offset, item) in elems.withIndex()) {
            data.add(index + offset, item)
            notifyItemInserted(index + offset)
        }
    }

    fun addAll(elem: List<T>) {
        val itemCount = data.size
        data.addAll(elem)
        // The old size is taken before adding, so the inserted range starts right after the
        // previous last item.
        notifyItemRangeInserted(itemCount, elem.size)
    }


    fun addAll(vararg elem: T) =
        addAll(elem.toList())

    fun set(oldElem: T, newElem: T, resetSelection: Boolean) =
        set(data.indexOf(oldElem), newElem, resetSelection)

    fun set(index: Int, elem: T, resetSelection: Boolean) {
        if (resetSelection) selections.delete(index)
        data[index] = elem
        notifyItemChanged(index)
    }

    fun remove(elem: T) =
        remove(data.indexOf(elem))

    /**
     * After the entry at index is dropped, keys above it move down by one: selections {1, 4}
     * become {1, 3} after remove(2).
     */
    fun remove(index: Int) {
        selections.delete(index)
        data.removeAt(index)
        val shifted = SparseBooleanArray()
        (0 until selections.size()).forEach {
            val key = selections.keyAt(it)
            shifted.put(if (key > index) key - 1 else key, selections.valueAt(it))
        }
        selections.clear()
        (0 until shifted.size()).forEach { selections.put(shifted.keyAt(it), shifted.valueAt(it)) }
        notifyItemRemoved(index)
    }

    /**
     * Move [elem] from its current position to [toPosition]
     */
    fun move(toPosition: Int, elem: T) {
        val fromPosition = data.indexOf(elem)
        // When the position is unchanged only a rebind is requested; otherwise the move is
        // notified and the row at its new place is then rebound.
        if (fromPosition == toPosition) {
            notifyItemChanged(fromPosition)
        } else {
            data.remove(elem)
            data.add(toPosition, elem)
            notifyItemMoved(fromPosition, toPosition)
            notifyItemChanged(toPosition)
        }
    }

    fun replaceAll(vararg elem: T) =
        replaceAll(elem.toList())

    fun replaceAll(elem: List<T>) {
        selections.clear()
        data.apply {
            clear()
            addAll(elem)
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the element equal to [elem] by [elem]
     *
     * @return the replaced element's index
     */
    fun replace(elem: T): Int {
        // Found through equals, so the stored element is swapped for an equal instance; -1 is
        // returned and nothing is notified when none matches.
        val index = data.indexOf(elem)
        if (index >= 0) {
            data[index] = elem
            notifyItemChanged(index)
        }
        return index
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun getPositionFromId(id: Long): Int {
        // Without stable ids no lookup is tried and -1 is returned; otherwise it is a linear scan
        // over every position.
        if (hasStableIds()) {
            for (position in 0 until itemCount) {
                if (id == getItemId(position)) return position
            }
        }
        return -1
    }

    fun getPositionFromItem(item: T?): Int {
        // A null item always gives -1.
        item?.let {
            for (position in 0 until itemCount) {
                if (it == getItem(position)) return position
            }
        }
        return -1
    }

    operator fun contains(elem: T) = data.contains(elem)

    fun clear() {
        selections.clear()
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Positions never set read as false.
     */
    fun isSelected(position: Int) = selections[position]

    @JvmOverloads
    fun setSelected(position: Int, selected: Boolean, exclusive: Boolean = true) {
        // With exclusive, the default, every other selection is dropped first; @JvmOverloads also
        // gives Java callers a two-argument form.
        if (exclusive) selections.clear()
        selections.put(position, selected)
        notifyItemChanged(position)
    }

    fun setSelection(selectedIndexes: List<Int>) {
        // Writes true or false for each current data index, so listed indexes outside data are
        // ignored and older entries within range are overwritten.
        data.indices.forEach { selections.put(it, selectedIndexes.contains(it)) }
        notifyDataSetChanged()
    }
}
