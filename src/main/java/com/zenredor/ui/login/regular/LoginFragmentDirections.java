/*
 * Provides the navigation requests out of the login landing screen: argument-free actions to the
 * e-mail, guest, SSO-pass, next-screen and register steps, and a web view request that carries a
 * URL and a title. The static toMain shortcut delegates to the shared actions instance, so it
 * returns exactly what actionToNextScreen returns. The web view request copies its two nullable
 * strings into a fresh Bundle on each read and counts two requests as equal when both strings
 * match.
 */
package com.zenredor.ui.login.regular;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenredor.R;

import java.util.Objects;

public abstract class LoginFragmentDirections {
  @NonNull
  public static final LoginFragmentActions actions = new LoginFragmentActions();

  /**
   * Straight to the event picker (LoginActivity's start-event-picker jump): the same action as
   * actionToNextScreen.
   */
  @NonNull
  public static NavDirections toMain() {
    // Static fields are initialized before any static method of the class runs, so actions is
    // already set here; each call returns a new ActionOnlyNavDirections.
    return actions.actionToNextScreen();
  }

  private static final class ActionLoginFragmentToWebViewFragment implements NavDirections {
    private final String url;
    private final String title;
    private final int actionId;

    public ActionLoginFragmentToWebViewFragment(@Nullable String url, @Nullable String title) {
      this.url = url;
      this.title = title;
      actionId = R.id.action_loginFragment_to_webViewFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("url", url);
      __result.putString("title", title);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ActionLoginFragmentToWebViewFragment)) {
          return false;
      }
      ActionLoginFragmentToWebViewFragment that = ((ActionLoginFragmentToWebViewFragment)object);
      // Objects.equals counts two null URLs as equal, so two requests with no URL and the same
      // title are equal.
      if (!Objects.equals(url, that.url)) {
        return false;
      }
      if (!Objects.equals(title, that.title)) {
        return false;
      }
      return true;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public int hashCode() {
      // URL hash times 31 plus title hash, nulls counting as 0: no URL and title "T" (hash 84)
      // give 0 * 31 + 84 = 84.
      int result = (url == null ? 0 : url.hashCode()) * 31;
      return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToWebViewFragment(url=" + url + ", title=" + title + ")";
    }
  }

  public static final class LoginFragmentActions {
    private LoginFragmentActions() {
    }

    @NonNull
    public NavDirections actionToEmailLogin() {
      // ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
      // destination gets no values from this step.
      return new ActionOnlyNavDirections(R.id.action_loginFragment_to_loginFragmentFirst);
    }

    @NonNull
    public NavDirections actionToGuestLogin() {
      return new ActionOnlyNavDirections(R.id.action_loginFragment_to_loginFragmentSecond);
    }

    @NonNull
    public NavDirections actionToSsoPassLogin() {
      return new ActionOnlyNavDirections(R.id.action_loginFragment_to_loginFragmentThird);
    }

    @NonNull
    public NavDirections actionToNextScreen() {
      return new ActionOnlyNavDirections(R.id.action_loginFragment_to_loginFragmentFourth);
    }

    @NonNull
    public NavDirections actionToRegister() {
      return new ActionOnlyNavDirections(R.id.action_loginFragment_to_loginFragmentFifth);
    }

    @NonNull
    public NavDirections actionToWebViewFragment(@Nullable String url, @Nullable String title) {
      // Both values are stored as given, null included, and written under the "url" and "title"
      // keys when the arguments are read.
      return new ActionLoginFragmentToWebViewFragment(url, title);
    }
  }
}
