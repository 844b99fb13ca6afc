/*
 * Koin definition that yields UserRepositoryImpl typed as UserRepository, resolving its only
 * constructor argument from the container.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.user.UserRepositoryImpl
import com.talviren.radio.francebleu.android.domain.user.UserRepository
import org.koin.core.definition.Definition

internal val userRepositoryDefinition: Definition<UserRepository> = {
    UserRepositoryImpl(
        get(),
    )
}
