/*
 * Shows the storage settings screen with three rows for cache, stored newspapers and their total,
 * each showing a byte size from the fragment's own StorageViewModel as readable text. Each row
 * gets its label and a LiveData observer tied to the view lifecycle before computeSizes runs. The
 * cache and newspaper rows also have clean-up buttons, and each button deletes files through the
 * view model, which then recomputes every size. Opening the view also logs one analytics event.
 */
package com.telritec.mobile.clones.ui.parameter.storage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.StorageParametersFragmentBinding
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.utils.StorageUtils
import com.google.android.material.snackbar.Snackbar

class StorageParametersFragment : BaseFragment<StorageParametersFragmentBinding>() {

    private val viewModel = StorageViewModel()

    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        StorageParametersFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three rows are wired before sizes are computed, so every posted value has an
        // observer to update.
        prepareCacheInfo()
        prepareNewspaperInfo()
        prepareTotalInfo()

        // Sizes arrive through postValue, so the rows first show the formatted 0 that the LiveData
        // starts with and update later on the main thread.
        viewModel.computeSizes(requireContext())
        viewModel.trackStorageView()
    }

    private fun prepareCacheInfo() {
        binding.storageParametersFragmentCacheItem.storageParametersItemLabel.text = getString(R.string.storageParametersFragment_cache_label)
        // The raw byte count is formatted only here, so the view model keeps plain Long values.
        viewModel.cacheSize.observe(viewLifecycleOwner) { size ->
            binding.storageParametersFragmentCacheItem.storageParametersItemValue.text = StorageUtils.byteSizeToReadableValue(size)
        }

        binding.storageParametersFragmentCleanUpCache.setOnClickListener {
            // clearCache recomputes sizes whatever the outcome, so the row refreshes even when the
            // snackbar reports that deletion failed.
            if (!viewModel.clearCache(it.context)) {
                Snackbar.make(binding.root, "Une erreur est survenue lors de la suppression du cache", Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun prepareNewspaperInfo() {
        binding.storageParametersFragmentNewspaperItem.storageParametersItemLabel.text = getString(R.string.storageParametersFragment_newspaper_label)
        viewModel.newspaperSize.observe(viewLifecycleOwner) { size ->
            binding.storageParametersFragmentNewspaperItem.storageParametersItemValue.text = StorageUtils.byteSizeToReadableValue(size)
        }

        binding.storageParametersFragmentCleanUpNewspaper.setOnClickListener {
            // No result is returned here, so no error is shown, and the recomputation inside
            // clearNewspaper refreshes both this row and the total.
            viewModel.clearNewspaper(it.context)
        }
    }

    private fun prepareTotalInfo() {
        binding.storageParametersFragmentTotalItem.storageParametersItemLabel.text = getString(R.string.storageParametersFragment_total_label)
        // The total has no button of its own; its value changes whenever either of the other two
        // rows changes.
        viewModel.totalSize.observe(viewLifecycleOwner) { size ->
            binding.storageParametersFragmentTotalItem.storageParametersItemValue.text = StorageUtils.byteSizeToReadableValue(size)
        }
    }

}
