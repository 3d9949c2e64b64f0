// Stand-in for App Inventor's component runtime (not served): the alert that shows a runtime error.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

public class RuntimeErrorAlert {

    /** Shows the message under the title, with one button that ends the activity. */
    public static void alert(final Object activity, final String message, final String title, final String buttonText) {
        final Activity screen = (Activity) activity;
        new AlertDialog.Builder(screen)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> screen.finish())
                .show();
    }
}
