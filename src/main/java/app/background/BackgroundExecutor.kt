/*
 * Tasks queue on a fixed pool that is built on the first execute call.
 */
package app.background

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs work off the main thread on a small shared pool. */
object BackgroundExecutor {
    @JvmField
    val maxThreads = maxOf(2, Runtime.getRuntime().availableProcessors())

    private val pool: ExecutorService by lazy { Executors.newFixedThreadPool(maxThreads) }

    @JvmStatic
    fun execute(task: Runnable) = pool.execute(task)
}
