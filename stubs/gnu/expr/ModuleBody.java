// Stand-in for the Kawa 1.x runtime (not served): the body of a compiled module, which matches
// and applies the ModuleMethods made on it by their selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** What a matchN gives when the module has no method of that selector and argument count. */
    static final int NO_MATCH = -1;

    public int match0(final ModuleMethod proc, final CallContext context) {
        return NO_MATCH;
    }

    public int match1(final ModuleMethod proc, final Object arg1, final CallContext context) {
        return NO_MATCH;
    }

    public int match2(final ModuleMethod proc, final Object arg1, final Object arg2, final CallContext context) {
        return NO_MATCH;
    }

    public int match4(final ModuleMethod proc, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final CallContext context) {
        return NO_MATCH;
    }

    public Object apply0(final ModuleMethod proc) throws Throwable {
        throw noMethod(proc, 0);
    }

    public Object apply1(final ModuleMethod proc, final Object arg1) throws Throwable {
        throw noMethod(proc, 1);
    }

    public Object apply2(final ModuleMethod proc, final Object arg1, final Object arg2) throws Throwable {
        throw noMethod(proc, 2);
    }

    public Object apply4(final ModuleMethod proc, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
        throw noMethod(proc, 4);
    }

    static IllegalArgumentException noMethod(final ModuleMethod proc, final int count) {
        return new IllegalArgumentException("no method " + proc + " taking " + count + " arguments");
    }

    /** Puts the saved consumer back, then rethrows what the body threw, if anything. */
    public static void runCleanup(final CallContext context, final Throwable thrown, final Consumer saved) {
        context.consumer = saved;
        if (thrown != null) {
            throw ModuleBody.<RuntimeException>rethrow(thrown);
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
