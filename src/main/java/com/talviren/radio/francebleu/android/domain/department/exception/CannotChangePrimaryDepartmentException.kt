/*
 * Exception with no message or cause, told apart only by its type.
 */
package com.talviren.radio.francebleu.android.domain.department.exception

class CannotChangePrimaryDepartmentException : Exception()
