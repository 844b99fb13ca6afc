package com.talviren.player.utils

/** The value, which the caller knows to be set; throws IllegalStateException when it is null. */
internal fun <T : Any> T?.notNull(): T = checkNotNull(this)
