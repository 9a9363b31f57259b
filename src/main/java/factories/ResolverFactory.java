package factories;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Builds the custom model manager (zzg) from the resolved MlKitContext dependency.
 */
public final class ResolverFactory implements com.google.firebase.components.ComponentFactory {

  public static final ResolverFactory INSTANCE = new ResolverFactory();

  private ResolverFactory() {}

  @Override
  public final Object create(com.google.firebase.components.ComponentContainer c) {
    return new com.google.mlkit.common.internal.model.zzg((MlKitContext) c.get(MlKitContext.class));
  }
}
