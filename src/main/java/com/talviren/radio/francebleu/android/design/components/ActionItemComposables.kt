/*
 * Builds one fixed sample ActionItemProperty and renders it with ActionItem inside a Column that
 * aligns content to the top-start. The private lambda2 holds all the content. `lambda-1` is only a
 * second reference to that same lambda, so invoking either name draws the same item.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ActionItemProperty

object `ComposableSingletons$ActionItemKt` {
    @Suppress("FunctionNaming", "MagicNumber")
    private val lambda2: @Composable () -> Unit = @Composable {
        // Every callback is an empty lambda and the image has no content description, so the
        // sample renders but does nothing when tapped.
        val property = ActionItemProperty(
            imageProperty = ImageProperty.Resource(
                imageRes = R.drawable.ic_android_black_24dp,
                contentDescription = null,
            ),
            textProperty = TextProperty("Android"),
            nbLike = "",
            margin = MarginHorizontalProperty.Grid,
            onClicked = {},
        )
        // The Column places the item at the top-start of whatever space the caller gives it,
        // instead of leaving placement to the parent.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ActionItem(property)
        }
    }

    /**
     * The same lambda object as lambda2, not a new one, so any change to lambda2 changes what
     * `lambda-1` draws.
     */
    @Suppress("FunctionNaming")
    internal val `lambda-1`: @Composable () -> Unit = lambda2
}
