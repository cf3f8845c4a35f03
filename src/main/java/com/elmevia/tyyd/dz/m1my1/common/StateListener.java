/*
 * Callback interface that receives a single boolean flag naming the online state.
 */
package com.elmevia.tyyd.dz.m1my1.common;

public interface StateListener {
    public void onStateChanged(boolean isOnline);
}
