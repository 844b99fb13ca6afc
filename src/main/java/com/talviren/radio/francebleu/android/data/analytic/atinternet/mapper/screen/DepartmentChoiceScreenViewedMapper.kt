/*
 * Returns a constant ScreenViewed named "choix_departement", outside the tunnel, passing no level2
 * or properties.
 */
package com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.screen

import com.talviren.radio.francebleu.android.data.analytic.atinternet.model.ScreenViewed

class DepartmentChoiceScreenViewedMapper : ScreenViewedMapper {
    override fun mapToScreenViewed() = ScreenViewed(
        name = "choix_departement",
        isInTunnel = false,
    )
}
