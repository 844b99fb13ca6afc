/*
 * Models a request's state: Success and Loading carry no data, while Error holds the
 * GenericErrorConfig to show.
 */
package com.talviren.radio.francebleu.android.present.screen.article.model

import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig

sealed class SimpleRequestState {
    object Success : SimpleRequestState()
    object Loading : SimpleRequestState()
    class Error(val errorConfig: GenericErrorConfig) : SimpleRequestState()
}
