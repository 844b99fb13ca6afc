/*
 * Renders a list of Feature entries as expandable rows inflated from row_features, each with a
 * title, a body and an arrow icon. RecyclerView calls the generic bind override, which hands off
 * to the typed bind; that method looks up the item, fills both texts and makes a tap on the row
 * container show or hide the body. A null list yields zero rows.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.FeaturesViewHolder
import com.lanrovo.helper.models.Feature

class FeaturesAdapter (private val mListFeature: List<Feature>?): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {



    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns FeaturesViewHolder.
        onBindViewHolder(viewHolder as FeaturesViewHolder,position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FeaturesViewHolder {

        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val inflateView = inflater.inflate(R.layout.row_features , viewGroup , false)
        return FeaturesViewHolder(inflateView)
    }

    override fun getItemCount(): Int {
        return mListFeature?.size ?: 0
    }

    private fun getItemFromFeatures(position: Int): Feature? {
        // Gives null for a null or empty list or a negative position, and the typed bind then
        // leaves the row as it was.
        return if(mListFeature != null && !mListFeature.isEmpty() && position > -1){
            mListFeature[position]
        } else null
    }

    fun onBindViewHolder(viewHolder: FeaturesViewHolder, position: Int) {
        val mExampleItem = getItemFromFeatures(position)

        mExampleItem?.let {
            viewHolder.apply {
                mTextViewTitle.text = mExampleItem.name
                mTextViewBody.text = mExampleItem.description

                // A fresh listener is attached on each bind, so a recycled holder always toggles
                // its own body views and icon.
                mLLContainer.setOnClickListener(View.OnClickListener {
                    if(mLBodyContainer.visibility == View.GONE) {
                        // it was gone let's show it
                        mImageView.setImageResource(R.drawable.ic_expand_less_black_24dp)
                        mLBodyContainer.visibility = View.VISIBLE
                    }else
                    {
                        // it was visible let's collapse it
                        mImageView.setImageResource(R.drawable.ic_expand_more_black_24dp)
                        mLBodyContainer.visibility = View.GONE
                    }

                })

            }
        }
    }
}
