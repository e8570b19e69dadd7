/*
 * One letter's title together with its terms and their English words, as kept in Glossary's group
 * array.
 */
package in.org.caltevio.socialwork;

import java.util.List;

/**
 * The terms of one letter.
 */
public class GlossaryGroup {
    public final String _title;
    public List<Glossary> _gls;
    public List<String> _en_words;

    public GlossaryGroup(String title) {
        _title = title;
    }
}
