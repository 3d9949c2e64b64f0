// Stand-in for the Kawa 1.x runtime (not served): a named set of bindings from symbols to values.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps symbols to values; getting an unbound symbol throws IllegalStateException, where Kawa
 * throws UnboundLocationException.
 */
public class Environment {
    private final String name;
    private final Map<Symbol, Object> bindings = new HashMap<>();

    private Environment(final String name) {
        this.name = name;
    }

    public static Environment make(final String name) {
        return new Environment(name);
    }

    public void put(final Symbol key, final Object value) {
        bindings.put(key, value);
    }

    public boolean isBound(final Symbol key) {
        return bindings.containsKey(key);
    }

    public Object get(final Symbol key) {
        if (!isBound(key)) {
            throw new IllegalStateException("unbound variable " + key + " in " + this);
        }
        return bindings.get(key);
    }

    @Override
    public String toString() {
        return "#<environment " + name + ">";
    }
}
