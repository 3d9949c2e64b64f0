/*
 * Drives ScreenNew the way a user would, through button clicks, the hardware back key and failing
 * handlers. Each test checks what is left behind: the page in the web viewer, the activity started
 * next, whether the screen is finishing and which alert shows. pressBack and
 * assertOpenedScreen1AndClosed hold the key sequence and the check that leaving means both
 * starting Screen1 and finishing.
 */
package io.zaldatec.arvindkat.Hindithoughtswithmeaning;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each event of the screen, started the way a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenNewEventsTest {

    private static void pressBack(final ScreenNew screen) {
        // Both key events are sent because Activity reports a back press only when the key comes
        // up after a tracked down; a lone ACTION_UP does not reach onBackPressed.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void assertOpenedScreen1AndClosed(final ScreenNew screen) {
        // getNextStartedActivity returns the oldest start not yet read, or null when there is
        // none. In that case getComponent throws, so the helper fails unless something was
        // started.
        final Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Screen1.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void facebookButtonShowsTheFacebookPage() throws Exception {
        final ScreenNew screen = (ScreenNew) Launch.start();
        // performClick goes through the button's click listener, so the whole path from the view
        // through EventDispatcher to the screen's handler is exercised.
        screen.Button_Facebook.getView().performClick();
        assertEquals("https://www.facebook.com/ExampleQuotesPage", ((WebView) screen.Web_Viewer1.getView()).getUrl());
    }

    @Test
    public void backButtonOpensScreen1AndCloses() throws Exception {
        final ScreenNew screen = (ScreenNew) Launch.start();
        screen.Button_back.getView().performClick();
        assertOpenedScreen1AndClosed(screen);
    }

    @Test
    public void backKeyLeavesFromTheStartPageAndGoesBackElsewhere() throws Exception {
        final ScreenNew start = (ScreenNew) Launch.start();
        ((WebView) start.Web_Viewer1.getView()).loadUrl("https://quotes.example/?m=1");
        // From this page the back key leaves for Screen1 and finishes, the same as the back button
        // does.
        pressBack(start);
        assertOpenedScreen1AndClosed(start);

        final ScreenNew reading = (ScreenNew) Launch.start();
        final WebView web = (WebView) reading.Web_Viewer1.getView();
        // With two entries in its history the WebView can go back, so back moves from second to
        // first. The screen stays open and starts nothing.
        shadowOf(web).pushEntryToHistory("https://quotes.example/first");
        shadowOf(web).pushEntryToHistory("https://quotes.example/second");
        pressBack(reading);
        assertEquals("https://quotes.example/first", web.getUrl());
        assertNull(shadowOf(reading).getNextStartedActivity());
        assertFalse(reading.isFinishing());
    }

    @Test
    public void failingHandlerShowsTheErrorAlertAndAPermissionGoesToPermissionDenied() throws Exception {
        final ScreenNew screen = (ScreenNew) Launch.start();
        // Click takes no argument, so its handler fails.
        EventDispatcher.dispatchEvent(screen, screen.Button_back, "Click", "extra");
        // The alert names the failing handler, Button_back$Click, and its positive button is End
        // Application.
        final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle());
        assertTrue(shadowOf(alert).getMessage().toString().contains("Button_back$Click"));
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A dialog button's action is delivered through the main looper, so the looper must idle
        // before isFinishing turns true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        final ScreenNew denied = (ScreenNew) Launch.start();
        // A handler that throws PermissionException goes to PermissionDenied instead of the
        // Runtime Error alert. The alert that results is titled Permission Denied and names the
        // permission.
        denied.addToFormEnvironment((SimpleSymbol) new SimpleSymbol("Button_Facebook$Click").readResolve(), new Procedure() {
            @Override
            public Object applyN(final Object[] args) {
                throw new PermissionException("android.permission.CAMERA");
            }
        });
        denied.Button_Facebook.getView().performClick();
        final AlertDialog permissionAlert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Denied", shadowOf(permissionAlert).getTitle());
        assertTrue(shadowOf(permissionAlert).getMessage().toString().contains("android.permission.CAMERA"));
    }
}
