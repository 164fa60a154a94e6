/*
 * Mutable update-check fields, all nullable strings that start null.
 */
package com.zalrato.edsg

class VersionInfo {
    var downloadUrl:String? = null
    var mustUpdate:String? = null
    var versionBody:String? = null
    var versionId:String? = null
}
