/*
 * Gives a non-null Bundle, creating a new empty one each access when null.
 */
package com.talviren.radio.francebleu.android.domain.extension

import android.os.Bundle

inline val Bundle?.nonNull: Bundle get() = this ?: Bundle()
