/*
 * Holds one compile-time boolean set to true, which is inlined wherever it is read.
 */
package org.calneRen;

public final class BuildFlags {
  public static final boolean enabled = true;
}
