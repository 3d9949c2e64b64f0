// Stand-in for App Inventor's component runtime (not served): an Android button that raises Click.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

public class Button extends AndroidViewComponent {
    private final android.widget.Button button;
    private String image = "";

    public Button(final ComponentContainer container) {
        super(container, new android.widget.Button(container.$form()));
        button = (android.widget.Button) getView();
        button.setOnClickListener(view -> EventDispatcher.dispatchEvent(form, this, "Click"));
    }

    public void FontBold(final boolean bold) {
        button.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /** In scaled pixels (sp). */
    public void FontSize(final float size) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public String Image() {
        return image;
    }

    /** The image is read from the app's assets; one that can't be read leaves the button as it was. */
    public void Image(final String path) {
        image = path;
        try (InputStream in = form.getAssets().open(path)) {
            button.setBackground(Drawable.createFromStream(in, path));
        } catch (IOException e) {
            Log.w("Button", "Cannot read image " + path, e);
        }
    }
}
