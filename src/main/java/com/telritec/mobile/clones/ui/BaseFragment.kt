/*
 * Base fragment that holds a view binding only between onCreateView and onDestroyView; subclasses
 * create it in buildViewBinding and read it through binding.
 */
package com.telritec.mobile.clones.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding>() : Fragment() {

    private var _binding: T? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    protected val binding: T
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = buildViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // itself stays alive, such as on the back stack.
        _binding = null
    }

    abstract fun buildViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
