package app.data;

import at.intros.api.models.ConfigCallResultApplication;
import at.intros.api.models.cpf.CpfData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DataProvider {
    /**
     * Clears the cached data.
     */
    void clearCache();

    /**
     * Deletes the stored access token.
     */
    void clearAccessToken();

    /**
     * Loads the onboarding metadata.
     */
    Object fetchOnboardingMetadata(Continuation<? super List<CpfData>> continuation);

    /**
     * Returns true when the config was applied, and false if applying it threw anything.
     */
    boolean saveAppConfig(ConfigCallResultApplication config);

    /**
     * Replaces any metadata held before with the given list.
     */
    void saveOnboardingMetadata(List<CpfData> data);

    /**
     * Returns the metadata from the last save, in the order it was saved.
     */
    List<CpfData> getOnboardingMetadata();
}
