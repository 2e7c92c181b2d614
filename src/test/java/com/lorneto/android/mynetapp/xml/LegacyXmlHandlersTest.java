/*
 * Runs small XML strings through the SAX handlers of the legacy news and horoscope feeds and
 * checks the entity lists they hand to their parse-event listeners. Each handler reports its
 * parsed list as the event source, and the tests collect these lists in order. So with one handler
 * reused, parsed.get(1) belongs to the second parse.
 */
package com.lorneto.android.mynetapp.xml;

import static org.junit.Assert.assertEquals;

import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.HoroscopeObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/** The parsing rules of the SAX handlers that the legacy section tasks read their feeds with. */
@RunWith(RobolectricTestRunner.class)
public class LegacyXmlHandlersTest {

    /**
     * Parses an in-memory string with a new SAX parser each time, so the handler gets every
     * callback without network or file access.
     */
    private static void parse(DefaultHandler handler, String xml) throws Exception {
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newsItemsTakeOnlyTheirOwnFieldsWhole() throws Exception {
        YurtHaberXmlHandler handler = new YurtHaberXmlHandler();
        List<List<Haber>> parsed = new ArrayList<>();
        handler.addParseEventListener(e -> parsed.add((List<Haber>) e.getSource()));
        // Tag case differs between the items (ITEM/Title versus item/title), and the channel
        // carries its own title and description. So the assertions check three things: matching
        // ignores case, channel fields do not become items, and the entity-decoded title keeps its
        // edge spaces.
        parse(handler, "<rss><channel><title>Kanal</title><description>Kanal özeti</description>"
                + "<ITEM><Title> Faiz &amp; enflasyon </Title><IPLINK>https://www.newsportal.example/ekonomi/haber-3001</IPLINK></ITEM>"
                + "<item><title>İkinci</title></item></channel></rss>");
        List<Haber> items = parsed.get(0);
        assertEquals(2, items.size());
        assertEquals(" Faiz & enflasyon ", items.get(0).getTitle());
        assertEquals(null, items.get(0).getDescription());
        assertEquals("https://www.newsportal.example/ekonomi/haber-3001", items.get(0).getIplink());
        assertEquals("İkinci", items.get(1).getTitle());

        // A second document through the same handler must yield a new, empty list, not the earlier
        // items again.
        parse(handler, "<rss><channel/></rss>");
        assertEquals(0, parsed.get(1).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void horoscopeTextLosesLiteralCarriageReturnsAndEdgeSpace() throws Exception {
        HoroscopeXMLParser handler = new HoroscopeXMLParser();
        List<List<HoroscopeObject>> parsed = new ArrayList<>();
        handler.addParseEventListener(e -> parsed.add((List<HoroscopeObject>) e.getSource()));
        // After XML decoding, the Data text still holds a literal carriage-return entity, plus
        // leading and trailing whitespace. The expected value has both removed, while the newline
        // inside the text stays.
        parse(handler, "<Horoscopes><HoroscopeInfo><Name>Koç</Name><Period>daily</Period>"
                + "<Data>\n  Yeni başlangıçlar.&amp;#13;\nGüzel bir gün. \n</Data></HoroscopeInfo></Horoscopes>");
        HoroscopeObject aries = parsed.get(0).get(0);
        assertEquals("Koç", aries.getName());
        assertEquals("Yeni başlangıçlar.\nGüzel bir gün.", aries.getData());
    }
}
