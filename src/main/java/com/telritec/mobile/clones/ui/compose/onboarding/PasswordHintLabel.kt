/*
 * Shows the password field's hint as a Text whose string comes from app resources, sized by the
 * theme's dim.fs_16.
 */
package com.telritec.mobile.clones.ui.compose.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dim

@Composable
private fun PasswordHintLabel() {
    Text(text = stringResource(R.string.signInFragment_password_hint), fontSize = dim.fs_16)
}
