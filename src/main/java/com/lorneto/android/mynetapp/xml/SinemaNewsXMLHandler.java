/*
 * Converts XML item elements into SinemaNewsObject records through SAX callbacks. Within each
 * item, ipimage, title, summary and detail text is copied into the current record, with ipimage
 * stored as the poster. A shared buffer and boolean flags link the callbacks: startElement clears
 * the buffer and raises a flag, characters appends text while it is up, and endElement stores the
 * text and lowers the flag. startDocument creates the result list, and endDocument sends it to the
 * registered listeners in one ParseEvent.
 */
package com.lorneto.android.mynetapp.xml;

import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.json.entity.SinemaNewsObject;
import com.lorneto.android.mynetapp.listener.ParseEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SinemaNewsXMLHandler extends DefaultHandler {
	
	/**
	 * Raised by an item start tag, not a news tag, and required by every field check, so fields
	 * outside an item are ignored.
	 */
	boolean news = false;
	boolean poster = false;
	boolean title = false;
	boolean summary = false;
	boolean detail = false;
	
	/**
	 * Text for a field may come in pieces over several characters calls, so it is appended here
	 * and read at the end tag.
	 */
	private StringBuffer buffer = new StringBuffer();

	private List<SinemaNewsObject> objectList = null;
	private SinemaNewsObject co = null;

	protected Vector<ParseEventListener> listeners = new Vector<ParseEventListener>();

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		
		if (qName.equalsIgnoreCase("item")) {
			buffer.setLength(0);
			news = true;
			co = new SinemaNewsObject();
		}

		// The ipimage element fills the poster field.
		if (news && qName.equalsIgnoreCase("ipimage")) {
			buffer.setLength(0);
			poster = true;
		}
		
		if (news && qName.equalsIgnoreCase("title")) {
			buffer.setLength(0);
			title = true;
		}
		
		if (news && qName.equalsIgnoreCase("summary")) {
			buffer.setLength(0);
			summary = true;
		}
		
		if (news && qName.equalsIgnoreCase("detail")) {
			buffer.setLength(0);
			detail = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		if (news && qName.equalsIgnoreCase("item")) {
			// Works only after startDocument has created objectList, which the parser calls first.
			objectList.add(co);
			news = false;
		}

		if (news && qName.equalsIgnoreCase("ipimage")) {
			co.setPoster(buffer.toString());
			poster = false;
		}
		
		if (news && qName.equalsIgnoreCase("title")) {
			co.setTitle(buffer.toString());
			title = false;
		}
		
		if (news && qName.equalsIgnoreCase("summary")) {
			co.setSummary(buffer.toString());
			summary = false;
		}
		
		if (news && qName.equalsIgnoreCase("detail")) {
			co.setDetail(buffer.toString());
			detail = false;
		}

	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// Text is stored untrimmed; an empty <title/> leaves the buffer cleared and stores an
		// empty string.
		if (news && title) {
			buffer.append(new String(ch, start, length));
		}
		
		if (news && poster) {
			buffer.append(new String(ch, start, length));
		}
		
		if (news && detail) {
			buffer.append(new String(ch, start, length));
		}
		
		if (news && summary) {
			buffer.append(new String(ch, start, length));
		}
	}

	// Parsing basladiginda
	public void startDocument() throws SAXException {
		objectList = new ArrayList<SinemaNewsObject>();
	}

	// Parsing bitince
	public void endDocument() throws SAXException {
		// A document without item elements still fires, with an empty list.
		fireParseEvent(new ParseEvent(objectList));
	}

	public void addParseEventListener(ParseEventListener listener) {
		listeners.add(listener);
	}

	public void removeParseEventListener(ParseEventListener listener) {
		listeners.remove(listener);
	}

	protected void fireParseEvent(final ParseEvent parseEvent) {

		// Listeners are called in the order added; one must not add or remove listeners inside
		// parseCompleted, or the fail-fast Vector iterator throws ConcurrentModificationException.
		Iterator<ParseEventListener> l = listeners.iterator();
		while (l.hasNext()) {
			ParseEventListener pel = l.next();
			pel.parseCompleted(parseEvent);
		}
	}
}
