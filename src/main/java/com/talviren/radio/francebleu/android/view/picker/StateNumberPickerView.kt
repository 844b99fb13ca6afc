/*
 * Number picker that keeps its selected value when view state is saved and restored, as on a
 * configuration change. onSaveInstanceState wraps the parent's state in SavedState together with
 * the current value; onRestoreInstanceState unwraps it, hands the parent its own state back, then
 * reapplies the value.
 */
package com.talviren.radio.francebleu.android.view.picker

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import cn.carbswang.android.numberpickerview.library.NumberPickerView

class StateNumberPickerView : NumberPickerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.value = value
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // The value is set after the parent restores, so it overrides anything the parent's
            // state sets.
            value = state.value
        } else {
            // Any other state goes to the parent as is.
            super.onRestoreInstanceState(state)
        }
    }

    class SavedState : BaseSavedState {
        var value: Int = 0

        constructor(parcelable: Parcelable?) : super(parcelable)

        /**
         * Reads in the same order writeToParcel writes: parent fields first, then the int value.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            value = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(value)
        }

        companion object {
            // required field that makes Parcelables from a Parcel
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }
    }
}
