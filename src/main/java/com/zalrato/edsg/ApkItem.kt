/*
 * Value record for an APK entry: path, nullable title and size.
 */
package com.zalrato.edsg

data class ApkItem(val path: String, val title: String?, val size: Long)
