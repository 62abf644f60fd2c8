/*
 * Serializable contract for objects that can return a copy of themselves and reset their own
 * state.
 */
package contract;

import java.io.Serializable;

public interface Copyable extends Serializable {

    Copyable copy();

    void reset();

}
