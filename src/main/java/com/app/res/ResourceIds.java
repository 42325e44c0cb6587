/*
 * Holds fixed tables of integer ids in int arrays, each followed by int constants that name
 * positions in it, so other code can pick an entry by position instead of writing a raw index.
 * Every ATTRS_n_INDEX_k constant equals k and names a position in ATTRS_n only; the same id often
 * sits at different positions in different arrays. Every array lists its ids in strictly ascending
 * order with no repeats. The class has no methods and no state beyond these static finals, so no
 * call order matters. Java inlines the index constants into the classes that use them, so those
 * classes must be recompiled after any change here.
 */
package com.app.res;

/**
 * Attribute id arrays, each followed by the positions of its entries.
 */
public final class ResourceIds {
  /**
   * Eight ids, all with constants. For example, 2130969033 sits at position 3 here, at position 1
   * of ATTRS_4 and at position 4 of ATTRS_15, so ATTRS_1_INDEX_3 gives that id only when used with
   * this array.
   */
  public static final int[] ATTRS_1 = new int[]{16842964, 16843919, 16844096, 2130969033, 2130969062, 2130969337, 2130969338, 2130969666};
  /**
   * Reading ATTRS_1[ATTRS_1_INDEX_0] gives 16842964. The constants 0 to 7 cover all eight entries,
   * so each of them is within the array bounds.
   */
  public static final int ATTRS_1_INDEX_0 = 0;
  public static final int ATTRS_1_INDEX_1 = 1;
  public static final int ATTRS_1_INDEX_2 = 2;
  public static final int ATTRS_1_INDEX_3 = 3;
  public static final int ATTRS_1_INDEX_4 = 4;
  public static final int ATTRS_1_INDEX_5 = 5;
  public static final int ATTRS_1_INDEX_6 = 6;
  public static final int ATTRS_1_INDEX_7 = 7;

  /**
   * Three consecutive ids: positions 0 to 2 give 2130969332, 2130969333 and 2130969334, and each
   * position has its constant below.
   */
  public static final int[] ATTRS_2 = new int[]{2130969332, 2130969333, 2130969334};
  public static final int ATTRS_2_INDEX_0 = 0;
  public static final int ATTRS_2_INDEX_1 = 1;
  public static final int ATTRS_2_INDEX_2 = 2;

  /**
   * Twelve ids with a constant for each position from 0 to 11. Because the order is ascending,
   * inserting an id between 2130968666 and 2130969184 would move positions 6 to 11 up by one, and
   * ATTRS_3_INDEX_6 onward would then name the wrong entries until they were renumbered.
   */
  public static final int[] ATTRS_3 = new int[]{2130968651, 2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130969184, 2130969185, 2130969408, 2130969470, 2130969874, 2130969875};
  public static final int ATTRS_3_INDEX_0 = 0;
  public static final int ATTRS_3_INDEX_1 = 1;
  public static final int ATTRS_3_INDEX_2 = 2;
  public static final int ATTRS_3_INDEX_3 = 3;
  public static final int ATTRS_3_INDEX_4 = 4;
  public static final int ATTRS_3_INDEX_5 = 5;
  public static final int ATTRS_3_INDEX_6 = 6;
  public static final int ATTRS_3_INDEX_7 = 7;
  public static final int ATTRS_3_INDEX_8 = 8;
  public static final int ATTRS_3_INDEX_9 = 9;
  public static final int ATTRS_3_INDEX_10 = 10;
  public static final int ATTRS_3_INDEX_11 = 11;

  /**
   * Twelve ids, all indexed. The last three, 2130969495, 2130969497 and 2130969498, also sit at
   * positions 16 to 18 of ATTRS_6 and 3 to 5 of ATTRS_19, so each array reaches the same id
   * through its own constant.
   */
  public static final int[] ATTRS_4 = new int[]{2130968659, 2130969033, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969173, 2130969459, 2130969495, 2130969497, 2130969498};
  public static final int ATTRS_4_INDEX_0 = 0;
  public static final int ATTRS_4_INDEX_1 = 1;
  public static final int ATTRS_4_INDEX_2 = 2;
  public static final int ATTRS_4_INDEX_3 = 3;
  public static final int ATTRS_4_INDEX_4 = 4;
  public static final int ATTRS_4_INDEX_5 = 5;
  public static final int ATTRS_4_INDEX_6 = 6;
  public static final int ATTRS_4_INDEX_7 = 7;
  public static final int ATTRS_4_INDEX_8 = 8;
  public static final int ATTRS_4_INDEX_9 = 9;
  public static final int ATTRS_4_INDEX_10 = 10;
  public static final int ATTRS_4_INDEX_11 = 11;

  /**
   * Two ids. 16843072 is also at position 1 of ATTRS_7, which declares no constant for that
   * position.
   */
  public static final int[] ATTRS_5 = new int[]{16843072, 2130969220};
  public static final int ATTRS_5_INDEX_0 = 0;
  public static final int ATTRS_5_INDEX_1 = 1;

  /**
   * Twenty-two ids spread over several lines; only their order matters, not the line breaks.
   * Positions 20 and 21 hold 2130969604 and 2130969607, the same pair that makes up ATTRS_28.
   */
  public static final int[] ATTRS_6 = new int[]{
      16843039, 16843040, 16843840, 2130968659, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968691,
      2130968692, 2130968693, 2130969151, 2130969365, 2130969366, 2130969367, 2130969495, 2130969497, 2130969498, 2130969501,
      2130969604, 2130969607};
  /**
   * The constants run from 0 to 20, so the last entry at position 21 (2130969607) has no named
   * position and is reachable only by its number.
   */
  public static final int ATTRS_6_INDEX_0 = 0;
  public static final int ATTRS_6_INDEX_1 = 1;
  public static final int ATTRS_6_INDEX_2 = 2;
  public static final int ATTRS_6_INDEX_3 = 3;
  public static final int ATTRS_6_INDEX_4 = 4;
  public static final int ATTRS_6_INDEX_5 = 5;
  public static final int ATTRS_6_INDEX_6 = 6;
  public static final int ATTRS_6_INDEX_7 = 7;
  public static final int ATTRS_6_INDEX_8 = 8;
  public static final int ATTRS_6_INDEX_9 = 9;
  public static final int ATTRS_6_INDEX_10 = 10;
  public static final int ATTRS_6_INDEX_11 = 11;
  public static final int ATTRS_6_INDEX_12 = 12;
  public static final int ATTRS_6_INDEX_13 = 13;
  public static final int ATTRS_6_INDEX_14 = 14;
  public static final int ATTRS_6_INDEX_15 = 15;
  public static final int ATTRS_6_INDEX_16 = 16;
  public static final int ATTRS_6_INDEX_17 = 17;
  public static final int ATTRS_6_INDEX_18 = 18;
  public static final int ATTRS_6_INDEX_19 = 19;
  public static final int ATTRS_6_INDEX_20 = 20;

  /**
   * Thirteen ids, and only one position is named.
   */
  public static final int[] ATTRS_7 = new int[]{16843071, 16843072, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748, 2130968927, 2130968928, 2130968930, 2130968931, 2130968933};
  /**
   * ATTRS_7[3] is 2130968743. The other twelve positions, including 16843072 at position 1, are
   * reachable only by number.
   */
  public static final int ATTRS_7_INDEX_3 = 3;

  /**
   * Forty-two ids on one line, from 16842804 at position 0 to 2130969773 at position 41. Count
   * entries carefully when editing, because one misplaced value shifts every constant after it.
   */
  public static final int[] ATTRS_8 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968806, 2130968807, 2130968811, 2130968812, 2130968814, 2130968815, 2130968816, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968829, 2130968830, 2130968831, 2130968833, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969047, 2130969171, 2130969192, 2130969196, 2130969567, 2130969604, 2130969607, 2130969623, 2130969762, 2130969773};
  public static final int ATTRS_8_INDEX_0 = 0;
  public static final int ATTRS_8_INDEX_1 = 1;
  public static final int ATTRS_8_INDEX_2 = 2;
  public static final int ATTRS_8_INDEX_3 = 3;
  public static final int ATTRS_8_INDEX_4 = 4;
  public static final int ATTRS_8_INDEX_5 = 5;
  public static final int ATTRS_8_INDEX_6 = 6;
  public static final int ATTRS_8_INDEX_7 = 7;
  public static final int ATTRS_8_INDEX_8 = 8;
  public static final int ATTRS_8_INDEX_9 = 9;
  public static final int ATTRS_8_INDEX_10 = 10;
  public static final int ATTRS_8_INDEX_11 = 11;
  public static final int ATTRS_8_INDEX_12 = 12;
  public static final int ATTRS_8_INDEX_13 = 13;
  public static final int ATTRS_8_INDEX_14 = 14;
  public static final int ATTRS_8_INDEX_15 = 15;
  public static final int ATTRS_8_INDEX_16 = 16;
  public static final int ATTRS_8_INDEX_17 = 17;
  public static final int ATTRS_8_INDEX_18 = 18;
  public static final int ATTRS_8_INDEX_19 = 19;
  public static final int ATTRS_8_INDEX_20 = 20;
  public static final int ATTRS_8_INDEX_21 = 21;
  public static final int ATTRS_8_INDEX_22 = 22;
  public static final int ATTRS_8_INDEX_23 = 23;
  public static final int ATTRS_8_INDEX_24 = 24;
  public static final int ATTRS_8_INDEX_25 = 25;
  public static final int ATTRS_8_INDEX_26 = 26;
  public static final int ATTRS_8_INDEX_27 = 27;
  public static final int ATTRS_8_INDEX_28 = 28;
  public static final int ATTRS_8_INDEX_29 = 29;
  public static final int ATTRS_8_INDEX_30 = 30;
  public static final int ATTRS_8_INDEX_31 = 31;
  public static final int ATTRS_8_INDEX_32 = 32;
  public static final int ATTRS_8_INDEX_33 = 33;
  public static final int ATTRS_8_INDEX_34 = 34;
  public static final int ATTRS_8_INDEX_35 = 35;
  public static final int ATTRS_8_INDEX_36 = 36;
  public static final int ATTRS_8_INDEX_37 = 37;
  /**
   * The numbering jumps from 37 to 39. Position 37 holds 2130969604, position 38 holds 2130969607
   * with no constant, and ATTRS_8_INDEX_39 reaches 2130969623.
   */
  public static final int ATTRS_8_INDEX_39 = 39;
  public static final int ATTRS_8_INDEX_40 = 40;
  public static final int ATTRS_8_INDEX_41 = 41;

  /**
   * Seven ids, all indexed. 2130969601 and 2130969639 are shared with ATTRS_22, where they sit at
   * positions 1 and 2 rather than 4 and 6 as here.
   */
  public static final int[] ATTRS_9 = new int[]{2130968805, 2130968825, 2130968826, 2130968827, 2130969601, 2130969638, 2130969639};
  public static final int ATTRS_9_INDEX_0 = 0;
  public static final int ATTRS_9_INDEX_1 = 1;
  public static final int ATTRS_9_INDEX_2 = 2;
  public static final int ATTRS_9_INDEX_3 = 3;
  public static final int ATTRS_9_INDEX_4 = 4;
  public static final int ATTRS_9_INDEX_5 = 5;
  public static final int ATTRS_9_INDEX_6 = 6;

  /**
   * Two ids with constants 0 and 1.
   */
  public static final int[] ATTRS_10 = new int[]{2130968842, 2130968845};
  public static final int ATTRS_10_INDEX_0 = 0;
  public static final int ATTRS_10_INDEX_1 = 1;

  /**
   * Three ids. 2130969396 at position 1 here is also the only entry of ATTRS_36, where its
   * position is 0.
   */
  public static final int[] ATTRS_11 = new int[]{2130968843, 2130969396, 2130969602};
  public static final int ATTRS_11_INDEX_0 = 0;
  public static final int ATTRS_11_INDEX_1 = 1;
  public static final int ATTRS_11_INDEX_2 = 2;

  /**
   * Twenty-three ids with constants for positions 0 to 22. Positions 4 to 11 hold the unbroken run
   * 2130969064 to 2130969071.
   */
  public static final int[] ATTRS_12 = new int[]{2130968857, 2130968858, 2130968859, 2130968934, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969078, 2130969145, 2130969413, 2130969576, 2130969578, 2130969667, 2130969803, 2130969805, 2130969806, 2130969813, 2130969819};
  public static final int ATTRS_12_INDEX_0 = 0;
  public static final int ATTRS_12_INDEX_1 = 1;
  public static final int ATTRS_12_INDEX_2 = 2;
  public static final int ATTRS_12_INDEX_3 = 3;
  public static final int ATTRS_12_INDEX_4 = 4;
  public static final int ATTRS_12_INDEX_5 = 5;
  public static final int ATTRS_12_INDEX_6 = 6;
  public static final int ATTRS_12_INDEX_7 = 7;
  public static final int ATTRS_12_INDEX_8 = 8;
  public static final int ATTRS_12_INDEX_9 = 9;
  public static final int ATTRS_12_INDEX_10 = 10;
  public static final int ATTRS_12_INDEX_11 = 11;
  public static final int ATTRS_12_INDEX_12 = 12;
  public static final int ATTRS_12_INDEX_13 = 13;
  public static final int ATTRS_12_INDEX_14 = 14;
  public static final int ATTRS_12_INDEX_15 = 15;
  public static final int ATTRS_12_INDEX_16 = 16;
  public static final int ATTRS_12_INDEX_17 = 17;
  public static final int ATTRS_12_INDEX_18 = 18;
  public static final int ATTRS_12_INDEX_19 = 19;
  public static final int ATTRS_12_INDEX_20 = 20;
  public static final int ATTRS_12_INDEX_21 = 21;
  public static final int ATTRS_12_INDEX_22 = 22;

  public static final int[] ATTRS_13 = new int[]{2130969276, 2130969277};
  public static final int ATTRS_13_INDEX_0 = 0;
  public static final int ATTRS_13_INDEX_1 = 1;

  /**
   * Two ids. ATTRS_16 holds only the first one, 2130968683, so both arrays reach that id with
   * index 0.
   */
  public static final int[] ATTRS_14 = new int[]{2130968683, 2130968684};
  public static final int ATTRS_14_INDEX_0 = 0;
  public static final int ATTRS_14_INDEX_1 = 1;

  /**
   * Seventeen ids split over two lines.
   */
  public static final int[] ATTRS_15 = new int[]{
      16842766, 2130968659, 2130968660, 2130968694, 2130969033, 2130969047, 2130969084, 2130969085, 2130969171, 2130969190,
      2130969412, 2130969539, 2130969567, 2130969604, 2130969607, 2130969623, 2130969869};
  public static final int ATTRS_15_INDEX_0 = 0;
  public static final int ATTRS_15_INDEX_1 = 1;
  public static final int ATTRS_15_INDEX_2 = 2;
  public static final int ATTRS_15_INDEX_3 = 3;
  public static final int ATTRS_15_INDEX_4 = 4;
  public static final int ATTRS_15_INDEX_5 = 5;
  public static final int ATTRS_15_INDEX_6 = 6;
  public static final int ATTRS_15_INDEX_7 = 7;
  public static final int ATTRS_15_INDEX_8 = 8;
  public static final int ATTRS_15_INDEX_9 = 9;
  public static final int ATTRS_15_INDEX_10 = 10;
  public static final int ATTRS_15_INDEX_11 = 11;
  public static final int ATTRS_15_INDEX_12 = 12;
  /**
   * The numbering jumps from 12 to 15. Positions 13 and 14 hold 2130969604 and 2130969607 and have
   * no constants; ATTRS_15_INDEX_15 reaches 2130969623 and ATTRS_15_INDEX_16 reaches the last id,
   * 2130969869.
   */
  public static final int ATTRS_15_INDEX_15 = 15;
  public static final int ATTRS_15_INDEX_16 = 16;

  /**
   * A one-entry array whose only valid index is 0; any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] ATTRS_16 = new int[]{2130968683};
  public static final int ATTRS_16_INDEX_0 = 0;

  public static final int[] ATTRS_17 = new int[]{2130969237, 2130969341};
  public static final int ATTRS_17_INDEX_0 = 0;
  public static final int ATTRS_17_INDEX_1 = 1;

  public static final int[] ATTRS_18 = new int[]{16843017, 16843264, 2130969146};
  public static final int ATTRS_18_INDEX_0 = 0;
  public static final int ATTRS_18_INDEX_1 = 1;
  public static final int ATTRS_18_INDEX_2 = 2;

  /**
   * Seven ids, equal to positions 13 to 19 of ATTRS_6, but only positions 3, 4 and 5 have
   * constants.
   */
  public static final int[] ATTRS_19 = new int[]{2130969365, 2130969366, 2130969367, 2130969495, 2130969497, 2130969498, 2130969501};
  /**
   * ATTRS_19[3] is 2130969495, [4] is 2130969497 and [5] is 2130969498. Positions 0 to 2 and 6 are
   * reachable only by number.
   */
  public static final int ATTRS_19_INDEX_3 = 3;
  public static final int ATTRS_19_INDEX_4 = 4;
  public static final int ATTRS_19_INDEX_5 = 5;

  public static final int[] ATTRS_20 = new int[]{16843296, 2130969634, 2130969635};
  public static final int ATTRS_20_INDEX_0 = 0;
  public static final int ATTRS_20_INDEX_1 = 1;
  public static final int ATTRS_20_INDEX_2 = 2;

  /**
   * Twenty-one ids. Positions 1 to 4 hold 16843191 to 16843194, which are also positions 0 to 3 of
   * ATTRS_24.
   */
  public static final int[] ATTRS_21 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968945, 2130969033, 2130969191, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969567, 2130969604, 2130969607, 2130969668, 2130969669};
  public static final int ATTRS_21_INDEX_0 = 0;
  public static final int ATTRS_21_INDEX_1 = 1;
  public static final int ATTRS_21_INDEX_2 = 2;
  public static final int ATTRS_21_INDEX_3 = 3;
  public static final int ATTRS_21_INDEX_4 = 4;
  public static final int ATTRS_21_INDEX_5 = 5;
  public static final int ATTRS_21_INDEX_6 = 6;
  public static final int ATTRS_21_INDEX_7 = 7;
  public static final int ATTRS_21_INDEX_8 = 8;
  public static final int ATTRS_21_INDEX_9 = 9;
  public static final int ATTRS_21_INDEX_10 = 10;
  public static final int ATTRS_21_INDEX_11 = 11;
  public static final int ATTRS_21_INDEX_12 = 12;
  public static final int ATTRS_21_INDEX_13 = 13;
  public static final int ATTRS_21_INDEX_14 = 14;
  public static final int ATTRS_21_INDEX_15 = 15;
  public static final int ATTRS_21_INDEX_16 = 16;
  /**
   * The numbering jumps from 16 to 19. Positions 17 and 18 hold 2130969604 and 2130969607 and have
   * no constants, so ATTRS_21_INDEX_19 and ATTRS_21_INDEX_20 reach 2130969668 and 2130969669.
   */
  public static final int ATTRS_21_INDEX_19 = 19;
  public static final int ATTRS_21_INDEX_20 = 20;

  /**
   * Three ids. The last two are shared with ATTRS_9, at positions 4 and 6 there.
   */
  public static final int[] ATTRS_22 = new int[]{2130968804, 2130969601, 2130969639};
  public static final int ATTRS_22_INDEX_0 = 0;
  public static final int ATTRS_22_INDEX_1 = 1;
  public static final int ATTRS_22_INDEX_2 = 2;

  /**
   * Ten ids. The constants cover positions 1 to 4 and 6 to 9.
   */
  public static final int[] ATTRS_23 = new int[]{
      16843277, 2130968971, 2130968972, 2130968975, 2130968976, 2130969465, 2130969555, 2130969905, 2130969906, 2130969907};
  /**
   * Position 0 (16843277) has no constant, so the first named position gives 2130968971.
   */
  public static final int ATTRS_23_INDEX_1 = 1;
  public static final int ATTRS_23_INDEX_2 = 2;
  public static final int ATTRS_23_INDEX_3 = 3;
  public static final int ATTRS_23_INDEX_4 = 4;
  /**
   * Position 5 (2130969465) has no constant; the numbering resumes at 6, which gives 2130969555.
   */
  public static final int ATTRS_23_INDEX_6 = 6;
  public static final int ATTRS_23_INDEX_7 = 7;
  public static final int ATTRS_23_INDEX_8 = 8;
  public static final int ATTRS_23_INDEX_9 = 9;

  /**
   * Ten ids, all indexed. The last, 2130969243, is also at position 11 of ATTRS_34 and position 25
   * of ATTRS_35.
   */
  public static final int[] ATTRS_24 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969218, 2130969230, 2130969231, 2130969238, 2130969239, 2130969243};
  public static final int ATTRS_24_INDEX_0 = 0;
  public static final int ATTRS_24_INDEX_1 = 1;
  public static final int ATTRS_24_INDEX_2 = 2;
  public static final int ATTRS_24_INDEX_3 = 3;
  public static final int ATTRS_24_INDEX_4 = 4;
  public static final int ATTRS_24_INDEX_5 = 5;
  public static final int ATTRS_24_INDEX_6 = 6;
  public static final int ATTRS_24_INDEX_7 = 7;
  public static final int ATTRS_24_INDEX_8 = 8;
  public static final int ATTRS_24_INDEX_9 = 9;

  /**
   * Thirteen ids, from 16843237 at position 0 to 2130969669 at position 12.
   */
  public static final int[] ATTRS_25 = new int[]{16843237, 2130968745, 2130968806, 2130968808, 2130968809, 2130968810, 2130968811, 2130969567, 2130969604, 2130969607, 2130969662, 2130969668, 2130969669};
  public static final int ATTRS_25_INDEX_0 = 0;
  public static final int ATTRS_25_INDEX_1 = 1;
  public static final int ATTRS_25_INDEX_2 = 2;
  public static final int ATTRS_25_INDEX_3 = 3;
  public static final int ATTRS_25_INDEX_4 = 4;
  public static final int ATTRS_25_INDEX_5 = 5;
  public static final int ATTRS_25_INDEX_6 = 6;
  public static final int ATTRS_25_INDEX_7 = 7;
  /**
   * Positions 8 to 10 (2130969604, 2130969607, 2130969662) have no constants; 11 and 12 reach
   * 2130969668 and 2130969669.
   */
  public static final int ATTRS_25_INDEX_11 = 11;
  public static final int ATTRS_25_INDEX_12 = 12;

  /**
   * Three ids. ATTRS_27 keeps the first and last and drops the middle one, so index 1 gives
   * 2130968798 here but 2130969870 there.
   */
  public static final int[] ATTRS_26 = new int[]{2130968732, 2130968798, 2130969870};
  public static final int ATTRS_26_INDEX_0 = 0;
  public static final int ATTRS_26_INDEX_1 = 1;
  public static final int ATTRS_26_INDEX_2 = 2;

  public static final int[] ATTRS_27 = new int[]{2130968732, 2130969870};
  public static final int ATTRS_27_INDEX_0 = 0;
  public static final int ATTRS_27_INDEX_1 = 1;

  /**
   * Only the two ids 2130969604 and 2130969607, both with constants. 2130969604 also appears in
   * several of the larger arrays here, at a different position in each.
   */
  public static final int[] ATTRS_28 = new int[]{2130969604, 2130969607};
  public static final int ATTRS_28_INDEX_0 = 0;
  public static final int ATTRS_28_INDEX_1 = 1;

  /**
   * Three ids. ATTRS_30 has the same 16844159 and 2130969340 at positions 1 and 2 but a different
   * id at position 0.
   */
  public static final int[] ATTRS_29 = new int[]{16843958, 16844159, 2130969340};
  public static final int ATTRS_29_INDEX_0 = 0;
  public static final int ATTRS_29_INDEX_1 = 1;
  public static final int ATTRS_29_INDEX_2 = 2;

  /**
   * Three ids. The first, 16842804, is also position 0 of ATTRS_8 and ATTRS_45.
   */
  public static final int[] ATTRS_30 = new int[]{16842804, 16844159, 2130969340};
  public static final int ATTRS_30_INDEX_0 = 0;
  public static final int ATTRS_30_INDEX_1 = 1;
  public static final int ATTRS_30_INDEX_2 = 2;

  public static final int[] ATTRS_31 = new int[]{2130968844, 2130969246};
  public static final int ATTRS_31_INDEX_0 = 0;
  public static final int ATTRS_31_INDEX_1 = 1;

  /**
   * Five ids, all indexed. 2130969459 at position 2 here is at position 8 of ATTRS_4.
   */
  public static final int[] ATTRS_32 = new int[]{2130969360, 2130969362, 2130969459, 2130969677, 2130969804};
  public static final int ATTRS_32_INDEX_0 = 0;
  public static final int ATTRS_32_INDEX_1 = 1;
  public static final int ATTRS_32_INDEX_2 = 2;
  public static final int ATTRS_32_INDEX_3 = 3;
  public static final int ATTRS_32_INDEX_4 = 4;

  /**
   * Five ids, all indexed. The last, 2130969604, sits at position 4 here.
   */
  public static final int[] ATTRS_33 = new int[]{16843093, 16843097, 16843173, 2130969364, 2130969604};
  public static final int ATTRS_33_INDEX_0 = 0;
  public static final int ATTRS_33_INDEX_1 = 1;
  public static final int ATTRS_33_INDEX_2 = 2;
  public static final int ATTRS_33_INDEX_3 = 3;
  public static final int ATTRS_33_INDEX_4 = 4;

  /**
   * Fourteen ids, all indexed. Like ATTRS_4, it has 2130968659 at position 0 and 2130969033 at
   * position 1.
   */
  public static final int[] ATTRS_34 = new int[]{2130968659, 2130969033, 2130969216, 2130969217, 2130969222, 2130969223, 2130969227, 2130969228, 2130969229, 2130969241, 2130969242, 2130969243, 2130969251, 2130969419};
  public static final int ATTRS_34_INDEX_0 = 0;
  public static final int ATTRS_34_INDEX_1 = 1;
  public static final int ATTRS_34_INDEX_2 = 2;
  public static final int ATTRS_34_INDEX_3 = 3;
  public static final int ATTRS_34_INDEX_4 = 4;
  public static final int ATTRS_34_INDEX_5 = 5;
  public static final int ATTRS_34_INDEX_6 = 6;
  public static final int ATTRS_34_INDEX_7 = 7;
  public static final int ATTRS_34_INDEX_8 = 8;
  public static final int ATTRS_34_INDEX_9 = 9;
  public static final int ATTRS_34_INDEX_10 = 10;
  public static final int ATTRS_34_INDEX_11 = 11;
  public static final int ATTRS_34_INDEX_12 = 12;
  public static final int ATTRS_34_INDEX_13 = 13;

  /**
   * Thirty-five ids on one line. The constants cover positions 0 to 27 and 30 to 34.
   */
  public static final int[] ATTRS_35 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968697, 2130968992, 2130968993, 2130969011, 2130969033, 2130969161, 2130969217, 2130969219, 2130969221, 2130969222, 2130969223, 2130969224, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969240, 2130969243, 2130969244, 2130969419, 2130969604, 2130969607, 2130969671, 2130969672, 2130969673, 2130969674, 2130969827};
  public static final int ATTRS_35_INDEX_0 = 0;
  public static final int ATTRS_35_INDEX_1 = 1;
  public static final int ATTRS_35_INDEX_2 = 2;
  public static final int ATTRS_35_INDEX_3 = 3;
  public static final int ATTRS_35_INDEX_4 = 4;
  public static final int ATTRS_35_INDEX_5 = 5;
  public static final int ATTRS_35_INDEX_6 = 6;
  public static final int ATTRS_35_INDEX_7 = 7;
  public static final int ATTRS_35_INDEX_8 = 8;
  public static final int ATTRS_35_INDEX_9 = 9;
  public static final int ATTRS_35_INDEX_10 = 10;
  public static final int ATTRS_35_INDEX_11 = 11;
  public static final int ATTRS_35_INDEX_12 = 12;
  public static final int ATTRS_35_INDEX_13 = 13;
  public static final int ATTRS_35_INDEX_14 = 14;
  public static final int ATTRS_35_INDEX_15 = 15;
  public static final int ATTRS_35_INDEX_16 = 16;
  public static final int ATTRS_35_INDEX_17 = 17;
  public static final int ATTRS_35_INDEX_18 = 18;
  public static final int ATTRS_35_INDEX_19 = 19;
  public static final int ATTRS_35_INDEX_20 = 20;
  public static final int ATTRS_35_INDEX_21 = 21;
  public static final int ATTRS_35_INDEX_22 = 22;
  public static final int ATTRS_35_INDEX_23 = 23;
  public static final int ATTRS_35_INDEX_24 = 24;
  public static final int ATTRS_35_INDEX_25 = 25;
  public static final int ATTRS_35_INDEX_26 = 26;
  public static final int ATTRS_35_INDEX_27 = 27;
  /**
   * The numbering jumps from 27 to 30. Positions 28 and 29 hold 2130969604 and 2130969607 and have
   * no constants; ATTRS_35_INDEX_30 reaches 2130969671.
   */
  public static final int ATTRS_35_INDEX_30 = 30;
  public static final int ATTRS_35_INDEX_31 = 31;
  public static final int ATTRS_35_INDEX_32 = 32;
  public static final int ATTRS_35_INDEX_33 = 33;
  public static final int ATTRS_35_INDEX_34 = 34;

  /**
   * One entry, reached with index 0; the same id is at position 1 of ATTRS_11.
   */
  public static final int[] ATTRS_36 = new int[]{2130969396};
  public static final int ATTRS_36_INDEX_0 = 0;

  /**
   * One entry; only index 0 is valid.
   */
  public static final int[] ATTRS_37 = new int[]{2130969212};
  public static final int ATTRS_37_INDEX_0 = 0;

  /**
   * One entry; only index 0 is valid.
   */
  public static final int[] ATTRS_38 = new int[]{2130968690};
  public static final int ATTRS_38_INDEX_0 = 0;

  /**
   * Ten ids, all indexed. The run skips 2130968945 between positions 4 and 5; that id is at
   * position 8 of ATTRS_21.
   */
  public static final int[] ATTRS_39 = new int[]{2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950};
  public static final int ATTRS_39_INDEX_0 = 0;
  public static final int ATTRS_39_INDEX_1 = 1;
  public static final int ATTRS_39_INDEX_2 = 2;
  public static final int ATTRS_39_INDEX_3 = 3;
  public static final int ATTRS_39_INDEX_4 = 4;
  public static final int ATTRS_39_INDEX_5 = 5;
  public static final int ATTRS_39_INDEX_6 = 6;
  public static final int ATTRS_39_INDEX_7 = 7;
  public static final int ATTRS_39_INDEX_8 = 8;
  public static final int ATTRS_39_INDEX_9 = 9;

  /**
   * Eight ids, all indexed. 2130969033 sits at position 6 here, unlike its position in ATTRS_1,
   * ATTRS_4 or ATTRS_34.
   */
  public static final int[] ATTRS_40 = new int[]{16843039, 2130968612, 2130968632, 2130968656, 2130968659, 2130968660, 2130969033, 2130969406};
  public static final int ATTRS_40_INDEX_0 = 0;
  public static final int ATTRS_40_INDEX_1 = 1;
  public static final int ATTRS_40_INDEX_2 = 2;
  public static final int ATTRS_40_INDEX_3 = 3;
  public static final int ATTRS_40_INDEX_4 = 4;
  public static final int ATTRS_40_INDEX_5 = 5;
  public static final int ATTRS_40_INDEX_6 = 6;
  public static final int ATTRS_40_INDEX_7 = 7;

  /**
   * Twenty-six ids: positions 0 to 21 hold the run 2130969689 to 2130969710, and positions 22 to
   * 25 hold 2130969712, 2130969714, 2130969715 and 2130969716, so a position here is not the id
   * minus a fixed offset.
   */
  public static final int[] ATTRS_41 = new int[]{2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969712, 2130969714, 2130969715, 2130969716};
  public static final int ATTRS_41_INDEX_0 = 0;
  public static final int ATTRS_41_INDEX_1 = 1;
  public static final int ATTRS_41_INDEX_2 = 2;
  public static final int ATTRS_41_INDEX_3 = 3;
  public static final int ATTRS_41_INDEX_4 = 4;
  public static final int ATTRS_41_INDEX_5 = 5;
  public static final int ATTRS_41_INDEX_6 = 6;
  public static final int ATTRS_41_INDEX_7 = 7;
  public static final int ATTRS_41_INDEX_8 = 8;
  public static final int ATTRS_41_INDEX_9 = 9;
  public static final int ATTRS_41_INDEX_10 = 10;
  public static final int ATTRS_41_INDEX_11 = 11;
  public static final int ATTRS_41_INDEX_12 = 12;
  public static final int ATTRS_41_INDEX_13 = 13;
  public static final int ATTRS_41_INDEX_14 = 14;
  public static final int ATTRS_41_INDEX_15 = 15;
  public static final int ATTRS_41_INDEX_16 = 16;
  public static final int ATTRS_41_INDEX_17 = 17;
  public static final int ATTRS_41_INDEX_18 = 18;
  public static final int ATTRS_41_INDEX_19 = 19;
  public static final int ATTRS_41_INDEX_20 = 20;
  public static final int ATTRS_41_INDEX_21 = 21;
  public static final int ATTRS_41_INDEX_22 = 22;
  public static final int ATTRS_41_INDEX_23 = 23;
  public static final int ATTRS_41_INDEX_24 = 24;
  public static final int ATTRS_41_INDEX_25 = 25;

  /**
   * Sixteen ids. Positions 0 and 3 hold 16842901 and 16842904, which sit at positions 1 and 2 of
   * ATTRS_8.
   */
  public static final int[] ATTRS_42 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969134, 2130969143, 2130969721, 2130969772};
  public static final int ATTRS_42_INDEX_0 = 0;
  public static final int ATTRS_42_INDEX_1 = 1;
  public static final int ATTRS_42_INDEX_2 = 2;
  public static final int ATTRS_42_INDEX_3 = 3;
  public static final int ATTRS_42_INDEX_4 = 4;
  public static final int ATTRS_42_INDEX_5 = 5;
  public static final int ATTRS_42_INDEX_6 = 6;
  public static final int ATTRS_42_INDEX_7 = 7;
  public static final int ATTRS_42_INDEX_8 = 8;
  public static final int ATTRS_42_INDEX_9 = 9;
  public static final int ATTRS_42_INDEX_10 = 10;
  /**
   * Positions 11 (16844165), 13 (2130969143) and 15 (2130969772) have no constants.
   * ATTRS_42_INDEX_12 reaches 2130969134 and ATTRS_42_INDEX_14 reaches 2130969721.
   */
  public static final int ATTRS_42_INDEX_12 = 12;
  public static final int ATTRS_42_INDEX_14 = 14;

  /**
   * One entry; only index 0 is valid.
   */
  public static final int[] ATTRS_43 = new int[]{2130969766};
  public static final int ATTRS_43_INDEX_0 = 0;

  /**
   * Sixty-seven ids, the largest array here, laid out over several lines; only the order of the
   * values matters.
   */
  public static final int[] ATTRS_44 = new int[]{
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968701, 2130968702,
      2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710,
      2130968711, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130969039,
      2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969048, 2130969049, 2130969050,
      2130969051, 2130969052, 2130969053, 2130969054, 2130969063, 2130969166, 2130969167, 2130969168,
      2130969169, 2130969177, 2130969178, 2130969179, 2130969180, 2130969511, 2130969512, 2130969513,
      2130969514, 2130969515, 2130969526, 2130969527, 2130969528, 2130969535, 2130969536, 2130969537,
      2130969604, 2130969607, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969681,
      2130969682, 2130969683};
  public static final int ATTRS_44_INDEX_0 = 0;
  public static final int ATTRS_44_INDEX_1 = 1;
  public static final int ATTRS_44_INDEX_2 = 2;
  public static final int ATTRS_44_INDEX_3 = 3;
  public static final int ATTRS_44_INDEX_4 = 4;
  public static final int ATTRS_44_INDEX_5 = 5;
  public static final int ATTRS_44_INDEX_6 = 6;
  public static final int ATTRS_44_INDEX_7 = 7;
  public static final int ATTRS_44_INDEX_8 = 8;
  public static final int ATTRS_44_INDEX_9 = 9;
  public static final int ATTRS_44_INDEX_10 = 10;
  public static final int ATTRS_44_INDEX_11 = 11;
  public static final int ATTRS_44_INDEX_12 = 12;
  public static final int ATTRS_44_INDEX_13 = 13;
  public static final int ATTRS_44_INDEX_14 = 14;
  public static final int ATTRS_44_INDEX_15 = 15;
  public static final int ATTRS_44_INDEX_16 = 16;
  public static final int ATTRS_44_INDEX_17 = 17;
  public static final int ATTRS_44_INDEX_18 = 18;
  public static final int ATTRS_44_INDEX_19 = 19;
  public static final int ATTRS_44_INDEX_20 = 20;
  public static final int ATTRS_44_INDEX_21 = 21;
  public static final int ATTRS_44_INDEX_22 = 22;
  public static final int ATTRS_44_INDEX_23 = 23;
  public static final int ATTRS_44_INDEX_24 = 24;
  public static final int ATTRS_44_INDEX_25 = 25;
  public static final int ATTRS_44_INDEX_26 = 26;
  public static final int ATTRS_44_INDEX_27 = 27;
  public static final int ATTRS_44_INDEX_28 = 28;
  public static final int ATTRS_44_INDEX_29 = 29;
  public static final int ATTRS_44_INDEX_30 = 30;
  public static final int ATTRS_44_INDEX_31 = 31;
  public static final int ATTRS_44_INDEX_32 = 32;
  public static final int ATTRS_44_INDEX_33 = 33;
  public static final int ATTRS_44_INDEX_34 = 34;
  public static final int ATTRS_44_INDEX_35 = 35;
  public static final int ATTRS_44_INDEX_36 = 36;
  public static final int ATTRS_44_INDEX_37 = 37;
  public static final int ATTRS_44_INDEX_38 = 38;
  public static final int ATTRS_44_INDEX_39 = 39;
  public static final int ATTRS_44_INDEX_40 = 40;
  public static final int ATTRS_44_INDEX_41 = 41;
  public static final int ATTRS_44_INDEX_42 = 42;
  public static final int ATTRS_44_INDEX_43 = 43;
  public static final int ATTRS_44_INDEX_44 = 44;
  public static final int ATTRS_44_INDEX_45 = 45;
  public static final int ATTRS_44_INDEX_46 = 46;
  public static final int ATTRS_44_INDEX_47 = 47;
  public static final int ATTRS_44_INDEX_48 = 48;
  public static final int ATTRS_44_INDEX_49 = 49;
  public static final int ATTRS_44_INDEX_50 = 50;
  public static final int ATTRS_44_INDEX_51 = 51;
  public static final int ATTRS_44_INDEX_52 = 52;
  public static final int ATTRS_44_INDEX_53 = 53;
  public static final int ATTRS_44_INDEX_54 = 54;
  public static final int ATTRS_44_INDEX_55 = 55;
  public static final int ATTRS_44_INDEX_56 = 56;
  /**
   * The numbering jumps from 56 to 59. Positions 57 and 58 hold 2130969604 and 2130969607 and have
   * no constants; ATTRS_44_INDEX_59 reaches 2130969654.
   */
  public static final int ATTRS_44_INDEX_59 = 59;
  public static final int ATTRS_44_INDEX_60 = 60;
  public static final int ATTRS_44_INDEX_61 = 61;
  public static final int ATTRS_44_INDEX_62 = 62;
  public static final int ATTRS_44_INDEX_63 = 63;
  public static final int ATTRS_44_INDEX_64 = 64;
  public static final int ATTRS_44_INDEX_65 = 65;
  public static final int ATTRS_44_INDEX_66 = 66;

  /**
   * Three ids, all indexed, closing the class. 16842804 at position 0 is also the first entry of
   * ATTRS_8 and ATTRS_30.
   */
  public static final int[] ATTRS_45 = new int[]{16842804, 2130969045, 2130969046};
  public static final int ATTRS_45_INDEX_0 = 0;
  public static final int ATTRS_45_INDEX_1 = 1;
  public static final int ATTRS_45_INDEX_2 = 2;
}
