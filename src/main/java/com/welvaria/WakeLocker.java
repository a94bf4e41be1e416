/*
 * Keeps one partial wake lock in a static field: acquire first releases any lock still held, and
 * release frees and clears it, so a second release does nothing.
 */
package com.welvaria;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds a wake lock while a push message is handled.
 */
public abstract class WakeLocker {

	private static PowerManager.WakeLock wakeLock;

	public static void acquire(Context context) {
		if (wakeLock != null) {
			wakeLock.release();
		}
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "welvaria:WakeLock");
		wakeLock.acquire();
	}

	public static void release() {
		if (wakeLock != null) {
			wakeLock.release();
		}
		wakeLock = null;
	}
}
