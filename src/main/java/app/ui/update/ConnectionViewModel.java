package app.ui.update;

import androidx.lifecycle.D_2;
import androidx.lifecycle.ViewModel;

import com.zenredor.data.TranslationRepository;

import network.ConnectivityListener;
import callback.ApplicationCallback;

/**
 * Exposes the shared connection state and translations to fragments and starts monitoring on
 * request.
 */
public final class ConnectionViewModel extends ViewModel {
	private final ConnectivityListener networkInfo;
	private final D_2 connectionState;
	private final D_2 translations;

	public ConnectionViewModel(ApplicationCallback applicationCallback,
							   ConnectivityListener networkInfo,
							   TranslationRepository dictionary) {
		super();
		this.networkInfo = networkInfo;
		this.translations = dictionary.getTranslations();
		this.connectionState = applicationCallback.getConnectionState();
	}

	/**
	 * Calling this again on view recreation starts monitoring again on the same listener.
	 */
	public final void startNetworkMonitoring() {
		this.networkInfo.startMonitoring();
	}

	public final D_2 getConnectionState() {
		return this.connectionState;
	}

	public final D_2 getTranslations() {
		return this.translations;
	}
}
