// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize, not served by Maven Central). The app
// declares no design size, so nothing is rescaled; the config hands out the ExternalAdaptManager.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
