/*
 * Compares dotted version strings segment by segment as integers.
 */
package com.valviria.util;

public class VersionChecker {

    /** True when the dotted remote version is newer than the local one ("1.2.10" > "1.2.9"). */
    public static boolean isUpdate(String local, String remote) {
        String[] l = local.split("\\.");
        String[] r = remote.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            // A missing segment counts as 0, so "1.2" and "1.2.0" are equal; a non-numeric or
            // out-of-int-range segment also parses to 0.
            int a = i < l.length ? parse(l[i]) : 0;
            int b = i < r.length ? parse(r[i]) : 0;
            if (a != b) return b > a;
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
