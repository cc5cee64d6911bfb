package com.selvevik;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Runs the calls listed in the JSON file named by -Dcalls, in order, and prints what each settled
 * with and each event emitted to JS.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactHostExample {

  @Test
  public void run() throws Exception {
    ReactHost host = new ReactHost();
    host.resumeActivity();
    JSONArray calls = new JSONArray(Files.readString(Paths.get(System.getProperty("calls"))));
    for (int i = 0; i < calls.length(); i++) {
      String call = calls.getJSONArray(i).toString().replace("\\/", "/");
      System.out.println(call + "\n  " + host.call(call));
      for (String event : host.events) System.out.println("  event " + event);
      host.events.clear();
    }
  }
}
