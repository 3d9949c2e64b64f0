// Stand-in for the Kawa 1.x runtime (not served): an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {

    /** argNumber counts from 1; 0 or less names no position. */
    public WrongType(final ClassCastException cause, final String procName, final int argNumber, final Object value) {
        super((argNumber > 0 ? "Argument #" + argNumber : "Argument") + " (" + value + ") to '" + procName
                + "' has wrong type", cause);
    }
}
