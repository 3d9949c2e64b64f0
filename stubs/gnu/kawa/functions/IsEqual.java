// Stand-in for the Kawa 1.x runtime (not served): Scheme's equal?, where strings compare by their characters.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {

    public static boolean apply(final Object first, final Object second) {
        if (first instanceof CharSequence && second instanceof CharSequence) {
            return first.toString().equals(second.toString());
        }
        return Objects.equals(first, second);
    }
}
