/*
 * A Runnable that CadGlView queues onto its render thread on each touch; it keeps a reference to
 * that view.
 */
package org.calneRen;

class QueuedEventTask implements Runnable 
{
    final CadGlView view;

    QueuedEventTask(CadGlView view) {
        this.view = view;
    }

    public void run() {
    }
}
