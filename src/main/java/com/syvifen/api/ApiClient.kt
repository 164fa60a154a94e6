/*
 * Supplies an ApiService, created lazily for the given host type, on an OkHttp client that keeps
 * cookies in CookieStore's jar.
 */
package com.syvifen.api

import okhttp3.OkHttpClient

class ApiClient(hostType: Int) : BaseApiClient() {
    //ApiService对象只有被真正第一次使用的时候才会被初始化
    val service: ApiService by lazy {
        getService(ApiService::class.java, hostType)
    }

    /**
     * 处理OKHttp配置
     * @param builder OkHttpClient.Builder
     */
    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.cookieJar(CookieStore.cookieJar)
    }
}
