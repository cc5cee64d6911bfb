// Stand-in for ML Kit's TextRecognizer: hands the image file to Debian's Tesseract
// (`tesseract IMAGE stdout`). The task succeeds with what it read, or fails with its error.
// Tesseract has ended by then, so close has nothing to release.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {

  public Task<Text> process(InputImage image) {
    try {
      Process tesseract =
        new ProcessBuilder("tesseract", image.getFile().getPath(), "stdout").start();
      String out = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      String err = new String(tesseract.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
      if (tesseract.waitFor() != 0) {
        throw new IOException("tesseract failed: " + err.strip());
      }
      return Task.forResult(new Text(out.strip()));
    } catch (IOException | InterruptedException e) {
      return Task.forException(e);
    }
  }

  public void close() {
  }
}
