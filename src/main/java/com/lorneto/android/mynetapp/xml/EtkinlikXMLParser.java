/*
 * Turns an XML stream of event entries into a list of Etkinlik objects through SAX callbacks.
 * startDocument opens an empty list, and each item element starts a new Etkinlik. The text of the
 * title, eventImage, eventDate, eventDescription and eventPlace children is copied into that
 * object, and it joins the list when the item closes. One shared buffer and a set of boolean flags
 * carry state between callbacks: startElement clears the buffer and raises a flag, characters
 * appends while it is up, and endElement stores the text and lowers it. At the end of the document
 * the list goes to the registered listeners in one ParseEvent.
 */
package com.lorneto.android.mynetapp.xml;

import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.json.entity.Etkinlik;
import com.lorneto.android.mynetapp.listener.ParseEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EtkinlikXMLParser extends DefaultHandler {
	
	/**
	 * True only between an item's start and end tags, and every child check requires it, so a
	 * title element outside any item is ignored.
	 */
	boolean item = false;
	boolean title = false;
	boolean eventImage = false;
	boolean eventDate = false;
	boolean eventDescription = false;
	boolean eventPlace = false;

	/**
	 * SAX may split one element's text over several characters calls, so the pieces are appended
	 * here and read once at the end tag.
	 */
	private StringBuffer buffer = new StringBuffer();

	private List<Etkinlik> objectList = null;
	private Etkinlik co = null;

	protected Vector<ParseEventListener> listeners = new Vector<ParseEventListener>();

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		
		// Names match without regard to case, so ITEM or Item also start a record.
		if (qName.equalsIgnoreCase("item")) {
			buffer.setLength(0);
			item = true;
			co = new Etkinlik();
		}

		// An empty field such as <title/> still clears the buffer, gets no characters call, and is
		// stored as an empty string.
		if (item && qName.equalsIgnoreCase("title")) {
			buffer.setLength(0);
			title = true;
		}
		
		if (item && qName.equalsIgnoreCase("eventImage")) {
			buffer.setLength(0);
			eventImage = true;
		}
		
		if (item && qName.equalsIgnoreCase("eventDate")) {
			buffer.setLength(0);
			eventDate = true;
		}
		
		if (item && qName.equalsIgnoreCase("eventDescription")) {
			buffer.setLength(0);
			eventDescription = true;
		}
		
		if (item && qName.equalsIgnoreCase("eventPlace")) {
			buffer.setLength(0);
			eventPlace = true;
		}
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		if (item && qName.equalsIgnoreCase("item")) {
			// objectList exists only after startDocument, which the parser calls before any
			// element.
			objectList.add(co);
			item = false;
		}

		if (item && qName.equalsIgnoreCase("title")) {
			co.setTitle(buffer.toString());
			title = false;
		}
		
		if (item && qName.equalsIgnoreCase("eventImage")) {
			co.setEventImage(buffer.toString());
			eventImage = false;
		}
		
		if (item && qName.equalsIgnoreCase("eventDate")) {
			co.setEventDate(buffer.toString());
			eventDate = false;
		}
		
		if (item && qName.equalsIgnoreCase("eventDescription")) {
			co.setEventDescription(buffer.toString());
			eventDescription = false;
		}
		
		if (item && qName.equalsIgnoreCase("eventPlace")) {
			co.setEventPlace(buffer.toString());
			eventPlace = false;
		}
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// Text is kept untrimmed, so <title> Konser </title> stores " Konser ", while whitespace
		// between fields is dropped because no field flag is up then.
		if (item && title) {
			buffer.append(new String(ch, start, length));
		}
		if (item && eventImage) {
			buffer.append(new String(ch, start, length));
		}
		if (item && eventDate) {
			buffer.append(new String(ch, start, length));
		}
		if (item && eventDescription) {
			buffer.append(new String(ch, start, length));
		}
		if (item && eventPlace) {
			buffer.append(new String(ch, start, length));
		}
	}

	// Parsing basladiginda
	public void startDocument() throws SAXException {
		objectList = new ArrayList<Etkinlik>();
	}

	// Parsing bitince
	public void endDocument() throws SAXException {
		// A document with no item elements still fires, with an empty list.
		fireParseEvent(new ParseEvent(objectList));
	}

	public void addParseEventListener(ParseEventListener listener) {
		listeners.add(listener);
	}

	public void removeParseEventListener(ParseEventListener listener) {
		listeners.remove(listener);
	}

	protected void fireParseEvent(final ParseEvent parseEvent) {

		// Listeners run in the order added, and one added twice is called twice; a listener must
		// not add or remove listeners inside parseCompleted, since the Vector iterator is
		// fail-fast and would throw ConcurrentModificationException.
		Iterator<ParseEventListener> l = listeners.iterator();
		while (l.hasNext()) {
			ParseEventListener pel = l.next();
			pel.parseCompleted(parseEvent);
		}
	}
}
