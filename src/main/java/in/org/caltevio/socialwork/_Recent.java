/*
 * A recent-word record whose methods each open a new AppDatabaseHandler on MainActivity.context,
 * so that context must be set before any call.
 */
package in.org.caltevio.socialwork;

import java.util.ArrayList;
import java.util.List;

public class _Recent {
	
	public int Id_=0;
	public String Recent_Word_="";
	public boolean IsActive_=true;
	
	public boolean addRecentWord(_Recent recent) {
        AppDatabaseHandler db = new AppDatabaseHandler(MainActivity.context);

        return db.addRecent(recent);
    }
	
	/**
	 * Fetches up to m_i_Max_Count records and copies their words in the order returned. It returns
	 * null, not an empty list, when nothing comes back, so callers must check for null.
	 */
	public List<String> getRecentWordList(int m_i_Max_Count)
    {
        AppDatabaseHandler db = new AppDatabaseHandler(MainActivity.context);
        List<_Recent> recentList = db.getRecentList(m_i_Max_Count);
        
        List<String> recentWordList = null;

        if (recentList != null && recentList.size() > 0)
        {
        	for(int signleRecent_i = 0; signleRecent_i < recentList.size() ; signleRecent_i++)
            {
                if (recentWordList == null)
                {
                    recentWordList = new ArrayList<String>();
                }
                recentWordList.add(recentList.get(signleRecent_i).Recent_Word_);
            }
        }
        return recentWordList;
    }
	
	public _Recent getRecentById(int Id){
        AppDatabaseHandler db = new AppDatabaseHandler(MainActivity.context);

        return db.getRecent(Id);
    }

}
