/*
 * Gives the current VPN state and a float count of seconds that restarts on each read.
 */
package io.dravoza.dna.core.system;

/**
 * Whether a VPN carries the traffic, and the seconds spent on it since the previous call.
 */
public interface VpnObserver {
    boolean isVpnConnected();

    float getTimeSpentOnVpn();
}
