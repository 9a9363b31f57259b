/*
 * Supplies the GripDatabase from the module's provideDatabase using the Android Context; a null
 * result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import com.zenredor.database.GripDatabase;

public abstract class DatabaseProvider implements dagger.internal.Factory {
    public static GripDatabase provide(AppModule module, Context context) {
        return (GripDatabase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
    }
}
