package com.syvifen.api

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.server.StandInServers
import java.util.UUID

/** The music catalogue requests as RingMusicFragment, HotMusicActivity and SearchActivity send them. */
class MusicApiTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = StandInServers.start()
        @AfterClass @JvmStatic fun stop() = StandInServers.stop()
    }

    private fun query(vararg extra: Pair<String, Any>) = hashMapOf<String, Any>("a" to "",
        "tc" to UUID.randomUUID().toString().replace("-", ""), *extra)

    @Test
    fun columnTree() = runBlocking {
        val cols = ApiClient(VIDEO_URL).service.getColumnSub(query("id" to "324821", "px" to 0, "ps" to 20)).data.cols
            .filter { it.name != "轮播图" }.map { it.id }
        assertTrue(cols.containsAll(listOf("310301", "315497", "317137", "317141", "317157")))
        assertTrue(cols.size >= 14)
    }

    @Test
    fun songPageAndNextPage() = runBlocking {
        val service = ApiClient(VIDEO_URL).service
        val first = service.getColumnList(query("id" to "310301", "px" to 0, "ps" to 5))
        val next = service.getColumnList(query("id" to "310301", "px" to 1, "ps" to 5))
        assertEquals(5, first.data!!.size)
        assertEquals(listOf("1006", "1007"), next.data!!.map { it.id })
        assertEquals(7, next.total)
    }

    @Test
    fun searchWithHitsAndWithout() = runBlocking {
        val service = ApiClient(VIDEO_URL).service
        val hits = service.getSearchLbList(query("w" to "林小舟", "px" to 0, "ps" to 20)).data!!
        assertEquals(listOf("晚风来信", "雨落长街"), hits.map { it.title })
        assertNull(service.getSearchLbList(query("w" to "无此歌曲", "px" to 0, "ps" to 20)).data)
    }

    @Test
    fun agreementConfig() = runBlocking {
        val configs = ApiClient(NEW_URL).service.getAgreementConfig().apiData()!!
        assertEquals(listOf(1, 2, 7, 8), configs.map { it.protocolType })
        assertTrue(configs.all { !it.protocolUrl.isNullOrEmpty() })
    }
}
