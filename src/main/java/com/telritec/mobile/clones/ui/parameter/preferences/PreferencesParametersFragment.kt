package com.telritec.mobile.clones.ui.parameter.preferences

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import be.misafen.library.analytics.PianoEvent
import be.misafen.library.facets.analytics.PianoEvent as FacetPianoEvent
import com.telritec.mobile.clones.databinding.PreferencesParametersFragmentBinding
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.parameters.ParametersManager
import com.telritec.mobile.clones.ui.BaseFragment
import com.telritec.mobile.clones.ui.parameter.town.EditionPickerActivity
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class PreferencesParametersFragment : BaseFragment<PreferencesParametersFragmentBinding>(), DIAware {

    override val di by closestDI()
    private val analyticsTracker: Tracker by instance()

    /**
     * Built directly rather than through a ViewModel provider, so a new instance comes with each
     * fragment instance and nothing is kept across recreation.
     */
    private val viewModel = PreferencesViewModel()

    override fun buildViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PreferencesParametersFragmentBinding =
        PreferencesParametersFragmentBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Region and Screen Selection
        with(binding.preferencesParametersFragmentRegionSelected) {
            text = viewModel.preferredRegion.name
            // set click on region name field
            setOnClickListener {
                navigateToRegionSelection()
            }
        }
        binding.preferencesParametersFragmentRegionEndIcon.setOnClickListener {
            navigateToRegionSelection()
        }

        // Define the default facet
        with(binding.preferencesParametersFragmentScreenSelected) {
            text = viewModel.preferredFacet.name
            setOnClickListener {
                navigateToFacetSelection()
            }

        }
        binding.preferencesParametersFragmentScreenEndIcon.setOnClickListener {
            navigateToFacetSelection()
        }

        // Typography
        prepareTextSizeScale()
        // Send the Piano preferences event
        trackPreferencesView()
    }

    /**
     * Refreshes both labels when returning from the picker activity, since the values set in
     * onViewCreated are not updated otherwise.
     */
    override fun onResume() {
        super.onResume()
        binding.preferencesParametersFragmentScreenSelected.text = viewModel.preferredFacet.name
        binding.preferencesParametersFragmentRegionSelected.text = viewModel.preferredRegion.name
    }

    private fun navigateToFacetSelection () {
        val facets = viewModel.facets
        AlertDialog.Builder(requireContext())
            .setTitle(binding.preferencesParametersFragmentScreenTitle.text)
            .setSingleChoiceItems(facets.map { it.name }.toTypedArray(), facets.indexOfFirst { it.id == viewModel.preferredFacet.id }) { dialog, which ->
                viewModel.preferredFacet = facets[which]
                binding.preferencesParametersFragmentScreenSelected.text = facets[which].name
                dialog.dismiss()
            }.show()
        analyticsTracker.track(FacetPianoEvent.FACET_FAVORITE_PICKER_VIEW)
    }


    private fun navigateToRegionSelection () {
        startActivity(EditionPickerActivity.intent(requireContext(), updateNavState = true, comeFromDeeplink = false))
    }


    /**
     * Setup the text size configuration
     * The variation scale is [ParametersManager.TYPOGRAPHY_SIZE_SCALE], a list of Pair<Int, Float>:
     * the first value is the index on the scale, the second one is the text size.
     *
     * In this function, the saved preference is shown with a marker on the very scale.
     * An example of text is shown below the scale and changes the size of the text
     * in function of the slider on the said scale.
     * Finally, when the user stops the scroll on the scale, the picked value is saved as preference.
     *
     */
    private fun prepareTextSizeScale() {
        val seekBar = binding.preferencesParametersFragmentTextSizeSeekbar
        // Get the list of the coefficient used to change the textSize.
        val coefficients = ParametersManager.TYPOGRAPHY_SIZE_SCALE
        // Retrieve position in the continuum, index to mark the selected found in the preference.
        val positionSelected = viewModel.getPreferredTextSize(seekBar.context)
            .let { value -> coefficients.find { it.second.toInt() == value } }
            ?.first
        // Set continuum parameters.
        seekBar.max = coefficients.lastIndex
        // set the marker on the default position of focus.
        positionSelected?.let {
            // Set before the listener is attached, so the sample text keeps its layout size until
            // the slider moves.
            seekBar.progress = it
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            /**
             * Change the size of the example of text.
             */
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for every progress change, whether or not it came from the user.
                binding.preferencesParametersFragmentTextSizeSample.setTextSize(coefficients[progress].second)
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {
                return
            }

            /**
             * Store in preference the new value picked.
             */
            override fun onStopTrackingTouch(seekbar: SeekBar?) {
                // Saved only when the touch is released, and truncated to Int as the matching
                // lookup expects.
                seekbar?.progress?.let {
                    viewModel.savePreferredTextSize(seekBar.context, coefficients[it].second.toInt())
                }
            }
        })
    }

    /**
     * Called from onViewCreated, so every view recreation sends the event again.
     */
    private fun trackPreferencesView() {
        // Send piano settings event
        analyticsTracker.track(PianoEvent.SETTINGS_PREFERENCES)
    }

}
