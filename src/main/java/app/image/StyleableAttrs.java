/*
 * Groups four fixed arrays of int constants as public static fields of a final class that cannot
 * be subclassed or given instance state.
 */
package app.image;

public final class StyleableAttrs {

    public static final int[] attrsFirst = {
            2130968826,
            2130968827,
            2130968966,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969214
    };

    public static final int[] lottieTabView = {
            2130968945,
            2130968946,
            2130969094,
            2130969389,
            2130969390,
            2130969424,
            2130969425,
            2130969426
    };

    public static final int[] attrsThird = {
            2130969217,
            2130969219
    };

    public static final int[] attrsFourth = {
            2130968953,
            2130968954,
            2130968955,
            2130968956,
            2130968957,
            2130968958,
            2130968959
    };

}
