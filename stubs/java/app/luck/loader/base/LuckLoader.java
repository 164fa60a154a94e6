// Stand-in for the maker SDK's LuckLoader: loads one ad slot. No ad network answers here, so a
// load starts and then fails with no ad.
package app.luck.loader.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.androidx.basis.fore.ent.BasisEntry;

import app.luck.loader.listener.LuckListener;

public class LuckLoader {
    public Activity activity;
    public ViewGroup container;
    public boolean enabled;
    public BasisEntry entry;
    public LuckListener listener;
    public int index;

    public void start() {
        String typeId = String.valueOf(entry.getLuckTypeId());
        listener.onStart(typeId, entry.getLuckId());
        listener.onFail(typeId, entry.getLuckId(), "no ad");
    }
}
