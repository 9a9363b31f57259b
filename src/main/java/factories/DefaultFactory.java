package factories;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

/**
 * Needs no dependencies; each call returns a new MlKitThreadPool.
 */
public final class DefaultFactory implements com.google.firebase.components.ComponentFactory {

  public static final DefaultFactory INSTANCE = new DefaultFactory();

  private DefaultFactory() {}

  @Override
  public final Object create(com.google.firebase.components.ComponentContainer c) {
    return new MlKitThreadPool();
  }
}
