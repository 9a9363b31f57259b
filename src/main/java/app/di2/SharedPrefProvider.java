package app.di2;

import com.zenredor.data.SharedPref;

public abstract class SharedPrefProvider implements fb.d_2 {
    public static SharedPref provide(AppModule module) {
        // The module builds the shared preferences with no inputs.
        return (SharedPref)fb.c_2.d(module.provideSharedPref());
    }
}
