/*
 * Shared no-op observer for ContainerEntity values. Invoking it with any value, null included,
 * does nothing and returns Unit; EventProgramFragment attaches it to the user stream.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import container.ContainerEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class EmptyObserver extends Lambda implements Function1 {
   public static final EmptyObserver INSTANCE = new EmptyObserver();

   EmptyObserver() {
      super(1);
   }

   public final void invoke(ContainerEntity event) {
   }

   @Override
   public Object invoke(Object event) {
      this.invoke((ContainerEntity) event);
      return Unit.INSTANCE;
   }
}
