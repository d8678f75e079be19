/*
 * A list being built (buildList).
 */
package unnamed;

import java.util.ArrayList;

public final class h21 extends ArrayList<Object> {
}
