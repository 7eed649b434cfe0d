/*
 * Three int constants, each equal to the hex number in its name; 0x7F0A0000 is 2131361792.
 */
package org.calneRen;

public final class AnimResources
{
public static final int RES_7F0A0000 = 2131361792;
public static final int RES_7F0A0001 = 2131361793;
public static final int RES_7F0A0002 = 2131361794;
}
