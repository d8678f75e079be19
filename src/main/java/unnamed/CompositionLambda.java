/*
 * A composable lambda with two bodies, chosen by the kind byte: the first constructor sets kind 0
 * and the second sets kind 1. Kind 0 renders ScreenSurface with a SurfaceLambda body, plus a
 * nested kind 1 CompositionLambda built from the same captured values. Kind 1 renders
 * ReplyTabsKt.MailComposeScaffold with top bar, data source, action bar and footer lambdas. Both
 * branches take the composer and change flags as invoke's two arguments and skip the group when
 * shouldExecute is false. Every captured field is final and handed on unchanged to the child
 * lambdas.
 */
package unnamed;

import android.content.Context;

public final class CompositionLambda implements ComposeLambda {
    /**
     * 0 for the first constructor's instances and 1 for the second's; any value other than 0 takes
     * the scaffold branch in invoke.
     */
    public final byte kind;
    public final boolean animated;
    public final boolean clickable;
    public final boolean compact;
    public final g00 dataSource;
    public final Context context;
    public final boolean enabled;
    public final StateHolder hasError;
    public final ap1 icon;
    public final String label;
    public final ap1 leadingIcon;
    public final ug1 navigation;
    public final MailComposeScreenDataSourceImpl options;
    public final k80 scope;
    public final androidx.compose.ui.graphics.Shape shape;
    public final boolean showActions;
    public final boolean showIcon;
    public final boolean showSubtitle;
    public final boolean showTitle;
    public final MailRepository state;
    public final StateHolder subject;
    public final StateHolder subtitle;
    public final StateHolder svgIcon;
    public final StateHolder theme;
    public final boolean visible;

    /**
     * Builds a kind 0 lambda. Arguments are matched by position, so reordering either
     * constructor's parameters must be mirrored at the nested call inside invoke.
     */
    public CompositionLambda(k80 scope, MailRepository state, g00 dataSource, ug1 navigation, boolean enabled, Context context, MailComposeScreenDataSourceImpl options, StateHolder hasError, boolean showTitle, boolean showIcon, boolean showSubtitle, boolean showActions, boolean compact, StateHolder subject, StateHolder subtitle, ap1 icon, StateHolder svgIcon, StateHolder theme, boolean animated, String label, androidx.compose.ui.graphics.Shape shape, ap1 leadingIcon, boolean visible, boolean clickable) {
        this.kind = 0;
        this.scope = scope;
        this.state = state;
        this.dataSource = dataSource;
        this.navigation = navigation;
        this.enabled = enabled;
        this.context = context;
        this.options = options;
        this.hasError = hasError;
        this.showTitle = showTitle;
        this.showIcon = showIcon;
        this.showSubtitle = showSubtitle;
        this.showActions = showActions;
        this.compact = compact;
        this.subject = subject;
        this.subtitle = subtitle;
        this.icon = icon;
        this.svgIcon = svgIcon;
        this.theme = theme;
        this.animated = animated;
        this.label = label;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.visible = visible;
        this.clickable = clickable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (kind == 0) {
            UiComposer composer = (UiComposer) obj;
            int intValue = (Integer) obj2;
            // shouldExecute gets bit 0 of the flags and whether the low two bits differ from 2.
            // Flags 2 give (0, false) and flags 3 give (1, true).
            if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                // Each child lambda is wrapped by CommonHelpers.composableLambda with a fixed int
                // key and the current composer; the keys and the trailing int argument are passed
                // as given.
                ScreenSurface.render(CommonHelpers.composableLambda(1434009042, new SurfaceLambda(this.state, this.dataSource, this.scope, this.navigation, this.enabled, this.context, this.options, this.hasError), composer), null, this.scope, false, 0L, CommonHelpers.composableLambda(-1027596585, new CompositionLambda(this.showTitle, this.showIcon, this.dataSource, this.state, this.showSubtitle, this.showActions, this.compact, this.subject, this.subtitle, this.icon, this.svgIcon, this.theme, this.animated, this.label, this.navigation, this.shape, this.options, this.enabled, this.context, this.scope, this.leadingIcon, this.visible, this.clickable, this.hasError), composer), composer, 196614);
            } else {
                // When nothing needs to run, the composer skips to the group's end;
                // UnitValue.INSTANCE is returned either way.
                composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        }
        UiComposer composer2 = (UiComposer) obj;
        int intValue2 = (Integer) obj2;
        if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
            // Builds four child lambdas (ScaffoldBarLambda, DataSourceLambda with byte 12,
            // ActionBarLambda and FooterLambda) and passes nulls, zeros and 0L for the remaining
            // scaffold arguments.
            ReplyTabsKt.MailComposeScaffold(null, null, CommonHelpers.composableLambda(1048008284, new ScaffoldBarLambda(this.enabled, this.showTitle, this.dataSource, this.state, this.showIcon, this.showSubtitle, this.showActions, this.hasError, this.subject, this.icon, this.subtitle, this.svgIcon, this.compact, this.label, this.navigation, this.shape), composer2), CommonHelpers.composableLambda(-1145130467, new DataSourceLambda(this.options, (byte) 12), composer2), CommonHelpers.composableLambda(956698078, new ActionBarLambda(this.compact, this.label, this.navigation), composer2), 0, 0L, 0L, null, CommonHelpers.composableLambda(-701742938, new FooterLambda(this.dataSource, this.scope, this.state, this.subtitle, this.hasError, this.theme, this.navigation, this.icon, this.leadingIcon, this.options, this.context, this.compact, this.animated, this.visible, this.clickable), composer2), composer2, 805334400);
        } else {
            composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds a kind 1 lambda; the kind 0 branch calls this constructor for its nested content.
     */
    public CompositionLambda(boolean enabled, boolean showTitle, g00 dataSource, MailRepository state, boolean showIcon, boolean showSubtitle, boolean showActions, StateHolder hasError, StateHolder subject, ap1 icon, StateHolder subtitle, StateHolder svgIcon, boolean compact, String label, ug1 navigation, androidx.compose.ui.graphics.Shape shape, MailComposeScreenDataSourceImpl options, boolean animated, Context context, k80 scope, ap1 leadingIcon, boolean visible, boolean clickable, StateHolder theme) {
        this.kind = 1;
        this.enabled = enabled;
        this.showTitle = showTitle;
        this.dataSource = dataSource;
        this.state = state;
        this.showIcon = showIcon;
        this.showSubtitle = showSubtitle;
        this.showActions = showActions;
        this.hasError = hasError;
        this.subject = subject;
        this.icon = icon;
        this.subtitle = subtitle;
        this.svgIcon = svgIcon;
        this.compact = compact;
        this.label = label;
        this.navigation = navigation;
        this.shape = shape;
        this.options = options;
        this.animated = animated;
        this.context = context;
        this.scope = scope;
        this.leadingIcon = leadingIcon;
        this.visible = visible;
        this.clickable = clickable;
        this.theme = theme;
    }
}
