// Stand-in for App Inventor's Web component, served by no registry.
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Web implements Component
{
  private final Form form;
  private String url;

  public Web(Form form)
  {
    this.form = form;
  }

  public void Url(String url)
  {
    this.url = url;
  }

  public void Get()
  {
    String url = this.url;
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
          String content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
          int code = connection.getResponseCode();
          form.runOnUiThread(() -> form.dispatch(this, "GotText", url, code, connection.getContentType(), content));
        }
      } catch (IOException e) {
        // Passes message text, whereas App Inventor's Web passes a numbered error.
        form.runOnUiThread(() -> form.dispatchErrorOccurredEvent(this, "Get", "Unable to get a response with the specified URL: " + url));
      }
    }).start();
  }
}
