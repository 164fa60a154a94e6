// Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout, not served by Maven
// Central): keeps each row's open/closed state by key across recycling, closes a row by key, and with
// openOnlyOne closes the other rows when one opens.
package com.chauthai.swipereveallayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openKeys = new HashSet<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        if (layout.key != null && layouts.get(layout.key) == layout) layouts.remove(layout.key);
        layouts.put(id, layout);
        layout.binder = this;
        layout.key = id;
        layout.showState(openKeys.contains(id));
    }

    public void closeLayout(String id) {
        openKeys.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }

    void onStateChanged(SwipeRevealLayout layout, boolean open) {
        if (!open) {
            openKeys.remove(layout.key);
            return;
        }
        if (openOnlyOne) {
            for (String other : new ArrayList<>(openKeys)) {
                openKeys.remove(other);
                SwipeRevealLayout otherLayout = layouts.get(other);
                if (otherLayout != null && otherLayout != layout) otherLayout.close(true);
            }
        }
        openKeys.add(layout.key);
    }
}
