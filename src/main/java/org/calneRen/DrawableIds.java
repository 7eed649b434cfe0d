package org.calneRen;

/**
 * Holds 26 integer drawable ids, icon0 to icon25. Each value is one more than the value before it.
 */
public final class DrawableIds {

   public static final int icon0 = 0x7f020000;
   public static final int icon1 = 0x7f020001;
   public static final int icon2 = 0x7f020002;
   public static final int icon3 = 0x7f020003;
   public static final int icon4 = 0x7f020004;
   public static final int icon5 = 0x7f020005;
   public static final int icon6 = 0x7f020006;
   public static final int icon7 = 0x7f020007;
   public static final int icon8 = 0x7f020008;
   public static final int icon9 = 0x7f020009;
   /**
    * The values go up in hexadecimal, so icon10, which follows icon9, is 0x7f02000a.
    */
   public static final int icon10 = 0x7f02000a;
   public static final int icon11 = 0x7f02000b;
   public static final int icon12 = 0x7f02000c;
   public static final int icon13 = 0x7f02000d;
   public static final int icon14 = 0x7f02000e;
   public static final int icon15 = 0x7f02000f;
   public static final int icon16 = 0x7f020010;
   public static final int icon17 = 0x7f020011;
   public static final int icon18 = 0x7f020012;
   public static final int icon19 = 0x7f020013;
   public static final int icon20 = 0x7f020014;
   public static final int icon21 = 0x7f020015;
   public static final int icon22 = 0x7f020016;
   public static final int icon23 = 0x7f020017;
   public static final int icon24 = 0x7f020018;
   public static final int icon25 = 0x7f020019;

}
