/*
 * Lays out the kiosk choice screen inside a ConstraintLayout scope: a title above two tappable
 * logo images placed side by side. It implements the composable lambda signature by hand, so it
 * receives the composer and change bits directly and decides for itself whether to skip. Each
 * image gets a click handler built from the fragment and a constraint block keyed on the other
 * image's reference, and the title is constrained against the first image. After composing, it
 * compares the scope's helper hash with the value read beforehand and calls onHelpersChanged when
 * they differ.
 */
package com.telritec.mobile.clones.ui.newspaper

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.ui.compose.theme.dim

class ChoicesConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val fragment: KioskIntermediaryFragment,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when nothing changed and the composer allows skipping
        if(changed and 0b1011 xor 0b0010 != 0 || !composer.skipping) {
            with(scope) {
                // Read before reset and before the children are composed, so the final check can
                // tell whether this pass altered the scope's helpers.
                val helpersHashCode = helpersHashCode
                // Runs before the createRef calls so the three references are handed out afresh,
                // in the same order, on every pass.
                reset()
                val titleRef = createRef()
                val firstChoiceRef = createRef()
                val secondChoiceRef = createRef()
                Image(
                    painter = painterResource(R.drawable.logo_carre_vdn),
                    contentDescription = "first choice for kiosk",
                    modifier = Modifier
                        .clickable(onClick = FirstChoiceClick(fragment))
                        .constrainAs(firstChoiceRef, remember(secondChoiceRef) { FirstChoiceConstraints(secondChoiceRef) })
                        .clip(RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp))
                )
                Image(
                    painter = painterResource(R.drawable.logo_carre_vds),
                    contentDescription = "second choice for kiosk",
                    modifier = Modifier
                        .clickable(onClick = SecondChoiceClick(fragment))
                        .constrainAs(secondChoiceRef, remember(firstChoiceRef) { SecondChoiceConstraints(firstChoiceRef) })
                        .clip(RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp))
                )
                Text(
                    text = stringResource(R.string.kiosk_choices_title),
                    fontSize = dim.fs_30,
                    modifier = Modifier
                        .constrainAs(titleRef, remember(firstChoiceRef) { TitleConstraints(firstChoiceRef) })
                        .padding(bottom = dim.dimen_25),
                    color = Color.Black,
                )
                // Compared after all three children are placed, and only a difference triggers the
                // callback, so an unchanged layout sends no notification.
                if(helpersHashCode != scope.helpersHashCode) {
                    onHelpersChanged()
                }
            }
            return
        }else {
            composer.skipToGroupEnd()
        }
    }

}
