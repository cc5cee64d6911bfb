// Stand-in for ML Kit's TextRecognizerOptions: the Latin script, Tesseract's default here.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
  public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
}
