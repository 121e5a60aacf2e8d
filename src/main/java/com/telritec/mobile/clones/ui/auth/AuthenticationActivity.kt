/*
 * Hosts the authentication navigation graph in one activity, started through the companion's
 * intent builder, which stores a StartDestination extra. onCreate inflates the layout, reads that
 * extra and, for sign-in or sign-up, navigates there while popping the whole graph so that screen
 * becomes the root; the connection choice keeps the graph's own start. It then ties the toolbar to
 * the nav controller, hides it on root screens and moves its title into a separate text view. Each
 * onCreate records one analytics event.
 */
package com.telritec.mobile.clones.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import be.misafen.library.analytics.PianoEvent
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.AuthenticationActivityBinding
import com.telritec.mobile.clones.logic.analytic.Tracker
import com.telritec.mobile.clones.ui.BaseActivity
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class AuthenticationActivity : BaseActivity(), DIAware {

    private lateinit var binding: AuthenticationActivityBinding
    override val di by closestDI()

    private val analyticsTracker by instance<Tracker>()

    enum class StartDestination {
        CONNECTION,
        SIGN_IN,
        SIGN_UP,
    }

    companion object {

        private const val EXTRA_START_DEST = "EXTRA_START_DEST"

        fun intent(
            context: Context,
            startDestination: StartDestination = StartDestination.CONNECTION,
        ): Intent = Intent(
            context,
            AuthenticationActivity::class.java,
        ).putExtra(EXTRA_START_DEST, startDestination)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AuthenticationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or wrongly typed extra becomes null through the safe cast and falls back to
        // CONNECTION.
        val destination = intent.getSerializableExtra(EXTRA_START_DEST) as? StartDestination
        setStartDestination(destination ?: StartDestination.CONNECTION)

        setSupportActionBar(binding.authenticationActivityToolbar)

        binding.authenticationActivityToolbar.setNavigationOnClickListener { onBackPressed() }

        val navController = getNavController()
        // The fallback listener returns false, so navigating up from a root screen does nothing.
        val appBarConfiguration = AppBarConfiguration
            .Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            appBarConfiguration,
        )

        // NavigationUI added its listener first, so by now the toolbar title holds the new
        // destination's label. On a root screen (no previous entry) the toolbar is hidden and the
        // custom title cleared. Otherwise the label is copied into the custom title view and the
        // toolbar's own title blanked, so the text shows only once.
        navController.addOnDestinationChangedListener { _, _, _ ->
            // keep the toolbar title unless we are on the first destination
            val fragTitle =
                if (navController.previousBackStackEntry == null) {
                    ""
                } else {
                    binding.authenticationActivityToolbar.title
                }

            // toolbar is only visible when there is a previous destination
            val toolbarVisible =
                navController.previousBackStackEntry != null

            binding.authenticationActivityToolbar.visibility = if (toolbarVisible) View.VISIBLE else View.GONE
            binding.authenticationActivityToolbar.title = ""
            binding.authenticationActivityToolbarTitle.text = fragTitle
        }
        trackView()
    }

    private fun setStartDestination(dest: StartDestination) {
        val navController = getNavController()
        when (dest) {
            StartDestination.CONNECTION -> Unit
            // Popping the graph inclusively leaves sign-in as the only entry, so back leaves the
            // activity and the toolbar stays hidden.
            StartDestination.SIGN_IN -> navController.navigate(
                R.id.signInFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.authentication_nav_graph, true).build(),
            )

            StartDestination.SIGN_UP -> navController.navigate(
                R.id.signUpFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.authentication_nav_graph, true).build(),
            )
        }
    }

    /**
     * The cast throws unless the container holds a NavHostFragment, so this needs setContentView
     * to have run first.
     */
    private fun getNavController(): NavController =
        (
            supportFragmentManager.findFragmentById(
                R.id.authenticationActivityFragmentContainer,
            ) as NavHostFragment
            ).navController

    private fun trackView() {
        analyticsTracker.track(PianoEvent.ONBOARDING_CONNECTION_CHOICE)
    }
}
