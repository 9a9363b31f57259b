/*
 * Wires the SSO form's views to the login ViewModel shared by the activity. The button clears the
 * shown error and sends the credentials. Two observed LiveData carry the outcome: an error text
 * fills the form's error view, and a container selection moves to the event picker. Each observer
 * calls viewModel.consume on its own LiveData before acting on the value.
 */
package com.zenredor.ui.login.sso

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.util.LiveDataExtensions.observe
import com.zenredor.R
import com.zenredor.ui.login.LoginViewModel

/**
 * The SSO_PASS login screen, reached by the landing screen's actionToSsoPassLogin: the sign-in
 * provider's user name and password go to LoginViewModel.loginWithSsoCredentials. One event opens
 * the main screen (LoginActivity), several or none the event picker; a failure shows its text.
 */
class LoginSsoPassFragment : Fragment(R.layout.fragment_login_sso_pass) {

    /**
     * Scoped to the activity, so this screen and the other login screens share one LoginViewModel
     * instance and its state.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val username = view.requireViewById<EditText>(R.id.sso_username_input)
        val password = view.requireViewById<EditText>(R.id.sso_password_input)
        val error = view.requireViewById<TextView>(R.id.form_error)
        view.requireViewById<View>(R.id.sso_login_button).setOnClickListener {
            error.text = null
            // Only the user name is trimmed; the password goes exactly as typed, so leading or
            // trailing spaces in it are kept.
            viewModel.loginWithSsoCredentials(username.text.toString().trim(), password.text.toString())
        }
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and never writes to an old error view.
        observe(viewModel.errorMessage, viewLifecycleOwner) {
            viewModel.consume(viewModel.errorMessage)
            error.text = it
        }
        observe(viewModel.containerSelection, viewLifecycleOwner) {
            viewModel.consume(viewModel.containerSelection)
            findNavController().navigate(R.id.action_loginSsoPassFragment_to_eventPickerFragment)
        }
    }
}
