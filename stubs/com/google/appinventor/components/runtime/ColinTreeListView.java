// Stand-in for the ColinTreeListView extension, served by no registry.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ColinTreeListView implements Component
{
  private final Form form;
  private final LinearLayout view;
  private String extraButtonText;

  public ColinTreeListView(Form form)
  {
    this.form = form;
    view = new LinearLayout(form);
    view.setOrientation(LinearLayout.VERTICAL);
    form.layout.addView(view);
  }

  public void ExtraButtonText(String text)
  {
    extraButtonText = text;
  }

  public void Elements(List<?> elements) throws IOException
  {
    view.removeAllViews();
    for (int i = 0; i < elements.size(); i++) {
      List<?> element = (List<?>) elements.get(i);
      Integer index = i + 1;
      LinearLayout row = new LinearLayout(form);
      ImageView icon = new ImageView(form);
      try (InputStream in = form.getAssets().open(element.get(0).toString())) {
        icon.setImageDrawable(Drawable.createFromStream(in, null));
      }
      TextView text = new TextView(form);
      text.setText(element.get(1) + "\n" + element.get(2));
      Button button = new Button(form);
      button.setText(extraButtonText);
      row.setOnClickListener(v -> form.dispatch(this, "ElementClick", index));
      icon.setOnClickListener(v -> form.dispatch(this, "IconClick", index));
      button.setOnClickListener(v -> form.dispatch(this, "ExtraButtonClick", index));
      row.addView(icon);
      row.addView(text);
      row.addView(button);
      view.addView(row);
    }
  }
}
