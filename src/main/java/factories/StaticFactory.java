package factories;

/**
 * Returns whatever b7.a_2.a yields and does not construct anything itself.
 */
public final class StaticFactory implements U5.g_2 {

  public static final StaticFactory INSTANCE = new StaticFactory();

  private StaticFactory() {}

  @Override
  public final Object a(U5.d_2 c) {
    return b7.a_2.a();
  }
}
