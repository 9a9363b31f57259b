package app.agenda;

/**
 * Implemented by the generated Hilt component. inject() in BaseEventFilterFragment casts to this
 * type.
 */
public interface EventFilterFragmentInjector {

    void injectEventFilterFragment(EventFilterFragment eventFilterFragment);
}
