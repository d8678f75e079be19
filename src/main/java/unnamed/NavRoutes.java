/*
 * Builds the app's navigation graph: `invoke` receives the graph, registers each route string with
 * `CoroutineUtil.composable`, and pairs it with an `eu` that wraps a content object built from the
 * constructor's fields. The constructor only captures dependencies. Every call to `invoke` builds
 * fresh content objects, so the same instance can populate more than one graph. Most routes share
 * one `RouteContent` class built from `navigator` and `labelStore`, told apart only by a byte.
 * Only `mail` and `settings` get their own content classes, which receive the wider set of fields.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The navigation graph builder block: registers every route of the app.
 */
public final class NavRoutes implements Function1<Object, Object> {
    public final g00 repository;

    public final k80 preferences;

    public final MailRepository navigator;

    public final gf1 threadListProvider;

    public final gf1 composeProvider;

    public final gf1 searchProvider;

    public final ug1 labelStore;

    public final ap1 accountViewModel;

    public final ap1 settingsViewModel;

    public final MessageSender themeState;

    public final Context context;

    /**
     * The four flags reach only `MailRouteContent`, except `sidebarVisible`, which is also passed
     * to `SettingsRouteContent`.
     */
    public final boolean compactLayout;

    public final boolean tabletLayout;

    public final boolean sidebarVisible;

    public final boolean debugMode;

    public NavRoutes(g00 repository, k80 preferences, MailRepository navigator, gf1 threadListProvider,
            gf1 composeProvider, gf1 searchProvider, ug1 labelStore, ap1 accountViewModel,
            ap1 settingsViewModel, MessageSender themeState, Context context, boolean compactLayout, boolean tabletLayout,
            boolean sidebarVisible, boolean debugMode) {
        this.repository = repository;
        this.preferences = preferences;
        this.navigator = navigator;
        this.threadListProvider = threadListProvider;
        this.composeProvider = composeProvider;
        this.searchProvider = searchProvider;
        this.labelStore = labelStore;
        this.accountViewModel = accountViewModel;
        this.settingsViewModel = settingsViewModel;
        this.themeState = themeState;
        this.context = context;
        this.compactLayout = compactLayout;
        this.tabletLayout = tabletLayout;
        this.sidebarVisible = sidebarVisible;
        this.debugMode = debugMode;
    }

    // --- Routes ------------------------------------------------------------

    @Override
    public Object invoke(Object navGraph) {
        // A graph of any other type fails here with a `ClassCastException`.
        qg1 graph = (qg1) navGraph;
        // Forces a `NullPointerException` for a null graph before any route is registered, so a
        // failure never leaves a half-built graph.
        graph.getClass();
        // mail
        MailRouteContent mailContent = new MailRouteContent(this.repository, this.preferences, this.navigator,
                this.threadListProvider, this.composeProvider, this.searchProvider, this.labelStore, this.accountViewModel,
                this.settingsViewModel, this.themeState, this.context, this.compactLayout, this.tabletLayout,
                this.sidebarVisible, this.debugMode);
        // Routes without arguments pass a null argument list with 254, and routes with arguments
        // pass a list with 252. Keep that pairing when adding a route. Each `eu` carries its own
        // distinct integer key.
        CoroutineUtil.composable(graph, "mail", null, new eu(1319020387, true, mailContent), 254);
        // search
        RouteContent searchContent = new RouteContent(this.navigator, this.labelStore, (byte)6);
        CoroutineUtil.composable(graph, "search", null, new eu(-631446452, true, searchContent), 254);
        // settings hub
        SettingsRouteContent settingsContent = new SettingsRouteContent(this.repository, this.navigator, this.searchProvider, this.labelStore,
                this.themeState, this.context, this.sidebarVisible);
        CoroutineUtil.composable(graph, "settings", null, new eu(-1036734229, true, settingsContent), 254);
        // accounts
        RouteContent accountsContent = new RouteContent(this.navigator, this.labelStore, (byte)9);
        CoroutineUtil.composable(graph, "settings/accounts", null, new eu(-1442022006, true, accountsContent), 254);
        // notifications
        RouteContent notificationsContent = new RouteContent(this.navigator, this.labelStore, (byte)10);
        CoroutineUtil.composable(graph, "settings/notifications", null, new eu(-1847309783, true, notificationsContent), 254);
        // appearance
        AppearanceRouteContent appearanceContent = new AppearanceRouteContent(this.labelStore, (byte)0);
        CoroutineUtil.composable(graph, "settings/appearance", null, new eu(2042369736, true, appearanceContent), 254);
        // outbox
        RouteContent outboxContent = new RouteContent(this.navigator, this.labelStore, (byte)11);
        CoroutineUtil.composable(graph, "settings/outbox", null, new eu(1637081959, true, outboxContent), 254);
        // about
        AppearanceRouteContent aboutContent = new AppearanceRouteContent(this.labelStore, (byte)1);
        CoroutineUtil.composable(graph, "settings/about", null, new eu(1231794182, true, aboutContent), 254);
        // diagnostics
        RouteContent diagnosticsContent = new RouteContent(this.navigator, this.labelStore, (byte)12);
        CoroutineUtil.composable(graph, "settings/diagnostics", null, new eu(826506405, true, diagnosticsContent), 254);
        // backup
        RouteContent backupContent = new RouteContent(this.navigator, this.labelStore, (byte)13);
        CoroutineUtil.composable(graph, "settings/backup", null, new eu(421218628, true, backupContent), 254);
        // labels
        RouteContent labelsContent = new RouteContent(this.navigator, this.labelStore, (byte)0);
        CoroutineUtil.composable(graph, "settings/labels", null, new eu(969714904, true, labelsContent), 254);
        // snooze
        RouteContent snoozeContent = new RouteContent(this.navigator, this.labelStore, (byte)1);
        CoroutineUtil.composable(graph, "settings/snooze", null, new eu(564427127, true, snoozeContent), 254);
        // rules
        RouteContent rulesContent = new RouteContent(this.navigator, this.labelStore, (byte)2);
        CoroutineUtil.composable(graph, "settings/rules", null, new eu(159139350, true, rulesContent), 254);
        // identities
        RouteContent identitiesContent = new RouteContent(this.navigator, this.labelStore, (byte)3);
        CoroutineUtil.composable(graph, "settings/identities", null, new eu(-246148427, true, identitiesContent), 254);
        // VIP
        RouteContent vipContent = new RouteContent(this.navigator, this.labelStore, (byte)4);
        CoroutineUtil.composable(graph, "settings/vip", null, new eu(-651436204, true, vipContent), 254);
        // reader, keyed by thread id
        List readArguments = ListHelpers.listOf(CoroutineUtil.navArgument("threadId", new ShapeHolder((byte)24)));
        RouteContent readContent = new RouteContent(this.navigator, this.labelStore, (byte)5);
        CoroutineUtil.composable(graph, "read/{threadId}", readArguments, new eu(-1056723981, true, readContent), 252);
        // compose, with thread, reply, forward and draft arguments
        List composeArguments = ListHelpers.listOfAll(new uf1[]{CoroutineUtil.navArgument("threadId", new ShapeHolder((byte)25)), CoroutineUtil.navArgument("replyTo", new ShapeHolder((byte)26)), CoroutineUtil.navArgument("forward", new ShapeHolder((byte)27)), CoroutineUtil.navArgument("draft", new ShapeHolder((byte)28))});
        RouteContent composeContent = new RouteContent(this.navigator, this.labelStore, (byte)7);
        CoroutineUtil.composable(graph, "compose?threadId={threadId}&replyTo={replyTo}&forward={forward}&draft={draft}", composeArguments, new eu(-1462011758, true, composeContent), 252);
        // first-run wizard
        RouteContent wizardContent = new RouteContent(this.navigator, this.labelStore, (byte)8);
        CoroutineUtil.composable(graph, "wizard", null, new eu(-1867299535, true, wizardContent), 254);
        // Returns the shared `Unit.INSTANCE` value, the same one used as the resume value in the lifecycle
        // observer.
        return Unit.INSTANCE;
    }
}
