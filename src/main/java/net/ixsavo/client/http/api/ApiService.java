/*
 * Declares the Retrofit endpoints the client calls, each returning an RxJava Observable of
 * IkekhvrNnxvvus wrapped around the payload type. Most calls send their map as URL query
 * parameters. getCertData sends its map as request headers, checkBlackList sends a token header
 * plus a form-encoded body, and attribution posts the map as a JSON body. Paths are relative, so
 * the base URL chosen for the factory's type decides which host serves them.
 */
package net.ixsavo.client.http.api;

import com.androidx.basis.fore.response.FqxhpvtVngojh1;
import com.androidx.basis.fore.response.IkekhvrNnxvvus;
import com.androidx.basis.fore.response.SprttonSmvvrkb2;
import com.androidx.basis.fore.response.WozzdejLcasggzXcxvcwj;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 应用关联api
 */
public interface ApiService {

    @GET("v1/luck/load")
    Observable<IkekhvrNnxvvus<String>> loadLuck(@QueryMap Map<String, Object> hashMap);

    @GET("hlAdLog/report")
    Observable<IkekhvrNnxvvus<Object>> reportAdLog(@QueryMap Map<String, Object> params);

    @GET("device/saveTreatyClickLog")
    Observable<IkekhvrNnxvvus<Object>> saveTreatyClickLog(@QueryMap Map<String, Object> params);

    @GET("s.gif")
    Observable<IkekhvrNnxvvus<Object>> reportGif(@QueryMap Map<String, Object> params);

    @GET("app-config/getCertData.json")
    Observable<IkekhvrNnxvvus<FqxhpvtVngojh1>> getCertData(@HeaderMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("device/blackV2")
    Observable<IkekhvrNnxvvus<WozzdejLcasggzXcxvcwj>> checkBlackList(@Header("token") String token, @FieldMap Map<String, Object> params);

    @GET("device/manageActive")
    Observable<IkekhvrNnxvvus<Object>> manageActive(@QueryMap Map<String, Object> params);

    /**
     * Declares the JSON body type with UTF-8 charset for the map that Gson serializes.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("attribution/app")
    Observable<IkekhvrNnxvvus<SprttonSmvvrkb2>> attribution(@Body Map<String, Object> params);
}
