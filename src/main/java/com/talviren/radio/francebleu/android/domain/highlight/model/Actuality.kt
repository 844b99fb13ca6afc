/*
 * Memberless type that both Show and Taxonomy, the results of toActuality, satisfy.
 */
package com.talviren.radio.francebleu.android.domain.highlight.model

interface Actuality
