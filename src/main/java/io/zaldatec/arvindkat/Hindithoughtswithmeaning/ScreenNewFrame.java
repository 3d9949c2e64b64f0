/*
 * Routes calls on the screen's procedure objects to ScreenNew by selector number, the integer
 * fixed for each procedure in ScreenNew's constructor. The matchN methods check argument types
 * where the target needs them and store the arguments, the procedure and pc in the CallContext,
 * returning 0 on success or a nonzero code for a bad argument. The applyN methods then cast the
 * arguments and perform the call, returning Values.empty for void targets. Zero-, one-, two- and
 * four-argument selectors are split across the matching method pairs, and selectors a method does
 * not handle go to ModuleBody's own version.
 */
package io.zaldatec.arvindkat.Hindithoughtswithmeaning;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * A single frame is shared by every ModuleMethod that a ScreenNew constructor creates.
 */
public class ScreenNewFrame extends ModuleBody {
    /**
     * Back-pointer set by ScreenNew's constructor right after it creates the frame; every selector
     * that calls an instance method, such as 23 or 28, needs it to be set.
     */
    ScreenNew screen;

    /**
     * Accepts the fifteen zero-argument selectors: the null-value thunk, $define, the goToScreen
     * thunk, the deferred form properties, the three event handlers, and the eight property
     * thunks. Selectors 19 and 20 take an argument and are absent here.
     */
    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
            case 18:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33: {
                // The procedure is recorded, and pc is set to 0, which matches the argument count
                // in the same way that match1, match2 and match4 store 1, 2 and 4.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            default: {
                return super.match0(moduleMethod, callContext);
            }
        }
    }

    /**
     * Runs a zero-argument selector. $define returns nothing, so selector 18 answers Values.empty.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17: {
                return ScreenNew.nullValue();
            }
            case 18: {
                this.screen.$define();
                return Values.empty;
            }
            // Returns the queued open-screen procedure itself rather than calling it, which is how
            // the p$goToScreen global gets its value.
            case 21: {
                return ScreenNew.goToScreenThunkBody();
            }
            case 22: {
                return ScreenNew.setFormProperties();
            }
            case 23: {
                return this.screen.ScreenNew$BackPressed();
            }
            case 24: {
                return ScreenNew.setHorizontalArrangementProperties();
            }
            case 25: {
                return ScreenNew.setHorizontalArrangementPropertiesQueued();
            }
            case 26: {
                return ScreenNew.setBackButtonProperties();
            }
            case 27: {
                return ScreenNew.setBackButtonPropertiesQueued();
            }
            case 28: {
                return this.screen.Button_back$Click();
            }
            case 29: {
                return ScreenNew.setFacebookButtonProperties();
            }
            case 30: {
                return ScreenNew.setFacebookButtonPropertiesQueued();
            }
            case 31: {
                return this.screen.Button_Facebook$Click();
            }
            case 32: {
                return ScreenNew.setWebViewerProperties();
            }
            case 33: {
                return ScreenNew.setWebViewerPropertiesQueued();
            }
            default: {
                return super.apply0(moduleMethod);
            }
        }
    }

    /**
     * One-argument selectors. 4 and 6 need a Symbol and 13 needs a Throwable, and a mismatch
     * returns a nonzero code before anything is stored in the context.
     */
    @Override
    public int match1(final ModuleMethod proc, final Object value1, final CallContext callContext) {
        switch (proc.selector) {
            // Selectors 1, 2, 11, 12, 19 and 20 accept a value of any type; the callee itself
            // converts or checks it later.
            case 1: {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            }
            case 2: {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            }
            // Selector 4 also appears in match2; called with one argument, the lookup uses its
            // FALSE default.
            case 4: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            }
            case 6: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            }
            case 11: {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            }
            case 12: {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            }
            // process-exception needs a Throwable, because processException reads getMessage from
            // it and may cast it to YailRuntimeError.
            case 13: {
                if (!(value1 instanceof Throwable)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            }
            case 19: {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            }
            case 20: {
                callContext.value1 = value1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            }
            default: {
                return super.match1(proc, value1, callContext);
            }
        }
    }

    /**
     * Runs a one-argument selector. The whole switch is wrapped because openScreenAndClose
     * declares Throwable, and any throwable passes through rethrow unchanged.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object arg) {
        try {
            switch (moduleMethod.selector) {
                case 1: {
                    return this.screen.getSimpleName(arg);
                }
                case 2: {
                    this.screen.androidLogForm(arg);
                    return Values.empty;
                }
                // The cast repeats match1's check; if it fails, the WrongType error names
                // lookup-in-form-environment and argument position 1.
                case 4: {
                    final Symbol symbol;
                    try {
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                    }
                    return this.screen.lookupInFormEnvironment(symbol);
                }
                case 6: {
                    final Symbol symbol;
                    try {
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                    }
                    // The Java boolean is mapped to Scheme's Boolean constants, where only
                    // Boolean.FALSE counts as false.
                    return this.screen.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 11: {
                    this.screen.addToFormDoAfterCreation(arg);
                    return Values.empty;
                }
                case 12: {
                    this.screen.sendError(arg);
                    return Values.empty;
                }
                case 13: {
                    this.screen.processException(arg);
                    return Values.empty;
                }
                case 19: {
                    return ScreenNew.openScreenAndClose(arg);
                }
                case 20: {
                    return ScreenNew.openScreenAndCloseQueued(arg);
                }
                // Selectors not handled here fall through to ModuleBody's apply1.
                default: {
                    return super.apply1(moduleMethod, arg);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Two-argument selectors: 3, 4 and 7 require a Symbol first argument because the callee stores
     * or looks up by symbol, while 8, 10 and 16 accept any values.
     */
    @Override
    public int match2(final ModuleMethod proc, final Object value1, final Object value2, final CallContext callContext) {
        switch (proc.selector) {
            case 3: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = proc;
                callContext.pc = 2;
                return 0;
            }
            case 4: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = proc;
                callContext.pc = 2;
                return 0;
            }
            case 7: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = proc;
                callContext.pc = 2;
                return 0;
            }
            case 8: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = proc;
                callContext.pc = 2;
                return 0;
            }
            case 10: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = proc;
                callContext.pc = 2;
                return 0;
            }
            case 16: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = proc;
                callContext.pc = 2;
                return 0;
            }
            default: {
                return super.match2(proc, value1, value2, callContext);
            }
        }
    }

    /**
     * Casts the first argument to Symbol where the callee needs it, raising a WrongType that names
     * the Scheme procedure if the cast fails. Void callees return Values.empty.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object first, final Object second) {
        try {
            switch (moduleMethod.selector) {
                case 3: {
                    final Symbol symbol;
                    try {
                        symbol = (Symbol) first;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, first);
                    }
                    this.screen.addToFormEnvironment(symbol, second);
                    return Values.empty;
                }
                case 4: {
                    final Symbol symbol;
                    try {
                        symbol = (Symbol) first;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, first);
                    }
                    // Unlike the one-argument path, this passes the caller's own default value to
                    // lookupInFormEnvironment.
                    return this.screen.lookupInFormEnvironment(symbol, second);
                }
                case 7: {
                    final Symbol symbol;
                    try {
                        symbol = (Symbol) first;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, first);
                    }
                    this.screen.addToGlobalVarEnvironment(symbol, second);
                    return Values.empty;
                }
                case 8: {
                    this.screen.addToEvents(first, second);
                    return Values.empty;
                }
                case 10: {
                    this.screen.addToGlobalVars(first, second);
                    return Values.empty;
                }
                case 16: {
                    // Returns the handler, or Boolean.FALSE when no handler is bound under the
                    // full event name.
                    return this.screen.lookupHandler(first, second);
                }
                default: {
                    return super.apply2(moduleMethod, first, second);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Selector 9 accepts any four values. Selectors 14 and 15 check their arguments in turn and
     * return a different nonzero code for each position; values that passed are already stored in
     * the context when a later check fails.
     */
    @Override
    public int match4(final ModuleMethod proc, final Object value1, final Object value2, final Object value3, final Object value4, final CallContext callContext) {
        switch (proc.selector) {
            case 9: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = proc;
                callContext.pc = 4;
                return 0;
            }
            case 14: {
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = proc;
                callContext.pc = 4;
                return 0;
            }
            case 15: {
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = value2;
                // Selector 15 leaves its third argument unchecked, because apply4 reads it only as
                // a truth value.
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = proc;
                callContext.pc = 4;
                return 0;
            }
            default: {
                return super.match4(proc, value1, value2, value3, value4, callContext);
            }
        }
    }

    /**
     * Selector 9 queues a component descriptor. Selectors 14 and 15 cast the arguments to the
     * dispatchEvent or dispatchGenericEvent signatures, naming the procedure and position in any
     * WrongType.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object first, final Object second, final Object third, final Object fourth) {
        try {
            switch (moduleMethod.selector) {
                case 9: {
                    this.screen.addToComponents(first, second, third, fourth);
                    return Values.empty;
                }
                case 14: {
                    final Component component;
                    try {
                        component = (Component) first;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, first);
                    }
                    final String componentName;
                    try {
                        componentName = (String) second;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, second);
                    }
                    final String eventName;
                    try {
                        eventName = (String) third;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, third);
                    }
                    final Object[] args;
                    try {
                        args = (Object[]) fourth;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, fourth);
                    }
                    // The Java boolean result is turned into Boolean.TRUE or Boolean.FALSE for
                    // Scheme callers.
                    return this.screen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    final Component component;
                    try {
                        component = (Component) first;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, first);
                    }
                    final String eventName;
                    try {
                        eventName = (String) second;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, second);
                    }
                    // Under Scheme truth, only Boolean.FALSE is false, so null or any other object
                    // makes notAlreadyHandled true.
                    final boolean notAlreadyHandled = third != Boolean.FALSE;
                    final Object[] args;
                    try {
                        args = (Object[]) fourth;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, fourth);
                    }
                    this.screen.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
                }
                default: {
                    return super.apply4(moduleMethod, first, second, third, fourth);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The erased cast lets the caught throwable leave unchanged; returning RuntimeException
        // lets each apply method write throw rethrow(x).
        throw (T) thrown;
    }
}
