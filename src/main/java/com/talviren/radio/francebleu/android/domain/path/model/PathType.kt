/*
 * Kinds of path target; GetPathUseCase falls back to Unknown for an empty lookup.
 */
package com.talviren.radio.francebleu.android.domain.path.model

enum class PathType {
    Diffusion,
    Article,
    Unknown
}
