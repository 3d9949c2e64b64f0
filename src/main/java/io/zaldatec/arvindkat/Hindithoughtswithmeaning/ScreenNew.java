/*
 * Declares one screen of the app as a Form subclass built on the App Inventor runtime. The screen
 * holds a horizontal row with two image buttons, a web viewer that fills the screen, and an
 * account picker, and it wires handlers that either leave for Screen1 or steer the web viewer. run
 * resets the form's state and then handles each declaration in one of two ways: when the REPL flag
 * is set it applies the declaration at once, and otherwise it queues components, events,
 * global-variable thunks and a deferred form-property promise. $define calls run and then replays
 * those queues in a fixed order: bind the form, register events, build components inside their
 * containers, evaluate globals, force the deferred properties, run each property thunk and finally
 * initialize each component. Events come back in through dispatchEvent, which finds handlers in
 * the form environment by name, and ScreenNewFrame maps each procedure object made in the
 * constructor onto a method here by selector number.
 */
package io.zaldatec.arvindkat.Hindithoughtswithmeaning;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.GoogleAccountPicker;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Shared static symbols and procedure objects sit beside per-instance state that run resets and
 * $define consumes. The static thunk fields are only assigned in the constructor, so they stay
 * null until the first instance is built.
 */
public class ScreenNew extends Form implements Runnable {
    static final SimpleSymbol SCREEN_NEW;
    static final SimpleSymbol GET_MESSAGE;
    static final SimpleSymbol THE_NULL_VALUE;
    static final SimpleSymbol GO_TO_SCREEN;
    static final SimpleSymbol SCREEN_PARAM;
    /**
     * One-element type lists holding the text type, which tell callYailPrimitive how to coerce the
     * single screen-name argument. The _QUEUED twin is the one used outside the REPL.
     */
    static final PairWithPosition OPEN_SCREEN_TYPES;
    static final PairWithPosition OPEN_SCREEN_TYPES_QUEUED;
    static final SimpleSymbol APP_ID;
    static final SimpleSymbol TEXT;
    static final SimpleSymbol APP_NAME;
    static final SimpleSymbol RECEIVE_SHARED_TEXT;
    static final SimpleSymbol SHOW_OPTIONS_MENU;
    static final SimpleSymbol BOOLEAN;
    static final SimpleSymbol SHOW_STATUS_BAR;
    static final SimpleSymbol SPLASH_ICON;
    static final SimpleSymbol TITLE_VISIBLE;
    static final SimpleSymbol WEB_VIEWER1;
    static final SimpleSymbol CURRENT_URL;
    /**
     * Two-element type list (any any) that tells the equality primitive in ScreenNew$BackPressed
     * to accept operands of any type.
     */
    static final PairWithPosition EQUAL_TYPES;
    static final SimpleSymbol GO_BACK;
    static final SimpleSymbol SCREEN_NEW_BACK_PRESSED;
    static final SimpleSymbol BACK_PRESSED;
    /**
     * Fully qualified class names kept as FString, so that Invoke.make in $define can construct a
     * component from its name. Each has a _QUEUED twin with the same text, which the non-REPL path
     * queues.
     */
    static final FString HORIZONTAL_ARRANGEMENT_CLASS;
    static final SimpleSymbol HORIZONTAL_ARRANGEMENT1;
    static final SimpleSymbol BACKGROUND_COLOR;
    /**
     * Numeric property values passed directly to setAndCoerceProperty$Ex and coerced with the
     * number type.
     */
    static final IntNum ARRANGEMENT_BACKGROUND;
    static final SimpleSymbol NUMBER;
    static final SimpleSymbol HEIGHT;
    static final IntNum ARRANGEMENT_HEIGHT;
    static final SimpleSymbol WIDTH;
    static final IntNum FILL_PARENT;
    static final FString HORIZONTAL_ARRANGEMENT_CLASS_QUEUED;
    static final FString BUTTON_BACK_CLASS;
    static final SimpleSymbol BUTTON_BACK;
    static final IntNum BUTTON_BACK_BACKGROUND;
    static final SimpleSymbol FONT_BOLD;
    static final SimpleSymbol FONT_SIZE;
    static final DFloNum BUTTON_BACK_FONT_SIZE;
    static final SimpleSymbol IMAGE;
    static final FString BUTTON_BACK_CLASS_QUEUED;
    static final SimpleSymbol BUTTON_BACK_CLICK;
    static final SimpleSymbol CLICK;
    static final FString BUTTON_FACEBOOK_CLASS;
    static final SimpleSymbol BUTTON_FACEBOOK;
    static final IntNum BUTTON_FACEBOOK_BACKGROUND;
    static final IntNum BUTTON_FACEBOOK_WIDTH;
    static final FString BUTTON_FACEBOOK_CLASS_QUEUED;
    static final SimpleSymbol GO_TO_URL;
    /**
     * Coerces the single GoToUrl argument as text.
     */
    static final PairWithPosition GO_TO_URL_TYPES;
    static final SimpleSymbol BUTTON_FACEBOOK_CLICK;
    static final FString WEB_VIEWER_CLASS;
    static final SimpleSymbol HOME_URL;
    static final SimpleSymbol ZOOM_DISPLAY;
    static final SimpleSymbol ZOOM_ENABLED;
    static final FString WEB_VIEWER_CLASS_QUEUED;
    static final FString ACCOUNT_PICKER_CLASS;
    static final SimpleSymbol GOOGLE_ACCOUNT_PICKER1;
    static final FString ACCOUNT_PICKER_CLASS_QUEUED;
    static final SimpleSymbol GET_SIMPLE_NAME;
    static final SimpleSymbol ANDROID_LOG_FORM;
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol ADD_TO_EVENTS;
    static final SimpleSymbol ADD_TO_COMPONENTS;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SEND_ERROR;
    static final SimpleSymbol DISPATCH_EVENT;
    static final SimpleSymbol DISPATCH_GENERIC_EVENT;
    static final SimpleSymbol LOOKUP_HANDLER;
    static final SimpleSymbol ANY;
    /**
     * Anonymous or named procedures bound to the shared frame; the selector each one gets in the
     * constructor is the case that ScreenNewFrame runs when it is called.
     */
    static ModuleMethod openScreenAndCloseProc = null;
    static ModuleMethod openScreenAndCloseQueuedProc = null;
    static ModuleMethod goToScreenThunk = null;
    static ModuleMethod formPropertiesThunk = null;
    static ModuleMethod horizontalArrangementThunk = null;
    static ModuleMethod horizontalArrangementThunkQueued = null;
    static ModuleMethod backButtonThunk = null;
    static ModuleMethod backButtonThunkQueued = null;
    static ModuleMethod facebookButtonThunk = null;
    static ModuleMethod facebookButtonThunkQueued = null;
    static ModuleMethod webViewerThunk = null;
    static ModuleMethod webViewerThunkQueued = null;
    /**
     * Thunk whose result becomes *the-null-value*; $define queues it as a global so that the
     * global environment binds that symbol to null.
     */
    static ModuleMethod nullValueThunk = null;
    /**
     * Set to the finished instance by $define and cleared by run, so it is null while the screen
     * is still being declared.
     */
    public static ScreenNew ScreenNew;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Filled reflectively by $define through SlotSet using the component symbol as the field name,
     * so each field must keep exactly the name of its component symbol. run clears each field to
     * null first.
     */
    public Button Button_Facebook;
    public Button Button_back;
    public GoogleAccountPicker Google_Account_Picker1;
    public HorizontalArrangement Horizontal_Arrangement1;
    public WebViewer Web_Viewer1;
    /**
     * Queue of four-element descriptors: container symbol, class name, component symbol, and
     * property thunk or FALSE. It is newest first, because entries are consed onto the front.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Queue of (component symbol . event name) pairs that $define hands to
     * EventDispatcher.registerEventForDelegation.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Queue of promises or thunks that $define forces after components are built and globals are
     * evaluated.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps component and handler symbols to objects. The screen binds itself here under ScreenNew
     * so that top-level components can find their container.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds evaluated globals such as p$goToScreen and *the-null-value*.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Queue of (symbol thunk) lists; $define calls each thunk once and stores the result as the
     * variable's value.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure wrappers over the instance methods below, each tied to the shared frame by its
     * selector number.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod ScreenNew$BackPressed;
    public final ModuleMethod Button_back$Click;
    public final ModuleMethod Button_Facebook$Click;

    static {
        try {
            // readResolve returns the interned symbol for the name, so these constants are the
            // same symbol objects that other code obtains from the same text.
            ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            ACCOUNT_PICKER_CLASS_QUEUED = new FString("com.google.appinventor.components.runtime.GoogleAccountPicker");
            GOOGLE_ACCOUNT_PICKER1 = (SimpleSymbol) new SimpleSymbol("Google_Account_Picker1").readResolve();
            ACCOUNT_PICKER_CLASS = new FString("com.google.appinventor.components.runtime.GoogleAccountPicker");
            WEB_VIEWER_CLASS_QUEUED = new FString("com.google.appinventor.components.runtime.WebViewer");
            ZOOM_ENABLED = (SimpleSymbol) new SimpleSymbol("ZoomEnabled").readResolve();
            ZOOM_DISPLAY = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
            HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            WEB_VIEWER_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");
            BUTTON_FACEBOOK_CLICK = (SimpleSymbol) new SimpleSymbol("Button_Facebook$Click").readResolve();
            TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // PairWithPosition builds the same one-element list as a plain pair, but also records
            // a source position alongside it.
            GO_TO_URL_TYPES = PairWithPosition.make(TEXT, LList.Empty,
                    "/tmp/1621311159926_0.43293908178510765-0/youngandroidproject/../src/io/zaldatec/exampleuser/Hindithoughtswithmeaning/ScreenNew.yail",
                    270449);
            GO_TO_URL = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
            BUTTON_FACEBOOK_CLASS_QUEUED = new FString("com.google.appinventor.components.runtime.Button");
            BUTTON_FACEBOOK_WIDTH = IntNum.make(-1015);
            BUTTON_FACEBOOK_BACKGROUND = IntNum.make(16777215);
            BUTTON_FACEBOOK = (SimpleSymbol) new SimpleSymbol("Button_Facebook").readResolve();
            BUTTON_FACEBOOK_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            BUTTON_BACK_CLICK = (SimpleSymbol) new SimpleSymbol("Button_back$Click").readResolve();
            BUTTON_BACK_CLASS_QUEUED = new FString("com.google.appinventor.components.runtime.Button");
            IMAGE = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            BUTTON_BACK_FONT_SIZE = DFloNum.make(20);
            FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            BUTTON_BACK_BACKGROUND = IntNum.make(16777215);
            BUTTON_BACK = (SimpleSymbol) new SimpleSymbol("Button_back").readResolve();
            BUTTON_BACK_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            HORIZONTAL_ARRANGEMENT_CLASS_QUEUED = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            FILL_PARENT = IntNum.make(-2);
            WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            ARRANGEMENT_HEIGHT = IntNum.make(-1008);
            HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Two words, so the colour is read as an unsigned 32-bit ARGB value
            ARRANGEMENT_BACKGROUND = IntNum.make(new int[] { -108766, 0 });
            BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
            HORIZONTAL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            SCREEN_NEW_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("ScreenNew$BackPressed").readResolve();
            GO_BACK = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
            EQUAL_TYPES = PairWithPosition.make(ANY,
                    PairWithPosition.make(ANY, LList.Empty,
                    "/tmp/1621311159926_0.43293908178510765-0/youngandroidproject/../src/io/zaldatec/exampleuser/Hindithoughtswithmeaning/ScreenNew.yail",
                    86171),
                    "/tmp/1621311159926_0.43293908178510765-0/youngandroidproject/../src/io/zaldatec/exampleuser/Hindithoughtswithmeaning/ScreenNew.yail",
                    86166);
            CURRENT_URL = (SimpleSymbol) new SimpleSymbol("CurrentUrl").readResolve();
            WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            SPLASH_ICON = (SimpleSymbol) new SimpleSymbol("SplashIcon").readResolve();
            SHOW_STATUS_BAR = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SHOW_OPTIONS_MENU = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            RECEIVE_SHARED_TEXT = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            APP_ID = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            OPEN_SCREEN_TYPES_QUEUED = PairWithPosition.make(TEXT, LList.Empty,
                    "/tmp/1621311159926_0.43293908178510765-0/youngandroidproject/../src/io/zaldatec/exampleuser/Hindithoughtswithmeaning/ScreenNew.yail",
                    32901);
            OPEN_SCREEN_TYPES = PairWithPosition.make(TEXT, LList.Empty,
                    "/tmp/1621311159926_0.43293908178510765-0/youngandroidproject/../src/io/zaldatec/exampleuser/Hindithoughtswithmeaning/ScreenNew.yail",
                    32901);
            SCREEN_PARAM = (SimpleSymbol) new SimpleSymbol("$Screen").readResolve();
            GO_TO_SCREEN = (SimpleSymbol) new SimpleSymbol("p$goToScreen").readResolve();
            THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SCREEN_NEW = (SimpleSymbol) new SimpleSymbol("ScreenNew").readResolve();
        } catch (Throwable undeclared) {
            // Any failure while the constants are built is rethrown unchanged rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates one frame shared by every procedure and points it back at this screen, which the
     * selectors that call instance methods need. Each selector number here must match a case in
     * ScreenNewFrame; for example 28 runs Button_back$Click and 19 runs openScreenAndClose. The
     * static thunk fields are reassigned on every construction, so they refer to the frame of the
     * screen built most recently.
     */
    public ScreenNew() {
        ModuleInfo.register(this);
        final ScreenNewFrame screenNewFrame = new ScreenNewFrame();
        screenNewFrame.screen = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(screenNewFrame, 1, ScreenNew.GET_SIMPLE_NAME, 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(screenNewFrame, 2, ScreenNew.ANDROID_LOG_FORM, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(screenNewFrame, 3, ScreenNew.ADD_TO_FORM_ENVIRONMENT, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(screenNewFrame, 4, ScreenNew.LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(screenNewFrame, 6, ScreenNew.IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(screenNewFrame, 7, ScreenNew.ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(screenNewFrame, 8, ScreenNew.ADD_TO_EVENTS, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(screenNewFrame, 9, ScreenNew.ADD_TO_COMPONENTS, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(screenNewFrame, 10, ScreenNew.ADD_TO_GLOBAL_VARS, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(screenNewFrame, 11, ScreenNew.ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        this.send$Mnerror = new ModuleMethod(screenNewFrame, 12, ScreenNew.SEND_ERROR, 4097);
        this.process$Mnexception = new ModuleMethod(screenNewFrame, 13, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(screenNewFrame, 14, ScreenNew.DISPATCH_EVENT, 16388);
        this.dispatchGenericEvent = new ModuleMethod(screenNewFrame, 15, ScreenNew.DISPATCH_GENERIC_EVENT, 16388);
        this.lookup$Mnhandler = new ModuleMethod(screenNewFrame, 16, ScreenNew.LOOKUP_HANDLER, 8194);
        // Anonymous zero-argument thunk whose body is nullValue; $define uses it as the value
        // source for *the-null-value*.
        final ModuleMethod nullValueProc = new ModuleMethod(screenNewFrame, 17, null, 0);
        nullValueProc.setProperty("source-location", "/tmp/runtime8847697505979917920.scm:615");
        ScreenNew.nullValueThunk = nullValueProc;
        // Zero-argument procedure; calling it runs the whole screen set-up through $define.
        this.$define = new ModuleMethod(screenNewFrame, 18, "$define", 0);
        ScreenNew.openScreenAndCloseProc = new ModuleMethod(screenNewFrame, 19, null, 4097);
        ScreenNew.openScreenAndCloseQueuedProc = new ModuleMethod(screenNewFrame, 20, null, 4097);
        ScreenNew.goToScreenThunk = new ModuleMethod(screenNewFrame, 21, null, 0);
        ScreenNew.formPropertiesThunk = new ModuleMethod(screenNewFrame, 22, null, 0);
        this.ScreenNew$BackPressed = new ModuleMethod(screenNewFrame, 23, ScreenNew.SCREEN_NEW_BACK_PRESSED, 0);
        ScreenNew.horizontalArrangementThunk = new ModuleMethod(screenNewFrame, 24, null, 0);
        ScreenNew.horizontalArrangementThunkQueued = new ModuleMethod(screenNewFrame, 25, null, 0);
        ScreenNew.backButtonThunk = new ModuleMethod(screenNewFrame, 26, null, 0);
        ScreenNew.backButtonThunkQueued = new ModuleMethod(screenNewFrame, 27, null, 0);
        this.Button_back$Click = new ModuleMethod(screenNewFrame, 28, ScreenNew.BUTTON_BACK_CLICK, 0);
        ScreenNew.facebookButtonThunk = new ModuleMethod(screenNewFrame, 29, null, 0);
        ScreenNew.facebookButtonThunkQueued = new ModuleMethod(screenNewFrame, 30, null, 0);
        this.Button_Facebook$Click = new ModuleMethod(screenNewFrame, 31, ScreenNew.BUTTON_FACEBOOK_CLICK, 0);
        ScreenNew.webViewerThunk = new ModuleMethod(screenNewFrame, 32, null, 0);
        ScreenNew.webViewerThunkQueued = new ModuleMethod(screenNewFrame, 33, null, 0);
    }

    /**
     * Value produced by nullValueThunk and stored for *the-null-value*.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Joins the names of its symbol arguments into one symbol; for example, the symbols
     * Button_back and $Click give Button_back$Click. Names are consed onto a list as they are
     * read, which leaves them reversed, so the list is reversed in place before string-append. An
     * argument that is not a symbol raises WrongType naming symbol->string.
     */
    public static SimpleSymbol symbolAppend(final Object... array) {
        try {
            LList names = LList.Empty;
            // Turns the varargs array into a Scheme list so the loop can walk it pair by pair
            // until LList.Empty.
            Object rest = LList.makeList(array, 0);
            while (rest != LList.Empty) {
                final Pair pair;
                try {
                    pair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                rest = pair.getCdr();
                final Object car = pair.getCar();
                final Symbol symbol;
                try {
                    symbol = (Symbol) car;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "symbol->string", 1, car);
                }
                names = Pair.make(misc.symbol$To$String(symbol), names);
            }
            // apply spreads the reversed-back list as separate arguments to string-append, which
            // restores the original argument order.
            final Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
            final CharSequence sequence;
            try {
                sequence = (CharSequence) joined;
            } catch (ClassCastException e) {
                throw new WrongType(e, "string->symbol", 1, joined);
            }
            return misc.string$To$Symbol(sequence);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * REPL variant of the screen switch, which run binds directly as p$goToScreen. It opens the
     * named screen first and only then closes this one, and it returns whatever the close-screen
     * primitive returns.
     */
    static Object openScreenAndClose(final Object screen) throws Throwable {
        Object screenName = screen;
        // A Package value is reported through signalRuntimeError as an unbound $Screen variable,
        // and that call's result replaces the name.
        if (screenName instanceof Package) {
            screenName = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ",
                    runtime.getDisplayRepresentation(ScreenNew.SCREEN_PARAM), " is not bound in the current context" }), "Unbound Variable");
        }
        // The name is wrapped in a one-element list and coerced as text, as OPEN_SCREEN_TYPES
        // specifies.
        runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(screenName), ScreenNew.OPEN_SCREEN_TYPES, "open another screen");
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * Value thunk for the queued p$goToScreen global. $define calls it once and stores the
     * procedure it returns, so later lookups of p$goToScreen yield openScreenAndCloseQueued itself
     * rather than this thunk.
     */
    static Procedure goToScreenThunkBody() {
        return ScreenNew.openScreenAndCloseQueuedProc;
    }

    /**
     * Same steps as openScreenAndClose. This is the procedure that the p$goToScreen thunk returns
     * outside the REPL.
     */
    static Object openScreenAndCloseQueued(final Object screen) throws Throwable {
        Object screenName = screen;
        if (screenName instanceof Package) {
            screenName = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ",
                    runtime.getDisplayRepresentation(ScreenNew.SCREEN_PARAM), " is not bound in the current context" }), "Unbound Variable");
        }
        runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(screenName), ScreenNew.OPEN_SCREEN_TYPES_QUEUED, "open another screen");
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * Deferred twin of the REPL branch in run that sets the same seven screen properties. run
     * wraps this procedure in a Promise, and $define forces it after globals are bound and before
     * component properties are set. The returned value is that of the last setter, TitleVisible.
     */
    static Object setFormProperties() {
        runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.APP_ID, "YOUR_APP_ID", ScreenNew.TEXT);
        runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.APP_NAME, "Hindithoughtswithmeaning", ScreenNew.TEXT);
        runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.RECEIVE_SHARED_TEXT, "none", ScreenNew.TEXT);
        runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.SHOW_OPTIONS_MENU, Boolean.FALSE, ScreenNew.BOOLEAN);
        runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.SHOW_STATUS_BAR, Boolean.FALSE, ScreenNew.BOOLEAN);
        runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.SPLASH_ICON, "Hindi_Thoughts_with_Meaning_(1).png", ScreenNew.TEXT);
        return runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.TITLE_VISIBLE, Boolean.FALSE, ScreenNew.BOOLEAN);
    }

    /**
     * Handler for the screen's BackPressed event. If Web_Viewer1's CurrentUrl equals the fixed
     * start address, it leaves for Screen1 through the p$goToScreen global; otherwise it calls
     * GoBack on the web viewer. So a back press on the start page switches screens, while on any
     * other page it stays on this screen.
     */
    public Object ScreenNew$BackPressed() throws Throwable {
        // setThisForm makes this screen the current form, so the property read, the global lookup
        // and the component call below all resolve against it.
        runtime.setThisForm();
        // The equality primitive returns FALSE when the values differ, so any other result counts
        // as a match.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.get$Mnproperty.apply2(ScreenNew.WEB_VIEWER1, ScreenNew.CURRENT_URL), "https://quotes.example/?m=1"), ScreenNew.EQUAL_TYPES, "=") != Boolean.FALSE) {
            // If p$goToScreen is unbound, the lookup falls back to *the-null-value*; applyToArgs
            // then calls the stored procedure with Screen1.
            return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(ScreenNew.GO_TO_SCREEN, runtime.$Stthe$Mnnull$Mnvalue$St), "Screen1");
        }
        return runtime.callComponentMethod(ScreenNew.WEB_VIEWER1, ScreenNew.GO_BACK, LList.Empty, LList.Empty);
    }

    /**
     * Property thunk used in the REPL. The Queued variant below sets identical values and is the
     * one queued outside the REPL.
     */
    static Object setHorizontalArrangementProperties() {
        // All three values go through number coercion, and the width uses the shared FILL_PARENT
        // constant.
        runtime.setAndCoerceProperty$Ex(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.BACKGROUND_COLOR, ScreenNew.ARRANGEMENT_BACKGROUND, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.HEIGHT, ScreenNew.ARRANGEMENT_HEIGHT, ScreenNew.NUMBER);
        return runtime.setAndCoerceProperty$Ex(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.WIDTH, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
    }

    /**
     * Same three setters as the REPL version; $define calls this one through the fourth element of
     * the arrangement's descriptor.
     */
    static Object setHorizontalArrangementPropertiesQueued() {
        runtime.setAndCoerceProperty$Ex(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.BACKGROUND_COLOR, ScreenNew.ARRANGEMENT_BACKGROUND, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.HEIGHT, ScreenNew.ARRANGEMENT_HEIGHT, ScreenNew.NUMBER);
        return runtime.setAndCoerceProperty$Ex(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.WIDTH, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
    }

    /**
     * Property thunk used in the REPL. The Queued variant below is the one outside the REPL, so any
     * change must be made in both.
     */
    static Object setBackButtonProperties() {
        // Sets six properties in order: background, bold font, font size, height, width and image.
        // Height and width both use FILL_PARENT, and the Image setter's result is what is
        // returned.
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.BACKGROUND_COLOR, ScreenNew.BUTTON_BACK_BACKGROUND, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.FONT_BOLD, Boolean.TRUE, ScreenNew.BOOLEAN);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.FONT_SIZE, ScreenNew.BUTTON_BACK_FONT_SIZE, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.HEIGHT, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.WIDTH, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        return runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.IMAGE, "HindiThoughtsMeaning.png", ScreenNew.TEXT);
    }

    /**
     * Queued twin that $define runs during its property-thunk pass.
     */
    static Object setBackButtonPropertiesQueued() {
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.BACKGROUND_COLOR, ScreenNew.BUTTON_BACK_BACKGROUND, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.FONT_BOLD, Boolean.TRUE, ScreenNew.BOOLEAN);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.FONT_SIZE, ScreenNew.BUTTON_BACK_FONT_SIZE, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.HEIGHT, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.WIDTH, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        return runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_BACK, ScreenNew.IMAGE, "HindiThoughtsMeaning.png", ScreenNew.TEXT);
    }

    /**
     * Click handler for Button_back. It always leaves for Screen1 through the p$goToScreen global,
     * making the same call as the matching branch of ScreenNew$BackPressed.
     */
    public Object Button_back$Click() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(ScreenNew.GO_TO_SCREEN, runtime.$Stthe$Mnnull$Mnvalue$St), "Screen1");
    }

    /**
     * Property thunk used in the REPL. The Queued variant below is the one outside the REPL, so both
     * must stay in step.
     */
    static Object setFacebookButtonProperties() {
        // Unlike the back button, the width here uses BUTTON_FACEBOOK_WIDTH rather than
        // FILL_PARENT, while the height still fills the parent.
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_FACEBOOK, ScreenNew.BACKGROUND_COLOR, ScreenNew.BUTTON_FACEBOOK_BACKGROUND, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_FACEBOOK, ScreenNew.HEIGHT, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_FACEBOOK, ScreenNew.WIDTH, ScreenNew.BUTTON_FACEBOOK_WIDTH, ScreenNew.NUMBER);
        return runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_FACEBOOK, ScreenNew.IMAGE, "facebook-770688_640.png", ScreenNew.TEXT);
    }

    /**
     * Queued twin that $define runs during its property-thunk pass.
     */
    static Object setFacebookButtonPropertiesQueued() {
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_FACEBOOK, ScreenNew.BACKGROUND_COLOR, ScreenNew.BUTTON_FACEBOOK_BACKGROUND, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_FACEBOOK, ScreenNew.HEIGHT, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_FACEBOOK, ScreenNew.WIDTH, ScreenNew.BUTTON_FACEBOOK_WIDTH, ScreenNew.NUMBER);
        return runtime.setAndCoerceProperty$Ex(ScreenNew.BUTTON_FACEBOOK, ScreenNew.IMAGE, "facebook-770688_640.png", ScreenNew.TEXT);
    }

    /**
     * Click handler for the second button. It loads a fixed page into Web_Viewer1 through GoToUrl,
     * with the argument coerced as text by GO_TO_URL_TYPES, and unlike Button_back it stays on
     * this screen.
     */
    public Object Button_Facebook$Click() {
        runtime.setThisForm();
        return runtime.callComponentMethod(ScreenNew.WEB_VIEWER1, ScreenNew.GO_TO_URL, LList.list1("https://www.facebook.com/ExampleQuotesPage"), ScreenNew.GO_TO_URL_TYPES);
    }

    /**
     * Property thunk used in the REPL. The Queued variant below is the one outside the REPL, so both
     * must stay in step.
     */
    static Object setWebViewerProperties() {
        // Fills both dimensions, sets the home page and turns off both zoom options; the result of
        // the last setter is returned.
        runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.HEIGHT, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.WIDTH, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.HOME_URL, "https://quotes.example", ScreenNew.TEXT);
        runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.ZOOM_DISPLAY, Boolean.FALSE, ScreenNew.BOOLEAN);
        return runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.ZOOM_ENABLED, Boolean.FALSE, ScreenNew.BOOLEAN);
    }

    /**
     * Queued twin that $define runs during its property-thunk pass.
     */
    static Object setWebViewerPropertiesQueued() {
        runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.HEIGHT, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.WIDTH, ScreenNew.FILL_PARENT, ScreenNew.NUMBER);
        runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.HOME_URL, "https://quotes.example", ScreenNew.TEXT);
        runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.ZOOM_DISPLAY, Boolean.FALSE, ScreenNew.BOOLEAN);
        return runtime.setAndCoerceProperty$Ex(ScreenNew.WEB_VIEWER1, ScreenNew.ZOOM_ENABLED, Boolean.FALSE, ScreenNew.BOOLEAN);
    }

    /**
     * Returns the simple name of the runtime class; dispatchGenericEvent uses it to build any$
     * handler keys, so a Button gives Button. A null argument throws NullPointerException.
     */
    public String getSimpleName(final Object object) {
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(final Object message) {
    }

    /**
     * Logs the binding and then stores it under key. $define uses it for the screen itself and for
     * each component, and run uses it for each handler outside the REPL.
     */
    public void addToFormEnvironment(final Symbol key, final Object value) {
        this.androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", key, this.form$Mnenvironment, value }));
        this.form$Mnenvironment.put(key, value);
    }

    /**
     * Returns defaultValue both when run has not yet created the environment and when key is
     * unbound, so it can be called before set-up.
     */
    public Object lookupInFormEnvironment(final Symbol key, final Object defaultValue) {
        return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(key)) ? this.form$Mnenvironment.get(key) : defaultValue;
    }

    /**
     * The one-argument form defaults to Boolean.FALSE, which dispatchGenericEvent tests for to
     * mean that no handler exists.
     */
    public Object lookupInFormEnvironment(final Symbol symbol) {
        return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Reads the environment directly, so run must have created it before this is called.
     */
    public boolean isBoundInFormEnvironment(final Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    /**
     * Stores an already evaluated global; $define calls it once for each queued variable, passing
     * the thunk's result.
     */
    public void addToGlobalVarEnvironment(final Symbol key, final Object value) {
        this.androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", key, this.global$Mnvar$Mnenvironment, value }));
        this.global$Mnvar$Mnenvironment.put(key, value);
    }

    /**
     * Prepends a (component . event) pair, so the queue holds events newest first, and $define
     * registers them in that order.
     */
    public void addToEvents(final Object componentName, final Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends a descriptor. $define reverses the queue so components are built in declaration
     * order, which lets Horizontal_Arrangement1 exist before Button_back looks it up as its
     * container.
     */
    public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends a (symbol thunk) list; $define reverses the queue before evaluating it, so earlier
     * declarations are evaluated first.
     */
    public void addToGlobalVars(final Object var, final Object valueThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends an entry that $define forces only after components are built and globals are
     * evaluated.
     */
    public void addToFormDoAfterCreation(final Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's string form, or null when the error is null, on to RetValManager.
     */
    public void sendError(final Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Reads the throwable's message through Kawa's named-part lookup of getMessage, then shows a
     * runtime error alert. The alert is titled with the YailRuntimeError's error type, or Runtime
     * Error for any other throwable, and its button is labelled End Application. A failure while
     * doing this is rethrown unchanged.
     */
    public void processException(final Object ex) {
        try {
            final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, ScreenNew.GET_MESSAGE));
            RuntimeErrorAlert.alert(this,
                    message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs a handler only when the registered name is bound in the form environment to this exact
     * component object, and returns true only when that handler finished without throwing. For
     * example, a Click from Button_back finds Button_back bound to that button, looks up
     * Button_back$Click, and applies it to the event arguments.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String registeredComponentName, final String eventName, final Object[] args) {
        final SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
        boolean handled;
        if (this.isBoundInFormEnvironment(registeredSymbol)) {
            // Identity test: if a different object is registered under the same name, the event is
            // left unhandled.
            if (this.lookupInFormEnvironment(registeredSymbol) == component) {
                final Object handler = this.lookupHandler(registeredComponentName, eventName);
                try {
                    // The event arguments become a Scheme list and are spread as separate
                    // arguments to the handler.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException ex) {
                    ex.printStackTrace();
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        this.processException(ex);
                    } else {
                        this.PermissionDenied(component, eventName, ex.getPermissionNeeded());
                    }
                    handled = false;
                } catch (Throwable t) {
                    this.androidLogForm(t.getMessage());
                    t.printStackTrace();
                    this.processException(t);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            // A name that is not bound at all is withdrawn from delegation for this event, and
            // false is returned.
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            handled = false;
        }
        return handled;
    }

    /**
     * Looks for a handler keyed any$<simple class name>$<event>; for a Button's Click that key is
     * any$Button$Click. A handler that is found is called with the component, the
     * notAlreadyHandled flag as a Scheme boolean, and the event arguments. Failures are handled as
     * in dispatchEvent, but no result is reported.
     */
    @Override
    public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
        final SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", this.getSimpleName(component), "$", eventName }));
        final Object handler = this.lookupInFormEnvironment(handlerSymbol);
        // Boolean.FALSE is the lookup's default and means that no handler is bound, so in that
        // case nothing runs.
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException ex) {
                ex.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    this.processException(ex);
                } else {
                    this.PermissionDenied(component, eventName, ex.getPermissionNeeded());
                }
            } catch (Throwable t) {
                this.androidLogForm(t.getMessage());
                t.printStackTrace();
                this.processException(t);
            }
        }
    }

    /**
     * Converts both names to strings, builds the full event name with
     * EventDispatcher.makeFullEventName, and looks up that symbol. The result is Boolean.FALSE
     * when nothing is bound; run stores handlers under keys such as Button_back$Click.
     */
    public Object lookupHandler(final Object componentName, final Object eventName) {
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
                componentName == null ? null : componentName.toString(),
                eventName == null ? null : eventName.toString())));
    }

    /**
     * Builds the screen in a fixed order. It calls run to fill the queues, binds this instance,
     * registers events, and then walks the reversed component queue three times: to construct and
     * bind each component, to run property thunks once globals and deferred promises are done, and
     * to call callInitialize. An Exception from run is shown but set-up continues; a
     * YailRuntimeError in the later steps is shown and stops the remaining steps; any other
     * throwable propagates unchanged.
     */
    @Override
    public void $define() {
        try {
            // Scheme must be the default language before run evaluates anything.
            Language.setDefaults(Scheme.getInstance());
            try {
                this.run();
            }
            catch (Exception ex) {
                this.androidLogForm(ex.getMessage());
                this.processException(ex);
            }
            // Bound before the component pass, because top-level descriptors name ScreenNew as
            // their container. Without this binding, the container lookup would return FALSE.
            ScreenNew.ScreenNew = this;
            this.addToFormEnvironment(ScreenNew.SCREEN_NEW, this);
            // Events are registered in queue order, newest first; this queue is not reversed.
            Object events = this.events$Mnto$Mnregister;
            while (events != LList.Empty) {
                final Pair eventPair;
                try {
                    eventPair = (Pair) events;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                final Object eventInfo = eventPair.getCar();
                final Object componentName = lists.car.apply1(eventInfo);
                final Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this,
                        componentName == null ? null : componentName.toString(),
                        eventName == null ? null : eventName.toString());
                events = eventPair.getCdr();
            }
            try {
                // Reversing restores declaration order. Horizontal_Arrangement1 is queued before
                // its two buttons, so it is created and bound first, and the same reversed list is
                // reused by the two later passes.
                final LList components = lists.reverse(this.components$Mnto$Mncreate);
                // This global is queued after run, so it sits at the front of the queue and ends
                // up last after reversing; p$goToScreen is therefore evaluated before it.
                this.addToGlobalVars(ScreenNew.THE_NULL_VALUE, ScreenNew.nullValueThunk);
                Object descriptors = components;
                while (descriptors != LList.Empty) {
                    final Pair descriptorPair;
                    try {
                        descriptorPair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    final Object componentInfo = descriptorPair.getCar();
                    // Each descriptor is laid out as (container type name thunk): car is the
                    // container, cadr the class name, and caddr the component symbol.
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    final Object componentType = lists.cadr.apply1(componentInfo);
                    final Object containerName = lists.car.apply1(componentInfo);
                    final Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    final Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs the class named by componentType, passing the
                    // container as the single constructor argument.
                    final Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Stores the new component in the Java field whose name matches the symbol,
                    // for example Button_back, and then binds it in the form environment under the
                    // same symbol.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    final Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    this.addToFormEnvironment(componentSymbol, componentObject);
                    descriptors = descriptorPair.getCdr();
                }
                // Each global's thunk is called exactly once and its result stored, which is how
                // p$goToScreen ends up bound to openScreenAndCloseQueued.
                Object globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (globalVars != LList.Empty) {
                    final Pair varPair;
                    try {
                        varPair = (Pair) globalVars;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, globalVars);
                    }
                    final Object varValue = varPair.getCar();
                    final Object var = lists.car.apply1(varValue);
                    final Object valueThunk = lists.cadr.apply1(varValue);
                    final Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
                    globalVars = varPair.getCdr();
                }
                // Forcing each entry runs its thunk, so the queued screen properties are set here:
                // after globals exist and before any component properties are set.
                Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (afterCreation != LList.Empty) {
                    final Pair thunkPair;
                    try {
                        thunkPair = (Pair) afterCreation;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, afterCreation);
                    }
                    misc.force(thunkPair.getCar());
                    afterCreation = thunkPair.getCdr();
                }
                // Second pass: runs each component's property thunk. A FALSE thunk, as queued for
                // Google_Account_Picker1, is skipped.
                Object initDescriptors = components;
                while (initDescriptors != LList.Empty) {
                    final Pair descriptorPair;
                    try {
                        descriptorPair = (Pair) initDescriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, initDescriptors);
                    }
                    final Object componentInfo = descriptorPair.getCar();
                    final Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    initDescriptors = descriptorPair.getCdr();
                }
                // Last pass: reads each component back from its field and calls callInitialize on
                // it in declaration order, which happens only after every component's properties
                // are set.
                Object initializeDescriptors = components;
                while (initializeDescriptors != LList.Empty) {
                    final Pair descriptorPair;
                    try {
                        descriptorPair = (Pair) initializeDescriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, initializeDescriptors);
                    }
                    final Object componentInfo = descriptorPair.getCar();
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    this.callInitialize(SlotGet.field.apply2(this, componentName));
                    initializeDescriptors = descriptorPair.getCdr();
                }
            }
            catch (YailRuntimeError yailRuntimeError) {
                // Reported as an alert; the component, global and initialization steps that had
                // not yet run are skipped.
                this.processException(yailRuntimeError);
            }
        } catch (Throwable undeclared) {
            // Any other throwable leaves $define unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * Swaps in VoidConsumer so results are discarded while the body runs, then hands the saved
     * consumer and any throwable to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        final CallContext instance = CallContext.getInstance();
        final Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable t;
        try {
            this.run(instance);
            t = null;
        } catch (Throwable thrown) {
            t = thrown;
        }
        ModuleBody.runCleanup(instance, t, consumer);
    }

    /**
     * Declares the screen. It resets both environments, the static instance and the four queues,
     * then checks the REPL flag for each declaration: when the flag is set it applies the
     * declaration to the current form at once and writes any results to the context's consumer,
     * and when it is clear it queues the declaration for $define. The declaration order
     * (arrangement, its two buttons, web viewer, picker) is the order in which $define creates the
     * components.
     */
    public final void run(final CallContext context) {
        final Consumer result = context.consumer;
        // The runtime module is run before any form state is touched.
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The two environments are named ScreenNew and ScreenNew-global-vars.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(ScreenNew.SCREEN_NEW));
        final FString globalVarsName = strings.stringAppend(new Object[] { misc.symbol$To$String(ScreenNew.SCREEN_NEW), "-global-vars" });
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared during declaration so that no finished instance is visible; $define sets it
        // again afterwards.
        ScreenNew.ScreenNew = null;
        this.form$Mnname$Mnsymbol = ScreenNew.SCREEN_NEW;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In the REPL, p$goToScreen is bound at once to the REPL procedure; otherwise its thunk is
        // queued, and $define evaluates it later.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(ScreenNew.GO_TO_SCREEN, ScreenNew.openScreenAndCloseProc), result);
        }
        else {
            this.addToGlobalVars(ScreenNew.GO_TO_SCREEN, ScreenNew.goToScreenThunk);
        }
        // In the REPL the screen properties are set immediately; otherwise setFormProperties is
        // wrapped in a Promise, which $define forces after globals exist.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.APP_ID, "YOUR_APP_ID", ScreenNew.TEXT);
            runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.APP_NAME, "Hindithoughtswithmeaning", ScreenNew.TEXT);
            runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.RECEIVE_SHARED_TEXT, "none", ScreenNew.TEXT);
            runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.SHOW_OPTIONS_MENU, Boolean.FALSE, ScreenNew.BOOLEAN);
            runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.SHOW_STATUS_BAR, Boolean.FALSE, ScreenNew.BOOLEAN);
            runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.SPLASH_ICON, "Hindi_Thoughts_with_Meaning_(1).png", ScreenNew.TEXT);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(ScreenNew.SCREEN_NEW, ScreenNew.TITLE_VISIBLE, Boolean.FALSE, ScreenNew.BOOLEAN), result);
        }
        else {
            this.addToFormDoAfterCreation(new Promise(ScreenNew.formPropertiesThunk));
        }
        // The handler is bound under ScreenNew$BackPressed, the key that dispatchEvent looks up
        // for the screen's BackPressed event.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(ScreenNew.SCREEN_NEW_BACK_PRESSED, this.ScreenNew$BackPressed);
        }
        else {
            this.addToFormEnvironment(ScreenNew.SCREEN_NEW_BACK_PRESSED, this.ScreenNew$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ScreenNew", "BackPressed");
        }
        else {
            this.addToEvents(ScreenNew.SCREEN_NEW, ScreenNew.BACK_PRESSED);
        }
        // Each component field is cleared before its declaration, so it stays null until $define
        // builds the component.
        this.Horizontal_Arrangement1 = null;
        // Horizontal_Arrangement1 sits directly on the screen; the two buttons below name it as
        // their container.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ScreenNew.SCREEN_NEW, ScreenNew.HORIZONTAL_ARRANGEMENT_CLASS, ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.horizontalArrangementThunk), result);
        }
        else {
            this.addToComponents(ScreenNew.SCREEN_NEW, ScreenNew.HORIZONTAL_ARRANGEMENT_CLASS_QUEUED, ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.horizontalArrangementThunkQueued);
        }
        this.Button_back = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.BUTTON_BACK_CLASS, ScreenNew.BUTTON_BACK, ScreenNew.backButtonThunk), result);
        }
        else {
            this.addToComponents(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.BUTTON_BACK_CLASS_QUEUED, ScreenNew.BUTTON_BACK, ScreenNew.backButtonThunkQueued);
        }
        // Handler binding and event registration follow the same REPL split as the screen's
        // BackPressed handler.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(ScreenNew.BUTTON_BACK_CLICK, this.Button_back$Click);
        }
        else {
            this.addToFormEnvironment(ScreenNew.BUTTON_BACK_CLICK, this.Button_back$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button_back", "Click");
        }
        else {
            this.addToEvents(ScreenNew.BUTTON_BACK, ScreenNew.CLICK);
        }
        this.Button_Facebook = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.BUTTON_FACEBOOK_CLASS, ScreenNew.BUTTON_FACEBOOK, ScreenNew.facebookButtonThunk), result);
        }
        else {
            this.addToComponents(ScreenNew.HORIZONTAL_ARRANGEMENT1, ScreenNew.BUTTON_FACEBOOK_CLASS_QUEUED, ScreenNew.BUTTON_FACEBOOK, ScreenNew.facebookButtonThunkQueued);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(ScreenNew.BUTTON_FACEBOOK_CLICK, this.Button_Facebook$Click);
        }
        else {
            this.addToFormEnvironment(ScreenNew.BUTTON_FACEBOOK_CLICK, this.Button_Facebook$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button_Facebook", "Click");
        }
        else {
            this.addToEvents(ScreenNew.BUTTON_FACEBOOK, ScreenNew.CLICK);
        }
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ScreenNew.SCREEN_NEW, ScreenNew.WEB_VIEWER_CLASS, ScreenNew.WEB_VIEWER1, ScreenNew.webViewerThunk), result);
        }
        else {
            this.addToComponents(ScreenNew.SCREEN_NEW, ScreenNew.WEB_VIEWER_CLASS_QUEUED, ScreenNew.WEB_VIEWER1, ScreenNew.webViewerThunkQueued);
        }
        this.Google_Account_Picker1 = null;
        // The account picker has no property thunk, and its FALSE makes $define skip it during the
        // property pass.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ScreenNew.SCREEN_NEW, ScreenNew.ACCOUNT_PICKER_CLASS, ScreenNew.GOOGLE_ACCOUNT_PICKER1, Boolean.FALSE), result);
        }
        else {
            this.addToComponents(ScreenNew.SCREEN_NEW, ScreenNew.ACCOUNT_PICKER_CLASS_QUEUED, ScreenNew.GOOGLE_ACCOUNT_PICKER1, Boolean.FALSE);
        }
        // initRuntime is called only after every declaration has been applied or queued.
        runtime.initRuntime();
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw rethrow(x), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
