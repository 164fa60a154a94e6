/*
 * Mutable configuration holder whose nullable fields all start null.
 */
package com.zalrato.edsg

class AppConfig{
    var appSource:String? = null
    var channelName:String? = null
    var configKey:String? = null
}
