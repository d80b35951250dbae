/*
 * Robolectric tests that serve a CSV from a local HTTP server at the URL the screen fetches, start
 * the screen, and then poll the main looper until rows or a toast appear before asserting. The
 * tests cover the title and rows, the dialogs and toasts that clicks open, connection-loss toasts,
 * logging of ad failures, and error toasts. Views are reached by position: rows are counted from
 * 0, while the screen's handlers count from 1.
 */
package com.cynetro.alllyricsapp.RadhaKrishnaBhajanBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest
{
  HttpServer server;
  HomeScreen screen;

  @After
  public void stop()
  {
    // Every test calls start, so server is set here. Stopping it frees port 8080 for the next
    // test.
    server.stop(0);
  }

  void start(String csv, BooleanSupplier done) throws Exception
  {
    // The port must match the one in the screen's Web1 Url.
    server = HttpServer.create(new InetSocketAddress(8080), 0);
    server.createContext("/bhajans.csv", exchange -> {
      // A length of 0 sends the body chunked, so its size need not be known in advance; close ends
      // the body.
      exchange.sendResponseHeaders(200, 0);
      exchange.getResponseBody().write(csv.getBytes());
      exchange.close();
    });
    server.start();
    // Creating the activity defines the screen and fires Initialize, which starts the fetch.
    screen = Robolectric.setupActivity(HomeScreen.class);
    await(done);
  }

  void await(BooleanSupplier done) throws Exception
  {
    // Gives up after 500 rounds of 20 ms, about 10 seconds, without failing; the assertions that
    // follow then report the timeout.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      // Runs tasks posted to the main thread, such as the GotText dispatch from the fetching
      // thread.
      idle();
    }
  }

  void startWithList() throws Exception
  {
    // The second record's quoted fields hold a comma and a line break. Waiting for row 2 means all
    // three rows are built.
    start("Govinda,Morning,Govinda jaya\nKeshava,\"Evening, slow\",\"Keshava,\nMadhava\"\nGopala,Night,Gopala\n", () -> row(2) != null);
  }

  void idle()
  {
    shadowOf(Looper.getMainLooper()).idle();
  }

  ViewGroup row(int index)
  {
    ViewGroup content = screen.findViewById(android.R.id.content);
    // The content view holds the form's layout, whose first child is the list view, whose children
    // are the rows.
    return (ViewGroup) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(index);
  }

  String text(int row, int view)
  {
    // In each row, view 0 is the icon, view 1 the text and view 2 the button.
    return ((TextView) row(row).getChildAt(view)).getText().toString();
  }

  void assertDialog(String title, String message)
  {
    ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
    assertEquals(title, dialog.getTitle());
    assertEquals(message, dialog.getMessage());
  }

  @Test
  public void startShowsTheServedList() throws Exception
  {
    startWithList();
    assertEquals("Bhajans", screen.getTitle());
    assertEquals("Govinda\nMorning", text(0, 1));
    assertEquals("Keshava\nEvening, slow", text(1, 1));
    assertEquals("Read", text(2, 2));
  }

  @Test
  public void clicksOpenTheirOwnBhajan() throws Exception
  {
    startWithList();
    // Row 1 is element 2, so the dialog shows Keshava's lyrics; ElementClick then also shows the
    // loaded ad.
    row(1).performClick();
    assertDialog("Keshava", "Keshava,\nMadhava");
    row(2).getChildAt(2).performClick();
    assertDialog("Gopala", "Gopala");
    row(0).getChildAt(0).performClick();
    assertEquals("Morning", getTextOfLatestToast());
  }

  @Test
  public void lostConnectionIsAnnounced() throws Exception
  {
    startWithList();
    Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
    // A broadcast without the no-connectivity flag must not produce a warning.
    screen.sendBroadcast(intent);
    idle();
    assertNull(getTextOfLatestToast());
    screen.sendBroadcast(intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
    idle();
    assertEquals("No internet connection", getTextOfLatestToast());
  }

  @Test
  public void shownAdLoadsTheNextAndLogsItsFailure() throws Exception
  {
    startWithList();
    // The ad was loaded at Initialize. The click's ShowAd fires AdDisplayed, whose LoadAd now
    // finds no network and logs the failure.
    shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    row(0).performClick();
    assertDialog("Govinda", "Govinda jaya");
    assertEquals("No network connection", ShadowLog.getLogsForTag("Notifier").get(0).msg);
  }

  @Test
  public void errorsAreShownAndTheScreenStays() throws Exception
  {
    // The rows have only two fields, so building the list fails. The test waits for the error
    // toast instead of for rows.
    start("Govinda,Morning\n", () -> getTextOfLatestToast() != null);
    assertEquals("HomeScreen: Select list item: Attempt to get item number 3 of a list of length 2", getTextOfLatestToast());
    server.stop(0);
    // With the server gone, the repeated Get fails. The wait matches on Get because the earlier
    // toast stays the latest until the new one appears.
    screen.dispatch(screen, "Initialize");
    await(() -> getTextOfLatestToast().startsWith("Get"));
    assertEquals("Get: Unable to get a response with the specified URL: http://localhost:8080/bhajans.csv", getTextOfLatestToast());
  }
}
