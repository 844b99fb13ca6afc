/*
 * Size choices that ButtonSizePropertyMapper turns into ButtonSize values.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

enum class ButtonSizeProperty { MEDIUM, LARGE, ICON, LINK }
