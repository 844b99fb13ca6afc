/*
 * Binds a fixed list of vote results to RecyclerView rows, one row per item in list order. Each
 * row shows the label, a formatted percentage and an animated progress bar. The list is kept as
 * passed in, and the adapter offers no way to replace it.
 */
package com.talviren.android.rfengage.ui.screens.pollresult

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.app.model.VoteResultUi

class PoolResulAdapter(
    private val context: Context,
    private val listOfResponse: List<VoteResultUi>
) : RecyclerView.Adapter<PoolResulAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_poll_result, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val voteResult = listOfResponse[position]
        // With only a target value, the animator starts from the bar's current progress. A
        // recycled row therefore animates from the previous item's value rather than from zero,
        // over one second.
        ObjectAnimator.ofInt(holder.progressBar, "progress", voteResult.percentage)
            .setDuration(ANIMATION_DURATION)
            .start()

        holder.label.text = voteResult.label
        // The string resource serves as a format pattern, with the percentage as its only
        // argument.
        holder.percentage.text =
            context.getString(R.string.poll_results_percentage).format(voteResult.percentage)
    }

    override fun getItemCount() = listOfResponse.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val progressBar: ProgressBar = view.findViewById(R.id.pb_response)
        val label: AppCompatTextView = view.findViewById(R.id.tv_response_label)
        val percentage: AppCompatTextView = view.findViewById(R.id.tv_response_percent)
    }

    companion object {
        const val ANIMATION_DURATION = 1000L
    }
}
