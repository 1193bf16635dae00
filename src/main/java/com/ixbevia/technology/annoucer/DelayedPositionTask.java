/*
 * A Runnable that calls AppMainScreen.selectPosition with the position captured at construction,
 * so a selection can be posted and carried out later.
 */
package com.ixbevia.technology.annoucer;

class DelayedPositionTask implements Runnable {

	final AppMainScreen owner;
	final int position;

	DelayedPositionTask(AppMainScreen owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		owner.selectPosition(position);
	}
}
