package com.valviria.util

import com.zalrato.edsg.Result
import java.io.IOException

/**
 * Runs the call; an exception it throws comes back as Result.Error carrying errorMessage.
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>, errorMessage: String = ""): Result<T> {
    return try {
        call()
    } catch (e: Exception) {
        Result.Error(IOException(errorMessage, e))
    }
}
