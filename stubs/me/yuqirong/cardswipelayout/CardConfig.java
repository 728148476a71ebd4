// Stand-in for cardswipelayout (me.yuqirong, not served by Maven Central): card stack constants.
package me.yuqirong.cardswipelayout;

public final class CardConfig {
    public static final int DEFAULT_SHOW_ITEM = 3;
    public static final float DEFAULT_SCALE = 0.1f;
    public static final int DEFAULT_TRANSLATE_Y = 14;
    public static final float DEFAULT_ROTATE_DEGREE = 15f;
    public static final int SWIPING_NONE = 1;
    public static final int SWIPING_LEFT = 1 << 2;
    public static final int SWIPING_RIGHT = 1 << 3;
    public static final int SWIPED_LEFT = 1;
    public static final int SWIPED_RIGHT = 1 << 2;
}
