package com.rentatix.gov.in.te_poll_telugu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import utils.GlobalNames;
import utils.XmlParser;

@RunWith(RobolectricTestRunner.class)
public class TeluguVoterSlipDisplayTest {

    private static final int[] FIELDS = {R.id.Electoral_Roll_res_tel, R.id.DIS_Name_res_tel,
            R.id.Municipality_Name_res_tel, R.id.Voter_Name_res_tel, R.id.Gender_res_tel, R.id.Age_res_tel,
            R.id.Door_No_res_tel, R.id.EPIC_NO_res_tel, R.id.Fathers_Name_res_tel, R.id.ps_no_res_tel,
            R.id.ps_loc_res_tel, R.id.ward_no_res_tel};

    /** The slips as the download leaves them: parsed into GlobalNames, then the display opened. */
    private static ListView show(String slips) {
        XmlParser.displayVoterSlips("<VoterSlips>" + slips + "</VoterSlips>");
        ListView list = Robolectric.buildActivity(TeluguVoterSlipDisplay.class).setup().get()
                .findViewById(R.id.listview);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String[] texts(View row) {
        String[] texts = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++)
            texts[i] = ((TextView) row.findViewById(FIELDS[i])).getText().toString();
        return texts;
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void showsEachSlipInARow() {
        ListView list = show("<VoterSlip><elecrollSlno> 412 </elecrollSlno><distrtictName>ఆదిలాబాద్</distrtictName>"
                + "<municipalityName>ఆదిలాబాద్ మున్సిపాలిటీ</municipalityName><candidateName>కొండా రాముడు</candidateName>"
                + "<gender>పురుషుడు</gender><age>45</age><houseNo>4-12-7</houseNo><idCardno>ADB1234567</idCardno>"
                + "<relativeName>కొండా సీతారామయ్య</relativeName><psNo>23</psNo><psAddress>పాఠశాల</psAddress>"
                + "<WardName>వార్డు 12</WardName><wardNo>12</wardNo></VoterSlip>"
                + "<VoterSlip><candidateName>సయ్యద్ లక్ష్మి</candidateName></VoterSlip>");
        assertEquals(2, list.getChildCount());
        assertArrayEquals(new String[] {"412", "ఆదిలాబాద్", "ఆదిలాబాద్ మున్సిపాలిటీ", "కొండా రాముడు", "పురుషుడు",
                "45", "4-12-7", "ADB1234567", "కొండా సీతారామయ్య", "23", "పాఠశాల", "వార్డు 12"}, texts(list.getChildAt(0)));
        String[] missing = new String[FIELDS.length];
        Arrays.fill(missing, "");
        missing[3] = "సయ్యద్ లక్ష్మి";
        assertArrayEquals(missing, texts(list.getChildAt(1)));

        GlobalNames.Slips_xmlresponce.set(0, new ResponseBean());
        ((VoterSlipAdapter) list.getAdapter()).notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        Arrays.fill(missing, "");
        assertArrayEquals(missing, texts(list.getChildAt(0)));
    }

    @Test
    public void savesASlipAsAnImageReplacingAnOlderOne() throws Exception {
        File slip = new File(Environment.getExternalStorageDirectory(), "TE-Poll/సయ్యద్_లక్ష్మి.JPG");
        slip.getParentFile().mkdirs();
        Files.write(slip.toPath(), new byte[] {'o', 'l', 'd'});
        ListView list = show("<VoterSlip><candidateName>సయ్యద్/లక్ష్మి</candidateName></VoterSlip>");
        list.getChildAt(0).findViewById(R.id.DOWNLOAD_BUT).performClick();
        byte[] image = Files.readAllBytes(slip.toPath());
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, Arrays.copyOf(image, 3));
        assertEquals("Voter Slip is saved in Te-Poll folder with name సయ్యద్_లక్ష్మి.JPG",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSlipThatCannotBeWrittenSaysSoAndShowsItsButtonAgain() throws Exception {
        // a file where the TE-Poll folder should be, so the image can't be written
        Files.write(new File(Environment.getExternalStorageDirectory(), "TE-Poll").toPath(), new byte[0]);
        ListView list = show("<VoterSlip><candidateName>సయ్యద్ లక్ష్మి</candidateName></VoterSlip>");
        list.getChildAt(0).findViewById(R.id.DOWNLOAD_BUT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Voter Slip could not be saved. Please Try Again...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.DOWNLOAD_BUT).getVisibility());
    }
}
