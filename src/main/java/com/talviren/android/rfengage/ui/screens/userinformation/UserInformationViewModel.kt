/*
 * Keeps three pieces of state side by side. values holds the text last reported for each field,
 * consent holds the check box, and viewState holds the hints, visibility and errors last pushed to
 * the view. init must run first because it sets fieldsRequirement and the initial state. Each
 * setter then stores its value and rechecks its one field, while send rechecks everything and
 * either stops with a toast or stores the information and emits the navigation event.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import android.content.Context
import androidx.annotation.StringRes
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.Requirement
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.usecase.UserInformationUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.base.RFEngageMVIBaseViewModel
import com.talviren.android.rfengage.ui.model.FieldData
import com.talviren.android.rfengage.ui.model.FieldStatus
import com.talviren.android.rfengage.ui.model.FieldType
import com.talviren.android.rfengage.ui.utils.FieldUtils
import com.talviren.android.rfengage.ui.utils.StringUtils

/**
 * The user information asked with a vocal answer: each shown field is checked as it changes and
 * all of them again on send, with the consent; a complete form is kept on the device when the
 * persist switch is on (cleared when off) and handed to the parent.
 */
internal class UserInformationViewModel(
    private val userInformationUseCase: UserInformationUseCase
) : RFEngageMVIBaseViewModel<UserInformationViewState, UserInformationNavigationEvent, UserInformationViewAction>() {

    /**
     * lateinit: calling any setter or send before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fieldsRequirement: FieldsRequirement
    private var viewState = UserInformationViewState()
    /**
     * Every field starts as null. init does not fill it from stored information; only the setters
     * change it.
     */
    private var values = UserInformation(null, null, null, null, null, null)
    private var consent = false

    /**
     * persistIsChecked starts on exactly when getUserInformation returns something.
     */
    fun init(context: Context, fieldsRequirement: FieldsRequirement) {
        this.fieldsRequirement = fieldsRequirement
        val stored = userInformationUseCase.getUserInformation(context)
        viewState = UserInformationViewState(
            firstName = fieldState(context, R.string.info_first_name, fieldsRequirement.firstName),
            name = fieldState(context, R.string.info_name, fieldsRequirement.name),
            mail = fieldState(context, R.string.info_email, fieldsRequirement.mail),
            phone = fieldState(context, R.string.info_phone, fieldsRequirement.phone),
            city = fieldState(context, R.string.info_city, fieldsRequirement.city),
            age = fieldState(context, R.string.info_age, fieldsRequirement.age),
            persistIsChecked = stored != null,
        )
        launchOnMain {
            pushViewState(viewState)
            // When nothing is stored, only the view state is pushed and the fields stay empty.
            stored?.let {
                // Consent was given when the information was kept.
                pushActionEvent(
                    UserInformationViewAction.DisplayFields(
                        it.firstName, it.name, it.phone, it.age, it.city, it.mail, consentIsChecked = true
                    )
                )
            }
        }
    }

    fun setFirstNameValue(context: Context, value: String) {
        values = values.copy(firstName = value)
        // Each setter rechecks just its own field, so an error on another field stays until that
        // field changes or send runs. Phone goes through TEXT here, not a type of its own.
        update(viewState.copy(firstName = checked(context, viewState.firstName, value, FieldType.TEXT, fieldsRequirement.firstName)))
    }

    fun setNameValue(context: Context, value: String) {
        values = values.copy(name = value)
        update(viewState.copy(name = checked(context, viewState.name, value, FieldType.TEXT, fieldsRequirement.name)))
    }

    fun setCityValue(context: Context, value: String) {
        values = values.copy(city = value)
        update(viewState.copy(city = checked(context, viewState.city, value, FieldType.TEXT, fieldsRequirement.city)))
    }

    fun setAgeValue(context: Context, value: String) {
        values = values.copy(age = value)
        update(viewState.copy(age = checked(context, viewState.age, value, FieldType.AGE, fieldsRequirement.age)))
    }

    fun setEmailValue(context: Context, value: String) {
        values = values.copy(mail = value)
        update(viewState.copy(mail = checked(context, viewState.mail, value, FieldType.MAIL, fieldsRequirement.mail)))
    }

    fun setPhoneValue(context: Context, value: String) {
        values = values.copy(phone = value)
        update(viewState.copy(phone = checked(context, viewState.phone, value, FieldType.TEXT, fieldsRequirement.phone)))
    }

    fun setConsent(isChecked: Boolean) {
        consent = isChecked
        // Checking the box clears a consent error, and unchecking never raises one, so the error
        // appears only through send. For example, an error that is true becomes false when
        // checked, and false stays false when unchecked.
        update(viewState.copy(consentError = viewState.consentError && !isChecked))
    }

    fun setPersistInformations(isChecked: Boolean) {
        update(viewState.copy(persistIsChecked = isChecked))
    }

    fun send(context: Context) {
        // Rechecks every field from values, including fields whose setter never ran and are still
        // null, so the result does not depend on which setters were called.
        val checkedState = viewState.copy(
            firstName = checked(context, viewState.firstName, values.firstName, FieldType.TEXT, fieldsRequirement.firstName),
            name = checked(context, viewState.name, values.name, FieldType.TEXT, fieldsRequirement.name),
            mail = checked(context, viewState.mail, values.mail, FieldType.MAIL, fieldsRequirement.mail),
            phone = checked(context, viewState.phone, values.phone, FieldType.TEXT, fieldsRequirement.phone),
            city = checked(context, viewState.city, values.city, FieldType.TEXT, fieldsRequirement.city),
            age = checked(context, viewState.age, values.age, FieldType.AGE, fieldsRequirement.age),
            consentError = !consent,
        )
        update(checkedState)
        val fields = with(checkedState) { listOf(firstName, name, mail, phone, city, age) }
        // A hidden field is never in error, so only shown fields and the consent can block
        // sending. A blocked send neither stores nor navigates, but the state it pushed still
        // shows every error.
        if (fields.any { it.isError } || !consent) {
            launchOnMain {
                pushActionEvent(UserInformationViewAction.DisplayToast(context.getString(R.string.info_check_fields)))
            }
            return
        }
        // Hidden fields and empty ones are sent as null.
        val information = UserInformation(
            firstName = values.firstName.shownOrNull(fieldsRequirement.firstName),
            name = values.name.shownOrNull(fieldsRequirement.name),
            phone = values.phone.shownOrNull(fieldsRequirement.phone),
            city = values.city.shownOrNull(fieldsRequirement.city),
            mail = values.mail.shownOrNull(fieldsRequirement.mail),
            age = values.age.shownOrNull(fieldsRequirement.age),
        )
        // Runs before the navigation event is launched, with persistIsChecked read from the state
        // just checked.
        userInformationUseCase.updateUserInformation(context, checkedState.persistIsChecked, information)
        launchOnMain { pushNavigationEvent(UserInformationNavigationEvent.ToParentFragment(information)) }
    }

    private fun update(state: UserInformationViewState) {
        // viewState is replaced before the push, so the next setter copies from the newest state.
        viewState = state
        launchOnMain { pushViewState(state) }
    }

    /**
     * The hint is built from the label and the control flag, and isShown comes from the show flag,
     * which checked also reads.
     */
    private fun fieldState(context: Context, @StringRes label: Int, requirement: Requirement) =
        UserInformationFieldViewState(
            hint = StringUtils.labelIsRequired(context, label, requirement.control),
            isShown = requirement.show,
        )

    /** A hidden field is never in error. */
    private fun checked(
        context: Context,
        field: UserInformationFieldViewState,
        value: String?,
        type: FieldType,
        requirement: Requirement
    ): UserInformationFieldViewState {
        // A hidden field has its error cleared without running FieldUtils, whatever its value.
        if (!requirement.show) return field.copy(error = null, isError = false)
        val data = FieldData(value, type, requirement.control, context.getString(R.string.info_required_error))
        return when (val status = FieldUtils.check(context, data)) {
            is FieldStatus.Valid -> field.copy(error = null, isError = false)
            is FieldStatus.Error -> field.copy(error = status.message, isError = true)
        }
    }

    /**
     * Keeps the value only for a shown field with non-empty text. For example, a shown empty field
     * gives null, a hidden field holding abc gives null, and a shown field holding abc gives abc.
     */
    private fun String?.shownOrNull(requirement: Requirement) = takeIf { requirement.show && !it.isNullOrEmpty() }
}
