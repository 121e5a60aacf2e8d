/*
 * Shows a full-screen confirmation with a check icon, a title and a button whose click calls
 * onNext. Each child is placed by the ConstraintSet from getConstraintSet, matched through its
 * layoutId string.
 */
package com.telritec.mobile.clones.ui.compose.screens.authentication

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.WhiteThemedButton
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ

@Composable
fun AuthenticationSuccessScreen(
  onNext: () -> Unit,
) {
  // Each layoutId string set on the children below must equal a createRefFor name in
  // getConstraintSet, or that child gets no constraints.
  ConstraintLayout(
    getConstraintSet(),
    modifier = Modifier
      .fillMaxSize()
      .background(colorResource(R.color.colorPrimary))
      .padding(horizontal = dim.dimen40, vertical = dim.dimen32)
  ) {
    Icon(
      painter = painterResource(id = R.drawable.ic_auth_success_check),
      contentDescription = stringResource(R.string.checkmarkDesc),
      modifier = Modifier
        .width(dim.dimen70)
        .layoutId("iconReference"),
      tint = colorResource(R.color.colorBackground),
    )
    Text(
      text = stringResource(R.string.authenticationSuccessFragment_title),
      modifier = Modifier
        .padding(top = dim.dimen52)
        .layoutId("textReference"),
      color = colorResource(R.color.colorBackground),
      style = typ.authenticationSuccessText,
    )
    WhiteThemedButton(
      modifier = Modifier
        .padding(top = dim.dimen20)
        .fillMaxWidth()
        .layoutId("buttonReference"),
      text = stringResource(R.string.authenticationSuccessFragment_next),
      onClick = onNext,
    )
  }
}

private fun getConstraintSet(): ConstraintSet = ConstraintSet {
  val iconReference = createRefFor("iconReference")
  val textReference = createRefFor("textReference")
  val buttonReference = createRefFor("buttonReference")

  // Splits the parent's height at 50% so the icon group sits in the lower half.
  val guideline = createGuidelineFromTop(0.5f)

  // With top on the guideline and bottom on the parent's bottom, the default bias centres the icon
  // vertically within the lower half and horizontally across the parent.
  constrain(iconReference) {
    top.linkTo(guideline)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
    start.linkTo(parent.start)
  }
  // Linking start and end to the icon centres the text on the icon's horizontal centre line.
  constrain(textReference) {
    end.linkTo(iconReference.end)
    start.linkTo(iconReference.start)
    top.linkTo(iconReference.bottom)
  }
  // The button hangs below the text, and with fillMaxWidth it spans the parent's width.
  constrain(buttonReference) {
    top.linkTo(textReference.bottom)
    end.linkTo(parent.end)
    start.linkTo(parent.start)
  }
}
