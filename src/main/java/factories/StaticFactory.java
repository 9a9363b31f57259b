package factories;

/**
 * Returns whatever Cleaner.create yields and does not construct anything itself.
 */
public final class StaticFactory implements com.google.firebase.components.ComponentFactory {

  public static final StaticFactory INSTANCE = new StaticFactory();

  private StaticFactory() {}

  @Override
  public final Object create(com.google.firebase.components.ComponentContainer c) {
    return com.google.mlkit.common.sdkinternal.Cleaner.create();
  }
}
