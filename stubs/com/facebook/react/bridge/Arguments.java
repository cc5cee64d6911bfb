// Stand-in for React Native's Arguments (com.facebook.react:react-android is not served here):
// its maps and arrays are backed by plain Java collections.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Arguments {

  public static WritableMap createMap() {
    return new WritableMap(new HashMap<>());
  }

  public static WritableMap makeNativeMap(Map<String, Object> map) {
    return new WritableMap(new HashMap<>(map));
  }

  public static ReadableArray makeNativeArray(List<?> list) {
    return new ReadableArray(new ArrayList<>(list));
  }
}
