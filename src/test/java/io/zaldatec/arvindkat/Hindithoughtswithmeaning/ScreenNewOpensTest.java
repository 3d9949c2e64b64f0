/*
 * Checks what ScreenNew sets up as it opens. A full-width header row at 8 percent of the screen
 * height holds the back and Facebook buttons. A web viewer takes the rest of the height with zoom
 * off, and neither a title bar nor a status bar shows. Expected sizes come from the display
 * metrics, so the checks hold at any screen size or density.
 */
package io.zaldatec.arvindkat.Hindithoughtswithmeaning;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreenNewOpensTest {

    @Test
    public void launcherOpensScreenNewWithItsComponents() throws Exception {
        final ScreenNew screen = (ScreenNew) Launch.start();
        final DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        final View header = screen.Horizontal_Arrangement1.getView();
        assertEquals(metrics.widthPixels, header.getMeasuredWidth());
        // This matches the percent case of AndroidViewComponent.setSize, heightPixels * p / 100 in
        // integer division; an 800 px screen at 8 percent gives 64 px.
        assertEquals(metrics.heightPixels * 8 / 100, header.getMeasuredHeight());
        assertEquals(0xFFFE5722, ((ColorDrawable) header.getBackground()).getColor());

        final TextView back = (TextView) screen.Button_back.getView();
        final View facebook = screen.Button_Facebook.getView();
        assertSame(header, back.getParent());
        assertSame(header, facebook.getParent());
        assertEquals(header.getMeasuredHeight(), back.getMeasuredHeight());
        assertEquals(metrics.widthPixels * 15 / 100, facebook.getMeasuredWidth());
        // Facebook takes 15 percent of the width, and back fills the rest: a fill along a
        // horizontal row gets weight 1, so it receives what is left. At 480 px that is 72 and 408.
        assertEquals(header.getMeasuredWidth() - facebook.getMeasuredWidth(), back.getMeasuredWidth());
        assertEquals(Typeface.BOLD, back.getTypeface().getStyle() & Typeface.BOLD);
        // getTextSize() is in pixels, so 20 sp is scaled by scaledDensity; the 0.01 delta allows
        // for float rounding.
        assertEquals(20 * metrics.scaledDensity, back.getTextSize(), 0.01);
        // Image() reports the path it was given, not whether the asset was read.
        assertEquals("HindiThoughtsMeaning.png", screen.Button_back.Image());
        assertNotNull(back.getBackground());

        final WebView web = (WebView) screen.Web_Viewer1.getView();
        // Header plus web viewer equal the full height, so the web viewer fills everything under
        // the header.
        assertEquals(header.getMeasuredHeight() + web.getMeasuredHeight(), metrics.heightPixels);
        assertEquals("https://quotes.example", web.getUrl());
        // These match WebViewer's ZoomEnabled(false), which turns off zoom support, and
        // ZoomDisplay(false).
        assertFalse(web.getSettings().supportZoom());
        assertFalse(web.getSettings().getDisplayZoomControls());

        assertFalse(screen.getActionBar().isShowing());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
