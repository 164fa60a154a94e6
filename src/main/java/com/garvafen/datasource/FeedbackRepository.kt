/*
 * Passes a feedback request to the remote data source and returns that result unchanged, whether
 * it is a success or not.
 */
package com.garvafen.datasource

import com.zalrato.edsg.FeedbackRequest
import com.zalrato.edsg.Result

class FeedbackRepository(private val feedbackRemoteDataSource: RemoteDataSource) {
    /**
     * 用户反馈
     */
    suspend fun feedback(bean: FeedbackRequest):Result<String> {
        val feedbackResult = feedbackRemoteDataSource.feedback(bean)
        if (feedbackResult is Result.Success) {

        }
        return feedbackResult
    }
}
