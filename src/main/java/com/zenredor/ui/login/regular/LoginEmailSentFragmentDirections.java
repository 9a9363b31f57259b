package com.zenredor.ui.login.regular;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenredor.R;

/**
 * Navigation actions leaving the email-sent screen.
 */
public abstract class LoginEmailSentFragmentDirections {
  @NonNull
  public static final LoginEmailSentFragmentActions actions = new LoginEmailSentFragmentActions();

  public static final class LoginEmailSentFragmentActions {
    private LoginEmailSentFragmentActions() {
    }

    @NonNull
    public NavDirections actionNext() {
      // Argument-free action back to the main login screen.
      return new ActionOnlyNavDirections(R.id.action_loginEmailSentFragment_to_loginFragment);
    }

    /**
     * From the login success screen to the event picker, when the user has to choose the event.
     */
    @NonNull
    public NavDirections actionPlain() {
      return new ActionOnlyNavDirections(R.id.action_loginSuccessScreen_to_eventPickerFragment);
    }
  }
}
