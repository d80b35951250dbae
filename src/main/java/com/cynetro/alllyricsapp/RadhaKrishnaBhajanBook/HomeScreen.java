/*
 * Builds a screen listing bhajans from a CSV fetched over the web, and shows a bhajan in a dialog
 * or toast when part of its row is clicked. $define fills lists of globals, components and
 * handlers, then drains them in a fixed order: it creates components by reflection, registers
 * their events with the base Form, evaluates globals, runs component setup and then runs
 * after-creation work. Handlers live in formEnvironment as ModuleMethods keyed component$event,
 * and dispatchEvent finds them by rebuilding that key. Initialize loads an ad and starts the
 * fetch. GotText parses the CSV, passes each row to a frame procedure and sets the list's
 * Elements, and the click handlers read the title, info and lyrics globals back by a 1-based
 * index. A thrown error is unwrapped to its deepest cause and reported through
 * dispatchErrorOccurredEvent.
 */
package com.cynetro.alllyricsapp.RadhaKrishnaBhajanBook;

import android.os.Bundle;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen that lists the bhajans. $define builds its globals, components and event handlers;
 * HomeScreen$frame runs the handlers and thunks by selector.
 */
public class HomeScreen extends Form
{
  /**
   * Names the runtime resolves by lookup: the screen, the components, their properties and
   * methods, and the keys under which the four globals are stored.
   */
  static final Symbol Lit0 = Symbol.valueOf("HomeScreen");
  static final Symbol Lit1 = Symbol.valueOf("Title");
  static final Symbol Lit2 = Symbol.valueOf("text");
  static final Symbol Lit3 = Symbol.valueOf("ColinTreeListView1");
  static final Symbol Lit4 = Symbol.valueOf("g$Title");
  static final Symbol Lit5 = Symbol.valueOf("g$Info");
  static final Symbol Lit6 = Symbol.valueOf("g$Lyrics");
  static final Symbol Lit7 = Symbol.valueOf("g$Image");
  static final Symbol Lit8 = Symbol.valueOf("Web1");
  static final Symbol Lit9 = Symbol.valueOf("Notifier1");
  static final Symbol Lit10 = Symbol.valueOf("Network_Tools1");
  static final Symbol Lit11 = Symbol.valueOf("Admob_Interstitial1");
  static final Symbol Lit13 = Symbol.valueOf("ExtraButtonText");
  static final Symbol Lit14 = Symbol.valueOf("Url");
  static final Symbol Lit15 = Symbol.valueOf("NotifierLength");
  static final Symbol Lit16 = Symbol.valueOf("AdUnitId");
  static final Symbol Lit17 = Symbol.valueOf("Elements");
  static final Symbol Lit18 = Symbol.valueOf("list");
  static final Symbol Lit19 = Symbol.valueOf("LoadAd");
  static final Symbol Lit20 = Symbol.valueOf("Get");
  static final Symbol Lit21 = Symbol.valueOf("ShowAd");
  static final Symbol Lit22 = Symbol.valueOf("ShowMessageDialog");
  static final Symbol Lit23 = Symbol.valueOf("ShowAlert");
  static final Symbol Lit24 = Symbol.valueOf("LogError");
  static final Symbol Lit28 = Symbol.valueOf("any");
  static final Symbol Lit157 = Symbol.valueOf("item");
  static final Symbol Lit164 = Symbol.valueOf("Lyics");
  static final Symbol Lit165 = Symbol.valueOf("number");
  /**
   * The columns of a bhajan's row: title, info, lyrics. 1 also starts and steps the row range and
   * is the long notifier length.
   */
  static final Integer Lit82 = 1, Lit53 = 2, Lit12 = 3;
  /**
   * Argument types of the component and primitive calls.
   */
  static final LList Lit25 = LList.list1(Lit2);
  /**
   * Lit26 types ShowMessageDialog's three text arguments, and Lit158 types select-list-item's list
   * and index.
   */
  static final LList Lit26 = LList.list3(Lit2, Lit2, Lit2);
  static final LList Lit27 = LList.list1(Lit18);
  static final LList Lit156 = LList.list2(Lit18, Lit28), Lit159 = Lit156, Lit161 = Lit156, Lit163 = Lit156, Lit171 = Lit156;
  static final LList Lit158 = LList.list2(Lit18, Lit165), Lit160 = Lit158, Lit162 = Lit158, Lit166 = Lit158, Lit167 = Lit158, Lit168 = Lit158, Lit169 = Lit158;
  static final LList Lit170 = LList.list4(Lit28, Lit28, Lit28, Lit28);

  final HomeScreen$frame frame = new HomeScreen$frame();
  /**
   * Maps names to the screen itself, to each component instance and to each handler ModuleMethod;
   * lookupInFormEnvironment and lookupHandler read it.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * $define fills these and drains them in insertion order. Event entries are [componentName,
   * eventName], component entries are [container, type, name, setup thunk or FALSE], and global
   * entries are [name, init thunk].
   */
  final List<Object[]> events = new ArrayList<>();
  final List<Object[]> components = new ArrayList<>();
  final List<Object[]> globalVars = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();

  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);
  }

  public void androidLogForm(Object message)
  {
    Log.i("HomeScreen", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    androidLogForm("Adding " + name + " to the form environment");
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // An unbound name gives Boolean.FALSE rather than null, so callers test the result by identity
    // or instanceof.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    // globalVarEnvironment is inherited from Form, and runtime lookups of globals read it through
    // the active form.
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object varName, Object initThunk)
  {
    globalVars.add(new Object[] { varName, initThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object message)
  {
    dispatchErrorOccurredEvent(this, "HomeScreen", String.valueOf(message));
  }

  public void processException(Object ex)
  {
    // Walks to the innermost cause so that wrapping exceptions don't hide the real message. A root
    // cause with no message is sent as the text null. For example, a list-index error raised
    // inside GotText reaches the user as HomeScreen: Select list item: followed by the rest of the
    // message.
    Throwable cause = (Throwable) ex;
    while (cause.getCause() != null) {
      cause = cause.getCause();
    }
    sendError(cause.getMessage());
  }

  /**
   * A failing handler is reported to the user and still counts as handled.
   */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Form.dispatch calls this once for every component registered for the event name. The
    // identity check therefore lets only the handler of the component that fired run. A missing
    // handler, or a name bound to a different object, returns false, and that lets the generic
    // handler run.
    Object handler = lookupHandler(componentName, eventName);
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || !(handler instanceof ModuleMethod)) {
      return false;
    }
    try
    {
      ((ModuleMethod) handler).applyN(args);
    }
    catch (Throwable e)
    {
      processException(e);
    }
    return true;
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // Generic handlers are keyed any$ plus the component's class name, for example any$Web.
    // $define binds no such name, so this lookup gives FALSE and nothing runs.
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    if (handler instanceof ModuleMethod) {
      // The handler receives the component, then notAlreadyHandled, then the event's own
      // arguments.
      LList handlerArgs = LList.list2(component, notAlreadyHandled);
      Collections.addAll(handlerArgs, args);
      try
      {
        ((ModuleMethod) handler).applyN(handlerArgs.toArray());
      }
      catch (Throwable e)
      {
        processException(e);
      }
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Builds the same key that addHandler stores; for example, Web1 and GotText give Web1$GotText.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  ModuleMethod thunk(int selector)
  {
    // A nameless, zero-argument procedure whose selector picks which frame body runs when it is
    // applied.
    return new ModuleMethod(frame, selector, null, 0);
  }

  void addHandler(Symbol componentName, String eventName, int selector, int numArgs)
  {
    Symbol handlerName = Symbol.valueOf(componentName + "$" + eventName);
    // Both steps are needed. The binding is what dispatchEvent finds, and the recorded pair is
    // what gets registered with Form so that the event is dispatched at all.
    addToFormEnvironment(handlerName, new ModuleMethod(frame, selector, handlerName, numArgs));
    addToEvents(componentName, eventName);
  }

  public void $define()
  {
    // Set before any thunk or handler built on frame is applied.
    frame.$main = this;
    try
    {
      // The screen is bound under its own name so that properties such as Title can be set on it
      // by name, like on any component.
      addToFormEnvironment(Lit0, this);
      addToGlobalVars(Lit4, thunk(21));
      addToGlobalVars(Lit5, thunk(22));
      addToGlobalVars(Lit6, thunk(23));
      addToGlobalVars(Lit7, thunk(24));
      addToComponents(Lit0, "ColinTreeListView", Lit3, thunk(45));
      addToComponents(Lit0, "Web", Lit8, thunk(46));
      addToComponents(Lit0, "Notifier", Lit9, thunk(50));
      // NetworkTools gets FALSE instead of a setup thunk, and the setup loop skips entries that
      // are not ModuleMethods.
      addToComponents(Lit0, "NetworkTools", Lit10, Boolean.FALSE);
      addToComponents(Lit0, "AdmobInterstitial", Lit11, thunk(51));
      // Runs after every global and every component setup thunk.
      addToFormDoAfterCreation(thunk(19));
      addHandler(Lit0, "Initialize", 27, 0);
      addHandler(Lit10, "NetworkDisconnected", 42, 0);
      addHandler(Lit11, "AdDisplayed", 43, 0);
      addHandler(Lit11, "AdFailedToLoad", 44, 4097);
      addHandler(Lit3, "ElementClick", 47, 4097);
      addHandler(Lit3, "IconClick", 48, 4097);
      addHandler(Lit3, "ExtraButtonClick", 49, 4097);
      addHandler(Lit8, "GotText", 53, 16388);
      for (Object[] component : components) {
        // Each class is found by its type name in the runtime package and built with its Form
        // constructor. All instances exist before globals and setup thunks run, because those
        // thunks set properties by looking components up by name. A class that can't be found or
        // built throws, and the catch below skips the rest of $define.
        addToFormEnvironment((Symbol) component[2], Class.forName("com.google.appinventor.components.runtime." + component[1]).getConstructor(Form.class).newInstance(this));
      }
      for (Object[] event : events) {
        // Registers each component and event pair with Form so that its dispatch tries the
        // matching handler.
        registerEventForDelegation(event[0].toString(), event[1].toString());
      }
      for (Object[] global : globalVars) {
        // Globals are evaluated before component setup, so code that reads them later finds values
        // already in place.
        addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
      }
      for (Object[] component : components) {
        if (component[3] instanceof ModuleMethod) {
          ((ModuleMethod) component[3]).apply0();
        }
      }
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod) thunk).apply0();
      }
    }
    catch (Throwable e)
    {
      // A failure stops the remaining steps, but the steps that already ran stay in effect.
      processException(e);
    }
  }

  static Object lambda2() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit1, "Bhajans", Lit2);
  }

  /**
   * The globals' starting value: an empty list each.
   */
  static Object lambda3() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  static Object lambda4() throws Throwable
  {
    return lambda3();
  }

  static Object lambda5() throws Throwable
  {
    return lambda3();
  }

  static Object lambda6() throws Throwable
  {
    return lambda3();
  }

  public Object HomeScreen$Initialize() throws Throwable
  {
    // The ad is requested first so that it can be ready when a row is clicked. The response to Get
    // arrives later as Web1$GotText.
    runtime.callComponentMethod(Lit11, Lit19, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(Lit8, Lit20, LList.Empty, LList.Empty);
  }

  public Object Network_Tools1$NetworkDisconnected() throws Throwable
  {
    return runtime.callComponentMethod(Lit9, Lit23, LList.list1("No internet connection"), Lit25);
  }

  public Object Admob_Interstitial1$AdDisplayed() throws Throwable
  {
    // Each displayed ad loads the next one, so ShowAd on a later click has an ad to show.
    return runtime.callComponentMethod(Lit11, Lit19, LList.Empty, LList.Empty);
  }

  public Object Admob_Interstitial1$AdFailedToLoad(Object message) throws Throwable
  {
    // Load failures are only logged and are not shown to the user.
    return runtime.callComponentMethod(Lit9, Lit24, LList.list1(message), Lit25);
  }

  static Object lambda23() throws Throwable
  {
    // Set during component setup, ahead of any Elements call, which only GotText makes.
    return runtime.setAndCoerceProperty$Ex(Lit3, Lit13, "Read", Lit2);
  }

  static Object lambda24() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(Lit8, Lit14, "http://localhost:8080/bhajans.csv", Lit2);
  }

  static Object selectListItem(Symbol global, Object index) throws Throwable
  {
    // Reads item number index, counted from 1, of the named global; an unbound global becomes
    // null. For a global holding three entries, index 3 gives the last one, while 0 or 4 raises a
    // runtime error that the dispatching handler reports.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(global, runtime.$Stthe$Mnnull$Mnvalue$St), index), Lit158, "select list item");
  }

  public Object ColinTreeListView1$ElementClick(Object index) throws Throwable
  {
    // Shows the bhajan's dialog first and then the interstitial. If an ad is shown, AdDisplayed
    // loads the next one.
    ColinTreeListView1$ExtraButtonClick(index);
    return runtime.callComponentMethod(Lit11, Lit21, LList.Empty, LList.Empty);
  }

  public Object ColinTreeListView1$IconClick(Object index) throws Throwable
  {
    // Toasts the item at index of the info global; for example, index 1 whose info is Morning
    // toasts Morning.
    return runtime.callComponentMethod(Lit9, Lit23, LList.list1(selectListItem(Lit5, index)), Lit25);
  }

  public Object ColinTreeListView1$ExtraButtonClick(Object index) throws Throwable
  {
    // The lyrics go in as the message and the title as the dialog title, in ShowMessageDialog's
    // message, title, button order. For index 2 with title Keshava, the dialog is titled Keshava
    // and shows that bhajan's lyrics.
    return runtime.callComponentMethod(Lit9, Lit22, LList.list3(selectListItem(Lit6, index), selectListItem(Lit4, index), "OK"), Lit26);
  }

  static Object lambda25() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(Lit9, Lit15, Lit82, Lit165);
  }

  static Object lambda26() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(Lit11, Lit16, "ca-app-pub-3940256099942544/1033173712", Lit2);
  }

  public Object Web1$GotText(Object url, Object responseCode, Object responseType, Object responseContent) throws Throwable
  {
    // A new frame0 for each response gives a fresh $Lyics list, so a second response builds its
    // elements from scratch instead of adding to the old ones.
    HomeScreen$frame0 frame0 = new HomeScreen$frame0();
    frame0.$Lyics = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    // The CSV text becomes a list of rows, each of which is a list of fields. A quoted field that
    // holds a comma or a line break stays one field. Each row goes, in order, to frame procedure
    // 52.
    runtime.yailForEach(new ModuleMethod(frame, 52, null, 4097), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(responseContent), Lit25, "list from csv table"));
    // Counts from 1 up to the length of the g$Image global in steps of 1, so the number of
    // iterations follows how many entries that global holds. An empty global gives no iterations,
    // because 1 already exceeds 0.
    runtime.yailForRange(frame0.lambda$Fn27, Lit82, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit7, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit27, "length of list"), Lit82);
    return runtime.setAndCoerceProperty$Ex(Lit3, Lit17, frame0.$Lyics, Lit18);
  }
}
