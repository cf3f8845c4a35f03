/*
 * Shows a class-tag fragment and titles it with the ClassName extra. The fragment is refreshed
 * only when a non-empty ClassID extra is present. In view mode 2 the back button becomes a home
 * button, and if no MAIN activity can be resolved in the host package, a ClassTagCallback request
 * is started. In mode 2 a back tap opens the stored classInfo once; otherwise it launches that
 * package's main activity, passing login extras when logged in, or falls back to MainActivity. In
 * other modes back simply finishes.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.user.UserAccount;
import com.elmevia.tyyd.dz.m1my1.utils.AppUtils;
import com.elmevia.tyyd.dz.m1my1.utils.ClassHelper;
import com.elmevia.tyyd.dz.m1my1.utils.SettingsUtils;
import com.elmevia.tyyd.dz.m1my1.fragment.MyClassTagFragment;
import com.elmevia.tyyd.dz.m1my1.http.ClassInfo;
import com.elmevia.tyyd.dz.m1my1.http.RequestManager;
import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;
import com.elmevia.tyyd.dz.m1my1.theme.ThemeImageView;

import java.util.List;

public class ClassTagActivity extends BaseActivity implements OnClickListener {

    private MyClassTagFragment classTagFragment;
    /**
     * When this is set, the next back tap in mode 2 opens it and then clears it.
     */
    ClassInfo classInfo;

    @Override
    protected final StatInfo getStatInfo() {
        final StatInfo statInfo = new StatInfo();
        statInfo.page = "class_tag";
        return statInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_tag);
        // Without a ClassID the name is never read, and the title is set from null, which shows
        // empty text.
        String className = null;
        classTagFragment = (MyClassTagFragment) getSupportFragmentManager().findFragmentById(R.id.class_tag_fragment);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("ClassID"))) {
                className = bundle.getString("ClassName");
                bundle.getInt("FromActivtiy");
                classTagFragment.refresh();
            }
        }
        TextView titleTextView = (TextView) findViewById(R.id.title);
        titleTextView.setText(className);
        ThemeImageView backImageView = (ThemeImageView) findViewById(R.id.back);
        backImageView.setOnClickListener(this);
        // View mode 2 is the only mode that changes the back button's icon and behaviour.
        if (SettingsUtils.getViewMode() == 2) {
            backImageView.setImageResource(R.drawable.home);
            PackageManager manager = getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            // Limiting the query to this package turns the result into a check for a launchable
            // main activity there.
            mainIntent.setPackage("com.elmevia.tyyd.dz.m1my1");
            List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent, 0);
            // True when at least one activity matches; a null or empty list counts as not
            // installed.
            boolean isHostAppInstalled = !(apps == null || apps.size() <= 0);
            if (!isHostAppInstalled) {
                RequestManager.getInstance().execute(new ClassTagCallback(this, this, new ClassInfo()));
            }
        }

    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (SettingsUtils.getViewMode() == 2) {
                    if (classInfo != null) {
                        ClassHelper.open(this, classInfo);
                        // Clearing the field makes later back taps take the launch path instead of
                        // reopening the class.
                        classInfo = null;
                    } else {
                        PackageManager manager = getPackageManager();
                        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                        mainIntent.setPackage("com.elmevia.tyyd.dz.m1my1");
                        List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent, 0);
                        boolean isHostAppInstalled = !(apps == null || apps.size() <= 0);
                        if (isHostAppInstalled) {
                            if (AppUtils.isLoggedIn()) {
                                // These login extras are added only when logged in; otherwise the
                                // main intent is sent bare.
                                mainIntent.putExtra("LOGIN", true);
                                mainIntent.putExtra("RUID", UserAccount.getUserId());
                                mainIntent.putExtra("UserName", UserAccount.getUserName());
                                mainIntent.putExtra("NickName", UserAccount.getNickName());
                                mainIntent.putExtra("Mobile", UserAccount.getMobile());
                            }

                            startActivity(mainIntent);
                        } else {
                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.app_fade_in, R.anim.app_fade_out);
                        }
                    }
                } else {
                    // Outside view mode 2, back just closes this screen.
                    finish();
                }

                break;
            default:
                break;
        }
    }

    public static void start(Context context, int from, String classid, String classname, String classprice, String classrpprice) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(context, ClassTagActivity.class);
        Bundle bundle = new Bundle();
        // The keys, including the spelling "FromActivtiy", match what onCreate reads.
        bundle.putInt("FromActivtiy", from);
        bundle.putString("ClassID", classid);
        bundle.putString("ClassName", classname);
        bundle.putString("ClassPrice", classprice);
        bundle.putString("ClassRpPrice", classrpprice);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int from, String classid, String classname, String classprice,
            String classrpprice) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(activity, ClassTagActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("FromActivtiy", from);
        bundle.putString("ClassID", classid);
        bundle.putString("ClassName", classname);
        bundle.putString("ClassPrice", classprice);
        bundle.putString("ClassRpPrice", classrpprice);
        intent.putExtras(bundle);
        // Request code 0 is the code the caller will receive in onActivityResult.
        activity.startActivityForResult(intent, 0);
    }
}
