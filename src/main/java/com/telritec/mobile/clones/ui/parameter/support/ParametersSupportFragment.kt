/*
 * Builds the support screen: it inflates its binding, underlines the e-mail label and wires the
 * mail, address and phone views to DeeplinkUtils calls. Each click handler reads what it needs
 * from resources or the clicked view, then passes the fragment's context to DeeplinkUtils.
 */
package com.telritec.mobile.clones.ui.parameter.support

import android.content.ContextWrapper
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.ParametersSupportFragmentBinding
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.BaseFragment

class ParametersSupportFragment : BaseFragment<ParametersSupportFragmentBinding>() {
    override fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?): ParametersSupportFragmentBinding {
        return ParametersSupportFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.parametersSupportFragmentMail.setOnClickListener {
            sendMail()
        }
        // The label is rebuilt from the resource string so the whole text can carry an underline
        // span instead of the plain text from the layout.
        val mailText = getString(R.string.parametersSupportFragment_email)
        val content = SpannableString(mailText)
        // The span covers index 0 up to the full length, so every character is underlined, and
        // flag 0 sets no span flags.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.parametersSupportFragmentMail.text = content

        binding.parametersSupportFragmentAddress.setOnClickListener {
            openAddress()
        }

        binding.parametersSupportFragmentPhone.setOnClickListener {
            // The number comes from the view's shown text with all spaces removed, so "01 23 45"
            // becomes "012345". If the clicked view is not a TextView the result is null.
            val phoneNumber = (it as? TextView)?.text?.toString()
                ?.replace(" ", "")?.trim()
            // A null number means nothing is dialed.
            if (phoneNumber != null) {
                dialSupport(phoneNumber)
            }
        }
    }

    private fun sendMail() {
        // The context is cast to ContextWrapper and sent with two string resource ids, not
        // resolved strings.
        DeeplinkUtils.sendRemarks(
            requireContext() as ContextWrapper,
            R.string.conf_user_emailContactUs,
            R.string.parameters_contact_support_title
        )
    }

    private fun openAddress() {
        DeeplinkUtils.openAddress(requireContext(), getString(R.string.parametersSupportFragment_address))
    }

    private fun dialSupport(phoneNumber: String) {
        DeeplinkUtils.dial(requireContext(), phoneNumber)
    }
}
