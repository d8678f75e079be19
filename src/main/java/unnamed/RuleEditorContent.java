/*
 * Composes the body of a rule editor form. It lays out a column of text fields and dropdowns for
 * the rule's trigger, title, match field, operator, comparison value, action and action target.
 * Below them sit a row with an enabled switch and, when $folderId is null, a hint line. Every
 * value lives in the WritableState fields passed in: each control reads its state during
 * composition and writes back through callback objects that are built once and cached in the
 * composer's remembered slots. One string state, $typeState, is compared with a per-menu key to
 * give each dropdown its expanded flag, so at most one menu shows open at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uniffi.jmail_api.FolderRecord;
import uniffi.jmail_api.LabelRecord;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import unnamed.CompositionLocals.CompositionLocal;
import unnamed.TypographyLocal.Typography;

/**
 * Implements the two-argument invoke the composer calls: the first argument is the Composer and
 * the second the changed-flags int. All inputs are final fields captured at construction and only
 * read inside invoke.
 */
public final class RuleEditorContent implements Lambda2 {
    /**
     * Shown unchanged as the option lists of the field, operator and action dropdowns.
     */
    public final List<String> $fieldNames;
    public final List<String> $operators;
    public final List<String> $actions;
    /**
     * $folders and $labels supply both the names listed in the target dropdown and the id lookup
     * that turns $targetState into the name shown as selected.
     */
    public final List<FolderRecord> $folders;
    public final List<LabelRecord> $labels;
    /**
     * Only tested for null: a null value adds the hint caption under the enabled row.
     */
    public final Long $folderId;
    public final ColorScheme $colors;
    /**
     * Every state except $enabledState is read as a String; $enabledState is read as a Boolean.
     */
    public final WritableState $triggerState;
    public final WritableState $titleState;
    public final WritableState $valueState;
    /**
     * Holds the key of the open dropdown rather than a form value: "trigger", "field", "op",
     * "action" or "param" each mark one menu as expanded.
     */
    public final WritableState $typeState;
    public final WritableState $fieldState;
    public final WritableState $opState;
    public final WritableState $attachmentState;
    public final WritableState $actionState;
    public final WritableState $targetState;
    public final WritableState $enabledState;

    /**
     * Stores references only and reads no state, so every later invoke sees the current state
     * values and list contents.
     */
    public RuleEditorContent(List<String> fieldNames, List<String> operators, List<String> actions, List<FolderRecord> folders, List<LabelRecord> labels, Long folderId, ColorScheme colors, WritableState triggerState, WritableState titleState, WritableState valueState, WritableState typeState, WritableState fieldState, WritableState opState, WritableState attachmentState, WritableState actionState, WritableState targetState, WritableState enabledState) {
        this.$fieldNames = fieldNames;
        this.$operators = operators;
        this.$actions = actions;
        this.$folders = folders;
        this.$labels = labels;
        this.$folderId = folderId;
        this.$colors = colors;
        this.$triggerState = triggerState;
        this.$titleState = titleState;
        this.$valueState = valueState;
        this.$typeState = typeState;
        this.$fieldState = fieldState;
        this.$opState = opState;
        this.$attachmentState = attachmentState;
        this.$actionState = actionState;
        this.$targetState = targetState;
        this.$enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        NodeSetter setModifier = LayoutConstants.setModifier;
        NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKeyHash;
        NodeSetter setCompositionLocals = LayoutConstants.setResolvedCompositionLocals;
        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The low bits of changed go to shouldExecute; when it returns false the else branch calls
        // skipToGroupEnd and nothing below is composed.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Column holding the rule fields
            float spacing = Dimens.spacing;
            // Column children are spaced by Dimens.spacing and aligned to the start edge.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(spacing, new SpacingAlignment((byte) 0)), LayoutConstants.horizontalStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            EmptyUiModifier modifier = EmptyUiModifier.INSTANCE;
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            // Opens the column's layout node: a new node is created while the composer is
            // inserting, the existing node is reused otherwise. The Updater.set calls must follow
            // createNode or useNode because they apply to the current node, which stays open until
            // the final end(true).
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = UiNodeFactories.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setCompositionLocals, composer, localMap);
            ComposeHelpers.setCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, materialized);

            WritableState triggerState = this.$triggerState;
            String trigger = (String) triggerState.getValue();
            FillModifier fillMaxWidth = FillModifiers.fillMaxWidth;
            // Callbacks are cached positionally: rememberedValue returns the EMPTY sentinel only
            // for a new slot, so each callback is built once and the same instance is passed on
            // later passes. Slots are read in call order, so inserting or reordering an
            // unconditional remember block shifts every slot after it.
            Object onTriggerChange = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinel.EMPTY;
            if (onTriggerChange == empty) {
                onTriggerChange = new SetStateLambda(triggerState, (byte) 10);
                composer.updateRememberedValue(onTriggerChange);
            }
            // The text field fills the width and writes each edit back to $triggerState through
            // the cached callback.
            TextFields.outlinedTextField(trigger, (Lambda1) onTriggerChange, fillMaxWidth, false, null, RuleEditorSingletons.triggerFieldLabel, null, null, null, null, false, null, null, null, true, 0, 0,
                    null, null, composer, 1573296, 12582912, 8257464);

            WritableState titleState = this.$titleState;
            String title = (String) titleState.getValue();
            Object onTitleChange = composer.rememberedValue();
            if (onTitleChange == empty) {
                onTitleChange = new SetStateLambda(titleState, (byte) 12);
                composer.updateRememberedValue(onTitleChange);
            }
            TextFields.outlinedTextField(title, (Lambda1) onTitleChange, fillMaxWidth, false, null, RuleEditorSingletons.titleFieldLabel, null, null, null, null, false, null, null, null, true, 0, 0,
                    null, null, composer, 1573296, 12582912, 8257464);

            // Shows $valueState with the fixed options incoming, manual and both, and counts as
            // open when $typeState equals "trigger".
            String valueLabel = StringResources.stringResource(R.string.rule_trigger, composer);
            WritableState valueState = this.$valueState;
            String value = (String) valueState.getValue();
            List valueOptions = CommonUtils.listOf(new String[]{"incoming", "manual", "both"});
            WritableState typeState = this.$typeState;
            // For example, if $typeState holds "field", only the field dropdown below gets true
            // and this one stays closed.
            boolean valueExpanded = Checks.areEqual((String) typeState.getValue(), "trigger");
            Object onValueExpand = composer.rememberedValue();
            if (onValueExpand == empty) {
                // Expand, dismiss and select callbacks all capture $typeState, the same state the
                // expanded flags are computed from.
                onValueExpand = new MenuStateLambda(typeState, (byte) 25);
                composer.updateRememberedValue(onValueExpand);
            }
            Lambda0 valueExpand = (Lambda0) onValueExpand;
            Object onValueDismiss = composer.rememberedValue();
            if (onValueDismiss == empty) {
                onValueDismiss = new MenuStateLambda(typeState, (byte) 26);
                composer.updateRememberedValue(onValueDismiss);
            }
            Lambda0 valueDismiss = (Lambda0) onValueDismiss;
            Object onValueSelect = composer.rememberedValue();
            if (onValueSelect == empty) {
                // The select callback captures both the value state it fills and $typeState.
                onValueSelect = new SelectOptionLambda(valueState, typeState, (byte) 1);
                composer.updateRememberedValue(onValueSelect);
            }
            Dropdowns.dropdownField(valueLabel, value, valueOptions, valueExpanded, valueExpand, valueDismiss, (Lambda1) onValueSelect, composer, 1794432);

            String fieldLabel = StringResources.stringResource(R.string.rule_field, composer);
            WritableState fieldState = this.$fieldState;
            String field = (String) fieldState.getValue();
            boolean fieldExpanded = Checks.areEqual((String) typeState.getValue(), "field");
            Object onFieldExpand = composer.rememberedValue();
            if (onFieldExpand == empty) {
                onFieldExpand = new MenuStateLambda(typeState, (byte) 27);
                composer.updateRememberedValue(onFieldExpand);
            }
            Lambda0 fieldExpand = (Lambda0) onFieldExpand;
            Object onFieldDismiss = composer.rememberedValue();
            if (onFieldDismiss == empty) {
                onFieldDismiss = new MenuStateLambda(typeState, (byte) 28);
                composer.updateRememberedValue(onFieldDismiss);
            }
            Lambda0 fieldDismiss = (Lambda0) onFieldDismiss;
            Object onFieldSelect = composer.rememberedValue();
            if (onFieldSelect == empty) {
                onFieldSelect = new SelectOptionLambda(fieldState, typeState, (byte) 2);
                composer.updateRememberedValue(onFieldSelect);
            }
            Lambda1 fieldSelect = (Lambda1) onFieldSelect;
            // Keeps a read-only view of $fieldState for the attachment check below, which reads it
            // again after the field dropdown has been composed.
            ReadableState fieldValue = fieldState;
            Dropdowns.dropdownField(fieldLabel, field, this.$fieldNames, fieldExpanded, fieldExpand, fieldDismiss, fieldSelect, composer, 1794432);

            String opLabel = StringResources.stringResource(R.string.rule_condition, composer);
            WritableState opState = this.$opState;
            String op = (String) opState.getValue();
            boolean opExpanded = Checks.areEqual((String) typeState.getValue(), "op");
            Object onOpExpand = composer.rememberedValue();
            if (onOpExpand == empty) {
                onOpExpand = new MenuStateLambda(typeState, (byte) 29);
                composer.updateRememberedValue(onOpExpand);
            }
            Lambda0 opExpand = (Lambda0) onOpExpand;
            Object onOpDismiss = composer.rememberedValue();
            if (onOpDismiss == empty) {
                // The operator menu's dismiss uses OpMenuStateLambda rather than MenuStateLambda;
                // both capture $typeState.
                onOpDismiss = new OpMenuStateLambda(typeState, (byte) 0);
                composer.updateRememberedValue(onOpDismiss);
            }
            Lambda0 opDismiss = (Lambda0) onOpDismiss;
            Object onOpSelect = composer.rememberedValue();
            if (onOpSelect == empty) {
                onOpSelect = new SelectOptionLambda(opState, typeState, (byte) 0);
                composer.updateRememberedValue(onOpSelect);
            }
            Lambda1 opSelect = (Lambda1) onOpSelect;
            Dropdowns.dropdownField(opLabel, op, this.$operators, opExpanded, opExpand, opDismiss, opSelect, composer, 1794432);

            // The comparison value is not needed for "is_set" or the attachment field
            if (!Checks.areEqual((String) opState.getValue(), "is_set") && !Checks.areEqual((String) fieldValue.getValue(), "has_attachment")) {
                // The shown and empty branches use different group keys, so when the condition
                // flips the composer drops or creates the text field's slots as a unit. For
                // example, choosing "is_set" removes the field together with its cached callback.
                composer.startReplaceGroup(-447003359);
                WritableState attachmentState = this.$attachmentState;
                String attachment = (String) attachmentState.getValue();
                Object onAttachmentChange = composer.rememberedValue();
                if (onAttachmentChange == empty) {
                    onAttachmentChange = new SetStateLambda(attachmentState, (byte) 11);
                    composer.updateRememberedValue(onAttachmentChange);
                }
                TextFields.outlinedTextField(attachment, (Lambda1) onAttachmentChange, fillMaxWidth, false, null, RuleEditorSingletons.attachmentFieldLabel, null, null, null, null, false, null, null, null, true,
                        0, 0, null, null, composer, 1573296, 12582912, 8257464);
            } else {
                // The empty branch still opens a group, so the shared end(false) below always
                // closes exactly one group.
                composer.startReplaceGroup(-460515515);
            }
            composer.end(false);

            String actionLabel = StringResources.stringResource(R.string.rule_action, composer);
            WritableState actionState = this.$actionState;
            String actionValue = (String) actionState.getValue();
            boolean actionExpanded = Checks.areEqual((String) typeState.getValue(), "action");
            Object onActionExpand = composer.rememberedValue();
            if (onActionExpand == empty) {
                onActionExpand = new MenuStateLambda(typeState, (byte) 19);
                composer.updateRememberedValue(onActionExpand);
            }
            Lambda0 actionExpand = (Lambda0) onActionExpand;
            Object onActionDismiss = composer.rememberedValue();
            if (onActionDismiss == empty) {
                onActionDismiss = new MenuStateLambda(typeState, (byte) 20);
                composer.updateRememberedValue(onActionDismiss);
            }
            Lambda0 actionDismiss = (Lambda0) onActionDismiss;
            Object onActionSelect = composer.rememberedValue();
            // Read before the EMPTY check because the action select callback captures $targetState
            // along with $actionState and $typeState.
            WritableState targetState = this.$targetState;
            if (onActionSelect == empty) {
                onActionSelect = new SelectActionLambda(actionState, targetState, typeState, (byte) 0);
                composer.updateRememberedValue(onActionSelect);
            }
            Lambda1 actionSelect = (Lambda1) onActionSelect;
            Dropdowns.dropdownField(actionLabel, actionValue, this.$actions, actionExpanded, actionExpand, actionDismiss, actionSelect, composer, 1794432);

            // Re-reads the action to pick the target control: move_to_folder lists folders,
            // add_label lists labels, and any other value composes only an empty group.
            String action = (String) actionState.getValue();
            boolean moveToFolder = Checks.areEqual(action, "move_to_folder");
            String targetName = null;
            if (moveToFolder) {
                composer.startReplaceGroup(262704610);
                String targetLabel = StringResources.stringResource(R.string.rule_param, composer);
                List<FolderRecord> folders = this.$folders;
                // Linear search for the first folder whose id, as a string, equals $targetState.
                // For example, target "7" with folders of ids 3 and 7 stops at the second, while
                // no match leaves match null.
                Iterator iterator = folders.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!Checks.areEqual(String.valueOf(((FolderRecord) match).getId()), (String) targetState.getValue()));
                FolderRecord folderRecord = (FolderRecord) match;
                if (folderRecord != null) {
                    targetName = folderRecord.getDisplayName();
                }
                // Without a matching folder, the shown name falls back to a string resource read
                // inside its own group. The else branch opens and closes an empty group with
                // another key, so both paths leave the same group shape.
                if (targetName == null) {
                    targetName = ComposeHelpers.stringResourceInGroup(composer, 262710919, R.string.rule_pick_folder, composer, false);
                } else {
                    composer.startReplaceGroup(262707819);
                    composer.end(false);
                }
                // Names are collected in the order of $folders, so menu position i corresponds to
                // folder i.
                ArrayList folderNames = new ArrayList<>(CollectionSizes.sizeOrDefault(folders, 10));
                Iterator folderIterator = folders.iterator();
                while (folderIterator.hasNext()) {
                    folderNames.add(((FolderRecord) folderIterator.next()).getDisplayName());
                }
                boolean targetExpanded = Checks.areEqual((String) typeState.getValue(), "param");
                Object onTargetExpand = composer.rememberedValue();
                if (onTargetExpand == empty) {
                    onTargetExpand = new MenuStateLambda(typeState, (byte) 21);
                    composer.updateRememberedValue(onTargetExpand);
                }
                Lambda0 targetExpand = (Lambda0) onTargetExpand;
                Object onTargetDismiss = composer.rememberedValue();
                if (onTargetDismiss == empty) {
                    onTargetDismiss = new MenuStateLambda(typeState, (byte) 22);
                    composer.updateRememberedValue(onTargetDismiss);
                }
                Lambda0 targetDismiss = (Lambda0) onTargetDismiss;
                // Unlike the other callbacks, this one is rebuilt whenever the folders list
                // changes, since it captures that list. composer.changed runs before
                // rememberedValue on every pass, so its slot is always consumed.
                boolean foldersChanged = composer.changed(folders);
                Object onTargetSelect = composer.rememberedValue();
                if (foldersChanged || onTargetSelect == empty) {
                    onTargetSelect = new SelectTargetLambda(folders, targetState, typeState, (byte) 0);
                    composer.updateRememberedValue(onTargetSelect);
                }
                Dropdowns.dropdownField(targetLabel, targetName, folderNames, targetExpanded, targetExpand, targetDismiss, (Lambda1) onTargetSelect, composer, 221184);
                // Closes the move_to_folder group.
                composer.end(false);
            } else {
                // Same lookup and menu as for folders, but for labels: matched by id, shown by
                // name, with its own group keys and fallback resource.
                if (Checks.areEqual(action, "add_label")) {
                    composer.startReplaceGroup(262729449);
                    String targetLabel = StringResources.stringResource(R.string.rule_param, composer);
                    List<LabelRecord> labels = this.$labels;
                    Iterator iterator = labels.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Checks.areEqual(String.valueOf(((LabelRecord) match).getId()), (String) targetState.getValue()));
                    LabelRecord labelRecord = (LabelRecord) match;
                    if (labelRecord != null) {
                        targetName = labelRecord.getName();
                    }
                    if (targetName == null) {
                        targetName = ComposeHelpers.stringResourceInGroup(composer, 262735526, R.string.rule_pick_label, composer, false);
                    } else {
                        composer.startReplaceGroup(262732674);
                        composer.end(false);
                    }
                    ArrayList labelNames = new ArrayList<>(CollectionSizes.sizeOrDefault(labels, 10));
                    Iterator labelIterator = labels.iterator();
                    while (labelIterator.hasNext()) {
                        labelNames.add(((LabelRecord) labelIterator.next()).getName());
                    }
                    // Both target menus use the key "param", but only one of them is composed on a
                    // given pass.
                    boolean targetExpanded = Checks.areEqual((String) typeState.getValue(), "param");
                    Object onTargetExpand = composer.rememberedValue();
                    if (onTargetExpand == empty) {
                        onTargetExpand = new MenuStateLambda(typeState, (byte) 23);
                        composer.updateRememberedValue(onTargetExpand);
                    }
                    Lambda0 targetExpand = (Lambda0) onTargetExpand;
                    Object onTargetDismiss = composer.rememberedValue();
                    if (onTargetDismiss == empty) {
                        onTargetDismiss = new MenuStateLambda(typeState, (byte) 24);
                        composer.updateRememberedValue(onTargetDismiss);
                    }
                    Lambda0 targetDismiss = (Lambda0) onTargetDismiss;
                    // The label select callback is likewise rebuilt when the labels list changes.
                    boolean labelsChanged = composer.changed(labels);
                    Object onTargetSelect = composer.rememberedValue();
                    if (labelsChanged || onTargetSelect == empty) {
                        onTargetSelect = new SelectTargetLambda(labels, targetState, typeState, (byte) 1);
                        composer.updateRememberedValue(onTargetSelect);
                    }
                    Dropdowns.dropdownField(targetLabel, targetName, labelNames, targetExpanded, targetExpand, targetDismiss, (Lambda1) onTargetSelect, composer, 221184);
                } else {
                    composer.startReplaceGroup(-460515515);
                }
                // Closes either the add_label group or the empty group.
                composer.end(false);
            }

            // Row with the enabled switch
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            // Row children are centred vertically; the label's weight of 1 takes the spare width
            // and pushes the switch to the row's end.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            // Builds the row's node the same way as the column, reusing the empty modifier and the
            // node constructor.
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            UiModifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setCompositionLocals, composer, rowLocalMap);
            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, rowModifier);
            String enabledLabel = StringResources.stringResource(R.string.rule_enabled, composer);
            CompositionLocal localTypography = TypographyLocals.localTypography;
            // Typography comes from the composition local: body style for the label, caption style
            // for the hint below.
            TextStyle bodyStyle = ((Typography) composer.consume(localTypography)).bodyStyle;
            ColorScheme colors = this.$colors;
            long textColor = colors.textColor;
            TextComposables.text(enabledLabel, new WeightModifier(1.0F, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
            WritableState enabledState = this.$enabledState;
            boolean enabled = (Boolean) enabledState.getValue();
            Object onEnabledChange = composer.rememberedValue();
            if (onEnabledChange == empty) {
                onEnabledChange = new SetStateLambda(enabledState, (byte) 13);
                composer.updateRememberedValue(onEnabledChange);
            }
            Switches.toggle(enabled, (Lambda1) onEnabledChange, null, false, null, composer, 48, 124);
            // end(true) closes the row's node; the column stays open.
            composer.end(true);
            // A null $folderId adds a caption-styled hint in the hint colour; otherwise the shared
            // empty group key is opened, so the following end(false) balances either way.
            if ($folderId == null) {
                composer.startReplaceGroup(-444066016);
                String hint = StringResources.stringResource(R.string.rule_all_accounts_hint, composer);
                TextStyle captionStyle = ((Typography) composer.consume(localTypography)).captionStyle;
                TextComposables.text(hint, null, colors.hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            } else {
                composer.startReplaceGroup(-460515515);
            }
            composer.end(false);
            // Closes the column node opened at the top.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Returns the unit value both when composing and when skipping.
        return UnitValue.INSTANCE;
    }
}
