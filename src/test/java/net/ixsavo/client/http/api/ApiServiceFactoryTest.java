/*
 * Tests that ApiServiceFactory builds a service and a client with a persistent cookie jar for the
 * ad-config host type, and throws IllegalArgumentException for type 1. It swaps in a test domain
 * and restores it after the test.
 */
package net.ixsavo.client.http.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.androidx.basis.fore.ent.BasisBuilder;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import net.ixsavo.client.http.context.ContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceFactoryTest {
    /**
     * Captured before the test changes it, so restore() can write the value back.
     */
    private final String domain = BasisBuilder.instance().app_domain;

    @After
    public void restore() {
        BasisBuilder.instance().app_domain = domain;
    }

    @Test
    public void buildsAServiceForAKnownHostTypeAndRejectsAnUnknownOne() {
        // The factory is built only after the application context is set here.
        ContextHolder.context = RuntimeEnvironment.getApplication();
        BasisBuilder.instance().app_domain = "example";
        ApiServiceFactory factory = new ApiServiceFactory(UrlConfig.ADCONFIG);
        assertNotNull(factory.apiService());
        assertTrue(factory.createClient().cookieJar() instanceof PersistentCookieJar);
        try {
            // Type 1 maps to no host, so building its service must throw IllegalArgumentException.
            // Reaching the next line fails the test.
            new ApiServiceFactory(1).apiService();
            throw new AssertionError("type 1 has no host");
        } catch (IllegalArgumentException expected) {
        }
    }
}
