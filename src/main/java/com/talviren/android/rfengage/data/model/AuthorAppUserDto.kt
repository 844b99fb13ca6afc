/*
 * Maps a user account JSON object to Kotlin through Gson, with SerializedName linking each
 * snake_case key to its property. Every property is nullable and defaults to null, so a key
 * missing from the response leaves its property null.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor. Dates such as
 * created_at and birth_date stay raw strings, and the properties are vars, so a parsed instance
 * can be changed in place.
 */
data class AuthorAppUserDto (
    @SerializedName("id") var id : Int? = null,
    @SerializedName("login") var login : String? = null,
    @SerializedName("email") var email : String? = null,
    @SerializedName("email_change_date") var emailChangeDate : String? = null,
    @SerializedName("phone") var phone : String? = null,
    @SerializedName("first_name") var firstName : String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("uuid") var uuid : String? = null,
    @SerializedName("active") var active : Boolean? = null,
    @SerializedName("suspended") var suspended : Boolean? = null,
    @SerializedName("created_at") var createdAt : String? = null,
    @SerializedName("allow_contact") var allow_contact : Boolean? = null,
    @SerializedName("avatar_url") var avatarUrl: String? = null,
    @SerializedName("language") var language: String? = null,
    @SerializedName("is_anonymous") var isAnonymous: Boolean? = null,
    @SerializedName("testing_user") var testingUser: String? = null,
    @SerializedName("oauth_provider") var oauthProvider : String? = null,
    @SerializedName("nickname") var nickname : String? = null,
    @SerializedName("nickname_anonymous") var nicknameAnonymous : String? = null,
    @SerializedName("city") var city : String? = null,
    @SerializedName("gender") var gender : String? = null,
    @SerializedName("birth_date") var birthDate : String? = null,
    @SerializedName("receive_emails") var receiveEmails : String? = null,
    )
