/*
 * Content variant with no fields; as a plain class, instances compare by identity.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

class IciContentConceptDetailsShimmerProperty : IciContentProperty
