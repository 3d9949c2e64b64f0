// Stand-in for App Inventor's component runtime (not served): a screen. It is an Activity that,
// when created, becomes the current form, lays its components out top to bottom and runs $define().
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;

import gnu.kawa.functions.GetNamedPart;
import gnu.mapping.Procedure;

public class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
    private static Form activeForm;

    private LinearLayout layout;
    private boolean showOptionsMenu = true;
    private String appId;
    private String appName;
    private String receiveSharedText;
    private String splashIcon;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
    }

    /** The form that was created last. */
    public static Form getActiveForm() {
        return activeForm;
    }

    /** Makes the screen's components; a screen with nothing on it has none. */
    public void $define() {
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public LinearLayout $layout() {
        return layout;
    }

    /** A screen with nothing on it takes no event. */
    @Override
    public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
        return false;
    }

    @Override
    public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    }

    /** Raises PermissionDenied; when no handler takes it, the error alert names the permission. */
    public void PermissionDenied(final Component component, final String functionName, final String permissionName) {
        if (!EventDispatcher.dispatchEvent(this, this, "PermissionDenied", component, functionName, permissionName)) {
            RuntimeErrorAlert.alert(this, "Permission " + permissionName + " was denied to " + functionName,
                    "Permission Denied", "End Application");
        }
    }

    /** Calls the component's Initialize where it has one. */
    public void callInitialize(final Object component) throws Throwable {
        try {
            ((Procedure) GetNamedPart.getNamedPart.apply2(component, "Initialize")).apply0();
        } catch (NoSuchMethodException e) {
            // This component has no Initialize.
        }
    }

    /** Raises BackPressed; when no handler takes it, the default back happens. */
    @Override
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, this, "BackPressed")) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return showOptionsMenu;
    }

    public void AppId(final String id) {
        appId = id;
    }

    public void AppName(final String name) {
        appName = name;
    }

    public void ReceiveSharedText(final String mode) {
        receiveSharedText = mode;
    }

    public void ShowOptionsMenu(final boolean show) {
        showOptionsMenu = show;
        invalidateOptionsMenu();
    }

    /** Without the status bar the screen is full screen. */
    public void ShowStatusBar(final boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void SplashIcon(final String path) {
        splashIcon = path;
    }

    public void TitleVisible(final boolean visible) {
        final ActionBar titleBar = getActionBar();
        if (titleBar == null) {
            return;
        }
        if (visible) {
            titleBar.show();
        } else {
            titleBar.hide();
        }
    }
}
