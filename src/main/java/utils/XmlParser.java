/*
 * Turns a voter-slip XML response into ResponseBean objects. displayVoterSlips parses the string
 * into a DOM and takes every VoterSlip element in document order. For each one it reads the first
 * child of each field tag named in GlobalNames through getCharacterDataFromElement, then appends
 * one bean per slip to the shared GlobalNames.Slips_xmlresponce list. A missing or empty field
 * becomes an empty string, so one absent tag does not drop the slip.
 */
package utils;

import com.rentatix.gov.in.te_poll_telugu.ResponseBean;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlParser {

	/**
	 * Results go only into GlobalNames.Slips_xmlresponce, and the return value is always null. A
	 * parse error is printed and rethrown as a RuntimeException, so the caller does not read the
	 * earlier list as the answer.
	 */
	public static ArrayList<String> displayVoterSlips(String xmlString) {

		try {

			// Build Document
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// refuse DOCTYPE declarations where the parser supports it, so no external entities are resolved
			try {
				// With the feature on, a response that contains a DOCTYPE fails in parse and comes
				// out as the RuntimeException below.
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (Exception ignored) {
			}
			DocumentBuilder builder = factory.newDocumentBuilder();

			// Create a Document from the string
			StringReader sreader = new StringReader(xmlString);
			InputSource inputSource = new InputSource();
			inputSource.setCharacterStream(sreader);

			// A null xmlString fails before this point, when the StringReader is built, and is
			// wrapped like any parse error.
			Document document = builder.parse(inputSource);

			// Get list of all VoterSlip elements
			NodeList nodeList = document.getElementsByTagName(GlobalNames.VOTERSLIP);

			// The list is cleared only after parse succeeds, so the previous slips stay in place
			// when the input is not well-formed. An exception later in the loop leaves the slips
			// added so far.
			GlobalNames.Slips_xmlresponce.clear();
			// For each VoterSlip node
			for (int i = 0; i < nodeList.getLength(); i++) {
				ResponseBean slipdetails = new ResponseBean();
				// Get this VoterSlip node
				Element outputNode = (Element) nodeList.item(i);

				// getElementsByTagName searches all descendants of the slip, and item(0) takes the
				// first match or null when there is none; for example, a slip without an age tag
				// yields null here.
				Element FINALSTATUS = (Element) outputNode.getElementsByTagName(GlobalNames.FINALSTATUS).item(0);
                Element ELECROLLSLNO = (Element) outputNode.getElementsByTagName(GlobalNames.ELECROLLSLNO).item(0);
                Element DISTRTICTNAME = (Element) outputNode.getElementsByTagName(GlobalNames.DISTRTICTNAME).item(0);
                Element MUNICIPALITYNAME = (Element) outputNode.getElementsByTagName(GlobalNames.MUNICIPALITYNAME).item(0);
                Element WARDNAME = (Element) outputNode.getElementsByTagName(GlobalNames.WARDNAME).item(0);
                Element CANDIDATENAME = (Element) outputNode.getElementsByTagName(GlobalNames.CANDIDATENAME).item(0);
                Element GENDER = (Element) outputNode.getElementsByTagName(GlobalNames.GENDER).item(0);
                Element AGE = (Element) outputNode.getElementsByTagName(GlobalNames.AGE).item(0);
                Element HOUSENO = (Element) outputNode.getElementsByTagName(GlobalNames.HOUSENO).item(0);
                Element IDCARDNO = (Element) outputNode.getElementsByTagName(GlobalNames.IDCARDNO).item(0);
                Element RELATIONTYPE = (Element) outputNode.getElementsByTagName(GlobalNames.RELATIONTYPE).item(0);
                Element RELATIVENAME = (Element) outputNode.getElementsByTagName(GlobalNames.RELATIVENAME).item(0);
                Element PSNO = (Element) outputNode.getElementsByTagName(GlobalNames.PSNO).item(0);
                Element PSADDRESS = (Element) outputNode.getElementsByTagName(GlobalNames.PSADDRESS).item(0);
                Element DISTRICTCODE = (Element) outputNode.getElementsByTagName(GlobalNames.DISTRICTCODE).item(0);
                Element MUNICIPALITYCODE = (Element) outputNode.getElementsByTagName(GlobalNames.MUNICIPALITYCODE).item(0);
                Element WARDNO = (Element) outputNode.getElementsByTagName(GlobalNames.WARDNO).item(0);

				// Get values

				String stFINALSTATUS = getCharacterDataFromElement(FINALSTATUS);

                // A null element from a missing tag reaches getCharacterDataFromElement, which
                // prints the resulting exception and returns an empty string. So each setter below
                // receives either text or an empty string.
                String stELECROLLSLNO = getCharacterDataFromElement(ELECROLLSLNO);
                String stDISTRTICTNAME = getCharacterDataFromElement(DISTRTICTNAME);
                String stMUNICIPALITYNAME = getCharacterDataFromElement(MUNICIPALITYNAME);
                String stWARDNAME = getCharacterDataFromElement(WARDNAME);
                String stCANDIDATENAME = getCharacterDataFromElement(CANDIDATENAME);
                String stGENDER = getCharacterDataFromElement(GENDER);
                String stAGE = getCharacterDataFromElement(AGE);
                String stHOUSENO = getCharacterDataFromElement(HOUSENO);
                String stIDCARDNO = getCharacterDataFromElement(IDCARDNO);
                String stRELATIONTYPE = getCharacterDataFromElement(RELATIONTYPE);
                String stRELATIVENAME = getCharacterDataFromElement(RELATIVENAME);
                String stPSNO = getCharacterDataFromElement(PSNO);
                String stPSADDRESS = getCharacterDataFromElement(PSADDRESS);
                String stDISTRICTCODE = getCharacterDataFromElement(DISTRICTCODE);
                String stMUNICIPALITYCODE = getCharacterDataFromElement(MUNICIPALITYCODE);
                String stWARDNO = getCharacterDataFromElement(WARDNO);


                slipdetails.setFINALSTATUS(stFINALSTATUS);
                slipdetails.setELECROLLSLNO(stELECROLLSLNO);
                slipdetails.setDISTRTICTNAME(stDISTRTICTNAME);
                slipdetails.setMUNICIPALITYNAME(stMUNICIPALITYNAME);
                slipdetails.setWARDNAME(stWARDNAME);
                slipdetails.setCANDIDATENAME(stCANDIDATENAME);
                slipdetails.setGENDER(stGENDER);
                slipdetails.setAGE(stAGE);
                slipdetails.setHOUSENO(stHOUSENO);
                slipdetails.setIDCARDNO(stIDCARDNO);
                slipdetails.setRELATIONTYPE(stRELATIONTYPE);
                slipdetails.setRELATIVENAME(stRELATIVENAME);
                slipdetails.setPSNO(stPSNO);
                slipdetails.setPSADDRESS(stPSADDRESS);
                slipdetails.setDISTRICTCODE(stDISTRICTCODE);
                slipdetails.setMUNICIPALITYCODE(stMUNICIPALITYCODE);
                slipdetails.setWARDNO(stWARDNO);

				// Add item to list
				GlobalNames.Slips_xmlresponce.add(slipdetails);

			}

			// Zero here means the input parsed but held no VoterSlip element.
			System.out.println("TAG"+GlobalNames.Slips_xmlresponce.size());

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return null;
	}

	/**
	 * Returns the text of the element's first child, untrimmed, when that child is character data;
	 * an age element holding 42 gives "42". An empty element, or one whose first child is another
	 * element, gives "". So does a null element, after its NullPointerException is printed. Only
	 * the first child counts, so text broken up by a CDATA section yields only its first piece,
	 * and a leading comment is returned as the value.
	 */
	public static String getCharacterDataFromElement(Element e) {
		try {
			Node child = e.getFirstChild();
			if (child instanceof CharacterData) {
				CharacterData cd = (CharacterData) child;
				return cd.getData();
			}
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}

		return "";
	}
}
