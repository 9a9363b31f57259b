package factories;

import java.util.Set;

/**
 * Collects every registered a7.c_2.a_2 entry into one set.
 */
public final class SetFactory implements U5.g_2 {

  public static final SetFactory INSTANCE = new SetFactory();

  private SetFactory() {}

  @Override
  public final Object a(U5.d_2 c) {
    // Each a7.c_2.a_2 registered in the container contributes one element to this set.
    Set set = c.g(a7.c_2.a_2.class);
    return new a7.c_2(set);
  }
}
