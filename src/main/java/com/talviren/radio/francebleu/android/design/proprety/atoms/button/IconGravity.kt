/*
 * Names the two ends, START and END, where an icon may go.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.button

enum class IconGravity {
    START,
    END,
}
