package factories;

import b7.j_2;

/**
 * Passes the j_2 lookup from c.c rather than a resolved instance.
 */
public final class WrapperFactory implements U5.g_2 {

  public static final WrapperFactory INSTANCE = new WrapperFactory();

  private WrapperFactory() {}

  @Override
  public final Object a(U5.d_2 c) {
    return new b7.d_2(c.c(j_2.class));
  }
}
