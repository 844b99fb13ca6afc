/*
 * Keeps a session-scoped registry of bean objects, looked up by type or by name, tied to an
 * Android context that it holds weakly. Registration appends a BeanDefinition, registers
 * BroadcastReceiverBean instances with the context and starts AutoStartable ones. Lookups and
 * registration fail with BeanStoreClosedException once close has run, and most of them synchronize
 * on the store. The StateManager is given a callback into disableDna, which recycles only
 * DnaBean-annotated beans, while close recycles every bean, then empties the list and drops the
 * context.
 */
package io.dravoza.dna.core.context.bean

import android.content.BroadcastReceiver
import android.content.Context
import io.dravoza.dna.core.context.BeanNotFoundException
import io.dravoza.dna.core.context.config.SessionInformation
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.closeSafely
import java.io.Closeable
import java.lang.ref.WeakReference

internal abstract class BeanStore(val sessionInformation: SessionInformation, context: Context) :
    AutoCloseable {

    /**
     * Volatile so the checks in getAndroidService and getBean(Class), which run without the lock,
     * see a close made on another thread.
     */
    @Volatile
    private var isClosed: Boolean = false
    /**
     * Held weakly so the store does not keep the context alive; every use has to handle get()
     * returning null.
     */
    protected val weakContext = WeakReference(context)
    private val beans: MutableList<BeanDefinition> = mutableListOf()
    val stateManager = StateManager {
        disableDna()
    }

    fun getAndroidContext(): Context? = weakContext.get()

    @Suppress("UNCHECKED_CAST")
    fun <T> getAndroidService(serviceName: String): T {
        if (isClosed) throw BeanStoreClosedException()
        val context = weakContext.get()
        // Once the context is collected, the safe call yields null, and that null is handed back
        // through the unchecked cast.
        return context?.getSystemService(serviceName) as T
    }

    fun <T> getBean(clazz: Class<T>): T {
        if (isClosed) throw BeanStoreClosedException()
        return getOptionalBean(clazz) ?: throw BeanNotFoundException("No Bean found for type ${clazz.simpleName}")
    }

    inline fun <reified T> getBean(): T = getBean(T::class.java)

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getBean(name: String): T {
        if (isClosed) throw BeanStoreClosedException()
        // Names need not be unique, so the earliest registered bean with a matching name wins.
        return beans.filter { it.name == name }
            .mapNotNull { it.bean }
            .firstOrNull() as? T ?: throw BeanNotFoundException("No Bean found for name $name")
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getOptionalBean(clazz: Class<T>): T? {
        if (isClosed) throw BeanStoreClosedException()
        // isInstance also matches subclasses and implemented interfaces, so a lookup by interface
        // returns the first registered implementation.
        return beans.filter { clazz.isInstance(it.bean) }
            .mapNotNull { it.bean }
            .firstOrNull() as? T
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getOptionalBean(name: String): T? {
        if (isClosed) throw BeanStoreClosedException()
        return beans.filter { it.name == name }
            .mapNotNull { it.bean }
            .firstOrNull() as? T
    }

    @Synchronized
    fun <T> getBeans(clazz: Class<T>): List<T> {
        if (isClosed) throw BeanStoreClosedException()
        // Returns every match in registration order, or an empty list; each element goes through a
        // checked cast, unlike the unchecked casts in the single-bean lookups.
        return beans.asSequence()
            .map { it.bean }
            .filter { clazz.isInstance(it) }
            .map { clazz.cast(it) }
            .toList()
    }

    @Synchronized
    fun registerBean(newBean: Any) {
        if (isClosed) throw BeanStoreClosedException()
        // The default name is the simple class name with its first letter lowercased, so a
        // FooService instance is registered as fooService.
        registerBean(name(newBean), newBean)
    }

    @Synchronized
    fun registerBean(name: String, newBean: Any) {
        if (isClosed) throw BeanStoreClosedException()
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(
                level,
                "[BEAN] New bean ${newBean.javaClass.simpleName}",
                null,
                arrayOf(LogScope.MISC)
            )
            Logger.sink.write(level, "[DNA]", log)
        }
        // The bean is listed before receiver registration and start, so it is already findable
        // when those run; start executes while the store lock is held.
        beans.add(BeanDefinition(name, newBean))
        if (newBean is BroadcastReceiverBean) {
            getAndroidContext()?.registerReceiver(newBean as BroadcastReceiver, newBean.intentFilter())
        }
        if (newBean is AutoStartable) {
            newBean.start()
        }
    }

    @Synchronized
    override fun close() {
        // Set first so later calls, including the unlocked checks, fail fast while teardown runs.
        isClosed = true
        stateManager.close()
        beans.forEach { it.bean.recycleBean() }
        beans.clear()
        weakContext.clear()
    }

    // Recycles every bean annotated with DnaBean and drops the disposable ones.
    @Synchronized
    open fun disableDna() {
        val iterator = beans.iterator()
        while (iterator.hasNext()) {
            val definition = iterator.next()
            val bean = definition.bean
            // Beans without a DnaBean annotation are skipped and stay registered; annotated beans
            // are recycled, but the iterator removes them only when disposable is true, so
            // non-disposable beans stay listed after recycling.
            val disposable = bean.javaClass.getAnnotation(DnaBean::class.java)?.disposable ?: continue
            bean.recycleBean()
            if (disposable) iterator.remove()
        }
    }

    private fun Any.recycleBean() {
        // Unregistering a receiver that is not registered can throw; the error is only logged, and
        // the finally block still closes the bean.
        try {
            if (this is BroadcastReceiver) {
                getAndroidContext()?.unregisterReceiver(this)
            }
        } catch (t: Throwable) {
            val level = LogLevel.WARNING
            if (Logger.shouldLog(level)) {
                val log = Logger.logBuilder.makeFullLog(
                    level,
                    "[DNA] Error when unregister broadcast receiver ${javaClass.simpleName}",
                    t,
                    arrayOf(LogScope.MISC)
                )
                Logger.sink.write(level, "[DNA]", log)
            }
        } finally {
            when (this) {
                is AutoCloseable -> closeSafely()
                is Closeable -> closeSafely()
            }
        }
    }

    private fun name(bean: Any): String {
        return bean.javaClass.simpleName.decapitalize()
    }

    class BeanDefinition(val name: String, val bean: Any)

}
