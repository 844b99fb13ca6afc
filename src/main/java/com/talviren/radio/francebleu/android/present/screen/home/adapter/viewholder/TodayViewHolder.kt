/*
 * Binds a TodayItem into the today row. The department text goes into its own view, while the
 * date, ephemeris and weather are passed to the embedded TodayLiveComponent.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewTodayBinding
import com.talviren.radio.francebleu.android.present.screen.home.live.model.TodayItem

class TodayViewHolder(
    private val binding: ItemViewTodayBinding,
    onWeatherDetailClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // This is set once at creation, since the callback does not depend on the bound model.
        binding.liveToday.onWeatherDetailClickListener = onWeatherDetailClickListener
    }

    fun bind(model: TodayItem) {
        binding.liveDepartment.text = model.department
        with (binding.liveToday) {
            updateDate(model.date)
            updateEphemeris(model.ephemeris)
            updateWeather(model.weather)
        }
    }
}
