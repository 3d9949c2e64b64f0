// Stand-in for the Kawa 1.x runtime (not served): the registry of loaded modules.
package gnu.expr;

import java.util.Map;
import java.util.WeakHashMap;

public class ModuleInfo {
    private static final Map<Class<?>, Object> INSTANCES = new WeakHashMap<>();

    /** Records the module as its class's running instance. */
    public static synchronized void register(final Object instance) {
        INSTANCES.put(instance.getClass(), instance);
    }
}
