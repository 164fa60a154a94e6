/*
 * Checks that InitCallback hands its outcome to every listener queued in
 * InitState.pendingListeners, posting the calls to the main looper. It then sets
 * InitState.initialized and empties the queue.
 */
package app.cache.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.androidx.provider.callback.ClassifyListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitCallbackTest {
    /**
     * Records each listener call as name:ok or name:message, in call order.
     */
    private final List<String> told = new ArrayList<>();

    private ClassifyListener listener(final String name) {
        return new ClassifyListener() {
            public void success() { told.add(name + ":ok"); }
            public void error(String msg) { told.add(name + ":" + msg); }
        };
    }

    @Before
    public void setUp() {
        // InitState's fields are static, so both setUp and restore reset them; otherwise one
        // test's queue and flag would reach the next.
        InitState.pendingListeners.clear();
        InitState.initialized = false;
        InitState.pendingListeners.add(listener("a"));
        InitState.pendingListeners.add(listener("b"));
    }

    @After
    public void restore() {
        InitState.pendingListeners.clear();
        InitState.initialized = false;
    }

    @Test
    public void successTellsEveryQueuedListenerOnceOnTheMainThread() {
        new InitCallback().success();
        // Nothing is told before the main looper idles, which shows the calls are posted rather
        // than made inline.
        assertTrue(told.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a:ok", "b:ok"), told);
        assertTrue(InitState.initialized);
        assertTrue(InitState.pendingListeners.isEmpty());
    }

    @Test
    public void failureTellsEveryQueuedListenerTheMessage() {
        // Starting from true shows that fail clears the flag; the code 4 does not appear in what
        // listeners receive.
        InitState.initialized = true;
        new InitCallback().fail(4, "no config");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a:no config", "b:no config"), told);
        assertFalse(InitState.initialized);
        assertTrue(InitState.pendingListeners.isEmpty());
    }
}
