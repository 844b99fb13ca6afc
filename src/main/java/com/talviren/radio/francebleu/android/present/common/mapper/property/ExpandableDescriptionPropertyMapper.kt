/*
 * Wraps plain text in an `ExpandableDescriptionProperty`. A length threshold from integer
 * resources decides whether the text is marked expandable.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ExpandableDescriptionProperty
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.utils.TextUtils
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ExpandableDescriptionPropertyMapper @Inject constructor(
    private val integerResources: IntegerResources,
) {

    /**
     * Uses the same threshold resource as the web-view mapper, so changing that value affects both
     * components.
     */
    fun map(text: String): ExpandableDescriptionProperty {
        return ExpandableDescriptionProperty(
            expandable = TextUtils.isExpandable(
                text,
                integerResources.expandableWebViewMinCharsExpandable
            ),
            text = TextProperty(text),
        )
    }
}
