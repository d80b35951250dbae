// Stand-in for App Inventor's Form, the screen's base class, served by no registry.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Form extends Activity implements Component
{
  private static Form activeForm;
  public final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  private final Map<String, List<String>> eventRegistrations = new HashMap<>();
  LinearLayout layout;

  public static Form getActiveForm()
  {
    return activeForm;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    dispatch(this, "Initialize");
  }

  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name, Object defaultValue);

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public void registerEventForDelegation(String componentName, String eventName)
  {
    eventRegistrations.computeIfAbsent(eventName, name -> new ArrayList<>()).add(componentName);
  }

  public void dispatch(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (String componentName : eventRegistrations.getOrDefault(eventName, List.of())) {
      handled |= dispatchEvent(component, componentName, eventName, args);
    }
    dispatchGenericEvent(component, eventName, !handled, args);
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public void dispatchErrorOccurredEvent(Component component, String functionName, String message)
  {
    // This shows a toast and ignores the component. App Inventor's Form raises the screen's
    // ErrorOccurred event instead.
    Toast.makeText(this, functionName + ": " + message, Toast.LENGTH_LONG).show();
  }
}
