package com.lanrovo.cmp.exceptions

import com.lanrovo.cmp.utils.tcf.helper.FieldDefs
import java.util.Optional

/**
 * Thrown to indicate when a value does not match the field's encoding constraints.
 */
class ValueOverflowException : RuntimeException {
    /**
     * Each field is an Optional, and it stays empty when the constructor used does not supply that
     * value.
     */
    private val field: Optional<FieldDefs>
    private val max: Optional<Long>
    private val value: Optional<Long>

    /**
     * Constructs a new `ValueOverflowException` with no detailed message.
     */
    constructor() {
        // With no arguments all three stay empty, so toString shows Optional.empty for each.
        max = Optional.empty()
        value = Optional.empty()
        field = Optional.empty()
    }

    /**
     * Constructs a new `ValueOverflowException`.
     *
     * @param value the value of the field that caused the overflow
     * @param max the maximal value that the field may be set to
     * @param field the field
     */
    constructor(value: Long, max: Long, field: FieldDefs?) {
        this.max = Optional.of(max)
        this.value = Optional.of(value)
        this.field = Optional.ofNullable(field)
    }

    /**
     * Constructs a new `ValueOverflowException`.
     *
     * @param value the value of the field that caused the overflow
     * @param max the maximal value that the field may be set to
     */
    constructor(value: Long, max: Long) {
        this.max = Optional.empty()
        this.value = Optional.of(value)
        this.field = Optional.empty()
    }

    /**
     * getMessage() stays null because no message is passed to the superclass. Only this string
     * carries the details, e.g. "field=Optional.empty, max=Optional[255], value=Optional[300]".
     */
    override fun toString() = "ValueOverflowException [field=$field, max=$max, value=$value]"

}
