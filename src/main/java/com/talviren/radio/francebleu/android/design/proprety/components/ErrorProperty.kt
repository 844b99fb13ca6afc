/*
 * Describes an error state as a nullable local image resource, an optional title, a required
 * message and an optional action with its click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Only icon and message lack defaults; action and onActionClick each default to null on their own,
 * so either can be set without the other.
 */
data class ErrorProperty(
  val icon: ImageProperty.Resource?,
  val title: TextProperty? = null,
  val message: TextProperty,
  val action: TextProperty? = null,
  val onActionClick: (() -> Unit)? = null,
) : Property
