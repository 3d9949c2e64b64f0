// Stand-in for the Kawa 1.x runtime (not served): a Scheme procedure, applied to any number of arguments.
package gnu.mapping;

public abstract class Procedure {

    public Object apply0() throws Throwable {
        return applyN(new Object[0]);
    }

    public Object apply1(final Object arg1) throws Throwable {
        return applyN(new Object[] { arg1 });
    }

    public Object apply2(final Object arg1, final Object arg2) throws Throwable {
        return applyN(new Object[] { arg1, arg2 });
    }

    public Object apply3(final Object arg1, final Object arg2, final Object arg3) throws Throwable {
        return applyN(new Object[] { arg1, arg2, arg3 });
    }

    public abstract Object applyN(Object[] args) throws Throwable;
}
