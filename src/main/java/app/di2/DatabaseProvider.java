package app.di2;

import android.content.Context;

import com.zenredor.database.GripDatabase;

public abstract class DatabaseProvider implements fb.d_2 {
    public static GripDatabase provide(AppModule module, Context context) {
        // The database instance is built from the Context by the module.
        return (GripDatabase)fb.c_2.d(module.provideDatabase(context));
    }
}
