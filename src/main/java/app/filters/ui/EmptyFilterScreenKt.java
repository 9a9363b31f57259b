package app.filters.ui;

import E0.n0_2;
import E0.o0_2;

import R0.D_2;

import S.s_2;

import X0.m_2;
import X0.t_2;
import X0.v_2;

import kotlin.Unit;

import Z0.G_2;

import androidx.compose.foundation.layout.p_2;

import com.zenredor.App;

import e1.r_2;

import j0.i0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.q_2;

import l0.F0_2;
import l0.P0_2;
import l0.R0_2;
import l0.l_2;
import l0.o_2;
import l0.v1_2;

import kotlin.jvm.internal.Intrinsics;

import m1.w_2;

public abstract class EmptyFilterScreenKt {
    
   /**
    * Centered column with a tinted 180 by 180 icon, a title and a description, each tagged for
    * tests through semantics.
    */
   public static final void EmptySearchFilterScreen(y0.g_2 modifier, String title, String description, int titleColor, int iconColor, int descriptionColor, l_2 composer, final int changed) {
        Intrinsics.f(modifier, "modifier");
        Intrinsics.f(title, "title");
        Intrinsics.f(description, "description");
       l_2 restartedComposer = composer.o(-246498648);
       // Change flags for each parameter
       int dirty = changed;
       // Each parameter has a 3-bit slot in changed: 0xE for modifier, 0x70 for title, and so on
       // up to 0x70000. Bits are computed only when the caller left the slot as zero.
       if ((changed & 0xE) == 0) {
         dirty |= restartedComposer.R((Object)modifier) ? 4 : 2;
       }

       if ((changed & 0x70) == 0) {
         dirty |= restartedComposer.R((Object)title) ? 32 : 16;
       }

       if ((changed & 0x380) == 0) {
         dirty |= restartedComposer.R((Object)description) ? 256 : 128;
       }

       if ((changed & 0x1c00) == 0) {
         dirty |= (restartedComposer.h(titleColor) ? 2048 : 1024);
       }

       if ((changed & 0xe000) == 0) {
         dirty |= (restartedComposer.h(iconColor) ? 16384 : 8192);
       }

       if ((changed & 0x70000) == 0) {
         dirty |= (restartedComposer.h(descriptionColor) ? 131072 : 65536);
       }

       // 0x5b6db picks the low two bits of each of the six slots, and 74898 is 0b010 in all of
       // them. Drawing is skipped only when every argument is unchanged and the composer allows
       // skipping.
       if (((dirty & 0x5b6db) != 74898) || !restartedComposer.r()) {
         if (o_2.G()) {
           o_2.S(-246498648, dirty, -1, "com.zenredor.ui.uicomponents.screens.EmptySearchFilterScreen (EmptyFilterScreen.kt:36)");
         }

         // The test tag is read first so that the cached semantics lambda below can be keyed on
         // it.
         final String emptyStateTestTag = W0.h_2.a(2131951761, restartedComposer, 6);
         final String imageDescription = W0.h_2.a(2131951762, restartedComposer, 6);
         y0.g_2 searchFiltersEmptyStateMod = p_2.h(modifier, 0.0F, 1, (Object)null);
         // The lambda is cached in the slot table and rebuilt only when the tag changes or nothing
         // is stored yet; otherwise it is reused across recompositions.
         restartedComposer.e(-1416761970);
         boolean invalid = restartedComposer.R((Object)emptyStateTestTag);
         Object value = restartedComposer.f();
         if (invalid || value == l_2.a.a()) {
           value = (Function1)(new Function1() {

             public final Unit invoke(v_2 semantics) {
               Intrinsics.f(semantics, "$this$semantics");
               t_2.K(semantics, emptyStateTestTag);
               return Unit.a;
             }

             public Object invoke(Object o) {
               return invoke((v_2)o);
             }
           });
           restartedComposer.I(value);
         }

         Function1 semanticsContent = (Function1)value;
         restartedComposer.O();
         searchFiltersEmptyStateMod = m_2.d(searchFiltersEmptyStateMod, false, semanticsContent, 1, (Object)null);
         // Passing 54 tells the measure policy that both arrangement and alignment are stable.
         V.b_2.e_2 arrangement = V.b_2.a.b();
         y0.b_2.b_3 headerAlignment = y0.b_2.a.e();
         restartedComposer.e(-483455358);
         
         D_2 measurePolicy = V.g_2.a(arrangement, headerAlignment, restartedComposer, 54);
         restartedComposer.e(-1323940314);
         int compositeKeyHash = l0.i_2.a(restartedComposer, 0);
         l0.w_2 localMap = restartedComposer.D();
         T0.g_2.a_2 uiNodeCompanion = T0.g_2.b_5;
         Function0 factory = uiNodeCompanion.a();
         q_2 skippableUpdate = R0.v_2.b(searchFiltersEmptyStateMod);
         // The layout node can only be emitted under an applier of this type; otherwise the check
         // reports an error.
         if (!(restartedComposer.t() instanceof l0.e_2)) {
           l0.i_2.c();
         }

         // A node is created on first composition and reused afterwards; the order of q and J/F
         // has to match the runtime's node protocol.
         restartedComposer.q();
         if (restartedComposer.l()) {
           restartedComposer.J(factory);
         } else {
           restartedComposer.F();
         }

         l_2 updaterComposer = v1_2.a(restartedComposer);
         v1_2.c(updaterComposer, measurePolicy, uiNodeCompanion.c());
         v1_2.c(updaterComposer, localMap, uiNodeCompanion.e());
         Function2 keyHashSetter = uiNodeCompanion.b();
         // The key hash is written only on insert or when it differs from the stored one, which
         // avoids redundant updates.
         if (updaterComposer.l() || !Intrinsics.a(updaterComposer.f(), compositeKeyHash)) {
           updaterComposer.I(compositeKeyHash);
           updaterComposer.A(compositeKeyHash, keyHashSetter);
         }

         skippableUpdate.f(R0_2.a(R0_2.b(restartedComposer)), restartedComposer, 0);
         restartedComposer.e(2058660585);
         V.i_2 columnScope = V.i_2.a;
         y0.g_2.a_2 modifierCompanion = y0.g_2.a_5;
         y0.g_2 imageHeightMod = p_2.i(modifierCompanion, m1.h_2.m(180));
         y0.g_2 imageMod = p_2.p(imageHeightMod, m1.h_2.m(180));
         // Tinting with iconColor lets one drawable serve every colour scheme.
         n0_2 colorFilter = n0_2.a_2.b(n0_2.b, o0_2.b(iconColor), 0, 2, (Object)null);
         s_2.a(W0.e_2.d(2131165371, restartedComposer, 6), imageDescription, imageMod, null, null, 0.0F, colorFilter, restartedComposer, 392, 56);
         y0.g_2 searchFiltersEmptyStateTitleMod = androidx.compose.foundation.layout.m_2.l(modifierCompanion, 0.0F, m1.h_2.m(16), 0.0F, 0.0F, 13, (Object)null);
         // Moves title's change bits from slot 0x70 unchanged and shifts titleColor from 0x1c00 to
         // 0x380, the third slot of EmptyScreenTitle. 6 marks the freshly built modifier as
         // static.
         EmptyFilterScreenKt.EmptyScreenTitle(searchFiltersEmptyStateTitleMod, title, titleColor, restartedComposer, dirty & 0x70 | 6 | dirty >> 3 & 0x380);
         final String emptyStateDescriptionTestTag = W0.h_2.a(2131951760, restartedComposer, 6);
         y0.g_2 searchFiltersEmptyStateDescriptionMod = androidx.compose.foundation.layout.m_2.l(modifierCompanion, m1.h_2.m(56), m1.h_2.m(8), m1.h_2.m(56), 0.0F, 8, (Object)null);
         restartedComposer.e(352504674);
         boolean invalidDescription = restartedComposer.R((Object)emptyStateDescriptionTestTag);
         Object descriptionValue = restartedComposer.f();
         if (invalidDescription || descriptionValue == l_2.a.a()) {
           descriptionValue = (Function1)(new Function1() {

             public final Unit invoke(v_2 semantics) {
               Intrinsics.f(semantics, "$this$semantics");
               t_2.K(semantics, emptyStateDescriptionTestTag);
               return Unit.a;
             }

             public Object invoke(Object o) {
               return invoke((v_2)o);
             }
           });
           restartedComposer.I(descriptionValue);
         }

         Function1 descriptionSemanticsContent = (Function1)descriptionValue;
         restartedComposer.O();
         y0.g_2 descriptionMod = m_2.d(searchFiltersEmptyStateDescriptionMod, false, descriptionSemanticsContent, 1, (Object)null);
         long color = o0_2.b(descriptionColor);
         long fontSize = w_2.f(15);
         e1.i_2 fontFamily = e1.e_2.a(App.Companion.getInstance().getLatoRegular());
         r_2 fontWeight = new r_2(400);
         int textAlign = k1.j_2.b.a();
         long letterSpacing = w_2.d(0.25);
         // 16744280 is the default mask for the omitted style fields. Only colour, size, weight,
         // family, letter spacing and alignment are set here.
         G_2 style = new G_2(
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
         // dirty >> 6 moves description's bits from 0x380 to 0xE, the text's first slot.
         i0_2.b(description, descriptionMod, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, restartedComposer, dirty >> 6 & 0xE, 0, 65532);
         // Closes the column, the node and the groups opened above in reverse order; a missing or
         // extra close corrupts the slot table.
         restartedComposer.O();
         restartedComposer.P();
         restartedComposer.O();
         restartedComposer.O();
         if (o_2.G()) {
           o_2.R();
         }
         
      } else {
         // Nothing changed, so the previous output of the group is kept.
         restartedComposer.z();
       }
       
       // Null when nothing inside read state. Otherwise the lambda recomposes this call alone with
       // the same arguments, and changed | 1 forces it.
       P0_2 endRestartGroup = restartedComposer.x();
       if (endRestartGroup != null) {
         endRestartGroup.a((Function2)(new Function2() {
             public final void invoke(l_2 composer, int force) {
             EmptySearchFilterScreen(modifier, title, description, titleColor, iconColor, descriptionColor, composer, F0_2.a(changed | 1));
              }
             
             public Object invoke(Object composer, Object force) {
               invoke((l_2)composer, ((Number)force).intValue());
              return Unit.a;
            }
          }));
      }
       
   }
   
   /**
    * Bold 20sp title centered with 56dp horizontal padding and tagged for tests. Slots 0xE, 0x70
    * and 0x380 hold modifier, title and titleColor.
    */
   public static final void EmptyScreenTitle(y0.g_2 modifier, String title, int titleColor,l_2 composer,final int changed) {
       Intrinsics.f(modifier, "modifier");
       Intrinsics.f(title, "title");
        l_2 restartedComposer = composer.o(1335696345);
        // Change flags for each parameter
        int dirty = changed;
        if ((changed & 0xE) == 0) {
          dirty |= restartedComposer.R((Object)modifier) ? 4 : 2;
        }

        if ((changed & 0x70) == 0) {
          dirty |= restartedComposer.R((Object)title) ? 32 : 16;
        }

        if ((changed & 0x380) == 0) {
          dirty |= restartedComposer.h(titleColor) ? 256 : 128;
        }

        // 0x2db with 146 is the same unchanged-and-skippable test for three slots.
        if ((dirty & 0x2db) != 146 || !restartedComposer.r()) {
          if (o_2.G()) {
            o_2.S(1335696345, dirty, -1, "com.zenredor.ui.uicomponents.screens.EmptyScreenTitle (EmptyFilterScreen.kt:79)");
          }

          final String emptyStateTitleTestTag = W0.h_2.a(2131951763, restartedComposer, 6);
          restartedComposer.e(599864824);
          boolean invalid = restartedComposer.R((Object)emptyStateTitleTestTag);
          Object value = restartedComposer.f();
          if (invalid || value == l_2.a.a()) {
            value = (Function1)(new Function1() {

              public final Unit invoke(v_2 semantics) {
                Intrinsics.f(semantics, "$this$semantics");
                t_2.K(semantics, emptyStateTitleTestTag);
                return Unit.a;
              }

              public Object invoke(Object o) {
                return invoke((v_2)o);
              }
            });
            restartedComposer.I(value);
          }

          Function1 semanticsContent = (Function1)value;
          restartedComposer.O();
          y0.g_2 titleSemanticsMod = m_2.d(modifier, false, semanticsContent, 1, (Object)null);
          y0.g_2 titleMod = androidx.compose.foundation.layout.m_2.j(titleSemanticsMod, m1.h_2.m(56), 0.0F, 2, (Object)null);
          long color = o0_2.b(titleColor);
          long fontSize = w_2.f(20);
          e1.i_2 fontFamily = e1.e_2.a(App.Companion.getInstance().getLatoBold());
          r_2 fontWeight = new r_2(700);
          int textAlign = k1.j_2.b.a();
          long letterSpacing = w_2.d(0.25);
          G_2 style = new G_2(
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
          // dirty >> 3 moves title's bits into the text's first slot.
          i0_2.b(title, titleMod, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, restartedComposer, dirty >> 3 & 0xE, 0, 65532);
          if (o_2.G()) {
            o_2.R();
          }
        
        } else {
          restartedComposer.z();
        }

        P0_2 endRestartGroup = restartedComposer.x();
        if (endRestartGroup != null) {
          endRestartGroup.a((Function2)(new Function2() {
              public final void invoke(l_2 composer, int force) {
                EmptyScreenTitle(modifier, title, titleColor, composer, F0_2.a(changed | 1));
               }

              public Object invoke(Object composer, Object force) {
                invoke((l_2)composer, ((Number)force).intValue());
                return Unit.a;
              }         
         }));
       }

   }
}
