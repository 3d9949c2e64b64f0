// Stand-in for the Kawa 1.x runtime (not served): a procedure of a module, known to it by its
// selector; a call goes through the module's matchN and then its applyN.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.HashMap;
import java.util.Map;

public class ModuleMethod extends Procedure {
    /** A match code from here up to WRONG_TYPE + 0xFFFF names the argument of the wrong type. */
    private static final int WRONG_TYPE = -786432;

    public final int selector;
    private final ModuleBody module;
    private final Object name;
    private final int numArgs;
    private final Map<String, Object> properties = new HashMap<>();

    /** numArgs packs the arity as min + (max << 12); a negative max takes any number. */
    public ModuleMethod(final ModuleBody module, final int selector, final Object name, final int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    public void setProperty(final String key, final Object value) {
        properties.put(key, value);
    }

    @Override
    public Object applyN(final Object[] args) throws Throwable {
        final int min = numArgs & 0xFFF;
        final int max = numArgs >> 12;
        if (args.length < min || (max >= 0 && args.length > max)) {
            throw new IllegalArgumentException("call to " + this + " has " + args.length + " arguments");
        }
        final CallContext context = CallContext.getInstance();
        final int code = args.length == 0 ? module.match0(this, context)
                : args.length == 1 ? module.match1(this, args[0], context)
                : args.length == 2 ? module.match2(this, args[0], args[1], context)
                : args.length == 4 ? module.match4(this, args[0], args[1], args[2], args[3], context)
                : ModuleBody.NO_MATCH;
        if (code > WRONG_TYPE && code <= WRONG_TYPE + 0xFFFF) {
            final int position = code - WRONG_TYPE;
            throw new WrongType(null, String.valueOf(name), position, args[position - 1]);
        }
        if (code != 0) {
            throw ModuleBody.noMethod(this, args.length);
        }
        // The matched arguments are read before the body runs, since it may reuse the context.
        final Object value1 = context.value1;
        final Object value2 = context.value2;
        final Object value3 = context.value3;
        final Object value4 = context.value4;
        switch (context.pc) {
            case 0:
                return module.apply0(this);
            case 1:
                return module.apply1(this, value1);
            case 2:
                return module.apply2(this, value1, value2);
            default:
                return module.apply4(this, value1, value2, value3, value4);
        }
    }

    @Override
    public String toString() {
        return "#<procedure " + (name == null ? selector : name) + ">";
    }
}
