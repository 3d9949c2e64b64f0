/*
 * Calls ScreenNew's Scheme procedures directly to pin down their argument rules and results.
 * symbolAppend joins symbol names and refuses a string. lookup$Mnin$Mnform$Mnenvironment takes one
 * or two arguments and turns away a non-symbol before its body runs. The bind, test,
 * handler-lookup and simple-name procedures agree with each other and with the screen's fields.
 */
package io.zaldatec.arvindkat.Hindithoughtswithmeaning;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** ScreenNew's own Scheme procedures, called as ScreenNewFrame dispatches them. */
@RunWith(RobolectricTestRunner.class)
public class ScreenNewProceduresTest {

    private static SimpleSymbol symbol(final String name) {
        // readResolve() returns the interned symbol, so equal names give the same object.
        return (SimpleSymbol) new SimpleSymbol(name).readResolve();
    }

    @Test
    public void symbolAppendJoinsSymbolNames() {
        // The joined symbol is interned too, so it is the same object as a freshly made foobar.
        assertSame(symbol("foobar"), ScreenNew.symbolAppend(symbol("foo"), symbol("bar")));
        // A string as the second argument fails in the symbol->string conversion, and the
        // WrongType message names that procedure.
        final WrongType error = assertThrows(WrongType.class, () -> ScreenNew.symbolAppend(symbol("foo"), "bar"));
        assertTrue(error.getMessage(), error.getMessage().contains("'symbol->string'"));
    }

    @Test
    public void lookupInFormEnvironmentTakesOneOrTwoArgumentsAndASymbol() throws Throwable {
        final ScreenNew screen = (ScreenNew) Launch.start();
        assertSame(screen.Web_Viewer1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Web_Viewer1")));
        // With one argument, an unbound name gives FALSE; with two, the second argument is
        // returned in its place.
        assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Nowhere")));
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nowhere"), "none"));
        // The match turns the string away, so the lookup's own cast never runs.
        final WrongType error = assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Web_Viewer1"));
        assertTrue(error.getMessage(), error.getMessage().startsWith("Argument #1 (Web_Viewer1) to 'lookup-in-form-environment'"));
        assertNull(error.getCause());
        // Three arguments exceed the procedure's arity, so they are refused with
        // IllegalArgumentException rather than WrongType.
        assertThrows(IllegalArgumentException.class,
                () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply3(symbol("Web_Viewer1"), "none", "extra"));
    }

    @Test
    public void formEnvironmentProceduresBindAndTest() throws Throwable {
        final ScreenNew screen = (ScreenNew) Launch.start();
        assertEquals(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("Answer")));
        // Any value can be bound, here a boxed 42, and the lookup then returns a value equal to
        // it.
        screen.add$Mnto$Mnform$Mnenvironment.apply2(symbol("Answer"), 42);
        assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("Answer")));
        assertEquals(42, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Answer")));
        // The handler lookup takes the component and event names as separate strings and returns
        // the very Procedure held in the screen's Button_back$Click field.
        assertSame(screen.Button_back$Click, screen.lookup$Mnhandler.apply2("Button_back", "Click"));
        // The simple name is the component's class name without its package.
        assertEquals("WebViewer", screen.get$Mnsimple$Mnname.apply1(screen.Web_Viewer1));
    }
}
