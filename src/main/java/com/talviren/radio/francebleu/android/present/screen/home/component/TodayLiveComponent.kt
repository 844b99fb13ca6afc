/*
 * Custom ConstraintLayout that shows the date, ephemeris and weather summary, and passes a click
 * anywhere on it to a settable callback. Callers push values through the update methods, which
 * write straight into the inflated views.
 */
package com.talviren.radio.francebleu.android.present.screen.home.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.talviren.radio.francebleu.android.present.databinding.ComponentTodayLiveBinding
import com.talviren.radio.francebleu.android.present.screen.weather.model.WeatherTemperatureUi

class TodayLiveComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentTodayLiveBinding.inflate(LayoutInflater.from(context), this)
    var onWeatherDetailClickListener: (() -> Unit)? = null

    init {
        // The callback is read at click time, so it can be assigned after construction; while it
        // is null, a click does nothing.
        setOnClickListener { onWeatherDetailClickListener?.invoke() }
    }

    fun updateDate(label: String) {
        binding.liveDate.text = label
    }

    fun updateEphemeris(label: String) {
        binding.liveEphemeris.text = label
    }

    fun updateWeather(model: WeatherTemperatureUi) {
        binding.liveWeather.text = model.temperature
        binding.ivWeatherIcon.setImageResource(model.iconResId)
        binding.ivWeatherIcon.contentDescription = model.iconLegend
        // The chevron appears once weather data arrives and nothing here hides it again.
        binding.ivChevronMeteo.isVisible = true
    }
}
