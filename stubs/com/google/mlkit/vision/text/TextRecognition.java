// Stand-in for ML Kit's TextRecognition: gives a recognizer that runs Tesseract.
package com.google.mlkit.vision.text;

public class TextRecognition {

  public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
    return new TextRecognizer();
  }
}
