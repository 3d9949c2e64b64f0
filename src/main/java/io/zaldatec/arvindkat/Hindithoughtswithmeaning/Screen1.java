package io.zaldatec.arvindkat.Hindithoughtswithmeaning;

import com.google.appinventor.components.runtime.Form;

/**
 * The app's other screen, which ScreenNew opens. Its source is not here, so it is the plainest
 * screen: a form with nothing on it.
 */
public class Screen1 extends Form {
}
