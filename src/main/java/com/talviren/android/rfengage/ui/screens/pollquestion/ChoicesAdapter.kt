/*
 * Shows a list of poll choices in a RecyclerView, one row per ChoiceUi, and passes a tap on a row
 * to the given ChoiceClickListener with that row's choice. Each row is inflated from
 * ItemPollChoicesBinding, but only its root view is kept, so the holder looks up the text view on
 * every bind.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

import com.talviren.android.rfengage.app.ChoiceClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.ItemPollChoicesBinding
import com.talviren.android.rfengage.app.model.ChoiceUi

class ChoicesAdapter(
    private val context: Context,
    private val choices: List<ChoiceUi>,
    private val clickListener: ChoiceClickListener) : RecyclerView.Adapter<ChoicesAdapter.ChoiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder
    = ChoiceViewHolder(ItemPollChoicesBinding.inflate(LayoutInflater.from(context), parent, false).root)


    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int)
    = holder.bindView(choices[position], clickListener)


    override fun getItemCount(): Int = choices.size

    inner class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(choice: ChoiceUi, clickListener: ChoiceClickListener) {
        	val choicesTextView: TextView = itemView.findViewById(R.id.tv_poll_choice)
			choicesTextView.text = choice.label

            // Set anew on each bind, so a recycled row reports the choice it now shows, not an
            // earlier one.
            itemView.setOnClickListener {
                clickListener.onClick(choice)
            }
        }
    }
}
