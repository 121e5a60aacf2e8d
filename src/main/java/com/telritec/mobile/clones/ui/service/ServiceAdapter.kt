/*
 * Shows a fixed list of ServiceEntity tiles in a grid, choosing a full-width or square holder for
 * each item from occupyFullWidth. getItemViewType drives both onCreateViewHolder and
 * spanSizeLookup, so a full-width item takes two spans and a square takes one. Each holder colors
 * its card from the entity's background color resource and picks a readable content color. On
 * click it reports to analyticsTracker if one is set, then opens either the facet games or a
 * service page through DeeplinkUtils. The tracker is read at click time, so it can be assigned
 * after the adapter is created.
 */
package com.telritec.mobile.clones.ui.service

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.FullWidthServiceItemBinding
import com.telritec.mobile.clones.databinding.SquareServiceItemBinding
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.logic.ui.service.ServiceEntity
import com.telritec.mobile.clones.presentation.trackService
import com.telritec.mobile.clones.utils.UnknownViewTypeException
import com.telritec.mobile.clones.utils.getContrastedColorOn
import com.telritec.mobile.common.helper.AppHelper

/**
 * Adapter used to display services
 */
class ServiceAdapter(private val services: List<ServiceEntity>) : RecyclerView.Adapter<ServiceAdapter.ServiceItem>() {

    /**
     * Represents a single service item
     */
    abstract class ServiceItem(binding: ViewBinding, private val serviceAdapter: ServiceAdapter) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a service item
         *
         * @param service service to display
         */
        abstract fun bind(service: ServiceEntity)
    }

    /**
     * Item used to display a square service that occupy one cell
     */
    private class SquareServiceItem(private val binding: SquareServiceItemBinding, private val serviceAdapter: ServiceAdapter) : ServiceItem(binding, serviceAdapter) {
        override fun bind(service: ServiceEntity) {
            val context = binding.root.context

            // This compares resource ids: yellow_59 forces white content, and every other
            // background uses getContrastedColorOn, so the icon, title and baseline share one
            // color that suits the card.
            val contentColor = if (service.backgroundColor == R.color.yellow_59) {
                ContextCompat.getColor(context, R.color.white)
            } else {
                context.getContrastedColorOn(service.backgroundColor)
            }

            //Use a wider card ratio on tablet
            if (AppHelper.isTablet(context)) {
                // The card's layout params are changed in place to a 16:9 ratio, while phones keep
                // the ratio declared in the layout.
                val imageParams = binding.squareServiceCard.layoutParams as ConstraintLayout.LayoutParams
                imageParams.dimensionRatio = "16:9"
            }

            binding.squareServiceCard.setCardBackgroundColor(ContextCompat.getColor(context, service.backgroundColor))
            binding.squareServiceIcon.setImageResource(service.icon)
            binding.squareServiceIcon.imageTintList = ColorStateList.valueOf(contentColor)
            binding.squareServiceTitle.setText(service.title)
            binding.squareServiceTitle.setTextColor(contentColor)

            // A baseline of 0 means no string resource, so setText is skipped because 0 is not a
            // valid resource id. The view's text is cleared instead.
            if (service.baseline != 0) {
                binding.squareServiceBaseline.setText(service.baseline)
            } else {
                binding.squareServiceBaseline.text = null
            }
            binding.squareServiceBaseline.setTextColor(contentColor)

            // The listener captures this bind's service and is replaced on every bind, so a
            // recycled holder never opens the entity it showed before.
            binding.root.setOnClickListener {
                // Tracking runs before navigation and is skipped while the adapter has no tracker.
                serviceAdapter.analyticsTracker?.let { trackService(service, it) }

                //This service have no landing page so display facet games
                if (service.url == 0) {
                    DeeplinkUtils.displayFacetGames(context)
                } else {
                    // url and title are both string resource ids; the resolved url string is
                    // passed as the suffix together with the resolved title.
                    val urlSuffix = context.getString(service.url)
                    val title = context.getString(service.title)

                    DeeplinkUtils.displayService(urlSuffix, title, context = context)
                }
            }
        }
    }

    /**
     * Item used to display a full width service that occupy two cells
     */
    private class FullWidthServiceItem(private val binding: FullWidthServiceItemBinding, private val serviceAdapter: ServiceAdapter) :
        ServiceItem(binding, serviceAdapter) {
        /**
         * Uses the same coloring, baseline and click rules as the square item, but the root itself
         * is the card and no tablet ratio is applied.
         */
        override fun bind(service: ServiceEntity) {
            val context = binding.root.context

            val contentColor = if (service.backgroundColor == R.color.yellow_59) {
                ContextCompat.getColor(context, R.color.white)
            } else {
                context.getContrastedColorOn(service.backgroundColor)
            }

            binding.root.setCardBackgroundColor(ContextCompat.getColor(context, service.backgroundColor))
            binding.fullWidthServiceIcon.imageTintList = ColorStateList.valueOf(contentColor)
            binding.fullWidthServiceIcon.setImageResource(service.icon)
            binding.fullWidthServiceTitle.setText(service.title)
            binding.fullWidthServiceTitle.setTextColor(contentColor)

            if (service.baseline != 0) {
                binding.fullWidthServiceBaseline.setText(service.baseline)
            } else {
                binding.fullWidthServiceBaseline.text = null
            }
            binding.fullWidthServiceBaseline.setTextColor(contentColor)

            binding.root.setOnClickListener {
                serviceAdapter.analyticsTracker?.let { trackService(service, it) }

                //This service have no landing page so display facet games
                if (service.url == 0) {
                    DeeplinkUtils.displayFacetGames(context)
                } else {
                    val urlSuffix = context.getString(service.url)
                    val title = context.getString(service.title)

                    DeeplinkUtils.displayService(urlSuffix, title, context = context)
                }
            }
        }
    }


    companion object {
        /**
         * View type ids shared by getItemViewType, onCreateViewHolder and spanSizeLookup.
         */
        private const val FULL_WIDTH_SERVICE = 0
        private const val SQUARE_SERVICE = 1
    }

    /**
     * Span size lookup used for the right display on tablet
     */
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Two spans fill a row of the fragment's two-column grid. For example, an entity with
        // occupyFullWidth true maps to FULL_WIDTH_SERVICE and gets span 2, while a square gets 1,
        // so two squares share a row.
        override fun getSpanSize(position: Int): Int {
            return if (getItemViewType(position) == FULL_WIDTH_SERVICE) {
                2
            } else {
                1
            }
        }
    }

    /**
     * Tracker used for analytics
     */
    internal var analyticsTracker: Tracker? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItem {
        return when (viewType) {
            FULL_WIDTH_SERVICE -> {
                val binding = FullWidthServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FullWidthServiceItem(binding, this)
            }
            SQUARE_SERVICE -> {
                val binding = SquareServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SquareServiceItem(binding, this)
            }
            else -> {
                // Only the two ids produced by getItemViewType are expected, and any other
                // viewType throws.
                throw UnknownViewTypeException(viewType)
            }
        }
    }

    override fun getItemCount(): Int {
        return services.size
    }

    override fun onBindViewHolder(holder: ServiceItem, position: Int) {
        // getOrNull leaves the holder unbound for an out-of-range position instead of throwing.
        services.getOrNull(position)
            ?.let {
                holder.bind(it)
            }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing entity falls back to 1, the same value as SQUARE_SERVICE, so that position is
        // created and spanned as a one-span square.
        return services.getOrNull(position)?.occupyFullWidth?.let {
            if (it) {
                FULL_WIDTH_SERVICE
            } else {
                SQUARE_SERVICE
            }
        } ?: 1 //Default is square service
    }
}
