package reflect

import kotlin.reflect.KProperty

/**
 * A delegated property's reference (kotlin.reflect.KProperty under the name the Java holders use).
 */
interface PropertyRef<V> : KProperty<V>
