// Stand-in for ML Kit's InputImage (com.google.mlkit): ML Kit's recognition runs only on Android
// devices, so the image is kept as its file, which TextRecognizer hands to Tesseract.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class InputImage {
  private final File file;

  private InputImage(File file) {
    this.file = file;
  }

  public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
    File file = new File(uri.getPath());
    if (!file.isFile() || !file.canRead()) {
      throw new FileNotFoundException("cannot read " + uri);
    }
    return new InputImage(file);
  }

  public File getFile() {
    return file;
  }
}
