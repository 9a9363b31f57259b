/*
 * Compose UI for an empty-result screen. It draws a full-width column, centred both ways, that
 * holds a tinted 180 dp image, a bold title and a regular-weight description, each labelled for
 * accessibility from a string resource. EmptySearchFilterScreen builds the column node itself and
 * delegates the title to EmptyScreenTitle, handing it change flags remapped to the title's own
 * parameter slots. Both functions first fold each parameter into a dirty bitmask and skip all
 * drawing when every parameter is reported unchanged and the composer allows skipping. Each then
 * registers a restart lambda that calls it again with the same arguments.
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
import com.zenredor.ui.login.eventPicker.EventPickerBridge;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;



import com.zenredor.App;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import kotlin.jvm.internal.Intrinsics;



public abstract class EmptyFilterScreenKt {
    
   /**
    * The three colours arrive as ARGB ints and are converted with ColorKt.Color. changed carries
    * the caller's per-parameter flags in 3-bit slots starting at bit 1: modifier in 0xE, title in
    * 0x70, description in 0x380, then titleColor, iconColor and descriptionColor in the next three
    * slots.
    */
   public static final void EmptySearchFilterScreen(Modifier modifier, String title, String description, int titleColor, int iconColor, int descriptionColor, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
       Composer restartedComposer = composer.startRestartGroup(-246498648);
       // Change flags for each parameter
       int dirty = changed;
       // A slot is queried only when the caller left it zero. The composer then reports 4
       // (different from the last composition) or 2 (same), shifted into that parameter's slot;
       // for title that is 32 or 16.
       if ((changed & 0xE) == 0) {
         dirty |= restartedComposer.changed((Object)modifier) ? 4 : 2;
       }

       if ((changed & 0x70) == 0) {
         dirty |= restartedComposer.changed((Object)title) ? 32 : 16;
       }

       if ((changed & 0x380) == 0) {
         dirty |= restartedComposer.changed((Object)description) ? 256 : 128;
       }

       if ((changed & 0x1c00) == 0) {
         dirty |= (restartedComposer.changed(titleColor) ? 2048 : 1024);
       }

       if ((changed & 0xe000) == 0) {
         dirty |= (restartedComposer.changed(iconColor) ? 16384 : 8192);
       }

       if ((changed & 0x70000) == 0) {
         dirty |= (restartedComposer.changed(descriptionColor) ? 131072 : 65536);
       }

       // Skips only when the composer allows skipping and the masked flags equal 74898, the sum of
       // the six "same" codes 2+16+128+1024+8192+65536. The mask also takes in bit 0, which must
       // be clear. A single changed parameter breaks the equality and forces a full redraw.
       if (((dirty & 0x5b6db) != 74898) || !restartedComposer.getSkipping()) {
         // Each trace start here is matched by the guarded traceEventEnd just before the else
         // branch.
         if (ComposerKt.isTraceInProgress()) {
           ComposerKt.traceEventStart(-246498648, dirty, -1, "com.zenredor.ui.uicomponents.screens.EmptySearchFilterScreen (EmptyFilterScreen.kt:36)");
         }

         // These two strings become the content descriptions of the column and of the image.
         final String emptyStateTestTag = StringResources_androidKt.stringResource(2131951761, restartedComposer, 6);
         final String imageDescription = StringResources_androidKt.stringResource(2131951762, restartedComposer, 6);
         // Keeps the caller's modifier and widens it to full width before the semantics are added.
         Modifier searchFiltersEmptyStateMod = AppUiBridge.fillMaxWidth(modifier, 0.0F, 1, (Object)null);
         // The replaceable group gives the remembered lambda a stable slot. The lambda is rebuilt
         // only when the tag string changes or the slot still holds Composer.Empty, as on first
         // composition; otherwise the stored instance is reused.
         restartedComposer.startReplaceableGroup(-1416761970);
         boolean invalid = restartedComposer.changed((Object)emptyStateTestTag);
         Object value = restartedComposer.rememberedValue();
         if (invalid || value == Composer.Companion.getEmpty()) {
           value = (Function1)(new Function1() {

             public final Unit invoke(SemanticsPropertyReceiver semantics) {
               Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
               SemanticsPropertiesKt.setContentDescription(semantics, emptyStateTestTag);
               return Unit.INSTANCE;
             }

             public Object invoke(Object o) {
               return invoke((SemanticsPropertyReceiver)o);
             }
           });
           restartedComposer.updateRememberedValue(value);
         }

         Function1 semanticsContent = (Function1)value;
         restartedComposer.endReplaceableGroup();
         // Attaching this lambda makes the whole column report emptyStateTestTag as its content
         // description.
         searchFiltersEmptyStateMod = AppUiBridge.semantics(searchFiltersEmptyStateMod, false, semanticsContent, 1, (Object)null);
         Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
         Alignment.Horizontal headerAlignment = Alignment.Companion.getCenterHorizontally();
         // Opens the column's outer groups. They are closed, in reverse order, by the
         // endReplaceableGroup/endNode run after the description Text, and the two sets of calls
         // must stay balanced.
         restartedComposer.startReplaceableGroup(-483455358);
         
         // Children are centred vertically by Arrangement center and horizontally by
         // CenterHorizontally.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, headerAlignment, restartedComposer, 54);
         restartedComposer.startReplaceableGroup(-1323940314);
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartedComposer, 0);
         CompositionLocalMap localMap = restartedComposer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
         Function0 factory = uiNodeCompanion.getConstructor();
         Function3 skippableUpdate = LayoutKt.materializerOf(searchFiltersEmptyStateMod);
         if (!(restartedComposer.getApplier() instanceof Applier)) {
           ComposablesKt.invalidApplier();
         }

         // On first insertion a new layout node is created from the ComposeUiNode constructor. On
         // recomposition the existing node is reused, and the updater then pushes the measure
         // policy and composition locals onto it.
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
         // The composite key hash is written only on insertion or when it differs from the
         // remembered one, so an unchanged node is not updated again.
         if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), compositeKeyHash)) {
           updaterComposer.updateRememberedValue(compositeKeyHash);
           updaterComposer.apply(compositeKeyHash, keyHashSetter);
         }

         // Applies the modifier chain captured by materializerOf, including the semantics, to the
         // node just set up.
         skippableUpdate.invoke(AppUiBridge.skippableUpdater((restartedComposer)), restartedComposer, 0);
         restartedComposer.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // The image is a fixed 180 by 180 dp and is tinted with iconColor through the colour
         // filter built below.
         Modifier imageHeightMod = AppUiBridge.height(modifierCompanion, AppUiBridge.dp(180));
         Modifier imageMod = AppUiBridge.width(imageHeightMod, AppUiBridge.dp(180));
         ColorFilter colorFilter = EventPickerBridge.tint(ColorFilter.Companion, ColorKt.Color(iconColor), 0, 2, (Object)null);
         ImageKt.Image(PainterResources_androidKt.painterResource(2131165371, restartedComposer, 6), imageDescription, imageMod, null, null, 0.0F, colorFilter, restartedComposer, 392, 56);
         Modifier searchFiltersEmptyStateTitleMod = AppUiBridge.padding(modifierCompanion, 0.0F, AppUiBridge.dp(16), 0.0F, 0.0F, 13, (Object)null);
         // Flags are remapped to EmptyScreenTitle's slots. title stays in 0x70, titleColor moves
         // down three bits from 0x1c00 to 0x380, and the slot for the locally built modifier
         // receives the fixed value 6.
         EmptyFilterScreenKt.EmptyScreenTitle(searchFiltersEmptyStateTitleMod, title, titleColor, restartedComposer, dirty & 0x70 | 6 | dirty >> 3 & 0x380);
         final String emptyStateDescriptionTestTag = StringResources_androidKt.stringResource(2131951760, restartedComposer, 6);
         // The description is padded by 56, 8 and 56 dp. It gets its own remembered semantics
         // lambda, keyed by emptyStateDescriptionTestTag in the same way as the column's.
         Modifier searchFiltersEmptyStateDescriptionMod = AppUiBridge.padding(modifierCompanion, AppUiBridge.dp(56), AppUiBridge.dp(8), AppUiBridge.dp(56), 0.0F, 8, (Object)null);
         restartedComposer.startReplaceableGroup(352504674);
         boolean invalidDescription = restartedComposer.changed((Object)emptyStateDescriptionTestTag);
         Object descriptionValue = restartedComposer.rememberedValue();
         if (invalidDescription || descriptionValue == Composer.Companion.getEmpty()) {
           descriptionValue = (Function1)(new Function1() {

             public final Unit invoke(SemanticsPropertyReceiver semantics) {
               Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
               SemanticsPropertiesKt.setContentDescription(semantics, emptyStateDescriptionTestTag);
               return Unit.INSTANCE;
             }

             public Object invoke(Object o) {
               return invoke((SemanticsPropertyReceiver)o);
             }
           });
           restartedComposer.updateRememberedValue(descriptionValue);
         }

         Function1 descriptionSemanticsContent = (Function1)descriptionValue;
         restartedComposer.endReplaceableGroup();
         Modifier descriptionMod = AppUiBridge.semantics(searchFiltersEmptyStateDescriptionMod, false, descriptionSemanticsContent, 1, (Object)null);
         // The description style uses descriptionColor converted from its ARGB int, 15 sp, weight
         // 400 and the App instance's regular typeface. It also sets start alignment and 0.25 sp
         // letter spacing.
         long color = ColorKt.Color(descriptionColor);
         long fontSize = TextUnitKt.getSp(15);
         FontFamily fontFamily = AndroidTypeface_androidKt.FontFamily(App.Companion.getInstance().getLatoRegular());
         FontWeight fontWeight = new FontWeight(400);
         int textAlign = AppUiBridge.textAlignStart();
         long letterSpacing = TextUnitKt.getSp(0.25);
         TextStyle style = AppUiBridge.textStyle(
           color,
           fontSize,
           fontWeight,
           null,
           null,
           fontFamily,
           null,
           letterSpacing,
           null,
           null,
           null,
           0L,
           null,
           null,
           null,
           textAlign,
           0,
           0L,
           null,
           null,
           null,
           0,
           0,
           null,
           16744280,
           null
         );
         // description moves down six bits from slot 0x380 into Text's first slot 0xE; the flag
         // slots for the modifier and style are left zero.
         FilterComposeBridge.Text(description, descriptionMod, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, restartedComposer, dirty >> 6 & 0xE, 0, 65532);
         // Closes, in reverse order, the content group, the node and the two outer groups opened
         // before the measure policy was built.
         restartedComposer.endReplaceableGroup();
         restartedComposer.endNode();
         restartedComposer.endReplaceableGroup();
         restartedComposer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
           ComposerKt.traceEventEnd();
         }
         
      } else {
         // Nothing is redrawn, and the composer keeps this group's previous output.
         restartedComposer.skipToGroupEnd();
       }
       
       // When endRestartGroup returns a scope, the registered lambda lets the composer recompose
       // this function alone. It calls the function again with the captured arguments and with the
       // caller's flags ORed with 1 and passed through updateChangedFlags.
       ScopeUpdateScope endRestartGroup = restartedComposer.endRestartGroup();
       if (endRestartGroup != null) {
         endRestartGroup.updateScope((Function2)(new Function2() {
             public final void invoke(Composer composer, int force) {
             EmptySearchFilterScreen(modifier, title, description, titleColor, iconColor, descriptionColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
              }
             
             public Object invoke(Object composer, Object force) {
               invoke((Composer)composer, ((Number)force).intValue());
              return Unit.INSTANCE;
            }
          }));
      }
       
   }
   
   /**
    * Draws title as bold 20 sp text in titleColor. Flags use slots 0xE, 0x70 and 0x380 for
    * modifier, title and titleColor, the same layout as EmptySearchFilterScreen's first two slots
    * and its first colour.
    */
   public static final void EmptyScreenTitle(Modifier modifier, String title, int titleColor,Composer composer,final int changed) {
       Intrinsics.checkNotNullParameter(modifier, "modifier");
       Intrinsics.checkNotNullParameter(title, "title");
        Composer restartedComposer = composer.startRestartGroup(1335696345);
        // Change flags for each parameter
        int dirty = changed;
        if ((changed & 0xE) == 0) {
          dirty |= restartedComposer.changed((Object)modifier) ? 4 : 2;
        }

        if ((changed & 0x70) == 0) {
          dirty |= restartedComposer.changed((Object)title) ? 32 : 16;
        }

        if ((changed & 0x380) == 0) {
          dirty |= restartedComposer.changed(titleColor) ? 256 : 128;
        }

        // Skips when the composer allows it and the masked flags equal 146, which is 2+16+128: all
        // three parameters unchanged and bit 0 clear.
        if ((dirty & 0x2db) != 146 || !restartedComposer.getSkipping()) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1335696345, dirty, -1, "com.zenredor.ui.uicomponents.screens.EmptyScreenTitle (EmptyFilterScreen.kt:79)");
          }

          // The title's semantics lambda is remembered and rebuilt only when this tag string
          // changes; it sets the tag as the text's content description.
          final String emptyStateTitleTestTag = StringResources_androidKt.stringResource(2131951763, restartedComposer, 6);
          restartedComposer.startReplaceableGroup(599864824);
          boolean invalid = restartedComposer.changed((Object)emptyStateTitleTestTag);
          Object value = restartedComposer.rememberedValue();
          if (invalid || value == Composer.Companion.getEmpty()) {
            value = (Function1)(new Function1() {

              public final Unit invoke(SemanticsPropertyReceiver semantics) {
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics, emptyStateTitleTestTag);
                return Unit.INSTANCE;
              }

              public Object invoke(Object o) {
                return invoke((SemanticsPropertyReceiver)o);
              }
            });
            restartedComposer.updateRememberedValue(value);
          }

          Function1 semanticsContent = (Function1)value;
          restartedComposer.endReplaceableGroup();
          // Semantics and then 56 dp of padding are added on top of the caller's modifier. When
          // called from EmptySearchFilterScreen, that modifier already carries its 16 dp padding.
          Modifier titleSemanticsMod = AppUiBridge.semantics(modifier, false, semanticsContent, 1, (Object)null);
          Modifier titleMod = AppUiBridge.padding(titleSemanticsMod, AppUiBridge.dp(56), 0.0F, 2, (Object)null);
          long color = ColorKt.Color(titleColor);
          // Matches the description style except for 20 sp, weight 700 and the App instance's bold
          // typeface.
          long fontSize = TextUnitKt.getSp(20);
          FontFamily fontFamily = AndroidTypeface_androidKt.FontFamily(App.Companion.getInstance().getLatoBold());
          FontWeight fontWeight = new FontWeight(700);
          int textAlign = AppUiBridge.textAlignStart();
          long letterSpacing = TextUnitKt.getSp(0.25);
          TextStyle style = AppUiBridge.textStyle(
            color,
            fontSize,
            fontWeight,
            null,
            null,
            fontFamily,
            null,
            letterSpacing,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            textAlign,
            0,
            0L,
            null,
            null,
            null,
            0,
            0,
            null,
            16744280,
            null
          );
          // title moves down three bits from slot 0x70 into Text's first slot.
          FilterComposeBridge.Text(title, titleMod, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, restartedComposer, dirty >> 3 & 0xE, 0, 65532);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        
        } else {
          restartedComposer.skipToGroupEnd();
        }

        // Registers the restart lambda in the same way as EmptySearchFilterScreen, capturing this
        // function's three arguments.
        ScopeUpdateScope endRestartGroup = restartedComposer.endRestartGroup();
        if (endRestartGroup != null) {
          endRestartGroup.updateScope((Function2)(new Function2() {
              public final void invoke(Composer composer, int force) {
                EmptyScreenTitle(modifier, title, titleColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
               }

              public Object invoke(Object composer, Object force) {
                invoke((Composer)composer, ((Number)force).intValue());
                return Unit.INSTANCE;
              }         
         }));
       }

   }
}
