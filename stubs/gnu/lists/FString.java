// Stand-in for the Kawa 1.x runtime (not served): a Scheme string.
package gnu.lists;

/**
 * An immutable String wrapper, unlike Kawa's mutable FString.
 */
public class FString implements CharSequence {
    private final String text;

    public FString(final String text) {
        this.text = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(final int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(final int start, final int end) {
        return new FString(text.substring(start, end));
    }

    @Override
    public String toString() {
        return text;
    }
}
