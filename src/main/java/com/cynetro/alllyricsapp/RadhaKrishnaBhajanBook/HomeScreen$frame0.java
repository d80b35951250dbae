/*
 * Builds the lyrics list from four parallel global lists held by the screen. lambda27proc takes
 * one source row and appends a fixed image name plus three of the row's items to the global lists
 * reached through HomeScreen.Lit7, Lit4, Lit5 and Lit6, so each call grows all four lists by one.
 * lambda28, reached through the selector 1 procedure in lambda$Fn27, reads the same position from
 * each list, packs the four values into one list and appends it to $Lyics. An index passed to
 * lambda28 therefore needs a row already added by lambda27proc.
 */
package com.cynetro.alllyricsapp.RadhaKrishnaBhajanBook;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class HomeScreen$frame0 extends ModuleBody
{
  /**
   * The list that lambda28 appends to. It is read on every call, so whatever list is stored here
   * at that moment receives the new entry, and a Package value is treated as unbound.
   */
  Object $Lyics;
  /**
   * Selector 1 routes this procedure through apply1 and match1 to lambda28.
   */
  final ModuleMethod lambda$Fn27 = new ModuleMethod(this, 1, null, 4097);
  
  /**
   * Called from HomeScreen$frame selector 52. Each global list is looked up with
   * runtime.$Stthe$Mnnull$Mnvalue$St as the default when the variable is not defined.
   */
  public static Object lambda27proc(Object item) throws Throwable
  {
    // The image list gets the same file name once per call, whatever the row holds, which keeps it
    // in step with the other three lists.
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(HomeScreen.Lit7, runtime.$Stthe$Mnnull$Mnvalue$St), "sa.png"), HomeScreen.Lit156, "add items to list");
    Object source;
    // A Package instance is this runtime's marker for an unbound local, so it raises an Unbound
    // Variable error instead of being indexed.
    if ((item instanceof Package)) {
      source = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(HomeScreen.Lit157), " is not bound in the current context" }), "Unbound Variable");
    } else {
      source = item;
    }
    // The three items come from fixed positions HomeScreen.Lit82, Lit53 and Lit12 of the row, and
    // the result of the last add is what the procedure returns.
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(HomeScreen.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(source, HomeScreen.Lit82), HomeScreen.Lit158, "select list item")), HomeScreen.Lit159, "add items to list");
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(HomeScreen.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(source, HomeScreen.Lit53), HomeScreen.Lit160, "select list item")), HomeScreen.Lit161, "add items to list");
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(HomeScreen.Lit6, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(source, HomeScreen.Lit12), HomeScreen.Lit162, "select list item")), HomeScreen.Lit163, "add items to list");
  }
  
  /**
   * Example: after lambda27proc has run for three rows, an index of 2 selects the second row's
   * image name and its three items. These form a four-item list that becomes the next element of
   * $Lyics. App Inventor list indices start at 1, so 0, or a number larger than the shortest list,
   * is out of range in select list item.
   */
  Object lambda28(Object item) throws Throwable
  {
    Object lyicsValue = $Lyics;
    Object lyicsList;
    if ((lyicsValue instanceof Package)) {
      lyicsList = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(HomeScreen.Lit164), " is not bound in the current context" }), "Unbound Variable");
    } else {
      lyicsList = lyicsValue;
    }
    // The index gets the same unbound check as $Lyics before it is used.
    Object index = item;
    if ((item instanceof Package)) {
      index = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(HomeScreen.Lit165), " is not bound in the current context" }), "Unbound Variable");
    }
    Object imageItem = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(HomeScreen.Lit7, runtime.$Stthe$Mnnull$Mnvalue$St), index), HomeScreen.Lit166, "select list item");
    Object firstItem = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(HomeScreen.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St), index), HomeScreen.Lit167, "select list item");
    Object secondItem = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(HomeScreen.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), index), HomeScreen.Lit168, "select list item");
    Object thirdItem = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(HomeScreen.Lit6, runtime.$Stthe$Mnnull$Mnvalue$St), index), HomeScreen.Lit169, "select list item");
    // The order image, first, second, third fixes where each field sits within every $Lyics entry.
    Object entry = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4(imageItem, firstItem, secondItem, thirdItem), HomeScreen.Lit170, "make a list");
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(lyicsList, entry), HomeScreen.Lit171, "add items to list");
  }
  
  /**
   * Only selector 1 is handled here; any other selector goes to ModuleBody.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    if (method.selector == 1) {
      return lambda28(arg);
    }
    return super.apply1(method, arg);
  }
  
  /**
   * Accepts any single argument for selector 1 and stores it with pc 1, so that apply1 can then
   * run lambda28.
   */
  public int match1(ModuleMethod proc, Object value, CallContext context)
  {
    if (proc.selector == 1)
    {
      context.value1 = value;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value, context);
  }
}
