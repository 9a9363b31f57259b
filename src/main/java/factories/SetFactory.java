package factories;

import java.util.Set;

/**
 * Collects every registered RemoteModelManagerRegistration entry into one set.
 */
public final class SetFactory implements com.google.firebase.components.ComponentFactory {

  public static final SetFactory INSTANCE = new SetFactory();

  private SetFactory() {}

  @Override
  public final Object create(com.google.firebase.components.ComponentContainer c) {
    // Each RemoteModelManagerRegistration registered in the container contributes one element to this set.
    Set set = c.setOf(com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration.class);
    return new com.google.mlkit.common.model.RemoteModelManager(set);
  }
}
