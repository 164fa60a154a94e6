// Stands in for the app API (https://app-api.demoapp.example/, ApiClient(1)): POST
// ntyyap/agmbrv/protocol/config/getConfig.json (agreement addresses), feedback/add.json (checks and keeps the
// feedback sent) and configInfo/list.json (the config asked for by configKey), answering {code, message, data}.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class AppApiServer : Dispatcher() {
    private val gson = Gson()
    /** Feedback accepted so far. */
    val feedbacks = mutableListOf<JsonObject>()
    /** Configs by configKey; configValue is a JSON string, status 1 = active. */
    private val configs = mapOf("version_message_info" to mapOf("status" to 1, "configValue" to gson.toJson(mapOf(
        "versionId" to "9.9.9", "versionBody" to "修复已知问题", "downloadUrl" to "https://cdn.example/app/bobo.apk", "mustUpdate" to "0"))))

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val body = request.body.readUtf8().let { if (it.isEmpty()) JsonObject() else gson.fromJson(it, JsonObject::class.java) }
        val answer = when (url.encodedPath.removePrefix("/ntyyap/agmbrv/")) {
            "protocol/config/getConfig.json" -> ok(mapOf(1 to "privacy", 2 to "user", 7 to "sdk-list", 8 to "detailed-list").map { (type, page) ->
                mapOf("appSource" to "bbct", "channel" to "", "protocolType" to type, "protocolUrl" to url.resolve("/protocol/$page.html").toString()) })
            "feedback/add.json" -> when {
                body.text("content").isNullOrBlank() -> fail(400, "反馈内容不能为空")
                body["feedbackType"]?.asInt !in listOf(1, 2, 3, 99) -> fail(400, "反馈类型错误")
                else -> { synchronized(feedbacks) { feedbacks.add(body) }; ok("反馈成功") }
            }
            "configInfo/list.json" -> configs[body.text("configKey")]?.let { ok(it) } ?: fail(404, "没有此配置")
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(answer))
    }

    private fun JsonObject.text(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString
    private fun ok(data: Any) = mapOf("code" to 200, "message" to "success", "data" to data)
    private fun fail(code: Int, message: String) = mapOf("code" to code, "message" to message)
}
