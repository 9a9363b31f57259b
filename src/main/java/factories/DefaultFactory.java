package factories;

import b7.j_2;

/**
 * Needs no dependencies; each call returns a new j_2.
 */
public final class DefaultFactory implements U5.g_2 {

  public static final DefaultFactory INSTANCE = new DefaultFactory();

  private DefaultFactory() {}

  @Override
  public final Object a(U5.d_2 c) {
    return new j_2();
  }
}
