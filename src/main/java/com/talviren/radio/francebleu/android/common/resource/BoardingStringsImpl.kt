/*
 * Resolves the onboarding, department-search and station texts for StringResources.BoardingStrings
 * through ResourcesProvider. Every fixed text is an eager property, filled in declaration order
 * during construction and looked up only once. The four functions resolve their text on each call
 * and pass their arguments along with the resource id.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class BoardingStringsImpl(
    private val resourcesProvider: ResourcesProvider
) : StringResources.BoardingStrings {
    override val boardingWelcome =
        resourcesProvider.getString(R.string.boarding_welcome)
    override val boardingDiscoverButton =
        resourcesProvider.getString(R.string.boarding_discover_button)
    override val boardingSelectDepartment =
        resourcesProvider.getString(R.string.boarding_select_department)
    override val boardingDirectAccess =
        resourcesProvider.getString(R.string.boarding_direct_access)
    override val boardingSearchDepartment =
        resourcesProvider.getString(R.string.boarding_search_department)
    override val boardingListDepartment =
        resourcesProvider.getString(R.string.boarding_list_department)
    override val boardingSearchHint =
        resourcesProvider.getString(R.string.boarding_search_hint)
    override val boardingNoResult =
        resourcesProvider.getString(R.string.boarding_no_result)
    override val boardingSearchOneResultAlert =
        resourcesProvider.getString(R.string.boarding_search_one_result_alert)
    /**
     * The count is forwarded unchanged, and the one-result and no-result alerts are separate
     * properties. Picking among the three for a count of 1, 0 or more is left to the caller.
     */
    override fun boardingSearchMoreResultAlert(count: Int) =
        resourcesProvider.getString(R.string.boarding_search_more_result_alert, count)
    override val boardingSearchNoResultAlert =
        resourcesProvider.getString(R.string.boarding_search_no_result_alert)
    override val boardingSearchLoadingAlert =
        resourcesProvider.getString(R.string.boarding_search_loading_alert)
    override val boardingStationRadioSelection =
        resourcesProvider.getString(R.string.boarding_station_radio_selection)
    override val boardingContentDescriptionSelected =
        resourcesProvider.getString(R.string.boarding_content_description_selected)
    override val boardingSearchCheck =
        resourcesProvider.getString(R.string.boarding_search_check)
    override val boardingStationDescription =
        resourcesProvider.getString(R.string.boarding_station_description)
    override val boardingStationList =
        resourcesProvider.getString(R.string.boarding_station_list)

    /**
     * st1 and st2 are passed after the id in this order, so swapping them here or at a call site
     * changes which argument each one becomes in the resulting text.
     */
    override fun boardingStationDepartment(st1: String, st2: String) =
        resourcesProvider.getString(R.string.boarding_station_department, st1, st2)

    /**
     * Same lookup as the expression-bodied functions above, written with a block body. The search
     * text is passed on unchanged, including when it is empty.
     */
    override fun boardingSearchEmpty(search: String): String {
        return resourcesProvider.getString(R.string.boarding_search_empty, search)
    }
}
