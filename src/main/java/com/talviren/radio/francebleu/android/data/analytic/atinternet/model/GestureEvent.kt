package com.talviren.radio.francebleu.android.data.analytic.atinternet.model

/**
 * A tracked click, with its kind, its name and up to three optional levels, sent as the click's
 * chapters 1 to 3 in that order.
 */
data class GestureEvent(
    val annotation: ClickEventAnnotation,
    val name: String,
    val level2: String? = null,
    val level3: String? = null,
    val level7: String? = null,
) {
    /**
     * The element form: the element is the click's name and the screen it sits on its first level.
     */
    constructor(
        annotation: ClickEventAnnotation,
        elementName: String,
        screenName: String? = null,
    ) : this(annotation = annotation, name = elementName, level2 = screenName)
}
