package factories;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

/**
 * Passes the MlKitThreadPool lookup from c.getProvider rather than a resolved instance.
 */
public final class WrapperFactory implements com.google.firebase.components.ComponentFactory {

  public static final WrapperFactory INSTANCE = new WrapperFactory();

  private WrapperFactory() {}

  @Override
  public final Object create(com.google.firebase.components.ComponentContainer c) {
    return new com.google.mlkit.common.sdkinternal.ExecutorSelector(c.getProvider(MlKitThreadPool.class));
  }
}
