/*
 * Holds a cached flag and one dispatcher, built once at class load.
 */
package unnamed;

public abstract class SharedState {
   public static Boolean cachedFlag;
   public static final Dispatcher dispatcher;

   static {
      BufferPool pool = new BufferPool((byte)16);
      dispatcher = new Dispatcher(pool, (byte)1);
   }
}
