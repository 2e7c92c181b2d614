/*
 * Reads film elements from XML into SinemaObject records with SAX callbacks. Each film element
 * opens a new record, and the text of its filmId, poster, name, summary, director, players, type
 * and salon children goes to the matching setters. startElement clears one shared buffer and
 * raises a field flag, characters appends text while that flag is up, and endElement writes the
 * buffer into the record and lowers the flag. Closed films collect in a list that startDocument
 * creates and endDocument passes to the registered listeners in one ParseEvent.
 */
package com.lorneto.android.mynetapp.xml;

import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.json.entity.SinemaObject;
import com.lorneto.android.mynetapp.listener.ParseEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SinemaXMLHandler extends DefaultHandler{
	
	/**
	 * True from a film start tag to its end tag; all field handling depends on it, so a name
	 * element outside any film is not stored.
	 */
	boolean film = false;
	boolean filmId = false;
	boolean poster = false;
	boolean name = false;
	boolean summary = false;
	boolean director = false;
	boolean players = false;
	boolean type = false;
	boolean salon = false;
	
	/**
	 * Shared by every field and cleared at each field's start tag, so one field's text never leaks
	 * into the next.
	 */
	private StringBuffer buffer = new StringBuffer();

	private List<SinemaObject> objectList = null;
	private SinemaObject co = null;

	protected Vector<ParseEventListener> listeners = new Vector<ParseEventListener>();

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		
		// Element names are compared without regard to case, so Film and FILM also open a record.
		if (qName.equalsIgnoreCase("film")) {
			buffer.setLength(0);
			film = true;
			co = new SinemaObject();
		}

		// Start tags for children only raise flags; the values are written at the matching end
		// tags.
		if (film && qName.equalsIgnoreCase("filmId")) {
			buffer.setLength(0);
			filmId = true;
		}
		
		if (film && qName.equalsIgnoreCase("poster")) {
			buffer.setLength(0);
			poster = true;
		}
		
		if (film && qName.equalsIgnoreCase("name")) {
			buffer.setLength(0);
			name = true;
		}
		
		if (film && qName.equalsIgnoreCase("summary")) {
			buffer.setLength(0);
			summary = true;
		}
		
		if (film && qName.equalsIgnoreCase("director")) {
			buffer.setLength(0);
			director = true;
		}
		
		if (film && qName.equalsIgnoreCase("players")) {
			buffer.setLength(0);
			players = true;
		}

		if (film && qName.equalsIgnoreCase("type")) {
			buffer.setLength(0);
			type = true;
		}
		
		if (film && qName.equalsIgnoreCase("salon")) {
			buffer.setLength(0);
			salon = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		if (film && qName.equalsIgnoreCase("film")) {
			// objectList is created in startDocument, which the parser calls before any element,
			// so it is never null here.
			objectList.add(co);
			// After this, child end tags are ignored until the next film starts.
			film = false;
		}

		if (film && qName.equalsIgnoreCase("filmId")) {
			// filmId is stored as the raw text, with no conversion to a number and no trimming, so
			// <filmId> 42 </filmId> stores " 42 ".
			co.setFilmId(buffer.toString());
			filmId = false;
		}
		
		if (film && qName.equalsIgnoreCase("poster")) {
			co.setPoster(buffer.toString());
			poster = false;
		}
		
		if (film && qName.equalsIgnoreCase("name")) {
			co.setName(buffer.toString());
			name = false;
		}
		
		if (film && qName.equalsIgnoreCase("summary")) {
			co.setSummary(buffer.toString());
			summary = false;
		}
		
		if (film && qName.equalsIgnoreCase("director")) {
			co.setDirector(buffer.toString());
			director = false;
		}
		
		if (film && qName.equalsIgnoreCase("players")) {
			co.setPlayers(buffer.toString());
			players = false;
		}
		
		if (film && qName.equalsIgnoreCase("type")) {
			co.setType(buffer.toString());
			type = false;
		}
		
		if (film && qName.equalsIgnoreCase("salon")) {
			co.setSalon(buffer.toString());
			salon = false;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// The text is copied at once because the parser may reuse the ch array after this call
		// returns; whitespace between fields is dropped because no field flag is up then.
		if (film && filmId) {
			buffer.append(new String(ch, start, length));
		}
		
		if (film && poster) {
			buffer.append(new String(ch, start, length));
		}
		
		if (film && name) {
			buffer.append(new String(ch, start, length));
		}
		
		if (film && summary) {
			buffer.append(new String(ch, start, length));
		}
		
		if (film && director) {
			buffer.append(new String(ch, start, length));
		}
		
		if (film && players) {
			buffer.append(new String(ch, start, length));
		}
		
		if (film && type) {
			buffer.append(new String(ch, start, length));
		}
		
		if (film && salon) {
			buffer.append(new String(ch, start, length));
		}
	}

	// Parsing basladiginda
	public void startDocument() throws SAXException {
		// Each parse gets a new list, so a list handed to listeners earlier is not changed by a
		// later parse.
		objectList = new ArrayList<SinemaObject>();
	}

	// Parsing bitince
	public void endDocument() throws SAXException {
		// If no film element appeared, listeners still receive an event holding an empty list.
		fireParseEvent(new ParseEvent(objectList));
	}

	public void addParseEventListener(ParseEventListener listener) {
		listeners.add(listener);
	}

	public void removeParseEventListener(ParseEventListener listener) {
		listeners.remove(listener);
	}

	protected void fireParseEvent(final ParseEvent parseEvent) {

		Iterator<ParseEventListener> l = listeners.iterator();
		// Listeners run in the order they were added, and a listener added twice is called twice;
		// changing the listener set inside parseCompleted makes the fail-fast Vector iterator
		// throw ConcurrentModificationException.
		while (l.hasNext()) {
			ParseEventListener pel = l.next();
			pel.parseCompleted(parseEvent);
		}
	}
}
