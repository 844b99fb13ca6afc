/*
 * Field-less Property; as a plain class, instances compare by identity.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

class SeparatorLineProperty : Property
