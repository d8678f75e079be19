/*
 * What CompositionLambda (another build's main content: a drawer around a scaffold) calls: the
 * drawer (ScreenSurface.render: material3's ModalNavigationDrawer), the scaffold
 * (ReplyTabsKt.MailComposeScaffold: material3's Scaffold), the composable lambdas of its slots
 * (CommonHelpers.composableLambda) and the slots' lambda classes with their data source. No app
 * code builds a CompositionLambda; the slot classes hold what they are given.
 */
@file:JvmName("ReplyTabsKt")

package unnamed

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, …, content); a 0 colour is the theme's. */
@Suppress("UNUSED_PARAMETER")
fun MailComposeScaffold(
    modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int,
    containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any?, composer: Composer, changed: Int,
) = emit(composer) {
    val container = if (containerColor != 0L) Color(containerColor.toULong()) else MaterialTheme.colorScheme.background
    Scaffold(
        modifierOf(modifier),
        topBar = topBar?.let { content2(it) } ?: {},
        bottomBar = bottomBar?.let { content2(it) } ?: {},
        snackbarHost = snackbarHost?.let { content2(it) } ?: {},
        floatingActionButton = floatingActionButton?.let { content2(it) } ?: {},
        containerColor = container,
        contentColor = if (contentColor != 0L) Color(contentColor.toULong()) else contentColorFor(container),
    ) { padding -> content3(content)(padding) }
}

object ScreenSurface {
    /** ModalNavigationDrawer(drawerContent, modifier, drawerState, gesturesEnabled) { content } */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(drawerContent: Any?, modifier: Any?, drawerState: k80, gesturesEnabled: Boolean, scrimColor: Long, content: Any?,
               composer: Composer, changed: Int) = emit(composer) {
        ModalNavigationDrawer(content2(drawerContent), modifierOf(modifier), drawerState.v, gesturesEnabled) { content2(content)() }
    }
}

object CommonHelpers {
    /** rememberComposableLambda(key) of a slot's lambda class. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): eu = c7.M(key, block, composer)
}

/** The data source of the scaffold's slots. */
class MailComposeScreenDataSourceImpl

class SurfaceLambda(
    @JvmField val repository: MailRepository, @JvmField val scope: g00, @JvmField val drawer: k80, @JvmField val navigation: ug1,
    @JvmField val enabled: Boolean, @JvmField val context: Context, @JvmField val options: MailComposeScreenDataSourceImpl,
    @JvmField val hasError: StateHolder,
)

class ScaffoldBarLambda(
    @JvmField val enabled: Boolean, @JvmField val showTitle: Boolean, @JvmField val scope: g00, @JvmField val repository: MailRepository,
    @JvmField val showIcon: Boolean, @JvmField val showSubtitle: Boolean, @JvmField val showActions: Boolean, @JvmField val hasError: StateHolder,
    @JvmField val subject: StateHolder, @JvmField val icon: ap1, @JvmField val subtitle: StateHolder, @JvmField val svgIcon: StateHolder,
    @JvmField val compact: Boolean, @JvmField val label: String, @JvmField val navigation: ug1, @JvmField val shape: Shape,
)

class DataSourceLambda(@JvmField val options: MailComposeScreenDataSourceImpl, @JvmField val kind: Byte)

class ActionBarLambda(@JvmField val compact: Boolean, @JvmField val label: String, @JvmField val navigation: ug1)

class FooterLambda(
    @JvmField val scope: g00, @JvmField val drawer: k80, @JvmField val repository: MailRepository, @JvmField val subtitle: StateHolder,
    @JvmField val hasError: StateHolder, @JvmField val theme: StateHolder, @JvmField val navigation: ug1, @JvmField val icon: ap1,
    @JvmField val leadingIcon: ap1, @JvmField val options: MailComposeScreenDataSourceImpl, @JvmField val context: Context,
    @JvmField val compact: Boolean, @JvmField val animated: Boolean, @JvmField val visible: Boolean, @JvmField val clickable: Boolean,
)
