package com.zenredor.ui.login.regular;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenredor.R;

/**
 * Navigation actions leaving the badge screen.
 */
public abstract class LoginBadgeFragmentDirections {
  @NonNull
  public static final LoginBadgeFragmentActions actions = new LoginBadgeFragmentActions();

  public static final class LoginBadgeFragmentActions {
    private LoginBadgeFragmentActions() {
    }

    @NonNull
    public NavDirections actionNext() {
      // Argument-free action to the email-sent screen.
      return new ActionOnlyNavDirections(R.id.action_loginBadgeFragment_to_loginEmailSentFragment);
    }

    /**
     * From the "e-mail sent" screen (LoginEmailLinkFragment) back to the landing screen, which
     * replaces the login steps on the back stack.
     */
    @NonNull
    public NavDirections actionToLoginFragment() {
      return new ActionOnlyNavDirections(R.id.action_loginEmailLinkFragment_to_loginFragment);
    }
  }
}
