// Stand-in for the Kawa 1.x runtime (not served): (object:name) gives a procedure that calls the
// object's public method of that name, with numbers converted to the method's parameter types.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Resolves a name to the first public method of the object's class that has that name and argument
 * count, in the unspecified order of getMethods, and converts numbers to primitive parameters;
 * Kawa instead chooses among overloads by argument types.
 */
public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(final Object[] args) {
            final Object object = args[0];
            final String name = args[1].toString();
            return new Procedure() {
                @Override
                public Object applyN(final Object[] callArgs) throws Throwable {
                    return invoke(object, name, callArgs);
                }
            };
        }
    };

    static Object invoke(final Object object, final String name, final Object[] args) throws Throwable {
        for (final Method method : object.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                final Class<?>[] types = method.getParameterTypes();
                final Object[] converted = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    converted[i] = convert(types[i], args[i]);
                }
                try {
                    return method.invoke(object, converted);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(object.getClass().getSimpleName() + "." + name + " with " + args.length + " arguments");
    }

    private static Object convert(final Class<?> type, final Object arg) {
        if (arg instanceof Number) {
            final Number number = (Number) arg;
            if (type == int.class) {
                return number.intValue();
            }
            if (type == long.class) {
                return number.longValue();
            }
            if (type == float.class) {
                return number.floatValue();
            }
            if (type == double.class) {
                return number.doubleValue();
            }
        }
        return type == String.class && arg instanceof CharSequence ? arg.toString() : arg;
    }
}
