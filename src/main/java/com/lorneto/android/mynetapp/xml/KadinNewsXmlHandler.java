/*
 * Reads item elements from an XML feed into Haber objects with SAX callbacks. The text of title,
 * introtext, ipimage, iplink, maincategory and subcategory inside each item is copied into the
 * current Haber. startElement clears one shared buffer and raises the field's flag, characters
 * appends text while that flag is up, and endElement stores the text and lowers the flag. Finished
 * items collect in a list that startDocument creates and endDocument sends to the registered
 * listeners in one ParseEvent.
 */
package com.lorneto.android.mynetapp.xml;

import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.listener.ParseEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

//Kadin special tag parsing class
public class KadinNewsXmlHandler extends DefaultHandler {
	/**
	 * Set by an item start tag and cleared by its end tag; all field handling below requires it,
	 * so elements outside an item are skipped.
	 */
	boolean item = false;
	boolean title = false;
	/**
	 * Tracks the introtext element, not one named description; its text is stored through
	 * setDescription.
	 */
	boolean description = false;
	boolean ipimage = false;
	boolean iplink = false;
	boolean maincategory = false;
	boolean subcategory = false;
	/**
	 * Text for one field can arrive over several characters calls, so it accumulates here until
	 * the end tag.
	 */
	private StringBuffer buffer = new StringBuffer();

	private List<Haber> objectList = null;
	private Haber co = null;

	protected Vector<ParseEventListener> listeners = new Vector<ParseEventListener>();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

		if (qName.equalsIgnoreCase("item")) {
			buffer.setLength(0);
			item = true;
			co = new Haber();
		}

		// Matching ignores case, so Title and TITLE are read the same way.
		if (item && qName.equalsIgnoreCase("title")) {
			buffer.setLength(0);
			title = true;
		}

		if (item && qName.equalsIgnoreCase("introtext")) {
			buffer.setLength(0);
			description = true;
		}

		if (item && qName.equalsIgnoreCase("ipimage")) {
			buffer.setLength(0);
			ipimage = true;
		}

		if (item && qName.equalsIgnoreCase("iplink")) {
			buffer.setLength(0);
			iplink = true;
		}
		if (item && qName.equalsIgnoreCase("maincategory")) {
			buffer.setLength(0);
			maincategory = true;
		}
		if (item && qName.equalsIgnoreCase("subcategory")) {
			buffer.setLength(0);
			subcategory = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

		if (item && qName.equalsIgnoreCase("item")) {
			// objectList must already exist, which holds because startDocument runs before any
			// element.
			objectList.add(co);
			item = false;
		}

		if (item && qName.equalsIgnoreCase("title")) {
			// An empty <title/> gets no characters call, so it stores an empty string; text is not
			// trimmed.
			co.setTitle(buffer.toString());
			title = false;
		}

		if (item && qName.equalsIgnoreCase("introtext")) {
			co.setDescription(buffer.toString());
			description = false;
		}

		if (item && qName.equalsIgnoreCase("ipimage")) {
			co.setIpimage(buffer.toString());
			ipimage = false;
		}

		if (item && qName.equalsIgnoreCase("iplink")) {
			co.setIplink(buffer.toString());
			iplink = false;
		}
		if (item && qName.equalsIgnoreCase("maincategory")) {
			co.setMaincategory(buffer.toString());
			maincategory = false;
		}
		if (item && qName.equalsIgnoreCase("subcategory")) {
			co.setSubcategory(buffer.toString());
			subcategory = false;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {

		// Text between fields, such as indentation, is dropped because no field flag is up then.
		if (item && title) {
			buffer.append(new String(ch, start, length));
		}

		if (item && description) {
			buffer.append(new String(ch, start, length));
		}

		if (item && ipimage) {
			buffer.append(new String(ch, start, length));
		}

		if (item && iplink) {
			buffer.append(new String(ch, start, length));
		}

		if (item && maincategory) {
			buffer.append(new String(ch, start, length));
		}

		if (item && subcategory) {
			buffer.append(new String(ch, start, length));
		}
	}

	// Parsing basladiginda
	@Override
	public void startDocument() throws SAXException {
		// A new list per parse, so a list already passed to listeners is left unchanged.
		objectList = new ArrayList<Haber>();
	}

	// Parsing bitince
	@Override
	public void endDocument() throws SAXException {
		// With no item elements, listeners still get an event holding an empty list.
		fireParseEvent(new ParseEvent(objectList));
	}

	public void addParseEventListener(ParseEventListener listener) {
		listeners.add(listener);
	}

	public void removeParseEventListener(ParseEventListener listener) {
		listeners.remove(listener);
	}

	protected void fireParseEvent(final ParseEvent parseEvent) {

		// Listeners run in the order added, and a duplicate registration runs twice; changing the
		// listener set inside parseCompleted makes the fail-fast Vector iterator throw
		// ConcurrentModificationException.
		Iterator<ParseEventListener> l = listeners.iterator();
		while (l.hasNext()) {
			ParseEventListener pel = l.next();
			pel.parseCompleted(parseEvent);
		}
	}
}
