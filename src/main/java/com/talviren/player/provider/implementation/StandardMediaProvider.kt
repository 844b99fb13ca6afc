package com.talviren.player.provider.implementation

import android.content.res.Resources
import com.talviren.player.provider.MediaProvider
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.provider.implementation.repository.RecentsRepository
import com.talviren.player.provider.implementation.repository.StandardItemsRepository

/**
 * A [MediaProvider] built on the standard browser, custom action and queue providers.
 */
abstract class StandardMediaProvider(
    resources: Resources,
    itemsRepository: ItemsRepository = StandardItemsRepository(),
    recentsRepository: RecentsRepository? = null,
) : MediaProvider(resources, itemsRepository, recentsRepository)
