/*
 * Wraps a single ErrorProperty so it can be used as IciContentProperty content.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty

data class IciContentErrorProperty(
    val property: ErrorProperty
) : IciContentProperty
