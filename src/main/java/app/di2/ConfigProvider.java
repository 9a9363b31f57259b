package app.di2;

import app.calendar.TimeDateRepository;

public abstract class ConfigProvider implements fb.d_2 {
    public static TimeDateRepository provide(AppModule module) {
        // The module builds the time and date repository with no inputs.
        return (TimeDateRepository)fb.c_2.d(module.provideTimeDateRepository());
    }
}
