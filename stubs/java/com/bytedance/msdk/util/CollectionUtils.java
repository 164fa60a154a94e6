// Stand-in for the mediation SDK's collection helper (com.bytedance.msdk.util.CollectionUtils; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
