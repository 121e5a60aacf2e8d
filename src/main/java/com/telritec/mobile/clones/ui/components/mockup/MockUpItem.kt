package com.telritec.mobile.clones.ui.components.mockup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Simply mocks an existing layout
 */
open class MockUpItem(binding: ViewBinding): RecyclerView.ViewHolder(binding.root)
