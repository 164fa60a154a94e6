/*
 * Creates Retrofit services over a fresh OkHttp client on each call. createService asks
 * createClient for a client, then sets Gson conversion, RxJava 2 call adaptation and the base URL
 * from UrlConfig for the given type. createClient installs logging, the body interceptor and
 * five-second connect and read timeouts. It then lets the subclass hook configureClient add its
 * own settings before building.
 */
package net.ixsavo.client.http.api;

import com.androidx.basis.BasisTask;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApiFactory {

    public <S> S createService(Class<S> serviceClass, int type) {
        return new Retrofit.Builder()
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(UrlConfig.buildUrl(type))
                .build()
                .create(serviceClass);
    }

    public final OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Logs full bodies in debug builds and only request and response lines otherwise.
        httpLoggingInterceptor.level(BasisTask.obBasisBuilder().isDebug() ?
                HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(httpLoggingInterceptor)
                .addInterceptor(bodyInterceptor).connectTimeout(5L, TimeUnit.SECONDS).readTimeout(5L, TimeUnit.SECONDS);
        // Called last, so a subclass can override any setting made above.
        configureClient(builder);

        return builder.build();
    }

    public abstract void configureClient(OkHttpClient.Builder builder);


    // Reads the response body and hands it on again as a fresh body
    public Interceptor bodyInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            chain.request();
            System.nanoTime();
            Response response = chain.proceed(chain.request());
            System.nanoTime();

            // Reading string() consumes and closes the original body, so a new body with the same
            // text and media type must be attached for later readers.
            MediaType contentType = response.body().contentType();
            String content = response.body().string();
            return response.newBuilder()
                    .body(ResponseBody.create(content, contentType))
                    .build();
        }
    };
}
