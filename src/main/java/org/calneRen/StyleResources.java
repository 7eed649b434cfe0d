/*
 * Two int constants equal to the hex numbers in their names, 2131296256 and 2131296257.
 */
package org.calneRen;

public final class StyleResources
{
public static final int RES_7F090000 = 2131296256;
public static final int RES_7F090001 = 2131296257;
}
