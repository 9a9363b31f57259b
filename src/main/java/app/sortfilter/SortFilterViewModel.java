/*
 * Holds the sort screen's state: the container state as selected-filter LiveData without repeated
 * equal values, the translations, and a list of sort options rebuilt on request. The fragment
 * calls buildOptions whenever the state changes or a row is clicked. selectFilter stores a click
 * in the sort repository, which getSelectedOption and the stored options both come from.
 */
package app.sortfilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;
import androidx.lifecycle.Transformations;

import at.intros.api.models.SortOption;

import com.zenredor.data.TranslationRepository;

import app.container.ContainerRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.nativelist2.SortRepository;

@HiltViewModel
public final class SortFilterViewModel extends ViewModel {
    private final LiveData options;
    private final LiveData selectedFilter;
    /**
     * Written only by buildOptions; getOptions exposes it through the read-only LiveData type.
     */
    private final MutableLiveData mutableOptions;
    private final LiveData translations;
    private final SortRepository sortRepository;

    @Inject
    public SortFilterViewModel(SortRepository nativeListSortRepository, ContainerRepository containerRepository, TranslationRepository dictionary) {
        Intrinsics.checkNotNullParameter(nativeListSortRepository, "nativeListSortRepository");
        Intrinsics.checkNotNullParameter(containerRepository, "containerRepository");
        Intrinsics.checkNotNullParameter(dictionary, "dictionary");
        this.sortRepository = nativeListSortRepository;
        // distinctUntilChanged drops emissions equal to the previous one, so an unchanged
        // container value neither recolors the screen nor rebuilds the list.
        this.selectedFilter = Transformations.distinctUntilChanged(containerRepository.getContainerLiveData());
        this.translations = dictionary.getTranslations();
        this.mutableOptions = new MutableLiveData();
        this.options = this.mutableOptions;
    }

    public final LiveData getOptions() {
        return this.options;
    }

    public final LiveData getSelectedFilter() {
        return this.selectedFilter;
    }

    /**
     * Read from the repository on every call, not cached here.
     */
    public final SortOption getSelectedOption() {
        return this.sortRepository.getSelectedOption();
    }

    public final LiveData getTranslations() {
        return this.translations;
    }

    public final MutableLiveData buildOptions(boolean isGroupSorted) {
        MutableLiveData options = this.mutableOptions;
        ArrayList arrayList = new ArrayList();
        List sortOptions = this.sortRepository.getSortOptions();
        // Only an ArrayList result is copied; null or any other List type adds no stored options.
        ArrayList storedOptions = sortOptions instanceof ArrayList ? (ArrayList) sortOptions : null;
        arrayList.addAll(storedOptions == null ? new ArrayList() : storedOptions);
        // The name option comes first; with group sorting the group option goes before it.
        arrayList.add(0, SortOption.Companion.getNameSortOption());
        if (isGroupSorted) {
            // Example: stored options [A, B] give [group, name, A, B] with group sorting and
            // [name, A, B] without.
            arrayList.add(0, SortOption.Companion.getGroupSortOption());
        }
        // setValue must run on the main thread; each call posts a new list, so observers fire even
        // when the contents are unchanged.
        options.setValue(arrayList);
        return options;
    }

    public final void selectFilter(SortOption filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // An option without a key clears the stored selection.
        SortOption selectedOption = filter.getKey() != null ? filter : null;
        if (selectedOption != null) {
            this.sortRepository.selectOption(selectedOption);
        } else {
            this.sortRepository.selectOption(null);
        }
    }
}
