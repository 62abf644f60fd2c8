/*
 * A private lifecycle observer that is also a Throwable-taking function. Calling it throws, and
 * its any-event callback does nothing.
 */
package com.github.alreren.coroutine.autodispose.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

private class LifecycleJobObserver : LifecycleObserver, (Throwable) -> Unit {
  override fun invoke(cause: Throwable): Unit = throw NullPointerException()

  @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
  fun onEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
  }
}
