/*
 * Compose UI that places a clear button and a done button side by side in a full-width row,
 * drawing both with RoundedCornerTextButton. BottomButtonsContainer folds its twelve parameters
 * into two flag words: dirty holds the first ten and dirty1 the two click callbacks. It skips
 * redrawing when all twelve are reported unchanged. Otherwise it builds one Row node, picks each
 * button's colours from its enabled flag, animates the clear button's first colour and forwards
 * the matching flag slots to each button call. A restart lambda runs it again with the same
 * arguments.
 */
package app.filters.ui;






import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.AndroidTypeface_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.paging.compose.LazyPagingItems;
import app.ui.AppUiBridge;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;


import app.ui.RoundedCornerTextButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import kotlin.jvm.internal.Intrinsics;


public abstract class FiltersBottomButtonsContainerKt {

        /**
         * Colours are ARGB ints, and clearEnabled and doneEnabled choose between them for each
         * button. changed holds 3-bit slots for the first ten parameters, from bit 1 up to
         * 0x70000000. changed1 holds onClearClick in 0xE and onDoneClick in 0x70.
         */
        public static final void BottomButtonsContainer (Modifier modifier, int enabledColor, int enabledTextColor, int clearEnabledTextColor, int clearDisabledTextColor, int doneDisabledColor, boolean clearEnabled, boolean doneEnabled, String doneLabel, String clearLabel, Function0 onClearClick, Function0 onDoneClick,Composer composer,final int changed, final int changed1) {
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(doneLabel, "doneLabel");
      Intrinsics.checkNotNullParameter(clearLabel, "clearLabel");
      Intrinsics.checkNotNullParameter(onClearClick, "onClearClick");
      Intrinsics.checkNotNullParameter(onDoneClick, "onDoneClick");
      Composer restartedComposer = composer.startRestartGroup(-1380447365);
      // Change flags for each parameter
      int dirty = changed;
      int dirty1 = changed1;
       // As in the other composables here, a zero slot means the composer is asked. The slot then
       // gets the "changed" code (4 shifted) or the "same" code (2 shifted); for clearEnabled that
       // is 1048576 or 524288.
       if ((changed & 0xE) == 0) {
         dirty |= restartedComposer.changed((Object)modifier) ? 4 : 2;
       }

       if ((changed & 0x70) == 0) {
         dirty |= restartedComposer.changed(enabledColor) ? 32 : 16;
       }

       if ((changed & 0x380) == 0) {
         dirty |= restartedComposer.changed(enabledTextColor) ? 256 : 128;
       }

       if ((changed & 0x1c00) == 0) {
         dirty |= restartedComposer.changed(clearEnabledTextColor) ? 2048 : 1024;
       }

       if ((changed & 0xe000) == 0) {
         dirty |= restartedComposer.changed(clearDisabledTextColor) ? 16384 : 8192;
       }

       if ((changed & 0x70000) == 0) {
         dirty |= restartedComposer.changed(doneDisabledColor) ? 131072 : 65536;
       }

       if ((changed & 0x380000) == 0) {
         dirty |= (restartedComposer.changed(clearEnabled) ? 1048576 : 524288);
       }

       if ((changed & 0x1c00000) == 0) {
         dirty |= (restartedComposer.changed(doneEnabled) ? 8388608 : 4194304);
       }

       if ((changed & 0xE000000) == 0) {
         dirty |= (restartedComposer.changed(doneLabel) ? 67108864 : 33554432);
       }

       if ((changed & 0x70000000) == 0) {
         dirty |= (restartedComposer.changed(clearLabel) ? 536870912 : 268435456);
       }

         // Callbacks are compared with changedInstance, by instance rather than by value, so a new
         // lambda object on each composition counts as changed.
         if ((changed1 & 0xE) == 0) {
            dirty1 |= (restartedComposer.changedInstance(onClearClick) ? 4 : 2);
         }
         
         if ((changed1 & 0x70) == 0) {
            dirty1 |= (restartedComposer.changedInstance(onDoneClick) ? 32 : 16);
        }
         
       // Skips only when three things hold: the composer allows it, masked dirty equals 306783378
       // (the sum of 2×8^k over the ten slots), and masked dirty1 equals 18 (2+16). A change in
       // either word, or bit 0 set in either, forces a redraw.
       if (((dirty & 0x5b6db6db) != 306783378 || (dirty1 & 0x5b) != 18) || !restartedComposer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
           ComposerKt.traceEventStart(-1380447365, dirty, dirty1, "com.zenredor.ui.uicomponents.screens.BottomButtonsContainer (FiltersBottomButtonsContainer.kt:34)");
         }

         // Takes the full width of the caller's modifier, padded by 16, 0, 16 and 24 dp in the
         // bridge's four padding arguments.
         Modifier bottomButtonsContainerMod = AppUiBridge.fillMaxWidth(modifier, 0.0F, 1, (Object)null);
         bottomButtonsContainerMod = AppUiBridge.padding(bottomButtonsContainerMod, AppUiBridge.dp(16), 0.0F, AppUiBridge.dp(16), AppUiBridge.dp(24), 2, (Object)null);
         // SpaceBetween distributes any free width between the two buttons, which are aligned to
         // the top.
         Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
         restartedComposer.startReplaceableGroup(693286680);
         // Opens the row's groups. The endReplaceableGroup, endNode and two endReplaceableGroup
         // calls after the done button must match them.
         MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), restartedComposer, 6);
         restartedComposer.startReplaceableGroup(-1323940314);
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartedComposer, 0);
         CompositionLocalMap localMap = restartedComposer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
         Function0 factory = uiNodeCompanion.getConstructor();
         Function3 skippableUpdate = LayoutKt.materializerOf(bottomButtonsContainerMod);
         if (!(restartedComposer.getApplier() instanceof Applier)) {
           ComposablesKt.invalidApplier();
         }

         // Creates the row's layout node on first insertion and reuses it on recomposition. The
         // key hash is written only when inserting or when it differs from the remembered value.
         restartedComposer.startReusableNode();
         if (restartedComposer.getInserting()) {
           restartedComposer.createNode(factory);
         } else {
           restartedComposer.useNode();
         }

         Composer updaterComposer = AppUiBridge.updater(restartedComposer);
         AppUiBridge.set(updaterComposer, measurePolicy, uiNodeCompanion.getSetMeasurePolicy());
         AppUiBridge.set(updaterComposer, localMap, uiNodeCompanion.getSetResolvedCompositionLocals());
         Function2 keyHashSetter = uiNodeCompanion.getSetCompositeKeyHash();
         if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), compositeKeyHash)) {
           updaterComposer.updateRememberedValue(compositeKeyHash);
           updaterComposer.apply(compositeKeyHash, keyHashSetter);
         }

         // Applies the padded modifier chain to the row node before its children are composed.
         skippableUpdate.invoke(AppUiBridge.skippableUpdater((restartedComposer)), restartedComposer, 0);
         restartedComposer.startReplaceableGroup(2058660585);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // Animates between clearEnabledTextColor and clearDisabledTextColor over 300 ms with
         // linear easing whenever clearEnabled flips. Its current value, converted to ARGB, is the
         // clear button's first colour argument.
         State clearButtonBorderColorState = FilterComposeBridge.animateColorAsState(clearEnabled ? ColorKt.Color(clearEnabledTextColor) : ColorKt.Color(clearDisabledTextColor), AnimationSpecKt.tween(300, 0, EasingKt.getLinearEasing()), "", null, restartedComposer, 384, 8);
         // Content descriptions for the two buttons, passed as each button's sixth argument.
         String clearButtonContentDescription = StringResources_androidKt.stringResource(2131951775, restartedComposer, 6);
         String doneButtonContentDescription = StringResources_androidKt.stringResource(2131951774, restartedComposer, 6);
         Modifier.Companion clearButtonMod = Modifier.Companion;
         float weight = 1.0F;
         boolean fill = false;
         // Both buttons take weight 1 without fill, so the row allots them equal shares of its
         // width. The clear button's 8 dp goes in the third padding argument and the done button's
         // in the first.
         Modifier clearButtonMod1 = FilterComposeBridge.weight(rowScope, clearButtonMod, weight, fill, 2, (Object)null);
         Modifier clearButtonMod2 = AppUiBridge.padding(clearButtonMod1, 0.0F, 0.0F, AppUiBridge.dp(8), 0.0F, 11, (Object)null);
         // An enabled clear button gets a 1 dp outline in enabledColor, with corners rounded by 8
         // percent. When disabled, the width is 0 and the colour transparent.
         float clearButtonBorderWidth = AppUiBridge.dp(clearEnabled ? 1 : 0);
         long clearButtonBorderColor = clearEnabled ? ColorKt.Color(enabledColor) : FilterComposeBridge.transparent();
         Modifier clearButtonMod4 = AppUiBridge.border(clearButtonMod2, clearButtonBorderWidth, clearButtonBorderColor, RoundedCornerShapeKt.RoundedCornerShape(8));
         // The second colour is enabledColor when clearEnabled, else doneDisabledColor. Flags
         // forwarded: clearEnabled moves down nine bits from 0x380000 to 0x1c00 (fourth argument).
         // clearLabel moves down fifteen bits from 0x70000000 to 0xe000 (fifth). onClearClick
         // moves up eighteen bits from dirty1's 0xE to 0x380000 (seventh). Other slots stay zero.
         RoundedCornerTextButtonKt.RoundedCornerTextButton(clearButtonMod4, FilterComposeBridge.toArgb(FilterComposeBridge.colorValue(clearButtonBorderColorState.getValue())), clearEnabled ? enabledColor : doneDisabledColor, clearEnabled, clearLabel, clearButtonContentDescription, onClearClick, restartedComposer, dirty >> 9 & 0x1c00 | dirty >> 15 & 0xe000 | dirty1 << 18 & 0x380000);
         Modifier.Companion doneButtonMod = Modifier.Companion;
         Modifier doneButtonMod1 = FilterComposeBridge.weight(rowScope, doneButtonMod, 1.0F, false, 2, (Object)null);
         doneButtonMod1 = AppUiBridge.padding(doneButtonMod1, AppUiBridge.dp(8), 0.0F, 0.0F, 0.0F, 14, (Object)null);
         // The done button uses enabledColor and enabledTextColor when doneEnabled, else
         // clearDisabledTextColor and doneDisabledColor.
         int doneButtonColor = doneEnabled ? enabledColor : clearDisabledTextColor;
         int doneButtonTextColor = doneEnabled ? enabledTextColor : doneDisabledColor;
         // The done button's flags are forwarded the same way. doneEnabled (0x1c00000) and
         // doneLabel (0xE000000) both shift down twelve bits, to 0x1c00 and 0xe000. onDoneClick
         // moves up fifteen bits from dirty1's 0x70 to 0x380000.
         RoundedCornerTextButtonKt.RoundedCornerTextButton(doneButtonMod1, doneButtonColor, doneButtonTextColor, doneEnabled, doneLabel, doneButtonContentDescription, onDoneClick, restartedComposer, dirty >> 12 & 0xe000 | dirty >> 12 & 0x1c00 | dirty1 << 15 & 0x380000);
         restartedComposer.endReplaceableGroup();
         restartedComposer.endNode();
         restartedComposer.endReplaceableGroup();
         restartedComposer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
           ComposerKt.traceEventEnd();
         }
         
      } else {
         // With unchanged inputs, the composer keeps this group's previous output.
         restartedComposer.skipToGroupEnd();
       }
       
       // When a restart scope is returned, the lambda runs this function again with the captured
       // arguments. changed gets bit 0 ORed in before updateChangedFlags, while changed1 goes
       // through updateChangedFlags as it is.
       ScopeUpdateScope endRestartGroup = restartedComposer.endRestartGroup();
       if (endRestartGroup != null) {
         endRestartGroup.updateScope((Function2)(new Function2() {
            public final void invoke(Composer composer, int force) {
            BottomButtonsContainer(modifier, enabledColor, enabledTextColor, clearEnabledTextColor, clearDisabledTextColor, doneDisabledColor, clearEnabled, doneEnabled, doneLabel, clearLabel, onClearClick, onDoneClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
            }

            public Object invoke(Object composer, Object force) {
               invoke((Composer)composer, ((Number)force).intValue());
                return Unit.INSTANCE;
                }
        }));
       }
   }
}
