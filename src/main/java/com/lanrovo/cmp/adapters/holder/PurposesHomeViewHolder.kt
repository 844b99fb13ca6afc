/*
 * Binds one purpose row in a RecyclerView: a title and body in a configured text colour, a main
 * consent switch, and an optional legitimate-use switch row. The adapter supplies colour strings
 * and the legitimate-use label at construction, and the setters then fill the views, choosing text
 * sizes by comparing a given width with 400. Both switches share one tint built from the
 * background colour string.
 */
package com.lanrovo.cmp.adapters.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrovo.cmp.R
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.tools.SimpleUtils
import com.lanrovo.helper.models.Purpose

/**
 * Colour strings are parsed with Color.parseColor on every setter call, so a string it cannot
 * parse throws IllegalArgumentException at bind time.
 */
class PurposesHomeViewHolder internal constructor(itemView: View, private val textColor: String, private val backgroundColor: String, private val legitimateUses: String, private val listVendors: List<*>) : RecyclerView.ViewHolder(itemView) {

    private val mLgLayout: RelativeLayout = itemView.findViewById(R.id.layout_lg)
    val mLgLabel: TextView = itemView.findViewById(R.id.label_lg)
    val mLgSwitch: Switch = itemView.findViewById(R.id.cb_state_lg)
    private val mTextViewTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val mTextViewBody: TextView = itemView.findViewById(R.id.tv_body)
    val mSwitch: Switch = itemView.findViewById(R.id.cb_state)
    val mImageView: ImageView = itemView.findViewById(R.id.iv_exp_icon)
    private val mLLContainer: LinearLayout = itemView.findViewById(R.id.ll_container)
    val mLBodyContainer: LinearLayout = itemView.findViewById(R.id.ll_body_container)


    /**
     * Text sizes are in sp. A width of 360 gives an 11 sp title, and a width of 400 or more gives
     * 14 sp.
     */
    fun setTitle(title: String?, width: Float) {
        mTextViewTitle.text = title
        if (width < MAX_SCREEN_SIZE)
            mTextViewTitle.textSize = SMALL_TEXT
        else
            mTextViewTitle.textSize = NORMAL_STANDARD_TEXT
        mTextViewTitle.setTextColor(Color.parseColor(textColor))
    }

    fun setBody(body: String?) {
        mTextViewBody.text = body
        mTextViewBody.setTextColor(Color.parseColor(textColor))
    }

    fun setBackgroundColor() {
        setSwitchColor(Color.parseColor(backgroundColor))
    }

    fun setLG(purpose: Purpose?, width: Float) {
        // When the shared list is null, nothing changes, so a recycled row keeps its previous
        // visibility. When the list exists, purpose must be non-null or the !! throws.
        CMPActivity.allowedPurposeLGValue?.let { lg ->

            if (SimpleUtils.containsPurpose(lg, purpose!!)) {
                mLgLayout.visibility = LinearLayout.VISIBLE
                mLgLabel.text = legitimateUses

                // The label is 6 sp below width 400 and 9 sp otherwise.
                if (width < MAX_SCREEN_SIZE)
                    mLgLabel.textSize = EXTRA_SMALL_TEXT
                else
                    mLgLabel.textSize = LG_TEXT
            } else {
                mLgLayout.visibility = LinearLayout.GONE
            }
        }


    }

    fun setSwitch(checked: Boolean) {
        mSwitch.isChecked = checked
    }

    fun setSwitchLG(checked: Boolean) {
        mLgSwitch.isChecked = checked
    }


    /**
     * The first matching state wins, so disabled switches and checked switches take the colour.
     * Only an enabled unchecked switch reaches the empty set and shows light grey.
     */
    private fun setSwitchColor(color: Int) {
        val thumbState = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_checked), intArrayOf())

        val thumbColor = intArrayOf(color, color, Color.LTGRAY)

        var colorStateList: ColorStateList

        colorStateList = ColorStateList(thumbState, thumbColor)

        mSwitch.thumbDrawable.setTintList(colorStateList)
        mSwitch.trackDrawable.setTintList(colorStateList)
        mLgSwitch.thumbDrawable.setTintList(colorStateList)
        mLgSwitch.trackDrawable.setTintList(colorStateList)

    }

    fun setOnContainerClick(listener: View.OnClickListener?) {
        mLLContainer.setOnClickListener(listener)
    }

    companion object {
        private const val SMALL_TEXT = 11.0f
        private const val EXTRA_SMALL_TEXT = 6.0f
        private const val LG_TEXT = 9.0f
        private const val NORMAL_STANDARD_TEXT = 14.0f
        private const val MAX_SCREEN_SIZE = 400
    }

}
