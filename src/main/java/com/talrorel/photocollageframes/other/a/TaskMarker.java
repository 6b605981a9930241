/*
 * Declares no methods; implementing it adds only the type.
 */
package com.talrorel.photocollageframes.other.a;

public interface TaskMarker {
}
