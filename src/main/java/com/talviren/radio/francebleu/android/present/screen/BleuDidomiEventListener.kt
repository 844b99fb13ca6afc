/*
 * Gives Didomi event listeners empty defaults for every notice click, preference click, sync,
 * error and ready callback, so a subclass only overrides the ones it needs. Three callbacks are
 * left abstract: consentChanged, showNotice and hideNotice, and every concrete subclass must
 * implement them. Any event sent to a callback that is not overridden is dropped with no effect.
 */
package com.talviren.radio.francebleu.android.present.screen

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent
import io.didomi.sdk.events.NoticeClickViewVendorsEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickCategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickCategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickResetAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener

/**
 * A listener for all Didomi events that only requires implementing some of them
 */
abstract class BleuDidomiEventListener : DidomiEventListener {
    /**
     * By default, clicks on the notice's agree, disagree, more-info, privacy-policy and
     * vendor-list buttons do nothing.
     */
    override fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {}
    override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    override fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    override fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {}
    override fun noticeClickPrivacyPolicy(event: NoticeClickPrivacyPolicyEvent) {}

    /**
     * Clicks in the preferences screen on single categories, purposes or vendors, and the save and
     * agree or disagree to all actions, are ignored by default.
     */
    override fun preferencesClickCategoryAgree(event: PreferencesClickCategoryAgreeEvent) {}
    override fun preferencesClickCategoryDisagree(event: PreferencesClickCategoryDisagreeEvent) {}
    override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {}
    override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {}
    override fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {}
    override fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {}
    override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}
    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}
    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {}
    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}

    /**
     * Switching between the purposes and vendors views has no default handling.
     */
    override fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}
    override fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {}

    /**
     * Bulk agree, disagree and reset actions over all purposes or vendors are no-ops as well.
     */
    override fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {}
    override fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {}
    override fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {}
    override fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {}
    override fun preferencesClickResetAllPurposes(event: PreferencesClickResetAllPurposesEvent) {}
    override fun syncDone(event: SyncDoneEvent) {}
    /**
     * Errors reported by Didomi are swallowed unless a subclass overrides this. Ready events are
     * ignored too, so a subclass that must act once Didomi is ready has to override ready.
     */
    override fun error(event: ErrorEvent) {}
    override fun ready(event: ReadyEvent) {}
    /**
     * Left abstract so the compiler makes every subclass handle consent changes and notice
     * visibility.
     */
    abstract override fun consentChanged(event: ConsentChangedEvent)
    abstract override fun showNotice(event: ShowNoticeEvent)
    abstract override fun hideNotice(event: HideNoticeEvent)
}
