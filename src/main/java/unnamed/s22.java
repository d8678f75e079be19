/*
 * A library value as the wj0 screens hold it: the empty-slot sentinel (qw.a) and the arrangements
 * of wq0. `v` is the value the library takes.
 */
package unnamed;

public final class s22 {
    public final Object v;

    public s22(Object v) {
        this.v = v;
    }
}
