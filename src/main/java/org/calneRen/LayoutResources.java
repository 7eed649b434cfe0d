/*
 * Holds 19 int constants with suffixes 0000 through 0012 in ascending order. Each is valued at the
 * hex number in its name, starting from the base 2130903040.
 */
package org.calneRen;

public final class LayoutResources
{
public static final int RES_7F030000 = 2130903040;
public static final int RES_7F030001 = 2130903041;
public static final int RES_7F030002 = 2130903042;
public static final int RES_7F030003 = 2130903043;
public static final int RES_7F030004 = 2130903044;
public static final int RES_7F030005 = 2130903045;
public static final int RES_7F030006 = 2130903046;
public static final int RES_7F030007 = 2130903047;
public static final int RES_7F030008 = 2130903048;
public static final int RES_7F030009 = 2130903049;
/**
 * 0x0A is 10, so the base plus 10 gives 2130903050.
 */
public static final int RES_7F03000A = 2130903050;
public static final int RES_7F03000B = 2130903051;
public static final int RES_7F03000C = 2130903052;
public static final int RES_7F03000D = 2130903053;
public static final int RES_7F03000E = 2130903054;
public static final int RES_7F03000F = 2130903055;
public static final int RES_7F030010 = 2130903056;
public static final int RES_7F030011 = 2130903057;
/**
 * The last suffix, 0x12, is 18 and gives 2130903058.
 */
public static final int RES_7F030012 = 2130903058;
}
