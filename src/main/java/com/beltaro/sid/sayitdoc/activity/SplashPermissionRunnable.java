/*
 * Decides the splash screen's next step. On API 23 or higher, if any of the read-contacts,
 * write-contacts or overlay checks fails, it requests contact permissions. Otherwise, including on
 * any version below API 23, it calls navigateNext.
 */
package com.beltaro.sid.sayitdoc.activity;

import android.os.Build;

class SplashPermissionRunnable implements Runnable {
	final SaplseSacreenActivity activity;

	SplashPermissionRunnable(SaplseSacreenActivity activityInstance) {
		this.activity = activityInstance;
	}

	@Override
	public void run() {
		boolean hasAllPermissions = Build.VERSION.SDK_INT >= 23
				&& (!activity.hasReadContactsPermission()
				|| !activity.hasWriteContactsPermission()
				|| !activity.hasOverlayPermission());

		if (hasAllPermissions) {
			activity.requestContactPermissions();
		} else {
			activity.navigateNext();
		}
	}
}
