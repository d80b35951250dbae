// Stand-in for App Inventor's Notifier component, served by no registry.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

public class Notifier implements Component
{
  private final Form form;
  private int length;

  public Notifier(Form form)
  {
    this.form = form;
  }

  public void NotifierLength(int length)
  {
    this.length = length;
  }

  public void ShowAlert(String notice)
  {
    Toast.makeText(form, notice, length).show();
  }

  public void ShowMessageDialog(String message, String title, String buttonText)
  {
    new AlertDialog.Builder(form).setTitle(title).setMessage(message).setPositiveButton(buttonText, null).show();
  }

  public void LogError(String message)
  {
    Log.e("Notifier", message);
  }
}
