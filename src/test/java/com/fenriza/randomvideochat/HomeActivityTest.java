/*
 * Robolectric tests that treat HomeActivity as a black box: they grant permissions, change the
 * network, click views, move the main looper's clock forward, and read back the started intents,
 * dialogs, toasts and stored preferences. Statics on HomeActivity and Common_data outlive each
 * activity, so resetStatics clears them first. The timing rests on the matching countdown, which
 * reads 4 right after Start and opens MainActivity within 4 seconds; callAndEnd plays a whole call
 * so that tests can check what Home shows when it comes back.
 */
package com.fenriza.randomvideochat;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenriza.randomvideochat.Prefrance_data.ChatApp_Preferenc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

/** The home screen's jobs: the three gates, matching, the call's return, exit, rate, share, ads, billing. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * A long, so multiples of it and the subtraction from currentTimeMillis stay in long
     * arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetStatics() {
        // These values belong to the classes, not to an activity, so a value left by one test
        // would change what Home shows in the next.
        HomeActivity.ischatAtivityopen = false;
        HomeActivity.Is_Running = false;
        Common_data.app_removeads = false;
    }

    private static ActivityController<HomeActivity> home() {
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** Home with the rules accepted and both permissions granted. */
    private ActivityController<HomeActivity> readyHome() {
        // Granted before Home is built, so any permission check during creation already sees them.
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
        ActivityController<HomeActivity> home = home();
        // Stored after setup, which still counts because Home reads the flag when Start is
        // clicked.
        Temp_Data.Save_Accept_Dialog_Show("accept", true);
        return home;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // idle(0) runs the tasks already due on the main looper, so handlers posted by the click
        // take effect before the assertions.
        idle(0);
    }

    private static int visibility(HomeActivity home, int id) {
        return home.findViewById(id).getVisibility();
    }

    private static void clickButton(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        idle(0);
    }

    private static String startedActivity(HomeActivity home) {
        Intent started = shadowOf(home).getNextStartedActivity();
        // Null when no activity was started since the last read; getNextStartedActivity also
        // removes the entry it returns.
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Start; the countdown runs out, the call screen opens, its End button finishes it and Home comes back. */
    private static void callAndEnd(ActivityController<HomeActivity> home) {
        click(home.get(), R.id.btn_start);
        // Four seconds is enough for the countdown to end and for Home to start MainActivity.
        idle(4);
        Intent call = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), call.getComponent().getClassName());
        // Home is paused and stopped as the call screen covers it, then restarted after End, so
        // its restart and resume path sees ischatAtivityopen set to true.
        home.pause().stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, call).setup().get();
        ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(main.isFinishing());
        home.restart().resume();
    }

    @Test
    public void startShowsRulesUntilAcceptedThenChecksPermission() {
        HomeActivity home = home().get();
        // Home may already ask for permissions while it is created; keeping that request lets the
        // test tell whether Start asked again.
        PermissionsRequest atCreate = shadowOf(home).getLastRequestedPermission();
        click(home, R.id.btn_start);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        // The same object means Start asked for nothing new while the rules were not accepted.
        assertSame(atCreate, shadowOf(home).getLastRequestedPermission());

        clickButton(rules, DialogInterface.BUTTON_POSITIVE);
        assertTrue(Temp_Data.Get_Accept_Dialog_Show("accept"));
        click(home, R.id.btn_start);
        // No new dialog appears after the rules are accepted, and a fresh permission request shows
        // that Start went on to the next gate.
        assertSame(rules, ShadowDialog.getLatestDialog());
        assertNotSame(atCreate, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void startWithOnePermissionAsksForBoth() {
        // Only the camera is granted, so Start must ask again, and the request must name both
        // permissions, not just the missing one.
        shadowOf(app).grantPermissions(CAMERA);
        HomeActivity home = home().get();
        Temp_Data.Save_Accept_Dialog_Show("accept", true);
        PermissionsRequest atCreate = shadowOf(home).getLastRequestedPermission();
        click(home, R.id.btn_start);
        PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertNotSame(atCreate, asked);
        assertEquals(new HashSet<>(Arrays.asList(CAMERA, RECORD_AUDIO)), new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        // The loading layout stays hidden while permission is pending.
        assertEquals(View.GONE, visibility(home, R.id.mainLoadingLayout));
    }

    @Test
    public void startWithoutNetworkShowsNoInternetUntilRetryFindsOne() {
        HomeActivity home = readyHome().get();
        ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
        // Kept so that the same network can be restored before the second Retry.
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        click(home, R.id.btn_start);
        Dialog noInternet = ShadowDialog.getLatestDialog();
        assertEquals("Retry", ((AlertDialog) noInternet).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Retry without a network closes this dialog and shows a new one instead of reusing it.
        clickButton(noInternet, DialogInterface.BUTTON_POSITIVE);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(noInternet, again);
        assertTrue(again.isShowing());
        assertEquals(View.GONE, visibility(home, R.id.mainLoadingLayout));

        shadowOf(connectivityManager).setActiveNetworkInfo(network);
        // Once a network is back, Retry goes straight into matching.
        clickButton(again, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, visibility(home, R.id.mainLoadingLayout));
    }

    @Test
    public void matchingCountsDownThenOpensCallScreen() {
        HomeActivity home = readyHome().get();
        click(home, R.id.btn_start);
        // Right after Start the counter reads 4 and Start is hidden, so it can't be pressed twice.
        assertEquals("Matching 4", ((TextView) home.findViewById(R.id.tv_match)).getText().toString());
        assertEquals(View.GONE, visibility(home, R.id.btn_start));
        idle(4);
        assertEquals(MainActivity.class.getName(), startedActivity(home));
    }

    @Test
    public void cancelStopsMatchingAndBringsButtonsBack() {
        HomeActivity home = readyHome().get();
        click(home, R.id.btn_start);
        // One second into the countdown; after the cancel, five more seconds pass, more than the
        // four the countdown needs, so a call screen would have opened had the timer kept running.
        idle(1);
        click(home, R.id.btn_cancel);
        assertEquals(View.GONE, visibility(home, R.id.mainLoadingLayout));
        for (int id : new int[]{R.id.btn_start, R.id.btn_settig, R.id.btn_rateus}) {
            assertEquals(View.VISIBLE, visibility(home, id));
        }
        idle(5);
        assertNull(startedActivity(home));
    }

    @Test
    public void afterCallHomeShowsCallEndedAndContinueMatchesAgain() {
        ActivityController<HomeActivity> controller = readyHome();
        HomeActivity home = controller.get();
        callAndEnd(controller);
        // ischatAtivityopen, set by MainActivity, makes the resumed Home show the call-ended
        // layout instead of the home layout.
        assertEquals(View.VISIBLE, visibility(home, R.id.layout_Call_ended));
        assertEquals(View.GONE, visibility(home, R.id.layout_home));

        // Continue starts matching again without going through Start.
        click(home, R.id.Continue);
        assertEquals(View.GONE, visibility(home, R.id.layout_Call_ended));
        assertEquals(View.VISIBLE, visibility(home, R.id.mainLoadingLayout));
        idle(4);
        assertEquals(MainActivity.class.getName(), startedActivity(home));
    }

    @Test
    public void autoCallRestartsMatchingAfterCallOnlyWhenOn() {
        for (boolean autoCall : new boolean[]{true, false}) {
            // Called by hand because @Before runs only once per test, not once per loop round.
            resetStatics();
            ActivityController<HomeActivity> controller = readyHome();
            HomeActivity home = controller.get();
            // The box opens unchecked: turning auto-call off after it was on takes two taps.
            for (int taps = autoCall ? 1 : 2; taps > 0; taps--) {
                click(home, R.id.chx_Auto_Call);
            }
            assertEquals(autoCall, ChatApp_Preferenc.getAutocall());
            callAndEnd(controller);
            // With auto-call on, Home skips the call-ended layout and starts matching by itself,
            // so a second call screen opens after 4 seconds; with it off, nothing opens.
            assertEquals(autoCall ? View.GONE : View.VISIBLE, visibility(home, R.id.layout_Call_ended));
            idle(4);
            assertEquals(autoCall ? MainActivity.class.getName() : null, startedActivity(home));
        }
    }

    @Test
    public void backLeavesCallEndedForHomeThenAsksToExit() {
        ActivityController<HomeActivity> controller = readyHome();
        HomeActivity home = controller.get();
        callAndEnd(controller);
        // The first back on the call-ended layout returns to the home layout and does not finish
        // Home.
        home.onBackPressed();
        assertEquals(View.GONE, visibility(home, R.id.layout_Call_ended));
        assertEquals(View.VISIBLE, visibility(home, R.id.layout_home));
        assertEquals(View.VISIBLE, visibility(home, R.id.btn_start));
        assertFalse(home.isFinishing());

        // The second back, now on the home layout, shows the exit dialog.
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Class);

        // Home made anew after a call, before any matching in it: back still returns to the home layout.
        callAndEnd(controller);
        // recreate builds a new Home instance, so its back handling can't rely on fields that the
        // old instance set.
        HomeActivity recreated = controller.recreate().get();
        recreated.onBackPressed();
        assertEquals(View.VISIBLE, visibility(recreated, R.id.layout_home));
    }

    @Test
    public void backOnHomeShowsExitDialogWhoseYesCloses() {
        HomeActivity home = home().get();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof Dialog_Class);
        // No only closes the dialog; the activity keeps running.
        clickButton(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Yes finishes Home through Dialog_Class.
        clickButton(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateUsOpensMarketOrElseWebPage() {
        HomeActivity home = home().get();
        click(home, R.id.btn_rateus);
        // Robolectric resolves every intent by default, so the market link starts directly.
        assertEquals(Uri.parse("market://details?id=com.fenriza.randomvideochat"), shadowOf(home).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenriza.randomvideochat"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // that nothing resolves; the market link then has no handler, so the rate button falls
        // back to the https page that the fake browser above handles.
        shadowOf(app).checkActivities(true);
        click(home, R.id.btn_rateus);
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void ratePromptShowsOnEveryThirdLaunch() {
        // With the counter at 1, the next launch raises it to 2 with no prompt, and the one after
        // wraps it to 0 and shows the prompt, so the prompt comes on every third launch.
        ChatApp_Preferenc.setApplicationOpen(1);
        home();
        assertEquals(2, ChatApp_Preferenc.getApplicationOpen());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        home();
        assertEquals(0, ChatApp_Preferenc.getApplicationOpen());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        clickButton(prompt, DialogInterface.BUTTON_POSITIVE);
        // The link is read from the application's record of started activities.
        assertEquals(Uri.parse("market://details?id=com.fenriza.randomvideochat"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsTheLink() {
        HomeActivity home = home().get();
        click(home, R.id.btn_share);
        // The started intent is a chooser, and the real send intent is its EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.fenriza.randomvideochat"));
    }

    @Test
    public void adFreeButtonToastsStoredLifetimePurchase() {
        ChatApp_Preferenc.setremoveadlifeTime(true);
        HomeActivity home = home().get();
        click(home, R.id.btn_add_free);
        // The toast prints the stored lifetime flag as text, so it reads true here.
        assertEquals("true", ShadowToast.getTextOfLatestToast());
    }

    /** Whether Home finds ads removed, with only the given purchase stored. */
    private boolean adsRemoved(boolean oneDay, int day, boolean sevenDays, long boughtAgo, boolean lifetime) {
        // Reset first, because the static keeps whatever the last call left in it.
        Common_data.app_removeads = false;
        ChatApp_Preferenc.setremovead1day(oneDay);
        ChatApp_Preferenc.setdate(day);
        ChatApp_Preferenc.setremovead7day(sevenDays);
        ChatApp_Preferenc.setInMilli(System.currentTimeMillis() - boughtAgo);
        ChatApp_Preferenc.setremoveadlifeTime(lifetime);
        // Home works out app_removeads from the stored purchases while it is created.
        home();
        return Common_data.app_removeads;
    }

    @Test
    public void storedPurchasesSetTheAdState() {
        // Day of month in the current zone, 1 to 31.
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        assertFalse(adsRemoved(false, today, false, 0, false));
        assertTrue(adsRemoved(true, today, false, 0, false));
        // today % 28 + 1 always lies from 1 to 28 and never equals today: today 28 gives 1, 5
        // gives 6 and 31 gives 4, so a one-day purchase stored for another day no longer removes
        // ads.
        assertFalse(adsRemoved(true, today % 28 + 1, false, 0, false));
        // A seven-day purchase bought 7 days ago still counts and one bought 8 days ago does not,
        // so the cut-off lies between the two.
        assertTrue(adsRemoved(false, 0, true, 7 * DAY, false));
        assertFalse(adsRemoved(false, 0, true, 8 * DAY, false));
        assertTrue(adsRemoved(false, 0, false, 0, true));
    }

    @Test
    public void bindsBillingAndUnbindsOnlyWhileConnected() {
        // The Play billing bind intent; once a component and a binder are registered for it,
        // bindService succeeds and a connection is recorded.
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing, new ComponentName("com.android.vending", "Billing"), new Binder());
        ActivityController<HomeActivity> connected = home();
        // Runs the connection callback that the shadow posts.
        idle(0);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        connected.destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        // With a null component and service the bind gives no connection, so destroy must not
        // unbind, and the unbound count stays at the 1 from before.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(billing, null, null);
        home().destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
