// One entry for the stand-in servers (MusicApiServer, AppApiServer) shared by the tests and the start: start()
// serves both on this machine and points the app's hosts at them through the system properties api.host.1
// (app API) and api.host.2 (music API) that getHost reads; stop() ends them and clears the properties.
package stubs.server

import com.syvifen.api.NEW_URL
import com.syvifen.api.VIDEO_URL
import okhttp3.mockwebserver.MockWebServer

object StandInServers {
    val app = AppApiServer()
    private var servers: List<MockWebServer> = emptyList()

    @JvmStatic
    @Synchronized
    fun start() {
        if (servers.isEmpty()) servers = listOf(app, MusicApiServer()).map { MockWebServer().apply { dispatcher = it; start() } }
        // Set on every start: a stop() of this object in another class loader (plain JUnit tests beside the
        // Robolectric ones) clears the JVM-wide properties while these servers still run.
        listOf(NEW_URL, VIDEO_URL).zip(servers).forEach { (hostType, s) -> System.setProperty("api.host.$hostType", s.url("/").toString()) }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        servers.forEach { it.shutdown() }
        servers = emptyList()
        listOf(NEW_URL, VIDEO_URL).forEach { System.clearProperty("api.host.$it") }
    }
}
