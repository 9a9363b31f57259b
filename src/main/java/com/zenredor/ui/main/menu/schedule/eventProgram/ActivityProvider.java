/*
 * Returns the fragment it was built with, unchanged, on every call; EventProgramFragment uses it
 * as the first step in finding its view-model store owner.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
   final Fragment $fragment;

   public ActivityProvider(Fragment fragment) {
      super(0);
      this.$fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$fragment;
   }
}
