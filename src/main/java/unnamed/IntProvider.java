/*
 * Supplies an Integer taken from an EditorHolder on demand: kind 0 reads the o field of g(), and
 * any other kind reads k from the current EditorState value in f.
 */
package unnamed;

public final class IntProvider implements Callback {
    public final byte kind;
    public final EditorHolder owner;

    public IntProvider(EditorHolder editorHolder, byte b) {
        this.kind = b;
        this.owner = editorHolder;
    }

    @Override // unnamed.Callback
    public final Object invoke() {
        byte b = this.kind;
        EditorHolder editorHolder = this.owner;
        switch (b) {
            case 0:
                return Integer.valueOf(editorHolder.g().o);
            default:
                // The state is read on every call, so each invoke reflects the latest value.
                return Integer.valueOf(((EditorState) editorHolder.f.getValue()).k);
        }
    }
}
