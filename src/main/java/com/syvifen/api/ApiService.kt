/*
 * Declares the Retrofit endpoints as suspend functions, resolved against the base URL of the
 * client that builds the service. The three GET calls send their map entries as query parameters.
 * The first two POST calls send a request object as the body, and the last sends none.
 */
package com.syvifen.api

import com.zalrato.edsg.AppConfig
import com.zalrato.edsg.ApiResponse as ColumnSubResponse
import com.zalrato.edsg.ConfigData
import com.zalrato.edsg.FeedbackRequest
import com.zalrato.edsg.ProtocolConfig
import com.zalrato.edsg.SongListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

// Kotlin writes Map<String, Any> as Map<String, ?>, which Retrofit refuses for @QueryMap.
@JvmSuppressWildcards
interface ApiService {

    @GET("p/q_colres")
    suspend fun getColumnList(@QueryMap map: Map<String, Any>): SongListResponse

    /**
     * ColumnSubResponse is the ApiResponse type from com.zalrato.edsg, not the wrapper declared in
     * this package.
     */
    @GET("p/q_col_sub")
    suspend fun getColumnSub(@QueryMap map: Map<String, Any>): ColumnSubResponse

    @GET("p/search")
    suspend fun getSearchLbList(@QueryMap map: Map<String, Any>): SongListResponse

    /**
     * This returns the wrapper from this package, so callers can use apiData to turn a non-200
     * code into ApiException.
     */
    @POST("ntyyap/agmbrv/feedback/add.json")
    suspend fun getFeedResult(@Body map: FeedbackRequest): ApiResponse<String>

    /**
     * 获取软件参数
     */
    @POST("ntyyap/agmbrv/configInfo/list.json")
    suspend fun getUpdate(@Body body: AppConfig): ApiResponse<ConfigData>

    /**
     * 获取协议配置
     */
    @POST("ntyyap/agmbrv/protocol/config/getConfig.json")
    suspend fun getAgreementConfig(): ApiResponse<List<ProtocolConfig>>
}
