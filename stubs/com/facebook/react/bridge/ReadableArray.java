// Stand-in for React Native's ReadableArray: an array from or for JS, backed by a plain Java list.
package com.facebook.react.bridge;

import java.util.List;

public class ReadableArray {
  private final List<Object> list;

  public ReadableArray(List<Object> list) {
    this.list = list;
  }

  public int size() {
    return list.size();
  }

  public String getString(int index) {
    return (String) list.get(index);
  }

  public ReadableMap getMap(int index) {
    return (ReadableMap) list.get(index);
  }

  @Override
  public String toString() {
    return list.toString();
  }
}
