/*
 * Pairs a name with an Int image value, both mutable.
 */
package com.zalrato.edsg

data class NamedImage(
    var name: String,
    var img: Int
)
