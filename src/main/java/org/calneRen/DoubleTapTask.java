package org.calneRen;

class DoubleTapTask implements Runnable {

	final GestureListener owner;

	DoubleTapTask(GestureListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Overwrites the Action set by TouchHandler with 3 before passing the shared event.
		owner.event.Action = 3;
		owner.cad.TouchEvent(owner.event);
	}
}
