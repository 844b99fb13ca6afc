/*
 * Keeps one reusable composable lambda that renders Heading with fixed sample content. The content
 * is a "Label" title, a drawable image, and a link-style button that reads "Voir plus" and carries
 * a chevron icon. Because the lambda is stored in an object field, every caller shares the same
 * instance and its property tree.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonIconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconGravity
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeadingProperty

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$HeadingKt` {
    /**
     * Created once, on first access to the object; the integer is only the key passed to
     * composableLambdaInstance.
     */
    internal val lambda_1: ComposableLambda = composableLambdaInstance(
        -189471492,
        false,
        @Composable {
            // HeadingProperty receives title, image and button by position. The button uses
            // TextAndIcon content with icon gravity END, the Link type paired with the LINK size,
            // and isEnabled true. Its onClick does nothing, so tapping it has no effect.
            Heading(
                headingProperty = HeadingProperty(
                    TextProperty(
                        text = "Label",
                    ),
                    ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                    ButtonProperty(
                        content = ButtonContentProperty.TextAndIcon(
                            text = TextProperty(text = "Voir plus"),
                            icon = ButtonIconProperty(
                                content = ImageProperty.Resource(R.drawable.ic_chevron_right, ""),
                                gravity = IconGravity.END,
                            ),
                        ),
                        onClick = {},
                        type = ButtonTypeProperty.Link,
                        size = ButtonSizeProperty.LINK,
                        isEnabled = true,
                    ),
                ),
            )
        },
    )
}
