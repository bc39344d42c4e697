/*
 * Lets the user pick a district and enter an EPIC number, then fetches that voter's slip from a
 * SOAP service and either shows a status dialog or opens TeluguVoterSlipDisplay. The spinner
 * listener and the Download click write the district code and the upper-cased EPIC into static
 * fields of Constants. background_task_telugu then shows a blocking progress dialog, runs
 * postActionDistricts_telugu off the UI thread, and parses the raw reply back on the UI thread.
 * The reply passes through the response field, and the parsed slips through
 * GlobalNames.Slips_xmlresponce, which the display screen reads.
 */
package com.rentatix.gov.in.te_poll_telugu;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import utils.Constants;
import utils.GlobalNames;
import utils.XmlParser;

public class DwnldVoterSlipTelugu extends AppCompatActivity {
    EditText Epic_No;

    Button DOWNLOAD;

    Spinner Districts;

    String DISTRICT;

    ProgressDialog dialog = null;

    /**
     * Written by postActionDistricts_telugu on the worker thread and read in onPostExecute; it is
     * null whenever the last call failed.
     */
    SoapPrimitive response;

    SoapObject request;
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dwnld_voterslip_tel);
        Epic_No=findViewById(R.id.et_epic);
        Districts = findViewById(R.id.DistrictSpinner );
        DOWNLOAD= findViewById(R.id.btn_dwnld_voter_slip);
        // The return value is ignored, so the screen stays usable while the storage permission
        // request or its prompt is pending.
        enablePermissions();
        Districts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                DISTRICT= Districts.getSelectedItem().toString();
                // Turns the spinner position into a two-digit district code: position 3 gives
                // "03", and position 12 gives "12".
                if(position<=9)
                    Constants.DIST_ID= "0"+String.valueOf(position);
                else
                    Constants.DIST_ID=String.valueOf(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        DOWNLOAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed check shows a toast and stops here, so no request starts with the
                // prompt entry selected or with a short EPIC.
                if(validateFields()) {
                    // The EPIC is stored upper-cased in a shared static so the worker thread can
                    // read it; for example, "abc1234567" is sent as "ABC1234567".
                    Constants.EPIC_NO=Epic_No.getText().toString().toUpperCase();
                    DISTRICT =Districts.getSelectedItem().toString();
                    // A new task is created on each click because an AsyncTask instance can be
                    // executed only once.
                    new background_task_telugu().execute();
                }
            }
        });
    }
    /**
     * On API 23 and above this checks WRITE_EXTERNAL_STORAGE and requests it if it is missing,
     * first showing an Ok/Cancel dialog when addPermission returns false. It returns true only
     * when nothing needs requesting, and below API 23 addPermission adds nothing, so it then
     * always returns true.
     */
    private boolean enablePermissions(){
        List<String> permissionsNeeded = new ArrayList<String>();

        final List<String> permissionsList = new ArrayList<String>();

        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Access Write External Storage");

        if (permissionsList.size() > 0) {

            if (permissionsNeeded.size() > 0) {
                // Need Rationale
                String message = "You need to grant access to " + permissionsNeeded.get(0);
                // Joins the labels with commas; with the single storage label the text reads "You
                // need to grant access to Access Write External Storage".
                for (int i = 1; i < permissionsNeeded.size(); i++)
                    message = message + ", " + permissionsNeeded.get(i);

                showMessageOKCancel(message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                                            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                                }
                            }
                        });
                // Returning here skips the direct request below, so in this case the permission is
                // requested only after the user taps Ok.
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
            return false;
        }

        return true;
    }

    /**
     * Cancel has no listener, so choosing it closes the dialog without requesting anything.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(DwnldVoterSlipTelugu.this)
                .setMessage(message)
                .setPositiveButton("Ok", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    /**
     * Adds the permission to the list when it is not granted. It returns false only on API 23 and
     * above when the permission is missing and shouldShowRequestPermissionRationale is false, as
     * it is before the first request; otherwise it returns true.
     */
    private boolean addPermission( List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }
    /**
     * Checks run in order and stop at the first failure, each with its own toast. The spinner must
     * not be on the prompt entry, and the trimmed EPIC must be non-empty and at least 10
     * characters, so "AB12345" (7 characters) is rejected.
     */
    private boolean validateFields(){
        if(Districts.getSelectedItem().toString().equalsIgnoreCase("--ఎంచుకొండి--")){
            Toast.makeText(this, "దయచేసి జిల్లాను ఎంచుకోండి", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Epic_No.getText().toString().trim().length()==0) {
            Toast.makeText(this, "దయచేసి ఎపిక్ సంఖ్య నమోదు చేయండి", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Epic_No.getText().toString().trim().length()<10){
            Toast.makeText(this, "ఎపిక్ సంఖ్య కనీసం పది అక్షరాల పొడవు ఉండాలి", Toast.LENGTH_SHORT).show();
            return false;
        }
        else
            return true;
    }
    private class background_task_telugu extends AsyncTask<Void , Void , Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Kept in the activity field so onPostExecute can dismiss it; because it is not
            // cancelable, it blocks input until then.
            dialog = new ProgressDialog(DwnldVoterSlipTelugu.this);
            dialog.setMessage("please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... param) {

            // Runs on the worker thread; the result is passed through the response field, not
            // through the return value.
            postActionDistricts_telugu();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // If the call failed, response is null and this check throws, which the catch
                // turns into the "Please Try Again" toast.
                if (response.toString()!=null && response.toString().length()>0) {
                    // Parses the XML reply; the loop below then reads the slips from
                    // GlobalNames.Slips_xmlresponce.
                    XmlParser.displayVoterSlips(response.toString());
                    // Each pass overwrites finalStatus, so only the last slip's status decides the
                    // branch; with an empty list, the value from an earlier lookup stays.
                    for (int i = 0; i < GlobalNames.Slips_xmlresponce.size(); i++) {
                        Constants.finalStatus = GlobalNames.Slips_xmlresponce.get(i).getFINALSTATUS().toString();
                    }
                        // A status containing "Voters Deleted" or "EPIC No. Not Available" is
                        // shown in a non-cancelable dialog, and the user stays on this screen.
                        if(Constants.finalStatus.contains("Voters Deleted")){
                            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(DwnldVoterSlipTelugu.this);
                            alertDialogBuilder.setTitle("Result");
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder
                                    .setMessage(Constants.finalStatus)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                            alertDialogBuilder.show();
                        }
                        else if(Constants.finalStatus.contains("EPIC No. Not Available")){
                            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(DwnldVoterSlipTelugu.this);
                            alertDialogBuilder.setTitle("Result");
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder
                                    .setMessage(Constants.finalStatus)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                            alertDialogBuilder.show();
                        }

                        else {
                            // Any other status opens the display screen, which lists the same
                            // shared slips.
                            Intent i = new Intent(DwnldVoterSlipTelugu.this, TeluguVoterSlipDisplay.class);
                            startActivity(i);
                        }
                }
                else
                    Toast.makeText(DwnldVoterSlipTelugu.this, "Something went wrong.Please try again.", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }catch(Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(DwnldVoterSlipTelugu.this, "Please Try Again..."+e, Toast.LENGTH_LONG).show();
            }
            dialog.dismiss();
        }
    }

    /**
     * Builds and sends the getVoterSlipInTeluguULB SOAP 1.1 call with four string arguments in
     * order: arg0 is the district code, arg1 the EPIC number, and arg2 and arg3 fixed values. The
     * call blocks until a reply arrives or the timeout passes, so it must run off the UI thread.
     */
    public  void postActionDistricts_telugu()
    {
        // Cleared first so that a failed call leaves null rather than an earlier lookup's reply.
        response = null;
        request = new SoapObject("http://service.in/",
                "getVoterSlipInTeluguULB");
        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("arg0");
        pi1.setValue(Constants.DIST_ID);
        pi1.setType(String.class);
        request.addProperty(pi1);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("arg1");
        pi2.setValue(Constants.EPIC_NO);
        pi2.setType(String.class);
        request.addProperty(pi2);


        PropertyInfo pi3 = new PropertyInfo();
        pi3.setName("arg2");
        pi3.setValue("SERVICE_USER_PLACEHOLDER");
        pi3.setType(String.class);
        request.addProperty(pi3);

        PropertyInfo pi4 = new PropertyInfo();
        pi4.setName("arg3");
        pi4.setValue("SERVICE_PASSWORD_PLACEHOLDER");
        pi4.setType(String.class);
        request.addProperty(pi4);

        // Log only the method name so the service credentials stay out of the log
        Log.e("request", "===== " + request.getName());
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport =null;

        // The timeout is 60 * 1000 = 60000 ms.
        androidHttpTransport = new HttpTransportSE(BuildConfig.SERVER_URL,60 *1000);


        try {
            // The SOAP action is the request's namespace followed by its method name.
            androidHttpTransport.call("http://service.in/getVoterSlipInTeluguULB", envelope);

            // The reply is expected to be a single primitive; any other type, or a transport
            // error, lands in the catch and leaves response null.
            response = (SoapPrimitive) envelope.getResponse();

            Log.e("response", "===== " + response.toString());
        } catch (Exception e) {
            // The exception is only logged; onPostExecute detects the failure through the null
            // response.
            e.printStackTrace();

        }
    }
}
