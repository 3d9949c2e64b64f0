// Stand-in for App Inventor's YAIL runtime (not served): what a screen's compiled blocks call to
// reach the current form, its components and their properties, with values coerced to YAIL types.
package com.google.youngandroid;

import android.app.Activity;
import android.content.Intent;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import kawa.standard.Scheme;

import java.math.BigDecimal;

public class runtime {
    public static final runtime $instance = new runtime();
    /** Only the companion is a REPL; a built app is not. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St;

    /** (open-another-screen name): starts the activity <package>.<name>. */
    public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
        @Override
        public Object applyN(final Object[] args) {
            final Activity form = (Activity) $Stthis$Mnform$St;
            form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + args[0]));
            return Values.empty;
        }
    };

    /** (close-screen): finishes the current form. */
    public static final Procedure close$Mnscreen = new Procedure() {
        @Override
        public Object applyN(final Object[] args) {
            ((Activity) $Stthis$Mnform$St).finish();
            return Values.empty;
        }
    };

    /** Numbers, or numeric strings, compare by value; anything else as equal?. */
    public static final Procedure yail$Mnequal$Qu = new Procedure() {
        @Override
        public Object applyN(final Object[] args) {
            final BigDecimal first = asNumber(args[0]);
            final BigDecimal second = asNumber(args[1]);
            if (first != null && second != null) {
                return first.compareTo(second) == 0;
            }
            return IsEqual.apply(args[0], args[1]);
        }
    };

    /** (get-property component property): calls the property's getter. */
    public static final Procedure get$Mnproperty = new Procedure() {
        @Override
        public Object applyN(final Object[] args) {
            return invoke(args[0], args[1], new Object[0]);
        }
    };

    /** The runtime module's body: its definitions are the static fields above, made when it loads. */
    public void run() {
    }

    public static void initRuntime() {
        setThisForm();
    }

    /** Makes the form that runs now the current form. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object setAndCoerceProperty$Ex(final Object component, final Object property, final Object value, final Object type) {
        return invoke(component, property, new Object[] { coerce(value, type, property) });
    }

    public static Object callComponentMethod(final Object component, final Object method, final Object args, final Object types) {
        return invoke(component, method, coerceAll(args, types, method));
    }

    public static Object callYailPrimitive(final Object procedure, final Object args, final Object types, final Object name) throws Throwable {
        return ((Procedure) procedure).applyN(coerceAll(args, types, name));
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(final Symbol name, final Object defaultValue) {
        final Environment globals = formEnvironment("global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    public static String getDisplayRepresentation(final Object value) {
        return String.valueOf(value);
    }

    public static Object signalRuntimeError(final Object message, final Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static Object addToCurrentFormEnvironment(final Symbol name, final Object value) {
        formEnvironment("form$Mnenvironment").put(name, value);
        return Values.empty;
    }

    public static Object addGlobalVarToCurrentFormEnvironment(final Symbol name, final Object value) {
        formEnvironment("global$Mnvar$Mnenvironment").put(name, value);
        return Values.empty;
    }

    /** Makes the component in its container, binds it on the form, then runs its property thunk. */
    public static Object addComponentWithinRepl(final Object containerName, final Object type, final Object name, final Object propertiesThunk) {
        try {
            final Object component = Invoke.make.apply2(type, lookupComponent(containerName));
            SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
            addToCurrentFormEnvironment((Symbol) name, component);
            if (propertiesThunk != Boolean.FALSE) {
                Scheme.applyToArgs.apply1(propertiesThunk);
            }
            return component;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** One of the current form's environments, read from its field of that name. */
    private static Environment formEnvironment(final String field) {
        try {
            return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** A component, or a symbol bound to one in the current form's environment. */
    private static Object lookupComponent(final Object component) {
        if (!(component instanceof Symbol)) {
            return component;
        }
        final Environment components = formEnvironment("form$Mnenvironment");
        return components.isBound((Symbol) component) ? components.get((Symbol) component)
                : signalRuntimeError("Unknown component: " + component, "Unknown Component");
    }

    /** Calls the component's method, or property getter or setter, of that name. */
    private static Object invoke(final Object component, final Object name, final Object[] args) {
        final Object target = lookupComponent(component);
        try {
            return ((Procedure) GetNamedPart.getNamedPart.apply2(target, name)).applyN(args);
        } catch (NoSuchMethodException e) {
            return signalRuntimeError("Unknown property or method " + name + " of " + component, "Unknown Property");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Object[] coerceAll(final Object args, final Object types, final Object where) {
        final Object[] values = ((LList) args).toArray();
        final Object[] typeNames = ((LList) types).toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], typeNames[i], where);
        }
        return values;
    }

    /** To the YAIL type text, number, boolean or any; what can't be coerced is signalled. */
    private static Object coerce(final Object value, final Object type, final Object where) {
        final String typeName = ((SimpleSymbol) type).getName();
        final BigDecimal number = asNumber(value);
        if (typeName.equals("text") && (value instanceof CharSequence || value instanceof Number)) {
            return value.toString();
        }
        if (typeName.equals("number") && number != null) {
            return value instanceof Number ? value : DFloNum.make(number.doubleValue());
        }
        if ((typeName.equals("boolean") && value instanceof Boolean) || typeName.equals("any")) {
            return value;
        }
        return signalRuntimeError("The value " + value + " given to " + where + " is not a " + typeName, "Bad Value");
    }

    /** The value of a number or of a numeric string, else null. */
    private static BigDecimal asNumber(final Object value) {
        if (!(value instanceof Number || value instanceof CharSequence)) {
            return null;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
