/*
 * Supplies accessibility texts by reading Android string resources through a ResourcesProvider.
 * Fixed texts are read once into properties while the object is built. Texts that embed a value
 * are formatted on each call, passing the arguments in the order the resource's format arguments
 * expect. Properties therefore keep the strings read at construction, while each function call
 * asks the provider again.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Building an instance performs every property lookup at once, so the provider must already be
 * able to serve resources.
 */
class AccessibilityStringsImpl(
    val resourcesProvider: ResourcesProvider,
) : StringResources.AccessibilityStrings {
    /**
     * The player labels are plain lookups; they keep their construction-time values even if the
     * provider would later answer differently.
     */
    override val playerStop: String =
        resourcesProvider.getString(R.string.accessibility_player_stop)
    override val playerPause: String =
        resourcesProvider.getString(R.string.accessibility_player_pause)
    override val playerLoading: String =
        resourcesProvider.getString(R.string.accessibility_player_loading)
    override val playerPlay: String =
        resourcesProvider.getString(R.string.accessibility_player_play)
    override val accessibilityHomeParameter: String =
        resourcesProvider.getString(R.string.accessibility_home_parameter)
    override val accessibilityHas: String =
        resourcesProvider.getString(R.string.accessibility_has)
    /**
     * Each on and off state, such as enabled and disabled or toll include and exclude, has its own
     * resource rather than one formatted string.
     */
    override val accessibilityEditTrafficInfoEnabled: String =
        resourcesProvider.getString(R.string.accessibility_edit_traffic_info_enabled)
    override val accessibilityEditTrafficInfoDisabled: String =
        resourcesProvider.getString(R.string.accessibility_edit_traffic_info_disabled)
    override val accessibilityEditTrafficInfoTollInclude: String =
        resourcesProvider.getString(R.string.accessibility_edit_traffic_info_toll_include)
    override val accessibilityEditTrafficInfoTollExclude: String =
        resourcesProvider.getString(R.string.accessibility_edit_traffic_info_toll_exclude)
    override val accessibilityEditTrafficInfoNoAddress: String =
        resourcesProvider.getString(R.string.accessibility_edit_traffic_info_no_address)
    override val accessibilityDetailsInvertAddresses: String =
        resourcesProvider.getString(R.string.accessibility_details_invert_addresses)
    override val accessibilityHomeTrafficPerturbed: String =
        resourcesProvider.getString(R.string.accessibility_home_traffic_perturbed)
    override val accessibilityHomeTrafficClose: String =
        resourcesProvider.getString(R.string.accessibility_home_traffic_close)
    override val accessibilityDetailsRefresh: String =
        resourcesProvider.getString(R.string.accessibility_details_refresh)
    /**
     * Each itinerary label is its own fixed resource, and no number is formatted into them.
     */
    override val accessibilityDetailsFastestItinerary: String =
        resourcesProvider.getString(R.string.accessibility_details_fastest_itinerary)
    override val accessibilityDetailsSecondarySecondaryItinerary: String =
        resourcesProvider.getString(R.string.accessibility_details_secondary_secondary_itinerary)
    override val accessibilityDetailsThirdSecondaryItinerary: String =
        resourcesProvider.getString(R.string.accessibility_details_third_secondary_itinerary)
    override val accessibilityDetailsToll: String =
        resourcesProvider.getString(R.string.accessibility_details_toll)
    /**
     * Weekday names come as seven fixed strings, Monday through Sunday, with no date argument.
     */
    override val accessibilityWeatherMonday: String =
        resourcesProvider.getString(R.string.accessibility_weather_monday)
    override val accessibilityWeatherTuesday: String =
        resourcesProvider.getString(R.string.accessibility_weather_tuesday)
    override val accessibilityWeatherWednesday: String =
        resourcesProvider.getString(R.string.accessibility_weather_wednesday)
    override val accessibilityWeatherThursday: String =
        resourcesProvider.getString(R.string.accessibility_weather_thursday)
    override val accessibilityWeatherFriday: String =
        resourcesProvider.getString(R.string.accessibility_weather_friday)
    override val accessibilityWeatherSaturday: String =
        resourcesProvider.getString(R.string.accessibility_weather_saturday)
    override val accessibilityWeatherSunday: String =
        resourcesProvider.getString(R.string.accessibility_weather_sunday)
    /**
     * Between and and are kept as separate fragments rather than as one formatted range string.
     */
    override val accessibilityBetween: String =
        resourcesProvider.getString(R.string.accessibility_between)
    override val accessibilityAnd: String =
        resourcesProvider.getString(R.string.accessibility_and)

    /**
     * The department name fills the single format argument of the resource.
     */
    override fun accessibilitySettingsDepartmentChoice(departmentName: String): String {
        return resourcesProvider.getString(
            R.string.accessibility_settings_department_choice,
            departmentName
        )
    }

    override fun accessibilitySettingsOptionSelected(option: String): String {
        return resourcesProvider.getString(R.string.accessibility_settings_option_selected, option)
    }

    /**
     * Origin and destination each have their own one-argument resource.
     */
    override fun accessibilityEditTrafficInfoOrigin(origin: String): String {
        return resourcesProvider.getString(R.string.accessibility_edit_traffic_info_origin, origin)
    }

    override fun accessibilityEditTrafficInfoDestination(destination: String): String {
        return resourcesProvider.getString(
            R.string.accessibility_edit_traffic_info_destination,
            destination
        )
    }

    /**
     * Arguments are passed as origin, destination, duration, so the resource's first, second and
     * third format arguments receive those values in that order.
     */
    override fun accessibilityHomeTrafficButton(
        origin: String,
        destination: String,
        duration: String,
    ): String {
        return resourcesProvider.getString(
            R.string.accessibility_home_traffic_button,
            origin,
            destination,
            duration
        )
    }

    /**
     * The same order rule holds with two arguments: origin first, destination second.
     */
    override fun accessibilityDetailsTrafficButton(origin: String, destination: String): String {
        return resourcesProvider.getString(
            R.string.accessibility_details_traffic_button,
            origin,
            destination
        )
    }

    /**
     * Duration is passed before distance, so the resource's first format argument is the duration.
     */
    override fun accessibilityDetailsWarningPerturbed(
        duration: String,
        distance: String,
    ): String {
        return resourcesProvider.getString(
            R.string.accessibility_details_warning_perturbed,
            duration,
            distance
        )
    }
}
