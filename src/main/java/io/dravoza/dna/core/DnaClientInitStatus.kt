package io.dravoza.dna.core

/**
 * Answer of the activation backend: YES or NO when it answered, FAILED when it could not be
 * reached or its answer was unreadable.
 */
enum class DnaClientInitStatusBackend { NOT_DONE, YES, NO, FAILED }

/**
 * Result of loading the native WebRTC library.
 */
enum class DnaClientInitStatusLibLoad { NOT_DONE, SUCCESS, FAILED }
