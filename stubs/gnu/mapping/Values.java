// Stand-in for the Kawa 1.x runtime (not served): several values returned at once; empty is void.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    public static final Values empty = new Values();

    private final Object[] values;

    private Values(final Object... values) {
        this.values = values;
    }

    /** Writes each of several values, or the one value, to the consumer. */
    public static void writeValues(final Object value, final Consumer out) {
        if (value instanceof Values) {
            for (final Object each : ((Values) value).values) {
                out.writeObject(each);
            }
        } else {
            out.writeObject(value);
        }
    }
}
