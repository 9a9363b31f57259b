/*
 * Supplies the CreationExtras used when MainTabsFragment's view model is created. It prefers the
 * extras from an optional producer and otherwise asks the lazily resolved store owner for its
 * default extras. It reads the owner through the same Lazy that OwnerStoreProvider and
 * DefaultFactoryProvider receive in MainTabsFragment, so store, factory and extras all come from
 * one owner, resolved once.
 */
package app.ui.tabs;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {

    /**
     * Optional producer; MainTabsFragment passes null, so there the owner fallback below is the
     * path always taken.
     */
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public DefaultCreationExtrasProvider(final Function0 extrasProducer, final Lazy ownerLazy) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 $extrasProducer = this.$extrasProducer;
        if ($extrasProducer != null) {
            // A producer that returns null counts as no producer, so the owner fallback still
            // runs.
            defaultViewModelCreationExtras = (CreationExtras) $extrasProducer.invoke();
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras;
            }
        }
        // Resolving the Lazy here may be its first use, which creates the owner through
        // ViewModelStoreProvider.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        // An owner without default factory support yields CreationExtras.Empty rather than null,
        // so callers always get extras.
        defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        return defaultViewModelCreationExtras;
    }
}
