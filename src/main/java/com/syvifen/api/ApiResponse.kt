/*
 * Wraps a response code, message and payload, and apiData returns the payload only for code 200.
 */
package com.syvifen.api

data class ApiResponse<T>(val code: Int, val message: String, var data: T?) {

    /**
     * code 不为 200 时抛出 ApiException
     */
    fun apiData(): T? {
        if (code != 200) {
            throw ApiException(code, message)
        }
        return data
    }
}
