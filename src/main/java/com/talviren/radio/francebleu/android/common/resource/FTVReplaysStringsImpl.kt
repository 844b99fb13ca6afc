/*
 * Supplies the replay list title, looked up once from string resources when the object is built
 * and then stored.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class FTVReplaysStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.FTVReplaysStrings {
    override val ftvReplaysTitle: String = resourcesProvider.getString(R.string.ftvreplays_title)
}
