/*
 * Forwards update-config requests to RemoteDataSource and returns its Result unchanged, success or
 * error.
 */
package com.garvafen.datasource

import com.zalrato.edsg.AppConfig
import com.zalrato.edsg.ConfigData
import com.zalrato.edsg.Result

class UpdateRepository(private val mainDatasource: RemoteDataSource) {
    suspend fun getUpdate(body: AppConfig): Result<ConfigData> {
        val res = mainDatasource.getUpdateStatus(body)
        if (res is Result.Success) {
        }
        return res
    }

}
