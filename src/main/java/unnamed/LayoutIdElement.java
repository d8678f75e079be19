/*
 * Carries a string layout id as a modifier element, creating or refreshing the node that holds it.
 * Equality and hash use the id alone, so two elements with the same id count as the same.
 */
package unnamed;

final class LayoutIdElement extends ModifierNodeElement {
    public final String layoutId;

    public LayoutIdElement(String str) {
        this.layoutId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null layoutId here, or in hashCode, throws NullPointerException.
        return (obj instanceof LayoutIdElement) && this.layoutId.equals(((LayoutIdElement) obj).layoutId);
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        LayoutIdModifierNode layoutIdModifierNode = new LayoutIdModifierNode();
        layoutIdModifierNode.layoutId = this.layoutId;
        return layoutIdModifierNode;
    }

    @Override
    public final int hashCode() {
        return this.layoutId.hashCode();
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode node) {
        ((LayoutIdModifierNode) node).layoutId = this.layoutId;
    }

    @Override
    public final String toString() {
        return "LayoutIdElement(layoutId=" + this.layoutId + ")";
    }
}
