/*
 * Carries a non-success response code and its message as an unchecked exception.
 */
package com.syvifen.api

class ApiException(
    var code: Int,
    override var message: String
) : RuntimeException()
