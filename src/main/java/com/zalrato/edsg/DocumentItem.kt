/*
 * Value record for a document entry: path, nullable title, size and type code.
 */
package com.zalrato.edsg

data class DocumentItem(val path: String, val title: String?, val size: Long, val type: Int)
