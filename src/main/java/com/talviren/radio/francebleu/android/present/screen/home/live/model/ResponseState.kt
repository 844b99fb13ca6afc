/*
 * Lists the outcomes a request can reach: loading, no error, network or server failures, or a
 * message to show in a snackbar.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig

sealed class ResponseState {
    object NoError : ResponseState()
    object NoErrorFeed : ResponseState()
    /**
     * Only this case and SnackBarMessageResponse carry data; the other cases are single objects,
     * so they can be compared by identity.
     */
    class NetworkError(val errorConfig: GenericErrorConfig) : ResponseState()
    object FeedNetworkError : ResponseState()
    object FeedServerError : ResponseState()
    class SnackBarMessageResponse(val msg: String) : ResponseState()
    object Loading : ResponseState()
}
