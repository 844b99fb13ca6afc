/*
 * Holds a private composable lambda that renders Folder from one CardShowProperty. That property
 * has a fixed French title, a remote cover built from two empty strings plus a drawable resource,
 * and an onClick that does nothing.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardShowProperty

private val FolderContent: @Composable () -> Unit = {
    Folder(
        property = CardShowProperty(
            title = TextProperty("Crimes et témoignages"),
            cover = ImageProperty.Remote(
                "",
                "",
                R.drawable.ic_android_black_24dp,
            ),
            onClick = { },
        ),
    )
}
