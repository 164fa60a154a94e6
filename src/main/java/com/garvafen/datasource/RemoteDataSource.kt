/*
 * Calls the remote API for feedback and update config. A 200 response code becomes Result.Success
 * with the response data, and any other code becomes Result.Error wrapping an IOException with the
 * server message. Each public method hands its private request function to safeApiCall.
 */
package com.garvafen.datasource

import com.valviria.util.safeApiCall
import com.zalrato.edsg.AppConfig
import com.zalrato.edsg.ConfigData
import com.zalrato.edsg.FeedbackRequest
import com.zalrato.edsg.Result
import com.syvifen.api.ApiClient
import com.syvifen.api.NEW_URL
import java.io.IOException

class RemoteDataSource {
    suspend fun feedback(bean: FeedbackRequest): Result<String> {
        return safeApiCall({ requestFeedback(bean) })
    }

    private suspend fun requestFeedback(bean: FeedbackRequest): Result<String> {
        // A fresh ApiClient is built on every call, so requests share no client state.
        val service = ApiClient(NEW_URL).service
        val response = service.getFeedResult(bean)
        if (response.code == 200) {
            // The !! operator throws if a 200 response comes back with null data.
            return Result.Success(response.data!!)
        }
        return Result.Error(IOException("Failed to get feedback" + response.message))
    }

    suspend fun getUpdateStatus(body: AppConfig): Result<ConfigData> {
        return safeApiCall({ updateStatus(body) })
    }

    private suspend fun updateStatus(body: AppConfig): Result<ConfigData> {
        val service = ApiClient(NEW_URL).service
        // Same code check as requestFeedback, but returns the update ConfigData.
        val response = service.getUpdate(body)
        if (response.code == 200) {
            return Result.Success(response.data!!)
        }
        return Result.Error(IOException("Failed to " + response.message))

    }
}
