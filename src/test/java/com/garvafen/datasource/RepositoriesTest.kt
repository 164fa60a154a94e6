package com.garvafen.datasource

import com.google.gson.Gson
import com.zalrato.edsg.AppConfig
import com.zalrato.edsg.FeedbackRequest
import com.zalrato.edsg.Result
import com.zalrato.edsg.VersionInfo
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.server.StandInServers

/** Feedback and the version config through the repositories, as the view models call them. */
class RepositoriesTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StandInServers.start()
        @AfterClass @JvmStatic fun stop() = StandInServers.stop()
    }

    private fun feedback(content: String) = FeedbackRequest().apply {
        appSource = "bbct"; appVersion = "1.0"; deviceId = "d1"; this.content = content
        contactInformation = "13800000000"; feedbackType = 2
    }

    @Test
    fun feedbackAccepted() = runBlocking {
        val result = FeedbackRepository(RemoteDataSource()).feedback(feedback("播放卡顿"))
        assertTrue(result is Result.Success)
        assertEquals("播放卡顿", StandInServers.app.feedbacks.last()["content"].asString)
    }

    @Test
    fun feedbackErrorCodeIsError() = runBlocking {
        val result = FeedbackRepository(RemoteDataSource()).feedback(feedback(""))
        assertTrue(result is Result.Error)
    }

    @Test
    fun versionConfig() = runBlocking {
        val body = AppConfig().apply { appSource = "bbct"; channelName = "test"; configKey = "version_message_info" }
        val data = (UpdateRepository(RemoteDataSource()).getUpdate(body) as Result.Success).data
        assertEquals(1, data.status)
        assertEquals("9.9.9", Gson().fromJson(data.configValue, VersionInfo::class.java).versionId)
    }
}
