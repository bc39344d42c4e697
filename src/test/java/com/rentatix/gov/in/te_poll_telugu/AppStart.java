package com.rentatix.gov.in.te_poll_telugu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import voterslip.VoterSlipService;

/**
 * Starts the app in its host here, Robolectric, with the voter-slip service stand-in running on this machine:
 * opens the manifest's launcher activity and prints what its screen shows. The README's start command runs it;
 * the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The manifest's launcher activity, created, started and resumed as a user's tap on the app does. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, launcher).setup().get();
    }

    @Test
    public void start() throws Exception {
        VoterSlipService service = VoterSlipService.start();
        try {
            Activity activity = launch();
            System.out.println("== " + activity.getTitle() + " (" + activity.getLocalClassName() + ")");
            print(activity.findViewById(android.R.id.content));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing())
                print(dialog.findViewById(android.R.id.message));
        } finally {
            service.stop();
        }
    }

    private static void print(View view) {
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++)
                System.out.println((i == spinner.getSelectedItemPosition() ? "(o) " : "( ) ") + spinner.getItemAtPosition(i));
        } else if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getText() + "] " + ((EditText) view).getHint());
        } else if (view instanceof TextView) {
            System.out.println("<" + ((TextView) view).getText() + ">");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
