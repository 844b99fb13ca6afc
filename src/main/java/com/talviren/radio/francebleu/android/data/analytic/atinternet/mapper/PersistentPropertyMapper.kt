/*
 * Builds the map of properties sent with every AT Internet hit, with each value converted to a
 * string. buildPersistentProperties creates an empty HashMap and runs one private extension per
 * property on it, so each helper writes its own keys into the same map. A null station title or a
 * null department simply leaves that key absent. The department count depends on whether a
 * department is selected.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.analytic.model.HomeTab
import java.util.HashMap

class PersistentPropertyMapper {
    fun buildPersistentProperties(
        stationTitle: String?,
        currentTab: HomeTab,
        widgetUsed: Boolean,
        selectedDepartment: String?,
        applicationTheme: Boolean,
        departmentCount: Int,
        trafficInfoActive: Boolean,
        trafficInfoNumber: Boolean
    ): HashMap<TrackingProperty, String> {
        // The helpers write to distinct keys, so their order does not change the result.
        return hashMapOf<TrackingProperty, String>().apply {
            appendStationTitle(stationTitle)
            appendCurrentHomeTab(currentTab)
            appendWidgetUsed(widgetUsed)
            appendSelectedDepartment(selectedDepartment)
            appendApplicationTheme(applicationTheme)
            appendDepartmentCount(selectedDepartment, departmentCount)
            appendTrafficInfo(trafficInfoActive, trafficInfoNumber)
        }
    }

    private fun HashMap<TrackingProperty, String>.appendStationTitle(stationTitle: String?) {
        stationTitle?.let {
            // The raw title is not stored; it is passed through AnalyticUtil.slugify first.
            this[TrackingProperty.RADIO_LOCALE] = AnalyticUtil.slugify(stationTitle)
        }
    }

    private fun HashMap<TrackingProperty, String>.appendCurrentHomeTab(currentTab: HomeTab) {
        // The when covers every HomeTab value with no else branch, so a new tab breaks compilation
        // until it gets a label here.
        this[TrackingProperty.CURRENT_TAB] = when (currentTab) {
            HomeTab.HOMEPAGE -> "homepage"
            HomeTab.NEWS -> "mes_actus"
            HomeTab.REPLAY -> "replay"
            HomeTab.DIRECT -> "direct"
        }
    }

    private fun HashMap<TrackingProperty, String>.appendWidgetUsed(widgetUsed: Boolean) {
        this[TrackingProperty.WIDGET_USED] = widgetUsed.toString()
    }

    private fun HashMap<TrackingProperty, String>.appendSelectedDepartment(selectedDepartment: String?) {
        selectedDepartment?.let {
            this[TrackingProperty.DEPARTMENT] = selectedDepartment
        }
    }

    private fun HashMap<TrackingProperty, String>.appendApplicationTheme(applicationTheme: Boolean) {
        // true is reported as "sombre" and false as "clair".
        this[TrackingProperty.THEME] = if (applicationTheme) "sombre" else "clair"
    }

    private fun HashMap<TrackingProperty, String>.appendDepartmentCount(
        selectedDepartment: String?,
        departmentCount: Int
    ) {
        // Example: departmentCount 2 with selectedDepartment "x" gives "3". The same count with no
        // selected department gives "2".
        val totalDepartmentNumber = if (selectedDepartment != null) {
            departmentCount + 1 // The selected department counts as one more
        } else {
            departmentCount
        }
        this[TrackingProperty.DEPARTMENT_COUNT] = totalDepartmentNumber.toString()
    }

    private fun HashMap<TrackingProperty, String>.appendTrafficInfo(
        trafficInfoActive: Boolean,
        trafficInfoNumber: Boolean
    ) {
        this[TrackingProperty.TRAFFIC_INFO_ACTIVE] = trafficInfoActive.toString()
        // The Boolean parameter named trafficInfoNumber is written under TRAFFIC_INFO_SET as
        // "true" or "false".
        this[TrackingProperty.TRAFFIC_INFO_SET] = trafficInfoNumber.toString()
    }
}
