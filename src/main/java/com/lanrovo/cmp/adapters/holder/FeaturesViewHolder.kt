/*
 * Looks up the title, body, icon and two container views of one row and exposes them so an adapter
 * can fill them directly.
 */
package com.lanrovo.cmp.adapters.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R

/**
 * Holds no styling logic; every view is public for the binder to set.
 */
class FeaturesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mTextViewTitle: TextView = view.findViewById(R.id.tv_title)
    val mTextViewBody: TextView = view.findViewById(R.id.tv_body)
    val mImageView: ImageView = view.findViewById(R.id.iv_exp_icon)
    val mLLContainer: LinearLayout = view.findViewById(R.id.ll_container)
    val mLBodyContainer: LinearLayout = view.findViewById(R.id.ll_body_container)
}
