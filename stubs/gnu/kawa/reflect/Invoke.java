// Stand-in for the Kawa 1.x runtime (not served): (make class args...) constructs the named class.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Constructs the named class with the first public constructor that takes each argument as is, so
 * null or primitive parameters never match; Kawa converts arguments.
 */
public class Invoke {
    public static final Procedure make = new Procedure() {
        @Override
        public Object applyN(final Object[] args) throws Throwable {
            final Class<?> type = Class.forName(args[0].toString());
            constructors:
            for (final Constructor<?> constructor : type.getConstructors()) {
                final Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length != args.length - 1) {
                    continue;
                }
                for (int i = 0; i < parameters.length; i++) {
                    if (!parameters[i].isInstance(args[i + 1])) {
                        continue constructors;
                    }
                }
                try {
                    return constructor.newInstance(Arrays.copyOfRange(args, 1, args.length));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            throw new NoSuchMethodException("no constructor of " + type.getName() + " for " + (args.length - 1) + " arguments");
        }
    };
}
