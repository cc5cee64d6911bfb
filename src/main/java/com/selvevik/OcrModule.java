/*
 * Exposes text recognition to JS. readUrl hands the URL and promise to an OcrReadUrlThread, which
 * settles the promise with the recognized text or an error message. The listener methods are
 * empty, matching FileStoreModule.
 */
package com.selvevik;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class OcrModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext context;

  OcrModule(ReactApplicationContext context) {
    super(context);
    this.context = context;
  }

  @Override
  public String getName() {
    return "OcrModule";
  }

  @ReactMethod
  public void addListener(String eventName) {
    // intentionally empty
  }

  @ReactMethod
  public void removeListeners(Integer count) {
    // intentionally empty
  }

  @ReactMethod
  public void readUrl(String url, Promise promise) {
    // Returns at once; from here the thread owns the promise.
    new OcrReadUrlThread(context, url, promise).start();
  }
}
