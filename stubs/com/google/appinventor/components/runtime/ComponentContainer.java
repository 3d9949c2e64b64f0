// Stand-in for App Inventor's component runtime (not served): the form or an arrangement, which
// lays out the components made in it.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public interface ComponentContainer {

    Form $form();

    LinearLayout $layout();
}
