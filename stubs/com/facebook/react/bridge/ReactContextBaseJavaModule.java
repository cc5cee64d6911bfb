// Stand-in for React Native's ReactContextBaseJavaModule: a native module over the app's context.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext context;

  public ReactContextBaseJavaModule(ReactApplicationContext context) {
    this.context = context;
  }

  /** The activity that the host has resumed, or null. */
  public Activity getCurrentActivity() {
    return context.getCurrentActivity();
  }
}
