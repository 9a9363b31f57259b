package factories;

/**
 * Contributes one set entry keyed by CustomRemoteModel and backed by the zzg lookup.
 */
public final class SetEntryFactory implements com.google.firebase.components.ComponentFactory {

  public static final SetEntryFactory INSTANCE = new SetEntryFactory();

  private SetEntryFactory() {}

  @Override
  public final Object create(com.google.firebase.components.ComponentContainer c) {
    return new com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration(com.google.mlkit.common.model.CustomRemoteModel.class, (com.google.firebase.inject.Provider) c.getProvider(com.google.mlkit.common.internal.model.zzg.class));
  }
}
