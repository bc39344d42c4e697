package com.rentatix.gov.in.te_poll_telugu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.Constants;
import utils.GlobalNames;
import voterslip.VoterSlipService;

@RunWith(RobolectricTestRunner.class)
public class DwnldVoterSlipTeluguTest {

    private VoterSlipService service;

    @After
    public void stopService() {
        if (service != null)
            service.stop();
    }

    @Test
    public void opensTheDownloadScreen() throws Exception {
        DwnldVoterSlipTelugu screen = (DwnldVoterSlipTelugu) AppStart.launch();
        Spinner districts = screen.findViewById(R.id.DistrictSpinner);
        assertEquals(11, districts.getCount());
        assertEquals("--ఎంచుకొండి--", districts.getSelectedItem());
        assertEquals("ఆదిలాబాద్", districts.getItemAtPosition(1));
        assertEquals("ఖమ్మం", districts.getItemAtPosition(10));
        assertTrue(screen.findViewById(R.id.et_epic) instanceof EditText);
        assertFalse(((Button) screen.findViewById(R.id.btn_dwnld_voter_slip)).getText().toString().isEmpty());
    }

    @Test
    public void asksForStorageUntilGranted() throws Exception {
        DwnldVoterSlipTelugu screen = (DwnldVoterSlipTelugu) AppStart.launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to grant access to Access Write External Storage",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        ShadowDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void districtPositionIsTheTwoDigitCode() throws Exception {
        DwnldVoterSlipTelugu screen = (DwnldVoterSlipTelugu) AppStart.launch();
        choose(screen, 3, "");
        assertEquals("03", Constants.DIST_ID);
        choose(screen, 10, "");
        assertEquals("10", Constants.DIST_ID);
    }

    @Test
    public void eachCheckStopsTheDownloadWithItsToast() throws Exception {
        DwnldVoterSlipTelugu screen = (DwnldVoterSlipTelugu) AppStart.launch();
        assertToastAfterClick(screen, "దయచేసి జిల్లాను ఎంచుకోండి");
        choose(screen, 1, "   ");
        assertToastAfterClick(screen, "దయచేసి ఎపిక్ సంఖ్య నమోదు చేయండి");
        choose(screen, 1, " ADB123456 ");
        assertToastAfterClick(screen, "ఎపిక్ సంఖ్య కనీసం పది అక్షరాల పొడవు ఉండాలి");
    }

    @Test
    public void downloadsTheSlipsAndShowsThem() throws Exception {
        service = VoterSlipService.start();
        DwnldVoterSlipTelugu screen = download(5, "hyd0000011");
        assertEquals(2, GlobalNames.Slips_xmlresponce.size());
        assertEquals("87", GlobalNames.Slips_xmlresponce.get(0).getELECROLLSLNO());
        assertEquals("1290", GlobalNames.Slips_xmlresponce.get(1).getELECROLLSLNO());
        assertEquals("సయ్యద్ లక్ష్మి", GlobalNames.Slips_xmlresponce.get(1).getCANDIDATENAME());
        assertEquals(TeluguVoterSlipDisplay.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusAnswersShowTheResultDialog() throws Exception {
        service = VoterSlipService.start();
        assertResult(download(1, "HYD0000011"), "EPIC No. Not Available");
        assertResult(download(10, "KMM7654321"), "Voters Deleted");
    }

    @Test
    public void noAnswerAsksToTryAgain() throws Exception {
        service = VoterSlipService.start();
        DwnldVoterSlipTelugu screen = download(1, "ADB1234567");
        assertEquals(TeluguVoterSlipDisplay.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        service.stop();
        service = null;
        click(screen);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Try Again..."));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static void choose(DwnldVoterSlipTelugu screen, int district, String epic) {
        ((Spinner) screen.findViewById(R.id.DistrictSpinner)).setSelection(district);
        ((EditText) screen.findViewById(R.id.et_epic)).setText(epic);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertToastAfterClick(DwnldVoterSlipTelugu screen, String toast) {
        screen.findViewById(R.id.btn_dwnld_voter_slip).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    private static DwnldVoterSlipTelugu download(int district, String epic) throws Exception {
        DwnldVoterSlipTelugu screen = (DwnldVoterSlipTelugu) AppStart.launch();
        choose(screen, district, epic);
        click(screen);
        return screen;
    }

    /** Clicks as a user does, then waits for the AsyncTask and its onPostExecute. */
    private static void click(DwnldVoterSlipTelugu screen) throws Exception {
        screen.findViewById(R.id.btn_dwnld_voter_slip).performClick();
        FutureTask<Void> done = new FutureTask<Void>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(70, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertResult(DwnldVoterSlipTelugu screen, String status) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Result", shadowOf((android.app.AlertDialog) dialog).getTitle().toString());
        assertEquals(status, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
