package factories;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Builds the object from the MlKitContext dependency resolved from the container.
 */
public final class ConfigFactory implements com.google.firebase.components.ComponentFactory {

  public static final ConfigFactory INSTANCE = new ConfigFactory();

  private ConfigFactory() {}

  @Override
  public final Object create(com.google.firebase.components.ComponentContainer c) {
    return new com.google.mlkit.common.sdkinternal.model.ModelFileHelper((MlKitContext) c.get(MlKitContext.class));
  }
}
