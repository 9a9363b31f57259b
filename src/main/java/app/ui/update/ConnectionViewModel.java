/*
 * Gives fragments two LiveData streams: connection state from ApplicationCallback and translations
 * from TranslationRepository. Both are fetched once, when Hilt builds the view model.
 */
package app.ui.update;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zenredor.data.TranslationRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

import app.network.ConnectivityListener;
import app.callback.ApplicationCallback;

@HiltViewModel
public final class ConnectionViewModel extends ViewModel {
	private final ConnectivityListener networkInfo;
	private final LiveData connectionState;
	private final LiveData translations;

	@Inject
	public ConnectionViewModel(ApplicationCallback applicationCallback,
							   ConnectivityListener networkInfo,
							   TranslationRepository dictionary) {
		super();
		this.networkInfo = networkInfo;
		this.translations = dictionary.getTranslations();
		// The callback argument is used only for this stream and is not kept.
		this.connectionState = applicationCallback.getConnectionState();
	}

	/**
	 * Only forwards a refresh to the injected ConnectivityListener; the connection state LiveData
	 * is not touched here.
	 */
	public final void startNetworkMonitoring() {
		this.networkInfo.refresh();
	}

	public final LiveData getConnectionState() {
		return this.connectionState;
	}

	public final LiveData getTranslations() {
		return this.translations;
	}
}
