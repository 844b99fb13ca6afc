/*
 * Builds sample content for TextSeeMore from one TextSeeMoreProperty that holds a multi-sentence
 * French placeholder body and French captions for showing more and less. Only the property is
 * passed, so any other parameters of TextSeeMore keep their default values.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.TextSeeMoreProperty

/**
 * The body and both captions are fixed literals, so every recomposition builds an equal property.
 */
object TextSeeMoreSample {
  /**
   * The body is joined from several literals into one long string. labelForDisplayMore and
   * labelForDisplayLess supply the two toggle captions.
   */
  internal val content: @Composable () -> Unit = {
    val property = TextSeeMoreProperty(text = TextProperty("Le Lorem Ipsum est simplement du faux texte employé dans la composition et la mise en page avant impression." + "Le Lorem Ipsum est le faux texte standard de l 'imprimerie depuis les années 1500, " + "quand un imprimeur anonyme assembla ensemble des morceaux de texte pour réaliser un " + "livre spécimen de polices de texte. Il n' a pas fait que survivre cinq siècles, mais " + "s 'est aussi adapté à la bureautique informatique, sans son contenu n' en soit modifié" + " . Il a été popularisé dans les années 1960 grâce à la vente de feuilles Letraset contenant " + "des passages du Lorem Ipsu"),seeMoreText = TextProperty("Afficher plus"),seeLessText = TextProperty("Afficher moins"))
    TextSeeMore(property = property)
  }
}
