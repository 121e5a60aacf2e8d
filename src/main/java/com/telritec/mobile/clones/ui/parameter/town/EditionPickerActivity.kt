/*
 * Hosts a screen where the user picks an edition (a Region) and saves it as preferred. onCreate
 * asks the view model to load the editions, then renders a Compose ConstraintLayout whose content
 * reads the view model's editions state. Each entry pairs a Region with a selected flag: chip taps
 * rewrite those flags, and submit saves the first selected region. Both back and submit pass
 * comeFromDeeplink to the view model's deeplink handling before the screen closes. The two flags
 * come from extras set by the companion's intent factory.
 */
package com.telritec.mobile.clones.ui.parameter.town

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import be.misafen.library.editorial.entity.Region
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.EditionPickerActivityBinding
import com.telritec.mobile.clones.ui.BaseActivity

class EditionPickerActivity : BaseActivity() {

    companion object {

        private const val EXTRA_UPDATE_NAV_STATE = "EditionPickerActivity.EXTRA_UPDATE_NAV_STATE"
        private const val EXTRA_COME_FROM_DEEPLINK = "EditionPickerActivity.EXTRA_COME_FROM_DEEPLINK"

        /**
         * Callers should launch through this factory. Any other start leaves both extras absent,
         * and the lazy readers below then fall back to false.
         */
        fun intent(context: Context, updateNavState: Boolean, comeFromDeeplink: Boolean): Intent =
            Intent(context, EditionPickerActivity::class.java)
                .putExtra(EXTRA_UPDATE_NAV_STATE, updateNavState)
                .putExtra(EXTRA_COME_FROM_DEEPLINK, comeFromDeeplink)
    }

    private lateinit var binding: EditionPickerActivityBinding

    /**
     * This is read lazily, on first use after creation, so the launch intent is already attached.
     * A null intent or a missing extra gives false.
     */
    private val updateNavState: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_UPDATE_NAV_STATE, false) ?: false
    }

    private val comeFromDeeplink: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_COME_FROM_DEEPLINK, false) ?: false
    }

    private val viewModel = EditionPickerViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EditionPickerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The load is requested on every onCreate, so it also runs again after the activity is
        // recreated.
        viewModel.loadEditions()

        setContent {
            EditionsCompose()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Deeplink handling runs before super.onBackPressed finishes the activity, just as it runs
        // before finish() on submit.
        viewModel.handleDeeplinkNavigation(context = this, comeFromDeeplink)
        super.onBackPressed()
    }

    /**
     * Compose
     */

    @Suppress("LongMethod")
    @Composable
    private fun EditionsCompose() {
        val backgroundColor = colorResource(id = R.color.colorPrimary)

        // Each new list emitted by the view model triggers recomposition. Each element is a Region
        // paired with its selected flag.
        val editions by viewModel.editionsLiveData.collectAsState()
        val listModifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)

        ConstraintLayout(
            constraintSet = giveMeChipsConstraintSet(),
            modifier = listModifier,
            content = {
                EditionsComposeContent(
                    editions = editions,
                    lifecycleOwner = this@EditionPickerActivity
                )
            }
        )
    }

    // FIXME - template for COMPOSE - constraint layout
    private fun giveMeChipsConstraintSet() = ConstraintSet {
        val chipsRef = createRefFor("chips")
        // This ref points to a layout id named "parent", not the built-in parent. The chips' top
        // margin is measured from it, while horizontal centering uses the built-in parent.
        val viewParent = createRefFor("parent")

        constrain(chipsRef) {
            centerHorizontallyTo(parent)
            top.linkTo(viewParent.top, margin = 24.dp)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }

        // The picker's own children: icon, title, description, chips and submit button, top down.
        val iconRef = createRefFor("iconReference")
        val titleRef = createRefFor("titleReference")
        val descriptionRef = createRefFor("descriptionReference")
        // Title, description and collection are each anchored to the ref before them, so renaming
        // or dropping one ref shifts all those below it. The button's constraints do not use any
        // of these refs.
        constrain(iconRef, EditionPickerIconConstraints)
        constrain(titleRef, EditionPickerTitleConstraints(iconRef))
        constrain(descriptionRef, EditionPickerDescriptionConstraints(titleRef))
        constrain(createRefFor("collectionReference"), EditionPickerCollectionConstraints(descriptionRef))
        constrain(createRefFor("buttonReference"), EditionPickerButtonConstraints)
    }

    /** A tapped chip becomes the only selected edition; nothing is saved before submit. */
    internal fun onEditionClicked(status: Pair<Region, Boolean>) {
        // Every entry whose id equals the tapped region's id is marked, and all others are
        // cleared. For example, [(A,true),(B,false)] with B tapped becomes [(A,false),(B,true)].
        // The tapped Boolean is ignored, so tapping a selected chip keeps it selected.
        viewModel.updateEditions(viewModel.editionsLiveData.value.map { Pair(it.first, it.first.id == status.first.id) })
    }

    /** Saves the selected edition, if any, and closes the picker. */
    internal fun onSubmitClicked() {
        // When nothing is selected, no edition is saved, but deeplink handling and finish() still
        // run.
        viewModel.editionsLiveData.value.firstOrNull { it.second }?.let {
            viewModel.setPreferredEdition(it.first, updateNavState)
        }
        viewModel.handleDeeplinkNavigation(context = this, comeFromDeeplink)
        finish()
    }
}
