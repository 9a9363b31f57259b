/*
 * Builds the navigation requests that leave the password screen: an e-mail link request carrying
 * the e-mail, an argument-free action to the success screen, and a web view request carrying a URL
 * and a title. The shared actions instance is the only entry point; its methods construct private
 * value classes that fix their action id at construction and emit a fresh Bundle of their fields
 * whenever the arguments are read. Equality and hashing of those classes use the arguments alone,
 * since each class always holds one action id.
 */
package com.zenredor.ui.login.regular;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenredor.R;

import java.util.Objects;

public abstract class LoginPasswordFragmentDirections {
  @NonNull
  public static final LoginPasswordFragmentActions actions = new LoginPasswordFragmentActions();

  private static final class ActionLoginPasswordFragmentToLoginEmailLinkFragment implements NavDirections {
    private final String email;
    private final int actionId;

    public ActionLoginPasswordFragmentToLoginEmailLinkFragment(@NonNull String email) {
      this.email = email;
      // Every instance gets this same id, so equals and hashCode need not include it.
      actionId = R.id.action_loginPasswordFragment_to_loginEmailLinkFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only the "email" key is written; the e-mail link screen receives nothing else from this
      // path.
      __result.putString("email", email);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ActionLoginPasswordFragmentToLoginEmailLinkFragment)) {
          return false;
      }
      ActionLoginPasswordFragmentToLoginEmailLinkFragment that = ((ActionLoginPasswordFragmentToLoginEmailLinkFragment)object);
      // Equality rests on the e-mail alone, and Objects.equals also counts two nulls as equal.
      if (!Objects.equals(email, that.email)) {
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
      // Needs the non-null e-mail the constructor is annotated for; a null one makes this call
      // throw NullPointerException.
      return email.hashCode();
    }

    @Override
    public String toString() {
      return "ActionLoginPasswordFragmentToLoginEmailLinkFragment(email=" + email + ")";
    }
  }

  private static final class ActionLoginPasswordFragmentToWebViewFragment implements NavDirections {
    private final String url;
    private final String title;
    private final int actionId;

    public ActionLoginPasswordFragmentToWebViewFragment(@Nullable String url,
        @Nullable String title) {
      this.url = url;
      this.title = title;
      actionId = R.id.action_loginPasswordFragment_to_webViewFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are written even when null, so the web view destination always finds them.
      __result.putString("url", url);
      __result.putString("title", title);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ActionLoginPasswordFragmentToWebViewFragment)) {
          return false;
      }
      ActionLoginPasswordFragmentToWebViewFragment that = ((ActionLoginPasswordFragmentToWebViewFragment)object);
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
      // URL hash times 31 plus title hash, nulls as 0: no URL and no title give 0, URL "a" (hash
      // 97) with no title gives 3007.
      int result = (url == null ? 0 : url.hashCode()) * 31;
      return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "ActionLoginPasswordFragmentToWebViewFragment(url=" + url + ", title=" + title + ")";
    }
  }

  public static final class LoginPasswordFragmentActions {
    private LoginPasswordFragmentActions() {
    }

    @NonNull
    public NavDirections actionToLoginEmailLinkFragment(@NonNull String email) {
      // The e-mail is required here because the e-mail link request always writes it into the
      // destination's arguments.
      return new ActionLoginPasswordFragmentToLoginEmailLinkFragment(email);
    }

    @NonNull
    public NavDirections actionPlain() {
      // Goes to the success screen without arguments, unlike the e-mail link path, which has to
      // carry the e-mail.
      return new ActionOnlyNavDirections(R.id.action_loginPasswordFragment_to_loginSuccessScreen);
    }

    @NonNull
    public NavDirections actionToWebViewFragment(@Nullable String url, @Nullable String title) {
      // Each call builds a new request; null URL or title values are kept and passed on as nulls.
      return new ActionLoginPasswordFragmentToWebViewFragment(url, title);
    }
  }
}
