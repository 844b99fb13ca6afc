/*
 * Groups an optional location action and a required error message into one IciContentProperty
 * variant.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.components.ActionItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty

/**
 * Only locationAction may be null; message must always be supplied.
 */
data class IciContentSearchAddressProperty(
    val locationAction: ActionItemProperty?,
    val message: ErrorProperty
) : IciContentProperty
