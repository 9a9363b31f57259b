package factories;

/**
 * Wraps the b7.a_2 instance resolved from the container.
 */
public final class BinderFactory implements U5.g_2 {

  public static final BinderFactory INSTANCE = new BinderFactory();

  private BinderFactory() {}

  @Override
  public final Object a(U5.d_2 c) {
    return new b7.b_2((b7.a_2) c.a(b7.a_2.class));
  }
}
