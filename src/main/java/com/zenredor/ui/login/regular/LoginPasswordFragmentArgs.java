/*
 * Holds the arguments the password screen is opened with: a required e-mail and a name that may be
 * null. Companion.fromBundle rebuilds them from a navigation bundle, rejecting a bundle that lacks
 * either key or holds a null e-mail, and the resulting object compares, hashes and prints by both
 * values.
 */
package com.zenredor.ui.login.regular;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class LoginPasswordFragmentArgs {
  @NonNull
  public static final Companion companion = new Companion();

  @NonNull
  private final String email;

  @Nullable
  private final String name;

  public LoginPasswordFragmentArgs(@NonNull String email, @Nullable String name) {
    this.email = email;
    this.name = name;
  }

  @NonNull
  public String getEmail() {
    return email;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof LoginPasswordFragmentArgs)) {
        return false;
    }
    LoginPasswordFragmentArgs that = ((LoginPasswordFragmentArgs)object);
    if (!Objects.equals(email, that.email)) {
      return false;
    }
    if (!Objects.equals(name, that.name)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same combination as the e-mail screen's password action: e-mail "a" (hash 97) and no name
    // give 3007.
    int result = email.hashCode() * 31;
    return result + (name == null ? 0 : name.hashCode());
  }

  @Override
  public String toString() {
    return "LoginPasswordFragmentArgs(email=" + email + ", name=" + name + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    @NonNull
    public LoginPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
      // Set before any read so that values unparcelled from the bundle resolve against this app's
      // class loader.
      bundle.setClassLoader(LoginPasswordFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("email")) {
        throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
      }
      String email = bundle.getString("email");
      // The key can exist with a null value, so presence alone does not satisfy the non-null
      // e-mail rule.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      // The key must exist even though its value may be null; bundles built by the e-mail screen's
      // password action always write it.
      if (!bundle.containsKey("name")) {
        throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
      }
      // No null check here: a stored null name passes straight into the arguments object.
      String name = bundle.getString("name");
      return new LoginPasswordFragmentArgs(email, name);
    }
  }
}
