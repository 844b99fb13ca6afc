/*
 * Caches the title, body, switch, icon and container views of one row, colors the title and body
 * with the text color string, and tints the switch with the background color string. setSwitch
 * sets the checked state directly, and the row container's click handler comes in through
 * setOnContainerClick.
 */
package com.lanrovo.cmp.adapters.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R

class HomeViewHolder(view: View, private val mTextColor: String, private val mBackgroundColor: String) :
    RecyclerView.ViewHolder(view) {
    private val mTextViewTitle: TextView = view.findViewById(R.id.tv_title)
    private val mTextViewBody: TextView = view.findViewById(R.id.tv_body)
    val mSwitch: Switch = view.findViewById(R.id.cb_state)
    val mImageView: ImageView = view.findViewById(R.id.iv_exp_icon)
    private val mLLContainer: LinearLayout = view.findViewById(R.id.ll_container)
    val mLBodyContainer: LinearLayout = view.findViewById(R.id.ll_body_container)


    fun setTitle(title: String, widthDensity: Float){
        mTextViewTitle.text = title
        mTextViewTitle.setTextColor(Color.parseColor(mTextColor))
        // Titles are 11sp below 400 and 14sp from there up, so 399.5 gives 11 and 400 gives 14.
        if (widthDensity < 400){
            mTextViewTitle.textSize = 11f
        }else{
            mTextViewTitle.textSize = 14f
        }
    }

    fun setBody(bodyText: String){
        mTextViewBody.text = bodyText
        // Color.parseColor rejects an unparseable mTextColor with IllegalArgumentException.
        mTextViewBody.setTextColor(Color.parseColor(mTextColor))
    }

    fun setSwitch(isChecked: Boolean){
        // Setting isChecked fires any checked-change listener already attached to mSwitch.
        mSwitch.isChecked = isChecked
    }

    fun setBackgroundColor(){
        setSwitchColor(Color.parseColor(mBackgroundColor))
    }

    private fun setSwitchColor(selectedColor: Int) {
        // The first matching set wins: a disabled switch is tinted selectedColor even when
        // unchecked, a checked one likewise, and the catch-all empty set falls to light gray.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )

        val colors = intArrayOf(
            selectedColor,
            selectedColor,
            Color.LTGRAY
        )

        val myList = ColorStateList(states, colors)

        mSwitch.thumbDrawable.setTintList(myList)
        mSwitch.trackDrawable.setTintList(myList)
    }

    fun setOnContainerClick(listener: View.OnClickListener){
        mLLContainer.setOnClickListener(listener)
    }
}
