// Stand-in for App Inventor's component runtime (not served): a form that takes the events that
// its components raise.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {

    /** Gives the event to the handler registered under componentName; true when one took it. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
