/*
 * Boots the app's launcher activity under Robolectric the way Android would, then prints one
 * summary line for the screen and one line per component it holds. start() is also how the other
 * ScreenNew tests get a screen that is created, resumed and laid out. show() reads the window
 * flags and the action bar, then walks the public fields by reflection. It adds size, background
 * colour, font, image and page only where the view type has them. Nothing is asserted, so the
 * output is for reading, not checking.
 */
package io.zaldatec.arvindkat.Hindithoughtswithmeaning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does and prints what its screen shows; it asserts nothing. The
 * default test run skips it: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** The activity that the package's launcher intent names, created, started, resumed and laid out. */
    static Activity start() throws Exception {
        // The launcher intent is looked up instead of naming ScreenNew, so start() follows
        // whichever activity the package declares as its launcher. getLaunchIntentForPackage
        // returns null when there is none, and the next line then throws.
        final Context context = RuntimeEnvironment.getApplication();
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the named class is not an Activity, so a wrong
        // launcher fails here rather than later.
        final Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so Form.onCreate has laid
        // out the screen and run $define() before get() returns.
        final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Draining the main looper runs work posted during startup, so the sizes and URLs that
        // callers read next have settled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void show() throws Exception {
        final Activity screen = start();
        // A nonzero result of the mask means the status bar is hidden; Form.ShowStatusBar(false)
        // is what adds this flag.
        final boolean fullScreen = (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        // getActionBar() can be null when the theme has none, and that case prints as hidden, like
        // a hidden bar.
        System.out.println(screen.getClass().getSimpleName() + ": title bar "
                + (screen.getActionBar() != null && screen.getActionBar().isShowing() ? "shown" : "hidden")
                + (fullScreen ? ", full screen" : ", with status bar"));
        // getFields() returns only public fields, inherited ones included, so components kept in
        // non-public fields are not listed, and reflection promises no order.
        for (final Field field : screen.getClass().getFields()) {
            final Object component = field.get(screen);
            // Statics and values that are not Components, including null fields, are skipped.
            if (Modifier.isStatic(field.getModifiers()) || !(component instanceof Component)) {
                continue;
            }
            final StringBuilder line = new StringBuilder("  " + field.getName() + " (" + component.getClass().getSimpleName() + ")");
            if (component instanceof AndroidViewComponent) {
                final View view = ((AndroidViewComponent) component).getView();
                // Measured sizes are raw pixels from the last measure pass, and zero for a view
                // that was never measured.
                line.append(": ").append(view.getMeasuredWidth()).append('x').append(view.getMeasuredHeight()).append(" px");
                if (view.getBackground() instanceof ColorDrawable) {
                    // %08X pads to eight hex digits so the alpha byte shows, e.g. an opaque colour
                    // prints as 0xFFFE5722.
                    line.append(String.format(", background 0x%08X", ((ColorDrawable) view.getBackground()).getColor()));
                }
                if (component instanceof Button) {
                    final TextView text = (TextView) view;
                    // getTextSize() is in pixels, and dividing by scaledDensity turns it back into
                    // sp: 20 sp at a scaled density of 2 is 40 px and prints as 20.0. A null
                    // typeface counts as not bold, and the mask also catches bold italic.
                    line.append(", font ").append(text.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity).append(" sp")
                            .append(text.getTypeface() != null && (text.getTypeface().getStyle() & Typeface.BOLD) != 0 ? " bold" : "")
                            .append(", image ").append(((Button) component).Image());
                }
                // getUrl() is null before any page has loaded, and then prints as null.
                if (view instanceof WebView) {
                    line.append(", showing ").append(((WebView) view).getUrl());
                }
            }
            System.out.println(line);
        }
    }
}
