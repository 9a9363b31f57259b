package app.meeting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import com.zenredor.data.TranslationRepository;

import repository.ContainerRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes container state and translations for the comment screen.
 */
public final class MeetingCommentViewModel extends ViewModel {
    private final LiveData container;
    private final LiveData translations;

    public MeetingCommentViewModel(ContainerRepository containerRepository, TranslationRepository dictionary) {
        Intrinsics.f(containerRepository, "containerRepository");
        Intrinsics.f(dictionary, "dictionary");
        // The container source is wrapped by d0_2.a before exposure; translations are used as
        // given.
        this.container = d0_2.a(containerRepository.getContainer());
        this.translations = dictionary.getTranslations();
    }

    public final LiveData getContainer() {
        return this.container;
    }

    public final LiveData getTranslations() {
        return this.translations;
    }
}
