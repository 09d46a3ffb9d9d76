/*
 * Holds fixed arrays of attribute resource ids, with named positions into some of them. A caller
 * passes an array to a styled-attribute lookup and then reads each result back by index instead of
 * by a raw offset. Only ATTRS_A, ATTRS_H and ATTRS_K have index constants.
 */
package app.attrs;

// Attribute id arrays and the indexes into them used for styled attribute lookups
public final class StyleableAttrs {
    //android.R.attr
    public static final int[] ATTRS_A = new int[]{
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d};
    /**
     * Each index is the position of an id in ATTRS_A, and lookup results come back in array order.
     * Reordering the array without renumbering these constants would read the wrong values.
     * ATTRS_U holds the same six ids in the same order, so these positions match it as well.
     */
    public static final int ATTRS_INDEX_0 = 0;
    public static final int ATTRS_INDEX_1 = 1;
    public static final int ATTRS_INDEX_2 = 2;
    public static final int ATTRS_INDEX_3 = 3;
    public static final int ATTRS_INDEX_4 = 4;
    public static final int ATTRS_INDEX_5 = 5;
    //android.R.attr
    public static final int[] ATTRS_H = new int[]{
            0x010100d0,
            0x01010199};
    /**
     * Positions into ATTRS_H. Index 1 points at the id that also opens ATTRS_K and is the sole
     * entry of ATTRS_V.
     */
    public static final int ATTRS_H_INDEX_0 = 0;
    public static final int ATTRS_H_INDEX_1 = 1;
    //android.R.attr
    public static final int[] ATTRS_K = new int[]{
            0x01010199,
            0x01010449,
            0x0101044a,
            0x0101044b};
    /**
     * Positions into ATTRS_K, numbered in array order from zero to three.
     */
    public static final int ATTRS_K_INDEX_0 = 0;
    public static final int ATTRS_K_INDEX_1 = 1;
    public static final int ATTRS_K_INDEX_2 = 2;
    public static final int ATTRS_K_INDEX_3 = 3;
    /**
     * ATTRS_P through ATTRS_V have no index constants, so readers must use raw positions that
     * follow each array's order. ATTRS_P and ATTRS_T both begin with the same id.
     */
    public static final int[] ATTRS_P = new int[]{
            0x010101a5,
            0x0101031f,
            0x01010647,
            0x7f04002a,
            0x7f0400dd};
    public static final int[] ATTRS_Q = new int[]{
            0x7f0400c1,
            0x7f0400c2,
            0x7f0400c3,
            0x7f0400c4,
            0x7f0400c5,
            0x7f0400c6,
            0x7f0400c7};
    public static final int[] ATTRS_R = new int[]{
            0x01010532,
            0x01010533,
            0x0101053f,
            0x0101056f,
            0x01010570,
            0x7f0400bf,
            0x7f0400c8,
            0x7f0400c9,
            0x7f0400ca,
            0x7f040196};
    public static final int[] ATTRS_S = new int[]{
            0x0101019d,
            0x0101019e,
            0x010101a1,
            0x010101a2,
            0x010101a3,
            0x010101a4,
            0x01010201,
            0x0101020b,
            0x01010510,
            0x01010511,
            0x01010512,
            0x01010513};
    public static final int[] ATTRS_T = new int[]{
            0x010101a5,
            0x01010514};
    //android.R.attr
    public static final int[] ATTRS_U = new int[]{
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d};
    /**
     * This array has a single entry, so zero is the only valid result index.
     */
    public static final int[] ATTRS_V = new int[]{
            0x01010199};
}
