/*
 * Mutable protocol settings holder whose nullable fields all start null.
 */
package com.zalrato.edsg

class ProtocolConfig{
    var appSource:String? = null
    var channel:String? = null
    var protocolType:Int? = null
    var protocolUrl:String? = null
}
