/*
 * Builds ApiService instances for one host type, passing the stored type to BaseApiFactory so that
 * UrlConfig picks the base URL. It also adds a cookie jar persisted in SharedPreferences, so
 * cookies survive across clients and app restarts.
 */
package net.ixsavo.client.http.api;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import net.ixsavo.client.http.context.ContextHolder;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class ApiServiceFactory extends BaseApiFactory {
    public int type;
    public ApiServiceFactory(int type) {
        super();
        this.type = type;
    }

    public ApiService apiService() {
        return createService(ApiService.class, this.type);
    }

    @Override
    public void configureClient(OkHttpClient.Builder builder) {
        // ContextHolder.context must be set before the first client is built.
        CookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ContextHolder.context));
        builder.cookieJar(cookieJar);
    }
}
