/*
 * Kinds of row a DiffusionItemUi can be; DIFFUSION is that class's default type.
 */
package com.talviren.radio.francebleu.android.present.screen.show.models

enum class DiffusionItemUiType {
    TITLE,
    TEXT,
    SEPARATOR,
    DIFFUSION,
    MARGIN,
    ADD_FAVOURITE,
    REMOVE_FAVOURITE,
}
