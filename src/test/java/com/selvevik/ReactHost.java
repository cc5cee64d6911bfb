/*
 * Lets tests call native modules as JS does. The constructor registers every module from
 * AppPackage by name and routes emitted events into the events list. call parses a JSON array of
 * module name, method name and arguments, converts the arguments and invokes the matching
 * @ReactMethod. For a method whose last parameter is a Promise, it then runs the main looper until
 * the promise settles or a minute passes. resumeActivity must come before any call that needs a
 * current activity.
 */
package com.selvevik;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Does React Native's part, under Robolectric: makes the context over the application, resumes an
 * activity, takes the modules from AppPackage and calls them as JS does.
 */
class ReactHost {
  final ReactApplicationContext context =
    new ReactApplicationContext(RuntimeEnvironment.getApplication());
  /** Each event emitted to JS, as "name data". */
  final List<String> events = new CopyOnWriteArrayList<>();
  private final Map<String, NativeModule> modules = new HashMap<>();

  ReactHost() {
    // Each emit becomes a string such as "FileStore {dls=[{path=a}], key=k}", which tests compare
    // as text.
    context.setJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
      (name, data) -> events.add(name + " " + data));
    for (NativeModule module : new AppPackage().createNativeModules(context)) {
      // Keyed by getName, so a later module with the same name would replace an earlier one.
      modules.put(module.getName(), module);
    }
  }

  void resumeActivity() {
    // setup() takes the activity through create, start and resume; the context then records it as
    // the current activity.
    context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
  }

  /**
   * Runs one call, such as ["FileStoreModule", "readFileUtf8", "notes/a.txt", ""], appends a
   * promise where the method takes one, and waits, letting the main looper run, until it settles.
   */
  Settled call(String json) throws Exception {
    JSONArray call = new JSONArray(json);
    NativeModule module = modules.get(call.getString(0));
    List<Object> args = new ArrayList<>();
    // Arguments start at index 2, after the module name and the method name.
    for (int i = 2; i < call.length(); i++) args.add(fromJson(call.get(i)));

    // getMethods includes inherited public methods. The first method with this name and
    // @ReactMethod is used, so overloads are not told apart.
    for (Method method : module.getClass().getMethods()) {
      if (!method.getName().equals(call.getString(1))
          || !method.isAnnotationPresent(ReactMethod.class)) continue;
      Settled promise = new Settled();
      Class<?>[] types = method.getParameterTypes();
      // When the last parameter is Promise, the Settled is appended as that argument and the call
      // waits for it.
      boolean async = types.length > 0 && types[types.length - 1] == Promise.class;
      if (async) args.add(promise);
      // A mismatch in argument count or type throws IllegalArgumentException; an exception thrown
      // inside the method arrives wrapped in InvocationTargetException.
      method.invoke(module, args.toArray());
      // A synchronous method gets back an unsettled Settled, which prints as "returned".
      if (!async) return promise;

      // Waits at most 60 s. Idling the main looper runs any work posted to it, and the 5 ms sleep
      // gives worker threads time to finish.
      long deadline = System.currentTimeMillis() + 60_000;
      while (!promise.settled) {
        if (System.currentTimeMillis() > deadline) throw new AssertionError("no answer: " + json);
        ShadowLooper.idleMainLooper();
        Thread.sleep(5);
      }
      return promise;
    }
    // Reached when no public @ReactMethod has this name.
    throw new NoSuchMethodException(json);
  }

  /**
   * Arrays become ReadableArray and objects ReadableMap, recursively; JSON null becomes Java null.
   * Strings, numbers and booleans pass through as org.json parsed them.
   */
  private static Object fromJson(Object value) throws JSONException {
    if (value instanceof JSONArray) {
      JSONArray array = (JSONArray) value;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
      return new ReadableArray(list);
    }
    if (value instanceof JSONObject) {
      JSONObject object = (JSONObject) value;
      Map<String, Object> map = new HashMap<>();
      for (String key : object.keySet()) map.put(key, fromJson(object.get(key)));
      return new ReadableMap(map);
    }
    return value == JSONObject.NULL ? null : value;
  }

  /** The promise handed to a module: what it resolved, or the message it rejected with. */
  static class Settled implements Promise {
    /**
     * Volatile because resolve or reject may run on a worker thread while call polls settled on
     * the test thread. Value and error are written before settled, so they are visible once
     * settled reads true.
     */
    volatile boolean settled;
    volatile Object value;
    volatile String error;

    @Override
    public void resolve(Object value) {
      this.value = value;
      settled = true;
    }

    @Override
    public void reject(String message) {
      error = message;
      settled = true;
    }

    @Override
    public String toString() {
      if (!settled) return "returned";
      return error != null ? "rejected: " + error : "resolved: " + value;
    }
  }
}
