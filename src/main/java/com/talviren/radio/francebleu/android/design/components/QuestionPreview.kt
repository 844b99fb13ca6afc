/*
 * Previews the Question component with sample French text for the title, question label and
 * button, plus a click handler that does nothing.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.QuestionProperty

@Preview(showBackground = true)
@Composable
internal fun QuestionPreview() {
    // The label is far longer than the title or button text, so the preview lays out a lengthy
    // question.
    Question(
        property = QuestionProperty(
            title = TextProperty("On en parle ?"),
            label = TextProperty("La crise a t'elle fait changer vos habitudes de consommation en privilégiant les circuits courts ?"),
            button = TextProperty("Participer"),
            onClick = {
            },
        ),
    )
}
