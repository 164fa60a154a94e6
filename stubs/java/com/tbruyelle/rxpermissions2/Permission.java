// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2, not served by Maven Central): the
// answer for one permission, or the combined answer for several.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
