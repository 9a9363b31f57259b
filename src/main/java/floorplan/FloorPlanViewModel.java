/*
 * Holds state for the floor-plan screen, built by Hilt. It keeps container updates filtered to
 * distinct values, the translation dictionary as LiveData, and an opt-in flag read once from
 * shared preferences. The fragment observes the container data, reads the dictionary for snackbar
 * text and checks the flag before prompting.
 */
package floorplan;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;
import androidx.lifecycle.Transformations;

import com.zenredor.data.SharedPref;
import com.zenredor.data.TranslationRepository;

import kotlin.jvm.internal.Intrinsics;

import app.container.ContainerRepository;

@HiltViewModel
public final class FloorPlanViewModel extends ViewModel {

    private final LiveData containerData;
    private final LiveData dictionary;
    private final boolean optInPending;

    @Inject
    public FloorPlanViewModel(ContainerRepository containerRepository,
                              TranslationRepository dictionary,
                              SharedPref sharedPreferences) {

        Intrinsics.checkNotNullParameter(containerRepository, "containerRepository");
        Intrinsics.checkNotNullParameter(dictionary, "dictionary");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");

        // distinctUntilChanged drops repeated equal values, so the fragment's prompt check does
        // not rerun for an identical state.
        containerData = Transformations.distinctUntilChanged(containerRepository.getContainerLiveData());
        this.dictionary = dictionary.getTranslations();
        SharedPreferences prefs = (SharedPreferences) sharedPreferences.getPrefs().getValue();
        // The opt-in counts as pending only if preferences are loaded and the flag is unset or
        // false. When the preferences value is null, no prompt is shown.
        this.optInPending = prefs != null && !prefs.getBoolean("IS_FLOOR_PLAN_OPT_IN_ALREADY_SHOWN", false);
    }

    public final LiveData getContainerData() {
        return this.containerData;
    }

    public final boolean isOptInPending() {
        return this.optInPending;
    }

    public final LiveData getDictionary() {
        return this.dictionary;
    }
}
