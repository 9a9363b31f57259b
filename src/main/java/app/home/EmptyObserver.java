/*
 * Provides one shared function that accepts a ContainerEntity and does nothing, for places where
 * an observer must be attached but no reaction is wanted.
 */
package app.home;

import container.ContainerEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyObserver extends Lambda implements Function1 {
    public static final EmptyObserver INSTANCE = new EmptyObserver();

    EmptyObserver() {
        super(1);
    }

    @Override
    public Object invoke(Object event) {
        this.invoke((ContainerEntity)event);
        return Unit.INSTANCE;
    }

    // Ignores the value.
    public final void invoke(ContainerEntity event) {
    }
}
