/*
 * Holds one shared, mutable string-keyed map, reached through the static Holder.INSTANCE.
 */
package app.cache.core.ids;

import java.util.HashMap;
import java.util.Map;

public class IdCache {
    public final Map<String, Object> values = new HashMap<>();

    public static class Holder {
        public static IdCache INSTANCE = new IdCache();
    }
}
