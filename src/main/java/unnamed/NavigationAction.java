/*
 * Runs one navigation command on a controller, chosen by a byte kind. Several kinds lead to the
 * same move, either to the "search", "settings" or "wizard" route, to the default route, or back.
 * Every other kind recomputes whether the back handler is enabled and then notifies it.
 */
package unnamed;

import java.util.Iterator;

public final class NavigationAction implements ComposableLambda {
    public final byte kind;
    public final NavigationController navigator;

    public NavigationAction(NavigationController controller, byte b) {
        this.kind = b;
        this.navigator = controller;
    }

    @Override // unnamed.ComposableLambda
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        NavigationController controller = this.navigator;
        switch (b) {
            case 0:
                // Kinds 0, 6 and 8 open "search" through the helper, without the NavOptions the
                // direct navigate calls pass.
                MailComposeUtils.navigateToRoute(controller, "search");
                return unit;
            case 1:
                // Kinds 1, 2 and 9 navigate to the default route built from null arguments and 7,
                // with the same NavOptions as the "wizard" kinds.
                controller.navigate(CloudConstants.defaultRoute(null, null, 7), new NavOptions((byte) 19));
                return unit;
            case 2:
                controller.navigate(CloudConstants.defaultRoute(null, null, 7), new NavOptions((byte) 19));
                return unit;
            case 3:
                MailComposeUtils.navigateToRoute(controller, "settings");
                return unit;
            case 4:
                controller.navigate("wizard", new NavOptions((byte) 19));
                return unit;
            case 5:
                controller.navigate("wizard", new NavOptions((byte) 19));
                return unit;
            case 6:
                MailComposeUtils.navigateToRoute(controller, "search");
                return unit;
            case 7:
                controller.navigate("wizard", new NavOptions((byte) 19));
                return unit;
            case 8:
                MailComposeUtils.navigateToRoute(controller, "search");
                return unit;
            case 9:
                controller.navigate(CloudConstants.defaultRoute(null, null, 7), new NavOptions((byte) 19));
                return unit;
            case 10:
                controller.navigate("wizard", new NavOptions((byte) 19));
                return unit;
            case 11:
                // Kinds 11, 12 and 13 all pop back.
                controller.goBack();
                return unit;
            case 12:
                controller.goBack();
                return unit;
            case 13:
                controller.goBack();
                return unit;
            case 14:
                MailComposeUtils.navigateToRoute(controller, "settings");
                return unit;
            default:
                // Back handling is enabled only when the controller is active and more than one
                // back-stack entry is not a graph destination. For example, [graph, list, detail]
                // counts 2 and enables it, while [graph, list] counts 1 and disables it.
                BackHandlerState backHandlerState = controller.state;
                boolean isActive = controller.isActive;
                boolean z = false;
                if (isActive) {
                    BackStackDeque entries = controller.backStack.entries;
                    int i;
                    // An empty deque counts 0 and so leaves back handling disabled.
                    if (entries != null && entries.isEmpty()) {
                        i = 0;
                    } else {
                        Iterator it = entries.iterator();
                        i = 0;
                        while (it.hasNext()) {
                            // count back stack entries that are not graph destinations
                            if (!(((BackStackEntry) it.next()).destination instanceof GraphDestination) && ++i < 0) {
                                // The increment turns negative only on int overflow, which is
                                // reported as an ArithmeticException.
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    if (i > 1) {
                        z = true;
                    }
                }
                backHandlerState.enabled = z;
                ComposableLambda callback = backHandlerState.callback;
                if (callback != null) {
                    // The callback runs after the flag is written, so it sees the new value.
                    callback.invoke();
                }
                return unit;
        }
    }
}
