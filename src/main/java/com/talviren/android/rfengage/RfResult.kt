package com.talviren.android.rfengage

/**
 * Model for successful result or error.
 */
sealed class RfResult<out R> {
    /**
     * Success case :
     * [data] contains the result of the successful action.
     */
    data class Success<out T>(val data: T) : RfResult<T>()

    /**
     * Error case :
     * [exception] contains the exception.
     */
    data class Error(val exception: Exception) : RfResult<Nothing>()
}
