// Stand-in for the maker SDK's com.androidx.media.ContentProvider (a plain class, not an Android
// provider): it is handed the app context, the resumed ad activities and the config time for the
// ad SDK, which does not run here, so nothing is done with them.
package com.androidx.media;

import android.app.Activity;
import android.content.Context;

public class ContentProvider {
    public static void getContext(Context context) {
    }

    public static void getAct(Activity activity) {
    }

    public static void getTime() {
    }
}
