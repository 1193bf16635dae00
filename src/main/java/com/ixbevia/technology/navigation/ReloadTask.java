/*
 * A Runnable that calls syncState on the owner's drawer toggle, so the indicator matches the
 * drawer's current state once the posted task runs.
 */
package com.ixbevia.technology.navigation;

class ReloadTask implements Runnable {

	final NavigationFragment owner;

	ReloadTask(NavigationFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.drawerToggle.syncState();
	}
}
