package org.calneRen;

/**
 * Holds one fixed integer string id, set to a constant value.
 */
public final class StringIds {

   public static final int firstStringId = 0x7f060000;

}
