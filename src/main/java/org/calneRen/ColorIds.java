package org.calneRen;

/**
 * Holds three integer color ids whose values are consecutive.
 */
public final class ColorIds {

   public static final int firstColorId = 0x7f050000;
   public static final int secondColorId = 0x7f050001;
   public static final int thirdColorId = 0x7f050002;

}
