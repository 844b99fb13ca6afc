/*
 * A screen result is either Ok with data or Canceled without it.
 */
package com.talviren.radio.francebleu.android.present.common.navigation

sealed interface ResultElement {
    data class Ok(val requestCode: Int?, val data: Any?) : ResultElement
    data class Canceled(val requestCode: Int?) : ResultElement
}
