/*
 * Keeps the sort options and the selected option in memory for SortRepository. The selection lives
 * in a MutableLiveData that is also exposed as plain LiveData, so observers see each selectOption
 * call. getSelectedKey and getSelectedOption read the current value.
 */
package app.nativelist2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import at.intros.api.models.SortOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SortOptionRepository implements SortRepository {

    public static final Companion Companion = new Companion(null);

    /**
     * getSortOptions returns this same list, and setSortOptions replaces its contents in place, so
     * any held reference sees later changes.
     */
    private final ArrayList sortOptions = new ArrayList<>();
    private MutableLiveData mutableSelectedOption;
    private LiveData selectedOptionLiveData;

    public SortOptionRepository() {
        mutableSelectedOption = new MutableLiveData();
        // Both fields refer to the same object, and the second exposes it as LiveData.
        selectedOptionLiveData = mutableSelectedOption;
    }

    public LiveData getSelectedOptionLiveData() {
        return selectedOptionLiveData;
    }

    public String getSelectedKey() {
        SortOption option = (SortOption) mutableSelectedOption.getValue();
        return option != null ? option.getKey() : null;
    }

    /**
     * Rejects a null list before clearing, so a failed call leaves the old options intact.
     */
    public void setSortOptions(List sortOptions) {
        Intrinsics.checkNotNullParameter(sortOptions, "sortOptions");
        ArrayList list = this.sortOptions;
        list.clear();
        list.addAll((Collection) sortOptions);
    }

    public List getSortOptions() {
        return sortOptions;
    }

    /**
     * setValue updates the value at once, which LiveData allows only on the main thread; postValue
     * then queues the same option again, so observers may be notified twice.
     */
    public void selectOption(SortOption option) {
        mutableSelectedOption.setValue(option);
        mutableSelectedOption.postValue(option);
    }

    public SortOption getSelectedOption() {
        SortOption option = (SortOption) mutableSelectedOption.getValue();
        return option;
    }

    /**
     * Holds no members; it exists only as the static Companion instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
