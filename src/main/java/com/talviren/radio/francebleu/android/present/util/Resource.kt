/*
 * Wraps a value together with a loading status. Success and Loading carry optional data, Error
 * carries an optional message, and each passes its fixed status code to the base. The factories
 * return the base type.
 */
package com.talviren.radio.francebleu.android.present.util

/**
 * Holder for a resource together with its loading status
 */
sealed class Resource<out Data>(
    @Status val status: Int,
    open val data: Data? = null,
    open val error: String? = ""
) {

    val isSuccess: Boolean
        get() = status == SUCCESS

    /**
     * Success and Loading pass a null error, and Error passes null data, so no subclass here uses
     * the base defaults.
     */
    data class Success<out Data>(
        override val data: Data?
    ) : Resource<Data>(SUCCESS, data, null)

    data class Loading<out Data>(
        override val data: Data?
    ) : Resource<Data>(LOADING, data, null)

    data class Error<out Data>(
        override val error: String?
    ) : Resource<Data>(ERROR, null, error)

    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

    companion object {
        const val SUCCESS = 0
        const val LOADING = 1
        const val ERROR = 2

        fun <Data> success(data: Data?): Resource<Data> {
            return Success(data)
        }

        fun <Data> error(error: String?): Resource<Data> {
            return Error(error)
        }

        fun <Data> loading(data: Data? = null): Resource<Data> {
            return Loading(data)
        }
    }
}
