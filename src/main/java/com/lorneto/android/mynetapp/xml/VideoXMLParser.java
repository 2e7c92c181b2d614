/*
 * Collects videos from an XML feed while a SAX parser streams it. startElement creates a new Video
 * at each content element and raises a flag for whichever child field opens. While a flag is up,
 * characters appends text into one shared buffer. endElement then copies the buffer into the
 * matching Video setter and lowers the flag. startDocument must run before any content element
 * closes, since it creates the list that finished videos join, and endDocument hands that list,
 * wrapped in a ParseEvent, to every registered listener.
 */
package com.lorneto.android.mynetapp.xml;

import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.json.entity.Video;
import com.lorneto.android.mynetapp.listener.ParseEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class VideoXMLParser  extends DefaultHandler {
	
	
	/**
	 * content marks being inside a video entry, and the other flags decide whose text characters
	 * keeps; child flags only rise while content is set, so same-named tags outside an entry are
	 * ignored.
	 */
	boolean content = false;
	boolean id = false;
	boolean title = false;
	boolean contentUrl = false;
	boolean description = false;
	boolean thumb3 = false;
	boolean thumb5 = false;
	boolean viewcount = false;
	
	/**
	 * Shared by all fields: each recognised start tag empties it, so it holds only the text
	 * gathered since the field opened last.
	 */
	private StringBuffer buffer = new StringBuffer();
	private List<Video> objectList = null;
	private Video video = null;
	
	/**
	 * Listeners are notified in the order they were added.
	 */
	protected Vector<ParseEventListener> listeners =new Vector<ParseEventListener>();

	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		
		// Tag names match case-insensitively, so Content or CONTENT also starts a new Video; the
		// previous one was already added to the list at its closing tag.
		if (qName.equalsIgnoreCase("content")) {
			// Initialize the buffer
			buffer.setLength(0);
			content = true;
			video = new Video();
		}
		if (content && qName.equalsIgnoreCase("id")) {
			// Initialize the buffer
			buffer.setLength(0);
			id = true;
		}
		
		if (content && qName.equalsIgnoreCase("title")) {
			// Initialize the buffer
			buffer.setLength(0);
			title = true;
		}
		if (content && qName.equalsIgnoreCase("description")) {
			// Initialize the buffer
			buffer.setLength(0);
			description = true;
		}
		if (content && qName.equalsIgnoreCase("contentUrl")) {
			// Initialize the buffer
			buffer.setLength(0);
			contentUrl = true;
		}
		if (content && qName.equalsIgnoreCase("contentThumbnail_3")) {
			// Initialize the buffer
			buffer.setLength(0);
			thumb3 = true;
		}
		if (content && qName.equalsIgnoreCase("contentThumbnail_5")) {
			// Initialize the buffer
			buffer.setLength(0);
			thumb5 = true;
		}
		if (content && qName.equalsIgnoreCase("viewCount")) {
			// Initialize the buffer
			buffer.setLength(0);
			viewcount = true;
		}

		
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
		// Closing content stores the Video and drops the flag, so field tags are skipped until the
		// next content opens.
		if (content &&  qName.equalsIgnoreCase("content")) {			
			objectList.add(video);

			content = false;
			
		}
		
		if (content &&  qName.equalsIgnoreCase("id")) {			
			// The buffer holds all text since the id start tag, e.g. chunks "12" and "34" give
			// "1234".
			video.setId(buffer.toString());
			id = false;
		}
		
		if (content &&  qName.equalsIgnoreCase("title")) {			
			video.setTitle(buffer.toString());
			title = false;
		}
		
		if (content &&  qName.equalsIgnoreCase("description")) {			
			video.setDescription(buffer.toString());

			description = false;
		}
		
		
		if (content &&  qName.equalsIgnoreCase("contentUrl")) {			
			video.setContentUrl(buffer.toString());
			
			contentUrl = false;
		}
		
		if (content &&  qName.equalsIgnoreCase("contentThumbnail_3")) {			
			video.setThumbThree(buffer.toString());

			thumb3 = false;
		}
		
		if (content &&  qName.equalsIgnoreCase("contentThumbnail_5")) {			
			video.setThumbFive(buffer.toString());

			thumb5 = false;
		}
		
		if (content &&  qName.equalsIgnoreCase("viewCount")) {			
			// The view count is stored as text, not parsed as a number.
			video.setViewCount(buffer.toString());

			viewcount = false;
		}
		
	}	
    

	@Override
    public void characters(char ch[], int start, int length)
            throws SAXException {
		// SAX may split one element's text across several calls, so chunks are appended rather
		// than assigned.
		if (content && id) {
			buffer.append(new String(ch, start, length));
		}
		if (content && title) {
			buffer.append(new String(ch, start, length));
		}
		if (content && contentUrl) {
			buffer.append(new String(ch, start, length));
		}
		if (content && thumb3) {
			buffer.append(new String(ch, start, length));
		}
		if (content && description) {
			buffer.append(new String(ch, start, length));
		}
		if (content && thumb5) {
			buffer.append(new String(ch, start, length));
		}
		if (content && viewcount) {
			buffer.append(new String(ch, start, length));
		}

	}

	   @Override
    public void startDocument() throws SAXException {
            // A fresh list for each parse, so reusing the handler on a second document does not
            // mix in earlier videos.
            objectList = new ArrayList<Video>();
        }

        @Override
    public void endDocument() throws SAXException {
        	// If the feed had no content elements, listeners receive an empty list.
        	fireParseEvent(new ParseEvent(objectList));
        }

        public void addParseEventListener(ParseEventListener listener){
                listeners.add(listener);
        }
        
        public void removeParseEventListener(ParseEventListener listener){
                listeners.remove(listener);
        }

	/**
	 * Calls parseCompleted on each listener in registration order on the parsing thread; an
	 * exception from one stops the rest.
	 */
	protected void fireParseEvent(ParseEvent parseEvent){
		Iterator<ParseEventListener> iter = listeners.iterator();
		while (iter.hasNext()) {
		    iter.next().parseCompleted(parseEvent);
		}
	}

}
