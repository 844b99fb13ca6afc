/*
 * Outcomes of a location request: only Success carries data, and the other three explain why there
 * is none.
 */
package com.talviren.radio.francebleu.android.domain.location.model

sealed interface LocationResult {
    data class Success(val locationData: LocationData) : LocationResult
    data object NeedPermissions : LocationResult
    data object Disabled : LocationResult
    data object Error : LocationResult

}
