/*
 * Feeds the vertical navigation menu shown in a RecyclerView. setItems flattens a
 * VerticalMenuState into a fixed-order list of Wrapper entries, and getItemViewType reads each
 * entry's viewType. onCreateViewHolder maps that number to the matching binding and holder and
 * passes in the callback that holder needs. onBindViewHolder then hands the wrapper at each
 * position to its holder's bind. The adapter owns the items list and replaces it wholesale on
 * every setItems call, starting from VerticalMenuState.empty in init.
 */
package com.telritec.mobile.clones.ui.facet.verticalmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import be.misafen.library.editorial.entity.Section
import be.misafen.library.facets.entity.Facet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.VerticalMenuFacetItemBinding
import com.telritec.mobile.clones.databinding.VerticalMenuFooterItemBinding
import com.telritec.mobile.clones.databinding.VerticalMenuSearchbarItemBinding
import com.telritec.mobile.clones.databinding.VerticalMenuSectionHeaderItemBinding
import com.telritec.mobile.clones.databinding.VerticalMenuSectionItemBinding
import com.telritec.mobile.clones.databinding.VerticalMenuSettingsItemBinding
import com.telritec.mobile.clones.logic.ui.navigation.UserState
import com.telritec.mobile.clones.logic.ui.verticalmenu.VerticalMenuState
import com.telritec.mobile.clones.ui.facet.verticalmenu.item.FacetMenuItem
import com.telritec.mobile.clones.ui.facet.verticalmenu.item.FooterMenuItem
import com.telritec.mobile.clones.ui.facet.verticalmenu.item.SearchbarMenuItem
import com.telritec.mobile.clones.ui.facet.verticalmenu.item.SectionHeaderMenuItem
import com.telritec.mobile.clones.ui.facet.verticalmenu.item.SectionMenuItem
import com.telritec.mobile.clones.ui.facet.verticalmenu.item.SettingsMenuItem

/**
 * Each callback goes only to the holder type that uses it. For example, onDisconnectClicked and
 * onSubscribeClicked both go to the footer holder.
 */
class VerticalMenuAdapter(
    private val onFacetClicked: (Facet) -> Unit,
    private val onSectionClicked: (Section) -> Unit,
    private val onDisconnectClicked: () -> Unit,
    private val onSubscribeClicked: (Boolean) -> Unit,
    private val onSearchLaunched: (String) -> Unit,
    private val onParametersClicked: () -> Unit,
    private val onNotificationsClicked: () -> Unit,
    private val onAccountClicked: () -> Unit,
) : RecyclerView.Adapter<VerticalMenuAdapter.VerticalMenuItem>() {
    /**
     * Rows are kept in display order, and only setItems changes this list.
     */
    private val items = mutableListOf<Wrapper>()

    /**
     * Even an empty state produces the search bar, section header, sections row, three settings
     * rows and footer, so the list is never empty.
     */
    init {
        setItems(VerticalMenuState.empty)
    }

    /**
     * Base holder for every row. Each subclass receives the Wrapper at its position.
     */
    abstract class VerticalMenuItem(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(wrapper: Wrapper)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VerticalMenuItem {
        val inflater = LayoutInflater.from(parent.context)
        // The viewType values come from Wrapper.viewType through getItemViewType, so each branch
        // must match a constant used by one Wrapper class. An unknown value throws.
        return when (viewType) {
            SEARCHBAR_VIEW_TYPE -> VerticalMenuSearchbarItemBinding.inflate(
                inflater,
                parent,
                false,
            )
                .let {
                    SearchbarMenuItem(it, onSearchLaunched)
                }
            FACET_VIEW_TYPE -> VerticalMenuFacetItemBinding.inflate(
                inflater,
                parent,
                false
            )
                .let {
                    FacetMenuItem(it, onFacetClicked)
                }
            SECTION_SECTION_HEADER_VIEW_TYPE -> VerticalMenuSectionHeaderItemBinding.inflate(
                inflater,
                parent,
                false,
            )
                .let {
                    // The section header takes no callback, only its title string and null.
                    SectionHeaderMenuItem(it, R.string.verticalMenu_sectionsSectionHeader_title, null)
                }
            SECTION_VIEW_TYPE -> VerticalMenuSectionItemBinding.inflate(
                inflater,
                parent,
                false
            )
                .let {
                    SectionMenuItem(it, onSectionClicked)
                }
            // The three settings rows share one layout binding and differ only in their holder
            // subclass and callback.
            PARAMETERS_VIEW_TYPE -> VerticalMenuSettingsItemBinding.inflate(
                inflater,
                parent,
                false
            )
                .let {
                    SettingsMenuItem.Parameters(it, onParametersClicked)
                }
            NOTIFICATIONS_VIEW_TYPE -> VerticalMenuSettingsItemBinding.inflate(
                inflater,
                parent,
                false
            )
                .let {
                    SettingsMenuItem.Notifications(it, onNotificationsClicked)
                }
            ACCOUNT_VIEW_TYPE -> VerticalMenuSettingsItemBinding.inflate(
                inflater,
                parent,
                false
            )
                .let {
                    SettingsMenuItem.Account(it, onAccountClicked)
                }
            FOOTER_VIEW_TYPE -> VerticalMenuFooterItemBinding.inflate(inflater, parent, false)
                .let {
                    FooterMenuItem(it, onDisconnectClicked, onSubscribeClicked)
                }
            else -> throw Throwable("Unsupported viewType: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: VerticalMenuItem,
        position: Int,
    ) {
        // The position indexes items directly. This stays valid because setItems notifies the
        // adapter right after replacing the list.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    @Suppress("MagicNumber")
    fun setItems(state: VerticalMenuState) {
        // isLast marks the facet at lastIndex, and isSelected compares with currentFacet by
        // equality. For example, facets [A, B, C] with B current give (isLast, isSelected) pairs
        // of (false, false), (false, true) and (true, false).
        val facetContents = state.facets.mapIndexed { index, facet ->
            Wrapper.Content.FacetContent(
                facet = facet,
                isLast = index == state.facets.lastIndex,
                isSelected = facet == state.currentFacet,
            )
        }
        // The order is fixed: search bar, facets, section header, one row for all sections,
        // Notifications, Parameters, Account, footer. With 3 facets the list has 10 entries, and
        // only Account has no divider.
        val newItems =
            listOf(
                Wrapper.Content.Searchbar(),
            ) +
                facetContents +
                Wrapper.Content.SectionsSectionHeader() +
                Wrapper.Content.SectionsContent(sections = state.sections) +
                Wrapper.Content.Notifications(hasDivider = true) +
                Wrapper.Content.Parameters(hasDivider = true) +
                Wrapper.Content.Account(hasDivider = false) +
                Wrapper.Content.Footer(userState = state.profile)

        // The list is cleared and refilled, then notifyDataSetChanged rebinds every row, with no
        // diffing between the old and new lists.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Each entry carries its view type. Content adds a typed data payload, while Searchbar,
     * SectionsSectionHeader and the Settings rows extend Wrapper directly and carry no data, even
     * though they are nested in Content.
     */
    sealed class Wrapper(val viewType: Int) {
        sealed class Content<T>(
            viewType: Int,
            val data: T,
        ) : Wrapper(viewType) {
            class Searchbar : Wrapper(SEARCHBAR_VIEW_TYPE)

            class FacetContent(
                facet: Facet,
                val isLast: Boolean,
                val isSelected: Boolean,
            ) : Content<Facet>(FACET_VIEW_TYPE, facet)

            class SectionsSectionHeader : Wrapper(SECTION_SECTION_HEADER_VIEW_TYPE)

            /**
             * The whole section list travels as a single entry, so all sections form one adapter
             * row.
             */
            class SectionsContent(
                sections: List<Section>,
            ) : Content<List<Section>>(SECTION_VIEW_TYPE, sections)

            /**
             * setItems fixes hasDivider for each settings row.
             */
            abstract class Settings(
                viewType: Int,
                val hasDivider: Boolean,
            ) : Wrapper(viewType)

            class Parameters(
                hasDivider: Boolean,
            ) : Settings(PARAMETERS_VIEW_TYPE, hasDivider)

            class Notifications(
                hasDivider: Boolean,
            ) : Settings(NOTIFICATIONS_VIEW_TYPE, hasDivider)

            class Account(
                hasDivider: Boolean,
            ) : Settings(ACCOUNT_VIEW_TYPE, hasDivider)

            /**
             * The user state is nullable, so the footer can be built from a state without a
             * profile.
             */
            class Footer(userState: UserState?) :
                Content<UserState?>(FOOTER_VIEW_TYPE, userState)
        }
    }

    /**
     * The view-type values only need to be distinct from each other. FACET_VIEW_TYPE is the only
     * one that is not private.
     */
    companion object {
        private const val SEARCHBAR_VIEW_TYPE = 1

        const val FACET_VIEW_TYPE = 20
        private const val SECTION_SECTION_HEADER_VIEW_TYPE = 3
        private const val SECTION_VIEW_TYPE = 21
        private const val PARAMETERS_VIEW_TYPE = 11
        private const val NOTIFICATIONS_VIEW_TYPE = 12
        private const val ACCOUNT_VIEW_TYPE = 13
        private const val FOOTER_VIEW_TYPE = 10
    }
}
