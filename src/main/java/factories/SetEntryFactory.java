package factories;

/**
 * Contributes one set entry keyed by a7.a_2 and backed by the Z6.a_2 lookup.
 */
public final class SetEntryFactory implements U5.g_2 {

  public static final SetEntryFactory INSTANCE = new SetEntryFactory();

  private SetEntryFactory() {}

  @Override
  public final Object a(U5.d_2 c) {
    return new a7.c_2.a_2(a7.a_2.class, c.c(Z6.a_2.class));
  }
}
