package utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.rentatix.gov.in.te_poll_telugu.ResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

    /** GlobalNames' 17 tags in ResponseBean's field order. */
    private static final String[] TAGS = {GlobalNames.FINALSTATUS, GlobalNames.ELECROLLSLNO,
            GlobalNames.DISTRTICTNAME, GlobalNames.MUNICIPALITYNAME, GlobalNames.WARDNAME, GlobalNames.CANDIDATENAME,
            GlobalNames.GENDER, GlobalNames.AGE, GlobalNames.HOUSENO, GlobalNames.IDCARDNO, GlobalNames.RELATIONTYPE,
            GlobalNames.RELATIVENAME, GlobalNames.PSNO, GlobalNames.PSADDRESS, GlobalNames.DISTRICTCODE,
            GlobalNames.MUNICIPALITYCODE, GlobalNames.WARDNO};

    private static String[] fields(ResponseBean bean) {
        return new String[] {bean.getFINALSTATUS(), bean.getELECROLLSLNO(), bean.getDISTRTICTNAME(),
                bean.getMUNICIPALITYNAME(), bean.getWARDNAME(), bean.getCANDIDATENAME(), bean.getGENDER(),
                bean.getAGE(), bean.getHOUSENO(), bean.getIDCARDNO(), bean.getRELATIONTYPE(),
                bean.getRELATIVENAME(), bean.getPSNO(), bean.getPSADDRESS(), bean.getDISTRICTCODE(),
                bean.getMUNICIPALITYCODE(), bean.getWARDNO()};
    }

    /** A VoterSlip answer whose first slip holds every tag, each with its own name as its value. */
    private static void parseFullSlip() {
        StringBuilder xml = new StringBuilder("<VoterSlips><VoterSlip>");
        for (String tag : TAGS)
            xml.append('<').append(tag).append('>').append(tag).append("</").append(tag).append('>');
        XmlParser.displayVoterSlips(xml.append("</VoterSlip><VoterSlip><wardname>7</wardname>"
                + "<candidateName>సయ్యద్ లక్ష్మి</candidateName></VoterSlip></VoterSlips>").toString());
    }

    @Test
    public void readsEachTagOfEachVoterSlipByItsExactName() {
        parseFullSlip();
        assertEquals(2, GlobalNames.Slips_xmlresponce.size());
        assertArrayEquals(TAGS, fields(GlobalNames.Slips_xmlresponce.get(0)));
        String[] second = fields(GlobalNames.Slips_xmlresponce.get(1));
        assertEquals("సయ్యద్ లక్ష్మి", second[5]);
        second[5] = "";
        // "wardname" is not "WardName", and the other tags are missing
        for (String field : second)
            assertEquals("", field);
    }

    @Test
    public void malformedAnswerLeavesTheEarlierSlips() {
        parseFullSlip();
        try {
            XmlParser.displayVoterSlips("<VoterSlips><VoterSlip><age>45</VoterSlip>");
            fail("a malformed answer must not pass as parsed");
        } catch (RuntimeException expected) {
        }
        assertEquals(2, GlobalNames.Slips_xmlresponce.size());
        assertArrayEquals(TAGS, fields(GlobalNames.Slips_xmlresponce.get(0)));
    }

    @Test
    public void slipComesBackFromAParcelInOrder() {
        parseFullSlip();
        Parcel parcel = Parcel.obtain();
        GlobalNames.Slips_xmlresponce.get(0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertArrayEquals(TAGS, fields(ResponseBean.CREATOR.createFromParcel(parcel)));
        parcel.recycle();
    }
}
