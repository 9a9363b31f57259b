package factories;

import b7.i_2;

/**
 * Builds the object from the i_2 dependency resolved from the container.
 */
public final class ConfigFactory implements U5.g_2 {

  public static final ConfigFactory INSTANCE = new ConfigFactory();

  private ConfigFactory() {}

  @Override
  public final Object a(U5.d_2 c) {
    return new c7.a_2((i_2) c.a(i_2.class));
  }
}
