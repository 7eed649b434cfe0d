package org.calneRen;

/**
 * Holds three integer view ids whose values are consecutive.
 */
public final class ViewIds {

   public static final int firstId = 0x7f080000;
   public static final int secondId = 0x7f080001;
   public static final int thirdId = 0x7f080002;

}
