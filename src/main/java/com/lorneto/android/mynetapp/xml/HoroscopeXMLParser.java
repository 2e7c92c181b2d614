/*
 * Builds a list of HoroscopeObject records from XML with SAX callbacks. Each HoroscopeInfo element
 * opens a new record, and the text of its Alias, Name, Period, ImageUrl, ImageAltUrl and Data
 * children is copied into matching setters. startElement clears a shared buffer and raises the
 * field's flag, characters appends text while the flag is up, and endElement writes the buffer
 * into the record and lowers the flag. Data alone is cleaned before it is stored. When the
 * document ends, the whole list is handed to the registered listeners in one ParseEvent.
 */
package com.lorneto.android.mynetapp.xml;

import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.json.entity.HoroscopeObject;
import com.lorneto.android.mynetapp.listener.ParseEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HoroscopeXMLParser extends DefaultHandler {
	/**
	 * Gates every field: a Name or Data element seen outside a HoroscopeInfo element raises no
	 * flag and is never stored.
	 */
	boolean HoroscopeInfo = false;
	boolean Alias = false;
	boolean Name = false;
	boolean Period = false;
	boolean ImageUrl = false;
	boolean ImageAltUrl = false;
	boolean Data = false;
	/**
	 * Shared by all fields; it is cleared at each field's start tag, so text never carries from
	 * one field into the next.
	 */
	private StringBuffer buffer = new StringBuffer();

	private List<HoroscopeObject> objectList = null;
	private HoroscopeObject co = null;

	protected Vector<ParseEventListener> listeners = new Vector<ParseEventListener>();

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		if (qName.equalsIgnoreCase("HoroscopeInfo")) {
			buffer.setLength(0);
			HoroscopeInfo = true;
			// A fresh object per HoroscopeInfo, so each list entry is a separate instance.
			co = new HoroscopeObject();
		}

		if (HoroscopeInfo && qName.equalsIgnoreCase("Alias")) {
			buffer.setLength(0);
			Alias = true;
		}

		if (HoroscopeInfo && qName.equalsIgnoreCase("Name")) {
			buffer.setLength(0);
			Name = true;
		}

		if (HoroscopeInfo && qName.equalsIgnoreCase("Period")) {
			buffer.setLength(0);
			Period = true;
		}

		if (HoroscopeInfo && qName.equalsIgnoreCase("ImageUrl")) {
			buffer.setLength(0);
			ImageUrl = true;
		}

		if (HoroscopeInfo && qName.equalsIgnoreCase("ImageAltUrl")) {
			buffer.setLength(0);
			ImageAltUrl = true;
		}

		if (HoroscopeInfo && qName.equalsIgnoreCase("Data")) {
			buffer.setLength(0);
			Data = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		if (HoroscopeInfo && qName.equalsIgnoreCase("HoroscopeInfo")) {
			// Relies on startDocument having created objectList first, which the parser does
			// before any element.
			objectList.add(co);
			// Once this is false, child end tags are ignored until the next HoroscopeInfo opens.
			HoroscopeInfo = false;
		}
		if (HoroscopeInfo && qName.equalsIgnoreCase("Alias")) {
			co.setAlias(buffer.toString());
			Alias = false;
		}

		if (HoroscopeInfo && qName.equalsIgnoreCase("Name")) {
			// Unlike Data, these fields keep their surrounding whitespace, so <Name> Koc </Name>
			// stores " Koc ".
			co.setName(buffer.toString());
			Name = false;
		}
		if (HoroscopeInfo && qName.equalsIgnoreCase("Period")) {
			co.setPeriod(buffer.toString());
			Period = false;
		}

		if (HoroscopeInfo && qName.equalsIgnoreCase("ImageUrl")) {
			co.setImageUrl(buffer.toString());
			ImageUrl = false;
		}
		if (HoroscopeInfo && qName.equalsIgnoreCase("ImageAltUrl")) {
			co.setImageAltUrl(buffer.toString());
			ImageAltUrl = false;
		}

		if (HoroscopeInfo && qName.equalsIgnoreCase("Data")) {
			// The parser already turns a real &#13; reference into a carriage return, so this
			// strips only the literal text, as from &amp;#13; in the source. Trim then drops edge
			// whitespace, so " abc&#13;\n" becomes "abc".
			String s = buffer.toString().replaceAll("&#13;", "");
			s = s.trim();
			co.setData(s);
			Data = false;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// The text is copied out at once because the parser may reuse the ch array after this call
		// returns.
		if (HoroscopeInfo && Alias) {
			buffer.append(new String(ch, start, length));
		}

		if (HoroscopeInfo && Name) {
			buffer.append(new String(ch, start, length));
		}
		if (HoroscopeInfo && Period) {
			buffer.append(new String(ch, start, length));
		}

		if (HoroscopeInfo && ImageUrl) {
			buffer.append(new String(ch, start, length));
		}
		if (HoroscopeInfo && ImageAltUrl) {
			buffer.append(new String(ch, start, length));
		}

		if (HoroscopeInfo && Data) {
			buffer.append(new String(ch, start, length));
		}
	}

	// Parsing basladiginda
	@Override
	public void startDocument() throws SAXException {
		// A new list for each parse, so a list already sent to listeners is not changed by a later
		// parse with this handler.
		objectList = new ArrayList<HoroscopeObject>();
	}

	// Parsing bitince
	@Override
	public void endDocument() throws SAXException {
		// If no HoroscopeInfo element appeared, listeners receive an empty list.
		fireParseEvent(new ParseEvent(objectList));
	}

	public void addParseEventListener(ParseEventListener listener) {
		listeners.add(listener);
	}

	public void removeParseEventListener(ParseEventListener listener) {
		listeners.remove(listener);
	}

	protected void fireParseEvent(final ParseEvent parseEvent) {

		// Calls listeners in the order added; a listener must not change the listener set from
		// inside parseCompleted, or the fail-fast Vector iterator throws
		// ConcurrentModificationException.
		Iterator<ParseEventListener> l = listeners.iterator();
		while (l.hasNext()) {
			ParseEventListener pel = l.next();
			pel.parseCompleted(parseEvent);
		}
	}
}
