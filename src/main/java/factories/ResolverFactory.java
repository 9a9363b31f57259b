package factories;

import b7.i_2;

/**
 * Builds Z6.a_2 from the resolved i_2 dependency.
 */
public final class ResolverFactory implements U5.g_2 {

  public static final ResolverFactory INSTANCE = new ResolverFactory();

  private ResolverFactory() {}

  @Override
  public final Object a(U5.d_2 c) {
    return new Z6.a_2((i_2) c.a(i_2.class));
  }
}
