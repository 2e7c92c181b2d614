/*
 * Serializable holder of one record's fields, each a String with a plain getter and setter and no
 * validation. Numeric or date-like values therefore stay as text, and callers must parse them.
 * Field names are uppercase with underscores, so a JSON or reflection mapper that matches by field
 * name sees exactly these names, and renaming a field changes that mapping. Implementing
 * Serializable lets instances travel through Java object streams or Android extras that accept
 * Serializable.
 */
package com.lorneto.android.mynetapp.json.entity;

import java.io.Serializable;

public class CanliMac implements Serializable{

	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -3731705163106683441L;

	/**
	 * No field has an initializer, so each one stays null until its setter runs or a mapper fills
	 * it.
	 */
	private String ID;
	private String GRUP_ID;
	private String TARIH;
	private String LIG_ID;
	/**
	 * The numbered fields come in pairs ending in 1 and 2, each with its own accessors; nothing
	 * ties the two members of a pair together or checks them against each other.
	 */
	private String TAKIM1;
	private String TAKIM2;
	private String MAC_1TAKIM;
	private String MAC_2TAKIM;
	/**
	 * Stored without conversion; code that needs a number must parse it and handle null or
	 * non-numeric content itself.
	 */
	private String SONUC1;
	private String SONUC2;
	private String LIG_ADI;
	private String LIG_KISAADI;
	private String ALTG_ELEME;
	private String DK_DURUM;
	private String SIMDI;
	private String MAC_ID;
	private String MAC_DURUM;
	private String MAC_IDDAAID;
	private String MAC_IDDAA_HAFTA;
	private String ILKYARI;
	private String SONUC90_1;
	private String SONUC90_2;
	private String ORTAHAKEM;
	private String YANAHAKEM1;
	private String YANAHAKEM2;
	private String STADYUM_ADI;
	private String MAC_SARIKARTSAYISI1;
	private String MAC_SARIKARTSAYISI2;
	private String MAC_KIRMIZIKARTSAYISI1;
	private String MAC_KIRMIZIKARTSAYISI2;
	/**
	 * The logo fields and DEFAULT_LOGO are independent strings; nothing in this class chooses
	 * between them or falls back from one to another.
	 */
	private String TAKIM1_LOGO_KUCUK;
	private String TAKIM2_LOGO_KUCUK;
	private String TAKIM1_LOGO_BUYUK;
	private String TAKIM2_LOGO_BUYUK;
	private String DEFAULT_LOGO;
	
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		// The assignment works without this. because the parameter name differs from the field in
		// case; a parameter renamed to exactly match the field would shadow it and the assignment
		// would do nothing.
		ID = iD;
	}
	public String getGRUP_ID() {
		return GRUP_ID;
	}
	public void setGRUP_ID(String gRUPID) {
		GRUP_ID = gRUPID;
	}
	public String getTARIH() {
		return TARIH;
	}
	public void setTARIH(String tARIH) {
		TARIH = tARIH;
	}
	public String getLIG_ID() {
		return LIG_ID;
	}
	public void setLIG_ID(String lIGID) {
		LIG_ID = lIGID;
	}
	public String getTAKIM1() {
		return TAKIM1;
	}
	public void setTAKIM1(String tAKIM1) {
		TAKIM1 = tAKIM1;
	}
	public String getTAKIM2() {
		return TAKIM2;
	}
	public void setTAKIM2(String tAKIM2) {
		TAKIM2 = tAKIM2;
	}
	public String getMAC_1TAKIM() {
		return MAC_1TAKIM;
	}
	public void setMAC_1TAKIM(String mAC_1TAKIM) {
		// Same pattern as the other setters: the argument is stored as given, including null.
		MAC_1TAKIM = mAC_1TAKIM;
	}
	public String getMAC_2TAKIM() {
		return MAC_2TAKIM;
	}
	public void setMAC_2TAKIM(String mAC_2TAKIM) {
		MAC_2TAKIM = mAC_2TAKIM;
	}
	public String getSONUC1() {
		return SONUC1;
	}
	public void setSONUC1(String sONUC1) {
		SONUC1 = sONUC1;
	}
	public String getSONUC2() {
		return SONUC2;
	}
	public void setSONUC2(String sONUC2) {
		SONUC2 = sONUC2;
	}
	public String getLIG_ADI() {
		return LIG_ADI;
	}
	public void setLIG_ADI(String lIGADI) {
		LIG_ADI = lIGADI;
	}
	public String getLIG_KISAADI() {
		return LIG_KISAADI;
	}
	public void setLIG_KISAADI(String lIGKISAADI) {
		LIG_KISAADI = lIGKISAADI;
	}
	public String getALTG_ELEME() {
		return ALTG_ELEME;
	}
	public void setALTG_ELEME(String aLTGELEME) {
		ALTG_ELEME = aLTGELEME;
	}
	public String getDK_DURUM() {
		return DK_DURUM;
	}
	public void setDK_DURUM(String dKDURUM) {
		DK_DURUM = dKDURUM;
	}
	public String getSIMDI() {
		return SIMDI;
	}
	public void setSIMDI(String sIMDI) {
		SIMDI = sIMDI;
	}
	public String getMAC_ID() {
		return MAC_ID;
	}
	public void setMAC_ID(String mACID) {
		MAC_ID = mACID;
	}
	public String getMAC_DURUM() {
		return MAC_DURUM;
	}
	public void setMAC_DURUM(String mACDURUM) {
		MAC_DURUM = mACDURUM;
	}
	public String getMAC_IDDAAID() {
		return MAC_IDDAAID;
	}
	public void setMAC_IDDAAID(String mACIDDAAID) {
		MAC_IDDAAID = mACIDDAAID;
	}
	public String getMAC_IDDAA_HAFTA() {
		return MAC_IDDAA_HAFTA;
	}
	public void setMAC_IDDAA_HAFTA(String mACIDDAAHAFTA) {
		MAC_IDDAA_HAFTA = mACIDDAAHAFTA;
	}
	public String getILKYARI() {
		return ILKYARI;
	}
	public void setILKYARI(String iLKYARI) {
		ILKYARI = iLKYARI;
	}
	public String getSONUC90_1() {
		return SONUC90_1;
	}
	public void setSONUC90_1(String sONUC90_1) {
		SONUC90_1 = sONUC90_1;
	}
	public String getSONUC90_2() {
		return SONUC90_2;
	}
	public void setSONUC90_2(String sONUC90_2) {
		SONUC90_2 = sONUC90_2;
	}
	public String getORTAHAKEM() {
		return ORTAHAKEM;
	}
	public void setORTAHAKEM(String oRTAHAKEM) {
		ORTAHAKEM = oRTAHAKEM;
	}
	public String getYANAHAKEM1() {
		return YANAHAKEM1;
	}
	public void setYANAHAKEM1(String yANAHAKEM1) {
		YANAHAKEM1 = yANAHAKEM1;
	}
	public String getYANAHAKEM2() {
		return YANAHAKEM2;
	}
	public void setYANAHAKEM2(String yANAHAKEM2) {
		YANAHAKEM2 = yANAHAKEM2;
	}
	public String getSTADYUM_ADI() {
		return STADYUM_ADI;
	}
	public void setSTADYUM_ADI(String sTADYUMADI) {
		STADYUM_ADI = sTADYUMADI;
	}
	public String getMAC_SARIKARTSAYISI1() {
		return MAC_SARIKARTSAYISI1;
	}
	public void setMAC_SARIKARTSAYISI1(String mACSARIKARTSAYISI1) {
		MAC_SARIKARTSAYISI1 = mACSARIKARTSAYISI1;
	}
	public String getMAC_SARIKARTSAYISI2() {
		return MAC_SARIKARTSAYISI2;
	}
	public void setMAC_SARIKARTSAYISI2(String mACSARIKARTSAYISI2) {
		MAC_SARIKARTSAYISI2 = mACSARIKARTSAYISI2;
	}
	public String getMAC_KIRMIZIKARTSAYISI1() {
		return MAC_KIRMIZIKARTSAYISI1;
	}
	public void setMAC_KIRMIZIKARTSAYISI1(String mACKIRMIZIKARTSAYISI1) {
		MAC_KIRMIZIKARTSAYISI1 = mACKIRMIZIKARTSAYISI1;
	}
	public String getMAC_KIRMIZIKARTSAYISI2() {
		return MAC_KIRMIZIKARTSAYISI2;
	}
	public void setMAC_KIRMIZIKARTSAYISI2(String mACKIRMIZIKARTSAYISI2) {
		MAC_KIRMIZIKARTSAYISI2 = mACKIRMIZIKARTSAYISI2;
	}
	public String getTAKIM1_LOGO_KUCUK() {
		return TAKIM1_LOGO_KUCUK;
	}
	public void setTAKIM1_LOGO_KUCUK(String tAKIM1_LOGO_KUCUK) {
		TAKIM1_LOGO_KUCUK = tAKIM1_LOGO_KUCUK;
	}
	public String getTAKIM2_LOGO_KUCUK() {
		return TAKIM2_LOGO_KUCUK;
	}
	public void setTAKIM2_LOGO_KUCUK(String tAKIM2_LOGO_KUCUK) {
		TAKIM2_LOGO_KUCUK = tAKIM2_LOGO_KUCUK;
	}
	public String getTAKIM1_LOGO_BUYUK() {
		return TAKIM1_LOGO_BUYUK;
	}
	public void setTAKIM1_LOGO_BUYUK(String tAKIM1_LOGO_BUYUK) {
		TAKIM1_LOGO_BUYUK = tAKIM1_LOGO_BUYUK;
	}
	public String getTAKIM2_LOGO_BUYUK() {
		return TAKIM2_LOGO_BUYUK;
	}
	public void setTAKIM2_LOGO_BUYUK(String tAKIM2_LOGO_BUYUK) {
		TAKIM2_LOGO_BUYUK = tAKIM2_LOGO_BUYUK;
	}
	public String getDEFAULT_LOGO() {
		return DEFAULT_LOGO;
	}
	public void setDEFAULT_LOGO(String dEFAULT_LOGO) {
		// Last setter; like the others it keeps no history and overwrites any previous value.
		DEFAULT_LOGO = dEFAULT_LOGO;
	}
}
