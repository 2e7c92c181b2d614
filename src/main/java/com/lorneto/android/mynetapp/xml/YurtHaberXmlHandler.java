/*
 * Builds a list of Haber entries from an XML feed as a SAX parser streams it. Each item element
 * starts a new Haber. Inside an item, the title, description, ipimage, iplink, maincategory and
 * subcategory tags raise a flag so characters gathers their text into one shared buffer, and their
 * closing tags pass that text to the matching setter. The list is created in startDocument and
 * delivered to every registered listener inside a ParseEvent at endDocument.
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

public class YurtHaberXmlHandler extends DefaultHandler {
	
	/**
	 * item marks being inside an entry; the field flags decide whether characters keeps text and
	 * rise only while item is set.
	 */
	boolean item = false;
	boolean title = false;
	boolean description = false;
	boolean ipimage = false;
	boolean iplink = false;
	private StringBuffer buffer = new StringBuffer();
	private List<Haber> objectList = null;
	private Haber haber = null;
	
	/**
	 * The category flags work like the other field flags, each reset by its own closing tag.
	 */
	boolean maincategory = false;
	boolean subcategory = false;
	
	protected Vector<ParseEventListener> listeners =new Vector<ParseEventListener>();

	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		
	// Matching is case-insensitive; each item gets a new Haber whose fields stay unset until their
	// tags close.
	if (qName.equalsIgnoreCase("item")) {
			// Initialize the buffer
			buffer.setLength(0);
			item = true;
			haber = new Haber();
	}
	if (item && qName.equalsIgnoreCase("title")) {
		// Initialize the buffer
		buffer.setLength(0);
		title = true;
	}
	if (item && qName.equalsIgnoreCase("description")) {
		// Initialize the buffer
		buffer.setLength(0);
		description = true;
	}
	if (item && qName.equalsIgnoreCase("ipimage")) {
		// Initialize the buffer
		buffer.setLength(0);
		ipimage = true;
	}
	if (item && qName.equalsIgnoreCase("iplink")) {
		// Initialize the buffer
		buffer.setLength(0);
		iplink = true;
	}
	if (item && qName.equalsIgnoreCase("maincategory")) {
		// Initialize the buffer
		buffer.setLength(0);
		maincategory = true;
	}
	if (item && qName.equalsIgnoreCase("subcategory")) {
		// Initialize the buffer
		buffer.setLength(0);
		subcategory = true;
	}

	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
		// The entry is appended when item closes; field tags after this and before the next item
		// are ignored because item is now false.
		if (item &&  qName.equalsIgnoreCase("item")) {			
			objectList.add(haber);

			item = false;
			
		}
		
		if (item &&  qName.equalsIgnoreCase("title")) {			
			// Only text since the title start tag is kept, because that tag cleared the buffer,
			// e.g. chunks "ab" and "cd" become "abcd".
			haber.setTitle(buffer.toString());
			title = false;
		}
		
		if (item &&  qName.equalsIgnoreCase("description")) {			
			haber.setDescription(buffer.toString());

			description = false;
		}
		
		
		if (item &&  qName.equalsIgnoreCase("ipimage")) {			
			haber.setIpimage(buffer.toString());
			
			ipimage = false;
		}
		
		if (item &&  qName.equalsIgnoreCase("iplink")) {			
			haber.setIplink(buffer.toString());

			iplink = false;
		}
		
		if (item &&  qName.equalsIgnoreCase("maincategory")) {			
			haber.setMaincategory(buffer.toString());

			maincategory = false;
		}
		
		if (item &&  qName.equalsIgnoreCase("subcategory")) {			
			haber.setSubcategory(buffer.toString());

			subcategory = false;
		}
		
	}	
    

	@Override
    public void characters(char ch[], int start, int length)
            throws SAXException {
		// Text can arrive in several chunks per element, so it is appended; nothing is kept
		// outside an item or outside a recognised field.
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

	   @Override
    public void startDocument() throws SAXException {
            // endElement adds entries to this list, so startDocument must run before the first
            // item closes.
            objectList = new ArrayList<Haber>();
        }

        @Override
    public void endDocument() throws SAXException {
        	// Listeners get the list even when no item was found, in which case it is empty.
        	fireParseEvent(new ParseEvent(objectList));
        }

        public void addParseEventListener(ParseEventListener listener){
                listeners.add(listener);
        }
        
        public void removeParseEventListener(ParseEventListener listener){
                listeners.remove(listener);
        }

	/**
	 * Notifies listeners synchronously in the order they registered; if one throws, later ones are
	 * not called.
	 */
	protected void fireParseEvent(ParseEvent parseEvent){
		Iterator<ParseEventListener> iter = listeners.iterator();
		while (iter.hasNext()) {
		    iter.next().parseCompleted(parseEvent);
		}
	}

}
