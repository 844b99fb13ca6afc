/*
 * Keeps one reusable composable lambda that renders IncidentAlert with fixed sample content. The
 * content is a title, a description with one colored span, a call-to-action label and an empty
 * click handler. The span is given as character offsets into the description string, so the text
 * and the offsets must change together.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.color.ColorProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotateType
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedMatches
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.AnnotatedStringTextProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.IncidentAlertProperty

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$IncidentAlertKt` {
    /**
     * Initialised once, when the object is first accessed, and shared by every caller.
     */
    internal val lambda_1: ComposableLambda = composableLambdaInstance(
        -375057092,
        false,
        @Composable {
            // The description is 77 characters long. Offsets 63 to 77 cover the 14-character phone
            // number at its end, if end is exclusive. That span gets the brand text color
            // resource. Any edit to the sentence shifts these offsets.
            IncidentAlert(
                incidentAlertProperty = IncidentAlertProperty(
                    title = TextProperty(text = "Signaler un incident"),
                    description = AnnotatedStringTextProperty(
                        text = "Contactez gratuitement notre standard France Bleu Normandie au 01 23 45 67 89",
                        matches = listOf(
                            AnnotatedMatches(
                                type = AnnotateType.Color(ColorProperty.Resource(id = R.color.token_text_brand)),
                                start = 63,
                                end = 77,
                            ),
                        ),
                    ),
                    cta = TextProperty(text = "Appeler"),
                    onClick = {},
                ),
            )
        },
    )
}
