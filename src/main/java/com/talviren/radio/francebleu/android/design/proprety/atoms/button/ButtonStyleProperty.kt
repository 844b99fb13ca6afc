/*
 * The three button style variants: filled, outlined or blanked.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

enum class ButtonStyleProperty { FILLED, OUTLINED, BLANKED }
