// Stand-in for React Native's ViewManager (native views; this module has none).
package com.facebook.react.uimanager

abstract class ViewManager<T, C>
