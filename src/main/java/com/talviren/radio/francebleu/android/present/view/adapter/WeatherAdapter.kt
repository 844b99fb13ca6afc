/*
 * Shows at most one weather forecast card in a list. The forecast lives in a single nullable
 * field: refreshData replaces it and asks for a full redraw, getItemCount then reports one row,
 * and onBindViewHolder hands the stored forecast to a WeatherViewHolder built by the private
 * factory. Until refreshData is first called the list stays empty, so binding is never reached
 * while the forecast is null.
 */
package com.talviren.radio.francebleu.android.present.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewWeatherBinding
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherForecastUi
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.WeatherViewHolder

class WeatherAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var weather: WeatherForecastUi? = null

    /**
     * Every position reports the same view type, so onCreateViewHolder ignores viewType and always
     * builds a weather holder.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_view_weather
    }

    override fun getItemCount(): Int {
        return if (weather == null) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return createArticleViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is skipped without binding, and requireNotNull cannot fail
        // here because a null forecast gives a count of zero.
        val navigationSliderViewHolder = holder as? WeatherViewHolder

        navigationSliderViewHolder?.run {
            val weather = requireNotNull(weather)
            bind(weather)
        }
    }

    fun refreshData(newWeather: WeatherForecastUi) {
        weather = newWeather
        notifyDataSetChanged()
    }

    /**
     * Views holder factory
     */

    private fun createArticleViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): WeatherViewHolder {
        val binding: ItemViewWeatherBinding =
            ItemViewWeatherBinding.inflate(layoutInflater, parent, false)
        return WeatherViewHolder(binding)
    }
}
