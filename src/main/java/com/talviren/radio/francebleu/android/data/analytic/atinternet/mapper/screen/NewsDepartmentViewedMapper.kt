/*
 * Builds the screen-view record for one department's news screen from the department code and the
 * screen's position. PositionPropertiesMapper, created once per mapper instance, turns the
 * position into the POSITION value.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.constant.TrackingProperty
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.PositionPropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingScreen

class NewsDepartmentViewedMapper(
    private val screen: TrackingScreen.NewsDepartment
) : ScreenViewedMapper {

    private val positionPropertiesMapper = PositionPropertiesMapper()

    override fun mapToScreenViewed(): ScreenViewed = ScreenViewed(
        screenName = "mes_actus_${screen.departmentCode}",
        screenProperties = mapOf(
            TrackingProperty.PAGE_TYPE to "articles",
            TrackingProperty.POSITION to positionPropertiesMapper.map(
                screen.position
            ),
        ),
        isNavigationPage = true,
        chapter1 = "mes_actus",
    )
}
