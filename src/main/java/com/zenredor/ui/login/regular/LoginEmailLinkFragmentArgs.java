/*
 * Holds the single e-mail argument of the "e-mail sent" screen and rebuilds it from a navigation
 * Bundle through Companion.fromBundle. Unlike the create-password args, it tells two failures
 * apart with their own messages: a bundle with no "email" key at all, and a key that is present
 * but holds null. Either way it throws IllegalArgumentException, so an instance always carries a
 * non-null address, which equals, hashCode and toString rely on.
 */
package com.zenredor.ui.login.regular;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Typed arguments of the "e-mail sent" screen (LoginEmailLinkFragment): the address the mail went
 * to, read from the bundle the password and badge screens' actions build.
 */
public final class LoginEmailLinkFragmentArgs {
  @NonNull
  public static final Companion Companion = new Companion();

  @NonNull
  private final String email;

  public LoginEmailLinkFragmentArgs(@NonNull String email) {
    this.email = email;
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
    if (!(object instanceof LoginEmailLinkFragmentArgs)) {
      return false;
    }
    return Objects.equals(email, ((LoginEmailLinkFragmentArgs) object).email);
  }

  @Override
  public int hashCode() {
    return email.hashCode();
  }

  @Override
  public String toString() {
    return "LoginEmailLinkFragmentArgs(email=" + email + ")";
  }

  public static final class Companion {
    private Companion() {
    }

    @NonNull
    public LoginEmailLinkFragmentArgs fromBundle(@NonNull Bundle bundle) {
      bundle.setClassLoader(LoginEmailLinkFragmentArgs.class.getClassLoader());
      // A key that is missing fails here. A key mapped to null passes this check and is caught by
      // the null check below.
      if (!bundle.containsKey("email")) {
        throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
      }
      String email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      return new LoginEmailLinkFragmentArgs(email);
    }
  }
}
