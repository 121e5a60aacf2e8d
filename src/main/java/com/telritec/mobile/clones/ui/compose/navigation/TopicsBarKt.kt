/*
 * Draws a horizontally scrolling row of topic tabs from the navigation-bar state that the view
 * model exposes. Nothing is drawn while that state is null or has no topics. TopicsBar renders one
 * TopicsTab per topic and puts a thin indicator in the selected colour under the current one. A
 * click is passed to the caller with that tab's topic, the full topic list and the current index
 * as it stood when clicked.
 */
package com.telritec.mobile.clones.ui.compose.navigation

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.telritec.mobile.clones.logic.ui.navigation.Topic
import com.telritec.mobile.clones.ui.compose.theme.defaultFont
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.navigation.NavigationBarViewModel

@Composable
fun TopicsBar(
    viewModel: NavigationBarViewModel,
    onTabClicked: (Topic<*>?, List<Topic<*>>, Int) -> Unit,
    selectedColor: Color,
    unSelectedColor: Color,
    backgroundColor: Color
) {
    // observeAsState recomposes this function on each LiveData emission, and its value stays null
    // until the first one, hence the null-safe emptiness check.
    val navBarState = viewModel.navBarState.observeAsState()
    if (navBarState.value?.topics?.isNotEmpty() == true) {
        // A current index of -1 becomes 0 so that selectedTabIndex and tabPositions get a valid
        // position. With three topics and index -1, the indicator sits under the first tab, while
        // the per-tab selected flag below still compares against -1.
        val currentTopicIndex =
            if (navBarState.value!!.currentTopicIndex == -1) 0 else navBarState.value!!.currentTopicIndex

        ScrollableTabRow(
            selectedTabIndex = currentTopicIndex,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(AppBarDefaults.TopAppBarElevation)
                .zIndex(1f),
            containerColor = backgroundColor,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(
                        tabPositions[currentTopicIndex]
                    ), height = dim.dimen_2,
                    color = selectedColor,
                )
            },
            divider = {
                // do nothing
            },
            tabs = {
                navBarState.value!!.topics.forEachIndexed { index, topic ->
                    TopicsTab(
                        topic,
                        index == navBarState.value!!.currentTopicIndex,
                        selectedColor,
                        unSelectedColor
                    ) {
                        // The third argument is the index current before this click, not the
                        // clicked tab's index; the clicked topic identifies the new choice.
                        onTabClicked(
                            topic,
                            navBarState.value!!.topics,
                            navBarState.value!!.currentTopicIndex
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun TopicsTab(
    topic: Topic<*>,
    selected: Boolean,
    selectedColor: Color,
    unSelectedColor: Color,
    onTabClicked: () -> Unit
) {
    // The content colour switches between the two given colours according to selected.
    Tab(
        selected = selected,
        onClick = { onTabClicked() },
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = dim.dimen_7, vertical = dim.dimen_10),
        selectedContentColor = selectedColor,
        unselectedContentColor = unSelectedColor
    ) {
        Text(
            text = topic.label,
            fontSize = dim.fs_14,
            fontWeight = FontWeight.Medium,
            fontFamily = defaultFont
        )
    }
}
