// Stand-in for ksoap2's SoapEnvelope (no registry here serves ksoap2): the SOAP 1.1 envelope that
// HttpTransportSE writes and reads.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.xmlpull.v1.XmlPullParserException;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public abstract void write(OutputStream out) throws IOException;

    public abstract void parse(InputStream in) throws IOException, XmlPullParserException;
}
