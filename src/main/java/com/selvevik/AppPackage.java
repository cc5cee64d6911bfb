/*
 * Gives React Native the app's three native modules and an empty list of view managers. Each call
 * builds new module instances over the context it is handed, so two hosts never share a module.
 */
package com.selvevik;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Hands the app's native modules to React Native. It has no view managers.
 */
public class AppPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext context) {
    return List.of(
      new FileStoreModule(context),
      new AndroidKeyboardModule(context),
      new OcrModule(context)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext context) {
    return Collections.emptyList();
  }
}
