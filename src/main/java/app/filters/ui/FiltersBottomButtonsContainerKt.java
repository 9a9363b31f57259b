package app.filters.ui;

import E0.m0_2;
import E0.o0_2;

import Q.u_2;

import R.K_2;

import R0.D_2;
import R0.v_2;

import V.H_2;
import V.I_2;
import V.J_2;

import kotlin.Unit;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.foundation.layout.p_2;

import app.ui.RoundedCornerTextButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.q_2;

import l0.F0_2;
import l0.P0_2;
import l0.R0_2;
import l0.l_2;
import l0.o_2;
import l0.q1_2;
import l0.v1_2;
import l0.w_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class FiltersBottomButtonsContainerKt {

        /**
         * Row of a Clear and a Done button with equal weights. changed carries ten 3-bit slots up
         * to 0x70000000, and changed1 carries the two click handlers.
         */
        public static final void BottomButtonsContainer (y0.g_2 modifier, int enabledColor, int enabledTextColor, int clearEnabledTextColor, int clearDisabledTextColor, int doneDisabledColor, boolean clearEnabled, boolean doneEnabled, String doneLabel, String clearLabel, Function0 onClearClick, Function0 onDoneClick,l_2 composer,final int changed, final int changed1) {
      Intrinsics.f(modifier, "modifier");
      Intrinsics.f(doneLabel, "doneLabel");
      Intrinsics.f(clearLabel, "clearLabel");
      Intrinsics.f(onClearClick, "onClearClick");
      Intrinsics.f(onDoneClick, "onDoneClick");
      l_2 restartedComposer = composer.o(-1380447365);
      // Change flags for each parameter
      int dirty = changed;
      int dirty1 = changed1;
       if ((changed & 0xE) == 0) {
         dirty |= restartedComposer.R((Object)modifier) ? 4 : 2;
       }

       if ((changed & 0x70) == 0) {
         dirty |= restartedComposer.h(enabledColor) ? 32 : 16;
       }

       if ((changed & 0x380) == 0) {
         dirty |= restartedComposer.h(enabledTextColor) ? 256 : 128;
       }

       if ((changed & 0x1c00) == 0) {
         dirty |= restartedComposer.h(clearEnabledTextColor) ? 2048 : 1024;
       }

       if ((changed & 0xe000) == 0) {
         dirty |= restartedComposer.h(clearDisabledTextColor) ? 16384 : 8192;
       }

       if ((changed & 0x70000) == 0) {
         dirty |= restartedComposer.h(doneDisabledColor) ? 131072 : 65536;
       }

       if ((changed & 0x380000) == 0) {
         dirty |= (restartedComposer.c(clearEnabled) ? 1048576 : 524288);
       }

       if ((changed & 0x1c00000) == 0) {
         dirty |= (restartedComposer.c(doneEnabled) ? 8388608 : 4194304);
       }

       if ((changed & 0xE000000) == 0) {
         dirty |= (restartedComposer.R(doneLabel) ? 67108864 : 33554432);
       }

       if ((changed & 0x70000000) == 0) {
         dirty |= (restartedComposer.R(clearLabel) ? 536870912 : 268435456);
       }

         if ((changed1 & 0xE) == 0) {
            dirty1 |= (restartedComposer.k(onClearClick) ? 4 : 2);
         }
         
         if ((changed1 & 0x70) == 0) {
            dirty1 |= (restartedComposer.k(onDoneClick) ? 32 : 16);
        }
         
       // Skipped only when all ten slots of dirty (306783378 means 0b010 in each) and both slots
       // of dirty1 (18) report unchanged.
       if (((dirty & 0x5b6db6db) != 306783378 || (dirty1 & 0x5b) != 18) || !restartedComposer.r()) {
         if (o_2.G()) {
           o_2.S(-1380447365, dirty, dirty1, "com.zenredor.ui.uicomponents.screens.BottomButtonsContainer (FiltersBottomButtonsContainer.kt:34)");
         }

         y0.g_2 bottomButtonsContainerMod = p_2.h(modifier, 0.0F, 1, (Object)null);
         bottomButtonsContainerMod = m_2.l(bottomButtonsContainerMod, m1.h_2.m(16), 0.0F, m1.h_2.m(16), m1.h_2.m(24), 2, (Object)null);
         V.b_2.e_2 arrangement = V.b_2.a.d();
         restartedComposer.e(693286680);
         D_2 measurePolicy = H_2.a(arrangement, y0.b_2.a.i(), restartedComposer, 6);
         restartedComposer.e(-1323940314);
         int compositeKeyHash = l0.i_2.a(restartedComposer, 0);
         w_2 localMap = restartedComposer.D();
         T0.g_2.a_2 uiNodeCompanion = T0.g_2.b_5;
         Function0 factory = uiNodeCompanion.a();
         q_2 skippableUpdate = R0.v_2.b(bottomButtonsContainerMod);
         if (!(restartedComposer.t() instanceof l0.e_2)) {
           l0.i_2.c();
         }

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
         if (updaterComposer.l() || !Intrinsics.a(updaterComposer.f(), compositeKeyHash)) {
           updaterComposer.I(compositeKeyHash);
           updaterComposer.A(compositeKeyHash, keyHashSetter);
         }

         skippableUpdate.f(R0_2.a(R0_2.b(restartedComposer)), restartedComposer, 0);
         restartedComposer.e(2058660585);
         J_2 rowScope = J_2.a;
         // The Clear text colour animates over 300 ms when clearEnabled flips instead of jumping.
         q1_2 clearButtonBorderColorState = u_2.a(clearEnabled ? o0_2.b(clearEnabledTextColor) : o0_2.b(clearDisabledTextColor), R.j_2.h(300, 0, K_2.c()), "", null, restartedComposer, 384, 8);
         String clearButtonContentDescription = W0.h_2.a(2131951775, restartedComposer, 6);
         String doneButtonContentDescription = W0.h_2.a(2131951774, restartedComposer, 6);
         y0.g_2.a_2 clearButtonMod = y0.g_2.a_5;
         float weight = 1.0F;
         boolean fill = false;
         y0.g_2 clearButtonMod1 = I_2.a(rowScope, clearButtonMod, weight, fill, 2, (Object)null);
         y0.g_2 clearButtonMod2 = m_2.l(clearButtonMod1, 0.0F, 0.0F, m1.h_2.m(8), 0.0F, 11, (Object)null);
         // A disabled Clear button keeps its layout but gets a zero-width border.
         float clearButtonBorderWidth = m1.h_2.m(clearEnabled ? 1 : 0);
         long clearButtonBorderColor = clearEnabled ? o0_2.b(enabledColor) : m0_2.b.e();
         y0.g_2 clearButtonMod4 = S.e_2.f(clearButtonMod2, clearButtonBorderWidth, clearButtonBorderColor, a0.g_2.a(8));
         // Remaps clearEnabled (0x380000), clearLabel (0x70000000) and onClearClick into the
         // button's slots 0x1c00, 0xe000 and 0x380000. The remaining slots are left zero, meaning
         // unknown.
         RoundedCornerTextButtonKt.RoundedCornerTextButton(clearButtonMod4, o0_2.j(((m0_2)clearButtonBorderColorState.getValue()).z()), clearEnabled ? enabledColor : doneDisabledColor, clearEnabled, clearLabel, clearButtonContentDescription, onClearClick, restartedComposer, dirty >> 9 & 0x1c00 | dirty >> 15 & 0xe000 | dirty1 << 18 & 0x380000);
         y0.g_2.a_2 doneButtonMod = y0.g_2.a_5;
         y0.g_2 doneButtonMod1 = I_2.a(rowScope, doneButtonMod, 1.0F, false, 2, (Object)null);
         doneButtonMod1 = m_2.l(doneButtonMod1, m1.h_2.m(8), 0.0F, 0.0F, 0.0F, 14, (Object)null);
         // A disabled Done button takes clearDisabledTextColor as its background and
         // doneDisabledColor as its text colour.
         int doneButtonColor = doneEnabled ? enabledColor : clearDisabledTextColor;
         int doneButtonTextColor = doneEnabled ? enabledTextColor : doneDisabledColor;
         // Remaps doneEnabled (0x1c00000), doneLabel (0xE000000) and onDoneClick into slots
         // 0x1c00, 0xe000 and 0x380000.
         RoundedCornerTextButtonKt.RoundedCornerTextButton(doneButtonMod1, doneButtonColor, doneButtonTextColor, doneEnabled, doneLabel, doneButtonContentDescription, onDoneClick, restartedComposer, dirty >> 12 & 0xe000 | dirty >> 12 & 0x1c00 | dirty1 << 15 & 0x380000);
         restartedComposer.O();
         restartedComposer.P();
         restartedComposer.O();
         restartedComposer.O();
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
            // Only the first word gets the force bit; changed1 is passed on as it is.
            BottomButtonsContainer(modifier, enabledColor, enabledTextColor, clearEnabledTextColor, clearDisabledTextColor, doneDisabledColor, clearEnabled, doneEnabled, doneLabel, clearLabel, onClearClick, onDoneClick, composer, F0_2.a(changed | 1), F0_2.a(changed1));
            }

            public Object invoke(Object composer, Object force) {
               invoke((l_2)composer, ((Number)force).intValue());
                return Unit.a;
                }
        }));
       }
   }
}
