/*
 * Draws the wall shown under a cut article body when the reader lacks access: a fading strip, a
 * title, benefit rows, a divider and the action buttons. PaywallConstraintSet places each child
 * through its layoutId string. The view model's articleAccessType picks one of two variants, which
 * decides the title, the benefit strings and the main button. Both variants end with a sign-in
 * link. The buttons only open screens through DeeplinkUtils.
 */
package com.telritec.mobile.clones.ui.compose

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import be.misafen.library.core.access.entity.AccessType
import be.misafen.library.editorial.entity.Article
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.article.detail.ArticleDetailFragmentViewModel
import com.telritec.mobile.clones.ui.compose.theme.benefitItemTextStyle
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.paywallTitleStyle

/**
 * String resources of the paywall's benefit rows, shown top to bottom in this order.
 */
private val paywallBenefits = listOf(
    R.string.multiple_subscriptions_offer_activity_advantage_premium_one,
    R.string.multiple_subscriptions_offer_activity_advantage_premium_two,
    R.string.multiple_subscriptions_offer_activity_advantage_premium_three,
    R.string.multiple_subscriptions_offer_activity_advantage_premium_four,
)

/**
 * The register wall's rows, in the same manner. The same test that chooses the title chooses
 * between the two lists.
 */
private val registerWallBenefits = listOf(
    R.string.connectionChoiceFragment_feature_1,
    R.string.connectionChoiceFragment_feature_2,
    R.string.connectionChoiceFragment_feature_3,
    R.string.connectionChoiceFragment_feature_4,
)

/**
 * The wall under the cut body of an article that the user may not read: nothing when [hasAccess].
 * It fades the end of the body out, then offers what opens the article: a subscription (paywall),
 * or an account (register wall, and a session to renew), and signing in. It only leads to those
 * screens; access comes from the user's rights alone.
 */
@Composable
fun DisplayPaywallComposable(
    articleDetailFragmentViewModel: ArticleDetailFragmentViewModel,
    article: Article,
    hasAccess: Boolean,
    context: Context,
) {
    // Returning before collectAsState means the access type flow is collected only while the wall
    // is shown.
    if (hasAccess) return
    val accessType by articleDetailFragmentViewModel.articleAccessType.collectAsState()
    // Only these two access types give the register wall. Every other value gets the paywall texts
    // and the subscribe button.
    val registerWall = accessType == AccessType.REGISTER_WALL || accessType == AccessType.USER_INVALID
    val background = colorResource(R.color.colorBackground)

    // The body above is cut at dimen_500 under a top padding of dimen_35: the fade covers its end.
    ConstraintLayout(
        constraintSet = ConstraintSet(PaywallConstraintSet),
        modifier = Modifier
            .padding(top = dim.dimen_35 + dim.dimen_500 - dim.dimen_80)
            .fillMaxWidth(),
    ) {
        // The wall starts dimen_80 above the end of the cut body (dimen_35 + dimen_500), and this
        // strip is dimen_80 tall. It therefore covers exactly the body's last dimen_80, going from
        // transparent at its top to the background colour at the cut.
        Box(
            modifier = Modifier
                .layoutId("containerReference")
                .height(dim.dimen_80)
                .background(Brush.verticalGradient(listOf(Color.Transparent, background))),
        )
        // The register wall reuses the sign-in screen's title.
        Text(
            text = stringResource(if (registerWall) R.string.signInFragment_title else R.string.ArticleDetailsFragment_paywall_title),
            modifier = Modifier.layoutId("titleReference"),
            style = paywallTitleStyle.merge(color = colorResource(R.color.colorOnBackground)),
        )
        // Each string becomes a PaywallBenefit row, spaced dimen_8 apart.
        Column(
            modifier = Modifier.layoutId("collectionReference"),
            verticalArrangement = Arrangement.spacedBy(dim.dimen_8),
        ) {
            (if (registerWall) registerWallBenefits else paywallBenefits).forEach { PaywallBenefit(it) }
        }
        HorizontalDivider(modifier = Modifier.layoutId("dividerReference"), color = colorResource(R.color.blue_EE))
        Column(
            modifier = Modifier.layoutId("buttonReference").padding(bottom = dim.dimen_24),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dim.dimen_16),
        ) {
            // In the register wall, the sign-up button opens the same authentication screen as the
            // link below it.
            if (registerWall) {
                PrimaryThemedButton(text = stringResource(R.string.connectionChoiceFragment_signUpButton_label)) {
                    DeeplinkUtils.displayAuthentication(context)
                }
            } else {
                // The tap is tracked with this article before the subscriptions screen is opened.
                SubscribeButton {
                    articleDetailFragmentViewModel.trackPaywallSelect(article)
                    DeeplinkUtils.displaySubscriptions(context)
                }
            }
            // Shown in both variants, and it always opens authentication.
            LinkText(text = stringResource(R.string.connectionChoiceFragment_signIn_info)) {
                DeeplinkUtils.displayAuthentication(context)
            }
        }
    }
}

/** One thing that the offer brings: a check mark and its text. */
@Composable
private fun PaywallBenefit(@StringRes text: Int) {
    // The icon and text find their places in BenefitsConstraintSet through the iconReference and
    // textReference ids.
    ConstraintLayout(constraintSet = ConstraintSet(BenefitsConstraintSet), modifier = Modifier.fillMaxWidth()) {
        // No content description: the text beside the icon says what the row means, so screen
        // readers skip the icon.
        Icon(
            painter = painterResource(R.drawable.ic_checked_paywall),
            contentDescription = null,
            tint = colorResource(R.color.colorPrimary),
            modifier = Modifier.layoutId("iconReference").size(dim.dimen_16),
        )
        Text(
            text = stringResource(text),
            modifier = Modifier.layoutId("textReference"),
            style = benefitItemTextStyle.merge(color = colorResource(R.color.colorOnBackground)),
        )
    }
}
