/*
 * One int constant: 0x7F040000, as its name reads, is 2130968576.
 */
package org.calneRen;

public final class MenuResources
{
public static final int RES_7F040000 = 2130968576;
}
