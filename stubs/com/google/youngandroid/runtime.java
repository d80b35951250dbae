// Stand-in for App Inventor's YAIL runtime, served by no registry: what this screen calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

public class runtime extends ModuleBody
{
  static final runtime $instance = new runtime();
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 1, null, -4096),
      yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 2, null, -4095),
      yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 3, null, 8194),
      yail$Mnlist$Mnlength = new ModuleMethod($instance, 4, null, 4097),
      yail$Mnlist$Mnfrom$Mncsv$Mntable = new ModuleMethod($instance, 5, null, 4097);

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable
  {
    LList list = new LList();
    switch (method.selector)
    {
    case 1:
      Collections.addAll(list, args);
      return list;
    case 2:
      ((LList) args[0]).addAll(Arrays.asList(args).subList(1, args.length));
      return null;
    case 3:
    {
      LList items = (LList) args[0];
      int index = ((Number) args[1]).intValue();
      if (index < 1 || index > items.size()) {
        signalRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length " + items.size(), "Invalid list operation");
      }
      return items.get(index - 1);
    }
    case 4:
      return ((LList) args[0]).size();
    case 5:
      for (CSVRecord record : CSVFormat.DEFAULT.parse(new StringReader(args[0].toString()))) {
        LList row = new LList();
        row.addAll(record.toList());
        list.add(row);
      }
      return list;
    default:
      return super.applyN(method, args);
    }
  }

  public static Object callYailPrimitive(ModuleMethod primitive, LList args, Object types, String name) throws Throwable
  {
    // Types and name are ignored here. App Inventor's runtime coerces the arguments to the types
    // and names the primitive in its errors.
    return primitive.applyN(args.toArray());
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue)
  {
    return Form.getActiveForm().globalVarEnvironment.getOrDefault(name, defaultValue);
  }

  public static Object signalRuntimeError(Object message, Object errorType)
  {
    // Throws a plain RuntimeException and drops errorType, whereas App Inventor raises a
    // YailRuntimeError carrying both.
    throw new RuntimeException(String.valueOf(message));
  }

  public static String getDisplayRepresentation(Object value)
  {
    return String.valueOf(value);
  }

  public static Object yailForEach(ModuleMethod proc, Object items) throws Throwable
  {
    for (Object item : (LList) items) {
      proc.apply1(item);
    }
    return null;
  }

  public static Object yailForRange(ModuleMethod proc, Object start, Object end, Object step) throws Throwable
  {
    // Counts only upward, whereas App Inventor's for-range also counts down for a negative step.
    for (int i = ((Number) start).intValue(); i <= ((Number) end).intValue(); i += ((Number) step).intValue()) {
      proc.apply1(i);
    }
    return null;
  }

  public static Object setAndCoerceProperty$Ex(Symbol component, Symbol property, Object value, Symbol type) throws Throwable
  {
    // The type is ignored, so the value isn't coerced as App Inventor coerces it.
    return invoke(component, property, value);
  }

  public static Object callComponentMethod(Symbol component, Symbol method, LList args, Object types) throws Throwable
  {
    return invoke(component, method, args.toArray());
  }

  private static Object invoke(Symbol componentName, Symbol methodName, Object... args) throws Throwable
  {
    Object component = Form.getActiveForm().lookupInFormEnvironment(componentName, null);
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(methodName.toString()) && method.getParameterCount() == args.length) {
        try {
          return method.invoke(component, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(componentName + "." + methodName);
  }
}
