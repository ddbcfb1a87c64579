/*
 * Runs the home screen of a random video chat. A match search is gated behind an accepted rules
 * dialog, camera and microphone permissions and a network check, and then a four-second countdown
 * opens MainActivity. Open, Cancel, onBackPressed and onResume switch between the home, loading
 * and call-ended layouts. They share the static flags Is_Running and ischatAtivityopen, which
 * outlive any single instance. On creation it also loads a banner ad, binds the in-app billing
 * service, counts launches for a rate prompt and sets Common_data.app_removeads from stored
 * purchase flags.
 */
package com.fenriza.randomvideochat;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.fenriza.randomvideochat.Prefrance_data.ChatApp_Preferenc;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;

public class HomeActivity extends AppCompatActivity {
    private static final String TAG = "Second Activity";
    /**
     * Set by Open when a match countdown starts and cleared by Cancel, onBackPressed and
     * onDestroy; onResume restarts the countdown for auto-call only while it is true.
     */
    public static Boolean Is_Running = false;
    static String[] ITEM_SKU_Array_Data;
    private static String App_LICENSE_KEY = null;
    private static String App_MERCHANT_ID = null;
    /**
     * Read by onResume to show the call-ended layout in place of home, and cleared by
     * onBackPressed; nothing in this class sets it to true.
     */
    public static  boolean ischatAtivityopen=false;
    AlertDialog.Builder alertDialogBuilder;
    Button button_start, button_continue, button_cancel, button_setting, button_rateues;
    LinearLayout mainloadingview,Layout_home, layout_call_ended, layout_loading;
    TextView app_tv_match;
    Handler app_handler;
    /**
     * Open replaces this with a fresh timer each time, and it stays null until the first Open.
     */
    CountDownTimer app_countDownTimer;
    CheckBox chx_Auto_Call;

    String APP_PURCHASE_ID;
    Toolbar toolbar;
    AlertDialog show_alert_Dialog;
    /**
     * Set in onServiceConnected and reset to null on disconnect; onDestroy unbinds only while it
     * is non-null.
     */
    IInAppBillingService mService;
    BillingProcessor bp;
    ServiceConnection mServiceConn;
    ProgressDialog progress;
    private AdView mAdView;

    /**
     * Request code sent with the camera and microphone permission request.
     */
    private static final int PERMISSION_CODE = 200;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;
    ProgressBar Loader;


    /**
     * Opens the settings screen on top of this one; the settings button calls it.
     */
    public void Settings_Activity() {
        Intent i = new Intent(this, Settings_Activity.class);
        startActivity(i);
    }

    /**
     * Called from onCreate on every third launch, passing false through to Common_data.ShowRateus.
     */
    public void Rate_us() {
        Common_data.ShowRateus(this, false);
    }

    /**
     * Shows a themed dialog from R.layout.dialog whose OK button only dismisses it.
     */
    private void To_show_BePremiumDialog() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog);
        dialog.setTitle("Become Premium");
        Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Toasts the current ad-removal flag as the text "true" or "false"; it has the public void
     * (View) shape that layout onClick attributes require.
     */
    public void Add_Free(View v) {
        if (Common_data.app_removeads) {
            doToast("true");
        } else {
            doToast("false");
        }
    }

    private void Display_Banner_Add() {
        if (Common_data.app_removeads) {
            return;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this activity is in front, so the countdown text stays
        // visible without touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_second);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        show_Dialog();
        Display_Banner_Add();
        // Asks for both permissions at launch; Start_Activity checks again, so a denial here only
        // moves the request to the next tap.
        if (!checkPermission()) {
            requestPermission();
        }
        Application_Data.initAdMob(this);
        Loader = findViewById(R.id.loading);
        layout_loading = findViewById(R.id.layout_loading);
        Application_Data.ShowLoadedAdmobAd(this);
        mAdView = findViewById(R.id.adView);
        // Devices registered with addTestDevice receive test ads instead of live ones; other
        // devices get normal ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("C08814DA08415DC30AACF0FE1DE40FBF")
                .build();
        mAdView.loadAd(adRequest);
        // Sets Common_data.app_removeads from stored purchase flags; it only ever sets the flag to
        // true.
        AdsSeetting();
        InitInAppServiceConnection();
        initilizationInApp();
        // Rules dialog that Start_Activity shows until it has been accepted.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setIconAttribute(android.R.attr.alertDialogIcon);
        alertDialogBuilder.setTitle(R.string.app_name);
        // set dialog message
        alertDialogBuilder
                .setMessage("Be polite and respectful. Sexual, smoking, violent content or nudity display behaviours are strictly prohibited, otherwise your account will be banned.")
                .setPositiveButton("ACCEPT", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Persists acceptance, so later Start_Activity calls skip the rules dialog
                        // and go on to the permission check.
                        Temp_Data.Save_Accept_Dialog_Show("accept", true);
                    }
                });
        show_alert_Dialog = alertDialogBuilder.create();
        button_start = findViewById(R.id.btn_start);
        button_continue = findViewById(R.id.Continue);
        button_cancel = findViewById(R.id.btn_cancel);
        button_setting = findViewById(R.id.btn_settig);
        button_rateues = findViewById(R.id.btn_rateus);
        mainloadingview = findViewById(R.id.mainLoadingLayout);
        Layout_home = findViewById(R.id.layout_home);
        layout_call_ended = findViewById(R.id.layout_Call_ended);
        app_tv_match = findViewById(R.id.tv_match);
        chx_Auto_Call = findViewById(R.id.chx_Auto_Call);
        app_handler = new Handler();
        Temp_Data temp_data = new Temp_Data(this);

        // Continue leaves the call-ended layout for home and at once starts a new search, with the
        // same checks as the start button.
        button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_call_ended.setVisibility(View.GONE);
                Layout_home.setVisibility(View.VISIBLE);
                Start_Activity();
            }

        });

        button_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Start_Activity();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onclick", "cancel");
                // Hidden here because Cancel only hides mainloadingview and restores the buttons.
                layout_loading.setVisibility(View.GONE);
                Cancel();
            }
        });

        button_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onclick", "cancel");
                Settings_Activity();
            }
        });
        button_rateues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onclick", "cancel");
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // Tries the store app's market URI first; if no app handles it, the
                // ActivityNotFoundException branch opens the web page for the same package.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        // Launch counter: it is read, increased by one, and when it reaches 3 it is reset to 0 and
        // the rating prompt shows. For example, a stored 2 becomes 3, so the prompt appears and
        // the count restarts at 0, and the next two launches only count.
        int applicationopen = ChatApp_Preferenc.getApplicationOpen();
        System.out.println("kkkkkk------>>>>-----first--" + ChatApp_Preferenc.getApplicationOpen());
        ChatApp_Preferenc.setApplicationOpen(applicationopen + 1);
        if (ChatApp_Preferenc.getApplicationOpen() == 3) {
            ChatApp_Preferenc.setApplicationOpen(0);
            Rate_us();
        }
        System.out.println("kkkkkk------>>>>----" + ChatApp_Preferenc.getApplicationOpen());
        // Stores the display's pixel width and height in Common_data's static fields.
        setScreenSize();
        // Saves every checkbox change as the auto-call preference that onResume reads to restart
        // matching.
        chx_Auto_Call.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean b) {
                if (checkBox.isChecked()) {
                    ChatApp_Preferenc.setAutocall(true);
                } else {
                    ChatApp_Preferenc.setAutocall(false);
                }
            }
        });
    }

    /**
     * Runs three gates in order: rules accepted, both permissions granted, network available. Open
     * starts the countdown only when all three pass. A failed network check shows a dialog whose
     * Retry button checks again and opens another dialog on each further failure.
     */
    public void Start_Activity() {
        if (Temp_Data.Get_Accept_Dialog_Show("accept")) {
            if (!checkPermission()) {
                Log.e("onclick", "check permisssion");
                // Returns without starting a search; after granting, the user has to tap again,
                // because the permission result does not start one.
                requestPermission();
            } else {
                if (Temp_Data.NetCheck(HomeActivity.this)) {
                    Open();
                } else {
                    // set title
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setIconAttribute(android.R.attr.alertDialogIcon);

                    alertDialogBuilder.setTitle(R.string.nointernate);
                    alertDialogBuilder.setPositiveButton(this.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (Temp_Data.NetCheck(HomeActivity.this)) {
                                Open();
                            } else {
                                // The builder is reused, so each failed retry shows a new dialog
                                // with the same title and Retry button.
                                alertDialogBuilder.create().show();
                            }
                        }
                    });
                    alertDialogBuilder.create().show();
                }
            }
        } else {
            show_alert_Dialog.show();
        }
    }

    /**
     * Binds to the billing service of the package com.android.vending. The setPackage call makes
     * the intent explicit, which newer Android versions require for bindService.
     */
    private void initilizationInApp() {
        Intent serviceIntent = new Intent(
                "com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // mServiceConn must already be set here, because InitInAppServiceConnection creates it.
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        Log.d("TrivialDrive", "Creating IAB helper.");
    }


    /**
     * Only builds the callbacks; nothing is bound until initilizationInApp passes this object to
     * bindService.
     */
    private void InitInAppServiceConnection() {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                System.out.println("SKU_NAME onServiceDisconnected");
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name,
                                           IBinder service) {
                // Wraps the raw binder in the IInAppBillingService proxy used for billing calls.
                mService = IInAppBillingService.Stub.asInterface(service);
                System.out.println("SKU_NAME onServiceConnected");
                System.out.println("SKU_NAME onServiceConnected1111");
            }

        };
    }
    /**
     * Back has three outcomes. If the chat flag is set or the call-ended layout is showing, it
     * stops the search, cancels the countdown and restores the idle home layout with the start,
     * rate and settings buttons. Otherwise it shows Dialog_Class, and the activity is not finished
     * here.
     */
    @Override
    public void onBackPressed() {

        if(ischatAtivityopen){
            Is_Running = false;
            // A Home made anew while the call screen was open has no timer yet.
            if (app_countDownTimer != null)
                app_countDownTimer.cancel();
            layout_call_ended.setVisibility(View.GONE);
            Layout_home.setVisibility(View.VISIBLE);
            button_start.setVisibility(View.VISIBLE);
            button_rateues.setVisibility(View.VISIBLE);
            button_setting.setVisibility(View.VISIBLE);
            layout_loading.setVisibility(View.GONE);
            button_cancel.setVisibility(View.GONE);
            ischatAtivityopen = false;

        }else if (layout_call_ended.getVisibility()==View.VISIBLE) {
            Is_Running = false;
            app_countDownTimer.cancel();
            layout_call_ended.setVisibility(View.GONE);
            Layout_home.setVisibility(View.VISIBLE);
            button_start.setVisibility(View.VISIBLE);
            button_rateues.setVisibility(View.VISIBLE);
            button_setting.setVisibility(View.VISIBLE);
            layout_loading.setVisibility(View.GONE);
            button_cancel.setVisibility(View.GONE);
            ischatAtivityopen = false;

        } else {

            Dialog_Class dialog_class = new Dialog_Class(this);
            dialog_class.show();
        }
    }

    /**
     * Fills a native app-install ad view. It registers the headline, call-to-action and icon views
     * so the SDK can handle clicks on them, then copies the ad's text and icon in. A video goes to
     * the MediaView when the ad has one; otherwise the MediaView is hidden and the first image
     * shown, and with no images the image view stays empty. setNativeAd comes last, after every
     * asset view is registered.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // Apps can check the VideoController's hasVideoContent property to determine if
        // the NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
            if (images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }
        adView.setNativeAd(nativeAppInstallAd);
    }


    /**
     * Releases billing before super.onDestroy: first bp if it exists, then the service binding,
     * which is undone only once onServiceConnected has set mService.
     */
    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();
        if (mService != null) {
            unbindService(mServiceConn);
        }
        // A countdown left running would open the call screen after Home has closed.
        if (app_countDownTimer != null)
            app_countDownTimer.cancel();
        // Cleared because the static flag would otherwise still read true in the next HomeActivity
        // instance.
        Is_Running = false;
        super.onDestroy();
    }

    /**
     * True only when both CAMERA and RECORD_AUDIO are granted; if either is missing,
     * Start_Activity requests both again.
     */
    private boolean checkPermission() {
        int first_status = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int sec_status = ContextCompat.checkSelfPermission(getApplicationContext(), RECORD_AUDIO);
        return first_status == PackageManager.PERMISSION_GRANTED && sec_status == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(HomeActivity.this, new String[]{RECORD_AUDIO, CAMERA}, PERMISSION_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private void showToast(String s) {
    }

    /**
     * Starts a match search: it sets Is_Running, switches to the loading view with only Cancel
     * visible, and creates a new 4000 ms countdown ticking every second. Each tick shows the whole
     * seconds left by integer division; for example, 2999 ms shows 2.
     */
    public void Open() {
        Is_Running = true;
        mainloadingview.setVisibility(View.VISIBLE);
        button_start.setVisibility(View.GONE);
        button_rateues.setVisibility(View.GONE);
        button_setting.setVisibility(View.GONE);
        button_cancel.setVisibility(View.VISIBLE);
        layout_loading.setVisibility(View.VISIBLE);
        app_countDownTimer = new CountDownTimer(2000 * 2, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                app_tv_match.setText(getString(R.string.matching) + " " + String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Home stays in the back stack under MainActivity; coming back runs onResume,
                // which may restart this same timer for auto-call.
                layout_loading.setVisibility(View.GONE);
                Intent i = new Intent(HomeActivity.this, MainActivity.class);
                startActivity(i);
            }
        };
        if (app_countDownTimer != null) {
            app_countDownTimer.start();
        }
    }

    /**
     * Reverses Open's button changes and hides mainloadingview; Open must have run first so that
     * the timer exists.
     */
    public void Cancel() {
        Is_Running = false;
        app_countDownTimer.cancel();
        button_cancel.setVisibility(View.GONE);
        button_start.setVisibility(View.VISIBLE);
        button_rateues.setVisibility(View.VISIBLE);
        button_setting.setVisibility(View.VISIBLE);
        mainloadingview.setVisibility(View.GONE);
    }

    /**
     * Shares a plain-text message with a store link built from this app's package name, through a
     * system chooser titled "Share with".
     */
    public void onClickShareLink(View view) {
        final String appPackageName = getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Click on link to connect with people around you " + "https://play.google.com/store/apps/details?id=" + appPackageName);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share with"));
    }

    /**
     * Whole days from d2 to d1: the millisecond gap divided by 86,400,000, truncated toward zero.
     * For example, 7 days 20 hours gives 7, and a d1 earlier than d2 gives zero or a negative
     * count.
     */
    public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d1.getTime() - d2.getTime();
        long diffDays = diff / (1000 * 60 * 60 * 24);
        return diffDays;
    }

    /**
     * Turns on Common_data.app_removeads if any stored purchase still applies. That is a one-day
     * pass whose saved day of month equals today's, a seven-day pass with fewer than 8 whole days
     * since the saved time, or a lifetime pass.
     */
    private void AdsSeetting() {

        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Loger_Data1.print(">>>>>....today =" + today);

        if (ChatApp_Preferenc.getremovead1day()) {
            int dd = ChatApp_Preferenc.getDate();
            if (dd == today) {
                Loger_Data1.print(">>>>>....today =1");
                Common_data.app_removeads = true;
            }
        }
        if (ChatApp_Preferenc.getremovead7day()) {
            Date myDateOld = new Date(ChatApp_Preferenc.getInMilli());
            Date todaydate = new Date(System.currentTimeMillis());
            long a = getDifferenceDays(todaydate, myDateOld);
            Loger_Data1.print(">>>>>....a =" + a + " myDateOld = " + myDateOld + " todaydate = " + todaydate);
            // The day count is whole days, so 0 through 7 keep ads off: 7 days 23 hours still
            // gives 7, while a full 8 days ends this check.
            if (a < 8) {
                Loger_Data1.print(">>>>>....today =7");
                Common_data.app_removeads = true;
            }
        }
        if (ChatApp_Preferenc.getremoveadlifeTime()) {
            Loger_Data1.print(">>>>>....today =ll");
            Common_data.app_removeads = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * With the chat flag set, the call-ended layout replaces home. With auto-call on and a search
     * marked running, it shows the loading layout and restarts the existing timer, which begins
     * again from the full 4000 ms, so matching continues without a tap.
     */
    @Override
    protected void onResume() {


        super.onResume();
        if (ischatAtivityopen) {
            Layout_home.setVisibility(View.GONE);
            layout_call_ended.setVisibility(View.VISIBLE);
        }
        if (ChatApp_Preferenc.getAutocall()) {
            if (Is_Running) {
                if (app_countDownTimer != null) {
                    Layout_home.setVisibility(View.VISIBLE);
                    layout_call_ended.setVisibility(View.GONE);
                    button_start.setVisibility(View.GONE);
                    button_rateues.setVisibility(View.GONE);
                    button_setting.setVisibility(View.GONE);
                    button_cancel.setVisibility(View.VISIBLE);
                    layout_loading.setVisibility(View.VISIBLE);
                    app_countDownTimer.start();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Maps a purchase index to an ad-free period: 0 is one day, 1 is seven days and 2 is lifetime.
     * Today's day of month is stored for every index. The seven-day case also stores the current
     * time in milliseconds for AdsSeetting's day count. Any other index only stores the day and
     * re-runs AdsSeetting.
     */
    private void RemoveAdsAsPerPurchase(int sku_id) {
        ChatApp_Preferenc.setdate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        if (sku_id == 0) {
            doToast("Ads removed for today,ENJOY!");
            ChatApp_Preferenc.setremovead1day(true);
            Common_data.purchasaFabric(this, 0.3);
        } else if (sku_id == 1) {
            doToast("Ads removed for seven days,ENJOY!");
            ChatApp_Preferenc.setremovead7day(true);
            ChatApp_Preferenc.setInMilli(new Date(System.currentTimeMillis()).getTime());
            Common_data.purchasaFabric(this, 2.0);
        } else if (sku_id == 2) {
            doToast("Ads removed,ENJOY!");
            ChatApp_Preferenc.setremoveadlifeTime(true);
            Common_data.purchasaFabric(this, 8.0);
        }
        // Re-evaluates the stored flags so the new purchase takes effect at once.
        AdsSeetting();
    }

    private void doToast(String st) {
        // Concatenating with the empty string turns a null message into the text "null" rather
        // than passing null to makeText.
        Toast.makeText(getApplicationContext(), "" + st, Toast.LENGTH_LONG).show();
    }

    private void setScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Common_data.app_screenwidth = displayMetrics.widthPixels;

        Common_data.app_screenHeight = displayMetrics.heightPixels;
    }

    public void show_Dialog() {
        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("Wait while finding stranger...");
        progress.setCancelable(false);
        progress.show();
        progress.dismiss();
    }
}
