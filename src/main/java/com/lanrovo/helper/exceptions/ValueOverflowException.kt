/*
 * Runtime exception that carries optional overflow details (the value, the maximum and the
 * FieldDefs field), each wrapped in Optional so that toString can print them even when they are
 * absent.
 */
package com.lanrovo.helper.exceptions

import com.lanrovo.helper.core.tcf.helper.FieldDefs
import java.util.Optional

class ValueOverflowException : RuntimeException {
    private val max: Optional<Long>
    private val value: Optional<Long>
    private val field: Optional<FieldDefs>

    constructor(
        value: Long,
        max: Long,
        field: FieldDefs?
    ) : super() {
        this.max = Optional.of(max)
        this.value = Optional.of(value)
        // field may be null, so it is wrapped with ofNullable while both numbers use Optional.of.
        this.field = Optional.ofNullable(field)
    }

    constructor(
        value: Long,
        max: Long
    ) : super() {
        this.max = Optional.empty()
        this.value = Optional.of(value)
        this.field = Optional.empty()
    }
    constructor() : super() {
        this.max = Optional.empty()
        this.value = Optional.empty()
        this.field = Optional.empty()
    }

    /**
     * Prints each Optional's own text, for example "Optional[5]" or "Optional.empty".
     */
    override fun toString(): String {
        return "ValueOverflowException [field=" + field + ", max=" + max + ", value=" + value + "]"
    }
}
