/*
 * Builds the settings screen and the radio rows inside it, and applies a chosen app language.
 * SettingsScreen collects the repository's mail and sync flows as state. It reads the stored
 * preferences from the "jmail_prefs" SharedPreferences once into remembered states and builds a
 * SettingsListContent that renders a lazy column. It shows a language dialog whenever
 * languageDialogVisible is true. Every remembered value, effect and group is tied to its position
 * in the composer's slot table, so the order of rememberedValue, changed and group calls must stay
 * the same on every pass. applyLanguage persists a new language and recreates the hosting
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import unnamed.TypographyLocal.Typography;

public abstract class SettingsUi {
    /**
     * Draws one full-width row of fixed height in which a radio button and the title sit side by
     * side, and clicking anywhere on the row invokes onToggle. The radio button gets the same
     * onToggle, so both targets do the same thing. The incoming $dirty is merged with fresh change
     * bits, so the composer can skip the row when no argument changed.
     */
    public static final void SettingsSection(final String title, final boolean checked, final Callback onToggle, Composer composer, int $dirty) {
        composer.startRestartGroup(1272684281);
        // Each argument gets a three-bit slot: title in bits 1-3, checked in bits 4-6 and onToggle
        // in bits 7-9. In each slot the higher value (4, 32, 256) marks the argument as changed
        // and the lower value (2, 16, 128) marks it as the same.
        int $dirty2 = $dirty | (composer.changed(title) ? 4 : 2) | (composer.changed(checked) ? 32 : 16) | (composer.changedInstance(onToggle) ? 256 : 128);
        // 0x93 keeps bit 0 and the "same" bit of each slot. If all three arguments are unchanged,
        // the result is 2|16|128 = 146, the second argument is false and the composer may skip to
        // the group end. Any changed argument makes it true and the row is recomposed.
        if (composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x93) != 146)) {
            // The rowHeight from ThemeValues fixes the height, and the clickable wrapper makes the
            // whole row, not only the radio button, react to a tap.
            Modifier rowModifier = UiElements.clickable(SizeModifiers.height(SizeModifiers.FillMaxWidth, ThemeValues.rowHeight), false, null, onToggle, 15);
            HorizontalBias horizontalBias = LayoutConstants.HorizontalCenter;
            MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(ComposeFunctions.StartArrangement, horizontalBias, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, rowModifier);
            UiNode.Companion.getClass();
            // A layout node is opened and either created (first insertion) or reused. The measure
            // policy, locals, key hash and modifier are then pushed onto it before its children
            // are emitted. The node is closed by end(true) after the Text.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(LayoutConstants.SetMeasurePolicy, composer, measurePolicy);
            NodeUpdates.set(LayoutConstants.SetCompositionLocalMap, composer, localMap);
            NodeUpdates.set(LayoutConstants.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
            NodeUpdates.applyKeyHash(composer);
            NodeUpdates.set(LayoutConstants.SetModifier, composer, materialized);
            // The shift moves the checked slot (bits 4-6) to bits 1-3 and the onToggle slot (bits
            // 7-9) to bits 4-6. The mask 126 (binary 1111110) keeps exactly those six bits, so
            // radioButton receives its own change flags for its first two parameters.
            RadioButtons.radioButton(checked, onToggle, null, false, null, composer, ($dirty2 >> 3) & 126);
            float spacing = ThemeValues.itemSpacing;
            Spacer.spacer(composer, SizeModifiers.width(ModifierRoot.INSTANCE, spacing));
            TextStyle style = ((Typography) composer.consume(TypographyLocal.local)).body;
            // The mask $dirty2 & 14 passes only the title slot (bits 1-3) as Text's change flags,
            // because title is Text's first argument.
            Text.text(title, null, ((ColorScheme2) composer.consume(ThemeLookup.localColors)).textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, style, composer, $dirty2 & 14, 24960, 110586);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope gets a restart block that captures the original arguments and the incoming
        // $dirty, not $dirty2, so a later recomposition of only this row calls the function again
        // with the same inputs.
        UpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new RadioRowRestart(title, checked, onToggle, $dirty, (byte) 1);
        }
    }

    /**
     * Composes the whole settings screen from the repository state and fourteen callbacks.
     * Preference-backed states are created only on the first composition. The list content lambda
     * is rebuilt only when one of its inputs changes. The language dialog is added on top of the
     * list while its visibility state is true.
     */
    public static final void SettingsScreen(final MailRepository mailRepo, final Callback onBack, final Callback onAddAccount, final Callback onSync, final Callback onEditAccount, final Callback onRemoveAccount, final Callback onExportBackup, final Callback onImportBackup, final Callback onOpenLicenses, final Callback onOpenPrivacy, final Callback onOpenAbout, final Callback onDemo, final Callback onClearAllData, final Callback onClearCache, Composer composer, int $dirty) {
        // Calling getClass on each of these six callbacks throws NullPointerException for a null
        // argument before any composer group is opened.
        onBack.getClass();
        onAddAccount.getClass();
        onSync.getClass();
        onEditAccount.getClass();
        onRemoveAccount.getClass();
        onExportBackup.getClass();
        composer.startRestartGroup(-2115810117);
        // Each argument has a three-bit slot, with the higher value meaning changed: mailRepo in
        // bits 1-3, then onAddAccount from bit 7 up to onOpenPrivacy in bits 28-30. No bits are
        // set here for onBack's slot (bits 4-6). The last four callbacks do not fit and go into
        // $dirty3.
        int $dirty2 = $dirty | (composer.changedInstance(mailRepo) ? 4 : 2) | (composer.changedInstance(onAddAccount) ? 256 : 128) | (composer.changedInstance(onSync) ? 2048 : 1024)
                | (composer.changedInstance(onEditAccount) ? 16384 : 8192) | (composer.changedInstance(onRemoveAccount) ? 131072 : 65536) | (composer.changedInstance(onExportBackup) ? 1048576 : 524288)
                | (composer.changedInstance(onImportBackup) ? 8388608 : 4194304) | (composer.changedInstance(onOpenLicenses) ? 67108864 : 33554432)
                | (composer.changedInstance(onOpenPrivacy) ? 536870912 : 268435456);
        int $dirty3 = (composer.changedInstance(onOpenAbout) ? 4 : 2) | (composer.changedInstance(onDemo) ? 32 : 16) | (composer.changedInstance(onClearAllData) ? 256 : 128) | (composer.changedInstance(onClearCache) ? 2048 : 1024);
        // The mask keeps bit 0 and every "same" bit. When every argument in $dirty2 is unchanged,
        // the masked value is 306783362, and when the four in $dirty3 are unchanged, 2|16|128|1024
        // = 1170. Only if both match can the composer skip the screen.
        if (composer.shouldExecute($dirty2 & 1, (0x12492483 & $dirty2) != 306783362 || ($dirty3 & 0x493) != 1170)) {
            ValueFlow mailFlow = mailRepo.mailState;
            // The flow's current value is passed as the initial state, so the first frame already
            // shows the repository's present data instead of waiting for an emission.
            MutableState mailState = ComposeHelpers.collectAsState(mailFlow, mailFlow.getValue(), composer, 0, 0);
            ValueFlow syncFlow = mailRepo.syncState;
            MutableState syncState = ComposeHelpers.collectAsState(syncFlow, syncFlow.getValue(), composer, 0, 0);
            // On the first composition rememberedValue returns the EMPTY marker, and the new state
            // is stored in that slot. On later passes the same slot returns the stored object, so
            // pendingState keeps its value across recompositions.
            Object pendingValue = composer.rememberedValue();
            Marker empty = ComposerDefaults.EMPTY;
            if (pendingValue == empty) {
                pendingValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(pendingValue);
            }
            MutableState pendingState = (MutableState) pendingValue;
            boolean repoChanged = composer.changedInstance(mailRepo);
            Object startEffect = composer.rememberedValue();
            // The start effect is rebuilt when a different repository instance is passed, so it
            // never keeps working against an old repository.
            if (repoChanged || startEffect == empty) {
                startEffect = new SettingsEffect(mailRepo, pendingState, null, (byte) 1);
                composer.updateRememberedValue(startEffect);
            }
            // The effect is keyed on Unit.INSTANCE, a constant, so only a new effect lambda from a
            // repository change can distinguish it from the previous pass.
            ComposeFunctions.launchedEffect((ComposeLambda) startEffect, composer, Unit.INSTANCE);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object gesturesValue = composer.rememberedValue();
            if (gesturesValue == empty) {
                context.getClass();
                // Preferences are read only when the slot is empty. A missing key defaults to true
                // here, and later changes to the stored value are not re-read while this state
                // stays remembered.
                gesturesValue = StateFactory.mutableStateOf(context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("list_gestures_enabled", true));
                composer.updateRememberedValue(gesturesValue);
            }
            MutableState listGesturesEnabled = (MutableState) gesturesValue;
            Object languageValue = composer.rememberedValue();
            String systemName = "SYSTEM";
            if (languageValue == empty) {
                context.getClass();
                String storedLanguage = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getString("app_language", "SYSTEM");
                AppLanguage language;
                // A null stored string and a name that matches no AppLanguage entry both end at
                // AppLanguage.SYSTEM. For example, a stored "XX" runs the iterator to its end,
                // match becomes null and SYSTEM is used.
                if (storedLanguage != null) {
                    EnumEntries entries = AppLanguage.entries;
                    entries.getClass();
                    EntryIterator iterator = new EntryIterator(entries, (byte) 0);
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Equality.areEqual(((AppLanguage) match).name(), storedLanguage));
                    language = (AppLanguage) match;
                    if (language == null) {
                        language = AppLanguage.SYSTEM;
                    }
                } else {
                    language = AppLanguage.SYSTEM;
                }
                languageValue = StateFactory.mutableStateOf(language);
                composer.updateRememberedValue(languageValue);
            }
            MutableState languageState = (MutableState) languageValue;
            Object dialogValue = composer.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dialogValue);
            }
            MutableState languageDialogVisible = (MutableState) dialogValue;
            Object indexValue = composer.rememberedValue();
            if (indexValue == empty) {
                indexValue = StateFactory.mutableStateOf(0);
                composer.updateRememberedValue(indexValue);
            }
            MutableState accountIndex = (MutableState) indexValue;
            Object themeValue = composer.rememberedValue();
            if (themeValue == empty) {
                Object themeResult;
                try {
                    context.getClass();
                    String storedTheme = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getString("theme_mode", "SYSTEM");
                    // Any Throwable from reading the preference or from ThemeMode.valueOf, such as
                    // an unknown stored name, is caught and wrapped in Failure, and the next line
                    // turns a Failure into ThemeMode.SYSTEM.
                    themeResult = ThemeMode.valueOf(storedTheme != null ? storedTheme : systemName);
                } catch (Throwable e) {
                    themeResult = new Failure(e);
                }
                // Each of the three ordinals (0, 1, 2) selects its own string resource. Any other
                // ordinal reaches Errors.noWhenBranch and the method returns early.
                int themeOrdinal = ((ThemeMode) (themeResult instanceof Failure ? ThemeMode.SYSTEM : themeResult)).ordinal();
                if (themeOrdinal != 0) {
                    if (themeOrdinal != 1) {
                        if (themeOrdinal != 2) {
                            Errors.noWhenBranch();
                            return;
                        }
                        themeValue = context.getString(R.string.theme_dark);
                    } else {
                        themeValue = context.getString(R.string.theme_light);
                    }
                } else {
                    themeValue = context.getString(R.string.theme_system);
                }
                // The resolved label string itself is remembered, not the mode, so the label is
                // computed once and kept for later passes.
                composer.updateRememberedValue(themeValue);
            }
            String themeLabel = (String) themeValue;
            themeLabel.getClass();
            Object notifyValue = composer.rememberedValue();
            if (notifyValue == empty) {
                context.getClass();
                notifyValue = StateFactory.mutableStateOf(context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("notify_enabled", true));
                composer.updateRememberedValue(notifyValue);
            }
            MutableState notifyEnabled = (MutableState) notifyValue;
            Object realtimeValue = composer.rememberedValue();
            if (realtimeValue == empty) {
                context.getClass();
                realtimeValue = StateFactory.mutableStateOf(context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("realtime_enabled", true));
                composer.updateRememberedValue(realtimeValue);
            }
            MutableState realtimeEnabled = (MutableState) realtimeValue;
            Object intervalValue = composer.rememberedValue();
            if (intervalValue == empty) {
                context.getClass();
                // The sync interval defaults to 15 when the key is absent, and like the other
                // flags it is read once into a remembered state.
                intervalValue = StateFactory.mutableStateOf(context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getInt("sync_interval_minutes", 15));
                composer.updateRememberedValue(intervalValue);
            }
            MutableState syncInterval = (MutableState) intervalValue;
            Object appLockValue = composer.rememberedValue();
            if (appLockValue == empty) {
                context.getClass();
                appLockValue = StateFactory.mutableStateOf(context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("app_lock_enabled", false));
                composer.updateRememberedValue(appLockValue);
            }
            MutableState appLockEnabled = (MutableState) appLockValue;
            Object secureScreenValue = composer.rememberedValue();
            if (secureScreenValue == empty) {
                context.getClass();
                secureScreenValue = StateFactory.mutableStateOf(context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("secure_screen_enabled", false));
                composer.updateRememberedValue(secureScreenValue);
            }
            MutableState secureScreenEnabled = (MutableState) secureScreenValue;
            // The accounts list is read from the current mail state on every pass and used below
            // as the key of the second effect.
            List accounts = ((MailState) mailState.getValue()).accounts;
            boolean repoChanged2 = composer.changedInstance(mailRepo);
            Object accountsEffect = composer.rememberedValue();
            if (repoChanged2 || accountsEffect == empty) {
                accountsEffect = new SettingsEffect(mailRepo, accountIndex, null, (byte) 2);
                composer.updateRememberedValue(accountsEffect);
            }
            // Because the accounts list is the key, this effect, which holds accountIndex, is tied
            // to the current list of accounts rather than to a constant.
            ComposeFunctions.launchedEffect((ComposeLambda) accountsEffect, composer, accounts);
            // Each of the five AppLanguage ordinals picks its own group key and string resource.
            // The label is then resolved inside that group, so switching language swaps the group
            // rather than reusing the old one's slots.
            int languageOrdinal = ((AppLanguage) languageState.getValue()).ordinal();
            int groupKey;
            int labelRes;
            if (languageOrdinal != 0) {
                if (languageOrdinal != 1) {
                    if (languageOrdinal != 2) {
                        if (languageOrdinal != 3) {
                            if (languageOrdinal != 4) {
                                composer.startReplaceGroup(-1773910743);
                                composer.end(false);
                                Errors.noWhenBranch();
                                return;
                            }
                            groupKey = -1773900705;
                            labelRes = R.string.language_ja;
                        } else {
                            groupKey = -1773902721;
                            labelRes = R.string.language_en;
                        }
                    } else {
                        groupKey = -1773904892;
                        labelRes = R.string.language_zh_tw;
                    }
                } else {
                    groupKey = -1773907164;
                    labelRes = R.string.language_zh_cn;
                }
            } else {
                groupKey = -1773909405;
                labelRes = R.string.language_system;
            }
            String languageLabel = StringResources.groupedString(composer, groupKey, labelRes, composer, false);
            FillModifier fillMaxSize = SizeModifiers.FillMaxSize;
            // Each comparison tests one argument slot for its "changed" value, for example
            // onClearCache in $dirty3 bits 10-12 being 2048. The non-short-circuit | makes every
            // composer.changed call run on every pass, so the composer's slot reads stay in the
            // same order.
            boolean contentChanged = ($dirty3 & 0x1c00) == 2048
                    | (($dirty2 & 0x380) == 256 | composer.changed(themeLabel) | ($dirty2 & 0x1c00) == 2048 | composer.changed(languageLabel) | composer.changedInstance(context)) | composer.changed(mailState)
                    | composer.changed(syncState) | ($dirty3 & 0x380) == 256 | (0xe000 & $dirty2) == 16384 | ($dirty3 & 0x70) == 32
                    | (0xe000000 & $dirty2) == 67108864 | (0x70000000 & $dirty2) == 536870912 | ($dirty3 & 0xe) == 4
                    | (0x1c00000 & $dirty2) == 8388608 | (0x70000 & $dirty2) == 131072 | (0x380000 & $dirty2) == 1048576;
            Object listContent = composer.rememberedValue();
            // A new SettingsListContent is built on the first pass or when any captured input
            // changed. Otherwise the stored instance is reused, so the lazy column keeps the same
            // content lambda.
            if (contentChanged || listContent == empty) {
                SettingsListContent content = new SettingsListContent(context, onAddAccount, notifyEnabled, themeLabel, onSync, languageLabel, languageDialogVisible, listGesturesEnabled, onClearCache, pendingState, onClearAllData, mailState, syncState,
                        onEditAccount, accountIndex, onDemo, onOpenLicenses, onOpenPrivacy, onOpenAbout, onImportBackup, realtimeEnabled, syncInterval, appLockEnabled, secureScreenEnabled, onRemoveAccount, onExportBackup);
                composer.updateRememberedValue(content);
                listContent = content;
            }
            // The list fills the whole available size, and its items come from the remembered
            // listContent.
            UiFunctions.lazyColumn(6, 510, null, null, null, null, (ValueCallback) listContent, composer, null, fillMaxSize, null, false);
            // The two branches open replace groups with different keys and share the end(false)
            // below, so the composer treats dialog and no-dialog as distinct content. The dismiss
            // callback is remembered once for the dialog state.
            if ((Boolean) languageDialogVisible.getValue()) {
                composer.startReplaceGroup(853406587);
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new StateSetter(languageDialogVisible, (byte) 4);
                    composer.updateRememberedValue(onDismiss);
                }
                Dialogs.alertDialog((Callback) onDismiss, ComposeFunctions.dialogConfirmButton, null, null, ComposeFunctions.dialogTitle, ComposableLambdas.composableLambda(-1746068375, new LanguageDialogContent(context, languageState, languageDialogVisible), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1769526, 16284);
            } else {
                composer.startReplaceGroup(837639367);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        UpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart block captures all fourteen callbacks, the repository and the original
            // $dirty, so a later recomposition of this scope calls SettingsScreen again with
            // identical inputs.
            updateScope.block = new SettingsScreenRestart(mailRepo, onBack, onAddAccount, onSync, onEditAccount, onRemoveAccount, onExportBackup, onImportBackup, onOpenLicenses, onOpenPrivacy, onOpenAbout, onDemo, onClearAllData, onClearCache, $dirty);
        }
    }

    /**
     * Applies a language picked from the dialog. The dialog is always hidden, but the state
     * update, preference write and Activity recreation happen only when the language actually
     * differs from the current one.
     */
    public static final void applyLanguage(Context context, MutableState languageState, MutableState dialogVisible, AppLanguage language) {
        // Picking the already-active language only closes the dialog. Nothing is written and the
        // Activity is not recreated.
        if (language == ((AppLanguage) languageState.getValue())) {
            dialogVisible.setValue(Boolean.FALSE);
            return;
        }
        languageState.setValue(language);
        dialogVisible.setValue(Boolean.FALSE);
        context.getClass();
        // apply() stores the enum name, the same form the lookup in SettingsScreen compares with
        // name(), so the choice is found again on the next read.
        context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).edit().putString("app_language", language.name()).apply();
        // Walk the wrapper chain to find the hosting activity so it can be recreated
        Context base = context;
        while (true) {
            if (!(base instanceof ContextWrapper)) {
                base = null;
                break;
            } else {
                if (base instanceof Activity) {
                    break;
                }
                ContextWrapper contextWrapper = (ContextWrapper) base;
                base = contextWrapper.getBaseContext();
                // getClass throws NullPointerException if a wrapper returns a null base context,
                // ending the walk.
                base.getClass();
            }
        }
        Activity activity = base instanceof Activity ? (Activity) base : null;
        // When no Activity is found in the chain, base is null and the language is only saved and
        // shown in state, with no recreation.
        if (activity != null) {
            activity.recreate();
        }
    }
}
