/*
 * Checks that getInsets resolves a map of IME visibility, IME bottom and accessory offset, both
 * with a resumed activity and with none. No keyboard is shown under Robolectric, so both cases
 * expect false and zeros.
 */
package com.selvevik;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidKeyboardModuleTest {
  private final ReactHost host = new ReactHost();

  @Test
  public void getInsetsReadsTheResumedActivitysWindow() throws Exception {
    host.resumeActivity();
    assertEquals("{imeVisible=false, imeBottom=0.0, accessoryOffsetBottom=0.0}",
      host.call("[\"AndroidKeyboardModule\", \"getInsets\"]").value.toString());
  }

  @Test
  public void getInsetsWithoutAnActivityResolvesNone() throws Exception {
    assertEquals("{imeVisible=false, imeBottom=0.0, accessoryOffsetBottom=0.0}",
      host.call("[\"AndroidKeyboardModule\", \"getInsets\"]").value.toString());
  }
}
