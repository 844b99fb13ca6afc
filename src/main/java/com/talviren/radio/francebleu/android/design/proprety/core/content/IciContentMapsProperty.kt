/*
 * Combines traffic addresses, maps and a grid into one content variant, with an optional refresh
 * button.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconTextButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficAddressProperty
import com.talviren.radio.francebleu.android.design.proprety.components.InfoTrafficMapsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LazyVerticalGridProperty

/**
 * refreshButton is the only nullable field, so callers must handle null; addresses, maps and grid
 * are always non-null.
 */
data class IciContentMapsProperty(
    val addresses: InfoTrafficAddressProperty,
    val refreshButton: IconTextButtonProperty?,
    val maps: InfoTrafficMapsProperty,
    val lazyVerticalGrid: LazyVerticalGridProperty
): IciContentProperty
