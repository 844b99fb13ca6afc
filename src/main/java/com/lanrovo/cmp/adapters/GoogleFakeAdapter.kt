/*
 * Shows GoogleATP entries as rows whose switch mirrors membership in the shared mutable list
 * CMPActivity.allowedGoogleATP. Binding reads that list to set each switch, then installs a
 * listener that adds or removes the row's entry when the user flips it. allowAll and rejectAll
 * rewrite the list wholesale and rebind every row. Tapping a row passes its entry, stored as the
 * view tag, to the AdapterClickListener given at construction. When the shared list is null,
 * switches keep their prior state and toggles change nothing.
 */
package com.lanrovo.cmp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.adapters.holder.VendorFakeViewHolder
import com.lanrovo.cmp.listener.AdapterClickListener
import com.lanrovo.cmp.ui.activities.CMPActivity
import com.lanrovo.cmp.utils.tools.SimpleUtils
import com.lanrovo.helper.models.GoogleATP

class GoogleFakeAdapter(private val mGoogleATPs: List<GoogleATP>,
                        private val mAdapterListener: AdapterClickListener, private val backgroundColor: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){



    /**
     * Created lazily by getOnClickListener and then shared by every row.
     */
    private var mClickListener: View.OnClickListener? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(viewHolder as VendorFakeViewHolder,position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VendorFakeViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val inflateView = inflater.inflate(R.layout.row_vendor_fake , viewGroup , false)
        return VendorFakeViewHolder(inflateView, backgroundColor)
    }



    fun onBindViewHolder(viewHolder: VendorFakeViewHolder, position: Int) {

        // detach the listener before restoring the switch state
        viewHolder.mStatus.setOnCheckedChangeListener(null)
        viewHolder.mTitle.text = mGoogleATPs[position].name

        CMPActivity.allowedGoogleATP?.apply{
            // Without the detach above, this assignment could fire the previous binding's listener
            // and add or remove an entry in the shared list; here only the display changes.
            viewHolder.mStatus.isChecked = SimpleUtils.containsGoogleATP(this, mGoogleATPs[position])
        }

        viewHolder.itemView.apply {
            // The tag is how the one shared click listener knows which entry was tapped.
            tag = mGoogleATPs[position]
            setOnClickListener(getOnClickListener())
        }
        // manage switch listener
        viewHolder.mStatus.setOnCheckedChangeListener { _, isChecked ->

            if(isChecked){
                CMPActivity.allowedGoogleATP?.apply {
                    this.add(mGoogleATPs[position])
                }

            }else{
                CMPActivity.allowedGoogleATP?.apply {
                    // Unchecking removes the entry at the index SimpleUtils.containsGoogleATPPos
                    // reports; position is the one captured when this row was bound.
                    this.removeAt(SimpleUtils.containsGoogleATPPos(CMPActivity.allowedGoogleATP!! , mGoogleATPs[position]))
                }

            }

        }


        viewHolder.setSwitchColor()

    }

    private fun getOnClickListener(): View.OnClickListener {
        if (mClickListener == null) {
            mClickListener = View.OnClickListener { v ->
                val itemCLicked = v.tag as GoogleATP
                mAdapterListener.onClick(itemCLicked)
            }
        }
        return mClickListener!!
    }

    override fun getItemCount(): Int {
        return mGoogleATPs.size
    }
    // allow all active
    fun allowAll(){

        CMPActivity.allowedGoogleATP?.apply {
            this.clear()
        }

        // After clearing, each entry is appended once, so three entries leave the list with
        // exactly three items; notifyDataSetChanged then rebinds and every switch reads checked.
        for(i in mGoogleATPs.indices){
            CMPActivity.allowedGoogleATP?.apply {
                this.add(mGoogleATPs[i])
            }
        }


        notifyDataSetChanged()
    }

    /**
     * Empties the shared list and rebinds, so every switch shows unchecked.
     */
    fun rejectAll(){
        CMPActivity.allowedGoogleATP?.apply {
            this.clear()
        }

        notifyDataSetChanged()
    }
}
