// Plain stand-in for App Inventor's account picker, a sign-in service that is not rebuilt here: a
// non-visible component that the screen makes and calls nothing on.
package com.google.appinventor.components.runtime;

public class GoogleAccountPicker implements Component {

    public GoogleAccountPicker(final ComponentContainer container) {
    }
}
