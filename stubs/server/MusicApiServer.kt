// Stands in for the music catalogue API (https://api.kuyinyun.com/, ApiClient(2)): p/q_col_sub (column tree),
// p/q_colres (songs of a column) and p/search (songs whose title or singer contains w), paged by px (0-based
// page) and ps (page size), all computed from the catalogue file stubs/server/catalogue.json. A search without
// hits, or an unknown column, answers with no data.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File

class MusicApiServer(file: File = File("stubs/server/catalogue.json")) : Dispatcher() {
    private val gson = Gson()
    private val catalogue = gson.fromJson(file.readText(), JsonObject::class.java)
    private val root = catalogue.getAsJsonObject("root")
    private val columns = root.getAsJsonArray("cols").map { it.asJsonObject }
    private val songs = catalogue.getAsJsonArray("songs").map { it.asJsonObject }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val id = url.queryParameter("id")
        val px = url.queryParameter("px")?.toIntOrNull() ?: 0
        val ps = url.queryParameter("ps")?.toIntOrNull() ?: 20
        val body = when (url.encodedPath) {
            "/p/q_col_sub" -> columnTree(id)
            "/p/q_colres" -> page(url, columns.find { it["id"].asString == id }?.getAsJsonArray("songs")
                ?.map { s -> songs.first { it["id"].asString == s.asString } }, px, ps)
            "/p/search" -> page(url, url.queryParameter("w")?.let { w -> songs.filter { w.isNotEmpty() &&
                (it["title"].asString.contains(w) || it["singer"].asString.contains(w)) }.ifEmpty { null } }, px, ps)
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))
    }

    /** The root column answers with its sub-columns; any other id is not a column tree. */
    private fun columnTree(id: String?): Map<String, Any?> {
        val cols = columns.map { mapOf("id" to it["id"].asString, "name" to it["name"].asString,
            "desc" to it["name"].asString, "intro" to "", "detimg" to "", "simg" to "", "targetid" to it["id"].asString, "type" to "0") }
        val found = id == root["id"].asString
        return reply(found, cols.size, 0, false) + ("data" to if (found)
            mapOf("cols" to cols, "id" to root["id"].asString, "name" to root["name"].asString, "type" to "0") else null)
    }

    private fun page(url: HttpUrl, list: List<JsonObject>?, px: Int, ps: Int): Map<String, Any?> {
        val all = list.orEmpty()
        val slice = all.drop(px * ps).take(ps)
        val data = slice.map { s -> val id = s["id"].asString
            mapOf("id" to id, "title" to s["title"].asString, "singer" to s["singer"].asString, "duration" to s["duration"].asString,
                "audiourl" to url.resolve("/ring/$id.mp3").toString(), "imgurl" to url.resolve("/ring/$id.jpg").toString(),
                "icon" to url.resolve("/ring/$id.jpg").toString(), "aword" to "", "charge" to "0", "listencount" to "0",
                "mp3sz" to "0", "tfns" to "", "isPlaying" to false) }
        return reply(list != null, all.size, px, (px + 1) * ps < all.size) + ("data" to list?.let { data }) + ("time" to System.currentTimeMillis())
    }

    private fun reply(ok: Boolean, total: Int, px: Int, more: Boolean) = mapOf(
        "retcode" to if (ok) "0000" else "0001", "retdesc" to if (ok) "成功" else "没有此栏目", "desc" to "",
        "total" to total, "px" to px.toString(), "more" to if (more) "1" else "0")
}
