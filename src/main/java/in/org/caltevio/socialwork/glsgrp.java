package in.org.caltevio.socialwork;

import java.util.List;

/**
 * The terms of one letter.
 */
public class glsgrp {
    public final String _title;
    public List<Glossary> _gls;
    public List<String> _en_words;

    public glsgrp(String title) {
        _title = title;
    }
}
