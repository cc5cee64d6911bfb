/*
 * Runs OcrModule.readUrl through ReactHost on a real image and on a text file named .png, checking
 * the resolved text in one case and the rejection message in the other.
 */
package com.selvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class OcrModuleTest {
  private final ReactHost host = new ReactHost();

  @Test
  public void readUrlResolvesTheTextInTheImage() throws Exception {
    ReactHost.Settled read = host.call("[\"OcrModule\", \"readUrl\", \"src/test/resources/hello.png\"]");
    assertNull(read.error);
    // The expected text is exact, so surrounding whitespace and newlines must be stripped before
    // resolving.
    assertEquals("Hello World", read.value);
  }

  @Test
  public void aFileThatIsNoImageIsRejected() throws Exception {
    Path file = Files.writeString(host.context.getFilesDir().toPath().resolve("no.png"), "text");
    // The file exists and is readable but holds no image. The failure is therefore expected from
    // recognition rather than from opening the file, with a message starting "tesseract failed".
    ReactHost.Settled read = host.call("[\"OcrModule\", \"readUrl\", \"file://" + file + "\"]");
    assertNull(read.value);
    assertEquals(true, read.error.startsWith("tesseract failed"));
  }
}
