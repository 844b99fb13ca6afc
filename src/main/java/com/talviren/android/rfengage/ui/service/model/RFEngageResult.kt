/*
 * Holds an outcome: Success carries data, Error carries the thrown exception.
 */
package com.talviren.android.rfengage.ui.service.model

sealed class RFEngageResult<out T> {
    data class Success<out T>(val data: T) : RFEngageResult<T>()
    data class Error(val exception: Exception) : RFEngageResult<Nothing>()
}
