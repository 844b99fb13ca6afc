/*
 * Carries its message by overriding message, not through Exception's constructor.
 */
package com.talviren.radio.francebleu.android.domain.articles.exception

class BadArticleIdException(override val message: String) : Exception()
