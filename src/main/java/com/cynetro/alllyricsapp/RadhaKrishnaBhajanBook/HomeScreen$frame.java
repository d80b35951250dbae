/*
 * Routes calls on HomeScreen's Kawa procedure objects to the right HomeScreen method or lambda,
 * keyed on each ModuleMethod's selector number. The Kawa runtime first calls a matchN method,
 * which checks argument types, stores the arguments and procedure in the CallContext and sets pc
 * to the argument count. It then calls the applyN method of the same arity, which casts the
 * arguments and invokes the target. Each instance-method case goes through the one HomeScreen held
 * in $main. Selectors not handled here fall through to the ModuleBody superclass.
 */
package com.cynetro.alllyricsapp.RadhaKrishnaBhajanBook;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class HomeScreen$frame extends ModuleBody
{
  /**
   * The screen that every instance-method case is called on; the static lambdas, such as lambda2
   * and lambda23, do not use it.
   */
  HomeScreen $main;
  
  /**
   * Handles the zero-argument selectors, which are the same set that match0 accepts. Most cases
   * return the target's own result, while selector 20 runs $define only for its effect and returns
   * Values.empty, the empty result.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    case 19: 
      return HomeScreen.lambda2();
    case 20: 
      $main.$define();
      return Values.empty;
    case 21: 
      return HomeScreen.lambda3();
    case 22: 
      return HomeScreen.lambda4();
    case 23: 
      return HomeScreen.lambda5();
    case 24: 
      return HomeScreen.lambda6();
    case 27: 
      return $main.HomeScreen$Initialize();
    case 42: 
      return $main.Network_Tools1$NetworkDisconnected();
    case 43: 
      return $main.Admob_Interstitial1$AdDisplayed();
    case 45: 
      return HomeScreen.lambda23();
    case 46: 
      return HomeScreen.lambda24();
    case 50: 
      return HomeScreen.lambda25();
    case 51: 
      return HomeScreen.lambda26();
    default: 
      return super.apply0(method);
    }
  }
  
  /**
   * One-argument selectors. Where the target needs a specific Java type, the argument is cast, and
   * a failed cast is rethrown as WrongType with the procedure's script-level name and the 1-based
   * argument position, so the error names the procedure rather than showing a bare
   * ClassCastException. Targets with no result return Values.empty.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    case 2: 
      return $main.getSimpleName(arg);
    case 3: 
    {
      HomeScreen screen = $main;
      Bundle bundle;
      try
      {
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      screen.onCreate(bundle);
      return Values.empty;
    }
    case 4: 
      $main.androidLogForm(arg);
      return Values.empty;
    case 6: 
    {
      HomeScreen screen = $main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return screen.lookupInFormEnvironment(symbol);
    }
    case 8: 
    {
      HomeScreen screen = $main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      Boolean bound;
      // The Java boolean is boxed to the shared Boolean constants. The selector 17 case tests
      // falseness by identity with Boolean.FALSE, so only that instance reads as false there.
      if (screen.isBoundInFormEnvironment(symbol)) {
        bound = Boolean.TRUE;
      } else {
        bound = Boolean.FALSE;
      }
      return bound;
    }
    case 13: 
      $main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 14: 
      $main.sendError(arg);
      return Values.empty;
    case 15: 
      $main.processException(arg);
      return Values.empty;
    case 44: 
      return $main.Admob_Interstitial1$AdFailedToLoad(arg);
    case 47: 
      return $main.ColinTreeListView1$ElementClick(arg);
    case 48: 
      return $main.ColinTreeListView1$IconClick(arg);
    case 49: 
      return $main.ColinTreeListView1$ExtraButtonClick(arg);
    case 52: 
      // Selector 52 is the one case that leaves this class: it runs the static list-filling
      // procedure in HomeScreen$frame0, with arg as the row whose items are copied.
      return HomeScreen$frame0.lambda27proc(arg);
    default: 
      return super.apply1(method, arg);
    }
  }
  
  /**
   * Two-argument selectors. Cases 5, 6 and 9 need a Symbol as the first argument, the same check
   * that match2 makes before dispatch, while the second argument is passed through uncast.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    case 5: 
    {
      HomeScreen screen = $main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      screen.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    // Selector 6 also appears in apply1. The one-argument form looks the symbol up alone, and this
    // form passes arg2 on as well.
    case 6: 
    {
      HomeScreen screen = $main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return screen.lookupInFormEnvironment(symbol, arg2);
    }
    case 9: 
    {
      HomeScreen screen = $main;
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      screen.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 10: 
      $main.addToEvents(arg1, arg2);
      return Values.empty;
    case 12: 
      $main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 18: 
      return $main.lookupHandler(arg1, arg2);
    default: 
      return super.apply2(method, arg1, arg2);
    }
  }
  
  /**
   * Four-argument selectors. Case 16 casts every argument before calling dispatchEvent and boxes
   * its boolean result. Case 17 casts all but the third argument, which is read as a flag, and
   * returns Values.empty.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    case 11: 
      $main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 53: 
      return $main.Web1$GotText(arg1, arg2, arg3, arg4);
    case 16: 
    {
      HomeScreen screen = $main;
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      Boolean handled;
      if (screen.dispatchEvent(component, componentName, eventName, args)) {
        handled = Boolean.TRUE;
      } else {
        handled = Boolean.FALSE;
      }
      return handled;
    }
    case 17: 
    {
      HomeScreen screen = $main;
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String eventName;
      try
      {
        eventName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // Anything other than #f counts as true
      boolean notAlreadyHandled = arg3 != Boolean.FALSE;
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      // notAlreadyHandled was set by identity with Boolean.FALSE, so null or a separately
      // allocated false Boolean reaches dispatchGenericEvent as true.
      screen.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }
  
  /**
   * Accepts a zero-argument call for the same selectors that apply0 handles. It records the
   * procedure with pc 0, and returning 0 signals a match.
   */
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
    case 19: 
    case 20: 
    case 21: 
    case 22: 
    case 23: 
    case 24: 
    case 27: 
    case 42: 
    case 43: 
    case 45: 
    case 46: 
    case 50: 
    case 51: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    default: 
      return super.match0(proc, context);
    }
  }
  
  /**
   * Checks a one-argument call before apply1 runs. Selectors 6 and 8 reject a non-Symbol with a
   * negative code, and the pass-through group accepts any value. On success the argument is stored
   * in value1 and pc is set to 1, the count of stored arguments.
   */
  public int match1(ModuleMethod proc, Object value, CallContext context)
  {
    switch (proc.selector)
    {
    case 3: 
    case 15: 
      if (!(value instanceof HomeScreen)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 6: 
    case 8: 
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 2: 
    case 4: 
    case 13: 
    case 14: 
    case 44: 
    case 47: 
    case 48: 
    case 49: 
    case 52: 
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    default: 
      return super.match1(proc, value, context);
    }
  }
  
  /**
   * Same scheme for two arguments: value1 must be a Symbol for selectors 5, 6 and 9, there is no
   * check for 10, 12 and 18, and pc is set to 2.
   */
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    case 5: 
    case 6: 
    case 9: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 10: 
    case 12: 
    case 18: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    default: 
      return super.match2(proc, value1, value2, context);
    }
  }
  
  /**
   * The mismatch code rises by one per argument position, from -786431 for the first argument to
   * -786428 for the fourth, so the returned code differs by which argument was rejected. Values
   * are stored as each check passes, so a failed match can leave earlier values in the context.
   * Selectors 11 and 53 accept any four values.
   */
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    case 16: 
      if (!(value1 instanceof HomeScreen)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof String)) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 17: 
      if (!(value1 instanceof HomeScreen)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      // The fourth value is stored with no type check here; apply4 casts it to Object[] afterwards
      // and throws WrongType if that fails.
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 11: 
    case 53: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    default: 
      return super.match4(proc, value1, value2, value3, value4, context);
    }
  }
}
