/*
 * States a request goes through; bindState sets all of them except PENDING.
 */
package com.talviren.radio.francebleu.android.present.util.extension

enum class RequestState {
    PENDING,
    LOADING,
    SUCCESS,
    ERROR_NO_PAGE,
    ERROR_NETWORK,
    ERROR_SERVER
}
