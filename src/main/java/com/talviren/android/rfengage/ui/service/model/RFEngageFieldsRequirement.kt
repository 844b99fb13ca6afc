/*
 * Bundles six RFEngageRequirement values, one each for first name, name, age, mail, phone and
 * city, into one Parcelable. An injected RFEngageRequirement.Mapper converts them to and from the
 * domain FieldsRequirement. Each nested requirement parcels itself as two ints, so the whole
 * object is twelve ints in a fixed order. Reading and writing must list the fields in the same
 * order, because the parcel holds no field names.
 */
package com.talviren.android.rfengage.ui.service.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.rfengage.domain.models.FieldsRequirement

data class RFEngageFieldsRequirement(
    val firstName: RFEngageRequirement,
    val name: RFEngageRequirement,
    val age: RFEngageRequirement,
    val mail: RFEngageRequirement,
    val phone: RFEngageRequirement,
    val city: RFEngageRequirement,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each child writes straight into the same parcel, with no length prefix or null marker
     * between them. Reading relies only on position, and the non-null property types keep all six
     * children present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        firstName.writeToParcel(parcel, flags)
        name.writeToParcel(parcel, flags)
        age.writeToParcel(parcel, flags)
        mail.writeToParcel(parcel, flags)
        phone.writeToParcel(parcel, flags)
        city.writeToParcel(parcel, flags)
    }

    /**
     * Both toDto and toEntity convert every field through this one given requirement mapper.
     */
    class Mapper(private val rfEngageRequirementMapper: RFEngageRequirement.Mapper) {
        fun toDto(rfEngageFieldsRequirement: RFEngageFieldsRequirement) = FieldsRequirement(
            firstName = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.firstName),
            name = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.name),
            age = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.age),
            mail = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.mail),
            phone = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.phone),
            city = rfEngageRequirementMapper.toRequirement(rfEngageFieldsRequirement.city),
        )

        fun toEntity(fieldsRequirement: FieldsRequirement) = RFEngageFieldsRequirement(
            firstName = rfEngageRequirementMapper.toEntity(fieldsRequirement.firstName),
            name = rfEngageRequirementMapper.toEntity(fieldsRequirement.name),
            age = rfEngageRequirementMapper.toEntity(fieldsRequirement.age),
            mail = rfEngageRequirementMapper.toEntity(fieldsRequirement.mail),
            phone = rfEngageRequirementMapper.toEntity(fieldsRequirement.phone),
            city = rfEngageRequirementMapper.toEntity(fieldsRequirement.city),
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RFEngageFieldsRequirement> {
            // The child CREATOR is called six times in a row, and each call takes the next two
            // ints. Swapping two lines here without swapping them in writeToParcel would silently
            // exchange those fields; for example, age's show and control flags would be read as
            // mail's.
            override fun createFromParcel(parcel: Parcel): RFEngageFieldsRequirement =
                RFEngageFieldsRequirement(
                    firstName = RFEngageRequirement.CREATOR.createFromParcel(parcel),
                    name = RFEngageRequirement.CREATOR.createFromParcel(parcel),
                    age = RFEngageRequirement.CREATOR.createFromParcel(parcel),
                    mail = RFEngageRequirement.CREATOR.createFromParcel(parcel),
                    phone = RFEngageRequirement.CREATOR.createFromParcel(parcel),
                    city = RFEngageRequirement.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int): Array<RFEngageFieldsRequirement?> = arrayOfNulls(size)
        }
    }
}
