/*
 * Receives a link through its intent data and reopens it in WebViewActivity as the "URL" extra,
 * then closes itself without showing any UI. Only http and https schemes, in any letter case, are
 * forwarded; any other scheme just finishes the activity.
 */
package com.dalveria.allinone.androidapp.allappsinone.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalveria.allinone.androidapp.allappsinone.WebViewActivity;
import com.safedk.android.utils.Logger;

import java.util.Objects;

public class HolderActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing data URI throws here, and the catch below only prints the stack trace.
            Uri data = Objects.requireNonNull(getIntent().getData());
            String scheme = data.getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                finish();
                return;
            }
            String uri = data.toString();
            Intent intent = new Intent(HolderActivity.this, WebViewActivity.class);

            // Because finish() follows the launch, this activity leaves the back stack once the
            // web view has been started. The action is set to SEND alongside the URL extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra("URL", uri);
            logAndStartActivity(HolderActivity.this, intent);
            finish();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Logs the launch and skips a null intent.
    public static void logAndStartActivity(HolderActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/dalveria/allinone/androidapp/allappsinone/Activity/HolderActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


}
