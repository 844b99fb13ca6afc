package io.dravoza.dna.core.log

import org.json.JSONObject

/**
 * Writes a QA entry through [Logger]: the JSON that [fineStructure] builds, at [level], tagged
 * with [scopes]. The JSON is only built when the level passes.
 */
fun logJSON(fineStructure: () -> JSONObject, scopes: Set<LogScope>, level: LogLevel) =
    log(level, scopes, null, fineStructure)

/** Same as [logJSON], with the [throwable]'s message appended to the entry. */
fun log(level: LogLevel, scopes: Set<LogScope>, throwable: Throwable?, jsonable: () -> JSONObject) =
    Logger.log(level, jsonable, throwable, scopes.toTypedArray())
