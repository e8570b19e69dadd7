package in.org.caltevio.socialwork;

public class abt {
    public int Id_ = 0;
    public String Content_ = "";
    public boolean IsActive_ = true;

    public boolean add_About_Content(abt aboutContent)
    {
        return new apdtbhdr(MainActivity.context).addAboutContent(aboutContent);
    }

    public abt getAboutContent(int Id)
    {
        return new apdtbhdr(MainActivity.context).getAboutContent(Id);
    }
}
