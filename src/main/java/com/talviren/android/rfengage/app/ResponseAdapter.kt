/*
 * Shows a fixed list of vote results in a RecyclerView, one inflated item row per result. Each
 * bind fills a row's label and percentage text and animates its progress bar to that result's
 * percentage.
 */
package com.talviren.android.rfengage.app

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talviren.android.rfengage.R
import com.talviren.android.rfengage.app.model.VoteResultUi

internal class ResponseAdapter(
    private val context: Context,
    private val listOfResponse: List<VoteResultUi>,
) : RecyclerView.Adapter<ResponseAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.findViewById(R.id.pb_response)
        val label: AppCompatTextView = view.findViewById(R.id.tv_response_label)
        val percentage: AppCompatTextView = view.findViewById(R.id.tv_response_percent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_poll_result, parent, false),
        )

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = listOfResponse[i]

        // With a single target value, the animator starts from the bar's current progress and runs
        // for one second, so a recycled row animates from whatever the previous item left.
        ObjectAnimator.ofInt(holder.progressBar, "progress", item.percentage).setDuration(1000).start()

        holder.label.text = item.label
        // The string resource serves as a format pattern whose only argument is the percentage.
        holder.percentage.text = context.getString(R.string.poll_results_percentage).format(item.percentage)
    }

    override fun getItemCount(): Int = listOfResponse.size
}
