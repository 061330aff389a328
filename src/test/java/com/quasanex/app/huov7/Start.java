/*
 * Drives the app through a chain of at most five activities. Each one is set up with window focus,
 * its requests are settled, the agreement is accepted and the asked permissions are granted, and
 * after a second settle the screen is shown. The next intent with a component is then taken as the
 * next activity. The first intent comes from system properties. After the chain ends, the requests
 * the server saw are printed before the try block closes it.
 */
package com.quasanex.app.huov7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.widget.CheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.stubserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * Starts the app under Robolectric against the server stand-in, prints each screen's visible texts
 * and the requests made, and writes a PNG of each screen to target/screens/.
 * Options (system properties): activity=class name (else the manifest's launcher), extras=k=v,...
 * (v plain for a string, i:5 int, l:5 long, b:true boolean), tab=N (MainActivity on tab N),
 * data=folder of answers (else stubs/server/data).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("data", "");
        // An empty data property means the server's default answers; otherwise the answers come
        // from that folder.
        try (GameServer server = data.isEmpty() ? new GameServer() : new GameServer(Paths.get(data))) {
            AppApi.baseUrl = server.baseUrl();
            AppApi.apiBaseUrl = server.baseUrl();
            Intent intent = firstIntent();
            // The limit of five ends the chain when screens keep starting one another.
            for (int hop = 0; intent != null && hop < 5; hop++) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                // setup does not report window focus, so it is given here for screens that wait
                // for it.
                controller.windowFocusChanged(true);
                Activity activity = controller.get();
                server.settle();
                acceptAgreementAndGrant(activity);
                // A second settle, for the requests that accepting or granting set off.
                server.settle();
                show(activity);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Intents without a component, such as implicit ones, name no class to build, so
                // they are skipped.
                while (intent != null && intent.getComponent() == null) {
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            System.out.println("== requests");
            for (GameServer.Request r : server.requests()) {
                System.out.println("  " + r);
            }
        }
    }

    private static Intent firstIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String tab = System.getProperty("tab", "");
        String name = System.getProperty("activity", "");
        Intent intent;
        if (!tab.isEmpty()) {
            // tab takes precedence over activity and opens MainActivity with the position extra.
            intent = new Intent().setClassName(pkg, pkg + ".ui.MainActivity").putExtra("position", Integer.parseInt(tab));
        } else if (!name.isEmpty()) {
            // A leading '.' is relative to the package: ".ui.MainActivity" becomes the package
            // name followed by ".ui.MainActivity".
            intent = new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        } else {
            // This is null when the manifest has no launcher. With no extras the loop below then
            // changes nothing, and the hop loop does not run.
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        }
        // An empty property splits into one empty entry with no '=', so it is skipped, as is any
        // pair whose key would be empty. Example: "id=i:5,name=x" puts int 5 under id and the
        // string "x" under name.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String k = pair.substring(0, eq);
                String v = pair.substring(eq + 1);
                if (v.startsWith("i:")) {
                    intent.putExtra(k, Integer.parseInt(v.substring(2)));
                } else if (v.startsWith("l:")) {
                    intent.putExtra(k, Long.parseLong(v.substring(2)));
                } else if (v.startsWith("b:")) {
                    intent.putExtra(k, Boolean.parseBoolean(v.substring(2)));
                } else {
                    intent.putExtra(k, v);
                }
            }
        }
        return intent;
    }

    /** Accepts the agreement dialog when it shows, and allows the permissions asked, as a user would. */
    private static void acceptAgreementAndGrant(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog with the cb_rule box counts as the agreement. Any other dialog is
        // left alone.
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.cb_rule) != null) {
            ((CheckBox) dialog.findViewById(R.id.cb_rule)).setChecked(true);
            dialog.findViewById(R.id.tv_agree).performClick();
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every asked permission
            // is reported as granted.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the window at 720x1280 by hand so that its drawing matches the
        // bitmap made below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        texts(root);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File dir = new File("target/screens");
        // mkdirs does nothing when the folder exists. The file is named after the activity, so a
        // later run, or the same activity coming up again, overwrites it.
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screen: " + file + "]");
        // A dialog has its own window outside the activity's decor view, so the latest dialog's
        // texts are printed separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog");
            texts(dialog.getWindow().getDecorView());
        }
    }

    private static void texts(View v) {
        // isShown is false when this view or any ancestor is not visible, or when it is not
        // attached, so hidden subtrees print nothing.
        if (!v.isShown()) {
            return;
        }
        // Empty texts are skipped. Every other TextView, buttons included, prints its text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
