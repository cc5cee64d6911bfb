// Stand-in for React Native's Promise: the host that runs the modules hands one in with each call.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String message);
}
