/*
 * Container factory, shared through the single INSTANCE, that resolves the Cleaner dependency and
 * returns a new CloseGuard.Factory built from it on each create call.
 */
package factories;

/**
 * Wraps the Cleaner instance resolved from the container.
 */
public final class BinderFactory implements com.google.firebase.components.ComponentFactory {

  public static final BinderFactory INSTANCE = new BinderFactory();

  private BinderFactory() {}

  @Override
  public final Object create(com.google.firebase.components.ComponentContainer c) {
    return new com.google.mlkit.common.sdkinternal.CloseGuard.Factory((com.google.mlkit.common.sdkinternal.Cleaner) c.get(com.google.mlkit.common.sdkinternal.Cleaner.class));
  }
}
