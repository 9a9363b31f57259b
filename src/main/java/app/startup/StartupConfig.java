package app.startup;

import I4.N_2;
import I4.W_2;

import b7.i_2;

public final class StartupConfig {
    private final i_2 config;
    private final N_2 commonStore;

    public StartupConfig(i_2 config) {
        this.config = config;
        commonStore = W_2.b("common");
    }
}
