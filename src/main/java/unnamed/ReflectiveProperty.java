/*
 * An abstract pu1 subclass whose getDelegate forwards to the object returned by getReflected, cast
 * to rv0, and whose invoke delegates to get.
 */
package unnamed;

public abstract class ReflectiveProperty extends pu1 implements rv0 {
    @Override
    public qv0 getGetter() {
        ((rv0) getReflected()).getGetter();
        // The reflected getter is called only for its side effects; this method always returns
        // null.
        return null;
    }

    @Override
    public Object getDelegate(Object obj) {
        // Throws ClassCastException if getReflected returns something that is not an rv0.
        return ((rv0) getReflected()).getDelegate(obj);
    }

    @Override
    public ev0 computeReflected() {
        ux1.a.getClass();
        // Returns this object itself after calling getClass on ux1.a.
        return this;
    }

    public ReflectiveProperty(Object owner, Class ownerClass, String name, String docs, int flags) {
        super(owner, ownerClass, name, docs, flags);
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }

    public ov0 getGetter_2() {
        // Calls getGetter, discards its null result, and always returns null.
        getGetter();
        return null;
    }
}
