// Stand-in for NPAW Youbora lib6 (not served here): an adapter watching one player and reporting
// its views; here the reports go to YouboraLog.
package com.npaw.youbora.lib6.adapter;

import com.npaw.youbora.lib6.YouboraLog;

import java.util.Map;

public class PlayerAdapter<T> {
    protected T player;
    private boolean started = false;

    public PlayerAdapter(T player) { this.player = player; }

    public T getPlayer() { return player; }

    public boolean isStarted() { return started; }

    public void fireStart() {
        if (!started) {
            started = true;
            YouboraLog.debug("start");
        }
    }

    public void fireStop() {
        if (started) {
            started = false;
            YouboraLog.debug("stop");
        }
    }

    public void fireEvent(String name, Map<String, String> dimensions, Map<String, Long> values) {
        YouboraLog.debug("event " + name + " " + dimensions + " " + values);
    }
}
