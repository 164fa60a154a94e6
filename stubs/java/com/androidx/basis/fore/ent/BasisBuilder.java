// Stand-in for the maker SDK's BasisBuilder: the app's SDK settings, kept as given.
package com.androidx.basis.fore.ent;

public class BasisBuilder {
    private static final BasisBuilder INSTANCE = new BasisBuilder();
    public String app_source;
    public String app_channel;
    public String app_domain;
    public String gromoreId;
    public int resourceNum;
    private boolean debug;

    public static BasisBuilder instance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setTTAppId(String id) {
    }

    public String getApp_domain() {
        return app_domain;
    }
}
