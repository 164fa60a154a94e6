/*
 * Sealed result: Success carries data, Error an exception, ErrorMessage plain text.
 */
package com.zalrato.edsg

/**
 * 模板类
 */
sealed class Result<out T:Any>{
    data class Success<out T : Any>(val data: T):Result<T>()
    data class Error(val exception: Exception):Result<Nothing>()
    data class ErrorMessage(val message:String): Result<Nothing>()
    /**
     * Being final stops the data subclasses generating their own toString; ErrorMessage prints
     * only its message.
     */
    final override fun toString(): String {
        return when(this){
            is Success<*> -> "Success[data=$data]"
            is  Error -> "Error[exception=$exception]"
            is ErrorMessage -> this.message
        }
    }
}
