// Stand-in for React Native's WritableMap: a map for JS, backed by a plain Java map.
package com.facebook.react.bridge;

import java.util.Map;

public class WritableMap extends ReadableMap {

  public WritableMap(Map<String, Object> map) {
    super(map);
  }

  public void putDouble(String key, double value) {
    map.put(key, value);
  }

  public void putBoolean(String key, boolean value) {
    map.put(key, value);
  }
}
