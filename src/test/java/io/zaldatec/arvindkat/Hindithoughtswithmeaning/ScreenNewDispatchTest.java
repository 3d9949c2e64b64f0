/*
 * Checks how ScreenNew routes an event by component name and event name. A named handler runs only
 * when the bound component raises the event. A name with nothing bound is dropped from the
 * registry. A handler that throws makes dispatch return false and shows an alert titled by the
 * error. The generic any$ handler gets the component, the not-handled flag and the event's
 * arguments. Each test starts a fresh screen with Launch.start(). It calls the Java methods or the
 * Procedure fields of the same names, or binds its own procedures into the form environment under
 * handler symbols so they replace the screen's own.
 */
package io.zaldatec.arvindkat.Hindithoughtswithmeaning;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules that ScreenNew's dispatchEvent and dispatchGenericEvent follow. */
@RunWith(RobolectricTestRunner.class)
public class ScreenNewDispatchTest {

    /** A handler that keeps the arguments of each call. */
    private static final class Recorder extends Procedure {
        /**
         * Each element is the args array exactly as applyN got it, kept in call order, so the
         * assertions can pick calls by position.
         */
        final List<Object[]> calls = new ArrayList<>();

        @Override
        public Object applyN(final Object[] args) {
            calls.add(args);
            return null;
        }
    }

    private static SimpleSymbol symbol(final String name) {
        // readResolve() returns the interned symbol for the name, so equal names give the same
        // object that the form environment is keyed by.
        return (SimpleSymbol) new SimpleSymbol(name).readResolve();
    }

    @Test
    public void handlerRunsOnlyForTheComponentBoundToTheName() throws Throwable {
        final ScreenNew screen = (ScreenNew) Launch.start();
        // Button_Facebook raised under the name Button_back is refused: Button_back's handler does
        // not run, so nothing starts and the screen keeps running.
        assertFalse(screen.dispatchEvent(screen.Button_Facebook, "Button_back", "Click", new Object[0]));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        // The dispatchEvent procedure reaches the same rule.
        assertEquals(Boolean.TRUE, screen.dispatchEvent.applyN(new Object[] { screen.Button_back, "Button_back", "Click", new Object[0] }));
        // Finishing is the visible trace of Button_back's handler having run.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unboundNameIsUnregistered() throws Exception {
        final ScreenNew screen = (ScreenNew) Launch.start();
        final Recorder ghostClick = new Recorder();
        // Ghost is registered for Click, but nothing is bound to that name yet.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        // With no component bound to the name, dispatch returns false and drops the registration.
        // EventDispatcher loops over a copy of the names, so removing one during the loop is
        // allowed.
        assertFalse(screen.dispatchEvent(screen.Button_back, "Ghost", "Click", new Object[0]));
        // Bound now, but no longer registered: raising Click does not reach it.
        screen.addToFormEnvironment(symbol("Ghost"), screen.Button_Facebook);
        screen.addToFormEnvironment(symbol("Ghost$Click"), ghostClick);
        EventDispatcher.dispatchEvent(screen, screen.Button_Facebook, "Click");
        // The empty call list shows that Ghost was dropped by the failed dispatch, not just that
        // it was unbound then.
        assertTrue(ghostClick.calls.isEmpty());
    }

    @Test
    public void failingHandlerReturnsFalseAndShowsItsErrorType() throws Throwable {
        final ScreenNew screen = (ScreenNew) Launch.start();
        // Binding Button_back$Click here makes the next dispatch run this procedure in place of
        // the screen's own handler.
        screen.addToFormEnvironment(symbol("Button_back$Click"), new Procedure() {
            @Override
            public Object applyN(final Object[] args) {
                // ZoomEnabled takes a boolean, and "maybe" is none.
                return runtime.setAndCoerceProperty$Ex(symbol("Web_Viewer1"), symbol("ZoomEnabled"), "maybe", symbol("boolean"));
            }
        });
        // The coercion error does not escape dispatchEvent: it returns false, and the alert title
        // names the error type, here Bad Value.
        assertFalse(screen.dispatchEvent(screen.Button_back, "Button_back", "Click", new Object[0]));
        assertEquals("Bad Value", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The same error path called directly: a plain IllegalStateException gets the Runtime
        // Error title, with its own message as the text.
        screen.process$Mnexception.apply1(new IllegalStateException("lost"));
        assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("lost", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void genericHandlerGetsComponentNotHandledAndArguments() throws Throwable {
        final ScreenNew screen = (ScreenNew) Launch.start();
        // When no generic handler is bound, the generic event goes nowhere, and no alert is
        // raised.
        screen.dispatchGenericEvent(screen.Button_back, "Click", true, new Object[] { "unheard" });
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        final Recorder anyClick = new Recorder();
        // The handler symbol uses the component's type name, so a Click from any Button reaches
        // it, Button_Facebook's included.
        screen.addToFormEnvironment(symbol("any$Button$Click"), anyClick);
        screen.dispatchGenericEvent(screen.Button_back, "Click", true, new Object[] { "x" });
        assertEquals(1, anyClick.calls.size());
        // Arguments arrive as the component, then the not-handled flag, then the event's own
        // arguments after them, e.g. Button_back, TRUE, "x".
        assertArrayEquals(new Object[] { screen.Button_back, Boolean.TRUE, "x" }, anyClick.calls.get(0));
        // A click that its own handler took arrives as already handled.
        screen.Button_Facebook.getView().performClick();
        // EventDispatcher passes the negation of handled, and Button_Facebook's own handler took
        // the click, so the flag is FALSE. Comparing the whole array as a list also proves that no
        // further arguments came.
        assertEquals(Arrays.asList(screen.Button_Facebook, Boolean.FALSE), Arrays.asList(anyClick.calls.get(1)));
        // The Procedure form takes the four Java arguments in one array and passes the flag
        // through as given.
        screen.dispatchGenericEvent.applyN(new Object[] { screen.Button_back, "Click", Boolean.FALSE, new Object[] { "y" } });
        assertArrayEquals(new Object[] { screen.Button_back, Boolean.FALSE, "y" }, anyClick.calls.get(2));
    }
}
