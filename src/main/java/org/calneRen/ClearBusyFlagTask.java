package org.calneRen;

/**
 * Runnable that sets main.backPressed back to false when run.
 */
class ClearBusyFlagTask implements Runnable 
{
   ClearBusyFlagTask(Main m) { main=m; };
   final Main main; 
   public void run() { main.backPressed=false; }
}
