/*
 * Unwraps each flow value cast to b0_2. Only a c_2 is passed on, as its a field, to upstream;
 * every other case ends the flow with an exception.
 */
package app.datastore

import com.google.android.gms.internal.ads.ig2

import kotlinx.coroutines.flow.FlowCollector

import app.datastore.b0_2
import app.datastore.c0_2
import app.datastore.c_2
import app.datastore.j_2
import app.datastore.l_2

class StateMapCollector(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    // Passes the data of a state downstream; error states are rethrown
    override suspend fun emit(value: Any?) {
        // A value that is not a b0_2 fails here with ClassCastException before any branch is
        // checked.
        val data = value as b0_2
        when {
            data is l_2 -> throw data.a
            data is j_2 -> throw data.a
            data is c_2 -> {
                val map = data.a
                // emit suspends until upstream has handled the map.
                upstream.emit(map)
            }
            data is c0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString())
            else -> throw ig2()
        }
    }
}
