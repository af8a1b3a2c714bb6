/*
 * Mutable static ints for four counts, named for cake frames, stickers, text styles and filters.
 */
package app.config;

public class LayoutValues {

    public static int cakeFrameCount = 19;

    public static int stickerCount = 56;

    public static int textStyleCount = 11;

    public static int filterCount = 17;
}
