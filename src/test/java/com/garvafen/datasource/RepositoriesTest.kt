package com.garvafen.datasource

import com.zalrato.edsg.FeedbackRequest
import com.zalrato.edsg.Result
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.server.StandInServers

/** Feedback the server refuses (a case the feedback screen's own checks never send) comes back as an error. */
class RepositoriesTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StandInServers.start()
        @AfterClass @JvmStatic fun stop() = StandInServers.stop()
    }

    @Test
    fun feedbackErrorCodeIsError() = runBlocking {
        val blank = FeedbackRequest().apply {
            // Only content is empty; the error comes back from the server, since no client check
            // runs here.
            appSource = "bbct"; appVersion = "1.0"; deviceId = "d1"; content = ""
            contactInformation = "13800000000"; feedbackType = 2
        }
        assertTrue(FeedbackRepository(RemoteDataSource()).feedback(blank) is Result.Error)
    }
}
