// Stand-in for React Native's ReadableMap: a map from JS, backed by a plain Java map.
package com.facebook.react.bridge;

import java.util.Map;

public class ReadableMap {
  protected final Map<String, Object> map;

  public ReadableMap(Map<String, Object> map) {
    this.map = map;
  }

  public String getString(String name) {
    return (String) map.get(name);
  }

  @Override
  public String toString() {
    return map.toString();
  }
}
