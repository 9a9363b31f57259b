/*
 * Receives the results of a background Cognito session request on behalf of an AuthManager. When
 * the SDK asks, it supplies the manager's username and secret. On success it stores the access
 * token in the manager and in its ThingRepository. It clears the manager's in-progress flag on
 * success or failure, so callers blocked in waitForAuth stop polling.
 */
package net.pelvevik.android.core;

import model.LogMessages;

import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

final class AuthCallback implements AuthenticationHandler {

    final AuthManager owner;

    AuthCallback(AuthManager parent) {
        this.owner = parent;
    }

    @Override
    public void getAuthenticationDetails(final AuthenticationContinuation parent,
                                        final String s) {

        // Credentials are read from the owner's fields at the moment the SDK asks for them, and
        // the third constructor argument, the validation data, is left null.
        AuthenticationDetails details = new AuthenticationDetails(this.owner.username,
                this.owner.secret, null);
        parent.setAuthenticationDetails(details);

        // Allow the sign-in process to continue
        parent.continueTask();
    }

    @Override
    public void onFailure(final Exception e) {
        Log.e(TeamRepository.decode(""), LogMessages.decode(""), e);
        // Clearing the flag ends AuthManager.waitForAuth's loop and lets a later fetchToken win
        // compareAndSet and start a new attempt.
        this.owner.authInProgress.set(false);
        PelveVikCore coordinator = PelveVikCore.getInstance();
        if (coordinator != null) {
            String message = e.getMessage();
            // The core is stopped through fail only when the message contains the decoded text. A
            // null message, or any other error, just returns and leaves the core running.
            if (message == null || !message.contains(TeamRepository.decode(""))) {
                return;
            }
            coordinator.fail("");
        }
    }

    @Override
    public void authenticationChallenge(final ChallengeContinuation outer) {
        // Custom challenges are only logged. The continuation is not answered here, and
        // authInProgress is left unchanged.
        Log.w(TeamRepository.decode(""), LogMessages.decode(""));
    }

    @Override
    public void onSuccess(final CognitoUserSession cognitoUserSession,
                                final CognitoDevice device) {
        // The token is set before authInProgress is cleared, so a caller whose wait ends on the
        // cleared flag finds the new token already assigned.
        owner.token = cognitoUserSession.getAccessToken().getJWTToken();
        this.owner.authInProgress.set(false);
        // Persisting through prefs lets AuthManager.getToken reload the token whenever its
        // in-memory field is null.
        this.owner.prefs.saveToken(this.owner.context, owner.token);
    }

    @Override
    public void getMFACode(MultiFactorAuthenticationContinuation arg0) {
        // MFA requests are only logged, with the continuation left unanswered and authInProgress
        // unchanged.
        Log.w(TeamRepository.decode(""), LogMessages.decode(""));
    }
}
