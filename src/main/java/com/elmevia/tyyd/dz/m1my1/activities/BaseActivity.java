/*
 * Shared base for the app's screens. On creation it builds an options dialog with settings and
 * quit actions and adds the activity to ActivityStack, and onDestroy removes it. onContentChanged
 * wires the back and options buttons of whatever layout is set. onResume and onPause bracket time
 * on the page: the start is recorded, then a StatLogger record and Umeng page events go out using
 * each subclass's getStatInfo, except for four excluded activities. One LoadingDialog field serves
 * progress and message dialogs and also receives activity results.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.dialogs.LoadingDialog;
import com.elmevia.tyyd.dz.m1my1.dialogs.MenuDialog;
import com.elmevia.tyyd.dz.m1my1.download.DownloadManager;
import com.elmevia.tyyd.dz.m1my1.fragment.ProgressDialogHost;
import com.elmevia.tyyd.dz.m1my1.http.RequestManager;
import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;
import com.elmevia.tyyd.dz.m1my1.http.stat.StatLogger;
import com.elmevia.tyyd.dz.m1my1.play.PlayerService;
import com.elmevia.tyyd.dz.m1my1.services.GGReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity implements ProgressDialogHost {
    /**
     * Becomes true only in exitApp; it is protected so subclasses can check it.
     */
    protected boolean exiting = false;
    MenuDialog optionsDialog;
    /**
     * Assigned in onResume for tracked activities, then compared with the pause time in onPause.
     */
    private long startTime;
    private LoadingDialog loadingDialog;
    /**
     * disableMenu sets this to false, and nothing here sets it back to true.
     */
    private boolean menuEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionsDialog = new MenuDialog(this);
        optionsDialog.setOnKeyListener(new MenuKeyListener(this));
        View root = optionsDialog.getContentView();
        root.findViewById(R.id.settings).setOnClickListener(new SettingsClickListener(this));
        root.findViewById(R.id.quit).setOnClickListener(new QuitClickListener(this));
        // The activity is registered here so that exitApp's finishAll can close it.
        ActivityStack.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        // A failure to dismiss is printed, and super.onDestroy still runs afterwards.
        try {
            if (optionsDialog.isShowing())
                optionsDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void setTitle(final CharSequence title) {
        // The title goes into the layout's own title view; a layout without one leaves the title
        // unchanged.
        TextView titleTextView = (TextView) findViewById(R.id.title);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    @Override
    public void setTitle(final int resId) {
        TextView titleTextView = (TextView) findViewById(R.id.title);
        if (titleTextView != null) {
            titleTextView.setText(resId);
        }
    }

    public final void setSubTitle(final int resId) {
        TextView subtitleTextView = (TextView) findViewById(R.id.sub_title);
        if (subtitleTextView != null) {
            subtitleTextView.setText(resId);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new BackClickListener(this));
        }
        View options = findViewById(R.id.options);
        if (options != null) {
            options.setOnClickListener(new OptionsClickListener(this));
        }
    }

    protected void onExit() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isTrackedActivity()) {
            StatInfo info = getStatInfo();
            long pauseTime = System.currentTimeMillis();
            // A record is sent only when the pause time comes after the start time. A clock that
            // moved backwards skips the record but still ends the Umeng page.
            if (pauseTime > startTime) {
                if (info != null && info.isValid()) {
                    String record = StatLogger.format(info.page, info.subPage, startTime, pauseTime, info.source, info.targetId, info.extra);
                    StatLogger.send(record);
                }
            }
            if (info != null && info.isValid()) {
                MobclickAgent.onPageEnd(info.page);
            }
        }
        // 友盟
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isTrackedActivity()) {
            startTime = System.currentTimeMillis();
            StatInfo info = getStatInfo();
            if (info != null && info.isValid()) {
                MobclickAgent.onPageStart(info.page);
            }
        }
        // 友盟
        MobclickAgent.onResume(this);
    }

    private boolean isTrackedActivity() {
        String className = getClass().getName();
        if (TextUtils.isEmpty(className))
            return false;

        // The player, lock screen, main and payment screens get no page timing or Umeng page
        // events, though onResume and onPause still report to Umeng.
        if (className.equals(PlayerActivity.class.getName())
                || className.equals(LockScreenActivity.class.getName())
                || className.equals(MainActivity.class.getName())
                || className.equals(PaymentActivity.class.getName()))
            return false;
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (loadingDialog != null) {
            // Results go to the current dialog's handler even if that dialog has already been
            // dismissed.
            loadingDialog.getCallbackHandler().onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void showProgressDialog() {
        // Only one loading dialog is kept; any earlier one is dismissed before it is replaced.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();
    }

    @Override
    public final void showMessageDialog(String title, String desc) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.create(this, title, desc);
        // The title-and-description version of create may return null, in which case nothing is
        // shown and the field stays null.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected abstract StatInfo getStatInfo();

    public final void disableMenu() {
        menuEnabled = false;
    }

    protected final void exitApp() {
        exiting = true;
        // Every registered activity is finished first; then the player service, downloads,
        // receiver, image loading and request queue are stopped.
        ActivityStack.getInstance().finishAll();
        stopService(new Intent(this, PlayerService.class));
        DownloadManager.stopAll();
        GGReceiver.stop(this);
        ImageLoader.getInstance().stop();
        RequestManager.getInstance().getExecutor().getQueue().setRunning(false);

        MobclickAgent.onEvent(this, "ext");
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each menu key press toggles the custom options dialog.
        if (menuEnabled) {
            if (!optionsDialog.isShowing()) {
                optionsDialog.show();
            } else {
                try {
                    optionsDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Returning false keeps the platform menu from appearing, so only the dialog is ever
        // shown.
        return false;
    }
}
