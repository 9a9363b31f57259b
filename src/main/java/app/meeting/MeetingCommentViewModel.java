/*
 * View model for the comment screen. Through Hilt it receives the container and translation
 * repositories and exposes two LiveData streams from them: the container state and the
 * translations.
 */
package app.meeting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;

import com.zenredor.data.TranslationRepository;

import app.container.ContainerRepository;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class MeetingCommentViewModel extends ViewModel {
    private final LiveData container;
    private final LiveData translations;

    @Inject
    public MeetingCommentViewModel(ContainerRepository containerRepository, TranslationRepository dictionary) {
        Intrinsics.checkNotNullParameter(containerRepository, "containerRepository");
        Intrinsics.checkNotNullParameter(dictionary, "dictionary");
        // The container source is wrapped by distinctUntilChanged before exposure; translations are used as
        // given.
        this.container = Transformations.distinctUntilChanged(containerRepository.getContainerLiveData());
        this.translations = dictionary.getTranslations();
    }

    /**
     * Same instance on every call, so observers share one stream.
     */
    public final LiveData getContainer() {
        return this.container;
    }

    public final LiveData getTranslations() {
        return this.translations;
    }
}
