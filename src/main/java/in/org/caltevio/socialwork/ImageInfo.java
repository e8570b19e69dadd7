/*
 * Record of one image row of a glossary term; MainActivity picks the image whose Is_Share_ is 1
 * for sharing.
 */
package in.org.caltevio.socialwork;

/**
 * An image of a glossary term.
 */
public class ImageInfo {
    public int Id_ = 0;
    public String Name_ = "";
    public int Size_ = 0;
    public int Glossary_Id_ = 0;
    public String Alt_Text_ = "";
    public int Is_Share_ = 0;
    public int Is_Show_Gallery_ = 0;
    public int Is_Active_ = 1;
}
