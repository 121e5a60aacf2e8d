/*
 * A search text field that keeps its typed text and focus state locally and reports the query to
 * the caller only when the search button is pressed. The clear icon and search button appear only
 * while the text is non-empty. Clearing the text removes them again. The focus state only sets the
 * label's font size.
 */
package com.telritec.mobile.clones.ui.compose.navigation.verticalMenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.OutlinedButtonPrimary
import com.telritec.mobile.clones.ui.compose.onboarding.searchFieldColors
import com.telritec.mobile.clones.ui.compose.theme.dim

/**
 * onSearch is not called on each keystroke or on a keyboard action, only from the button.
 */
@Composable
fun SearchBarItem(
  modifier: Modifier = Modifier,
  onSearch: (String) -> Unit,
) {

  // Remembered state survives recomposition but resets when the composable leaves composition, and
  // the caller can neither read nor preset it.
  val toSearch = remember { mutableStateOf(TextFieldValue("")) }
  // Written only by onFocusChanged and read only by the label.
  val isFocused = remember { mutableStateOf(false) }

  TextField(
      value = toSearch.value,
      onValueChange = { toSearch.value = it },
      trailingIcon = {
        if (toSearch.value.text.isNotEmpty()) {
          // Composed only for non-empty text, so onSearch is never called with an empty string.
          Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Setting the text to empty makes the check above fail on the next recomposition, so
            // this row disappears.
            Icon(Icons.Default.Close,
                contentDescription = stringResource(id = R.string.verticalMenu_searchbar_hint),
                modifier = Modifier
                    .padding(end = dim.dimen_5)
                    .clickable { toSearch.value = toSearch.value.copy(text = "") })
            // Passes the raw text unchanged, including any surrounding whitespace.
            OutlinedButtonPrimary(stringResource(id = R.string.verticalMenu_searchButton_label),
                onClick = { onSearch(toSearch.value.text) })
          }
        }
      },
      leadingIcon = {
        Icon(painter = painterResource(id = R.drawable.ic_search),
            contentDescription = stringResource(id = R.string.verticalMenu_searchbar_hint))
      },
      modifier = modifier
          .onFocusChanged { isFocused.value = it.isFocused },
      label = {
        // Larger label while the field is empty and unfocused, smaller once it floats
        val fontSize = if (toSearch.value.text.isEmpty() && !isFocused.value) dim.fs_16 else dim.fs_12
        Text(text = stringResource(id = R.string.verticalMenu_searchbar_hint),
            fontSize = fontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
      },
      singleLine = true,
      colors = searchFieldColors())
}
