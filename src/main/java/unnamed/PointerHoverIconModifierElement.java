/*
 * A modifier element that creates and updates a PointerHoverIconNode from the shared
 * MailComposables.pointerIcon, with overrideDescendants fixed to false. Instances hold no fields
 * of their own, so equals, hashCode and toString all read the same static icon.
 */
package unnamed;

public final class PointerHoverIconModifierElement extends ModifierElementBase {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerHoverIconModifierElement)) {
            return false;
        }
        HoverIcon pointerIcon = MailComposables.pointerIcon;
        if (!pointerIcon.equals(pointerIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public final CoroutineSource create() {
        return new PointerHoverIconNode(MailComposables.pointerIcon, null);
    }

    @Override
    public final void update(CoroutineSource node) {
        PointerHoverNode pointerHoverNode = (PointerHoverIconNode) node;
        HoverIcon pointerIcon = pointerHoverNode.icon;
        HoverIcon pointerIcon2 = MailComposables.pointerIcon;
        // The icon is written only when it differs, and the node is asked to refresh its pointer
        // icon only when it overrides descendants. Repeated updates with an unchanged icon
        // therefore do nothing.
        if (!MailComposables.safeEquals(pointerIcon, pointerIcon2)) {
            pointerHoverNode.icon = pointerIcon2;
            if (pointerHoverNode.overrideDescendants) {
                pointerHoverNode.invalidatePointerIcon();
            }
        }
    }

    @Override
    public final int hashCode() {
        // Matches the toString form: the icon's hash times 31 plus the hash of the fixed false
        // flag.
        return Boolean.hashCode(false) + (MailComposables.pointerIcon.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + MailComposables.pointerIcon + ", overrideDescendants=false)";
    }
}
