/*
 * Source that loads a List from a suspend-function provider and a result.
 */
package unnamed;

import java.util.List;

public interface PagingSource extends Source {
    List load(SuspendFunction2 provider, Object result);
}
