/*
 * Builds and starts a loader for one entry, then turns the loader's lifecycle events into progress
 * reports and ResourceCallback calls. A caller fills a Params, constructs LuckSourceLoader from it
 * and calls requestSource. That method checks the activity and network, then picks a LuckLoader
 * subclass from the entry's luckTypeId and whether a container was given. It hands the loader the
 * shared state and starts it. From then on, the loader reports each event through the listener
 * field, which uploads a map from buildReport and, where a callback exists, notifies it.
 */
package app.luck.loader.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import com.androidx.basis.BasisTask;
import com.androidx.basis.fore.ent.BasisEntry;
import com.androidx.provider.R;
import com.androidx.provider.callback.ResourceCallback;
import com.androidx.utils.PlateContextUtils;
import com.androidx.utils.PlateRomUtils;
import com.androidx.utils.PlateStringUtils;
import com.valviria.util.VersionChecker;

import app.luck.loader.base.LuckLoader;
import app.luck.loader.container.ContainerLoader;
import app.luck.loader.listener.LuckListener;
import app.luck.loader.multitype.MultiTypeLoader;
import app.luck.loader.shared.SharedLoader;
import app.luck.loader.standalone.StandaloneLoader;

import java.util.HashMap;
import java.util.Map;

public class LuckSourceLoader {

    //context
    public final Activity activity;

    public final int mode;

    /**
     * Passed unchanged to the chosen loader in requestSource.
     */
    public final int index;

    public final BasisEntry entry;

    public final ViewGroup container;

    public final boolean enabled;

    public final ResourceCallback callback;

    /**
     * Null until requestSource matches a luckTypeId, and overwritten by each later successful
     * call; it stays unset when any check fails.
     */
    public LuckLoader loader;

    /**
     * Handed to every loader, so each event ends in an upload whose report_type is 0 for start, 1
     * for success, 2 for fail, 3 for background and 4 for finish.
     */
    public final LuckListener listener = new LuckListener() {
        @Override
        public void onStart(String luckTypeId, String luckId) {
            //上报
            BasisTask.uploadProgree(buildReport(0, luckTypeId, luckId));
        }

        @Override
        public void onSuccess(String luckTypeId, String luckId, String source, String bId, String price, String wz) {
            // Missing source, bId and wz fall back to the placeholder text, so these keys are
            // present in every success report.
            Map<String, Object> report = buildReport(1, luckTypeId, luckId);
            report.put("m_ktnetwork_name", PlateStringUtils.isEmpty(source) ? "未知" : source);
            report.put("m_ktnetwork_slot_id", PlateStringUtils.isEmpty(bId) ? "未知" : bId);
            // Price must be empty or numeric text: "1.5" is stored as the Double 1.5, and an empty
            // value is stored as the Integer 0.
            report.put("price", PlateStringUtils.isEmpty(price) ? 0 : Double.parseDouble(price));
            report.put("wz", PlateStringUtils.isEmpty(wz) ? "未知" : wz);
            //上报
            BasisTask.uploadProgree(report);
            // The success report is uploaded before the callback hears onShow.
            if (LuckSourceLoader.this.callback != null) {
                callback.onShow();
            }
        }

        @Override
        public void onFail(String luckTypeId, String luckId, String msg) {
            Map<String, Object> report = buildReport(2, luckTypeId, luckId);
            // Caps the uploaded message at 50 characters; a 120-character error keeps only its
            // first 50.
            if (msg != null && msg.length() > 50) {
                msg = msg.substring(0, 50);
            }
            report.put("msg", null == msg ? "" : msg);
            //上报
            BasisTask.uploadProgree(report);
            if (LuckSourceLoader.this.callback != null) {
                // The callback gets onClose before onError, the same order used by the early exits
                // in requestSource.
                callback.onClose();
                callback.onError();
            }
        }

        @Override
        public void onBackground(String luckTypeId, String luckId) {
            // This broadcast is sent only on Huawei devices with Harmony 4.2.0 or later, compared
            // part by part as numbers. The report is uploaded either way.
            if (PlateRomUtils.isHuaWei() && !VersionChecker.isUpdate(BasisTask.getHarmonyVersion(), "4.2.0")) {
                // The broadcast goes through the shared application context, not the activity, so
                // it does not depend on the activity still being alive.
                Intent intent = new Intent("background");
                PlateContextUtils.mContext.sendBroadcast(intent);
            }
            //上报
            BasisTask.uploadProgree(buildReport(3, luckTypeId, luckId));
        }

        @Override
        public void onFinish(String luckTypeId, String luckId) {
            //上报
            BasisTask.uploadProgree(buildReport(4, luckTypeId, luckId));
            // A normal finish only closes; unlike onFail, onError is not called.
            if (LuckSourceLoader.this.callback != null) {
                callback.onClose();
            }
        }
    };

    /**
     * Params is read once here, so it must be fully filled first; changing it afterwards has no
     * effect on this instance.
     */
    public LuckSourceLoader(Params params) {
        this.activity = Params.activity(params);
        this.entry = Params.entry(params);
        this.container = Params.container(params);
        this.enabled = Params.enabled(params);
        this.callback = Params.callback(params);
        this.mode = Params.mode(params);
        this.index = Params.index(params);
    }

    /**
     * Needs a non-null entry, since the log line reads it before any check. Every failure path
     * returns after onClose and onError without creating a loader.
     */
    public void requestSource() {
        Log.i("request source", "luckTypeId=" + entry.getLuckTypeId() + "--luckId=" + entry.getLuckId());
        // only proceed with a live activity and a usable network
        Boolean available = Boolean.FALSE;
        if (this.activity != null && !activity.isFinishing()) {
            ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                // On API 23 and later the active network counts only if it has Wi-Fi, cellular or
                // Ethernet transport. Older versions just need the active NetworkInfo to report
                // connected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
                    if (networkCapabilities != null) {
                        available = (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                    }
                } else {
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        available = true;
                    }
                }
            }
        }
        // Also reached when the activity is null or finishing, because available then stays FALSE.
        if (!available) {
            Log.i("request source", "参数缺失");
            if (this.callback != null) {
                callback.onClose();
                callback.onError();
            }
            return;
        }
        int luckTypeId = entry.getLuckTypeId();
        // With a container, only the ContainerLoader and SharedLoader ids are accepted. Without
        // one, MultiTypeLoader, StandaloneLoader and SharedLoader are accepted. The SharedLoader
        // id is valid in both branches.
        if (container != null) {
            // Each id to compare against comes from passing a string resource through
            // BasisTask.decryption and parsing the result as an int.
            if (luckTypeId == Integer.parseInt(BasisTask.decryption(PlateStringUtils.getString(R.string.gvjgk_mvbpe_gdzwh_hjzun)))) {
                this.loader = new ContainerLoader();
            } else if (luckTypeId == Integer.parseInt(BasisTask.decryption(PlateStringUtils.getString(R.string.fwbzh_xxexqh_pqyp_owccwqj)))) {
                this.loader = new SharedLoader();
            } else {
                Log.i("request source", "资源Id没有");
                if (this.callback != null) {
                    callback.onClose();
                    callback.onError();
                }
                return;
            }
        } else {
            if (luckTypeId == Integer.parseInt(BasisTask.decryption(PlateStringUtils.getString(R.string.trpo_kbkl_sfanhk)))
                    || luckTypeId == Integer.parseInt(BasisTask.decryption(PlateStringUtils.getString(R.string.uwom_uuzzgvk_wenxrob)))) {
                // Two different resource ids both map to MultiTypeLoader.
                this.loader = new MultiTypeLoader();
            } else if (luckTypeId == Integer.parseInt(BasisTask.decryption(PlateStringUtils.getString(R.string.sio_edwid_wngnxae)))) {
                this.loader = new StandaloneLoader();
            } else if (luckTypeId == Integer.parseInt(BasisTask.decryption(PlateStringUtils.getString(R.string.fwbzh_xxexqh_pqyp_owccwqj)))) {
                this.loader = new SharedLoader();
            } else {
                Log.i("request source", "资源Id没有");
                if (this.callback != null) {
                    callback.onClose();
                    callback.onError();
                }
                return;
            }
        }
        // These fields must be set before start, because the loader may begin reporting through
        // the listener as soon as it starts.
        this.loader.activity = this.activity;
        this.loader.container = this.container;
        this.loader.enabled = this.enabled;
        this.loader.entry = this.entry;
        this.loader.listener = this.listener;
        this.loader.index = this.index;
        //启动加载
        this.loader.start();
    }

    /**
     * The luckTypeId argument is the string form passed to listener callbacks. Its decryption
     * result is uploaded as source.
     */
    public final Map<String, Object> buildReport(int type, String luckTypeId, String luckId) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("bt_id", luckId);
        objectMap.put("report_type", type);
        // Without an entry, the position name and id keys are left out of the report rather than
        // set to null.
        if (entry != null) {
            objectMap.put("bt_pname", entry.getPositionName());
            objectMap.put("bt_pid", entry.getPositionId());
        }
        objectMap.put("source", BasisTask.decryption(luckTypeId));
        return objectMap;
    }

    /**
     * Activity and entry are fixed at construction. The other fields are public and are meant to
     * be set before the Params is passed to the LuckSourceLoader constructor.
     */
    public static class Params {
        public final Activity activity;

        public final BasisEntry entry;

        public ResourceCallback callback;

        public boolean enabled;

        public ViewGroup container;

        public int mode;

        public int index;

        public Params(Activity activity, BasisEntry entry) {
            this.activity = activity;
            this.entry = entry;
        }

        public static Activity activity(Params params) {
            return params.activity;
        }

        public static BasisEntry entry(Params params) {
            return params.entry;
        }

        /**
         * A null container, the default, sends requestSource down the branch that accepts no
         * container.
         */
        public static ViewGroup container(Params params) {
            return params.container;
        }

        public static boolean enabled(Params params) {
            return params.enabled;
        }

        public static ResourceCallback callback(Params params) {
            return params.callback;
        }

        public static int mode(Params params) {
            return params.mode;
        }

        public static int index(Params params) {
            return params.index;
        }
    }
}
