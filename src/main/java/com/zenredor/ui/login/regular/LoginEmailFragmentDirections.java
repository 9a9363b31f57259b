/*
 * Builds the navigation requests that leave the e-mail login screen: one to the badge screen
 * carrying the entered e-mail, one to the password screen carrying the e-mail and an optional
 * name, and one to the web view carrying a URL and title. Callers reach them only through the
 * shared actions instance, whose factory methods wrap the arguments in private NavDirections
 * classes. Each class fixes its action id in its constructor and copies its fields into a fresh
 * Bundle under the keys the destination reads, so two requests with equal arguments compare and
 * hash equal.
 */
package com.zenredor.ui.login.regular;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zenredor.R;

import java.util.Objects;

public abstract class LoginEmailFragmentDirections {
  @NonNull
  public static final LoginEmailFragmentActions actions = new LoginEmailFragmentActions();

  private static final class ActionLoginEmailFragmentToLoginBadgeFragment implements NavDirections {
    private final String email;
    private final int actionId;

    public ActionLoginEmailFragmentToLoginBadgeFragment(@NonNull String email) {
      this.email = email;
      // The id is the same for every instance of this class, which is why equals and hashCode
      // below ignore it.
      actionId = R.id.action_loginEmailFragment_to_loginBadgeFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on each call, so a caller that edits the returned arguments does not change
      // what this object produces next time.
      Bundle __result = new Bundle();
      __result.putString("email", email);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ActionLoginEmailFragmentToLoginBadgeFragment)) {
          return false;
      }
      ActionLoginEmailFragmentToLoginBadgeFragment that = ((ActionLoginEmailFragmentToLoginBadgeFragment)object);
      // Objects.equals also treats two null e-mails as equal, although the constructor annotation
      // expects a non-null value.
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
      // Matches equals by hashing only the e-mail; it needs the non-null e-mail the constructor is
      // annotated for, since a null one makes this call throw NullPointerException.
      return email.hashCode();
    }

    @Override
    public String toString() {
      return "ActionLoginEmailFragmentToLoginBadgeFragment(email=" + email + ")";
    }
  }

  private static final class ActionLoginEmailFragmentToLoginPasswordFragment implements NavDirections {
    private final String email;
    private final String name;
    private final int actionId;

    public ActionLoginEmailFragmentToLoginPasswordFragment(@NonNull String email,
        @Nullable String name) {
      this.email = email;
      this.name = name;
      actionId = R.id.action_loginEmailFragment_to_loginPasswordFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("email", email);
      // putString runs even when name is null, so the "name" key is always present;
      // LoginPasswordFragmentArgs.fromBundle requires that key to exist and accepts a null value
      // under it.
      __result.putString("name", name);
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ActionLoginEmailFragmentToLoginPasswordFragment)) {
          return false;
      }
      ActionLoginEmailFragmentToLoginPasswordFragment that = ((ActionLoginEmailFragmentToLoginPasswordFragment)object);
      if (!Objects.equals(email, that.email)) {
        return false;
      }
      if (!Objects.equals(name, that.name)) {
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
      // The e-mail hash times 31 plus the name hash, with a null name counting as 0: e-mail "a"
      // (hash 97) and no name give 3007, and name "b" (hash 98) gives 3105.
      int result = email.hashCode() * 31;
      return result + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
      return "ActionLoginEmailFragmentToLoginPasswordFragment(email=" + email + ", name=" + name + ")";
    }
  }

  private static final class ActionLoginEmailFragmentToWebViewFragment implements NavDirections {
    private final String url;
    private final String title;
    private final int actionId;

    /**
     * Both values may be null; they are still written to the bundle, so the web view destination
     * finds the keys with null values.
     */
    public ActionLoginEmailFragmentToWebViewFragment(@Nullable String url, @Nullable String title) {
      this.url = url;
      this.title = title;
      actionId = R.id.action_loginEmailFragment_to_webViewFragment;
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
      if (!(object instanceof ActionLoginEmailFragmentToWebViewFragment)) {
          return false;
      }
      ActionLoginEmailFragmentToWebViewFragment that = ((ActionLoginEmailFragmentToWebViewFragment)object);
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
      // Tolerates null in both fields: with url and title both null the hash is 0.
      int result = (url == null ? 0 : url.hashCode()) * 31;
      return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "ActionLoginEmailFragmentToWebViewFragment(url=" + url + ", title=" + title + ")";
    }
  }

  public static final class LoginEmailFragmentActions {
    private LoginEmailFragmentActions() {
    }

    @NonNull
    public NavDirections actionToLoginBadgeFragment(@NonNull String email) {
      // Each call builds a new directions object; no instance is cached or shared between
      // navigations.
      return new ActionLoginEmailFragmentToLoginBadgeFragment(email);
    }

    @NonNull
    public NavDirections actionToLoginPasswordFragment(@NonNull String email,
        @Nullable String name) {
      // The name is passed through unchanged, null included, and reaches the password screen's
      // arguments as is.
      return new ActionLoginEmailFragmentToLoginPasswordFragment(email, name);
    }

    @NonNull
    public NavDirections actionToWebViewFragment(@Nullable String url,
        @Nullable String title) {
      return new ActionLoginEmailFragmentToWebViewFragment(url, title);
    }
  }
}
