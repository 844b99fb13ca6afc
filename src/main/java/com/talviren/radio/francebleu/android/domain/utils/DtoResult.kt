/*
 * Carries an outcome as a value, an error, or a no-connection error, matchable exhaustively with
 * when.
 */
package com.talviren.radio.francebleu.android.domain.utils

sealed class DtoResult<T> {
    data class Success<T>(val value: T) : DtoResult<T>()
    data class Error<T>(val error: Throwable) : DtoResult<T>()
    data class NoConnection<T>(val error: Throwable) : DtoResult<T>()
}
