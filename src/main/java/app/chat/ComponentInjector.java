package app.chat;

public interface ComponentInjector {
    void inject(LeadNotesFragment fragment);
}
