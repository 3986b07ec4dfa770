/*
 * A case-sensitive substring test. A null text throws NullPointerException.
 */
package strings;

/**
 * Text matching of the purchase listeners.
 */
public final class StringMatcher {
    private StringMatcher() {
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
