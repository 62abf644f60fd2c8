package base

/**
 * A pair of values (kotlin.Pair under the name the Java holders use).
 */
data class ValuePair<out A, out B>(val first: A, val second: B)
