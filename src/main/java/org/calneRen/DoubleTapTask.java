package org.calneRen;

class DoubleTapTask implements Runnable {

	final GestureListener owner;

	DoubleTapTask(GestureListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// TouchHandler writes and sends the shared event under its lock: holding it here keeps a
		// touch from writing its Action between the two lines below.
		synchronized (owner.event) {
			send();
		}
	}

	void send() {
		// Overwrites the Action set by TouchHandler with 3 before passing the shared event.
		owner.event.Action = 3;
		owner.cad.TouchEvent(owner.event);
	}
}
