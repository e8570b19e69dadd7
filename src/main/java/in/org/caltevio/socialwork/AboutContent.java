/*
 * Holds one about-table row, and loads or stores it through a new AppDatabaseHandler built on
 * MainActivity.context for each call.
 */
package in.org.caltevio.socialwork;

public class AboutContent {
    public int Id_ = 0;
    public String Content_ = "";
    public boolean IsActive_ = true;

    public boolean add_About_Content(AboutContent aboutContent)
    {
        return new AppDatabaseHandler(MainActivity.context).addAboutContent(aboutContent);
    }

    public AboutContent getAboutContent(int Id)
    {
        return new AppDatabaseHandler(MainActivity.context).getAboutContent(Id);
    }
}
