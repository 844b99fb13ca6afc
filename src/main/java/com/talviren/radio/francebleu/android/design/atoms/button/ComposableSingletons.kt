/*
 * Holds sample composable lambdas, one per object, each rendering a button variant with fixed
 * inputs and click handlers that do nothing. Only the first takes arguments, which it forwards to
 * IciButton; the rest take none. The objects share no state.
 */
package com.talviren.radio.francebleu.android.design.atoms.button

import androidx.compose.runtime.Composable

import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.InformationButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

// Sample button for a given type, size, content and enabled state, with a no-op click.
@Suppress("ClassName")
object `ComposableSingletons$ButtonSamplesPreviewKt` {
    /**
     * Content goes first and type second by position, while size and enabled are passed by name.
     */
    internal val lambda_1: @Composable (ButtonTypeProperty, ButtonSize, ButtonContentProperty, Boolean) -> Unit =
        { type, size, buttonContentProperties, enabled ->
            IciButton(
                buttonContentProperties,
                type,
                onClick = { },
                size = size,
                enabled = enabled
            )
        }
}

@Suppress("ClassName")
object `ComposableSingletons$IciButtonLargeShimmerKt` {
    /**
     * Calls IciButtonLargeShimmer with no arguments.
     */
    internal val lambda_1: @Composable () -> Unit = {
        IciButtonLargeShimmer()
    }
}

@Suppress("ClassName")
object `ComposableSingletons$IciInformationButtonErrorKt` {
    /**
     * The empty lambda is the only argument, so the error button's action does nothing here.
     */
    internal val lambda_1: @Composable () -> Unit = {
        IciInformationButtonError({ })
    }
}

@Suppress("ClassName")
object `ComposableSingletons$IciInformationButtonKt` {
    /**
     * The label is a fixed temperature string and the image is a drawable resource.
     */
    internal val lambda_1: @Composable () -> Unit = {
        IciInformationButton(
            InformationButtonProperty(
                buttonLabel = TextProperty("23°C"),
                buttonImage = ImageProperty.Resource(R.drawable.ic_android_black_24dp),
                onClick = { }
            )
        )
    }
}
