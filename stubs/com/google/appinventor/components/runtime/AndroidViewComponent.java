// Stand-in for App Inventor's component runtime (not served): a component shown as an Android
// view in its container, with the properties that every such component has.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
    protected final Form form;
    private final LinearLayout container;
    private final View view;

    protected AndroidViewComponent(final ComponentContainer container, final View view) {
        this.form = container.$form();
        this.container = container.$layout();
        this.view = view;
        this.container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getView() {
        return view;
    }

    /** An ARGB colour. */
    public void BackgroundColor(final int argb) {
        view.setBackgroundColor(argb);
    }

    public void Height(final int height) {
        setSize(height, true);
    }

    public void Width(final int width) {
        setSize(width, false);
    }

    /**
     * -1 is automatic, -2 fills the parent, -1000-p is p percent of the screen, else pixels. Along
     * the container's direction, filling takes what the other components leave.
     */
    private void setSize(final int size, final boolean height) {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        final boolean along = (container.getOrientation() == LinearLayout.VERTICAL) == height;
        final DisplayMetrics screen = form.getResources().getDisplayMetrics();
        final int pixels;
        if (size == -2) {
            pixels = along ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (size == -1) {
            pixels = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (size <= -1000) {
            pixels = (height ? screen.heightPixels : screen.widthPixels) * (-1000 - size) / 100;
        } else {
            pixels = size;
        }
        if (along) {
            params.weight = size == -2 ? 1 : 0;
        }
        if (height) {
            params.height = pixels;
        } else {
            params.width = pixels;
        }
        view.setLayoutParams(params);
    }
}
