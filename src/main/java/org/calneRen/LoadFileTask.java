/*
 * A Runnable that starts a new CommandTask with the single argument "loadfile" each time it runs.
 */
package org.calneRen;

class LoadFileTask implements Runnable 
{
   LoadFileTask(Main m) { main=m; };
   final Main main; 
   public void run() 
   { 
   new CommandTask(main).execute("loadfile");
   }
}
