/*
 * Holds one vendor row with a title and a status switch, and can tint that switch with the colour
 * string given at construction.
 */
package com.lanrovo.cmp.adapters.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrovo.cmp.R

class VendorFakeViewHolder(itemView: View, private val colorOn: String) : RecyclerView.ViewHolder(itemView) {

    val mTitle: TextView = itemView.findViewById(R.id.row_vendor_title)
    val mStatus: Switch = itemView.findViewById(R.id.vendor_enabled)

    /**
     * The first matching state wins, so the switch shows colorOn when it is disabled or checked.
     * When it is enabled and unchecked, it shows light grey. A colour string that cannot be parsed
     * throws here.
     */
    fun setSwitchColor() {
        val thumbState = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_checked), intArrayOf())

        val thumbColor = intArrayOf(Color.parseColor(colorOn), Color.parseColor(colorOn), Color.LTGRAY)

        var colorStateList: ColorStateList
        colorStateList = ColorStateList(thumbState, thumbColor)

        mStatus.thumbDrawable.setTintList(colorStateList)
        mStatus.trackDrawable.setTintList(colorStateList)
    }
}
