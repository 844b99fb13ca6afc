// Stand-in for NPAW Youbora lib6 (not served here): the adapter of an ads player.
package com.npaw.youbora.lib6.adapter;

public class AdAdapter<T> extends PlayerAdapter<T> {
    public AdAdapter(T player) { super(player); }
}
