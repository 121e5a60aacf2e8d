/*
 * Drives a BottomNavigationView from a Facet: it builds one menu item per facet tab, with an extra
 * FacetUtils.tabView entry inserted in the middle, and colors the bar and its items according to
 * the facet kind. setupTabs is the entry point and must run before anything else, because it
 * stores currentFacet, which the coloring steps dereference. currentTabs is kept in the same order
 * as the menu items, so a menu position maps straight to a Tab both in the click listener and in
 * setTabSelected. When the same facet is passed again with all its tabs already present, the menu
 * is left alone and only the checked item changes.
 */
package com.telritec.mobile.clones.components.facet

import android.content.res.ColorStateList
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import be.misafen.library.facets.entity.Facet
import be.misafen.library.facets.entity.Facet.Tab
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.utils.FacetUtils
import com.telritec.mobile.clones.utils.getDrawableResIdByIdentifier
import com.telritec.mobile.clones.utils.toColorIntOrElse
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomTabHelper(
    private val bottomNavigationView: BottomNavigationView,
    private val onTabSelected: (tab: Tab) -> Unit
) {

    /**
     * Same order as the menu items, including the inserted middle entry, so a menu index is also
     * an index into this list.
     */
    private val currentTabs = mutableListOf<Tab>()
    private var currentFacet: Facet? = null

    fun setupTabs(
        facet: Facet,
        selectedTab: Tab,
        ignoreVideoFacet: Boolean,
        isCustomSportFacet: Boolean,
        isMagSection: Boolean,
    ) {
        // Skips the rebuild when the facet is unchanged and none of its tabs are missing, so
        // repeated calls only move the checked state.
        if (currentFacet != null && facet == currentFacet && currentTabs.containsAll(facet.tabs)) {
            setTabSelected(selectedTab)
            return
        }

        // Set before replaceTabs and manageVideoFacet, which both read currentFacet with a
        // non-null assertion.
        currentFacet = facet

        // Each flag needs both the facet type test and the caller's switch, for example a video
        // facet counts as video only when ignoreVideoFacet is false.
        val isVideo = FacetUtils.isVideo(facet) && !ignoreVideoFacet
        val isCustomSport = FacetUtils.isVDS(facet) && isCustomSportFacet
        val isMag = FacetUtils.isMag(facet) && isMagSection

        replaceTabs(facet.tabs, isVideo, isCustomSport, isMag)
        manageVideoFacet(isVideo)

        setTabSelected(selectedTab)
    }

    private fun manageVideoFacet(isVideo: Boolean) {
        val colorInt = if (isVideo) {
            // A video facet gets its own primary color as the bar background, falling back to
            // black; every other case uses colorBackground.
            currentFacet!!.primaryColor.toColorIntOrElse(bottomNavigationView.context, R.color.black)
        } else {
            ContextCompat.getColor(bottomNavigationView.context, R.color.colorBackground)
        }

        bottomNavigationView.setBackgroundColor(colorInt)
    }

    /**
     * Replace the menu of [bottomNavigationView] by the given [tabs], with the tab view inserted in the middle
     */
    private fun replaceTabs(
        tabs: List<Tab>,
        isVideo: Boolean,
        isCustomSport: Boolean,
        isMag: Boolean
    ) {
        // The checked color comes from the facet's secondary color for video and from its primary
        // color for custom sport or mag; otherwise no facet color is passed and the colorPrimary
        // fallback below applies.
        val colorState = if (isVideo) currentFacet!!.secondaryColor else if (isCustomSport || isMag) currentFacet!!.primaryColor else ""

        currentTabs.clear()
        currentTabs.apply {
            addAll(tabs)
            // Inserted at half the tab count, rounded down: 4 tabs give index 2 (t0, t1, tabView,
            // t2, t3), and 5 tabs also give index 2.
            add(tabs.size / 2, FacetUtils.tabView)
        }

        // Clear menu
        bottomNavigationView.menu.clear()

        // Recreate tabs with icon
        currentTabs.forEachIndexed { index, tab -> addTabItem(index, tab) }

        // Set click listener on menu items
        bottomNavigationView.setOnItemSelectedListener { item ->
            if (item.isChecked) return@setOnItemSelectedListener false

            // Items were added in currentTabs order, so the item's menu position is also its index
            // in currentTabs.
            val menu = bottomNavigationView.menu
            val index = menu.children.indexOf(item)
            onTabSelected(currentTabs[index])
            this.setTabSelected(currentTabs[index])
            return@setOnItemSelectedListener true
        }

        // Change tab colors
        val checkedColor = colorState.toColorIntOrElse(bottomNavigationView.context, R.color.colorPrimary)
        val iconColor = ContextCompat.getColor(bottomNavigationView.context, R.color.tabDefaultColor)

        val stateColor =
            /* Colors in the same order as the states below */
            intArrayOf(checkedColor, iconColor)

        // The order matches stateColor: checked items use checkedColor, and unchecked items use
        // tabDefaultColor.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val colorStateList = ColorStateList(states, stateColor)
        bottomNavigationView.itemIconTintList = colorStateList
        bottomNavigationView.itemTextColor = colorStateList
        val dimenLarge = bottomNavigationView.context.resources.getDimension(R.dimen.icon_large)
        bottomNavigationView.itemIconSize = dimenLarge.toInt()
    }

    /**
     * Passes index as the menu order so items keep their list order; each item gets a fresh view
     * id, and its icon is looked up by name among the app's resources.
     */
    private fun addTabItem(
        index: Int,
        tab: Tab
    ) = bottomNavigationView.menu.add(Menu.NONE, View.generateViewId(), index, tab.name).setIcon(
        bottomNavigationView.context.resources.getDrawableResIdByIdentifier(
            tab.iconName,
            bottomNavigationView.context.packageName
        )
    )

    private fun setTabSelected(tab: Tab) {
        // The group is made non-exclusive while each item's checked flag is set directly, then
        // exclusive again; a tab not in currentTabs gives index -1 and leaves every item
        // unchecked.
        bottomNavigationView.menu.setGroupCheckable(Menu.NONE, true, false)
        val index = currentTabs.indexOf(tab)
        bottomNavigationView.menu.forEachIndexed { i, item -> item.isChecked = i == index }
        bottomNavigationView.menu.setGroupCheckable(Menu.NONE, true, true)
    }
}
