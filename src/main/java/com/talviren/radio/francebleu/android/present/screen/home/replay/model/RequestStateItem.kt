/*
 * Non-content replay rows: loading, no data, and two error variants, with each error variant
 * carrying its error display configuration.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.model

import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig

sealed class RequestStateItem : ReplayActualityDto {
    object Loading : RequestStateItem()
    object NoData : RequestStateItem()
    class Error(val errorConfig: GenericErrorConfig) : RequestStateItem()
    class ErrorLoading(val errorConfig: GenericErrorConfig) : RequestStateItem()
}
