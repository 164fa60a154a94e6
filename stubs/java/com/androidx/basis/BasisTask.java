// Stand-in for the maker SDK's BasisTask (com.androidx.basis): no remote config is fetched here, so
// the switches, task events and ad entries hold only what this class's own state says (all off or
// empty by default; only a test sets them). decryption hands back its input: nothing is decoded.
package com.androidx.basis;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.androidx.basis.fore.ent.BasisBuilder;
import com.androidx.basis.fore.ent.BasisEntry;
import com.androidx.basis.fore.linser.NetListener;

import net.ixsavo.client.http.context.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BasisTask {
    public static final String BASIS_ZERO = "BASIS_ZERO";
    public static final String BASIS_ONE = "BASIS_ONE";
    public static final String BASIS_TWO = "BASIS_TWO";
    public static final String BASIS_THREE = "BASIS_THREE";
    public static final String BASIS_FOUR = "BASIS_FOUR";
    public static final String BASIS_ELEVEN = "BASIS_ELEVEN";
    public static final String BASIS_TWELVE = "BASIS_TWELVE";
    public static final String BASIS_THIRTEEN = "BASIS_THIRTEEN";
    public static final String BASIS_FOURTEEN = "BASIS_FOURTEEN";

    // The stand-in's own state (what a remote config would set); only tests change it.
    public static boolean totalWOnoff, insideLOnoff, inOpen;
    public static final Set<Integer> trueEvents = new HashSet<>();
    public static final Map<String, BasisEntry> entries = new HashMap<>();
    public static String oaid = "";
    // Progress reports handed to uploadProgree, in order.
    public static final List<Map<String, Object>> progress = new ArrayList<>();
    public static boolean agree;

    private static BasisBuilder builder;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void initBasis(Application app, BasisBuilder b) {
        builder = b;
        ContextHolder.context = app;
    }

    public static BasisBuilder obBasisBuilder() {
        return builder != null ? builder : BasisBuilder.instance();
    }

    public static void setAgree(boolean value) {
        agree = value;
    }

    public static boolean exeTaskEventResultBoolen(Context context, int event) {
        return trueEvents.contains(event);
    }

    public static boolean isTotalWOnoff() {
        return totalWOnoff;
    }

    public static boolean isInsideLOnoff() {
        return insideLOnoff;
    }

    public static boolean isInOpen(Context context) {
        return inOpen;
    }

    // No wallpaper service runs here, so nothing opens.
    public static boolean wallOpen(Context context, boolean show) {
        return false;
    }

    public static void getOaid(final Function1<? super String, Unit> callback) {
        main.post(() -> callback.invoke(oaid));
    }

    // The config fetch finishes at once: there is no remote config.
    public static void getConfAll(final NetListener listener) {
        main.post(listener::onFinish);
    }

    public static BasisEntry getBasisEntryByPID(String pid) {
        return entries.get(pid);
    }

    public static String decryption(String value) {
        return value;
    }

    public static String getHarmonyVersion() {
        return "";
    }

    public static void uploadProgree(Map<String, Object> report) {
        progress.add(report);
    }

    public static void uploadClickPriAgree() {
    }

    public static void uploadLaunchAndBj() {
    }
}
