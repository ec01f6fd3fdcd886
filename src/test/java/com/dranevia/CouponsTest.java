/*
 * Drives the discount screen and the coupon centre under Robolectric, seeding coupons through the
 * change_coupon endpoint and checking both the rendered lists and the server's own count. Each
 * test starts from a freshly signed-in user or a planted expired token, so coupon counts start
 * from that account alone. The coupon centre is reached by tapping through MyFragmentRevision, and
 * a redemption goes through the popup opened from base_share. Screens load their data
 * asynchronously, so results are polled with waitUntil rather than asserted at once.
 */
package com.dranevia;

import static com.dranevia.TestSupport.click;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.signInFreshUser;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dranevia.activity.my.FavorableAty;
import com.dranevia.activity.my.FavorbleCouponAty;
import com.dranevia.dialog.FavorbleConponPpw;
import com.dranevia.fragment.MyFragmentRevision;
import com.dranevia.fragment.coupon.CouponFragment;
import com.dranevia.fragment.coupon.RegBagFragment;
import com.dranevia.tools.ToolSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My discounts (FavorableAty) and the coupon centre with its redeem-a-code popup (FavorbleCouponAty). */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * Counts the entries in the data array the discount endpoint returns for the current token, a
     * server-side check that does not depend on what the screen renders.
     */
    private static int serverCoupons() throws Exception {
        return api("appapi/mine/discount", token()).getAsJsonArray("data").size();
    }

    /** The coupon centre as the revised my page opens it. */
    private static FavorbleCouponAty openCouponCentre() {
        // A bare FragmentActivity hosts the revised my page so the coupon centre is entered the
        // way the app enters it; commitNow makes the fragment's views exist before the click looks
        // them up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragmentRevision()).commitNow();
        click(host.findViewById(R.id.lin_favorable));
        // The intent the tap fired is replayed into the new activity, so any extras the my page
        // sets reach FavorbleCouponAty.
        return Robolectric.buildActivity(FavorbleCouponAty.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * The click comes first so that the latest popup window is the one this click opened; the test
     * fails unless it is a showing FavorbleConponPpw.
     */
    private static FavorbleConponPpw openRedeemPopup(Activity a) {
        click(a.findViewById(R.id.base_share));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof FavorbleConponPpw);
        assertTrue(popup.isShowing());
        return (FavorbleConponPpw) popup;
    }

    /**
     * Puts the code into the popup's opinion_feedback field and presses feedback_next; the outcome
     * arrives later, so callers wait for it themselves.
     */
    private static void redeem(PopupWindow popup, String code) {
        ((EditText) popup.getContentView().findViewById(R.id.opinion_feedback)).setText(code);
        click(popup.getContentView().findViewById(R.id.feedback_next));
    }

    @Test
    public void myDiscountsListTheUsersCoupons() throws Exception {
        signInFreshUser();
        // The coupon is granted before the activity is built, so its first load already includes
        // it.
        api("appapi/mine/change_coupon?source=603&c_code=WELCOME10", token());
        final FavorableAty a = Robolectric.buildActivity(FavorableAty.class).setup().get();
        waitUntil("the user's coupon", () -> text(a.findViewById(R.id.vp_coupon)).contains("新人专享10元券"));
        String shown = text(a.findViewById(R.id.vp_coupon));
        assertTrue(shown.contains("全场"));
        assertTrue(shown.contains("起止时间：2017-01-01 ~ 2030-12-31"));

        // After these two taps, the loop expects text_no visible in every CouponFragment or
        // RegBagFragment the fragment manager holds.
        click(a.findViewById(R.id.rl_main_payment));
        click(a.findViewById(R.id.rl_main_goods));
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof CouponFragment || f instanceof RegBagFragment)
                assertEquals(View.VISIBLE, f.getView().findViewById(R.id.text_no).getVisibility());
    }

    @Test
    public void myDiscountsWithExpiredSessionShowEmptyText() {
        // With a token the sign-in flow never issued, the list request cannot succeed, and the
        // first fragment must still end on its empty text.
        ToolSP.set(RuntimeEnvironment.getApplication(), "auth_token", "expired-token");
        final FavorableAty a = Robolectric.buildActivity(FavorableAty.class).setup().get();
        waitUntil("the empty text", () -> a.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.text_no).getVisibility() == View.VISIBLE);
    }

    @Test
    public void couponCentreRedeemsCodeAndListGrows() throws Exception {
        signInFreshUser();
        final FavorbleCouponAty a = openCouponCentre();
        assertEquals("优惠券", ((android.widget.TextView) a.findViewById(R.id.base_title)).getText().toString());
        // A fresh user holds no coupons, so the list starts empty, and the single coupon counted
        // later can only come from this redemption.
        waitUntil("the empty coupon list", () -> a.findViewById(R.id.text_no).getVisibility() == View.VISIBLE);

        final FavorbleConponPpw popup = openRedeemPopup(a);
        redeem(popup, "JP20");
        // The popup closing by itself is the success signal; the toast, a server count of exactly
        // one and the list row must all follow without a manual refresh.
        waitUntil("the popup to close", () -> !popup.isShowing());
        assertEquals("恭喜，兑换成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverCoupons());
        waitUntil("the redeemed coupon in the list", () -> text(a.findViewById(R.id.deicount_lisview)).contains("日本直邮20元券"));
        // Once the list has a row, text_no must be back to GONE.
        assertEquals(View.GONE, a.findViewById(R.id.text_no).getVisibility());
    }

    @Test
    public void couponCentrePullToRefreshShowsCouponsGotElsewhere() throws Exception {
        signInFreshUser();
        final FavorbleCouponAty a = openCouponCentre();
        waitUntil("the empty coupon list", () -> a.findViewById(R.id.text_no).getVisibility() == View.VISIBLE);
        // The coupon is granted behind the open screen, so it can only show up if onRefresh
        // reloads from the server.
        api("appapi/mine/change_coupon?source=603&c_code=CN95", token());
        a.onRefresh(); // the swipe layout's pull
        waitUntil("the new coupon", () -> text(a.findViewById(R.id.deicount_lisview)).contains("保税9.5折券"));
        String shown = text(a.findViewById(R.id.deicount_lisview));
        assertTrue(shown.contains("保税"));
        assertTrue(shown.contains("折"));
    }

    @Test
    public void redeemPopupNeedsACodeAndShowsServerRefusal() throws Exception {
        signInFreshUser();
        final FavorbleCouponAty a = openCouponCentre();
        FavorbleConponPpw popup = openRedeemPopup(a);
        redeem(popup, "");
        // The toast is checked without waiting, so an empty code must be refused before any
        // request is made.
        assertEquals("请填写兑换码！", ShadowToast.getTextOfLatestToast());

        redeem(popup, "NOSUCHCODE");
        // An unknown code must surface the server's message as a toast, while the popup stays
        // open, no coupon is added and the screen keeps running, leaving the user free to retry.
        waitUntil("the server's refusal", () -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(popup.isShowing());
        assertEquals(0, serverCoupons());
        assertFalse(a.isFinishing());
    }
}
