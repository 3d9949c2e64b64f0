// Stand-in for the Kawa 1.x runtime (not served): Scheme's format, with the ~A directive.
package gnu.kawa.functions;

public class Format {

    /** args[0] is the format; each ~A in it takes the display form of the next argument. */
    public static String formatToString(final int column, final Object... args) {
        final String format = args[0].toString();
        final StringBuilder out = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            final char c = format.charAt(i);
            if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
                out.append(args[next++]);
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
