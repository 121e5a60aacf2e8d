/*
 * Shows a Compose tutorial overlay inside an inflated layout and lets the caller attach one click
 * listener to the layout root. The listener is kept in a field so it can be set before or after
 * the view exists. setOnClickListener applies it at once when the binding is ready, and
 * onViewCreated applies any stored listener otherwise.
 */
package com.telritec.mobile.clones.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telritec.mobile.clones.databinding.TutorialFragmentBinding
import com.telritec.mobile.clones.ui.compose.screens.onboarding.TutorialOverlay
import com.telritec.mobile.clones.ui.compose.theme.AppTheme

class TutorialFragment : Fragment() {
    private lateinit var binding: TutorialFragmentBinding
    private var clickListener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TutorialFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies a listener that was set before the view was inflated. If none was stored, the
        // root gets no click handler here.
        clickListener?.let { binding.root.setOnClickListener(it) }

        binding.composeView.setContent {
            AppTheme {
                TutorialOverlay()
            }
        }
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        clickListener = listener
        // The listener is applied again in onViewCreated if the view does not exist yet
        if (::binding.isInitialized) {
            binding.root.setOnClickListener(clickListener)
        }
    }

    companion object {
        fun newInstance() = TutorialFragment()
    }
}
