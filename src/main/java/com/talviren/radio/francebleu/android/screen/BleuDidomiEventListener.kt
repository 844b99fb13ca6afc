/*
 * Implements every callback of the Didomi consent SDK's event listener with an empty body, giving
 * a base that does nothing. The class is open, and override members stay open unless marked final,
 * so a subclass can override just the events it needs and inherit no-ops for the rest. No state is
 * kept and no call order is required: each callback returns immediately and its event is
 * discarded.
 */
package com.talviren.radio.francebleu.android.screen

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.LanguageUpdateFailedEvent
import io.didomi.sdk.events.LanguageUpdatedEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.events.NoticeClickMoreInfoEvent
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent
import io.didomi.sdk.events.NoticeClickViewSPIPurposesEvent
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
import io.didomi.sdk.events.PreferencesClickSPICategoryAgreeEvent
import io.didomi.sdk.events.PreferencesClickSPICategoryDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSPIPurposeSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewSPIPurposesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ReadyEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.ShowPreferencesEvent
import io.didomi.sdk.events.SyncDoneEvent
import io.didomi.sdk.events.SyncErrorEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener

/**
 * An instance of this class itself reacts to no event. Any behaviour comes from subclasses that
 * override members.
 */
open class BleuDidomiEventListener : DidomiEventListener {
    /**
     * Consent changes are ignored here. Code that depends on the current consent must override
     * this in a subclass.
     */
    override fun consentChanged(event: ConsentChangedEvent) {}
    /**
     * Errors reported through this callback are neither logged nor rethrown by this base, so
     * overriding is the only way to observe them.
     */
    override fun error(event: ErrorEvent) {}
    override fun hideNotice(event: HideNoticeEvent) {}
    override fun hidePreferences(event: HidePreferencesEvent) {}
    override fun languageUpdateFailed(event: LanguageUpdateFailedEvent) {}
    override fun languageUpdated(event: LanguageUpdatedEvent) {}
    /**
     * The notice click callbacks for agree, disagree, more info, privacy policy, SPI purposes and
     * vendors all do nothing here, whatever the user picks on the notice.
     */
    override fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    override fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    override fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {}
    override fun noticeClickPrivacyPolicy(event: NoticeClickPrivacyPolicyEvent) {}
    override fun noticeClickViewSPIPurposes(event: NoticeClickViewSPIPurposesEvent) {}
    override fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {}
    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}
    /**
     * This declaration spans several lines only because of its length. The body is empty, like the
     * single-line overrides around it.
     */
    override fun preferencesClickAgreeToAllPurposes(
        event: PreferencesClickAgreeToAllPurposesEvent,
    ) {
    }

    override fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {}
    override fun preferencesClickCategoryAgree(event: PreferencesClickCategoryAgreeEvent) {}
    override fun preferencesClickCategoryDisagree(event: PreferencesClickCategoryDisagreeEvent) {}
    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {}
    /**
     * This is the same no-op as the agree-to-all-purposes counterpart, so the agree and disagree
     * paths stay symmetric for subclasses.
     */
    override fun preferencesClickDisagreeToAllPurposes(
        event: PreferencesClickDisagreeToAllPurposesEvent,
    ) {
    }

    override fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {}
    override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {}
    override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {}
    /**
     * Resetting all purposes is ignored too. Nothing here caches earlier choices, so there is
     * nothing to clear.
     */
    override fun preferencesClickResetAllPurposes(event: PreferencesClickResetAllPurposesEvent) {}
    override fun preferencesClickSPICategoryAgree(event: PreferencesClickSPICategoryAgreeEvent) {}
    override fun preferencesClickSPICategoryDisagree(event: PreferencesClickSPICategoryDisagreeEvent) {}
    override fun preferencesClickSPIPurposeAgree(event: PreferencesClickSPIPurposeAgreeEvent) {}
    override fun preferencesClickSPIPurposeDisagree(event: PreferencesClickSPIPurposeDisagreeEvent) {}
    /**
     * Saving choices for SPI purposes, for all preferences and for vendors are separate methods. A
     * subclass that tracks saves must override each of them.
     */
    override fun preferencesClickSPIPurposeSaveChoices(event: PreferencesClickSPIPurposeSaveChoicesEvent) {}
    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}
    override fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {}
    override fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {}
    override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}
    override fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {}
    override fun preferencesClickViewSPIPurposes(event: PreferencesClickViewSPIPurposesEvent) {}
    override fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}
    /**
     * Readiness is neither awaited nor signalled here. Code that needs the SDK to be ready has to
     * override this.
     */
    override fun ready(event: ReadyEvent) {}
    /**
     * Showing and hiding the notice and the preferences screens are paired no-ops. Overriding only
     * one method of a pair leaves the other silent.
     */
    override fun showNotice(event: ShowNoticeEvent) {}
    override fun showPreferences(event: ShowPreferencesEvent) {}
    override fun syncDone(event: SyncDoneEvent) {}
    /**
     * Sync success and sync failure both end here with no effect. A subclass that overrides only
     * syncDone will not see failures.
     */
    override fun syncError(event: SyncErrorEvent) {}
}
