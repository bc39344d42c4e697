package com.rentatix.gov.in.te_poll_telugu;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseBean implements Parcelable {
    String FINALSTATUS;

    String ELECROLLSLNO;

    String DISTRTICTNAME;

    String MUNICIPALITYNAME;

    String WARDNAME;

    String CANDIDATENAME;

    String GENDER;

    String AGE;

    String HOUSENO;

    String IDCARDNO;

    String RELATIONTYPE;

    String RELATIVENAME;

    String PSNO;

    String PSADDRESS;

    String DISTRICTCODE;

    String MUNICIPALITYCODE;

    String WARDNO;



    /**
     * Gets the value of the finalstatus property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFINALSTATUS() {
        return FINALSTATUS;
    }

    /**
     * Sets the value of the finalstatus property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFINALSTATUS(String value) {
        this.FINALSTATUS = value;
    }

    /**
     * Gets the value of the elecrollslno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getELECROLLSLNO() {
        return ELECROLLSLNO;
    }

    /**
     * Sets the value of the elecrollslno property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setELECROLLSLNO(String value) {
        this.ELECROLLSLNO = value;
    }

    /**
     * Gets the value of the distrtictname property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDISTRTICTNAME() {
        return DISTRTICTNAME;
    }

    /**
     * Sets the value of the distrtictname property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDISTRTICTNAME(String value) {
        this.DISTRTICTNAME = value;
    }

    /**
     * Gets the value of the municipalityname property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMUNICIPALITYNAME() {
        return MUNICIPALITYNAME;
    }

    /**
     * Sets the value of the municipalityname property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMUNICIPALITYNAME(String value) {
        this.MUNICIPALITYNAME = value;
    }

    /**
     * Gets the value of the wardname property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWARDNAME() {
        return WARDNAME;
    }

    /**
     * Sets the value of the wardname property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWARDNAME(String value) {
        this.WARDNAME = value;
    }

    /**
     * Gets the value of the candidatename property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCANDIDATENAME() {
        return CANDIDATENAME;
    }

    /**
     * Sets the value of the candidatename property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCANDIDATENAME(String value) {
        this.CANDIDATENAME = value;
    }

    /**
     * Gets the value of the gender property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getGENDER() {
        return GENDER;
    }

    /**
     * Sets the value of the gender property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setGENDER(String value) {
        this.GENDER = value;
    }

    /**
     * Gets the value of the age property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAGE() {
        return AGE;
    }

    /**
     * Sets the value of the age property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAGE(String value) {
        this.AGE = value;
    }

    /**
     * Gets the value of the houseno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getHOUSENO() {
        return HOUSENO;
    }

    /**
     * Sets the value of the houseno property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setHOUSENO(String value) {
        this.HOUSENO = value;
    }

    /**
     * Gets the value of the idcardno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIDCARDNO() {
        return IDCARDNO;
    }

    /**
     * Sets the value of the idcardno property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIDCARDNO(String value) {
        this.IDCARDNO = value;
    }

    /**
     * Gets the value of the relationtype property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRELATIONTYPE() {
        return RELATIONTYPE;
    }

    /**
     * Sets the value of the relationtype property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRELATIONTYPE(String value) {
        this.RELATIONTYPE = value;
    }

    /**
     * Gets the value of the relativename property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRELATIVENAME() {
        return RELATIVENAME;
    }

    /**
     * Sets the value of the relativename property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRELATIVENAME(String value) {
        this.RELATIVENAME = value;
    }

    /**
     * Gets the value of the psno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPSNO() {
        return PSNO;
    }

    /**
     * Sets the value of the psno property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPSNO(String value) {
        this.PSNO = value;
    }

    /**
     * Gets the value of the psaddress property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPSADDRESS() {
        return PSADDRESS;
    }

    /**
     * Sets the value of the psaddress property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPSADDRESS(String value) {
        this.PSADDRESS = value;
    }

    /**
     * Gets the value of the districtcode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDISTRICTCODE() {
        return DISTRICTCODE;
    }

    /**
     * Sets the value of the districtcode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDISTRICTCODE(String value) {
        this.DISTRICTCODE = value;
    }

    /**
     * Gets the value of the municipalitycode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMUNICIPALITYCODE() {
        return MUNICIPALITYCODE;
    }

    /**
     * Sets the value of the municipalitycode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMUNICIPALITYCODE(String value) {
        this.MUNICIPALITYCODE = value;
    }

    /**
     * Gets the value of the wardno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWARDNO() {
        return WARDNO;
    }

    /**
     * Sets the value of the wardno property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWARDNO(String value) {
        this.WARDNO = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(FINALSTATUS);
        dest.writeString(ELECROLLSLNO);
        dest.writeString(DISTRTICTNAME);
        dest.writeString(MUNICIPALITYNAME);
        dest.writeString(WARDNAME);
        dest.writeString(CANDIDATENAME);
        dest.writeString(GENDER);
        dest.writeString(AGE);
        dest.writeString(HOUSENO);
        dest.writeString(IDCARDNO);
        dest.writeString(RELATIONTYPE);
        dest.writeString(RELATIVENAME);
        dest.writeString(PSNO);
        dest.writeString(PSADDRESS);
        dest.writeString(DISTRICTCODE);
        dest.writeString(MUNICIPALITYCODE);
        dest.writeString(WARDNO);
    }

    public ResponseBean() {
    }

    protected ResponseBean(Parcel in) {
        FINALSTATUS=in.readString();
        ELECROLLSLNO=in.readString();
        DISTRTICTNAME=in.readString();
        MUNICIPALITYNAME=in.readString();
        WARDNAME=in.readString();
        CANDIDATENAME=in.readString();
        GENDER=in.readString();
        AGE=in.readString();
        HOUSENO=in.readString();
        IDCARDNO=in.readString();
        RELATIONTYPE=in.readString();
        RELATIVENAME=in.readString();
        PSNO=in.readString();
        PSADDRESS=in.readString();
        DISTRICTCODE=in.readString();
        MUNICIPALITYCODE=in.readString();
        WARDNO=in.readString();

    }

    public static final Creator<ResponseBean> CREATOR = new Creator<ResponseBean>() {
        @Override
        public ResponseBean createFromParcel(Parcel source) {
            return new ResponseBean(source);
        }

        @Override
        public ResponseBean[] newArray(int size) {
            return new ResponseBean[size];
        }
    };
}
