/*
 * Hosts the login navigation graph and reacts to login state from LoginViewModel.
 * createContentView inflates the binding and tints the status bar. onBindingReady picks the
 * graph's start screen by login mode and subscribes to loading, login completion and account
 * creation updates. onCreate sets the login_regular graph, registers the event-picker result
 * listener and may jump straight to the main-directions route. Both a completed login and a
 * successful event-picker result replace the whole task with MainFragmentActivity, carrying over
 * this activity's extras.
 */
package com.zenredor.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentHostBinding
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.launcher.LoginTypeResolver
import com.zenredor.ui.login.regular.LoginFragmentDirections
import com.zenredor.ui.main.MainFragmentActivity
import loginstatus.BadgeVerificationStatus
import ui.tint.ColorParser
import ui.tint.FontUtils
import ui.tint.hideKeyboard
import ui.tint.navigateIfDestinationExists
import app.util.LiveDataExtensions.observe
import ui.tint.tintStatusBar

class LoginActivity : BaseLoginActivity() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Set in createContentView; any use before that, as in onBindingReady or the tap handler,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binder: FragmentHostBinding

    override fun createContentView(): View {
        // view binding instead of findViewById
        binder = FragmentHostBinding.inflate(layoutInflater);
        // Reads the container's primary colour once, at inflation; a null container or theme
        // passes null to ColorParser, and later container updates do not re-tint the bar.
        window.tintStatusBar(
            ColorParser.parseColor(viewModel.containerLive.value?.themeColors?.primaryColor)
        )
        return binder.root
    }

    override fun onBindingReady() {
        // switch fragments by login mode, then setup children
        setupNavigation()

        // Taps on the fragment container hide the soft keyboard through onLayoutTapped.
        binder.fragmentContainer.setOnClickListener { view -> onLayoutTapped(view) }

        FontUtils.applyFont(App.getInstance().latoRegular, binder.titleView)


        // Only IDLE and LOADING change the progress indicator; any other state leaves it as it
        // was.
        viewModel.loadingState.observe(this) { state ->
            when (state) {
                LoginViewModel.LoadingState.IDLE -> hideProgress()
                LoginViewModel.LoadingState.LOADING -> showProgress()
                else -> {}
            }
        }

        observe(viewModel.loginComplete, this) {
            val intent = android.content.Intent(
                this,
                MainFragmentActivity::class.java
            ).putExtras(
                this.intent
            )
            // NEW_TASK with CLEAR_TASK removes this activity and everything below it from the
            // task, so Back from the main screen does not return to login.
            intent.flags =
                android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        observe(
            viewModel.accountCreated,this) {
            // The pair carries the badge outcome first and the badge id second; the outcome's text
            // is the message.
            val translation = viewModel.translation.value
            // VERIFIED shows the success header, BADGE_NOT_FOUND the first badge error, and every
            // other status the second; a null translation passes null as the text.
            binder.titleView.setText(when (it.first) {
                BadgeVerificationStatus.VERIFIED -> translation?.loginClaimAccountSuccessHeader
                BadgeVerificationStatus.BADGE_NOT_FOUND -> translation?.loginBadgeError1
                else -> translation?.loginBadgeError2
            })
            // The message stays up for 5000 ms; the timer is tied to lifecycleScope so it stops if
            // the activity is destroyed.
            binder.frameContainer.showTimedMessage(
                lifecycleScope,
                5000L
            ) {
            }
        }
    }

    private fun onLayoutTapped(view: View) {
        binder.root.hideKeyboard()
    }

    private fun setupNavigation() {
        val navHostFragment = (supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment)
        val navController = navHostFragment.findNavController()
        val graph = navController.navInflater.inflate(R.navigation.login_regular)

        // every known login type starts on the sign in form; an unknown one cancels the login
        when (viewModel.getLoginType()) {
            LoginTypeResolver.LoginMode.SSO,
            LoginTypeResolver.LoginMode.SSO_PASS,
            LoginTypeResolver.LoginMode.REGULAR -> {
                graph.setStartDestination(R.id.loginFragment)
                navController.graph = graph
            }
            // UNKNOWN never sets the graph; the activity returns RESULT_CANCELED to its caller and
            // closes.
            LoginTypeResolver.LoginMode.UNKNOWN -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }


    private fun onEventPickerResult(
        requestKey: String?, result: Bundle
    ) {
        // A missing "successful-login" key counts as false, so only an explicit true leads on; the
        // flow then matches the loginComplete observer.
        if (result.getBoolean("successful-login", false)) {
            val intent = Intent(
                this,
                MainFragmentActivity::class.java
            ).putExtras(
                this.intent
            )
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // when the event picker reports a successful login, start MainFragmentActivity
        supportFragmentManager.setFragmentResultListener(
            "event-picker", this
        ) { requestKey: String?, result: Bundle ->
            this.onEventPickerResult(
                requestKey, result
            )
        }

        // special case to launch the event picker
        val showEventPicker = this.intent.getBooleanExtra("start-event-picker", false)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController

        // Sets login_regular with its default start screen; setupNavigation assigns its own
        // inflated copy starting at loginFragment, so whichever runs last decides the start.
        navController.setGraph(R.navigation.login_regular)

        // The flag is false when the "start-event-picker" extra is absent, so only launchers that
        // set it skip the normal start screen.
        if (showEventPicker) {
            // navigate straight to the event picker
            navController.navigateIfDestinationExists(
                LoginFragmentDirections.toMain()
            )
        }
    }
}
