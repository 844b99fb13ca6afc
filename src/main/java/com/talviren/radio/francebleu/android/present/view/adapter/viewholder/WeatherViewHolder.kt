/*
 * Fills a weather card: humidity, wind and UV go to three text views, and up to seven future
 * entries fill the day slots in list order.
 */
package com.talviren.radio.francebleu.android.present.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewWeatherBinding
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherForecastUi

class WeatherViewHolder(
    private val binding: ItemViewWeatherBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var weather: WeatherForecastUi? = null

    /**
     * Slot order follows the futures index: day1 takes index 0 and day7 takes index 6.
     */
    private val listViewGroup = listOf(
        binding.day1,
        binding.day2,
        binding.day3,
        binding.day4,
        binding.day5,
        binding.day6,
        binding.day7
    )

    fun bind(weather: WeatherForecastUi) {
        this.weather = weather
        // A null humidity or UV sets null text on the view rather than the string "null".
        binding.tvHumidity.text = weather.humidity?.toString()
        binding.tvWind.text = weather.wind
        binding.tvUv.text = weather.uv?.toString()
        // getOrNull skips a slot when futures is null or shorter than seven. With three entries,
        // slots 4 to 7 are not written in this bind and keep whatever an earlier bind set.
        listViewGroup.forEachIndexed { index, binding ->
            weather.futures?.getOrNull(index)?.let {
                binding.tvWeatherDay.text = it.label
                binding.ivWeatherDayIcon.run {
                    setImageResource(it.icon)
                }
                binding.tvWeatherDayTemp.text = it.temperature
            }
        }
    }
}
