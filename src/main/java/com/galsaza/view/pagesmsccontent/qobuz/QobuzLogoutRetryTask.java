/*
 * Shows the logged-out dialog for a fragment when mainHandler runs this task.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

final class QobuzLogoutRetryTask implements Runnable {

	final QobuzFragment fragment;

	QobuzLogoutRetryTask(QobuzFragment qobuzfragment) {
		fragment = qobuzfragment;
	}

	@Override
	public void run() {
		QobuzFragment.showLogoutDialog(fragment);
	}
}
