/*
 * Checks how LuckSourceLoader picks a loader from the entry's type id and whether a container is
 * given, what it appends to BasisTask.progress, and which ResourceCallback calls it makes. Each
 * test builds the loader on a Robolectric activity with a Wi-Fi network in place; reports are read
 * back in order as maps from BasisTask.progress.
 */
package app.luck.loader.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.FrameLayout;

import com.androidx.basis.BasisTask;
import com.androidx.basis.fore.ent.BasisEntry;
import com.androidx.provider.callback.ResourceCallback;
import com.androidx.utils.PlateContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.luck.loader.container.ContainerLoader;
import app.luck.loader.multitype.MultiTypeLoader;
import app.luck.loader.shared.SharedLoader;
import app.luck.loader.standalone.StandaloneLoader;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LuckSourceLoaderTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();
    /**
     * Logs callback calls as show, close or error so tests can compare their order.
     */
    private final ResourceCallback callback = new ResourceCallback() {
        public void onShow() { calls.add("show"); }
        public void onClose() { calls.add("close"); }
        public void onError() { calls.add("error"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlateContextUtils.setContext(activity);
        BasisTask.progress.clear();
        // Gives the active network Wi-Fi capabilities so the loader's network check passes; the
        // no-network test replaces them with null.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    private LuckSourceLoader loader(int typeId, boolean withContainer) {
        // The entry's values map to report fields: pid to bt_pid, splash to bt_pname and L1 to
        // bt_id, as the success test shows.
        LuckSourceLoader.Params params = new LuckSourceLoader.Params(activity, new BasisEntry("pid", "splash", "L1", typeId));
        params.callback = callback;
        params.container = withContainer ? new FrameLayout(activity) : null;
        return new LuckSourceLoader(params);
    }

    @Test
    public void picksTheLoaderForEachTypeIdAndReportsStartThenFail() {
        // Each row is type id, container given, and expected loader class or null. Types 1 and 3
        // depend on the container: 1 loads only with one, and 3 loads MultiTypeLoader only without
        // one; 2 gives SharedLoader either way, 4 gives MultiTypeLoader and 5 gives
        // StandaloneLoader.
        Object[][] cases = {
                {1, true, ContainerLoader.class}, {2, true, SharedLoader.class}, {3, true, null},
                {3, false, MultiTypeLoader.class}, {4, false, MultiTypeLoader.class},
                {5, false, StandaloneLoader.class}, {2, false, SharedLoader.class}, {1, false, null}};
        for (Object[] c : cases) {
            calls.clear();
            // Reports accumulate in a static list, so it is cleared for each row to keep indexes
            // starting at 0.
            BasisTask.progress.clear();
            LuckSourceLoader source = loader((Integer) c[0], (Boolean) c[1]);
            source.requestSource();
            String what = "type " + c[0] + " container " + c[1];
            if (c[2] == null) {
                assertNull(what, source.loader);
                assertTrue(what, BasisTask.progress.isEmpty());
            } else {
                assertEquals(what, c[2], source.loader.getClass());
                // The stand-in loaders have no ad: one start report, then one fail report.
                assertEquals(what, 0, BasisTask.progress.get(0).get("report_type"));
                assertEquals(what, 2, BasisTask.progress.get(1).get("report_type"));
                // The fail report's source is the type id as text; for example, 4 becomes "4".
                assertEquals(what, String.valueOf(c[0]), BasisTask.progress.get(1).get("source"));
            }
            // Whether or not a loader was chosen, the callback ends with close then error.
            assertEquals(what, Arrays.asList("close", "error"), calls);
        }
    }

    @Test
    public void reportsSuccessFailAndFinishThroughCallbackAndUpload() {
        LuckSourceLoader source = loader(5, false);
        // Drives the loader's listener directly, without requestSource. The empty and null
        // arguments leave both network fields at the same placeholder text, and "1.5" arrives as
        // the double 1.5.
        source.listener.onSuccess("5", "L1", "", null, "1.5", "top");
        Map<String, Object> ok = BasisTask.progress.get(0);
        assertEquals(1, ok.get("report_type"));
        assertEquals("L1", ok.get("bt_id"));
        assertEquals("splash", ok.get("bt_pname"));
        assertEquals("pid", ok.get("bt_pid"));
        assertEquals("未知", ok.get("m_ktnetwork_name"));
        assertEquals("未知", ok.get("m_ktnetwork_slot_id"));
        assertEquals(1.5, ok.get("price"));
        assertEquals("top", ok.get("wz"));
        assertEquals(Arrays.asList("show"), calls);

        // The message is 80 characters long; the stored msg keeps only the first 50.
        String longMsg = "0123456789012345678901234567890123456789" + "0123456789012345678901234567890123456789";
        source.listener.onFail("5", "L1", longMsg);
        assertEquals(longMsg.substring(0, 50), BasisTask.progress.get(1).get("msg"));
        // Finish records report_type 4 and closes once more, giving show, close, error, close
        // overall.
        source.listener.onFinish("5", "L1");
        assertEquals(4, BasisTask.progress.get(2).get("report_type"));
        assertEquals(Arrays.asList("show", "close", "error", "close"), calls);
    }

    @Test
    public void withoutNetworkNothingLoadsAndTheSlotClosesWithError() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        LuckSourceLoader source = loader(1, true);
        source.requestSource();
        assertNull(source.loader);
        assertTrue(BasisTask.progress.isEmpty());
        assertEquals(Arrays.asList("close", "error"), calls);
    }
}
