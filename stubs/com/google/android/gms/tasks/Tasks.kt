// Stand-in for Google Play services Tasks: a pending result and a blocking wait for it.
package com.google.android.gms.tasks

import java.util.concurrent.Future

class Task<T>(internal val future: Future<T>)

object Tasks {
    /** Blocks for the result; a failure comes out as an ExecutionException. */
    @JvmStatic fun <T> await(task: Task<T>): T = task.future.get()
}
