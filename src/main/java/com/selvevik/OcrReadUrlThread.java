/*
 * Runs ML Kit's on-device Latin text recognition on an image named by a URI string and settles the
 * promise with the recognized text. run loads the image through the context and starts
 * recognition, then leaves the outcome to the success or failure listener. Each of the three exit
 * paths closes the recognizer before settling the promise.
 */
package com.selvevik;

import android.net.Uri;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.IOException;

public class OcrReadUrlThread extends Thread {
  private final Promise promise;
  private final String url;
  private final ReactApplicationContext context;

  public OcrReadUrlThread(ReactApplicationContext context, String url, Promise promise) {
    this.url = url;
    this.context = context;
    this.promise = promise;
  }

  @Override
  public void run() {
    // A new client is built on each run and closed on every exit path, so each request gets its
    // own recognizer.
    TextRecognizer recognizer =
      TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

    InputImage image;

    try {
      // Uri.parse does not check the string; a URI that cannot be opened surfaces as the
      // IOException from fromFilePath.
      Uri path = Uri.parse(url);
      image = InputImage.fromFilePath(context, path);

      // Processing is asynchronous, so run returns before it completes. Exactly one listener
      // closes the recognizer and settles the promise.
      recognizer.process(image)
        .addOnSuccessListener(
          new OnSuccessListener<Text>() {
            @Override
            public void onSuccess(Text visionText) {
              recognizer.close();
              // getText returns all recognized text as one string, so JS receives no block or line
              // structure.
              promise.resolve(visionText.getText());
            }
          })
        .addOnFailureListener(
          new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
              recognizer.close();
              promise.reject(e.getMessage());
            }
          }
        );
    } catch (IOException e) {
      recognizer.close();
      promise.reject(e.getMessage());
    }
  }
}
