/*
 * RecyclerView adapter listing settings navigation rows, each built from a pair of a string
 * resource id for the label and an integer action. The list is replaced as a whole through set,
 * and each row reports its action to the callback given at construction.
 */
package com.telritec.mobile.clones.ui.parameter.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telritec.mobile.clones.databinding.ParametersNavigationItemBinding

class ParametersNavigationAdapter(private val onNavigationItemClick: (navigationAction: Int) -> Unit) :
    RecyclerView.Adapter<ParametersNavigationAdapter.ParameterNavigationItem>() {

    private val items = mutableListOf<Pair<Int, Int>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterNavigationItem {
        return ParameterNavigationItem(
            binding = ParametersNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onNavigationItemClick = onNavigationItemClick
        )
    }

    override fun onBindViewHolder(holder: ParameterNavigationItem, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * There is a single row layout, so every position uses view type 0.
     */
    override fun getItemViewType(position: Int): Int = 0

    fun set(pairs: List<Pair<Int, Int>>) {
        items.clear()
        items.addAll(pairs)
        // Full refresh, because the whole list was swapped and no per-item diff is computed.
        notifyDataSetChanged()
    }

    class ParameterNavigationItem(
        private val binding: ParametersNavigationItemBinding,
        private val onNavigationItemClick: (navigationAction: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pair: Pair<Int, Int>) = pair.let { item ->
            binding.parametersNavigationItemLabel.text = item.first.let { labelResId ->
                binding.root.context.getString(labelResId)
            }
            // The listener is set again on each bind because holders are recycled; a row bound to
            // (label, 7) calls onNavigationItemClick(7).
            binding.root.setOnClickListener {
                onNavigationItemClick(item.second)
            }
        }
    }
}
