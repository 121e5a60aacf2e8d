/*
 * Recycler view holder base whose subclasses fill their row from one typed value in bind.
 */
package com.telritec.mobile.clones.ui.parameter.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ParameterItem<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: T)
}
