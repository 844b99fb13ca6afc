/*
 * Lists Purpose entries as read-only rows inflated from row_sp_purposes, showing each entry's name
 * as the title and its description as the body. It has no switches and touches no shared state.
 * Tapping a row's container expands or collapses its body.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.FeaturesViewHolder
import com.lanrovo.helper.models.Purpose

class PurposeSpAdapter(private val mList: List<Purpose>?) :
    RecyclerView.Adapter<FeaturesViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FeaturesViewHolder {
        return FeaturesViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.row_sp_purposes, viewGroup, false)
        )
    }

    override fun getItemCount(): Int {
        return mList!!.size
    }

    override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
        val item = getItemFromPurpose(position)
        item?.let {
            holder.mTextViewTitle.text = it.name
            holder.mTextViewBody.text = it.description
            // The body's visibility at click time decides the toggle: GONE shows the body with the
            // expand-less icon, and otherwise the body is hidden with the expand-more icon.
            holder.mLLContainer.setOnClickListener {  if (holder.mLBodyContainer.visibility == View.GONE) {
                holder.mImageView.setImageResource(R.drawable.ic_expand_less_black_24dp);
                holder.mLBodyContainer.setVisibility(View.VISIBLE);
            } else {
                holder.mImageView.setImageResource(R.drawable.ic_expand_more_black_24dp);
                holder.mLBodyContainer.setVisibility(View.GONE);
            } }
        }
    }

    private fun getItemFromPurpose(position: Int): Purpose? {
        // Null is returned for a null or empty list or a negative position, which makes
        // onBindViewHolder leave the holder untouched.
        return if (mList != null && mList.isNotEmpty() && position > -1) mList[position] else null
    }
}
