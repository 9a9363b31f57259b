/*
 * Supplies the two ways out of the guest e-mail screen: an argument-free action to the success
 * screen and a web view request carrying a URL and a title. Both come from the shared actions
 * instance; the web view request is a private value class whose equality, hash and argument bundle
 * all derive from its two nullable strings.
 */
package com.zenredor.ui.login.regular;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenredor.R;

import java.util.Objects;

public abstract class LoginGuestEmailFragmentDirections {
  @NonNull
  public static final LoginGuestEmailFragmentActions actions = new LoginGuestEmailFragmentActions();

  private static final class ActionLoginGuestEmailFragmentToWebViewFragment implements NavDirections {
    private final String url;
    private final String title;
    private final int actionId;

    public ActionLoginGuestEmailFragmentToWebViewFragment(@Nullable String url,
        @Nullable String title) {
      this.url = url;
      this.title = title;
      actionId = R.id.action_loginGuestEmailFragment_to_webViewFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Both keys are written even when their values are null, so the destination always finds
      // "url" and "title".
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
      if (!(object instanceof ActionLoginGuestEmailFragmentToWebViewFragment)) {
          return false;
      }
      // The cast cannot fail because the instanceof check above has already returned false for any
      // other type.
      ActionLoginGuestEmailFragmentToWebViewFragment that = ((ActionLoginGuestEmailFragmentToWebViewFragment)object);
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
      // URL hash times 31 plus title hash, nulls counting as 0: URL "a" (hash 97) with no title
      // gives 3007.
      int result = (url == null ? 0 : url.hashCode()) * 31;
      return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "ActionLoginGuestEmailFragmentToWebViewFragment(url=" + url + ", title=" + title + ")";
    }
  }

  public static final class LoginGuestEmailFragmentActions {
    private LoginGuestEmailFragmentActions() {
    }

    @NonNull
    public NavDirections actionNext() {
      // The success screen receives no arguments from this action.
      return new ActionOnlyNavDirections(R.id.action_loginGuestEmailFragment_to_loginSuccessScreen);
    }

    @NonNull
    public NavDirections actionToWebViewFragment(@Nullable String url,
        @Nullable String title) {
      return new ActionLoginGuestEmailFragmentToWebViewFragment(url, title);
    }
  }
}
