// Stand-in for ksoap2's SoapSerializationEnvelope (no registry here serves ksoap2): writes the request
// SoapObject as a SOAP 1.1 body and reads the answer's body back into SoapObjects and strings.
package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    public Object bodyOut;
    public Object bodyIn;

    /**
     * The version is ignored in this stub, which always writes the SOAP 1.1 envelope namespace;
     * ksoap2 sets its envelope namespaces from the version.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object request) {
        bodyOut = request;
    }

    public Object getResponse() throws IOException {
        if (bodyIn instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyIn;
            if ("Fault".equals(body.name)) {
                throw new IOException("SOAP fault: " + body);
            }
            // This stub throws IOException for a fault and returns only the first property. ksoap2
            // throws SoapFault and returns all properties when there are several.
            return body.getPropertyCount() == 0 ? null : body.getProperty(0);
        }
        return bodyIn;
    }

    @Override
    public void write(OutputStream out) throws IOException {
        XmlSerializer xml = Xml.newSerializer();
        xml.setOutput(out, "UTF-8");
        xml.startDocument("UTF-8", null);
        xml.setPrefix("soap", ENV);
        xml.startTag(ENV, "Envelope");
        xml.startTag(ENV, "Body");
        writeObject(xml, (SoapObject) bodyOut);
        xml.endTag(ENV, "Body");
        xml.endTag(ENV, "Envelope");
        xml.endDocument();
    }

    private void writeObject(XmlSerializer xml, SoapObject object) throws IOException {
        String childNamespace = dotNet ? object.namespace : "";
        xml.setPrefix(dotNet ? "" : "n0", object.namespace);
        xml.startTag(object.namespace, object.name);
        for (int i = 0; i < object.values.size(); i++) {
            Object value = object.values.get(i);
            if (value instanceof SoapObject) {
                writeObject(xml, (SoapObject) value);
            } else {
                xml.startTag(childNamespace, object.names.get(i));
                xml.text(String.valueOf(value));
                xml.endTag(childNamespace, object.names.get(i));
            }
        }
        xml.endTag(object.namespace, object.name);
    }

    @Override
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        bodyIn = null;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
                while ((event = parser.next()) != XmlPullParser.START_TAG) {
                    if (event == XmlPullParser.END_TAG) {
                        return;
                    }
                }
                bodyIn = read(parser);
                return;
            }
        }
        throw new XmlPullParserException("no SOAP body");
    }

    private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        boolean complex = false;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                complex = true;
                String name = parser.getName();
                object.addProperty(name, read(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        // A text-only element comes back as a plain String here; ksoap2 gives a SoapPrimitive.
        return complex ? object : text.toString();
    }
}
