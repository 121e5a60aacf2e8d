/*
 * Hosts the settings screens in a navigation host and can jump straight to one section picked by
 * the launching intent. The companion builds an intent carrying a StartAt value, which onCreate
 * reads lazily, wiring the toolbar title to each destination's label before navigating once to the
 * chosen section. When opened at a specific section, back closes the whole activity rather than
 * going through the default back handling.
 */
package com.telritec.mobile.clones.ui.parameter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.databinding.ParameterActivityBinding
import com.telritec.mobile.clones.ui.BaseActivity

class ParametersActivity : BaseActivity() {

    companion object {

        private const val EXTRA_START_AT = "EXTRA_START_AT"

        fun intent(context: Context, startAt: StartAt): Intent {
            return Intent(context, ParametersActivity::class.java)
                .putExtra(EXTRA_START_AT, startAt)
        }
    }

    enum class StartAt {
        DEFAULT,
        PROFILE,
        SUPPORT,
        PREFERENCE,
        STOCKAGE
    }

    private lateinit var binding: ParameterActivityBinding

    private val startAt: StartAt by lazy {
        // A missing or non-StartAt extra falls back to DEFAULT, which triggers no initial
        // navigation.
        intent.getSerializableExtra(EXTRA_START_AT) as? StartAt ?: StartAt.DEFAULT
    }

    /**
     * Looked up on every access; the cast throws if the container holds anything other than a
     * NavHostFragment.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.parameterActivityFragmentContainer) as NavHostFragment).navController

    val startAtValue: StartAt
        get() = startAt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ParameterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.parameterActivityToolbar)

        binding.parameterActivityToolbarBack.setOnClickListener { onBackPressed() }
        // Registered before the initial navigate so the title also follows the section opened from
        // the intent.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.parameterActivityToolbarTitle.setText(destination.label)
        }

        // Initial navigation
        when (startAt) {
            StartAt.PROFILE -> navController.navigate(R.id.action_global_profileFragment)
            StartAt.SUPPORT -> navController.navigate(R.id.action_global_supportFragment)
            StartAt.PREFERENCE -> navController.navigate(R.id.action_global_preferenceFragment)
            // Unlike the other cases, this uses an action defined on parametersFragment rather
            // than a global action.
            StartAt.STOCKAGE -> navController.navigate(R.id.action_parametersFragment_to_customisationParametersFragment)
            else -> {
            }
        }
    }

    fun setTitle(title: String) {
        binding.parameterActivityToolbarTitle.setText(title)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // For example, started with SUPPORT, one back press finishes the activity; started with
        // DEFAULT, back uses the normal behaviour.
        if (startAt != StartAt.DEFAULT) {
            finish()
            return
        }
        super.onBackPressed()
    }
}
