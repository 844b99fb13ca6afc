/*
 * Tag variants form a sealed interface, so a when over them can be exhaustive. Live, New and
 * Duration hold only text, while Primary and Secondary take an optional icon and label.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

sealed interface TagProperty {
    class Live(val text: TextProperty) : TagProperty
    class New(val text: TextProperty) : TagProperty
    class Primary(val icon: ImageProperty.Resource?, val label: TextProperty?) : TagProperty
    class Secondary(val icon: ImageProperty.Resource?, val label: TextProperty?) : TagProperty
    class Duration(val text: TextProperty) : TagProperty
}
