package com.zalrato.edsg

/**
 * EventBus event carrying a message such as "to_finish" or "to_error".
 */
class MessageEvent(var message: String) {
    companion object {
        @JvmStatic
        fun getInstance(message: String): MessageEvent = MessageEvent(message)
    }
}
