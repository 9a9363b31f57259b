/*
 * Keeps the given MlKitContext and, when constructed, obtains a zzsh from zzss.zzb under the key
 * "common", holding both for the object's lifetime.
 */
package app.startup;

import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzss;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class StartupConfig {
    private final MlKitContext config;
    private final zzsh commonStore;

    public StartupConfig(MlKitContext config) {
        this.config = config;
        commonStore = zzss.zzb("common");
    }
}
