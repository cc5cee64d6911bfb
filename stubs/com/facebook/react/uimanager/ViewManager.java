// Stand-in for React Native's ViewManager: this app's package has none.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
