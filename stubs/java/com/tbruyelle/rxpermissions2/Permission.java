// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2, not served by Maven Central): the
// answer for one permission, or the combined answer for several.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
