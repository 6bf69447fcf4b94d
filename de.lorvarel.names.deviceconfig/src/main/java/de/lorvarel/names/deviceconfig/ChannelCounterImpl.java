package de.lorvarel.names.deviceconfig;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class parses a device config Xml DOM and counts the number of channels
 * configured. TDM ports with more than 2 channels per port have to be recognized.
 *
 */
public class ChannelCounterImpl implements ChannelCounter {

    /**
     * This method parses a device config Xml DOM and counts the number of
     * channels configured. TDM ports with more than 2 channels
     * per port have to be recognized. Configured codecs are added.
     *
     * @param doc device config Xml DOM
     * @return the number of channels configured
     */
    @Override
    public int getChannelCount(Document doc) {
        try {
            NodeList ifDefs = DOMUtils.evaluateXPath(doc, "//Hardware//InterfaceDef");
            int ifCount = 0;
            for (int i = 0; i < ifDefs.getLength(); i++) {
                Node ifNode = ifDefs.item(i);
                ifCount += getChannelCount(ifNode);
            }
            // Example: two S2M2 interfaces, one untyped interface and Codecs of 4 give 30+30+2+4 =
            // 66.
            ifCount += getCodecCount(doc);
            return ifCount;
        } catch (XPathExpressionException ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Channels per interface come from the xsi:type of its parent element: S2M2 gives 30, ANA4
     * gives 1, anything else or no type gives 2.
     */
    private int getChannelCount(Node ifNode) {
        Node parent = ifNode.getParentNode();
        NamedNodeMap attrMap = parent.getAttributes();
        if (attrMap != null) {
            // Only a type attribute in the XML Schema instance namespace counts; one without that
            // namespace falls back to 2.
            Node typeAttr = attrMap.getNamedItemNS("http://www.w3.org/2001/XMLSchema-instance", "type");
            if (typeAttr != null) {
                switch (typeAttr.getTextContent()) {
                    case "S2M2":
                        return 30;
                    case "ANA4":
                        return 1;
                }
            }
        }
        return 2;
    }

    @Override
    public int getCodecCount(Document doc) {
        try {
            NodeList codecNodes = DOMUtils.evaluateXPath(doc, "//Hardware//Codecs");
            int codecCount = 0;
            for (int i = 0; i < codecNodes.getLength(); i++) {
                Node codecNode = codecNodes.item(i);
                String codecText = codecNode.getTextContent();
                // Text must be a plain integer, or NumberFormatException escapes, since only XPath
                // errors are caught.
                codecCount += Integer.parseInt(codecText);
            }
            return codecCount;
        } catch (XPathExpressionException ex) {
            ex.printStackTrace();
            return 0;
        }
    }
}
