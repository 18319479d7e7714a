/*
 * getVersion re-reads on every call: the first version element of pom.xml in the working
 * directory, then the package's manifest Implementation-Version if that yields empty. Any parse
 * failure leaves "".
 */
package br.com.obvidex.ObvidexUtils.utils;

import java.io.File;
import java.io.Serializable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class VersionProject implements Serializable{
	private static final long serialVersionUID = 1L;
	private static String version = "";

	public static String getVersion() {			
		readXmlPom();
		if (version.equals(""))
			readManifestJar();
		return version;
	}
	
	private static void readXmlPom() {
		try {
		    File xmlFile = new File("pom.xml");
		    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		    // Bloqueia DOCTYPE para evitar entidades externas
		    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		    DocumentBuilder dbBuilder = dbFactory.newDocumentBuilder();
		    Document doc = dbBuilder.parse(xmlFile);
		    doc.getDocumentElement().normalize();
		    NodeList nodeList = doc.getElementsByTagName("version");
		    // This takes the first version element in document order, which in a pom with a parent
		    // block is the parent's.
		    version = (nodeList.item(0).getTextContent());
		} catch (Exception e) {
			version = "";
		}
	}
	
	private static void readManifestJar() {
		System.out.println("leu manifest");
		// This returns null when the manifest lacks the attribute, so getVersion can return null.
		version = VersionProject.class.getPackage().getImplementationVersion();
	}
}
