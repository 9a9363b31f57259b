/*
 * Holds the two string arguments of the create-password screen and rebuilds them from a navigation
 * Bundle. Companion.fromBundle sets the bundle's class loader, reads "email" and then "badgeId",
 * and throws IllegalArgumentException at the first one that is absent or null. An instance built
 * that way always holds two non-null strings, and equals, hashCode and toString all use both
 * fields.
 */
package com.zenredor.ui.login.badge;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Typed arguments of the create-password screen (LoginCreatePasswordFragment): the account's
 * e-mail and the badge id it was verified with, as LoginBadgeFragmentDirections puts them.
 */
public final class LoginCreatePasswordFragmentArgs {
  @NonNull
  public static final Companion Companion = new Companion();

  @NonNull
  private final String email;

  @NonNull
  private final String badgeId;

  public LoginCreatePasswordFragmentArgs(@NonNull String email, @NonNull String badgeId) {
    this.email = email;
    this.badgeId = badgeId;
  }

  @NonNull
  public String getEmail() {
    return email;
  }

  @NonNull
  public String getBadgeId() {
    return badgeId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof LoginCreatePasswordFragmentArgs)) {
      return false;
    }
    LoginCreatePasswordFragmentArgs that = (LoginCreatePasswordFragmentArgs) object;
    return Objects.equals(email, that.email) && Objects.equals(badgeId, that.badgeId);
  }

  @Override
  public int hashCode() {
    // Mixes the two field hashes as email * 31 + badgeId, so two args that equals calls equal also
    // hash alike. It calls hashCode on both fields directly, so both must be non-null, as
    // fromBundle ensures.
    return email.hashCode() * 31 + badgeId.hashCode();
  }

  @Override
  public String toString() {
    return "LoginCreatePasswordFragmentArgs(email=" + email + ", badgeId=" + badgeId + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    @NonNull
    public LoginCreatePasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
      // Set before any read so that values unparcelled from the bundle resolve against this app's
      // class loader.
      bundle.setClassLoader(LoginCreatePasswordFragmentArgs.class.getClassLoader());
      String email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Required argument \"email\" is missing or null.");
      }
      String badgeId = bundle.getString("badgeId");
      if (badgeId == null) {
        throw new IllegalArgumentException("Required argument \"badgeId\" is missing or null.");
      }
      return new LoginCreatePasswordFragmentArgs(email, badgeId);
    }
  }
}
