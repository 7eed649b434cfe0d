/*
 * A Runnable that sets Main.backPressed back to false when it runs.
 */
package org.calneRen;

class ClearBackPressedTask implements Runnable 
{
   ClearBackPressedTask(Main m) { main=m; };
   final Main main; 
   public void run() { main.backPressed=false; }
}
