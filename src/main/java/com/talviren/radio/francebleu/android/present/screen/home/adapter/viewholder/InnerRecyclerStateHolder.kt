/*
 * Contract for rows that can export and reapply their inner list's saved layout state.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import android.os.Parcelable

interface InnerRecyclerStateHolder {
    val innerRecyclerState: Parcelable?
    fun restoreInnerRecyclerState(parcelable: Parcelable?)
}
