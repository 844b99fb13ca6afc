/*
 * Shows a fixed list of ChoiceUi as poll choice rows in a RecyclerView and forwards each row tap
 * to a ChoiceClickListener. onBindViewHolder hands the choice at that position to the holder,
 * which sets the row's label and a click handler bound to that choice.
 */
package com.talviren.android.rfengage.app

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.android.rfengage.R
import com.talviren.android.rfengage.app.model.ChoiceUi
import com.talviren.android.rfengage.databinding.ItemPollChoicesBinding

class ChoicesAdapter(
    private val context: Context,
    private val choices: List<ChoiceUi>,
    private val clickListener: ChoiceClickListener
) : RecyclerView.Adapter<ChoicesAdapter.ChoiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        return ChoiceViewHolder(
            ItemPollChoicesBinding.inflate(LayoutInflater.from(context), parent, false).root
        )
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.bindView(choices[position], clickListener)
    }

    override fun getItemCount() = choices.size

    inner class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(choice: ChoiceUi, clickListener: ChoiceClickListener) {
            (itemView.findViewById<View>(R.id.tv_poll_choice) as TextView).text = choice.label
            // Each bind replaces the previous handler, so a recycled row reports the choice it now
            // shows.
            itemView.setOnClickListener {
                clickListener.onClick(choice)
            }
        }
    }
}
