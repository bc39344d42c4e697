/*
 * Holds the XML tag names that XmlParser looks up for each voter slip, and the shared list it
 * fills with the parsed slips.
 */
package utils;

import com.rentatix.gov.in.te_poll_telugu.ResponseBean;

import java.util.ArrayList;

public class GlobalNames {

    /**
     * Shared by all callers; each call of XmlParser.displayVoterSlips that parses its input clears
     * and refills it.
     */
    public static ArrayList<ResponseBean> Slips_xmlresponce = new ArrayList<ResponseBean>();

    public static final String FINALSTATUS = "finalStatus";
    public static final String ELECROLLSLNO = "elecrollSlno";
    public static final String DISTRTICTNAME = "distrtictName";
    public static final String MUNICIPALITYNAME = "municipalityName";
    /**
     * Tag lookup is case-sensitive, so the capital W here must match the XML exactly.
     */
    public static final String WARDNAME = "WardName";
    public static final String CANDIDATENAME = "candidateName";
    public static final String GENDER = "gender";
    public static final String AGE = "age";
    public static final String HOUSENO = "houseNo";
    public static final String IDCARDNO = "idCardno";
    public static final String RELATIONTYPE = "relationType";
    public static final String RELATIVENAME = "relativeName";
    public static final String PSNO = "psNo";
    public static final String PSADDRESS = "psAddress";
    public static final String DISTRICTCODE = "districtCode";
    public static final String MUNICIPALITYCODE = "municipalityCode";
    public static final String WARDNO = "wardNo";

    public static final String VOTERSLIP = "VoterSlip";
}
