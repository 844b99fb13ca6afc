// Stand-in for NPAW Youbora lib6 (not served here): the plugin holding the options and the
// player/ads adapters; its reports go to YouboraLog.
package com.npaw.youbora.lib6.plugin;

import android.app.Activity;
import android.content.Context;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.adapter.AdAdapter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

public class Plugin {
    private final Options options;
    private final Context context;
    private PlayerAdapter adapter;
    private AdAdapter adsAdapter;
    private Activity activity;

    public Plugin(Options options, Context context) {
        this.options = options != null ? options : new Options();
        this.context = context;
    }

    public Options getOptions() { return options; }

    public PlayerAdapter getAdapter() { return adapter; }

    public void setAdapter(PlayerAdapter adapter) {
        removeAdapter();
        this.adapter = adapter;
    }

    public AdAdapter getAdsAdapter() { return adsAdapter; }

    public void setAdsAdapter(AdAdapter adsAdapter) { this.adsAdapter = adsAdapter; }

    public void removeAdapter() {
        if (adapter != null) adapter.fireStop();
        adapter = null;
    }

    public void removeAdsAdapter() {
        if (adsAdapter != null) adsAdapter.fireStop();
        adsAdapter = null;
    }

    public Activity getActivity() { return activity; }

    public void setActivity(Activity activity) { this.activity = activity; }

    /**
     * This stub gives a fixed null, while the real Youbora plugin asks its adapter for the player
     * name and version.
     */
    public String getPlayerName() { return null; }

    public String getPlayerVersion() { return null; }

    public long getSeekDuration() { return 0L; }

    public boolean isStarted() { return adapter != null && adapter.isStarted(); }

    public void fireInit() { YouboraLog.debug("init " + options.contentId); }

    public void fireStart() { if (adapter != null) adapter.fireStart(); }

    public void fireStop() { if (adapter != null) adapter.fireStop(); }

    public void fireOfflineEvents() { YouboraLog.debug("offline events"); }

    /**
     * This stub only logs the error, while the real Youbora plugin reports it to its service.
     */
    public void fireError(String code, String message, String metadata) {
        YouboraLog.debug("error " + code + " " + message + " " + metadata);
    }

    public void fireFatalError(String code, String message, String metadata, Exception exception) {
        YouboraLog.debug("fatal error " + code + " " + message + " " + metadata);
        fireStop();
    }
}
