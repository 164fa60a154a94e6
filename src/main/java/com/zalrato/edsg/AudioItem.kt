/*
 * Value record holding only an audio path, compared by that path.
 */
package com.zalrato.edsg

data class AudioItem(val path: String)
