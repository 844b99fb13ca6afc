/*
 * Wraps an RxJava PublishSubject, which relays events only to observers subscribed at emission
 * time.
 */
package com.zalnelia.improvedigital.sdk.core.channel;

import io.reactivex.subjects.PublishSubject;

public final class ChannelSubject {
    public PublishSubject events = PublishSubject.create();
}
