/*
 * Holds one vendor row with a title, a consent switch, and a labelled legitimate-use switch. A
 * single call sizes the label by width and tints both switches with colorOn.
 */
package com.lanrovo.cmp.adapters.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrovo.cmp.R

class VendorIABViewHolder(itemView: View, private val colorOn: String) : RecyclerView.ViewHolder(itemView) {

    val mTitle: TextView = itemView.findViewById(R.id.row_vendor_title)
    val mStatus: Switch = itemView.findViewById(R.id.vendor_enabled)
    val mLGStatus: Switch = itemView.findViewById(R.id.vendor_enabled_lg)
    val mLGLabel: TextView = itemView.findViewById(R.id.vendor_enabled_lg_label)

    /**
     * A width below 400 gives the label 6 sp, for example a width of 360. Otherwise the label is 9
     * sp.
     */
    fun setSwitchColor(width: Float) {
        if (width < MAX_SCREEN_SIZE)
            mLGLabel.textSize = SMALL_SIZE_TEXT
        else
            mLGLabel.textSize =NORMAL_STANDARD_TEXT

        val thumbState = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_checked), intArrayOf())

        val thumbColor = intArrayOf(Color.parseColor(colorOn), Color.parseColor(colorOn), Color.LTGRAY)

        var colorStateList: ColorStateList
        colorStateList = ColorStateList(thumbState, thumbColor)

        mStatus.thumbDrawable.setTintList(colorStateList)
        mStatus.trackDrawable.setTintList(colorStateList)

        // A second list with the same states and colours tints the legitimate-use switch. The
        // first matching state wins, so only an enabled unchecked switch is light grey.
        val thumbStateLG = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_checked), intArrayOf())

        val thumbColorLG = intArrayOf(Color.parseColor(colorOn), Color.parseColor(colorOn), Color.LTGRAY)

        var colorStateListLG: ColorStateList
        colorStateListLG = ColorStateList(thumbStateLG, thumbColorLG)

        mLGStatus.thumbDrawable.setTintList(colorStateListLG)
        mLGStatus.trackDrawable.setTintList(colorStateListLG)
    }

    companion object {
        private const val SMALL_SIZE_TEXT = 6f
        private const val NORMAL_STANDARD_TEXT = 9f
        private const val MAX_SCREEN_SIZE = 400
    }
}
