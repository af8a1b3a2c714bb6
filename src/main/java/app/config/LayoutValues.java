package app.config;

/**
 * Public mutable statics: any code may change them, and every reader sees the change.
 */
public class LayoutValues {

    public static int firstValue = 19;

    public static int secondValue = 56;

    public static int thirdValue = 11;

    public static int fourthValue = 17;
}
