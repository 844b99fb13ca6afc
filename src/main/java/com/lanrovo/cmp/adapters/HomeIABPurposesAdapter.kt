/*
 * Shows Purpose entries as expandable rows with two switches, mSwitch backed by
 * CMPActivity.allowedPurposesIAB and mLgSwitch backed by CMPActivity.allowedPurposeLG. Binding
 * fills title and body, clears both switch listeners, sets each switch from membership in its
 * shared list, then attaches listeners that add or remove the purpose when flipped. Each switch
 * carries the purpose as its tag, which is how the listener factories find the item. A tap on the
 * container expands or collapses the body, and hideLI decides whether the second switch and its
 * label appear.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.PurposesHomeViewHolder
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.tools.SimpleUtils
import com.lanrovo.helper.models.Purpose
import com.lanrovo.cmp.models.Vendor

/**
 * widthDensity is passed to setTitle and setLG; colours, the legitimateUses text and listVendors
 * go straight into each PurposesHomeViewHolder.
 */
class HomeIABPurposesAdapter(private val mListPurposes: ArrayList<Purpose>?,
                             private val listVendors: List<Vendor?>,
                             private val textColor: String,
                             private val backgroundColor: String,
                             private val legitimateUses: String,
                             private val widthDensity: Float,
                             private val hideLI: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(viewHolder as PurposesHomeViewHolder,position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PurposesHomeViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val inflateView = inflater.inflate(R.layout.item_purposes_iab , viewGroup , false)
        return PurposesHomeViewHolder(inflateView , textColor , backgroundColor, legitimateUses, listVendors)
    }

    override fun getItemCount(): Int {
        // The list must be non-null here, since the !! operator throws on null.
        return mListPurposes!!.size
    }

    private fun getItemFromIABPurposes(position: Int): Purpose? {
        // Yields null for a null or empty list or a negative position, and the row is then not
        // bound.
        return if(mListPurposes != null && !mListPurposes.isEmpty() && position > -1){
            mListPurposes[position]
        } else null
    }

    fun onBindViewHolder(viewHolder: PurposesHomeViewHolder , position: Int) {
        val item = getItemFromIABPurposes(position)
        item?.let {
            viewHolder.apply {

                setTitle(it.name , widthDensity)
                setBody(it.description)
                // Clearing both listeners first keeps setSwitch and setSwitchLG from adding to or
                // removing from the shared lists while state is restored.
                mSwitch.setOnCheckedChangeListener(null)
                mLgSwitch.setOnCheckedChangeListener(null)
                mSwitch.tag = it
                mLgSwitch.tag = it

                CMPActivity.allowedPurposesIAB?.let {
                    // Inside this let, it is the shared list rather than the purpose, which is why
                    // item is passed separately.
                    viewHolder.setSwitch(SimpleUtils.containsPurpose(it , item))
                }

                CMPActivity.allowedPurposeLG?.let {
                    viewHolder.setSwitchLG(SimpleUtils.containsPurpose(it , item))
                }


                // Each bind creates two new listener instances; both read the purpose from the
                // switch tag, not from position.
                mSwitch.setOnCheckedChangeListener(getOnCheckedChanged())
                mLgSwitch.setOnCheckedChangeListener(getOnCheckedChangedLG())
                setBackgroundColor()
                setOnContainerClick(View.OnClickListener {
                    upDateBodyContainer(viewHolder)
                })
                setLG(it,widthDensity)

                // A value of exactly 1 hides the second switch and its label; any other value
                // shows them, and both branches run so recycled rows never keep a stale
                // visibility.
                if(hideLI == 1) {
                    viewHolder.mLgSwitch.visibility = View.GONE
                    viewHolder.mLgLabel.visibility = View.GONE
                }else {
                    viewHolder.mLgSwitch.visibility = View.VISIBLE
                    viewHolder.mLgLabel.visibility = View.VISIBLE
                }



            }
        }
    }

    // expand or collapse the body container
    private fun upDateBodyContainer(viewHolder:PurposesHomeViewHolder){
        // Gone means collapsed: the body is shown and the icon swaps to the less arrow, otherwise
        // the reverse.
        if(viewHolder.mLBodyContainer.visibility == View.GONE) {
            viewHolder.mImageView.setImageResource(R.drawable.ic_expand_less_black_24dp)
            viewHolder.mLBodyContainer.visibility = View.VISIBLE
        }else
        {
            viewHolder.mImageView.setImageResource(R.drawable.ic_expand_more_black_24dp)
            viewHolder.mLBodyContainer.visibility = View.GONE
        }
    }

    // event listeners
    private fun getOnCheckedChanged(): CompoundButton.OnCheckedChangeListener {
        // Checking adds the tagged purpose to allowedPurposesIAB; unchecking removes the element
        // at the index SimpleUtils.getPosPurpose finds for it.
        return CompoundButton.OnCheckedChangeListener{button, b ->
                val item = button.tag as  Purpose
                if(b){
                    CMPActivity.allowedPurposesIAB?.apply {
                        this.add(item)
                    }

                }else{
                    CMPActivity.allowedPurposesIAB?.apply{
                        this.removeAt(SimpleUtils.getPosPurpose(CMPActivity.allowedPurposesIAB!! , item))
                    }

                }

        }
    }

    private fun getOnCheckedChangedLG(): CompoundButton.OnCheckedChangeListener {
        // Mirrors getOnCheckedChanged for the second switch, applying the same add and index-based
        // removal to allowedPurposeLG.
        return CompoundButton.OnCheckedChangeListener {button, b ->

            val item = button.tag as  Purpose
            if(b){
                CMPActivity.allowedPurposeLG?.apply {
                    this.add(item)
                }

            }else{ // remove it from list
                CMPActivity.allowedPurposeLG?.apply {
                    this.removeAt(SimpleUtils.getPosPurpose(CMPActivity.allowedPurposeLG!! , item))
                }

            }

        }
    }

}
