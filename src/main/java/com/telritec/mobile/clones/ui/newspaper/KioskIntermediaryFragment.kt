/*
 * Decides what the kiosk tab of the facets screen shows from the replica held in the activity's
 * facet view model. Each composition observes that live data: with no replica it draws the two
 * newspaper choices, whose clicks go to FirstChoiceClick and SecondChoiceClick; with one, it
 * updates the replica url and puts a KioskFragment into a container view made in Compose. The
 * container id is saved across recreation, the fragment is added only when the container holds
 * none, and FragmentDisposableEffect runs when the container leaves. The view model is reached
 * through FacetsActivity, so the fragment works only inside that activity.
 */
package com.telritec.mobile.clones.ui.newspaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import be.misafen.library.newspapers.entity.NewspapersConfig
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.facet.FacetsActivity
import com.telritec.mobile.news.newspaper.KioskFragment
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * Kiosk tab of the newspaper facet. While the facets screen holds no replica, it offers the two
 * newspapers to choose from; once one is chosen, the newspaper url follows it and the kiosk
 * (KioskFragment) is shown in a container of this view.
 */
class KioskIntermediaryFragment : Fragment(), DIAware {

    companion object {
        /**
         * No arguments are needed; everything comes from the activity and the DI container.
         */
        fun newInstance() = KioskIntermediaryFragment()
    }

    /**
     * Resolved from the nearest DI container up the fragment and activity chain; the two instances
     * below are looked up lazily on first use.
     */
    override val di by closestDI()
    val analyticsTracker by instance<Tracker>()
    val newspapersConfig by instance<NewspapersConfig>()

    /**
     * The activity that holds the replica choice; throws when the fragment is shown elsewhere.
     */
    val facetsActivity: FacetsActivity
        get() = requireActivity() as FacetsActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle, the fragment's view
            // lifecycle, is destroyed, not merely when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // observeAsState starts from the live data's current value, so a replica already
                // chosen shows the kiosk on the first frame.
                val replica = facetsActivity.facetViewModel.replicaEnumLiveData.observeAsState()
                // Any non-null replica leads to the kiosk; null means no choice has been made yet.
                if (replica.value == null) {
                    Choices()
                } else {
                    // Called on every recomposition of this branch, not only when the replica
                    // changes.
                    updateReplicaUrl(replica)
                    // Another replica gets a new container, so the kiosk loads its newspapers.
                    key(replica.value) { Kiosk() }
                }
            }
        }

    /**
     * The title above the two newspaper logos; a click on a logo chooses its replica.
     */
    @Composable
    private fun Choices() {
        ConstraintLayout(Modifier.fillMaxSize().background(Color.White)) {
            // The constraint objects below are remembered with these refs as keys, so each is
            // rebuilt only when its ref changes.
            val titleRef = createRef()
            val firstChoiceRef = createRef()
            val secondChoiceRef = createRef()
            // Each logo's constraints take the other logo's ref, so the two positions depend on
            // each other; the title's constraints take the first logo's ref.
            Image(
                painter = painterResource(R.drawable.logo_carre_vdn),
                contentDescription = "first choice for kiosk",
                modifier = Modifier
                    .clickable(onClick = FirstChoiceClick(this@KioskIntermediaryFragment))
                    .constrainAs(firstChoiceRef, remember(secondChoiceRef) { FirstChoiceConstraints(secondChoiceRef) })
                    .clip(RoundedCornerShape(8.dp))
            )
            Image(
                painter = painterResource(R.drawable.logo_carre_vds),
                contentDescription = "second choice for kiosk",
                modifier = Modifier
                    .clickable(onClick = SecondChoiceClick(this@KioskIntermediaryFragment))
                    .constrainAs(secondChoiceRef, remember(firstChoiceRef) { SecondChoiceConstraints(firstChoiceRef) })
                    .clip(RoundedCornerShape(8.dp))
            )
            // The padding comes after constrainAs, so it sits inside the constrained element and
            // adds 25 dp under the text wherever TitleConstraints places it.
            Text(
                text = stringResource(R.string.kiosk_choices_title),
                fontSize = dim.fs_30,
                modifier = Modifier
                    .constrainAs(titleRef, remember(firstChoiceRef) { TitleConstraints(firstChoiceRef) })
                    .padding(bottom = dim.dimen_25),
                color = Color.Black,
            )
        }
    }

    /**
     * A container view holding a KioskFragment, removed again when the container leaves the screen.
     */
    @Composable
    private fun Kiosk() {
        // rememberSaveable keeps the id through configuration changes and process recreation, so
        // the recreated container gets the same id and the fragment manager can put a restored
        // KioskFragment back into it.
        val containerId = rememberSaveable(init = ContainerIdInitializer)
        AndroidView(
            factory = ContainerViewFactory(containerId.intValue),
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                if (childFragmentManager.findFragmentById(view.id) == null) {
                    // The check stops a second KioskFragment being added on a later update, or
                    // after restoration when the fragment manager has already put one back in this
                    // container.
                    childFragmentManager.commit { add(view.id, KioskFragment()) }
                }
            }
        )
        // Keyed on the container id; its disposal runs when Kiosk leaves the composition, for
        // example when key(replica.value) switches to a new replica, so the new container starts
        // empty.
        DisposableEffect(containerId, effect = FragmentDisposableEffect(this, containerId))
    }
}
