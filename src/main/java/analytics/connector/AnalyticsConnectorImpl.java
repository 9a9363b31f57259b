/*
 * Wraps a single AppMeasurementSdk behind the AnalyticsConnector interface, built lazily once per
 * process by getInstance. Before events, user properties and conditional user properties reach the
 * SDK, ConnectorUtils checks their origin, name and content, and a call that fails a check is
 * silently dropped. Listener registration keeps one listener wrapper per origin in a concurrent
 * map. Only the "fiam" and "clx" origins ever get a wrapper. For the default app, changes to the
 * data collection default are forwarded to the SDK's measurement switch.
 */
package analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.ItemOptionBinding;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.ClxListener;
import com.google.firebase.analytics.connector.internal.ConnectorUtils;
import com.google.firebase.analytics.connector.internal.FiamListener;
import com.google.firebase.events.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Maps an origin name to the FiamListener or ClxListener wrapper created for it in
     * registerAnalyticsConnectorListener.
     */
    private final Map listeners;
    /**
     * It is volatile so that the unsynchronized first null check in getInstance sees an instance
     * fully built inside the lock.
     */
    private static volatile AnalyticsConnector instance;
    private final AppMeasurementSdk measurement;

    private AnalyticsConnectorImpl(AppMeasurementSdk measurementApi) {
        Preconditions.checkNotNull(measurementApi);
        this.measurement = measurementApi;
        this.listeners = new ConcurrentHashMap();
    }

    public static AnalyticsConnector getInstance(FirebaseApp appInstance, Context context, Subscriber eventBus) {
        Preconditions.checkNotNull(appInstance);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(eventBus);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: the second check inside the lock stops two racing callers from
        // each building a connector. Every later call returns the same instance and ignores its
        // arguments.
        if (instance == null) {
            synchronized(AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (appInstance.isDefaultApp()) {
                        // Runnable::run runs the handler on the thread that publishes the event,
                        // and each change toggles measurement in the SDK.
                        eventBus.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
                            synchronized(AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) instance).measurement.setMeasurementEnabled(enabled);
                            }
                        });
                        // Only the default app puts its data collection default into the SDK's
                        // startup bundle; for any other app the bundle stays empty.
                        bundle.putBoolean("dataCollectionDefaultEnabled", appInstance.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(ItemOptionBinding.getInstance(context, null, null, null, bundle).getMeasurementSdk());
                }
            }
        }
        return instance;
    }

    /**
     * True only for a non-empty name with a non-null stored entry. The name must be non-null
     * because isEmpty is called first.
     */
    private final boolean hasListener(String s) {
        return !s.isEmpty() && this.listeners.containsKey(s) && this.listeners.get(s) != null;
    }

    @Override
    public Map getUserProperties(boolean includeInternal) {
        return this.measurement.getUserProperties(null, null, includeInternal);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // A null params is replaced with an empty bundle, so the validators and preprocessEvent
        // always receive a bundle.
        Bundle bundle = params == null ? new Bundle() : params;
        if (!ConnectorUtils.isValidOrigin(origin)) {
            return;
        }
        if (!ConnectorUtils.isValidEvent(name, bundle)) {
            return;
        }
        if (!ConnectorUtils.isEventAllowed(origin, name, bundle)) {
            return;
        }
        // Runs only after all three checks pass, on the same bundle that is then logged.
        ConnectorUtils.preprocessEvent(origin, name, bundle);
        this.measurement.logEvent(origin, name, bundle);
    }

    @Override
    public int getMaxUserProperties(String originService) {
        return this.measurement.getMaxUserProperties(originService);
    }

    @Override
    public void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        // The clear event is validated only when one is named; a null clearEventName goes straight
        // to the SDK.
        if (clearEventName != null && !ConnectorUtils.isValidEvent(clearEventName, clearEventParams)) {
            return;
        }
        this.measurement.clearConditionalUserProperty(name, clearEventName, clearEventParams);
    }

    @Override
    public List getConditionalUserProperties(String originService, String eventNamePrefix) {
        List list = new ArrayList();
        // Each bundle from the SDK is converted with ConnectorUtils.fromBundle into a newly built
        // list.
        for(Object item: this.measurement.getConditionalUserProperties(originService, eventNamePrefix)) {
            list.add(ConnectorUtils.fromBundle(((Bundle)item)));
        }
        return list;
    }

    @Override
    public void setUserProperty(String origin, String userPropertyName, Object userPropertyValue) {
        if (!ConnectorUtils.isValidOrigin(origin)) {
            return;
        }
        if (!ConnectorUtils.isValidUserProperty(origin, userPropertyName)) {
            return;
        }
        this.measurement.setUserProperty(origin, userPropertyName, userPropertyValue);
    }

    @Override
    public AnalyticsConnector.AnalyticsConnectorHandle registerAnalyticsConnectorListener(String appName, AnalyticsConnector.AnalyticsConnectorListener listener) {
        Preconditions.checkNotNull(listener);
        if (!ConnectorUtils.isValidOrigin(appName)) {
            return null;
        }
        if (this.hasListener(appName)) {
            return null;
        }
        AppMeasurementSdk measurementApi = this.measurement;
        Object listenerImpl = "fiam".equals(appName) ? new FiamListener(measurementApi, listener) : (("clx".equals(appName) ? new ClxListener(measurementApi, listener) : null));
        if (listenerImpl != null) {
            this.listeners.put(appName, listenerImpl);
            return new AnalyticsConnector.AnalyticsConnectorHandle() {
            };
        }
        return null;
    }

    @Override
    public void setConditionalUserProperty(AnalyticsConnector.ConditionalUserProperty conditionalUserProperty) {
        // Invalid properties are dropped without an error; valid ones are sent as a bundle built
        // by toBundle.
        if (!ConnectorUtils.isValidConditionalUserProperty(conditionalUserProperty)) {
            return;
        }
        this.measurement.setConditionalUserProperty(ConnectorUtils.toBundle(conditionalUserProperty));
    }
}
