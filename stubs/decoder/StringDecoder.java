package decoder;

/**
 * Stand-in for the project's string decoder, which is not part of this source: it returns its
 * argument unchanged and decodes nothing, so the hidden strings stay hidden.
 */
public class StringDecoder {
    public static String decodeString(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
