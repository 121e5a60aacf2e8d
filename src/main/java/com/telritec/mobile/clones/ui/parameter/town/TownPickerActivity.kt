/*
 * Shows the towns of the current edition as a list with the preferred one marked, and lets the
 * user pick a town or open the edition picker. A tap in the adapter goes through onTownSelection
 * to the view model, and the activity redraws from the view model's towns and edition live data.
 * The flag read from the launching intent is passed on with each selection and to the edition
 * picker.
 */
package com.telritec.mobile.clones.ui.parameter.town

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import be.misafen.library.editorial.entity.Section
import com.telritec.mobile.clones.databinding.TownPickerActivityBinding
import com.telritec.mobile.clones.databinding.TownPickerActivityTownItemBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.BaseActivity

class TownPickerActivity : BaseActivity() {

    private lateinit var binding: TownPickerActivityBinding

    private val adapter = TownAdapter(::onTownSelection)
    /**
     * Built directly rather than through a provider, so each activity instance, including one
     * recreated after a configuration change, gets its own fresh view model.
     */
    private val viewModel: TownPickerViewModel = TownPickerViewModel()

    /**
     * Lazy because the intent is only available once the activity is running; it is false when the
     * launching intent carries no such extra.
     */
    private val updateNavState: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_UPDATE_NAV_STATE, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TownPickerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.townPickerActivityList.adapter = adapter
        // The choice is already saved when a town is tapped, so submit only reports success and
        // closes.
        binding.townPickerActivitySubmit.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        binding.townPickerActivityChangeEdition.setOnClickListener {
            DeeplinkUtils.displayEditionPicker(this, updateNavState, false)
        }

        viewModel.towns.observe(this) { adapter.items = it }
        viewModel.edition.observe(this) {
            binding.townPickerActivityEditionName.text = it.name
        }

        // Tracked once per creation, while the town list reloads on every resume.
        viewModel.trackPicker()
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate means that returning from the edition picker shows
        // the towns of the newly chosen edition.
        viewModel.loadTowns()
    }

    private fun onTownSelection(town: Section) {
        viewModel.setPreferredTown(town, updateNavState)
    }

    companion object {
        private const val EXTRA_UPDATE_NAV_STATE = "EXTRA_UPDATE_NAV_STATE"

        fun intent(context: Context, updateNavState: Boolean): Intent {
            return Intent(context, TownPickerActivity::class.java).putExtra(
                EXTRA_UPDATE_NAV_STATE,
                updateNavState
            )
        }
    }

    private class TownAdapter(
        private val onTownClicked: (Section) -> Unit
    ) : RecyclerView.Adapter<TownPickItem>() {
        /**
         * Each pair is a town and whether it is the preferred one; a new list redraws every row.
         */
        var items: List<Pair<Section, Boolean>> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TownPickItem {
            return TownPickItem(
                binding = TownPickerActivityTownItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = onTownClicked
            )
        }

        override fun onBindViewHolder(holder: TownPickItem, position: Int) {
            holder.bind(items[position].first, items[position].second)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
