/*
 * Holds the views of one row and styles them with the two color strings given at construction.
 * Callers set the title and body through setTitle and setBody, tint the switch through
 * setBackgroundColor, and attach a click handler to the row container; the switch, icon, settings
 * image and body container stay exposed for direct use.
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

class ExternalHomeViewHolder(view: View, private val mTextColor: String, private val mBackgroundColor: String) :
    RecyclerView.ViewHolder(view) {
    private val mTextViewTitle: TextView = view.findViewById(R.id.tv_title)
    private val mTextViewBody: TextView = view.findViewById(R.id.tv_body)
    val mSwitch: Switch = view.findViewById(R.id.cb_state)
    var mSettings: ImageView = view.findViewById(R.id.purpose_settings)
        private set
    val mImageView: ImageView = view.findViewById(R.id.iv_exp_icon)
    private val mLLContainer: LinearLayout = view.findViewById(R.id.ll_container)
    val mLBodyContainer: LinearLayout = view.findViewById(R.id.ll_body_container)


    fun setTitle(title: String, widthDensity: Float){
        mTextViewTitle.text = title
        mTextViewTitle.setTextColor(Color.parseColor(mTextColor))
        // A widthDensity of 360 gives an 11sp title, while 411 gives 14sp.
        if (widthDensity < 400){
            mTextViewTitle.textSize = 11f
        }else{
            mTextViewTitle.textSize = 14f
        }
    }

    fun setBody(bodyText: String){
        mTextViewBody.text = bodyText
        mTextViewBody.setTextColor(Color.parseColor(mTextColor))
    }

    fun setBackgroundColor(){
        // The background color string tints the switch; Color.parseColor throws
        // IllegalArgumentException if it cannot parse it.
        setSwitchColor(Color.parseColor(mBackgroundColor))
    }

    private fun setSwitchColor(selectedColor: Int) {
        // ColorStateList takes the first matching state set, so the empty set must stay last:
        // disabled or checked switches get selectedColor, and any other state gets light gray.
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
