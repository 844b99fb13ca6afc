/*
 * Holds the program grid texts. Each one is read once through the given ResourcesProvider while
 * the object is built, then kept as a plain value, so later reads make no more resource calls.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ProgramsStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.ProgramsStrings {

    override val programGridTitle = resourcesProvider.getString(R.string.program_grid_title)
    override val programSeeLessChronicle = resourcesProvider.getString(R.string.program_see_less_chronicle)
    override val programSeeMoreChronicle = resourcesProvider.getString(R.string.program_see_more_chronicle)
    override val programGridToday = resourcesProvider.getString(R.string.program_grid_today)
    override val programGridYesterday = resourcesProvider.getString(R.string.program_grid_yesterday)
    /**
     * Stored as raw text. The date pattern it holds is applied by the code that reads it, not
     * here.
     */
    override val programGridDateFormat = resourcesProvider.getString(R.string.program_grid_date_format)

}
